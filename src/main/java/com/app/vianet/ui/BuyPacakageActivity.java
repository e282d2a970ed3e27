/*
 * Renews a customer's internet package: it reads a service position and an optional package id
 * from the launch intent, loads the stored user, takes that service and requests its package list,
 * then renders the chosen option's prices and takes a pay-now or pay-later order. View-model
 * observers drive each step: the package list feeds showPackageDetails, the confirm dialog comes
 * back as a DialogYesClicked event that requests payment details, and those details open the
 * payment dialog. The fields customerId, userId, selectedServiceId, position2, selectedPosition,
 * selectedGateway, discount and discountApplied are shared by the listeners and by every request
 * built from them. Events arrive only between onStart and onStop, while the bus registration is
 * live.
 */
package com.app.vianet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.vianet.MainActivity;
import com.app.vianet.R;
import com.app.vianet.data.request.DialogYesClicked;
import com.app.vianet.data.request.PackageListRequest;
import com.app.vianet.data.request.PayLaterRenewRequest;
import com.app.vianet.data.request.PaymentRenewRequest;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.PackageRenewResponse;
import com.app.vianet.db.VianetCustomerDatabase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import app.payment.PaymentFragment;

import app.resources3.ResourceIds;

import app.ui.AppLog;
import app.ui.DialogUtils;
import app.ui.HtmlUtils;

import app.ui2.BaseActivity;
import app.ui2.RecyclerViewKt;

import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.CalvoTecViewModel;
import app.viewmodel.ToolTipViewModel;

import adapters.PaymentOptionAdapter;
import adapters.SelectableChannelAdapter;
import adapters.SingleServiceAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity for renewing the internet package of a service and paying for it.
 */
