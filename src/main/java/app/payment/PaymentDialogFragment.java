/*
 * Runs one payment through either the eSewa or the Khalti checkout and reports the outcome to the
 * user. Companion.newInstance writes all payment details into static fields. onViewCreated,
 * onActivityResult and the Khalti success callback read them back from there, so the values of the
 * latest newInstance call apply to whichever instance is showing. onCreate subscribes to the
 * PaymentViewModel before any payment starts, and onViewCreated then opens eSewa when merchantId
 * is non-empty and Khalti otherwise. A confirmed payment is sent to the view model; its result
 * LiveData leads to onOrderPlaced and its error LiveData to onPaymentError.
 */
package app.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.ui2.ApiResponse;
import app.ui.AppLog;
import app.ui.DialogUtils;
import app.ui.KeyboardUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.PaymentViewModel;

import com.app.vianet.data.request.PaymentResponseHandlerRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.ui.MainScreenActivity;
import com.app.vianet.ui.OrderPlacedActivity;
import com.esewa.android.sdk.payment.ESewaConfiguration;
import com.esewa.android.sdk.payment.ESewaPayment;
import com.esewa.android.sdk.payment.ESewaPaymentActivity;
import com.khalti.checkout.helper.Config;
import com.khalti.checkout.helper.KhaltiCheckOut;
import com.khalti.checkout.helper.OnCheckOutListener;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.LogTags;

import org.json.JSONObject;

