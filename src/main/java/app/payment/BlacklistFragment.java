/*
 * Shows the devices on the signed-in user's blacklist and lets the user unblock one. onCreate
 * registers LiveData observers, and onViewCreated then asks for the stored user. When the user
 * arrives, its customer, user and first-service ids are saved in fields and the blacklist is
 * fetched. Tapping a MAC opens a bottom sheet and then a confirmation alert. The alert's answer
 * comes back as an EventBus event, which sends the unblock request for the saved MAC. A successful
 * unblock fetches the list again.
 */
package app.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.ui2.BaseFragment;
import app.ui2.RecyclerViewKt;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.WifiDetailsViewModel;

import adapters.ConnectedDeviceAdapter;

import com.app.vianet.data.request.BlockUnblockRequest;
import com.app.vianet.data.request.CustomerIdRequest;
import com.app.vianet.data.request.DialogYesClicked;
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

public final class BlacklistFragment extends BaseFragment implements ConnectedDeviceAdapter.OnDeviceClickListener {
    public BottomSheetDialog bottomSheetDialog;
    public ConnectedDeviceAdapter adapter;
    // Views already looked up, keyed by id
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * These ids stay empty strings until the user observer fills them, so a pull-to-refresh before
     * then sends empty ids.
     */
    public String userId = "";
    public String serviceId = "";
    /**
     * Set by onMacClick and read later by onEvent, because the confirmation arrives separately
     * from the tap.
     */
    public String mac = "";
    public String customerId = "";
    /**
     * Resolved on the first getMainViewModel call through MainViewModelProvider, with a null
     * qualifier, scope and parameters.
     */
    public final Lazy mainViewModel = LazyKt.lazy(new MainViewModelProvider(this, null, null, null));
    public final Lazy blacklistViewModel = LazyKt.lazy(new BlacklistViewModelProvider(this, null, null, null));

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return com.app.vianet.R.layout.connected_devices_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The result is delivered to the observer that observeUser registered in onCreate, which
        // starts the first blacklist fetch.
        getMainViewModel().fetchUser();
        adapter = new ConnectedDeviceAdapter(this);
        ((SwipeRefreshLayout) findCachedViewById(ResourceIds.swipeRefreshLayoutConnectedDevice)).setOnRefreshListener(() -> {
            ((SwipeRefreshLayout) findCachedViewById(ResourceIds.swipeRefreshLayoutConnectedDevice)).setRefreshing(false);
            DialogUtils.showLoadingFromFragment(this);
            getBlacklistViewModel().getBlackListDevices(new CustomerIdRequest(customerId, userId, serviceId));
        });
        ((TextView) findCachedViewById(ResourceIds.introduction)).setText("List of BlackList Devices");
        RecyclerView connectedDevice = (RecyclerView) findCachedViewById(ResourceIds.connectedDevice);
        connectedDevice.setNestedScrollingEnabled(true);
        Context context = connectedDevice.getContext();
        RecyclerViewKt.setupRecyclerView$default(connectedDevice, context, false, 0, 0, 0, 1, 8, null);
        connectedDevice.setAdapter(adapter);
    }

    /**
     * Checks the cache first, then the fragment's root view. Only non-null hits are stored, so the
     * result is null if the view doesn't exist yet or lacks the id.
     */
    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public final BottomSheetDialog getBottomSheetDialog() {
        return bottomSheetDialog;
    }

    public final CommonDatabaseViewModel getMainViewModel() {
        return (CommonDatabaseViewModel) mainViewModel.getValue();
    }

    public final WifiDetailsViewModel getBlacklistViewModel() {
        return (WifiDetailsViewModel) blacklistViewModel.getValue();
    }

    public final void observeUser() {
        getMainViewModel().getUserLiveData().observe(this, findUser -> {
            if (findUser != null) {
                DialogUtils.showLoadingFromFragment(this);
                customerId = findUser.getCustomerId();
                userId = findUser.getUserId();
                ArrayList<LoginDataResponse.User.Service> services = findUser.getServices();
                // Only the first service is used. With a null or empty list, String.valueOf of
                // null stores the text "null" as serviceId.
                LoginDataResponse.User.Service firstService = services != null && !services.isEmpty() ? services.get(0) : null;
                serviceId = String.valueOf(firstService != null ? firstService.getId() : null);
                ArrayList<LoginDataResponse.User.Service> requestServices = findUser.getServices();
                LoginDataResponse.User.Service requestService = requestServices != null && !requestServices.isEmpty() ? requestServices.get(0) : null;
                // Builds the request from the user object directly; this gives the same three
                // values just stored in the fields.
                getBlacklistViewModel().getBlackListDevices(
                        new CustomerIdRequest(
                                findUser.getCustomerId(),
                                findUser.getUserId(),
                                String.valueOf(requestService != null ? requestService.getId() : null)
                        )
                );
            }
        });
    }

    public final void observeViewModels() {
        getBlacklistViewModel().getConnectedDevicesResult().observe(this, devices -> {
            if (devices != null) {
                DialogUtils.dismissLoadingDialog();
                // An empty response shows the empty layout and hides the list. In that case the
                // adapter keeps its earlier items.
                if (devices.getResponse().isEmpty()) {
                    findCachedViewById(ResourceIds.emptyLayout).setVisibility(View.VISIBLE);
                    findCachedViewById(ResourceIds.connectedDevice).setVisibility(View.GONE);
                } else {
                    findCachedViewById(ResourceIds.emptyLayout).setVisibility(View.GONE);
                    findCachedViewById(ResourceIds.connectedDevice).setVisibility(View.VISIBLE);
                    adapter.setItems(devices.getResponse());
                }
            }
        });

        getBlacklistViewModel().getErrorData().observe(this, error -> {
            if (error != null) {
                // On 401 the stored data is cleared and the main screen is started with true and
                // the first error message. The early return skips the message dialog below.
                if (error.getStatusCode() == 401) {
                    DialogUtils.dismissLoadingDialog();
                    getMainViewModel().clearData();
                    requireActivity().startActivity(
                            MainScreenActivity.launcher.newIntent(
                                    requireActivity(),
                                    true,
                                    error.getMessage().get(0)
                            )
                    );
                    return;
                }
                // Any other error shows only its first message.
                DialogUtils.showMessageDialogFromFragment(this, error.getMessage().get(0));
                DialogUtils.dismissLoadingDialog();
            }
        });
        getBlacklistViewModel().getBlockUnblockResult().observe(this, block -> {
            if (block != null) {
                DialogUtils.showSuccessDialogFromFragment(this, block.getMessage().get(0));
                // Tagged "unblockSuccess" for other subscribers; this fragment's onEvent doesn't
                // act on that tag.
                EventBus.getDefault().post(new DialogYesClicked(true, "unblockSuccess"));
                // Relies on onMacClick having created the sheet, because an unblock request is
                // only sent after that path.
                getBottomSheetDialog().dismiss();
                getBlacklistViewModel().getBlackListDevices(new CustomerIdRequest(customerId, userId, serviceId));
            }
        });
    }

    public final void setBottomSheetDialog(BottomSheetDialog bottomSheetDialog) {
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop, so a confirmation posted while the
        // fragment is stopped is not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(DialogYesClicked dialogYesClicked) {
        // "blackList" is the tag onMacClick gives the confirmation alert. "False" is sent with the
        // saved MAC to unblock the device.
        if ("blackList".equals(dialogYesClicked.getCameFrom())) {
            DialogUtils.showLoadingFromFragment(this);
            getBlacklistViewModel().blockUnblockDevices(
                    new BlockUnblockRequest(
                            customerId,
                            userId,
                            serviceId,
                            mac,
                            "False"
                    )
            );

        }

        // Another screen's "blockedSuccess" event refreshes this list so a newly blocked device
        // shows up.
        if ("blockedSuccess".equals(dialogYesClicked.getCameFrom())) {
            getBlacklistViewModel().getBlackListDevices(new CustomerIdRequest(customerId, userId, serviceId));
        }
    }

    @Override
    public void onMacClick(String mac) {
        this.mac = mac;
        // A new sheet replaces the field on each tap, so the success observer dismisses only the
        // latest one.
        setBottomSheetDialog(new BottomSheetDialog(requireActivity()));
        getBottomSheetDialog().setContentView(com.app.vianet.R.layout.bottom_block_dialog);
        TextView tvBlock = (TextView) getBottomSheetDialog().findViewById(com.app.vianet.R.id.tv_block);
        CardView cardMenuThird = (CardView) getBottomSheetDialog().findViewById(com.app.vianet.R.id.card_menu_third);
        cardMenuThird.setOnClickListener(clicked -> {
            // The user's confirmation is not handled here. It returns as a DialogYesClicked event
            // tagged "blackList", which onEvent handles.
            DialogUtils.showAlertDialogFromFragment(
                    this,
                    "Are you sure ?",
                    "This device will be removed from blacklist and will be able to connect to your router.",
                    "blackList"
            );
            getBottomSheetDialog();
        });
        tvBlock.setText("Unblock this device");
        getBottomSheetDialog().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so the observers already exist when onViewCreated calls
        // fetchUser.
        observeUser();
        observeViewModels();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed view. Clearing them makes the next view look up
        // fresh ones.
        clearViewCache();
    }
}