public final class BuyPacakageActivity extends BaseActivity implements PaymentOptionAdapter.PaymentSelectionListener,
        SelectableChannelAdapter.OnItemSelectListener, SingleServiceAdapter.ServiceSelectListener {
    /**
     * Static launcher; its createIntent builds the Intent whose position and packageId extras
     * onCreate reads back.
     */
    public static final BuyPacakageLauncher Companion = new BuyPacakageLauncher(null);
    /**
     * Filled with the user's ids by the user observer and sent in every package, payment and
     * pay-later request; it stays empty until the first user arrives.
     */
    public String customerId = "";
    public String userId ="";
    /**
     * Id of the service whose packages are shown, kept as a string; it is set from the service at
     * position, then by the service dialog's switch button.
     */
    public String selectedServiceId ="";
    /**
     * Empty means pay now and "later" means pay later; only the payment radio group changes it,
     * and the proceed button branches on it.
     */
    public String paymentMode ="";
    /**
     * Index into the user's services list, taken from the intent extra in onCreate; observeUser
     * reads that index, so it must lie inside the list.
     */
    public int position=0;
    /**
     * Gateway name sent in PaymentRenewRequest; it stays at this default until onPaymentSelected
     * reports a pick.
     */
    public String selectedGateway = "esewa";
    /**
     * Set to true by the redeem button and never cleared here; it switches updatePriceDisplay to
     * the discounted fields and makes onEvent send discount instead of "0".
     */
    public boolean discountApplied;
    /**
     * Copied from the shown option's discount each time proceed takes the pay-now path, before the
     * confirm dialog opens.
     */
    public String discount ="";
    /**
     * Service id of a preselected option from the intent; 0 means none, and then the
     * server-selected option is shown.
     */
    public int packageId =0;
    // service id of the selected package option
    public int position2 = 0;
    /**
     * Index into the package option list for the option shown now; proceed, redeem and the
     * dropdown all read it, so it must stay within that list.
     */
    public int selectedPosition = 0;
    /**
     * Index highlighted when the service dialog opens; only onServiceSelected changes it, so it
     * starts at 0 whatever position is.
     */
    public int selectedServiceIndex;
    /**
     * Backs findViewCached, mapping a view id to the view found for it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Resolved on the first getPackageViewModel call through PackageViewModelProvider, then
     * reused.
     */
    public final Lazy<CalvoTecViewModel> packageViewModel =
            LazyKt.lazy(new PackageViewModelProvider(this, null, null, null));

    public final Lazy<CommonDatabaseViewModel> userViewModel =
            LazyKt.lazy(new UserViewModelProvider(this, null, null, null));

    public final Lazy<ToolTipViewModel> serviceViewModel =
            LazyKt.lazy(new ServiceViewModelProvider(this, null, null, null));

    /**
     * Holds createIntent so callers can build a launch Intent without an instance of the activity.
     */
    public static final class BuyPacakageLauncher {
        public BuyPacakageLauncher() {
        }

        /**
         * Marker overload that only delegates to the no-argument constructor.
         */
        public BuyPacakageLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * onCreate reads position and packageId back with a default of 0, so passing 0 for
         * packageId asks for the server-selected option.
         */
        public final Intent createIntent(Context context, int position, PackageRenewResponse.Response packageItem, int packageId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, BuyPacakageActivity.class);
            intent.putExtra("packageItem", packageItem);
            intent.putExtra("position", position);
            intent.putExtra("packageId", packageId);

            return intent;
        }

    }

    /**
     * Each getter forces its lazy on the first call, resolving the view model for this activity.
     */
    public final CalvoTecViewModel getPackageViewModel() {
        return this.packageViewModel.getValue();
    }
    public final CommonDatabaseViewModel getUserViewModel() {
        return this.userViewModel.getValue();
    }
    public final ToolTipViewModel getServiceViewModel() {
        return this.serviceViewModel.getValue();
    }



    public SelectableChannelAdapter selectChannelAdapter;

    /**
     * Set by showPackageDetails on each package list; onItemSelected reads it back, and the getter
     * throws if no list has arrived yet.
     */
    public PackageRenewResponse.Response packageResponse;
    public final PackageRenewResponse.Response getPackageResponse() {
        PackageRenewResponse.Response response = this.packageResponse;
        if (response == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packageResponse");
        }

        return response;
    }

    public final void setPackageResponse(PackageRenewResponse.Response value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.packageResponse = value;
    }

    /**
     * Replaced each time the package dropdown opens; onItemSelected needs it set, so that callback
     * only works after the dropdown has been shown.
     */
    public final SelectableChannelAdapter getSelectChannelAdapter() {
        SelectableChannelAdapter adapter = this.selectChannelAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectChannelAdapter");
        }

        return adapter;
    }

    public final void setSelectChannelAdapter(SelectableChannelAdapter value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.selectChannelAdapter = value;
    }

    /**
     * Created in showServiceDialog; onServiceSelected refreshes it, so that callback depends on
     * the dialog having been built.
     */
    public SingleServiceAdapter serviceListAdapter;
    public final SingleServiceAdapter getServiceListAdapter() {
        SingleServiceAdapter adapter = this.serviceListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serviceListRecyclerViewAdapter");
        }

        return adapter;
    }

    public final void setServiceListAdapter(SingleServiceAdapter value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.serviceListAdapter = value;
    }

    public LoginDataResponse.User.Service selectedService;
    /**
     * Set from the service at position when the user loads, or by a pick in the service dialog.
     */
    public final LoginDataResponse.User.Service getSelectedService() {
        LoginDataResponse.User.Service service = this.selectedService;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("servicesItem");
        }

        return service;
    }

    public final void setSelectedService(LoginDataResponse.User.Service value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.selectedService = value;
    }

    /**
     * Holds the tooltip dialog opened by the reward info button, so the tooltip observer can bind
     * content into it when the data arrives.
     */
    public BottomSheetDialog bottomSheetDialog;
    public final BottomSheetDialog getBottomSheetDialog() {
        BottomSheetDialog dialog = this.bottomSheetDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
        }

        return dialog;
    }

    public final void setBottomSheetDialog(BottomSheetDialog value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.bottomSheetDialog = value;
    }

    /**
     * The package dropdown sheet; a new one is built on each open, and onItemSelected dismisses
     * whichever is current.
     */
    public BottomSheetDialog bottomSheetDialogOrder;
    public final BottomSheetDialog getBottomSheetDialogOrder() {
        BottomSheetDialog dialog = this.bottomSheetDialogOrder;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogOrder");
        }

        return dialog;
    }

    public final void setBottomSheetDialogOrder(BottomSheetDialog value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.bottomSheetDialogOrder = value;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_buy_pacakage;
    }
    /**
     * Initializes the view elements, loads the user and starts observing the view models.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView PageTitle = ((TextView)this.findViewCached(ResourceIds.tv_title));
        PageTitle.setText("Order Details");
        // Both extras must be in place before the package list arrives, because its observer reads
        // packageId, and observeUser loads the service at position.
        position  = getIntent().getIntExtra("position",0);
        packageId  = getIntent().getIntExtra("packageId",0);
        // fetchUser starts the load and observeUser registers afterwards; LiveData hands a newly
        // registered active observer its latest value, so this order does not lose the user.
        getUserViewModel().fetchUser();
        observeUser();
        // Registers the package, tooltip, order, payment and error observers once, tied to this
        // activity's lifecycle.
        observeViewModels();
        ((ImageView)this.findViewCached(ResourceIds.iv_back)).setOnClickListener((view) -> {
            this.onBackPressed();
        });
        ((ImageView) findViewCached(ResourceIds.iv_reward_info)).setOnClickListener(view -> {
            // Keeps the returned dialog in bottomSheetDialog so the tooltip observer can fill it.
            this.setBottomSheetDialog(HtmlUtils.showToolTipDialog(getServiceViewModel(),this));
        });
        ((MaterialButton)this.findViewCached(ResourceIds.btn_change_package)).setOnClickListener((view) -> {
          // Opens CalvoTecActivity so another package can be picked.
          this.startActivity(CalvoTecActivity.Companion.createIntent((Context)this));

        });
    }

    public final void observeViewModels() {
        // Null emissions are ignored; a non-null list picks the option index and renders it, then
        // reveals the content and closes the loading dialog.
        getPackageViewModel().getPackageList().observe(this, response -> {
            if(response != null){
                // No preselected package: index 0 is passed, and showPackageDetails moves to the
                // server-selected option.
                if (packageId == 0) {
                        showPackageDetails(response.getResponse(), 0);
                    } else {
                        ArrayList<PackageRenewResponse.Optionlist> optionlist = response.getResponse().getPackages().getPackage().getOptionlist();
                        Intrinsics.checkNotNull(optionlist);
                        // Scans for the option whose service_id equals packageId; a later match
                        // overwrites an earlier one, and no match leaves 0. Example: ids [5, 7, 9]
                        // with packageId 7 give 1.
                        int selectedItem = 0;
                        int index = 0;
                        for (PackageRenewResponse.Optionlist option : optionlist) {
                            int currentIndex = index++;
                            Integer serviceId = option.getService_id();
                            if (serviceId != null && serviceId == packageId) {
                               selectedItem = currentIndex;
                            }
                        }

                        showPackageDetails(response.getResponse(), selectedItem);
                    }
                ((ConstraintLayout)findViewCached(ResourceIds.layout_content)).setVisibility(View.VISIBLE);
                DialogUtils.dismissLoadingDialog();
            }
        });
        getServiceViewModel().getToolTipLiveData().observe(this, response -> {
            if(response != null) {
                // Reads the field first because the getter throws before any tooltip dialog
                // exists; data that arrives while the dialog is closed is dropped.
                if (this.bottomSheetDialog != null && getBottomSheetDialog().isShowing()) {
                    HtmlUtils.bindToolTip(response, getBottomSheetDialog(), "RewardPoints");
                }
            }
        });
        getPackageViewModel().getOrderResult().observe(this, response -> {
            // An order result clears the cached dashboard rows, shows the first message, and after
            // 2000 ms closes it and opens MainActivity with 0.
            if(response != null) {
                DialogUtils.dismissLoadingDialog();
                VianetCustomerDatabase.Companion.getDatabase(this).getDashboardDao().clearAll();
                DialogUtils.showSuccessDialog(this, response.getMessage().get(0));
                (new Handler(Looper.getMainLooper())).postDelayed((Runnable)(new Runnable() {
                    public final void run() {
                        DialogUtils.dismissSuccessDialog();
                        Activity activity = BuyPacakageActivity.this;
                        activity.startActivity(MainActivity.Companion.createIntent(activity,0));
                    }
                }), 2000L);

            }
        });

        getPackageViewModel().getPaymentDetails().observe(this, response -> {
            if(response!= null) {
                DialogUtils.dismissLoadingDialog();
                // Takes the customer id of the first stored user row, so at least one row must
                // exist; this local shadows the field.
                String customerId = ((LoginDataResponse.User) VianetCustomerDatabase.Companion.getDatabase(this).getUserDao().getAll().get(0)).getCustomerId();
                // Passes the gateway's merchant id, secret, payment id, URLs, price and
                // environment, together with "advance_renew", the option id held in position2 and
                // the selected service id.
                PaymentFragment.Companion.newInstance(customerId,response.getResponse().getGateway().getMerchantid(), response.getResponse().getGateway().getSecret(), response.getResponse().getGateway().getPaymentId(),
                        response.getResponse().getGateway().getUrl(), response.getResponse().getGateway().getCallbackUrl(), response.getResponse().getGateway().getProductPrice(), "advance_renew",String.valueOf(position2), selectedServiceId.toString(), "",response.getResponse().getGateway().getEnvironment()).showPaymentDialog(getSupportFragmentManager());
            }
        });

        getPackageViewModel().getErrorEvent().observe(this, response -> {
            if(response != null) {
                // A 401 clears stored data and opens MainScreenActivity with the first message;
                // any other error is shown in a message dialog and closes the loading dialog.
                if(response.getStatusCode() == 401){
                    // Resolves a CommonDatabaseViewModel through a new provider for this same
                    // owner instead of through the field.
                    Lazy<CommonDatabaseViewModel> vm = LazyKt.lazy(new UserViewModelProvider(this, null, null, null));
                    CommonDatabaseViewModel viewModel = vm.getValue();
                    viewModel.clearData();
                    this.startActivity(MainScreenActivity.launcher.newIntent((Context)this,true,response.getMessage().get(0)));
                }else {
                    DialogUtils.showMessageDialog(this, response.getMessage().get(0));
                    DialogUtils.dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * Delivered on the main thread; only events whose cameFrom is "payment", the tag that proceed
     * gives the confirm dialog, are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(DialogYesClicked dialogYesClicked) {
        Intrinsics.checkNotNullParameter(dialogYesClicked, "dialogYesClicked");
        if ("payment".equals(dialogYesClicked.getCameFrom())) {
            DialogUtils.showLoading(this);
            // Without a redeemed discount the request carries "0"; otherwise it carries the
            // discount copied when proceed was pressed.
            if(discountApplied == false) {
                AppLog.logDebug("Here it comes!!");
                getPackageViewModel().loadPaymentDetails(new PaymentRenewRequest(userId, customerId, selectedServiceId, selectedGateway, position2, "0"));
            }else {
                getPackageViewModel().loadPaymentDetails(new PaymentRenewRequest(userId, customerId, selectedServiceId, selectedGateway, position2, discount));
            }


        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop unregisters, so events are received only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);


    }
    /**
     * Renders a package list and wires the controls for it: the first current-package entry fills
     * the header, the payment list and option dropdown are rebuilt, and the option index is
     * chosen. The position argument is the index worked out by the package observer and shadows
     * the field. Each call sets new listeners over the old ones, and those lambdas capture this
     * response.
     */
    public final void showPackageDetails(PackageRenewResponse.Response response, int position) {
        setPackageResponse(response);
        ((TextView)this.findViewCached(ResourceIds.tv_current_package)).setText(String.valueOf(response.getCurrentPackage().get(0).getAlias_name()));
        ((TextView)this.findViewCached(ResourceIds.tv_expiry_date)).setText(String.valueOf(response.getCurrentPackage().get(0).getStop_date()));
        ((TextView)this.findViewCached(ResourceIds.tv_reward_points)).setText("Reward Points : "+response.getRewardPoint());
        // Below 1 point the redeem button is disabled and greyed; nothing here enables it again if
        // a later list has more points.
        if (response.getRewardPoint() < 1 ) {
            ((MaterialButton)this.findViewCached(ResourceIds.btn_redeem_points)).setEnabled(false);
            ((MaterialButton)this.findViewCached(ResourceIds.btn_redeem_points)).setBackground(ContextCompat.getDrawable(this,R.drawable.grey_disabled));

        }

        ((RadioGroup)this.findViewCached(ResourceIds.radio_group_payment)).setOnCheckedChangeListener((radioGroup, i) -> {
            // Pay now shows the gateway list and clears paymentMode; any other checked id hides
            // the list and sets "later".
            if (i == R.id.radio_pay_now) {
                ((RecyclerView)this.findViewCached(ResourceIds.recycler_payment)).setVisibility(View.VISIBLE);
                paymentMode  = "";
            } else {
                ((RecyclerView)this.findViewCached(ResourceIds.recycler_payment)).setVisibility(View.GONE);
                paymentMode  = "later";
            }

        });
        ((Button)this.findViewCached(ResourceIds.btn_proceed)).setOnClickListener((view) -> {
            // Pay later sends the order at once; pay now first copies the option's discount and
            // asks for confirmation, which returns through onEvent.
            if (paymentMode .equals("later")) {
                DialogUtils.showLoading(this);
                getPackageViewModel().payLaterRenew(new PayLaterRenewRequest(userId, customerId, selectedServiceId, position2, "Pay Later"));

            }
            else {
                    // Discount comes from the option now shown.
                    String optionDiscount = response.getPackages().getPackage().getOptionlist().get(selectedPosition).getDiscount();
                    // Throws if the shown option has no discount value.
                    Intrinsics.checkNotNull(optionDiscount);
                    discount = optionDiscount;

                    // The "payment" tag is what onEvent matches before it requests payment
                    // details.
                    DialogUtils.showAlertDialog(this, "Proceed to Payment", "Your router will restart automatically and connection will be lost for few seconds once you have successfully made online payment", "payment");
                }

        });
        // This activity is the selection listener, so gateway picks land in onPaymentSelected.
        PaymentOptionAdapter paymentAdapter = new PaymentOptionAdapter(this);
        PackageRenewResponse.Gateway gateway = response.getGateway();
        // A list without a gateway or without online payment entries throws here, before any
        // option is rendered.
        if (gateway == null) {
            Intrinsics.throwNpe();
        }

        List<PackageRenewResponse.OnlinePayment> onlinePayment = gateway.getOnline_Payment();
        if (onlinePayment == null) {
            Intrinsics.throwNpe();
        }

        paymentAdapter.setItems(onlinePayment);
        ((RecyclerView)this.findViewCached(ResourceIds.recycler_payment)).setNestedScrollingEnabled(true);
        RecyclerView paymentRecycler = (RecyclerView)this.findViewCached(ResourceIds.recycler_payment);
        Intrinsics.checkNotNullExpressionValue(paymentRecycler, "");
        Context paymentContext = paymentRecycler.getContext();
        Intrinsics.checkNotNullExpressionValue(paymentContext, "context");
        RecyclerViewKt.setupRecyclerView$default(paymentRecycler, paymentContext, false, 3, 0, 0, 1, 8, (Object)null);
        paymentRecycler.setAdapter(paymentAdapter);
        // The index starts at the given position. The loop moves it to the server-selected option,
        // and a chosen packageId then gives the position back priority. Example: no packageId with the
        // selected id at index 1 gives 1; a packageId at index 0 gives 0.
        selectedPosition = position;
        List<String> optionNames = new ArrayList<>();
        // Starts as the server-selected id; it is overwritten below with the id of the option
        // finally shown.
        position2=response.getPackages().getPackage().getSelected().getId();
        ArrayList<PackageRenewResponse.Optionlist> optionlist = response.getPackages().getPackage().getOptionlist();
        Intrinsics.checkNotNull(optionlist);
        int size = optionlist.size();
        // Builds optionNames in list order for the dropdown, so dropdown row i is option i; a null
        // service_name throws.
        for (int index = 0; index < size; index++) {
            int selectedId = response.getPackages().getPackage().getSelected().getId();
            Integer optionServiceId = response.getPackages().getPackage().getOptionlist().get(index).getService_id();
            if (optionServiceId != null && selectedId == optionServiceId) {
                selectedPosition = index;
            }

            String serviceName = ((PackageRenewResponse.Optionlist)response.getPackages().getPackage().getOptionlist().get(index)).getService_name();
            if (serviceName == null) {
                Intrinsics.throwNpe();
            }

            optionNames.add(serviceName);
        }


        if(packageId !=0){
            selectedPosition = position;
        }
        // The prices shown follow whatever discountApplied is at this moment.
        PackageRenewResponse.Optionlist selectedOption = (PackageRenewResponse.Optionlist)response.getPackages().getPackage().getOptionlist().get(selectedPosition);
        Intrinsics.checkNotNullExpressionValue(selectedOption, "packageSelectedResponse.…[positionSelectedPackage]");
        updatePriceDisplay(selectedOption);
        Integer selectedOptionServiceId = ((PackageRenewResponse.Optionlist)response.getPackages().getPackage().getOptionlist().get(selectedPosition)).getService_id();
        if (selectedOptionServiceId == null) {
            Intrinsics.throwNpe();
        }

        // Example: packageId 7 matched at index 1 gives selectedPosition 1 and position2 7.
        position2 = selectedOptionServiceId;
         selectedOption = (PackageRenewResponse.Optionlist)response.getPackages().getPackage().getOptionlist().get(selectedPosition);
        Intrinsics.checkNotNullExpressionValue(selectedOption, "packageSelectedResponse.…[positionSelectedPackage]");
        updatePriceDisplay(selectedOption);
        this.findViewCached(ResourceIds.et_service);
        ((EditText)this.findViewCached(ResourceIds.et_package)).setText((CharSequence)getPackageResponse().getPackages().getPackage().getOptionlist().get(selectedPosition).getService_name());
        ((EditText)this.findViewCached(ResourceIds.et_package)).setEnabled(false);
        ((ImageView)this.findViewCached(ResourceIds.iv_package_dropdown)).setOnClickListener((view) -> {
            ((EditText)this.findViewCached(ResourceIds.et_package)).setBackgroundResource(android.R.color.transparent);
            ((EditText)this.findViewCached(ResourceIds.et_package)).clearFocus();
            ((EditText)this.findViewCached(ResourceIds.et_package)).setCursorVisible(false);
            // A new sheet and adapter are built on each open, seeded with selectedPosition so the
            // current option is marked; the rows come from this call's optionNames.
            this.setBottomSheetDialogOrder(new BottomSheetDialog((Context)this));
            this.getBottomSheetDialogOrder().setContentView(R.layout.bottom_sheet_dialog_drop_down);
            this.getBottomSheetDialogOrder().getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            RecyclerView recycler = (RecyclerView)this.getBottomSheetDialogOrder().findViewById(R.id.recycler_service);
            Button btnSwitch = (Button)this.getBottomSheetDialogOrder().findViewById(R.id.switch_button);
            TextView switchUser = (TextView)this.getBottomSheetDialogOrder().findViewById(R.id.tv_switch_user);
            Intrinsics.checkNotNull(switchUser);
            switchUser.setText("Select Package");
            Intrinsics.checkNotNull(btnSwitch);
            btnSwitch.setText("Select");
            // The button stays hidden; a row tap reaches onItemSelected, which applies the pick.
            btnSwitch.setVisibility(View.GONE);
            this.setSelectChannelAdapter(new SelectableChannelAdapter(this, "package", selectedPosition));
            this.getSelectChannelAdapter().setItems(optionNames);
            Intrinsics.checkNotNull(recycler);
            recycler.setNestedScrollingEnabled(false);
            Context context = recycler.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            RecyclerViewKt.setupRecyclerView$default(recycler, context, false, 0, 0, 0, 1, 8, (Object)null);
            recycler.setAdapter((RecyclerView.Adapter)this.getSelectChannelAdapter());
            this.getBottomSheetDialogOrder().show();
        });
        ((MaterialButton)this.findViewCached(ResourceIds.btn_redeem_points)).setOnClickListener((view) -> {
            // One-way: the flag stays set and the button is hidden, then the current option is
            // repriced with its discount.
            discountApplied = true;
            ((MaterialButton)this.findViewCached(ResourceIds.btn_redeem_points)).setEnabled(false);
            ((MaterialButton)this.findViewCached(ResourceIds.btn_redeem_points)).setBackground(ContextCompat.getDrawable(this, R.drawable.grey_disabled));
            PackageRenewResponse.Optionlist option = (PackageRenewResponse.Optionlist)response.getPackages().getPackage().getOptionlist().get(selectedPosition);
            Intrinsics.checkNotNullExpressionValue(option, "packageSelectedResponse.…[positionSelectedPackage]");
            updatePriceDisplay(option);
            ((MaterialButton)this.findViewCached(ResourceIds.btn_redeem_points)).setVisibility(View.GONE);
        });
    }
    /**
     * Both branches show service_rate_back and vat_later; without a discount the total is "Rs. "
     * plus final_with_vat_before and the discount reads Rs. 0.00, while with one the raw discount
     * and final_with_vat are shown with no prefix added.
     */
    public final void updatePriceDisplay(PackageRenewResponse.Optionlist optionlist) {
        if (discountApplied == false) {
            ((TextView)this.findViewCached(ResourceIds.tv_service_rate)).setText((CharSequence)optionlist.getService_rate_back());
            ((TextView)this.findViewCached(ResourceIds.tv_vat)).setText((CharSequence) (optionlist.getVat_later()));
            ((TextView)this.findViewCached(ResourceIds.tv_discount)).setText("Rs. 0.00");
            ((TextView)this.findViewCached(ResourceIds.tv_total)).setText((CharSequence)("Rs. " + optionlist.getFinal_with_vat_before()));
        } else {
            ((TextView)this.findViewCached(ResourceIds.tv_service_rate)).setText((CharSequence)optionlist.getService_rate_back());
            ((TextView)this.findViewCached(ResourceIds.tv_vat)).setText((CharSequence)(optionlist.getVat_later()));
            ((TextView)this.findViewCached(ResourceIds.tv_discount)).setText((CharSequence)("" + optionlist.getDiscount()));
            ((TextView)this.findViewCached(ResourceIds.tv_total)).setText((CharSequence)("" + optionlist.getFinal_with_vat()));
        }
    }
    @Override
    public void onItemSelected(int position, String selectedItem) {
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        getSelectChannelAdapter().setSelectedPosition(position);
        getBottomSheetDialogOrder().dismiss();
        selectedPosition = position;
        ArrayList<PackageRenewResponse.Optionlist> optionlist = getPackageResponse().getPackages().getPackage().getOptionlist();
        Intrinsics.checkNotNull(optionlist);
        Integer serviceId = optionlist.get(selectedPosition).getService_id();
        Intrinsics.checkNotNull(serviceId);
        position2 = serviceId;
        ((EditText)this.findViewCached(ResourceIds.et_package)).setText((CharSequence)optionlist.get(selectedPosition).getService_name());
        PackageRenewResponse.Optionlist option = optionlist.get(selectedPosition);
        Intrinsics.checkNotNullExpressionValue(option, "packageResponse.packages…[positionSelectedPackage]");
        updatePriceDisplay(option);
    }
    @Override
    public void onPaymentSelected(String gatewaySelected) {
        Intrinsics.checkNotNullParameter(gatewaySelected, "gatewaySelected");
        selectedGateway = gatewaySelected;
    }
    @Override
    public void onServiceSelected(int position, LoginDataResponse.User.Service servicesItemSelcted) {
        Intrinsics.checkNotNullParameter(servicesItemSelcted, "servicesItemSelcted");
        setSelectedService(servicesItemSelcted);
        selectedServiceIndex = position;
        getServiceListAdapter().notifyDataSetChanged();
    }
    /**
     * Builds a new service sheet each time, seeded with selectedServiceIndex. The switch button
     * copies the picked service's name and id, then requests that service's package list, whose
     * observer calls showPackageDetails again.
     */
    public final void showServiceDialog(List<LoginDataResponse.User.Service> servicesItem) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog((Context)this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_service);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        RecyclerView recycler = (RecyclerView)bottomSheetDialog.findViewById(R.id.recycler_service);
        Button btnSwitch = (Button)bottomSheetDialog.findViewById(R.id.switch_button);
        this.setServiceListAdapter(new SingleServiceAdapter(this, selectedServiceIndex));
        Intrinsics.checkNotNull(recycler);
        recycler.setNestedScrollingEnabled(true);
        this.getServiceListAdapter().setItems(servicesItem);
        recycler.setNestedScrollingEnabled(true);
        Context context = recycler.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        RecyclerViewKt.setupRecyclerView$default(recycler, context, false, 0, 0, 0, 1, 8, (Object)null);
        recycler.setAdapter((RecyclerView.Adapter)this.getServiceListAdapter());
        Intrinsics.checkNotNull(btnSwitch);
        btnSwitch.setOnClickListener((view) -> {
            ((EditText)this.findViewCached(ResourceIds.et_service)).setText((CharSequence)this.getSelectedService().getName());
            this.selectedServiceId = String.valueOf(this.getSelectedService().getId());
            bottomSheetDialog.dismiss();
            DialogUtils.showLoading(this);
            this.getPackageViewModel().loadPackageList(new PackageListRequest(customerId, userId, selectedServiceId, "internet"));
        });
        bottomSheetDialog.show();
    }

    /**
     * Each user emission refills ids, takes the service at position and requests the package list
     * for it.
     */
    public final void observeUser() {
        getUserViewModel().getUserLiveData().observe(this, user -> {
            if (user != null) {
                customerId = user.getCustomerId();
                userId = user.getUserId();
                ArrayList<LoginDataResponse.User.Service> serviceItems = user.getServices();
                LoginDataResponse.User.Service firstService;
                Integer firstServiceId;
                // A null list or null entry leaves the id null, which String.valueOf turns into
                // "null"; an index outside the list throws.
                if (serviceItems != null && (firstService = serviceItems.get(position)) != null) {
                    firstServiceId = firstService.getId();
                } else {
                    firstServiceId = null;
                }
                selectedServiceId = String.valueOf(firstServiceId);
                ((EditText)this.findViewCached(ResourceIds.et_service)).setEnabled(false);
                ArrayList<LoginDataResponse.User.Service> it1 = user.getServices();
                if (it1 != null) {
                    ((EditText)this.findViewCached(ResourceIds.et_service)).setText((CharSequence)((LoginDataResponse.User.Service)it1.get(position)).getName());
                    LoginDataResponse.User.Service service = it1.get(position);
                    // Throws if the entry at position is null.
                    Intrinsics.checkNotNullExpressionValue(service, "it1[0]");
                    this.setSelectedService(service);
                }
                ((ImageView)this.findViewCached(ResourceIds.iv_service_dropdown)).setOnClickListener((view) -> {
                    // Reads the list from the captured user at click time.
                    ArrayList<LoginDataResponse.User.Service> services = user.getServices();
                    if (services != null) {
                        this.showServiceDialog(services);
                    }

                });
                // The loading dialog is closed again by the package observer or the error
                // observer.
                DialogUtils.showLoading(this);
                this.getPackageViewModel().loadPackageList(new PackageListRequest(customerId, userId, selectedServiceId, "internet"));
            }
        });

    }
    /**
     * Looks up id once and caches the view; a missing view is not cached, so it is searched again
     * on the next call and null goes back to the caller, which casts and uses it.
     */
    public View findViewCached(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

}
