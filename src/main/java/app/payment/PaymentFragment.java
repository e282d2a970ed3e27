/*
 * Runs a single payment inside a dialog. The companion's newInstance copies the payment data into
 * static fields shared by every instance. onViewCreated reads those fields and launches the eSewa
 * payment activity when a merchant id is set, or otherwise the Khalti checkout when a rate is set.
 * Either result becomes a PaymentResponseHandlerRequest, which PaymentViewModel verifies against
 * the callback URL. Observers registered in onCreate show a success dialog for a verified payment,
 * or handle an error by its status code. newInstance must run before the fragment is shown, since
 * its arguments bundle carries nothing.
 */
package app.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.util.LogTags;
import app.ui.AppLog;
import app.ui.DialogUtils;
import app.ui.KeyboardUtils;
import app.ui2.ApiResponse;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.PaymentViewModel;

import com.app.vianet.MainActivity;
import com.app.vianet.R;
import com.app.vianet.data.request.PaymentResponseHandlerRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.db.VianetCustomerDatabase;
import com.app.vianet.ui.MainScreenActivity;
import com.esewa.android.sdk.payment.ESewaConfiguration;
import com.esewa.android.sdk.payment.ESewaPayment;
import com.esewa.android.sdk.payment.ESewaPaymentActivity;
import com.khalti.checkout.helper.Config;
import com.khalti.checkout.helper.KhaltiCheckOut;
import com.khalti.checkout.helper.OnCheckOutListener;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import android.content.ComponentCallbacks;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class PaymentFragment extends DialogFragment {
    /**
     * Callers set data through this object. Its setters throw on a null argument, while the bare
     * static setters below accept null.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * These values are static, so every instance reads whatever newInstance wrote last, including
     * a dialog recreated later. An empty merchantId sends the flow to Khalti instead of eSewa.
     */
    public static String merchantId = "";
    public static String customerId = "";
    /**
     * Only the exact value "test" selects the eSewa test environment; any other value, even an
     * empty one, selects live.
     */
    public static String environments = "";
    public static String secretKey = "";
    public static String pId = "";
    public static String urlEsewa = "";
    public static String callbackUrl = "";
    /**
     * On the Khalti path this must be a whole number, because Long.parseLong reads it. The eSewa
     * path passes it along as text.
     */
    public static String rate = "";
    public static String packageId = "";
    public static String productName = "";
    public static String parentBillingId = "";
    public static String uniqueId = "";
    /**
     * onActivityResult ignores results that carry any other request code.
     */
    public static final int eSewaRequestCode = 1;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Built lazily, so the Koin lookup of PaymentViewModel runs on the first getViewModel call.
     * That lookup uses this fragment as owner and passes no qualifier, scope or parameters.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new PaymentViewModelInitializer(this, null, null, null));

    public static final String getCallbackUrl() {
        return callbackUrl;
    }
    public static final String getCustomerId() {
        return customerId;
    }
    public static final String getPackageId() {
        return packageId;
    }
    public static final String getParentBillingId() {
        return parentBillingId;
    }
    /**
     * Static bridge that lets the anonymous Khalti listener reach the view model.
     */
    public static final PaymentViewModel access$getViewModel(PaymentFragment fragment) {
        return fragment.getViewModel();
    }
    public static final String getProductName() {
        return productName;
    }
    public static final String getRate() {
        return rate;
    }
    public static final String getUniqueId() {
        return uniqueId;
    }
    public static final void setCallbackUrl(String str) {
        callbackUrl = str;
    }
    public static final void setCustomerId(String str) {
        customerId = str;
    }
    public static final void setEnvironments(String str) {
        environments = str;
    }
    public static final void setMerchantId(String str) {
        merchantId = str;
    }
    public static final void setPId(String str) {
        pId = str;
    }
    public static final void setPackageId(String str) {
        packageId = str;
    }
    public static final void setParentBillingId(String str) {
        parentBillingId = str;
    }
    public static final void setProductName(String str) {
        productName = str;
    }
    public static final void setRate(String str) {
        rate = str;
    }
    public static final void setSecretKey(String str) {
        secretKey = str;
    }
    public static final void setUniqueId(String str) {
        uniqueId = str;
    }
    public static final void setUrlEsewa(String str) {
        urlEsewa = str;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getCallbackUrl() {
            return PaymentFragment.getCallbackUrl();
        }

        public final String getCustomerId() {
            return PaymentFragment.getCustomerId();
        }

        public final String getPackageId() {
            return PaymentFragment.getPackageId();
        }

        public final String getParentBillingId() {
            return PaymentFragment.getParentBillingId();
        }

        public final String getProductName() {
            return PaymentFragment.getProductName();
        }

        public final String getRate() {
            return PaymentFragment.getRate();
        }

        public final String getUniqueId() {
            return PaymentFragment.getUniqueId();
        }

        public final void setCallbackUrl(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            PaymentFragment.setCallbackUrl(str);
        }

        public final void setCustomerId(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            PaymentFragment.setCustomerId(str);
        }

        public final void setEnvironments(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            PaymentFragment.setEnvironments(str);
        }

        public final void setMerchantId(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            PaymentFragment.setMerchantId(str);
        }

        public final void setPId(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            PaymentFragment.setPId(str);
        }

        public final void setPackageId(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            PaymentFragment.setPackageId(str);
        }

        public final void setParentBillingId(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            PaymentFragment.setParentBillingId(str);
        }

        public final void setProductName(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            PaymentFragment.setProductName(str);
        }

        public final void setRate(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            PaymentFragment.setRate(str);
        }

        public final void setSecretKey(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            PaymentFragment.setSecretKey(str);
        }

        public final void setUniqueId(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            PaymentFragment.setUniqueId(str);
        }

        public final void setUrlEsewa(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            PaymentFragment.setUrlEsewa(str);
        }

        /**
         * Throws if any of the twelve arguments is null, then overwrites all twelve shared fields
         * before it creates the fragment. A second call therefore replaces the data for any
         * instance that is still open. For example, merchantID "" with rate "500" leads to the
         * Khalti checkout for 500. The bundle stays empty, so nothing travels through the fragment
         * arguments.
         */
        public final PaymentFragment newInstance(String customerID, String merchantID, String secretKey, String pID, String urlEsewa, String callbackUrlTohit, String rate, String nameProdcut, String packageID, String parentBillingID, String uniqueID, String environments) {
            Intrinsics.checkNotNullParameter(customerID, "customerID");
            Intrinsics.checkNotNullParameter(merchantID, "merchantID");
            Intrinsics.checkNotNullParameter(secretKey, "secretKey");
            Intrinsics.checkNotNullParameter(pID, "pID");
            Intrinsics.checkNotNullParameter(urlEsewa, "urlEsewa");
            Intrinsics.checkNotNullParameter(callbackUrlTohit, "callbackUrlTohit");
            Intrinsics.checkNotNullParameter(rate, "rate");
            Intrinsics.checkNotNullParameter(nameProdcut, "nameProdcut");
            Intrinsics.checkNotNullParameter(packageID, "packageID");
            Intrinsics.checkNotNullParameter(parentBillingID, "parentBillingID");
            Intrinsics.checkNotNullParameter(uniqueID, "uniqueID");
            Intrinsics.checkNotNullParameter(environments, "environments");
            setMerchantId(merchantID);
            setCustomerId(customerID);
            setEnvironments(environments);
            setSecretKey(secretKey);
            setPId(pID);
            setUrlEsewa(urlEsewa);
            setCallbackUrl(callbackUrlTohit);
            setRate(rate);
            setProductName(nameProdcut);
            setParentBillingId(parentBillingID);
            setPackageId(packageID);
            setUniqueId(uniqueID);
            Bundle bundle = new Bundle();
            PaymentFragment paymentFragment = new PaymentFragment();
            paymentFragment.setArguments(bundle);
            return paymentFragment;
        }
    }

    public final PaymentViewModel getViewModel() {
        return (PaymentViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Both observers use this fragment as lifecycle owner. Since onCreate calls this method before
     * onViewCreated starts a checkout, the observers exist before any verification is requested.
     */
    public final void observeViewModel() {
        final PaymentFragment paymentFragment = this;
        getViewModel().getPaymentResult().observe(this, apiResponse -> onPaymentResult(paymentFragment, apiResponse));
        getViewModel().getErrorEvent().observe(this, errorDataResponse -> onPaymentError(paymentFragment, errorDataResponse));
    }

    /**
     * A null response is ignored. Otherwise the method closes the loading dialog left from
     * verification and shows a success dialog that cannot be cancelled. The dialog displays the
     * first entry of the response's message list.
     */
    public static final void onPaymentResult(PaymentFragment fragment, ApiResponse apiResponse) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (apiResponse != null) {
            DialogUtils.dismissLoadingDialog();
            final Dialog dialog = new Dialog(fragment.requireActivity());
            dialog.setContentView(R.layout.loading_sucess);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so the window behind the layout shows no
                // background of its own.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            View findViewById = dialog.findViewById(R.id.tv_success_msg);
            Intrinsics.checkNotNullExpressionValue(findViewById, "dialogSuccessDialog.find…ById(R.id.tv_success_msg)");
            TextView textView = (TextView) findViewById;
            View findViewById2 = dialog.findViewById(R.id.tv_ok_success);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "dialogSuccessDialog.find…wById(R.id.tv_ok_success)");
            TextView textView2 = (TextView) findViewById2;
            textView.setText((CharSequence) apiResponse.getMessage().get(0));
            // Tapping OK is the only way out of this dialog, because setCancelable(false) blocks
            // back and outside taps.
            textView2.setOnClickListener(view -> onSuccessOkClicked(dialog, fragment, view));
            dialog.show();
        }
    }

    /**
     * Closes the success dialog and deletes every dashboard row from the local database. It then
     * starts MainActivity, with 0 as the second argument to createIntent.
     */
    public static final void onSuccessOkClicked(Dialog dialogSuccessDialog, PaymentFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(dialogSuccessDialog, "$dialogSuccessDialog");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        dialogSuccessDialog.dismiss();
        VianetCustomerDatabase.DatabaseProvider databaseProvider = VianetCustomerDatabase.provider;
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        databaseProvider.getDatabase(activity).getDashboardDao().deleteAll();
        MainActivity.Companion companion = MainActivity.Companion;
        FragmentActivity n22 = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(n22, "requireActivity()");
        fragment.startActivity(companion.createIntent(n22, 0));
    }

    /**
     * Null errors are ignored; every other error first closes the loading dialog. Status 401
     * clears stored data and opens MainScreenActivity with true and the first error message. Any
     * other status only shows that message and closes the payment dialog.
     */
    public static final void onPaymentError(PaymentFragment fragment, ErrorDataResponse errorDataResponse) {
        // The local initializer below captures this reference, so that the Koin lookup uses the
        // fragment as owner.
        final LifecycleOwner owner = fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (errorDataResponse != null) {
            DialogUtils.dismissLoadingDialog();
            if (errorDataResponse.getStatusCode() == 401) {
                // Resolves the shared database view model through Koin for this fragment
                final class CommonViewModelInitializer extends Lambda implements Function0 {
                    public CommonViewModelInitializer() {
                        super(0);
                    }

                    @Override
                    public final ViewModel invoke() {
                        LifecycleOwner viewModelOwner = owner;
                        Qualifier qualifier = (Qualifier) null;
                        Scope scope = (Scope) null;
                        Function0 parameters = (Function0) null;
                        Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) viewModelOwner);
                        return ViewModelScopeResolutionKt.getViewModel(scope == null ? koin.getRootScope() : scope,
                                new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), viewModelOwner, qualifier, null, parameters));
                    }
                }
                // The lazy value is forced at once, so the lookup of CommonDatabaseViewModel and
                // clearData both run here, before the new screen starts.
                commonDatabaseViewModel(LazyKt.lazy(new CommonViewModelInitializer())).clearData();
                MainScreenActivity.MainScreenLauncher mainScreenLauncher = MainScreenActivity.launcher;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                fragment.startActivity(mainScreenLauncher.newIntent(activity, true, (String) errorDataResponse.getMessage().get(0)));
                return;
            }
            View findViewById = fragment.requireActivity().findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(findViewById, "requireActivity().findVi…yId(android.R.id.content)");
            // Appending "" turns a null first message into the text "null" instead of passing null
            // on.
            KeyboardUtils.showMessage(findViewById, (String) errorDataResponse.getMessage().get(0) + "");
            Dialog dialog = fragment.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Calls getValue, which runs the wrapped lookup the first time and returns the stored instance
     * after that.
     */
    public static final CommonDatabaseViewModel commonDatabaseViewModel(Lazy<CommonDatabaseViewModel> lazy) {
        return lazy.getValue();
    }

    /**
     * This is the Khalti checkout's cancel handler. It shows the cancel message over the activity
     * content and then closes the payment dialog if one exists.
     */
    public static final void onCheckoutCancelled(PaymentFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View findViewById = fragment.requireActivity().findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireActivity().findVi…yId(android.R.id.content)");
        KeyboardUtils.showMessage(findViewById, "Cancelled by user");
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Does nothing while getDialog() returns null.
     */
    public final void setDialogCanceledOnTouchOutside(boolean b) {
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            Intrinsics.checkNotNull(dialog);
            dialog.setCanceledOnTouchOutside(b);
        }
    }

    public final void showPaymentDialog(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // The fragment is shown under an empty tag.
        super.show(fragmentManager, "");
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Handles only eSewa results. Result -1 parses the confirmation JSON and starts verification
     * only when transactionDetails.status is exactly "COMPLETE". Result 0 shows a cancel message
     * and closes the dialog, result 2 shows the confirmation text, and every other result is
     * ignored.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Dialog dialog;
        super.onActivityResult(i, i2, intent);
        if (i == eSewaRequestCode) {
            if (i2 == -1) {
                // Throws if the activity returned no Intent along with the result.
                Intrinsics.checkNotNull(intent);
                String stringExtra = intent.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
                try {
                    JSONObject jSONObject = new JSONObject(stringExtra);
                    String string = jSONObject.getString("productId");
                    JSONObject jSONObject2 = jSONObject.getJSONObject("transactionDetails");
                    // Any other status returns without a message and leaves the payment dialog
                    // open. A missing key or malformed JSON lands in the catch and does the same.
                    if (Intrinsics.areEqual(jSONObject2.getString("status"), "COMPLETE")) {
                        String string2 = jSONObject2.getString("referenceId");
                        // The loading dialog opened here is closed by onPaymentResult or
                        // onPaymentError once the view model reports back.
                        DialogUtils.showLoadingFromFragment(this);
                        // The referenceId comes from transactionDetails and the productId from the
                        // top level of the JSON. The last argument is "", where the Khalti path
                        // passes its token.
                        getViewModel().verifyEsewaPayment(callbackUrl, new PaymentResponseHandlerRequest(customerId, string2, productName, "esewa", rate, packageId, string, parentBillingId, uniqueId, ""));
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            if (i2 == 0) {
                View findViewById = requireActivity().findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(findViewById, "requireActivity().findVi…yId(android.R.id.content)");
                KeyboardUtils.showMessage(findViewById, "Cancelled by user");
                Dialog N22 = getDialog();
                if (N22 != null) {
                    N22.dismiss();
                    return;
                }
                return;
            }
            if (i2 != 2) {
                return;
            }
            Intrinsics.checkNotNull(intent);
            String stringExtra2 = intent.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
            View findViewById2 = requireActivity().findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "requireActivity().findVi…yId(android.R.id.content)");
            // String.valueOf shows "null" when the extra is absent.
            KeyboardUtils.showMessage(findViewById2, String.valueOf(stringExtra2));
            dialog = getDialog();
            if (dialog == null) {
                return;
            }
            dialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The observers are registered once per fragment instance, before any view exists.
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_payment, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…ayment, container, false)");
        setCancelable(true);
        // The dialog may be cancelled by back or by an outside tap. Cancelling this way closes it
        // without any payment result.
        setDialogCanceledOnTouchOutside(true);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached views so none outlive the destroyed view.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A restored dialog already started its checkout before it was recreated.
        if (bundle != null) {
            return;
        }
        // A non-empty merchantId wins even when rate is also set, so Khalti runs only when
        // merchantId is "".
        if (!Intrinsics.areEqual(merchantId, "")) {
            String str = merchantId;
            // The XOR with true negates the check, so "test" gives "test" while "prod", "" or
            // "TEST" each give "live".
            String str2 = Intrinsics.areEqual(environments, "test") ^ true ? "live" : "test";
            String str3 = secretKey;
            ESewaConfiguration k = new ESewaConfiguration().clientId(str).secretKey(str3).environment(str2);
            String str4 = rate;
            String str5 = productName;
            String str6 = pId;
            String str7 = urlEsewa;
            // The eSewa payment takes rate, productName, pId and urlEsewa in that order.
            ESewaPayment g_2Var = new ESewaPayment(str4, str5, str6, str7);
            Context context = getContext();
            Intent intent = new Intent(context, ESewaPaymentActivity.class);
            intent.putExtra("com.esewa.android.sdk.config", k);
            intent.putExtra("com.esewa.android.sdk.payment", g_2Var);
            // The outcome comes back to onActivityResult with eSewaRequestCode. The payment dialog
            // stays open until then.
            startActivityForResult(intent, eSewaRequestCode);
            return;
        }
        if (!Intrinsics.areEqual(rate, "")) {
            // This log already parses rate, so a value such as "10.5" or "abc" throws
            // NumberFormatException here, before any checkout opens.
            Log.e("Paymentdata", pId + "...." + productName + "....." + Long.parseLong(rate));
            // Copies the shared values into finals before the checkout starts, so the
            // configuration fixes its values now.
            final String secretKey2 = secretKey;
            final String pId2 = pId;
            final String str8 = productName;
            final Long valueOf = Long.parseLong(rate);
            OnCheckOutListener onCheckOutListener = new OnCheckOutListener() {
                @Override
                public void onError(String action, Map<String, String> errorMap) {
                    Intrinsics.checkNotNullParameter(action, "action");
                    Intrinsics.checkNotNullParameter(errorMap, "errorMap");
                    View findViewById = PaymentFragment.this.requireActivity().findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "requireActivity().findVi…yId(android.R.id.content)");
                    KeyboardUtils.showMessage(findViewById, action);
                }

                @Override
                public void onSuccess(Map<String, ? extends Object> data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    AppLog.logDebug(LogTags.getTag(this) + "Khalti: " + data);
                    try {
                        JSONObject jSONObject = new JSONObject(data);
                        String string = jSONObject.getString("token");
                        String string2 = jSONObject.getString("idx");
                        String string3 = jSONObject.getString("product_identity");
                        PaymentViewModel viewModel = PaymentFragment.access$getViewModel(PaymentFragment.this);
                        String a = PaymentFragment.Companion.getCallbackUrl();
                        String b = PaymentFragment.Companion.getCustomerId();
                        Intrinsics.checkNotNullExpressionValue(string2, "refrenceId");
                        String e = PaymentFragment.Companion.getProductName();
                        String f = PaymentFragment.Companion.getRate();
                        String c = PaymentFragment.Companion.getPackageId();
                        Intrinsics.checkNotNullExpressionValue(string3, "productId");
                        // idx becomes the reference id and product_identity the product id, and
                        // the token goes last. The other fields are read fresh from the shared
                        // statics.
                        viewModel.verifyKhaltiPayment(a, new PaymentResponseHandlerRequest(b, string2, e, "khalti", f, c, string3, PaymentFragment.Companion.getParentBillingId(), PaymentFragment.Companion.getUniqueId(), string));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            };
            // The checkout is limited to the single Khalti option. The amount passed is the parsed
            // rate, so rate "500" becomes 500L.
            Config.Builder onCheckOut = new Config.Builder(secretKey2, pId2, str8, valueOf, onCheckOutListener).paymentPreferences(new KhaltiPaymentPreferences());
            final PaymentFragment fragment = this;
            // Cancelling the checkout routes to onCheckoutCancelled, which closes this dialog.
            onCheckOut.onCancel(() -> onCheckoutCancelled(fragment));
            Config config = onCheckOut.build();
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            new KhaltiCheckOut(activity, config).show();
            return;
        }
        // This branch runs when neither a merchant id nor a rate was set. It closes the loading
        // dialog and shows a message, but the empty payment dialog stays open.
        DialogUtils.dismissLoadingDialog();
        View findViewById = requireActivity().findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "requireActivity().findVi…yId(android.R.id.content)");
        KeyboardUtils.showMessage(findViewById, "Rate field is empty");
    }
}
