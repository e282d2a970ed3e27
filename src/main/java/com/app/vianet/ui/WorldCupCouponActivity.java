/*
 * Runs the World Cup coupon screen. onCreate attaches LiveData observers, then fetches the user;
 * the user's customer, user and first-service ids drive a coupon request whose response redraws
 * the screen. The response's profile count fills a bottom-sheet chooser whose submit commits qty
 * and shows subtotal, VAT and total. The buy button sends customerId, gateway and qty as a payment
 * request, and the payment-details response opens a payment dialog. Tooltip responses feed a
 * two-entry sheet. On a 401 error the stored data is cleared and the main screen opens; other
 * errors show a message. Views are found through a per-id cache.
 */
package com.app.vianet.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.vianet.MainActivity;
import com.app.vianet.R;
import com.app.vianet.data.request.CustomerIdRequest;
import com.app.vianet.data.request.WorldCupPaymentRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.PackageRenewResponse;
import com.app.vianet.data.response.ToolTipResponse;
import com.app.vianet.data.response.WorldCupCouponResponse;
import com.app.vianet.data.response.WorldCupPaymentDetailsResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.payment.WorldCupPaymentDialog;

import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.WorldCupCouponViewModel;
import app.viewmodel.CommonDatabaseViewModel;

import app.resources3.ResourceIds;

import app.ui.DialogUtils;
import app.ui.HtmlUtils;
import app.ui.HtmlImageGetter;

import images.ImageLoader;

import app.ui2.BaseActivity;
import app.ui2.RecyclerViewKt;

import adapters.PaymentOptionAdapter;
import adapters.CouponListAdapter;
import adapters.SelectableChannelAdapter;

/**
 * Hosts the World Cup Coupon landing screen and coordinates coupon data, payment selection,
 * profile chooser, and promotional banners.
 */
