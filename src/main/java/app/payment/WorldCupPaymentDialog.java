/*
 * A payment dialog fragment that starts either an eSewa or a Khalti checkout and sends the outcome
 * to PaymentViewModel. Configuration lives in static fields that PaymentArgs.newInstance writes,
 * so every instance reads whatever the last call stored; the Bundle it attaches is empty. onCreate
 * observes the view model's result and error LiveData. onViewCreated picks a gateway on a fresh
 * creation. The Khalti success listener or onActivityResult (for eSewa) submits a
 * ResponseHandlerWorldCupRequest, and the observers then show a success or failure dialog. OK on
 * the success dialog opens the coupon screen.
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

import com.app.vianet.R;
import com.app.vianet.data.request.ResponseHandlerWorldCupRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.ui.WorldCupCouponActivity;
import com.esewa.android.sdk.payment.ESewaConfiguration;
import com.esewa.android.sdk.payment.ESewaPayment;
import com.esewa.android.sdk.payment.ESewaPaymentActivity;
import com.khalti.checkout.helper.Config;
import com.khalti.checkout.helper.KhaltiCheckOut;
import com.khalti.checkout.helper.OnCheckOutListener;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.LogTags;

import app.ui2.ApiResponse;

import org.json.JSONObject;

import app.ui.AppLog;
import app.ui.DialogUtils;
import app.ui.KeyboardUtils;

import app.viewmodel.PaymentViewModel;

public final class WorldCupPaymentDialog extends DialogFragment {
    /**
     * Shared accessor object; the Khalti success listener reads the request values through its
     * getters, which return these same static fields.
     */
    public static final PaymentArgs args = new PaymentArgs(null);
    /**
     * A non-empty value selects eSewa in onViewCreated; the check is against the exact empty string, so
     * whitespace counts as set.
     */
    public static String merchantId = "";
    /**
     * Static and not saved in the Bundle, so a second newInstance call overwrites the values a
     * dialog that is already showing will submit.
     */
    public static String customerId = "";
    /**
     * Exactly "test" selects the eSewa test environment; any other value, including empty, selects
     * "live".
     */
    public static String environment = "";
    public static String secretKey = "";
    public static String pId = "";
    public static String urlEsewa = "";
    public static String callbackUrl = "";
    /**
     * The Khalti path runs this through Long.parseLong, so it must be a plain whole number like
     * "500"; "500.00" or "Rs 500" throws NumberFormatException out of onViewCreated.
     */
    public static String rate = "";
    public static String profileCount = "";
    public static String productName = "";
    public static String eventsId = "";
    public static String uniqueId = "";
    /**
     * onActivityResult ignores results carrying any other request code.
     */
    public static final int ESEWA_REQUEST_CODE = 1;
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Resolution waits until the first getViewModel call, made from observeViewModel in onCreate;
     * the cached instance then serves both observers and both gateways' submissions.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new PaymentViewModelLazy(this, null, null, null));

    public static final class PaymentArgs {
        public PaymentArgs() {
        }

        /**
         * Kotlin-style synthetic constructor; the marker is ignored and may be null, as the args
         * field passes.
         */
        public PaymentArgs(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getCallbackUrl() {
            return WorldCupPaymentDialog.getCallbackUrl();
        }

        public final String getCustomerId() {
            return WorldCupPaymentDialog.getCustomerId();
        }

        public final String getEventsId() {
            return WorldCupPaymentDialog.getEventsId();
        }

        public final String getProfileCount() {
            return WorldCupPaymentDialog.getProfileCount();
        }

        public final String getRate() {
            return WorldCupPaymentDialog.getRate();
        }

        public final void setCallbackUrl(String str) {
            WorldCupPaymentDialog.setCallbackUrl(str);
        }

        public final void setCustomerId(String str) {
            WorldCupPaymentDialog.setCustomerId(str);
        }

        public final void setEnvironment(String str) {
            WorldCupPaymentDialog.setEnvironment(str);
        }

        public final void setEventsId(String str) {
            WorldCupPaymentDialog.setEventsId(str);
        }

        public final void setMerchantId(String str) {
            WorldCupPaymentDialog.setMerchantId(str);
        }

        public final void setPId(String str) {
            WorldCupPaymentDialog.setPId(str);
        }

        public final void setProductName(String str) {
            WorldCupPaymentDialog.setProductName(str);
        }

        public final void setProfileCount(String str) {
            WorldCupPaymentDialog.setProfileCount(str);
        }

        public final void setRate(String str) {
            WorldCupPaymentDialog.setRate(str);
        }

        public final void setSecretKey(String str) {
            WorldCupPaymentDialog.setSecretKey(str);
        }

        public final void setUniqueId(String str) {
            WorldCupPaymentDialog.setUniqueId(str);
        }

        public final void setUrlEsewa(String str) {
            WorldCupPaymentDialog.setUrlEsewa(str);
        }

        /**
         * Parameter order is customerID first and merchantID second, and all twelve are Strings,
         * so a swapped argument compiles without complaint. Every value is written to the static
         * fields before the fragment exists.
         */
        public final WorldCupPaymentDialog newInstance(String customerID, String merchantID, String secretKey, String pID, String urlEsewa, String callbackUrlTohit, String rate, String nameProdcut, String profileCounts, String eventsId, String uniqueID, String environments) {
            setMerchantId(merchantID);
            setCustomerId(customerID);
            setEnvironment(environments);
            setSecretKey(secretKey);
            setPId(pID);
            setUrlEsewa(urlEsewa);
            setCallbackUrl(callbackUrlTohit);
            setRate(rate);
            setProductName(nameProdcut);
            setEventsId(eventsId);
            setProfileCount(profileCounts);
            setUniqueId(uniqueID);
            Bundle bundle = new Bundle();
            WorldCupPaymentDialog paymentDialogFragment = new WorldCupPaymentDialog();
            paymentDialogFragment.setArguments(bundle);
            return paymentDialogFragment;
        }
    }

    /**
     * The first call runs PaymentViewModelLazy.invoke; later calls return the cached view model.
     */
    public final PaymentViewModel getViewModel() {
        return (PaymentViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Static bridge the anonymous Khalti listener uses to reach the view model.
     */
    public static final PaymentViewModel access$getViewModel(WorldCupPaymentDialog fragment) {
        return fragment.getViewModel();
    }

    /**
     * Both observers use this fragment as owner; onCreate calls this.
     */
    public final void observeViewModel() {
        // Observing with this fragment as owner ties delivery to its lifecycle; onCreate runs once
        // per instance, so each instance registers once.
        getViewModel().getPaymentResult().observe(this, response -> onPaymentResult(this, response));
        getViewModel().getErrorEvent().observe(this, response -> onPaymentError(this, response));
    }

    public static final void onPaymentResult(WorldCupPaymentDialog dialogFragment, ApiResponse apiResponse) {
        // A null response is ignored and no dialog appears.
        if (apiResponse != null) {
            // Clears the loading indicator that onActivityResult shows before an eSewa submission.
            DialogUtils.dismissLoadingDialog();
            // A separate Dialog on the host activity, not the fragment's own; setCancelable(false)
            // means only the OK button closes it.
            final Dialog dialog = new Dialog(dialogFragment.requireActivity());
            dialog.setContentView(R.layout.loading_sucess_worldcup);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so the layout's own background shows instead of
                // the default window frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            View findViewById = dialog.findViewById(R.id.tv_success_msg);
            TextView textView = (TextView) findViewById;
            View findViewById2 = dialog.findViewById(R.id.tv_ok_success);
            TextView textView2 = (TextView) findViewById2;
            // Shows only the first message; an empty list throws IndexOutOfBoundsException here.
            textView.setText(apiResponse.getMessage().get(0));
            // OK dismisses the success dialog, then builds the coupon-screen intent and passes it to
            // startActivity.
            textView2.setOnClickListener(view -> {
                dialog.dismiss();
                onSuccessOkClicked(dialogFragment, view);
            });
            dialog.show();
        }
    }

    /**
     * The success dialog is already closed by the click handler; this starts the coupon screen
     * from the host activity, then closes the fragment's own Dialog if there is one.
     */
    public static final void onSuccessOkClicked(WorldCupPaymentDialog dialogFragment, View view) {
        WorldCupCouponActivity.Companion companion = WorldCupCouponActivity.Companion;
        FragmentActivity activity = dialogFragment.requireActivity();
        dialogFragment.startActivity(companion.createIntent(activity));
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Same steps as onPaymentResult with the failure layout, except that OK closes the dialogs and
     * opens no other screen.
     */
    public static final void onPaymentError(WorldCupPaymentDialog dialogFragment, ErrorDataResponse errorDataResponse) {
        if (errorDataResponse != null) {
            DialogUtils.dismissLoadingDialog();
            final Dialog dialog = new Dialog(dialogFragment.requireActivity());
            dialog.setContentView(R.layout.loading_error_worldcup);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            View findViewById = dialog.findViewById(R.id.tv_failure_msg);
            TextView textView = (TextView) findViewById;
            View findViewById2 = dialog.findViewById(R.id.tv_ok_failure);
            TextView textView2 = (TextView) findViewById2;
            // As on the success path, only the first error message is shown, and an empty list
            // throws here.
            textView.setText(errorDataResponse.getMessage().get(0));
            textView2.setOnClickListener(view -> onFailureOkClicked(dialogFragment, dialog, view));
            dialog.show();
        }
    }

    /**
     * Order: loading dialog, then the fragment's Dialog if getDialog returns one, then the failure
     * dialog.
     */
    public static final void onFailureOkClicked(WorldCupPaymentDialog dialogFragment, Dialog dialogFailure, View view) {
        DialogUtils.dismissLoadingDialog();
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        dialogFailure.dismiss();
    }

    /**
     * Plain static accessors behind PaymentArgs; none validates, so null or blank values reach
     * onViewCreated unchanged.
     */
    public static final String getProfileCount() {
        return profileCount;
    }

    public static final void setProfileCount(String str) {
        profileCount = str;
    }

    public static final String getRate() {
        return rate;
    }

    public static final void setRate(String str) {
        rate = str;
    }

    public static final String getCallbackUrl() {
        return callbackUrl;
    }

    public static final void setCallbackUrl(String str) {
        callbackUrl = str;
    }

    public static final void setEnvironment(String str) {
        environment = str;
    }

    public static final void setMerchantId(String str) {
        merchantId = str;
    }

    public static final void setUrlEsewa(String str) {
        urlEsewa = str;
    }

    public static final void setSecretKey(String str) {
        secretKey = str;
    }

    public static final String getCustomerId() {
        return customerId;
    }

    public static final void setCustomerId(String str) {
        customerId = str;
    }

    public static final void setPId(String str) {
        pId = str;
    }

    public static final void setProductName(String str) {
        productName = str;
    }

    public static final String getEventsId() {
        return eventsId;
    }

    public static final void setEventsId(String str) {
        eventsId = str;
    }

    public static final void setUniqueId(String str) {
        uniqueId = str;
    }

    /**
     * Does nothing when getDialog returns null.
     */
    public final void setOutsideTouchCancelable(boolean cancelable) {
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public final void showDialog(FragmentManager fragmentManager) {
        // Shows under an empty tag; nothing in this class looks the fragment up by tag.
        super.show(fragmentManager, "");
    }

    // Starts eSewa when a merchant id is set, otherwise Khalti.
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A non-null bundle means the fragment is being restored from saved state, so neither
        // checkout is launched again.
        if (bundle != null) {
            return;
        }
        String str;
        // Intrinsics.areEqual is null-safe: a null merchantId is not equal to "" and so also takes
        // the eSewa path.
        if (!Intrinsics.areEqual(merchantId, "")) {
            if (Intrinsics.areEqual(environment, "test")) {
                str = "test";
            } else {
                str = "live";
            }
            String esewaRate = rate;
            String esewaProductName = productName;
            String esewaProductId = pId;
            // Client id and secret key come from merchantId and secretKey; str carries the "test"
            // or "live" choice.
            ESewaConfiguration esewaConfig = new ESewaConfiguration().clientId(merchantId).secretKey(secretKey).environment(str);
            // eSewa gets the amount as the raw rate string; only the Khalti path parses it.
            ESewaPayment esewaPayment = new ESewaPayment(esewaRate, esewaProductName, esewaProductId, urlEsewa);
            Context context = getContext();
            Intent intent = new Intent(context, ESewaPaymentActivity.class);
            intent.putExtra("com.esewa.android.sdk.config", esewaConfig);
            intent.putExtra("com.esewa.android.sdk.payment", esewaPayment);
            // The outcome arrives in onActivityResult under ESEWA_REQUEST_CODE.
            startActivityForResult(intent, ESEWA_REQUEST_CODE);
            return;
        }
        // Reached only when merchantId is exactly empty. A null rate also passes this check and
        // then fails in Long.parseLong.
        if (!Intrinsics.areEqual(rate, "")) {
            // rate is parsed here too, so a malformed value fails at this log call before any
            // Khalti object is built.
            Log.e("Paymentdata", pId + "...." + productName + "....." + Long.parseLong(rate));
            // The builder takes secretKey and pId as its first two arguments, then productName,
            // the amount as a Long, and the listener below.
            Config.Builder builderPaymentPreferences = new Config.Builder(secretKey, pId, productName, Long.valueOf(Long.parseLong(rate)), new OnCheckOutListener() {
                @Override
                public void onError(String action, Map<String, String> errorMap) {
                    View viewFindViewById = WorldCupPaymentDialog.this.requireActivity().findViewById(android.R.id.content);
                    KeyboardUtils.showMessage(viewFindViewById, action);
                }

                @Override
                public void onSuccess(Map<String, ? extends Object> data) {
                    AppLog.logDebug(LogTags.getTag(this) + "Khalti: " + data);
                    try {
                        // getString throws JSONException if token, idx or product_identity is
                        // missing; the catch only prints the stack trace, so nothing is submitted.
                        JSONObject jSONObject = new JSONObject(data);
                        String token = jSONObject.getString("token");
                        // idx is read only to require that it is present; its value is discarded.
                        jSONObject.getString("idx");
                        String productId = jSONObject.getString("product_identity");
                        PaymentViewModel paymentViewModel = WorldCupPaymentDialog.access$getViewModel(WorldCupPaymentDialog.this);
                        WorldCupPaymentDialog.PaymentArgs paymentArgs = WorldCupPaymentDialog.args;
                        String callbackUrl = paymentArgs.getCallbackUrl();
                        String amount = paymentArgs.getRate();
                        String customerId = paymentArgs.getCustomerId();
                        String eventsId = paymentArgs.getEventsId();
                        String profileCount = paymentArgs.getProfileCount();
                        // Sends gateway "khalti" with the Khalti token in the last field; no
                        // loading dialog is shown first, unlike the eSewa path.
                        paymentViewModel.submitKhaltiPayment(callbackUrl, new ResponseHandlerWorldCupRequest(amount, customerId, eventsId, "khalti", productId, profileCount, token));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).paymentPreferences(new KhaltiPaymentPreferences());
            final WorldCupPaymentDialog paymentDialogFragment = this;
            // Cancelling the Khalti checkout goes to onCheckoutCancelled with this fragment.
            builderPaymentPreferences.onCancel(() -> onCheckoutCancelled(paymentDialogFragment));
            Config config = builderPaymentPreferences.build();
            KhaltiCheckOut khaltiCheckOut = new KhaltiCheckOut(requireActivity(), config);
            khaltiCheckOut.show();
            return;
        }
        // Neither gateway applies, because merchantId and rate are both empty: clear any loading
        // indicator and report the empty rate.
        DialogUtils.dismissLoadingDialog();
        View viewFindViewById = requireActivity().findViewById(android.R.id.content);
        KeyboardUtils.showMessage(viewFindViewById, "Rate field is empty");
    }

    /**
     * Khalti cancel: show a message and dismiss the fragment's Dialog if getDialog returns one.
     */
    public static final void onCheckoutCancelled(WorldCupPaymentDialog dialogFragment) {
        // The message is attached to the activity's content view, not the fragment's view.
        View viewFindViewById = dialogFragment.requireActivity().findViewById(android.R.id.content);
        KeyboardUtils.showMessage(viewFindViewById, "Cancelled by user");
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registering here, before onViewCreated starts a checkout, means the observers already
        // exist when a submission's result arrives.
        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.dialog_payment, viewGroup, false);
        // DialogFragment creates its Dialog before onCreateView, so getDialog returns it here and
        // the outside-touch setting takes effect.
        setCancelable(true);
        setOutsideTouchCancelable(true);
        return view;
    }

    /**
     * Drops cached views along with onDestroyView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    // Handles the result returned by the eSewa checkout.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with any other request code only reach the super call.
        if (requestCode == ESEWA_REQUEST_CODE) {
            // -1 is Activity.RESULT_OK; 0 below is RESULT_CANCELED.
            if (resultCode == -1) {
                // The confirmation extra is JSON holding productId and a transactionDetails object
                // with status and referenceId.
                String stringExtra = intent.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
                try {
                    JSONObject jSONObject = new JSONObject(stringExtra);
                    String productid = jSONObject.getString("productId");
                    JSONObject jSONObject2 = jSONObject.getJSONObject("transactionDetails");
                    // Only the status COMPLETE submits; any other status, or a JSON error caught
                    // below, returns without a message and leaves the dialog open.
                    if (Intrinsics.areEqual(jSONObject2.getString("status"), "COMPLETE")) {
                        String reference_id = jSONObject2.getString("referenceId");
                        // This loading indicator is cleared by dismissLoadingDialog in
                        // onPaymentResult or onPaymentError once the view model responds.
                        DialogUtils.showLoadingFromFragment(this);
                        PaymentViewModel viewModel = getViewModel();
                        String url = callbackUrl;
                        String amount = rate;
                        String customerid = customerId;
                        String eventsid = eventsId;
                        String profilecount = profileCount;
                        // Sends gateway "esewa" with the eSewa referenceId in the slot the Khalti
                        // path fills with its token.
                        viewModel.submitEsewaPayment(url, new ResponseHandlerWorldCupRequest(amount, customerid, eventsid, "esewa", productid, profilecount, reference_id));
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            Dialog dialog;
            if (resultCode != 0) {
                // Only result code 2 shows the returned confirmation text; any other unmatched
                // code returns without action.
                if (resultCode != 2) {
                    return;
                }
                String stringExtra2 = intent.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
                View viewFindViewById = requireActivity().findViewById(android.R.id.content);
                // String.valueOf turns a missing extra into the text "null" instead of throwing.
                KeyboardUtils.showMessage(viewFindViewById, String.valueOf(stringExtra2));
                dialog = getDialog();
                if (dialog == null) {
                    return;
                }
            } else {
                View viewFindViewById2 = requireActivity().findViewById(android.R.id.content);
                KeyboardUtils.showMessage(viewFindViewById2, "Cancelled by user");
                dialog = getDialog();
                if (dialog == null) {
                    return;
                }
            }
            // Both the cancel branch and the code-2 branch end by closing the fragment's own
            // dialog.
            dialog.dismiss();
        }
    }
}
