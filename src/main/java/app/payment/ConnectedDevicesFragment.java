/*
 * Lists the devices connected to the signed-in user's first service and lets the user block one of
 * them. Observers registered in onCreate drive the flow. The user record from fetchUser stores the
 * customer, user and service ids, and it also requests the device list, which fills the adapter.
 * Tapping a MAC opens a bottom sheet. Its block card opens a confirmation dialog, and that
 * dialog's DialogYesClicked event triggers the block request. A successful block reloads the list.
 * The stored ids and deviceMac are shared state that later requests read. Events are received only
 * between onStart and onStop, and a 401 error clears user data and launches the main screen.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.ui2.ApiResponse;
import app.ui2.BaseFragment;
import app.ui2.RecyclerViewKt;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.WifiDetailsViewModel;

import adapters.DeviceListAdapter;

import com.app.vianet.R;
import com.app.vianet.data.request.BlockUnblockRequest;
import com.app.vianet.data.request.CustomerIdRequest;
import com.app.vianet.data.request.DialogYesClicked;
import com.app.vianet.data.response.ConnectedDeviceResponse;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.ui.MainScreenActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ConnectedDevicesFragment extends BaseFragment implements DeviceListAdapter.DeviceClickListener {
    /**
     * Each view model is resolved once, on the first getValue. The null qualifier, scope and
     * parameters mean the container's root scope is used with no extra arguments.
     */
    public final Lazy userViewModelLazy =
            LazyKt.lazy(new UserViewModelLazy(this, null, null, null));
    public final Lazy deviceViewModelLazy = LazyKt.lazy(new DeviceViewModelLazy(this, null, null, null));

    /**
     * Holds views from the current view hierarchy only. onDestroyView empties it so that a
     * recreated view never receives stale references.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Created in onViewCreated and refilled by onConnectedDevicesLoaded.
     */
    public DeviceListAdapter connectedDevicesAdapter;

    /**
     * These start empty and are filled by onUserLoaded. onRefresh, onEvent and onBlockSuccess send
     * whatever values they hold at that moment.
     */
    public String customerId = "";
    public String userId = "";
    public String serviceId = "";
    /**
     * Set by onMacClick and read when the block is confirmed in onEvent.
     */
    public String deviceMac = "";

    @Override
    public int getLayoutId() {
        return R.layout.connected_devices_fragment;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so DialogYesClicked events posted
        // while it is stopped do not reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The result arrives through the user live data observed since onCreate, and onUserLoaded
        // then starts the first device load.
        getUserViewModel().fetchUser();
        connectedDevicesAdapter = new DeviceListAdapter(this);
        // The static handlers receive this fragment explicitly as an argument.
        final ConnectedDevicesFragment fragment = this;
        ((SwipeRefreshLayout) getViewById(ResourceIds.swipeRefreshLayout))
                .setOnRefreshListener(() -> onRefresh(fragment));

        RecyclerView recyclerView = (RecyclerView) getViewById(ResourceIds.devicesRecyclerView);
        recyclerView.setNestedScrollingEnabled(true);
        Context context = recyclerView.getContext();
        RecyclerViewKt.setupRecyclerView$default(recyclerView, context, false, 0, 0, 0, 1, 8, null);
        recyclerView.setAdapter(connectedDevicesAdapter);

    }

    // Looks up a view of the fragment's layout by id and caches it.
    public View getViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        // A null result covers both an id not seen before and a lookup that failed earlier,
        // because failed lookups are not stored.
        View cachedView = cache.get(id);
        if (cachedView == null) {
            View rootView = this.getView();
            // getView is null before the view is created and after it is destroyed, so lookups at
            // those times return null.
            if (rootView == null) {
                return null;
            }
            cachedView = rootView.findViewById(id);
            if (cachedView == null) {
                return null;
            }
            cache.put(id, cachedView);
        }
        return cachedView;
    }

    public final CommonDatabaseViewModel getUserViewModel() {
        return (CommonDatabaseViewModel) this.userViewModelLazy.getValue();
    }

    public final WifiDetailsViewModel getDeviceViewModel() {
        return (WifiDetailsViewModel) this.deviceViewModelLazy.getValue();
    }

    /**
     * The observer is tied to the fragment's lifecycle, not the view's. cameFrom is passed
     * through, and only "connected" makes onUserLoaded act.
     */
    public final void observeUserData(String cameFrom) {
        final ConnectedDevicesFragment fragment = this;
        getUserViewModel()
                .getUserLiveData()
                .observe(this, user -> onUserLoaded(cameFrom, fragment, user));
    }

    /**
     * Three separate streams, for the device list, errors and block results, each go to their own
     * static handler.
     */
    public final void observeDeviceData() {
        final ConnectedDevicesFragment fragment = this;
        getDeviceViewModel()
                .getConnectedDevicesResult()
                .observe(this, (response) -> onConnectedDevicesLoaded(fragment, response));

        getDeviceViewModel()
                .getErrorData()
                .observe(this, (response) -> onErrorResponse(fragment, response));

        getDeviceViewModel()
                .getBlockUnblockResult()
                .observe(this, (response) -> onBlockSuccess(fragment, response));
    }

    @Override
    public void onMacClick(String mac) {
        // Stored first so the block request built later in onEvent targets this MAC.
        deviceMac = mac;
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity());
        bottomSheetDialog.setContentView(R.layout.bottom_block_dialog);
        CardView cardView = bottomSheetDialog.findViewById(R.id.card_menu_third);
        final ConnectedDevicesFragment fragment = this;
        // The card only asks for confirmation. No block request is sent until the dialog's "yes"
        // event arrives.
        cardView.setOnClickListener((v) -> onBlockClicked(fragment, bottomSheetDialog, v));
        bottomSheetDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, with the fragment as owner, runs once per fragment instance and not
        // again on each view recreation.
        observeUserData("connected");
        observeDeviceData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(DialogYesClicked dialogYesClicked) {
        // "blockDevice" is the tag that onBlockClicked hands to the alert dialog. The request uses
        // the stored ids, the chosen MAC and the flag "True".
        if ("blockDevice".equals(dialogYesClicked.getCameFrom())) {
            DialogUtils.showLoadingFromFragment(this);
            getDeviceViewModel()
                    .blockUnblockDevices(
                            new BlockUnblockRequest(customerId, userId, serviceId, deviceMac, "True"));
        }
        // "unblockSuccess" only reloads the list. No loading dialog is shown for this path.
        if ("unblockSuccess".equals(dialogYesClicked.getCameFrom())) {
            getDeviceViewModel()
                    .getConnectedDevices(new CustomerIdRequest(customerId, userId, serviceId));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final void onUserLoaded(
            String cameFrom, ConnectedDevicesFragment fragment, LoginDataResponse.User it) {
        // A null user, or any cameFrom other than "connected", does nothing.
        if (it != null) {
            if ("connected".equals(cameFrom)) {
                DialogUtils.showLoadingFromFragment(fragment);
                fragment.customerId = it.getCustomerId();
                fragment.userId = it.getUserId();

                ArrayList<LoginDataResponse.User.Service> services = it.getServices();
                // Only the first service is used; a present but empty list gives no service.
                LoginDataResponse.User.Service service =
                        services != null && !services.isEmpty() ? services.get(0) : null;
                // String.valueOf turns the id into text. For example, id 42 becomes "42", and with
                // no service the result is the text "null".
                fragment.serviceId = String.valueOf(service != null ? service.getId() : null);

                // The first service is looked up again for the request, so the request carries the
                // same service id that was just stored.
                ArrayList<LoginDataResponse.User.Service> currentServices = it.getServices();
                LoginDataResponse.User.Service currentService =
                        currentServices != null && !currentServices.isEmpty() ? currentServices.get(0) : null;
                fragment.getDeviceViewModel().getConnectedDevices(
                        new CustomerIdRequest(it.getCustomerId(), it.getUserId(),
                                String.valueOf(currentService != null ? currentService.getId() : null)));
            }
        }
    }

    public static final void onConnectedDevicesLoaded(
            ConnectedDevicesFragment fragment, ConnectedDeviceResponse connectedDeviceResponse) {
        if (connectedDeviceResponse != null) {
            // Closes the loading dialog opened by onUserLoaded, onRefresh or a confirmed block.
            DialogUtils.dismissLoadingDialog();
            // An empty list shows the placeholder and clears the adapter's items.
            if (connectedDeviceResponse.getResponse().isEmpty()) {
                ((LinearLayout) fragment.getViewById(ResourceIds.noDevicesLayout)).setVisibility(View.VISIBLE);
                // The empty list is still passed, so the adapter drops any rows it showed before.
                fragment.connectedDevicesAdapter.setItems(connectedDeviceResponse.getResponse());
            } else {
                ((LinearLayout) fragment.getViewById(ResourceIds.noDevicesLayout)).setVisibility(View.GONE);
                fragment.connectedDevicesAdapter.setItems(connectedDeviceResponse.getResponse());
            }
        }
    }

    public static final void onErrorResponse(
            ConnectedDevicesFragment fragment, ErrorDataResponse errorDataResponse) {
        if (errorDataResponse != null) {
            // On 401 the stored user data is cleared and the main screen starts with the true flag
            // and the first server message. Only the first entry of the message list is ever
            // shown.
            if (errorDataResponse.getStatusCode() == 401) {
                DialogUtils.dismissLoadingDialog();
                fragment.getUserViewModel().clearData();
                Activity activity = fragment.requireActivity();
                MainScreenActivity.MainScreenLauncher launcher = MainScreenActivity.launcher;
                FragmentActivity fragmentActivity = fragment.requireActivity();
                activity.startActivity(launcher.newIntent(fragmentActivity, true, (String) errorDataResponse.getMessage().get(0)));
            } else {
                // Any other status shows the first message in a dialog and closes the loading
                // dialog.
                DialogUtils.showMessageDialogFromFragment(fragment, (String) errorDataResponse.getMessage().get(0));
                DialogUtils.dismissLoadingDialog();
            }
        }
    }

    public static final void onBlockSuccess(
            ConnectedDevicesFragment fragment, ApiResponse it) {
        if (it != null) {
            // The posted "blockedSuccess" tag matches neither branch of this fragment's onEvent,
            // so only other subscribers act on it.
            DialogUtils.showSuccessDialogFromFragment(fragment, (String) it.getMessage().get(0));
            EventBus.getDefault().post(new DialogYesClicked(true, "blockedSuccess"));
            // Reloads the list with the stored ids so the blocked device's new state appears.
            fragment.getDeviceViewModel()
                    .getConnectedDevices(new CustomerIdRequest(fragment.customerId, fragment.userId, fragment.serviceId));
        }
    }

    public static final void onBlockClicked(
            ConnectedDevicesFragment fragment,
            BottomSheetDialog bottomSheetDialog,
            View view) {
        // The "blockDevice" tag comes back through DialogYesClicked to onEvent, which then sends
        // the block request.
        DialogUtils.showAlertDialogFromFragment(fragment, "Are you sure ?", "This device will be blocked from connecting to your router.", "blockDevice");
        bottomSheetDialog.dismiss();
    }

    /**
     * The swipe spinner is stopped right away and a loading dialog shows instead, until
     * onConnectedDevicesLoaded or onErrorResponse closes it.
     */
    public static final void onRefresh(ConnectedDevicesFragment fragment) {
        ((SwipeRefreshLayout) fragment.getViewById(ResourceIds.swipeRefreshLayout)).setRefreshing(false);
        DialogUtils.showLoadingFromFragment(fragment);
        fragment.getDeviceViewModel()
                .getConnectedDevices(new CustomerIdRequest(fragment.customerId, fragment.userId, fragment.serviceId));
    }

    // Resolves the user view model from the dependency container on first access.
    public static final class UserViewModelLazy extends Lambda implements Function0 {
        public final LifecycleOwner owner;
        public final Qualifier qualifier;
        public final Scope scope;
        public final Function0 parameters;

        public UserViewModelLazy(
                LifecycleOwner owner,
                Qualifier qualifier,
                Scope scope,
                Function0 parameters) {
            // The argument 0 is the arity of invoke, which takes no parameters.
            super(0);
            this.owner = owner;
            this.qualifier = qualifier;
            this.scope = scope;
            this.parameters = parameters;
        }

        @Override
        public final ViewModel invoke() {
            // The owner is cast to ComponentCallbacks to reach the Koin container, so it must be
            // the fragment or another component of that kind.
            Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
            // A null scope falls back to the root scope. The view model class passed here selects
            // which definition is created.
            return ViewModelScopeResolutionKt.getViewModel(scope == null ? koin.getRootScope() : scope,
                    new ViewModelParameters<>(
                            Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class),
                            owner,
                            qualifier,
                            null,
                            parameters));
        }
    }

    // Resolves the device view model from the dependency container on first access.
    public static final class DeviceViewModelLazy extends Lambda implements Function0 {
        public final LifecycleOwner owner;
        public final Qualifier qualifier;
        public final Scope scope;
        public final Function0 parameters;

        public DeviceViewModelLazy(
                LifecycleOwner owner,
                Qualifier qualifier,
                Scope scope,
                Function0 parameters) {
            super(0);
            this.owner = owner;
            this.qualifier = qualifier;
            this.scope = scope;
            this.parameters = parameters;
        }

        @Override
        public final ViewModel invoke() {
            // Resolves the same way as UserViewModelLazy but with the WifiDetailsViewModel class,
            // so the two lazies yield different view models.
            Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
            return ViewModelScopeResolutionKt.getViewModel(scope == null ? koin.getRootScope() : scope,
                    new ViewModelParameters<>(
                            Reflection.getOrCreateKotlinClass(WifiDetailsViewModel.class),
                            owner,
                            qualifier,
                            null,
                            parameters));
        }
    }
}
