/*
 * Shows the ViaTV packages for the signed-in user and lets the user order one of them. When the
 * user record arrives, packages are requested for the user's first service and shown in a list.
 * Tapping a package opens a full-screen payment dialog, where a bottom sheet lets the user choose
 * a different service before ordering. Observers on the package view model fill the list and
 * handle an order result or an error. The ids, the chosen service and the service list are held in
 * fields that the observers, the dialog and the bottom sheet all read and write.
 */
package com.app.vianet.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.vianet.R;
import com.app.vianet.data.request.OrderIPTVRequest;
import com.app.vianet.data.request.PackageListRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.LoginDataResponse.User.Service;
import com.app.vianet.data.response.PackageIPTVResponse;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui2.ApiResponse;
import app.ui2.BaseActivity;
import app.ui2.RecyclerViewKt;
import app.ui.DialogUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.CalvoTecViewModel;
import adapters.PackageIptvAdapter;
import adapters.SingleServiceAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Purpose to show iptv packages.
 */
public final class IPTVPackageActivity extends BaseActivity implements PackageIptvAdapter.OnIptvClickListener, SingleServiceAdapter.ServiceSelectListener {
    /**
     * Singleton holder for createIntent, which builds the intent that launches this screen.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved on first use through getUserViewModel; the provider receives this activity and no
     * other arguments.
     */
    public final Lazy userViewModel$delegate;
    /**
     * Row highlighted in the service bottom sheet. It is passed to each new SingleServiceAdapter,
     * and it starts at 0 to match observeUser's default of the first service.
     */
    public int selectedServicePosition;
    /**
     * Stays null until the first package tap. The observers test this field directly before
     * calling the getter, because the getter throws when the field is unset.
     */
    public Dialog dialogIPTVPayment;
    public final Lazy packageViewModel$delegate;
    public PackageIptvAdapter packageRecyclerAdapter;
    public SingleServiceAdapter serviceListRecyclerViewAdapter;
    /**
     * Filled from the user record in observeUser and sent in every OrderIPTVRequest; it holds an
     * empty string until the user arrives.
     */
    public String customerId;
    public String userId;
    /**
     * Service that the next package load or order targets. It is overwritten by observeUser,
     * onOptionClick and the bottom sheet's switch button.
     */
    public String serviceId;
    /**
     * Service currently picked. onServiceSelected changes it at once, but serviceId only follows
     * it when the switch button is pressed or a new payment dialog opens.
     */
    public LoginDataResponse.User.Service servicesItem;
    public List<LoginDataResponse.User.Service> listServices;
    /**
     * Views already found by findCachedViewById, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Bound to the main looper so the delayed runnables touch the UI on the main thread; onDestroy
     * drops anything still pending.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutResId() {
        return R.layout.activity_our_package;
    }

    public IPTVPackageActivity() {
        // Both view models are built lazily, so nothing is created until a getter first reads
        // them.
        this.userViewModel$delegate = LazyKt.lazy(new UserViewModelProvider(this, null, null, null));
        this.packageViewModel$delegate = LazyKt.lazy(new PackageViewModelProvider(this, null, null, null));
        // The ids start empty so that reading them never yields null before the user record is
        // loaded.
        this.customerId = "";
        this.userId = "";
        this.serviceId = "";
    }

    public final void observeUser() {
        // Runs every time the stored user changes, and starts the package load for that user.
        getUserViewModel().getUserLiveData().observe(this, new Observer() {
            @Override
            public final void onChanged(Object it) {
                LoginDataResponse.User user = (LoginDataResponse.User) it;
                // A null user is ignored, so neither the list nor swipe-to-refresh is set up.
                if (user != null) {

                    Collection services = user.getServices();
                    // A user with no services gets no loading dialog, no request and no refresh
                    // listener; listServices and servicesItem then stay unset.
                    if (!(services == null || services.isEmpty())) {
                        // This loading dialog is closed by the package-list observer, or by the
                        // error observer if the request fails.
                        DialogUtils.showLoading(IPTVPackageActivity.this);
                        IPTVPackageActivity.this.customerId = user.getCustomerId();
                        IPTVPackageActivity.this.userId = user.getUserId();
                        ArrayList<Service> firstServices = user.getServices();
                        // Defaults to the first service. For example, with service ids 12 and 40
                        // the request is sent with serviceId "12".
                        IPTVPackageActivity.this.serviceId = String.valueOf(firstServices.get(0).getId());
                        IPTVPackageActivity.this.getPackageViewModel().loadIptvPackages(new PackageListRequest(user.getCustomerId(), user.getUserId(), IPTVPackageActivity.this.serviceId, "viatv"));
                        ArrayList<Service> userServices = user.getServices();
                        Service firstService = userServices.get(0);
                        // The first service becomes the current selection and the full list backs
                        // the bottom sheet. Both must be set before a package tap, because their
                        // getters throw when unset.
                        IPTVPackageActivity.this.setServicesItem(firstService);
                        IPTVPackageActivity.this.setListServices(userServices);
                        ((SwipeRefreshLayout)IPTVPackageActivity.this.findCachedViewById(R.id.swipeRefresh)).setOnRefreshListener(() -> {
                            ((SwipeRefreshLayout)IPTVPackageActivity.this.findCachedViewById(R.id.swipeRefresh)).setRefreshing(false);
                            // The swipe spinner is hidden at once and the modal loading dialog is
                            // shown instead. The refresh uses the ids of the captured user but the
                            // current serviceId, which the bottom sheet may have changed.
                            DialogUtils.showLoading(IPTVPackageActivity.this);
                            IPTVPackageActivity.this.getPackageViewModel().loadIptvPackages(new PackageListRequest(user.getCustomerId(), user.getUserId(), IPTVPackageActivity.this.serviceId, "viatv"));
                        });
                    }
                }
            }
        });
    }

    public final CommonDatabaseViewModel getUserViewModel() {
        // Resolves the lazy delegate, so the first call creates the view model.
        return (CommonDatabaseViewModel)this.userViewModel$delegate.getValue();
    }

    public final void observeViewModels() {
        // Each package response replaces the list contents; a null response is skipped, and the
        // loading dialog then stays open.
        getPackageViewModel().getIptvPackageList().observe(this, new Observer() {
            public final void onChanged(Object it) {
                PackageIPTVResponse packageResponse = (PackageIPTVResponse)it;
                if (packageResponse != null) {
                    PackageIPTVResponse postPaidPackageListResponse = packageResponse;
                    DialogUtils.dismissLoadingDialog();
                    PackageIptvAdapter adapter = IPTVPackageActivity.this.packageRecyclerAdapter;
                    // The adapter is assigned in onCreate. If a response arrived before that, this
                    // throws instead of updating the list.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("packageRecyclerAdapter");
                        adapter = null;
                    }

                    // Walks the nested response down to its option list, which becomes the
                    // adapter's items.
                    List<PackageIPTVResponse.Optionlist> optionList = postPaidPackageListResponse.getResponse().getPackages().getPackage().getOptionlist();
                    adapter.setItems(optionList);
                }
            }
        });
        this.getPackageViewModel().getOrderResult().observe(this, new Observer() {
            public final void onChanged(Object it) {
                ApiResponse orderResponse = (ApiResponse)it;
                if (orderResponse != null) {
                    ApiResponse response = orderResponse;
                    DialogUtils.dismissLoadingDialog();
                    // Only the first message of the response is shown.
                    DialogUtils.showSuccessDialog(IPTVPackageActivity.this, (String)response.getMessage().get(0));
                    // Closes the payment dialog if one was ever created and is still open. The
                    // field check keeps the throwing getter from being reached.
                    if (IPTVPackageActivity.this.dialogIPTVPayment != null && IPTVPackageActivity.this.getDialogIPTVPayment().isShowing()) {
                        IPTVPackageActivity.this.getDialogIPTVPayment().dismiss();
                    }

                    // After 3000 ms the success dialog is closed and the subscriptions screen
                    // opens with the flag true. onDestroy cancels this if the activity goes away
                    // first.
                    IPTVPackageActivity.this.delayHandler.postDelayed((Runnable)(new Runnable() {
                        public final void run() {
                            DialogUtils.dismissSuccessDialog();
                            IPTVPackageActivity.this.startActivity(MyTVSubscriptionActivity.Companion.createIntent(IPTVPackageActivity.this, true));
                        }
                    }), 3000L);
                }
            }
        });
        this.getPackageViewModel().getErrorEvent().observe(this, new Observer<ErrorDataResponse>() {
            @Override
            public final void onChanged(ErrorDataResponse it) {
                ErrorDataResponse errorResponse = it;
                if (errorResponse != null) {
                    // A 401 status clears the stored user data and opens MainScreenActivity with
                    // the first error message, instead of showing a dialog.
                    if (errorResponse.getStatusCode() == 401) {
                        DialogUtils.dismissLoadingDialog();
                        // Builds a new lazy from the same provider rather than reading
                        // userViewModel$delegate; getCommonDatabaseViewModel only resolves it.
                        IPTVPackageActivity.getCommonDatabaseViewModel(LazyKt.lazy(new UserViewModelProvider(IPTVPackageActivity.this, null, null, null))).clearData();
                        IPTVPackageActivity.this.startActivity(MainScreenActivity.launcher.newIntent(IPTVPackageActivity.this, true, (String)errorResponse.getMessage().get(0)));
                    } else {
                        DialogUtils.showMessageDialog(IPTVPackageActivity.this, (String)errorResponse.getMessage().get(0));
                        // Only this exact message text schedules the extra step: 3000 ms later the
                        // payment dialog is closed and back navigation runs. Any other text just
                        // shows the message dialog.
                        if (Intrinsics.areEqual(errorResponse.getMessage().get(0), "You can't order any ViaTV now! You have a pending ViaTV Order.")) {
                            IPTVPackageActivity.this.delayHandler.postDelayed((Runnable)(new Runnable() {
                                public final void run() {
                                    if (IPTVPackageActivity.this.dialogIPTVPayment != null && IPTVPackageActivity.this.getDialogIPTVPayment().isShowing()) {
                                        IPTVPackageActivity.this.getDialogIPTVPayment().dismiss();
                                    }

                                    IPTVPackageActivity.this.onBackPressed();
                                }
                            }), 3000L);
                        }

                        // In the non-401 path the loading dialog is closed after the message
                        // dialog has been shown.
                        DialogUtils.dismissLoadingDialog();
                    }
                }
            }
        });
    }

    public final CalvoTecViewModel getPackageViewModel() {
        // Lazily resolved view model that loads packages, places orders and reports errors.
        return (CalvoTecViewModel)this.packageViewModel$delegate.getValue();
    }

    @Override
    public void onServiceSelected(int position, Service servicesItemSelcted) {
        // Only the pending selection is recorded; serviceId keeps its old value until the switch
        // button confirms the choice.
        this.setServicesItem(servicesItemSelcted);
        this.selectedServicePosition = position;
        // Redraws the whole list so the highlight moves to the new row.
        this.getServiceListAdapter().notifyDataSetChanged();
    }

    public final void showServiceBottomSheet(EditText spinnerService) {
        // Every call builds a new sheet and a new adapter. The adapter is seeded with
        // selectedServicePosition so the last chosen row stays highlighted.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_service);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        RecyclerView recyclerView = (RecyclerView)bottomSheetDialog.findViewById(R.id.recycler_service);
        Button switchButton = (Button)bottomSheetDialog.findViewById(R.id.switch_button);
        // Replaces the stored adapter, so onServiceSelected always notifies the one in the newest
        // sheet.
        this.setServiceListAdapter(new SingleServiceAdapter((SingleServiceAdapter.ServiceSelectListener)this, this.selectedServicePosition));
        recyclerView.setNestedScrollingEnabled(true);
        // getListServices throws if observeUser never stored a service list.
        this.getServiceListAdapter().setItems(this.getListServices());
        recyclerView.setNestedScrollingEnabled(true);
        Context context = recyclerView.getContext();
        RecyclerViewKt.setupRecyclerView$default(recyclerView, context, false, 0, 0, 0, 1, 8, (Object)null);
        recyclerView.setAdapter(this.getServiceListAdapter());
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Commits the selection to the dialog's field and to serviceId. Closing the sheet
                // without pressing the button leaves servicesItem changed but serviceId unchanged.
                spinnerService.setText(IPTVPackageActivity.this.getServicesItem().getName());
                IPTVPackageActivity.this.serviceId = String.valueOf(IPTVPackageActivity.this.getServicesItem().getId());
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    public void onOptionClick(PackageIPTVResponse.Optionlist iptvPackageItem) {
        // A new dialog is built on each tap and replaces the stored reference, so the observers
        // only ever close the latest one.
        this.setDialogIPTVPayment(new Dialog((Context)this, R.style.FullScreenDialog));
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, or
        // the window rejects it.
        this.getDialogIPTVPayment().requestWindowFeature(1);
        this.getDialogIPTVPayment().setContentView(R.layout.dialog_payment_iptv);
        View view = this.getDialogIPTVPayment().findViewById(R.id.img_back_iptv);
        ImageView imgBackIptv = (ImageView)view;
        view = this.getDialogIPTVPayment().findViewById(R.id.tv_iptv_charge);
        TextView tvIptvCharge = (TextView)view;
        view = this.getDialogIPTVPayment().findViewById(R.id.tv_viatv_title);
        TextView tvViatvTitle = (TextView)view;
        view = this.getDialogIPTVPayment().findViewById(R.id.tv_activation_charge);
        TextView activationCharge = (TextView)view;
        view = this.getDialogIPTVPayment().findViewById(R.id.tv_deposit_charge);
        TextView depositCharge = (TextView)view;
        view = this.getDialogIPTVPayment().findViewById(R.id.spinner_service);
        EditText spinnerService = (EditText)view;
        view = this.getDialogIPTVPayment().findViewById(R.id.spinner_service_data);
        ImageView spinnerServiceData = (ImageView)view;
        view = this.getDialogIPTVPayment().findViewById(R.id.tv_sub_total);
        TextView tvSubTotal = (TextView)view;
        view = this.getDialogIPTVPayment().findViewById(R.id.tv_vat);
        TextView vat = (TextView)view;
        view = this.getDialogIPTVPayment().findViewById(R.id.tv_grand_total);
        TextView grandTotal = (TextView)view;
        view = this.getDialogIPTVPayment().findViewById(R.id.order_now_iptv);
        Button orderNowIPTV = (Button)view;
        // The prices are displayed exactly as the item supplies them; no totals are computed here.
        tvViatvTitle.setText(iptvPackageItem.getPackageName());
        tvIptvCharge.setText(iptvPackageItem.getPackageRate());
        activationCharge.setText(iptvPackageItem.getActivationCharge());
        depositCharge.setText(iptvPackageItem.getDepositCharge());
        tvSubTotal.setText(iptvPackageItem.getTotal());
        vat.setText(iptvPackageItem.getVat());
        grandTotal.setText(iptvPackageItem.getGrandTotal());
        // The field cannot be edited by typing; the service only changes through the arrow icon
        // and the bottom sheet.
        spinnerService.setEnabled(false);
        spinnerService.setText((CharSequence)this.getServicesItem().getName());
        // Brings serviceId back in line with servicesItem, discarding any choice left unconfirmed
        // in an earlier sheet.
        this.serviceId = String.valueOf(this.getServicesItem().getId());
        spinnerServiceData.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The field is passed in so the switch button can write the chosen service name
                // into it.
                IPTVPackageActivity.this.showServiceBottomSheet(spinnerService);
            }
        });
        orderNowIPTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DialogUtils.showLoading(IPTVPackageActivity.this);
                // Two different ids are sent: the activity's serviceId names the user's service,
                // and the item's service id names the package being ordered.
                OrderIPTVRequest orderIptvRequest = new OrderIPTVRequest(IPTVPackageActivity.this.customerId, IPTVPackageActivity.this.userId, IPTVPackageActivity.this.serviceId, String.valueOf(iptvPackageItem.getServiceId()));
                // The outcome comes back through the order-result observer or the error observer,
                // and either one closes the loading dialog.
                IPTVPackageActivity.this.getPackageViewModel().orderNewIptvPackage(orderIptvRequest);
            }
        });
        imgBackIptv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Closes only the dialog; the package list underneath stays as it is.
                IPTVPackageActivity.this.getDialogIPTVPayment().dismiss();
            }
        });
        // The dialog is shown only after all texts and click listeners are set.
        this.getDialogIPTVPayment().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user observer is attached before the fetch is requested, so the loaded user starts
        // the package request.
        this.observeUser();
        this.getUserViewModel().fetchUser();
        // Registered before the adapter below is assigned; the list observer depends on that
        // adapter existing when data arrives.
        this.observeViewModels();
        ((Button)this.findCachedViewById(R.id.for_service)).setOnClickListener(new View.OnClickListener() {
            // Makes the service tab active with red and white colours, greys out the packages tab,
            // and shows only the service layout.
            @Override
            public final void onClick(View it) {
                ((Button) IPTVPackageActivity.this.findCachedViewById(R.id.for_service)).setBackgroundColor(
                        ContextCompat.getColor(IPTVPackageActivity.this, R.color.red));
                ((Button)      IPTVPackageActivity.this.findCachedViewById(R.id.for_service))
                        .setTextColor(ContextCompat.getColor(IPTVPackageActivity.this, R.color.white));
                ((Button)      IPTVPackageActivity.this.findCachedViewById(R.id.for_packages))
                        .setBackgroundColor(ContextCompat.getColor(IPTVPackageActivity.this, R.color.white_border));
                ((Button)      IPTVPackageActivity.this.findCachedViewById(R.id.for_packages))
                        .setTextColor(ContextCompat.getColor(IPTVPackageActivity.this, R.color.silver));
                ((ConstraintLayout) IPTVPackageActivity.this.findCachedViewById(R.id.layoutForPackages)).setVisibility(View.GONE);
                ((ConstraintLayout) IPTVPackageActivity.this.findCachedViewById(R.id.layoutForService)).setVisibility(View.VISIBLE);

            }
        });
        ((Button)this.findCachedViewById(R.id.for_packages)).setOnClickListener(new View.OnClickListener() {
            // Mirror of the service tab handler: makes the packages tab active and shows only the
            // packages layout.
            @Override
            public final void onClick(View it) {
                ((Button) IPTVPackageActivity.this.findCachedViewById(R.id.for_packages)).setBackgroundColor(
                        ContextCompat.getColor(IPTVPackageActivity.this, R.color.red));
                ((Button)      IPTVPackageActivity.this.findCachedViewById(R.id.for_packages))
                        .setTextColor(ContextCompat.getColor(IPTVPackageActivity.this, R.color.white));
                ((Button)      IPTVPackageActivity.this.findCachedViewById(R.id.for_service))
                        .setBackgroundColor(ContextCompat.getColor(IPTVPackageActivity.this, R.color.white_border));
                ((Button)      IPTVPackageActivity.this.findCachedViewById(R.id.for_service))
                        .setTextColor(ContextCompat.getColor(IPTVPackageActivity.this, R.color.silver));
                ((ConstraintLayout) IPTVPackageActivity.this.findCachedViewById(R.id.layoutForPackages)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) IPTVPackageActivity.this.findCachedViewById(R.id.layoutForService)).setVisibility(View.GONE);
            }
        });
        // Passes this activity as the click listener, so package taps arrive in onOptionClick.
        this.packageRecyclerAdapter = new PackageIptvAdapter((PackageIptvAdapter.OnIptvClickListener)this);
        ((RecyclerView)this.findCachedViewById(R.id.retInternet)).setNestedScrollingEnabled(true);
        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.retInternet);
        Context context = recyclerView.getContext();
        RecyclerViewKt.setupRecyclerView$default(recyclerView, context, false, 0, 0, 0, 0, 8, (Object)null);
        PackageIptvAdapter adapter = this.packageRecyclerAdapter;
        // This cannot be null just after assignment; the check follows the same throwing pattern
        // as the getters.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("packageRecyclerAdapter");
            adapter = null;
        }

        recyclerView.setAdapter(adapter);
        ((ImageView)this.findCachedViewById(R.id.backAction)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Leaves the screen the same way the system back action does.
                onBackPressed();
            }
        });
        ((TextView)this.findCachedViewById(R.id.title)).setText("ViaTV Packages");
    }

    @Override
    public void onDestroy() {
        // Removes every pending delayed runnable, so none of them opens a screen or touches a
        // dialog after this activity is destroyed.
        this.delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns the dialog, or throws when no package has been tapped yet; the return after the
     * throw is never reached.
     */
    public final Dialog getDialogIPTVPayment() {
        Dialog dialog = this.dialogIPTVPayment;
        if (dialog != null) {
            return dialog;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogIPTVPayment");
            return (Dialog)null;
        }
    }

