/*
 * Shows one pending bill passed in the launching intent, lets the user choose an online payment
 * gateway and pay, and lets the user apply reward points as a discount. onCreate fills the detail
 * views from the parcelled BillingResponse.Response, wires the buttons and starts observing the
 * billing and tooltip view models. Each button shows a loading dialog and calls a view model
 * method, and the matching observer dismisses that dialog and updates the screen. The reward flow
 * has two steps: the reward response stores the point count and asks for confirmation, and a
 * DialogYesClicked event on the EventBus sends the confirmation request with that stored count.
 */
package com.app.vianet.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.PaymentFragment;
import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.ui.HtmlUtils;
import app.ui.KeyboardUtils;
import app.ui2.BaseActivity;
import app.ui2.RecyclerViewKt;
import app.viewmodel.BillingViewModel;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.ToolTipViewModel;

import adapters.PaymentOptionAdapter;

import com.app.vianet.R;
import com.app.vianet.data.request.DialogYesClicked;
import com.app.vianet.data.request.PayPendingBillRequest;
import com.app.vianet.data.request.RewardDiscConfirmationRequest;
import com.app.vianet.data.request.RewardPointDiscountRequest;
import com.app.vianet.data.response.BillingResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.db.VianetCustomerDatabase;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;

@SuppressLint("SetTextI18n")
public final class PaymentBillActivity extends BaseActivity implements PaymentOptionAdapter.PaymentSelectionListener {
    public static final Companion Companion = new Companion();
    /**
     * Resolved on the first getBillingViewModel call. Every argument except the owner is null, so
     * the root scope is used with no qualifier and no parameters.
     */
    private final Lazy<BillingViewModel> billingViewModel = LazyKt.lazy(new BillingViewModelFactory(this, null, null, null));
    BottomSheetDialog bottomSheetDialog;
    /**
     * Stays the default gateway until the adapter reports a choice through onPaymentSelected, and
     * is sent unchanged in the pay request.
     */
    String selectedGateway = "esewa";
    /**
     * Set in onCreate from the bill, then handed to PaymentFragment when the payment response
     * arrives.
     */
    String billingInfoId = "";
    String paymentId = "";
    /**
     * Empty until a reward response arrives; onEvent sends whatever value it holds at that moment.
     */
    String rewardPoints = "";
    private final Lazy<ToolTipViewModel> tooltipViewModel = LazyKt.lazy(new ToolTipViewModelFactory(this, null, null, null));