import android.content.ComponentCallbacks;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class PaymentDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Resolved on the first getViewModel call, which observeViewModel makes from onCreate; every
     * later call returns that same PaymentViewModel.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new PaymentViewModelInitializer(this, null, null, null));
    /**
     * These fields are shared by every instance and overwritten by each newInstance call; an empty
     * merchantId is what sends onViewCreated down the Khalti path.
     */
    public static String merchantId = "";
    public static String customerId = "";
    public static String secretKey = "";
    public static String pId = "";
    public static String urlEsewa = "";
    public static String rate = "";
    public static String packageId = "";
    public static String nameProduct = "";
    public static String parentBillingId = "";
    public static String uniqueId = "";
    /**
     * Request code for the eSewa activity; onActivityResult ignores results carrying any other
     * code.
     */
    public static final int REQUEST_PAYMENT = 1;

    /**
     * Static-style accessors over the shared fields; the anonymous Khalti listener reads the
     * request values through these getters.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getCustomerId() {
            return PaymentDialogFragment.customerId;
        }

        public final String getPackageId() {
            return PaymentDialogFragment.packageId;
        }

        public final String getParentBillingId() {
            return PaymentDialogFragment.parentBillingId;
        }

        public final String getNameProduct() {
            return PaymentDialogFragment.nameProduct;
        }

        public final String getRate() {
            return PaymentDialogFragment.rate;
        }

        public final String getUniqueId() {
            return PaymentDialogFragment.uniqueId;
        }

        public final void setCustomerId(String customerID) {
            PaymentDialogFragment.customerId = customerID;
        }

        /**
         * Stores each argument in the shared static fields, then returns a fragment whose
         * arguments Bundle is empty, so none of the details live in the fragment's arguments. The
         * parameter order puts customerID before merchantID. Call showDialog on the result to
         * start the flow.
         */
        public final PaymentDialogFragment newInstance(String customerID, String merchantID, String secretKey, String pID, String urlEsewa, String rate, String nameProdcut, String packageID, String parentBillingID, String uniqueID) {
            setMerchantId(merchantID);
            setCustomerId(customerID);
            setSecretKey(secretKey);
            setPId(pID);
            setUrlEsewa(urlEsewa);
            setRate(rate);
            setNameProduct(nameProdcut);
            setParentBillingId(parentBillingID);
            setPackageId(packageID);
            setUniqueId(uniqueID);
            Bundle args = new Bundle();
            PaymentDialogFragment fragment = new PaymentDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public final void setMerchantId(String str) {
            PaymentDialogFragment.merchantId = str;
        }

        public final void setSecretKey(String str) {
            PaymentDialogFragment.secretKey = str;
        }

        public final void setPId(String str) {
            PaymentDialogFragment.pId = str;
        }

        public final void setUrlEsewa(String str) {
            PaymentDialogFragment.urlEsewa = str;
        }

        public final void setRate(String str) {
            PaymentDialogFragment.rate = str;
        }

        public final void setParentBillingId(String str) {
            PaymentDialogFragment.parentBillingId = str;
        }

        public final void setPackageId(String str) {
            PaymentDialogFragment.packageId = str;
        }

        public final void setUniqueId(String str) {
            PaymentDialogFragment.uniqueId = str;
        }

        public final void setNameProduct(String str) {
            PaymentDialogFragment.nameProduct = str;
        }
    }

    /**
     * Static accessor that lets the anonymous Khalti listener reach this fragment's lazily created
     * PaymentViewModel.
     */
    public static final PaymentViewModel getPaymentViewModelOf(PaymentDialogFragment this_getPaymentViewModel) {
        return this_getPaymentViewModel.getViewModel();
    }

    /**
     * Observer for the payment result. Any non-null response closes the loading dialog and opens
     * the order-placed screen for the current customerId. A null value does nothing, and this
     * dialog itself is not dismissed here.
     */
    public static final void onOrderPlaced(PaymentDialogFragment fragment, ApiResponse apiResponse) {
        if (apiResponse != null) {
            DialogUtils.dismissLoadingDialog();
            OrderPlacedActivity.Companion companion = OrderPlacedActivity.Companion;
            FragmentActivity activity = fragment.requireActivity();
            Intent intent = companion.createIntent(activity, customerId);
            fragment.startActivity(intent);
        }
    }

    /**
     * Observer for payment errors. A 401 status refreshes the user through a
     * CommonDatabaseViewModel and opens the main screen with the first error message; any other
     * status shows that message and closes this dialog. The message list must hold at least one
     * entry, because get(0) is read in both branches.
     */
    public static final void onPaymentError(PaymentDialogFragment fragment, ErrorDataResponse errorDataResponse) {
        if (errorDataResponse != null) {
            DialogUtils.dismissLoadingDialog();
            if (errorDataResponse.getStatusCode() == 401) {
                // A new Lazy is built on each call and read at once, so the Koin lookup runs here
                // rather than when the fragment is created.
                getAuthViewModel(LazyKt.lazy(new AuthRetryViewModelInitializer(fragment, null, null, null))).fetchUser();
                MainScreenActivity.MainScreenLauncher launcher = MainScreenActivity.launcher;
                FragmentActivity activity = fragment.requireActivity();
                Intent intentTargetIntent = launcher.newIntent(activity, true, errorDataResponse.getMessage().get(0));
                fragment.startActivity(intentTargetIntent);
                // On a 401 the method stops here, so this dialog is not dismissed in that branch.
                return;
            }
            View viewFindViewById = fragment.requireActivity().findViewById(android.R.id.content);
            KeyboardUtils.showMessage(viewFindViewById, "" + errorDataResponse.getMessage().get(0));
            Dialog dialog = fragment.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public static final CommonDatabaseViewModel getAuthViewModel(Lazy<CommonDatabaseViewModel> lazy) {
        return lazy.getValue();
    }

    /**
     * Used as the Khalti onCancel hook; shows a cancel notice and closes the dialog if one is
     * still attached.
     */
    public static final void onPaymentCancelled(PaymentDialogFragment fragment) {
        View viewFindViewById = fragment.requireActivity().findViewById(android.R.id.content);
        KeyboardUtils.showMessage(viewFindViewById, "Cancelled by user");
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Entry point after newInstance; the payment UI itself starts from onViewCreated once the
     * dialog's view exists.
     */
    public final void showDialog(FragmentManager fragmentManager) {
        super.show(fragmentManager, "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // eSewa is used when a merchant id is set, Khalti otherwise
        if (!"".equals(merchantId)) {
            // The eSewa configuration targets the SDK's test environment. Configuration and
            // payment travel to ESewaPaymentActivity as intent extras under the SDK's keys, and
            // the answer comes back through onActivityResult with REQUEST_PAYMENT.
            ESewaConfiguration configuration = new ESewaConfiguration().clientId(merchantId).secretKey(secretKey).environment("test");
            ESewaPayment payment = new ESewaPayment(rate, nameProduct, pId, urlEsewa);
            Context context = getContext();
            Intent intent = new Intent(context, ESewaPaymentActivity.class);
            intent.putExtra("com.esewa.android.sdk.config", configuration);
            intent.putExtra("com.esewa.android.sdk.payment", payment);
            startActivityForResult(intent, REQUEST_PAYMENT);
        } else {
            // An empty rate stops the Khalti path before any parsing: the loading dialog closes
            // and a message appears, but this dialog stays open.
            if ("".equals(rate)) {
                DialogUtils.dismissLoadingDialog();
                View content = requireActivity().findViewById(android.R.id.content);
                KeyboardUtils.showMessage(content, "Rate field is empty");
                return;
            }
            // rate is parsed twice, once for this log and once for the amount. It must be a whole
            // number, because Long.parseLong throws NumberFormatException otherwise, before any
            // checkout opens.
            Log.e("Paymentdata", pId + "...." + nameProduct + "....." + Long.parseLong(rate));
            // In this path the secretKey field serves as the Khalti public key and pId as the
            // product identity.
            String publicKey = secretKey;
            String productId = pId;
            String productName = nameProduct;
            Long amount = Long.parseLong(rate);
            OnCheckOutListener listener = new OnCheckOutListener() {
                @Override
                public void onError(String action, Map<String, String> errorMap) {
                    View content = PaymentDialogFragment.this.requireActivity().findViewById(android.R.id.content);
                    KeyboardUtils.showMessage(content, action);
                }

                @Override
                public void onSuccess(Map<String, ? extends Object> data) {
                    AppLog.log(LogTags.tagOf(this) + "Khalti: " + data);
                    try {
                        // The success map must carry token, idx and product_identity. A missing
                        // key throws JSONException, which is caught and only printed, so no
                        // request is sent.
                        JSONObject object = new JSONObject(data);
                        String token = object.getString("token");
                        String referenceId = object.getString("idx");
                        String khaltiProductId = object.getString("product_identity");
                        PaymentViewModel viewModel = getPaymentViewModelOf(PaymentDialogFragment.this);
                        Companion companion = PaymentDialogFragment.Companion;
                        // idx becomes the reference id and the fixed name khalti marks the
                        // gateway. The remaining request fields come from the shared static fields
                        // through Companion.
                        viewModel.getFinalPayment(new PaymentResponseHandlerRequest(companion.getCustomerId(), referenceId,
                                companion.getNameProduct(), "khalti", companion.getRate(), companion.getPackageId(),
                                khaltiProductId, companion.getParentBillingId(), companion.getUniqueId(), token));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The PaymentPreferenceList limits the checkout to the single Khalti option it holds.
            Config.Builder builder = new Config.Builder(publicKey, productId, productName, amount, listener)
                    .paymentPreferences(new PaymentPreferenceList());
            PaymentDialogFragment fragment = this;
            // Cancelling the checkout reuses onPaymentCancelled, which closes this dialog.
            builder.onCancel(() -> onPaymentCancelled(fragment));
            Config config = builder.build();
            FragmentActivity activity = requireActivity();
            new KhaltiCheckOut(activity, config).show();
        }
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JSONObject jSONObject;
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are handled as follows: -1 (Activity.RESULT_OK) leads to verification
        // below, 0 (RESULT_CANCELED) shows a cancel notice, and 2 shows the confirmation extra as
        // a message. Any other code is ignored.
        if (requestCode == REQUEST_PAYMENT) {
            if (resultCode != -1) {
                if (resultCode != 0) {
                    if (resultCode == 2) {
                        String str = data.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
                        View viewFindViewById = requireActivity().findViewById(android.R.id.content);
                        // String.valueOf turns a missing extra into the text null instead of
                        // failing.
                        KeyboardUtils.showMessage(viewFindViewById, String.valueOf(str));
                        Dialog dialog = getDialog();
                        if (dialog == null) {
                            return;
                        }
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                View viewFindViewById2 = requireActivity().findViewById(android.R.id.content);
                KeyboardUtils.showMessage(viewFindViewById2, "Cancelled by user");
                Dialog dialog2 = getDialog();
                if (dialog2 == null) {
                    return;
                }
                dialog2.dismiss();
                return;
            }
            // The confirmation JSON must hold productId and a transactionDetails object. Only the
            // status COMPLETE triggers the server call; any other status, or malformed JSON,
            // leaves the dialog as it is with no message.
            String stringExtra = data.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
            try {
                jSONObject = new JSONObject(stringExtra);
                String string = jSONObject.getString("productId");
                JSONObject transactionDetails = jSONObject.getJSONObject("transactionDetails");
                if ("COMPLETE".equals(transactionDetails.getString("status"))) {
                    String string2 = transactionDetails.getString("referenceId");
                    // The loading dialog shown here is dismissed by onOrderPlaced or
                    // onPaymentError once the observed LiveData emits. eSewa requests pass an
                    // empty token, while the Khalti path passes the Khalti token.
                    DialogUtils.showLoadingFromFragment(this);
                    getViewModel().getFinalPaymentNew(new PaymentResponseHandlerRequest(customerId, string2, nameProduct, "esewa", rate, packageId, string, parentBillingId, uniqueId, ""));
                }
            } catch (Exception e) {
                // a malformed confirmation is ignored
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are registered in onCreate with the fragment as lifecycle owner, so they are
        // in place before onViewCreated starts a payment.
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.app.vianet.R.layout.dialog_payment, container, false);
        setCancelable(true);
        // Has no effect while getDialog() returns null at this point.
        setCancelableOnTouchOutside(true);
        return view;
    }

    /**
     * Function0 that resolves a CommonDatabaseViewModel for the given owner through Koin;
     * onPaymentError wraps it in a Lazy. The owner must also implement ComponentCallbacks, because
     * invoke casts it to reach Koin.
     */
    public static final class AuthRetryViewModelInitializer extends Lambda implements Function0 {
        public final LifecycleOwner $this_authViewModel;
        /**
         * $parameters holds a Qualifier and $qualifier holds a Scope; invoke uses each one by its
         * type, not by its name.
         */
        public final Qualifier $parameters;
        public final Scope $qualifier;
        public final Function0 $parametersProvider;

        AuthRetryViewModelInitializer(LifecycleOwner lifecycleOwner, Qualifier parameters,
                Scope qualifier, Function0 fn) {
            super(0);
            this.$this_authViewModel = lifecycleOwner;
            this.$parameters = parameters;
            this.$qualifier = qualifier;
            this.$parametersProvider = fn;
        }

        @Override
        public final ViewModel invoke() {
            LifecycleOwner owner = this.$this_authViewModel;
            Qualifier parameters = this.$parameters;
            Scope qualifier = this.$qualifier;
            Function0 function0 = this.$parametersProvider;
            // The cast succeeds for a Fragment, since Fragment implements ComponentCallbacks.
            Koin scope = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);

            // Every caller in this file passes null for parameters, qualifier and provider, so a
            // null qualifier falls back to scope.getRootScope().
            return ViewModelScopeResolutionKt.getViewModel(qualifier == null ? scope.getRootScope() : qualifier, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), owner, parameters, null, function0));
        }
    }

    public final void setCancelableOnTouchOutside(boolean cancelable) {
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public final PaymentViewModel getViewModel() {
        return (PaymentViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Both observers are tied to the fragment's lifecycle rather than its view lifecycle, so they
     * stay active across view recreation until the fragment is destroyed.
     */
    public final void observeViewModel() {
        PaymentDialogFragment fragment = this;
        getViewModel().getPaymentResult().observe(this, result -> onOrderPlaced(fragment, result));
        getViewModel().getErrorEvent().observe(this, response -> onPaymentError(fragment, response));
    }

    @Override
    public void onDestroyView() {
        // The view cache is cleared together with the view, so no reference into the destroyed
        // view hierarchy is kept.
        super.onDestroyView();
        clearViewCache();
    }
}