    /**
     * Throws if observeUser has not yet stored the user's services.
     */
    public final List<Service> getListServices() {
        List<Service> list = this.listServices;
        if (list != null) {
            return list;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listServices");
            return (List)null;
        }
    }

    /**
     * Throws until showServiceBottomSheet has created an adapter.
     */
    public final SingleServiceAdapter getServiceListAdapter() {
        SingleServiceAdapter adapter = this.serviceListRecyclerViewAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("serviceListRecyclerViewAdapter");
            return null;
        }
    }

    /**
     * Throws until a service has been selected, either by observeUser or by the bottom sheet.
     */
    public final Service getServicesItem() {
        Service service = this.servicesItem;
        if (service != null) {
            return service;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("servicesItem");
            return null;
        }
    }

    /**
     * The setters below assign fields with no checks; the matching getters are where an unset
     * value is caught.
     */
    public final void setDialogIPTVPayment(Dialog dialog) {
        this.dialogIPTVPayment = dialog;
    }

    public final void setListServices(List<Service> list) {
        this.listServices = list;
    }

    public final void setServiceListAdapter(SingleServiceAdapter adapter) {
        this.serviceListRecyclerViewAdapter = adapter;
    }

    public final void setServicesItem(Service service) {
        this.servicesItem = service;
    }

    /**
     * Resolves the given lazy, creating the view model on first access.
     */
    public static final CommonDatabaseViewModel getCommonDatabaseViewModel(Lazy<CommonDatabaseViewModel> lazy) {
        return lazy.getValue();
    }

    /**
     * Looks in the cache first and falls back to findViewById on a miss. Only views that are found
     * are stored, so an id missing from the layout is looked up again on every call and returns
     * null.
     */
    public View findCachedViewById(int id) {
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

    public static final class Companion {
        /**
         * Builds an explicit intent for this activity with no extras.
         */
        public final Intent createIntent(Context context) {
            return new Intent(context, IPTVPackageActivity.class);
        }

        public Companion() {
        }

        /**
         * Synthetic overload that ignores its marker argument and delegates to the no-argument
         * constructor; it is used to create Companion.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