    /**
     * Called once from onCreate. Each observer ignores null values, and every non-null response
     * first dismisses the loading dialog that the matching request opened.
     */
    public final void observeViewModels() {
        getBillingViewModel().getPaymentResponse().observe(this, paymentResponse -> {
            if (paymentResponse != null) {
                DialogUtils.dismissLoadingDialog();
                // getAll().get(0) expects at least one stored user, and an empty user table throws
                // IndexOutOfBoundsException here. The same lookup is repeated in the click
                // handlers and in onEvent.
                String customerId = VianetCustomerDatabase.provider.getInstance(this).getUserDao().getAll().get(0).getCustomerId();
                // Takes the gateway details from the payment response and adds the billing id
                // stored in onCreate; the fixed label and the empty strings fill the remaining
                // arguments.
                PaymentFragment paymentFragment = PaymentFragment.Companion.newInstance(
                        customerId,
                        paymentResponse.getResponse().getMerchantid(),
                        paymentResponse.getResponse().getSecret(),
                        paymentResponse.getResponse().getPaymentId(),
                        paymentResponse.getResponse().getUrl(),
                        paymentResponse.getResponse().getCallbackUrl(),
                        paymentResponse.getResponse().getProductPrice(),
                        "Bill Payment",
                        "",
                        billingInfoId,
                        "",
                        paymentResponse.getResponse().getEnvironment()
                );
                FragmentManager fragmentManager = getSupportFragmentManager();
                paymentFragment.showPaymentDialog(fragmentManager);
            }
        });


        getTooltipViewModel().getToolTipLiveData().observe(this, response -> {
            if (response != null) {
                // The tooltip is bound only while the sheet opened by the tooltip icon is still
                // showing, so a response that arrives after the sheet closes is dropped.
                if (getBottomSheetDialog() != null && getBottomSheetDialog().isShowing()) {
                    HtmlUtils.bindToolTip(response, getBottomSheetDialog(), "RewardPoints");
                }
            }
        });

        // Replaces the four amounts first shown from the intent with the first entry of the
        // confirmation response; an empty list throws here.
        getBillingViewModel().getRewardConfirmResponse().observe(this, response -> {
            if (response != null) {
                DialogUtils.dismissLoadingDialog();
                ((TextView) findCachedView(ResourceIds.textVatExcludedAmount)).setText(response.getResponse().get(0).getVatExcludedAmount());
                ((TextView) findCachedView(ResourceIds.textVatAmount)).setText(response.getResponse().get(0).getVatAmount());
                ((TextView) findCachedView(ResourceIds.textDiscount)).setText(response.getResponse().get(0).getDiscount());
                ((TextView) findCachedView(ResourceIds.textAdvanceAdj)).setText(response.getResponse().get(0).getAdvanceAdj());
            }
        });

        getBillingViewModel().getRewardResponse().observe(this, response -> {
            if (response != null) {
                DialogUtils.dismissLoadingDialog();
                // Kept as text so onEvent can send it in the confirmation request. The user's
                // answer to the alert comes back as a DialogYesClicked event.
                rewardPoints = String.valueOf(response.getResponse().getPoints());
                DialogUtils.showAlertDialog(
                        this,
                        "Use Reward",
                        "Do you want to use " + response.getResponse().getPoints() + " reward points for discount?",
                        ""
                );
            }
        });

        getBillingViewModel().getEmailBillResponse().observe(this, response -> {
            if (response != null) {
                DialogUtils.dismissLoadingDialog();
                KeyboardUtils.showMessage(findViewById(android.R.id.content), response.getMessage().get(0));
            }
        });

        getBillingViewModel().getErrorEvent().observe(this, response -> {
            if (response != null) {
                DialogUtils.dismissLoadingDialog();
                // A 401 status clears the stored data and opens the main screen with the first
                // error message; any other status only shows that message.
                if (response.getStatusCode() == 401) {
                    // Session expired: clear the stored data and go back to the main screen
                    Lazy<CommonDatabaseViewModel> commonDatabaseViewModel = LazyKt.lazy(() -> {
                        Koin koin = ComponentCallbackExtKt.getKoin(this);
                        return (CommonDatabaseViewModel) ViewModelScopeResolutionKt.getViewModel(koin.getRootScope(), new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), this,
                                (Qualifier) null, null, (Function0) null));
                    });
                    commonDatabaseViewModel.getValue().clearData();
                    startActivity(MainScreenActivity.launcher.newIntent(this, true, response.getMessage().get(0)));
                } else {
                    KeyboardUtils.showMessage(findViewById(android.R.id.content), response.getMessage().get(0));
                }

            }
        });
    }


    @Override
    public void onPaymentSelected(String gatewaySelected) {
        // Called by PaymentOptionAdapter when the user picks a gateway.
        selectedGateway = gatewaySelected;
    }


    /**
     * Null until the tooltip icon is first tapped.
     */
    public BottomSheetDialog getBottomSheetDialog() {
        return bottomSheetDialog;
    }

    public void setBottomSheetDialog(BottomSheetDialog dialog2) {
        this.bottomSheetDialog = dialog2;
    }

    public ToolTipViewModel getTooltipViewModel() {
        return tooltipViewModel.getValue();
    }


    public BillingViewModel getBillingViewModel() {
        return billingViewModel.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_payment_bill;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        observeViewModels();
        // A missing "packageItem" extra throws NullPointerException, so the activity has to be
        // started with an intent from Companion.createIntent.
        BillingResponse.Response packageData = Objects.requireNonNull(getIntent().getParcelableExtra("packageItem"));

        ((TextView) findCachedView(ResourceIds.textToolbarTitle)).setText("Pending Bill Details");
        findCachedView(ResourceIds.imageBack).setOnClickListener(view -> onBackClicked(view));

        // Paired with the unregister in onDestroy, so onEvent receives events only while this
        // activity exists.
        EventBus.getDefault().register(this);
        paymentId = packageData.getPaymentId().toString();

        ((TextView) findCachedView(ResourceIds.textServiceDetails)).setText(packageData.getServiceDetails());
        ((TextView) findCachedView(ResourceIds.textServiceType)).setText(packageData.getServiceType());
        ((TextView) findCachedView(ResourceIds.textVatExcludedAmount)).setText(packageData.getVatExcludedAmount());
        ((TextView) findCachedView(ResourceIds.textVatAmount)).setText(packageData.getVatAmount());
        ((TextView) findCachedView(ResourceIds.textDiscount)).setText(packageData.getDiscount());
        ((TextView) findCachedView(ResourceIds.textAdvanceAdj)).setText(packageData.getAdvanceAdj());
        ((TextView) findCachedView(ResourceIds.textRewardPoints)).setText("Reward points: " + packageData.getRewardPoints());

        // Any count below 1, for example 0 points, disables the reward button and greys it out.
        if (packageData.getRewardPoints() < 1) {
            findCachedView(ResourceIds.buttonRewardDiscount).setEnabled(false);
            findCachedView(ResourceIds.buttonRewardDiscount).setBackground(ContextCompat.getDrawable(
                    this, R.drawable.grey_disabled
            ));
        }

        findCachedView(ResourceIds.imageTooltip).setOnClickListener(v -> {
            // The dialog is stored so that the tooltip observer can fill it once the tooltip text
            // arrives.
            setBottomSheetDialog(HtmlUtils.showToolTipDialog(getTooltipViewModel(), this));
        });

        billingInfoId = String.valueOf(packageData.getBillingInfoId());


        findCachedView(ResourceIds.buttonPay).setOnClickListener(view -> {
            DialogUtils.showLoading(this);
            String userId = VianetCustomerDatabase.provider.getInstance(this).getUserDao().getAll().get(0).getUserId();
            String customerId = VianetCustomerDatabase.provider.getInstance(this).getUserDao().getAll().get(0).getCustomerId();
            // selectedGateway is read at click time, so the last gateway picked in the list is the
            // one that is paid with.
            getBillingViewModel().payPendingBill(new PayPendingBillRequest(userId, customerId, selectedGateway, paymentId));
        });


        findCachedView(ResourceIds.buttonRewardDiscount).setOnClickListener(view -> {
            DialogUtils.showLoading(this);
            String userId = VianetCustomerDatabase.provider.getInstance(this).getUserDao().getAll().get(0).getUserId();
            String customerId = VianetCustomerDatabase.provider.getInstance(this).getUserDao().getAll().get(0).getCustomerId();
            ArrayList<LoginDataResponse.User.Service> services = VianetCustomerDatabase.provider.getInstance(this).getUserDao().getAll().get(0).getServices();
            // Stays null when the services list is missing or empty or its first entry is null.
            // String.valueOf then sends the text "null".
            Integer serviceId = null;
            if (services != null && !services.isEmpty()) {
                LoginDataResponse.User.Service service = services.get(0);
                if (service != null) {
                    serviceId = service.getId();
                }
            }
            // Uses the bill's payment id directly, which is the same value that onCreate stored in
            // paymentId.
            getBillingViewModel().useRewardDiscount(new RewardPointDiscountRequest(userId, customerId, String.valueOf(serviceId), packageData.getPaymentId().toString()));

        });


        PaymentOptionAdapter paymentAdapter = new PaymentOptionAdapter(this);
        // A bill with no gateway or no online payment list throws NullPointerException here,
        // before the list is built.
        BillingResponse.PaymentGateway gateway = Objects.requireNonNull(packageData.getGateway());
        paymentAdapter.setItems(Objects.requireNonNull(gateway.getOption().getOnline_Payment()));


        // Both lookups return the same RecyclerView; nested scrolling is set on it before the
        // shared setup helper runs.
        RecyclerView invoiceRecyclerView = findViewById(ResourceIds.recyclerPaymentOptions);
        invoiceRecyclerView.setNestedScrollingEnabled(true);
        RecyclerView recyclerView = findViewById(ResourceIds.recyclerPaymentOptions);
        RecyclerViewKt.setupRecyclerView$default(recyclerView, recyclerView.getContext(), false, 3, 0, 0, 1, 8, null);
        recyclerView.setAdapter(paymentAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so that the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * MAIN delivers the event on the UI thread, which the loading dialog needs. A "no" answer
     * sends nothing and leaves rewardPoints as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DialogYesClicked dialogYesClicked) {
        if (dialogYesClicked.getYesClicked()) {
            DialogUtils.showLoading(this);
            String customerId = VianetCustomerDatabase.provider.getInstance(this).getUserDao().getAll().get(0).getCustomerId();
            ArrayList<LoginDataResponse.User.Service> services = VianetCustomerDatabase.provider.getInstance(this).getUserDao().getAll().get(0).getServices();
            Integer serviceId = null;
            if (services != null && !services.isEmpty()) {
                LoginDataResponse.User.Service service = services.get(0);
                if (service != null) {
                    serviceId = service.getId();
                }
            }
            // Sends the point count stored by the reward observer; if no reward response has
            // arrived yet, it sends the empty string.
            getBillingViewModel().useRewardDiscountConfirmation(new RewardDiscConfirmationRequest(rewardPoints, customerId, String.valueOf(serviceId), paymentId));

        }
    }


    public static final class Companion {
        /**
         * The "packageItem" key must match the one that onCreate reads.
         */
        public final Intent createIntent(Context context, BillingResponse.Response payment_item) {
            Intent intent = new Intent(context, PaymentBillActivity.class);
            intent.putExtra("packageItem", payment_item);
            return intent;
        }

        public Companion() {
        }
    }

    @Nullable
    public View findCachedView(@IdRes int id) {
        // Lookups are cached by id after the first hit. A miss is not cached, so a later call
        // tries findViewById again.
        Object cachedView = viewCache.get(id);
        if (cachedView == null) {
            View v = findViewById(id);
            if (v != null) {
                viewCache.put(id, v);
                cachedView = v;
            } else {
                cachedView = null;
            }
        }

        // Returns null for an id that is not in the layout. The callers cast the result and use it
        // without checking, so a missing id throws NullPointerException.
        return (View) cachedView;
    }

    /**
     * Instance field initializers run when the activity is constructed, so the map exists before
     * onCreate first calls findCachedView.
     */
    private Map<Integer, View> viewCache = new LinkedHashMap<>();

    private void onBackClicked(View view) {
        // The toolbar back icon behaves the same as the system back action.
        onBackPressed();
    }
}