public final class WorldCupCouponActivity extends BaseActivity implements
        SelectableChannelAdapter.OnItemSelectListener,
        PaymentOptionAdapter.PaymentSelectionListener,
        CouponListAdapter.CouponActionListener {

    /**
     * Exposes createIntent for starting this activity.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * customerId, userId and iptvId stay empty until the user observer fills them; the refresh
     * listener reuses them for later coupon requests.
     */
    public String customerId = "";
    public String userId = "";
    public String iptvId = "";
    /**
     * qty is the committed profile count used by the buy request and the payment dialog.
     * pendingQty holds the choice made inside the profile sheet until its submit button copies it
     * into qty. Both start at 1.
     */
    public int qty = 1;
    private int pendingQty = 1;
    /**
     * Set from each coupon response that has profiles or coupons; it stays 0 before that, so
     * totals computed earlier read Rs.0.
     */
    public int baseRate;
    /**
     * Sent with the buy request; replaced whenever the payment adapter reports a selection through
     * onPaymentSelected.
     */
    public String gateway = "esewa";
    /**
     * True only while the coupon-creation view was opened by the create button; onBackPressed
     * checks it to decide between restoring the coupon list and leaving.
     */
    public boolean isFirstRate;
    /**
     * Replaced by the tooltip observer; showTooltipOptions reads entries 0 and 1, so it needs at
     * least two.
     */
    public ArrayList<ToolTipResponse.Response> tooltipResponse = new ArrayList<>();

    /**
     * Resolved on the first getCouponViewModel call, which happens in observeViewModel during
     * onCreate.
     */
    public final Lazy couponViewModel = LazyKt.lazy(new CouponViewModelInitializer(this, null, null, null));
    /**
     * Profile labels "1" to n, rebuilt from each coupon response and shown in the profile bottom
     * sheet.
     */
    public ArrayList<String> list = new ArrayList<>();
    /**
     * Created lazily in the same way as couponViewModel; getUserViewModel casts its value to
     * CommonDatabaseViewModel.
     */
    public final Lazy userViewModel = LazyKt.lazy(new UserViewModelInitializer(this, null, null, null));
    /**
     * Assigned in showProfileBottomSheet; reading it through the getter before the sheet has
     * opened once throws.
     */
    public SelectableChannelAdapter selectProfileRecyclerViewAdapter;
    /**
     * Backs _$_findCachedViewById and is never cleared, so each found view is kept for the
     * activity's lifetime.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_world_cup_cupon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls run in a chain: fetchUser feeds the user observer, which requests coupon data,
        // which the coupon observer from observeViewModel renders.
        observeViewModel();
        observeUser();
        getUserViewModel().fetchUser();

        // Listeners read customerId, gateway and qty when clicked, not when attached, so they see
        // the values set later by the observers.
        setupListeners();
    }

    /**
     * The first call forces the lazy, which runs CouponViewModelInitializer to resolve the view
     * model.
     */
    public final WorldCupCouponViewModel getCouponViewModel() {
        return (WorldCupCouponViewModel) this.couponViewModel.getValue();
    }

    public final CommonDatabaseViewModel getUserViewModel() {
        return (CommonDatabaseViewModel) this.userViewModel.getValue();
    }

    public final void observeUser() {
        // A null user is ignored. For a user, the loading dialog shown here is hidden by the
        // coupon, payment, tooltip or non-401 error observer.
        getUserViewModel().getUserLiveData().observe(this, (LoginDataResponse.User user) -> {
            if (user != null) {
                DialogUtils.showLoading(this);

                this.customerId = user.getCustomerId();
                this.userId = user.getUserId();
                ArrayList<LoginDataResponse.User.Service> services = user.getServices();
                LoginDataResponse.User.Service service;
                Integer serviceId;
                // Only the first service is used. An empty list is treated like a missing one.
                if (services != null && !services.isEmpty() && (service = services.get(0)) != null) {
                    serviceId = service.getId();
                } else {
                    serviceId = null;
                }
                // String.valueOf receives an Integer object, so a missing service gives the text
                // "null" rather than throwing; a first service with id 42 gives "42".
                this.iptvId = String.valueOf(serviceId);
                // The result arrives through getCouponData, observed in observeViewModel.
                getCouponViewModel()
                        .getWorldCupCouponData(
                                new CustomerIdRequest(this.customerId, this.userId, this.iptvId));
            }
        });
    }

    /**
     * Registers four observers on the coupon view model: coupon data, payment details, tooltip
     * data and errors. Each ignores null values.
     */
    public final void observeViewModel() {
        getCouponViewModel()
                .getCouponData()
                .observe(this, (WorldCupCouponResponse it) -> {
                    if (it != null) {
                        // Hides the loading dialog and shows the main content that the coupon
                        // response then fills.
                        DialogUtils.hideLoading();
                        ((NestedScrollView) _$_findCachedViewById(ResourceIds.cl_main_content_layout)).setVisibility(View.VISIBLE);

                        ImageView imageView = (ImageView) _$_findCachedViewById(
                                ResourceIds.img_banner_worldcup);
                        // Reads the first banner, so the response's banner list must hold at least
                        // one entry or get(0) throws.
                        ImageLoader.loadImage(imageView,
                                ((WorldCupCouponResponse.Banner) it.getResponse().getBanner()
                                        .get(0))
                                        .getImage(),
                                0, 0, 6, null);
                        ((ImageView) _$_findCachedViewById(ResourceIds.img_banner_worldcup))
                                .setOnClickListener(v -> {

                                    // The listener keeps this response, so a tap opens
                                    // WebViewActivity with the "loadUrl" extra set to its first
                                    // banner's link.
                                    Intent webViewIntent = new Intent(this,
                                            WebViewActivity.class);
                                    webViewIntent.putExtra("loadUrl",
                                            ((WorldCupCouponResponse.Banner) it.getResponse().getBanner()
                                                    .get(0)).getLink());
                                    startActivity(webViewIntent);

                                });

                        // Existing coupons show the selection area, FAQ link and coupon list.
                        // Otherwise the create area is shown and the selection area and FAQ are
                        // hidden.
                        if (!it.getResponse().getCouponList().isEmpty()) {
                            ((ConstraintLayout) _$_findCachedViewById(ResourceIds.cl_coupon_create))
                                    .setVisibility(View.GONE);
                            ((ConstraintLayout) _$_findCachedViewById(ResourceIds.cl_coupon_selection))
                                    .setVisibility(View.VISIBLE);
                            ((TextView) _$_findCachedViewById(ResourceIds.tv_faq_world_cup))
                                    .setVisibility(View.VISIBLE);
                            ((RecyclerView) _$_findCachedViewById(ResourceIds.rv_added_coupon))
                                    .setVisibility(View.VISIBLE);
                            // The activity is the adapter's CouponActionListener, so its activate
                            // action calls onCouponActivate.
                            CouponListAdapter adapter = new CouponListAdapter(this);
                            adapter.setItems(it.getResponse().getCouponList());
                            ((RecyclerView) _$_findCachedViewById(ResourceIds.rv_added_coupon))
                                    .setNestedScrollingEnabled(true);
                            RecyclerView rv_added_coupon = (RecyclerView) _$_findCachedViewById(
                                    ResourceIds.rv_added_coupon);
                            Context context = rv_added_coupon.getContext();
                            RecyclerViewKt.setupRecyclerView$default(rv_added_coupon, context, false, 0, 0, 0,
                                    1, 8, null);
                            rv_added_coupon.setAdapter(adapter);
                        } else {
                            ((ConstraintLayout) _$_findCachedViewById(ResourceIds.cl_coupon_create))
                                    .setVisibility(View.VISIBLE);
                            ((ConstraintLayout) _$_findCachedViewById(ResourceIds.cl_coupon_selection))
                                    .setVisibility(View.GONE);
                            ((TextView) _$_findCachedViewById(ResourceIds.tv_faq_world_cup))
                                    .setVisibility(View.GONE);
                        }
                        // With no profiles and no coupons, only the channel-not-found area stays
                        // visible. The early return also leaves baseRate and the payment options
                        // from any earlier response unchanged.
                        if (it.getResponse().getProfiles() == 0 && it.getResponse().getCouponList()
                                .isEmpty()) {
                            ((ConstraintLayout) _$_findCachedViewById(ResourceIds.cl_coupon_create))
                                    .setVisibility(View.GONE);
                            ((ConstraintLayout) _$_findCachedViewById(ResourceIds.cl_coupon_selection))
                                    .setVisibility(View.GONE);
                            ((TextView) _$_findCachedViewById(ResourceIds.tv_faq_world_cup))
                                    .setVisibility(View.GONE);
                            ((ConstraintLayout) _$_findCachedViewById(ResourceIds.channelNotFound))
                                    .setVisibility(View.VISIBLE);
                            return;
                        } else {
                            // Builds one label per profile: a profile count of 3 gives ["1", "2",
                            // "3"].
                            this.list = new ArrayList<>();
                            int profiles = it.getResponse().getProfiles();
                            for (int i = 0; i < profiles; i++) {
                                this.list.add(String.valueOf(i + 1));
                            }
                            // With coupons but zero profiles, channel-not-found is shown as well,
                            // yet the code continues to set baseRate and the payment options.
                            if (it.getResponse().getProfiles() == 0) {
                                ((TextView) _$_findCachedViewById(
                                        ResourceIds.mobileServicesTextView))
                                        .setVisibility(View.GONE);
                                ((ConstraintLayout) _$_findCachedViewById(
                                        ResourceIds.cl_coupon_selection))
                                        .setVisibility(View.GONE);
                                ((ConstraintLayout) _$_findCachedViewById(
                                        ResourceIds.channelNotFound))
                                        .setVisibility(View.VISIBLE);
                            }
                        }
                        // Used by the profile sheet's submit button to compute the amounts.
                        this.baseRate = it.getResponse().getBaseRate();
                        // The activity is the PaymentSelectionListener, so a chosen option reaches
                        // onPaymentSelected and replaces gateway.
                        PaymentOptionAdapter paymentAdapter = new PaymentOptionAdapter(this);
                        WorldCupCouponResponse.Gateway gateway2 = it.getResponse()
                                .getGateway();
                        // Intrinsics.checkNotNull throws NullPointerException when the response
                        // has no gateway or no online payment list.
                        Intrinsics.checkNotNull(gateway2);
                        List<PackageRenewResponse.OnlinePayment> list = gateway2
                                .getOnlinePayment();
                        Intrinsics.checkNotNull(list);
                        paymentAdapter.setItems(list);
                        ((RecyclerView) _$_findCachedViewById(ResourceIds.payment_recyclerview))
                                .setNestedScrollingEnabled(true);
                        RecyclerView payment_recyclerview = (RecyclerView) _$_findCachedViewById(
                                ResourceIds.payment_recyclerview);
                        Context context2 = payment_recyclerview.getContext();
                        RecyclerViewKt.setupRecyclerView$default(payment_recyclerview, context2, false, 3, 0, 0,
                                1, 8, null);
                        payment_recyclerview.setAdapter(paymentAdapter);
                    }
                });
        getCouponViewModel()
                .getPaymentDetailsData()
                .observe(this, (WorldCupPaymentDetailsResponse it) -> {
                    // Fills the payment dialog from the response's gateway fields and product
                    // name, with the committed qty turned into text.
                    if (it != null) {
                        DialogUtils.hideLoading();

                        WorldCupPaymentDialog payment = WorldCupPaymentDialog.args.newInstance(
                                this.customerId,
                                it.getResponse().getGateway().getMerchantid(),
                                it.getResponse().getGateway().getSecret(),
                                it.getResponse().getGateway().getPaymentId(),
                                it.getResponse().getGateway().getUrl(),
                                it.getResponse().getGateway().getCallbackUrl(),
                                it.getResponse().getGateway().getProductPrice(),
                                it.getResponse().getProductname(),
                                String.valueOf(this.qty),
                                it.getResponse().getGateway().getEventId(),
                                "",
                                it.getResponse().getGateway().getEnvironment());
                        // The dialog is shown through the support fragment manager.
                        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
                        payment.showDialog(supportFragmentManager);
                    }
                });
        getCouponViewModel()
                .getToolTipData()
                .observe(this, (ToolTipResponse toolTipResponse) -> {
                    // Stores the entries before showTooltipOptions, which reads them from the
                    // field.
                    if (toolTipResponse != null) {
                        DialogUtils.hideLoading();
                        this.tooltipResponse = toolTipResponse.getResponse();
                        showTooltipOptions();
                    }
                });
        getCouponViewModel()
                .getErrorData()
                .observe(this, (ErrorDataResponse errorDataResponse) -> {
                    if (errorDataResponse != null) {
                        // A 401 resolves CommonDatabaseViewModel from the Koin root scope for this
                        // activity, forces it at once with unwrapUserViewModel, and clears its
                        // data. It then starts MainScreenActivity with the first error message.
                        if (errorDataResponse.getStatusCode() == 401) {
                            unwrapUserViewModel(LazyKt.lazy(
                                            new Function0<CommonDatabaseViewModel>() {
                                                @Override
                                                public CommonDatabaseViewModel invoke() {
                                                    LifecycleOwner owner = WorldCupCouponActivity.this;
                                                    Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
                                                    return (CommonDatabaseViewModel) ViewModelScopeResolutionKt.getViewModel(
                                                            koin.getRootScope(),
                                                            new ViewModelParameters<>(
                                                                    Reflection.getOrCreateKotlinClass(
                                                                            CommonDatabaseViewModel.class),
                                                                    owner,
                                                                    null,
                                                                    null,
                                                                    null
                                                            )
                                                    );
                                                }
                                            }))
                                    .clearData();
                            startActivity(MainScreenActivity.launcher.newIntent(this, true,
                                    (String) errorDataResponse.getMessage().get(0)));
                        } else {
                            // Any other status shows the first message, so getMessage must hold at
                            // least one entry.
                            DialogUtils.showMessage(this, (String) errorDataResponse.getMessage().get(0));
                            DialogUtils.hideLoading();
                        }
                    }
                });
    }

    /**
     * Forces the lazy and returns its value, so the view model is resolved at the moment of the
     * call.
     */
    public static final CommonDatabaseViewModel unwrapUserViewModel(Lazy<CommonDatabaseViewModel> lazy) {
        return lazy.getValue();
    }

    public final void setupListeners() {
        ((MaterialCardView) _$_findCachedViewById(ResourceIds.card_select_profile_worldcup))
                .setOnClickListener(v -> {
                    // Opens the profile chooser; its submit is what reveals the buy button and
                    // payment options.
                    showProfileBottomSheet();
                });
        ((ImageView) _$_findCachedViewById(ResourceIds.img_back_worldcup)).setOnClickListener(v -> {
            // Goes through onBackPressed so that the creation-view handling there also applies to
            // the on-screen back arrow.
            onBackPressed();
        });
        ((Button) _$_findCachedViewById(ResourceIds.buy_button)).setOnClickListener(v -> {
            // Sends the current customerId, gateway and committed qty; the reply arrives through
            // getPaymentDetailsData and opens the payment dialog.
            DialogUtils.showLoading(this);
            getCouponViewModel().requestPayment(
                    new WorldCupPaymentRequest(this.customerId, this.gateway, this.qty));
        });
        ((TextView) _$_findCachedViewById(ResourceIds.tv_faq_world_cup)).setOnClickListener(v -> {
            DialogUtils.showLoading(this);
            // The reply reaches the tooltip observer, which opens showTooltipOptions.
            getCouponViewModel().fetchToolTip();
        });
        ((MaterialButton) _$_findCachedViewById(ResourceIds.btn_subscribe_package_worldcup))
                .setOnClickListener(v -> {
                    // Opens IPTVPackageActivity through its companion's createIntent.
                    startActivity(IPTVPackageActivity.Companion.createIntent(this));
                });
        ((MaterialButton) _$_findCachedViewById(ResourceIds.btn_create_coupon_world_cup))
                .setOnClickListener(v -> {
                    // Sets the flag that onBackPressed checks, then swaps the coupon list for the
                    // creation area.
                    this.isFirstRate = true;
                    ((ConstraintLayout) _$_findCachedViewById(ResourceIds.cl_coupon_create))
                            .setVisibility(View.VISIBLE);
                    ((ConstraintLayout) _$_findCachedViewById(ResourceIds.cl_coupon_selection))
                            .setVisibility(View.GONE);
                    ((TextView) _$_findCachedViewById(ResourceIds.tv_faq_world_cup))
                            .setVisibility(View.GONE);
                    ((RecyclerView) _$_findCachedViewById(ResourceIds.rv_added_coupon))
                            .setVisibility(View.GONE);
                });
        ((SwipeRefreshLayout) _$_findCachedViewById(ResourceIds.rl_swipe_refresh_layout))
                .setOnRefreshListener(() -> {
                    ((SwipeRefreshLayout) _$_findCachedViewById(
                            ResourceIds.rl_swipe_refresh_layout))
                            .setRefreshing(false);
                    // The swipe indicator is stopped at once and the loading dialog is shown
                    // instead while the same ids are requested again.
                    DialogUtils.showLoading(this);
                    getCouponViewModel()
                            .getWorldCupCouponData(
                                    new CustomerIdRequest(this.customerId, this.userId,
                                            this.iptvId));
                });
    }

    @Override
    public void onCouponActivate() {
        // Same path as the FAQ link: fetch tooltips, then show the tooltip options sheet.
        DialogUtils.showLoading(this);
        getCouponViewModel().fetchToolTip();
    }

    @Override
    public void onItemSelected(int position, String selectedItem) {
        // Positions are zero-based, so the third row (position 2) sets pendingQty to 3. qty only
        // changes when the sheet's submit button is pressed.
        this.pendingQty = position + 1;
        getSelectProfileRecyclerViewAdapter().setSelectedPosition(position);
    }

    @Override
    public void onPaymentSelected(String gatewaySelected) {
        // Takes effect at the next buy click.
        this.gateway = gatewaySelected;
    }

    /**
     * Builds a new dialog and adapter on each open. The adapter preselects row qty - 1, and
     * pendingQty is reset to qty, so closing the sheet without submitting leaves qty unchanged.
     */
    public final void showProfileBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_profile);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(
                R.id.recycler_profile);
        Button submitButton = (Button) bottomSheetDialog.findViewById(R.id.submit_button);
        // The activity is the adapter's OnItemSelectListener, so taps reach onItemSelected.
        setProfileAdapter(new SelectableChannelAdapter(this, "", this.qty - 1));
        this.pendingQty = this.qty;
        // Uses the labels from the latest coupon response; before any coupon data arrives the list
        // is empty.
        getSelectProfileRecyclerViewAdapter().setItems(this.list);
        // Throws NullPointerException if the sheet's layout has no recycler_profile view;
        // submitButton is checked the same way below.
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setNestedScrollingEnabled(true);
        Context context = recyclerView.getContext();
        RecyclerViewKt.setupRecyclerView$default(recyclerView, context, false, 0, 0, 0, 1, 8, null);
        recyclerView.setAdapter(getSelectProfileRecyclerViewAdapter());
        Intrinsics.checkNotNull(submitButton);
        submitButton.setOnClickListener(v -> {
            // Commits the choice and computes the amounts in integer math. With qty 2 and baseRate
            // 500, the subtotal is 1000, VAT is 1000 * 13 / 100 = 130 and the total is 1130; with
            // qty 1 and baseRate 499, VAT truncates from 64.87 to 64.
            this.qty = this.pendingQty;

            ((TextView) _$_findCachedViewById(ResourceIds.tv_subscription_qty_heading))
                    .setText("Qty " + this.qty);

            ((TextView) _$_findCachedViewById(ResourceIds.tv_profile_count))
                    .setText("Profile " + this.qty + "");
            ((TextView) _$_findCachedViewById(ResourceIds.tv_sub_amount))
                    .setText("Rs." + (this.qty * this.baseRate));
            // 13% VAT on the subtotal
            int vat = ((this.qty * this.baseRate) * 13) / 100;
            ((TextView) _$_findCachedViewById(ResourceIds.tv_vat_amount))
                    .setText("Rs. " + vat + "");
            ((TextView) _$_findCachedViewById(ResourceIds.tv_total_amount))
                    .setText("Rs. " + ((this.baseRate * this.qty) + vat) + "");
            ((MaterialCardView) _$_findCachedViewById(ResourceIds.profile_selectoin_main_world_cup))
                    .setVisibility(View.VISIBLE);
            ((Button) _$_findCachedViewById(ResourceIds.buy_button)).setVisibility(View.VISIBLE);
            ((MaterialCardView) _$_findCachedViewById(ResourceIds.payment_option_mainview))
                    .setVisibility(View.VISIBLE);
            // Closes the sheet after the totals, buy button and payment area have been updated.
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    /**
     * Throws UninitializedPropertyAccessException until showProfileBottomSheet has set the
     * adapter. The trailing return is never reached, because the throw leaves first.
     */
    public final SelectableChannelAdapter getSelectProfileRecyclerViewAdapter() {
        SelectableChannelAdapter selectableChannelAdapter = this.selectProfileRecyclerViewAdapter;
        if (selectableChannelAdapter != null) {
            return selectableChannelAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectProfileRecyclerViewAdapter");
        return null;
    }

    public final void setProfileAdapter(SelectableChannelAdapter adapter) {
        this.selectProfileRecyclerViewAdapter = adapter;
    }

    /**
     * Needs at least two tooltip entries. Each title is put inside a red font tag in a fixed
     * question, and a tap on either line opens the detail dialog for that entry.
     */
    public final void showTooltipOptions() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_tooltip_event);
        View findViewById = bottomSheetDialog.findViewById(R.id.tv_version_one);
        Intrinsics.checkNotNull(findViewById);
        TextView textView = (TextView) findViewById;
        View findViewById2 = bottomSheetDialog.findViewById(R.id.tv_version_two);
        Intrinsics.checkNotNull(findViewById2);
        TextView textView2 = (TextView) findViewById2;
        String versionOne = "How to activate StreamBox Coupon on your STB <font color=red>"
                + this.tooltipResponse.get(0).getTitle() + " ?<font>";
        String versionTwo = "How to activate StreamBox Coupon on your STB <font color=red>"
                + this.tooltipResponse.get(1).getTitle() + " ?<font>";
        textView.setText(HtmlUtils.fromHtml(versionOne));
        textView2.setText(HtmlUtils.fromHtml(versionTwo));
        textView.setOnClickListener(v -> {
            showTooltipBottomSheet(this.tooltipResponse.get(0));
        });
        textView2.setOnClickListener(v -> {
            showTooltipBottomSheet(this.tooltipResponse.get(1));
        });
        bottomSheetDialog.show();
    }

    /**
     * Without the flag, the else branch starts MainActivity with 0 in place of the default back
     * action; this activity is not finished here.
     */
    @Override
    public void onBackPressed() {
        // Leaves the coupon-creation view and returns to the coupon list
        if (this.isFirstRate) {
            // Clears the flag and undoes the create button: it hides the profile, payment and buy
            // views and resets the profile label to "Please Select".
            this.isFirstRate = false;
            ((ConstraintLayout) _$_findCachedViewById(ResourceIds.cl_coupon_create)).setVisibility(View.GONE);
            ((ConstraintLayout) _$_findCachedViewById(ResourceIds.cl_coupon_selection)).setVisibility(View.VISIBLE);
            ((MaterialCardView) _$_findCachedViewById(ResourceIds.profile_selectoin_main_world_cup))
                    .setVisibility(View.GONE);
            ((MaterialCardView) _$_findCachedViewById(ResourceIds.payment_option_mainview))
                    .setVisibility(View.GONE);
            ((Button) _$_findCachedViewById(ResourceIds.buy_button)).setVisibility(View.GONE);
            ((TextView) _$_findCachedViewById(ResourceIds.tv_profile_count)).setText("Please Select");
            ((TextView) _$_findCachedViewById(ResourceIds.tv_faq_world_cup)).setVisibility(View.VISIBLE);
            ((RecyclerView) _$_findCachedViewById(ResourceIds.rv_added_coupon)).setVisibility(View.VISIBLE);
        } else {
            startActivity(MainActivity.Companion.createIntent(this, 0));
        }
    }

    public final void showTooltipBottomSheet(ToolTipResponse.Response responses) {
        // Value 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView or
        // the window rejects it.
        Dialog dialogToolTipWorldCup = new Dialog(this, R.style.AppTheme_NoActionBar);
        dialogToolTipWorldCup.requestWindowFeature(1);
        dialogToolTipWorldCup.setContentView(R.layout.dialog_tooltip_world_cup);
        View findViewById = dialogToolTipWorldCup.findViewById(R.id.tv_tool_tip_des_event);
        Intrinsics.checkNotNull(findViewById);
        TextView textView = (TextView) findViewById;
        View findViewById2 = dialogToolTipWorldCup.findViewById(
                R.id.img_cross_event_tooltip);
        Intrinsics.checkNotNull(findViewById2);
        ((ImageView) findViewById2).setOnClickListener(v -> {
            dialogToolTipWorldCup.dismiss();
        });
        Resources resources = getResources();
        HtmlImageGetter imageGetter = new HtmlImageGetter(resources, textView);
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY; images in the description are loaded through
        // HtmlImageGetter.
        Spanned spanned = HtmlCompat.fromHtml(responses.getDescription(), 0, imageGetter,
                (Html.TagHandler) null);
        // The cast relies on fromHtml returning a mutable Spannable. Image spans then get a no-op
        // URL span over them, so tapping an image does nothing while ordinary links stay live.
        replaceImageSpans((Spannable) spanned);
        textView.setText(spanned);
        // LinkMovementMethod is what makes the URL spans respond to taps at all.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        dialogToolTipWorldCup.show();
    }

    /**
     * Adds a UrlSpanWithSource over each ImageSpan's range with the same flags. The ImageSpan is
     * not removed, so the image still draws while taps reach the no-op span.
     */
    public final void replaceImageSpans(Spannable html) {
        ImageSpan[] spans = (ImageSpan[]) html.getSpans(0, html.length(),
                ImageSpan.class);
        for (ImageSpan span : spans) {
            int flags = html.getSpanFlags(span);
            int start = html.getSpanStart(span);
            int end = html.getSpanEnd(span);
            String source = span.getSource();
            html.setSpan(new UrlSpanWithSource(source), start, end, flags);
        }
    }

    /**
     * Caches only views that were found. A miss is not stored, so later calls try findViewById
     * again and return null while the id is absent from the layout; callers cast and use the
     * result directly.
     */
    public View _$_findCachedViewById(int id) {
        View view = this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                this.viewCache.put(Integer.valueOf(id), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the static Companion field is built through it
         * with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds an explicit Intent for this activity from the given context.
         */
        public final Intent createIntent(Context context) {
            return new Intent(context, WorldCupCouponActivity.class);
        }
    }
}
