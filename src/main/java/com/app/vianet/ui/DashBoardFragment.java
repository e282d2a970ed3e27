/*
 * Shows the customer's dashboard list and carries out the actions its adapter reports: speed and
 * volume changes, re-enabling an account, alert messages, tooltips and support ticket chats. Six
 * view models are each built lazily through a Koin initializer. onCreate attaches LiveData
 * observers on five of them, then asks the session view model for the stored user and dashboard.
 * The user callback fills customerId, userId and serviceId, and later requests read these shared
 * fields. Dashboard responses hide the loader and refill the adapter, and the network path also
 * starts a connection-status check. A 401 error clears stored data and opens the main screen, and
 * chat or service EventBus events received between onStart and onStop trigger refetches.
 */
package com.app.vianet.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.vianet.R;
import com.app.vianet.data.request.ChangeSpeedRequest;
import com.app.vianet.data.request.ChangeVolumeRequest;
import com.app.vianet.data.request.CustomerIdRequest;
import com.app.vianet.data.request.DashBoardRequest;
import com.app.vianet.data.request.DisableAlertMessageRequest;
import com.app.vianet.data.request.EnableAccountRequest;
import com.app.vianet.data.request.NudgeTicketRequest;
import com.app.vianet.data.request.UpdateChat;
import com.app.vianet.data.request.UpdateTicketRequest;
import com.app.vianet.data.response.CheckConnectionResponse;
import com.app.vianet.data.response.DashboardResponse;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.SupportTicketResponse;
import com.app.vianet.data.response.ToolTipResponse;
import com.app.vianet.data.response.UpdateTicketResponse;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import events.RefreshEvent;
import events.ServiceEvent;

import adapters.DashboardAdapter;
import adapters.SelectableChannelAdapter;
import adapters.SupportChatAdapter;

import app.ui2.ApiResponse;
import app.ui2.BaseFragment;
import app.ui2.RecyclerViewKt;
import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.ui.HtmlUtils;
import app.ui.KeyboardUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.ConnectionCheckViewModel;
import app.viewmodel.DashBoardViewModel;
import app.viewmodel.MainViewModel;
import app.viewmodel.SupportTicketModel;
import app.viewmodel.ToolTipViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Represents fragment of Dashboard screen
 */

public final class DashBoardFragment extends BaseFragment implements DashboardAdapter.OnDashboardActionListener, SelectableChannelAdapter.OnItemSelectListener {

    /**
     * Tooltip sheet last opened by onRefresh or onRefreshAll; onToolTipLoaded binds each tooltip
     * response into whatever sheet is stored here.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Row of the speed sheet to submit. It is set from indexOf(currentSpeed) when the sheet opens,
     * so it is -1 if the current speed is not in the list; onSpeedConfirmed then does nothing
     * until onItemSelected sets a row.
     */
    public int selectedSpeedIndex;
    /**
     * Created in onViewCreated, so it is null before the first view exists.
     */
    public DashboardAdapter dashboardAdapter;
    /**
     * Replaced by a new adapter each time the speed sheet opens.
     */
    public SelectableChannelAdapter selectChannelAdapter;
    /**
     * Maps a view id to its view, filled on demand by findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Empty until a user or login response arrives; until then, requests built from these fields
     * carry empty strings.
     */
    public String customerId = "";
    public String userId = "";
    public String customerName = "";
    /**
     * An empty serviceId tells onLoginDataLoaded that no service has been picked yet, so it must
     * start the first dashboard fetch itself.
     */
    public String serviceId = "";
    // Type of the tooltip shown in the bottom sheet
    public String alertType = "fup";
    /**
     * Starts true, and each nudgeTicket call sets it true again, so one nudge result is handled
     * per request.
     */
    public boolean nudgeEnabled = true;
    /**
     * Empty list given to the adapter in onViewCreated, so the list is bound before the first
     * response.
     */
    public List<DashboardResponse.Response> dashboardItems = new ArrayList<>();
    /**
     * Each view model is resolved only on the first call of its getter, with this fragment as
     * owner and nothing else supplied.
     */
    public final Lazy controllerViewModel$delegate = LazyKt.lazy(new DashBoardViewModelInitializer(this, null, null, null));
    public final Lazy billViewModel$delegate = LazyKt.lazy(new ConnectionCheckViewModelInitializer(this, null, null, null));
    public final Lazy sessionViewModel$delegate = LazyKt.lazy(new CommonDatabaseViewModelInitializer(this, null, null, null));
    public final Lazy alertViewModel$delegate = LazyKt.lazy(new MainViewModelInitializer(this, null, null, null));
    public final Lazy reportViewModel$delegate = LazyKt.lazy(new ToolTipViewModelInitializer(this, null, null, null));
    public final Lazy ticketViewModel$delegate = LazyKt.lazy(new SupportTicketViewModelInitializer(this, null, null, null));

    /**
     * Re-arms nudgeEnabled before sending, so the response to this request passes the gate in
     * onNudgeResult. The loader is hidden there or in onTicketError.
     */
    public static final void nudgeTicket(DashBoardFragment dashBoardFragment, SupportTicketResponse.Closed closedticket, View view) {
        DialogUtils.showLoader(dashBoardFragment);
        dashBoardFragment.nudgeEnabled = true;
        dashBoardFragment.getTicketViewModel().addNudgeToActiveTicket(new NudgeTicketRequest(dashBoardFragment.customerId, dashBoardFragment.userId, closedticket.getTicketId()));
    }

    /**
     * Runs only while nudgeEnabled is true. After a successful nudge, later results are ignored
     * until the next nudge request.
     */
    public static final void onNudgeResult(DashBoardFragment dashBoardFragment, Button button, ApiResponse apiResponse) {
        if (apiResponse != null && dashBoardFragment.nudgeEnabled) {
            // Takes the first message, so an empty message list would throw
            // IndexOutOfBoundsException here.
            DialogUtils.showSuccess(dashBoardFragment, (String) apiResponse.getMessage().get(0));
            // Disabling the button and relabelling it matches the state that
            // showClosedTicketDetails shows for an already nudged ticket.
            button.setEnabled(false);
            dashBoardFragment.nudgeEnabled = false;
            button.setText("Nudged");
            // Refetches with the stored ids; the result reaches onDashboardRefreshed.
            dashBoardFragment.getControllerViewModel().fetchDashboard(new DashBoardRequest(dashBoardFragment.customerId, dashBoardFragment.serviceId, dashBoardFragment.userId));
            DialogUtils.hideLoader();
        }
    }

    /**
     * Hides the loader started by nudgeTicket or submitTicketUpdate after showing the first error
     * message.
     */
    public static final void onTicketError(DashBoardFragment dashBoardFragment, ErrorDataResponse response) {
        if (response != null) {
            DialogUtils.showError(dashBoardFragment, (String) response.getMessage().get(0));
            DialogUtils.hideLoader();
        }
    }

    public static final void onTicketUpdated(EditText editText, DashBoardFragment dashBoardFragment, SupportChatAdapter supportChatAdapter, List list, RecyclerView recyclerView, SupportTicketResponse.Closed closed, UpdateTicketResponse updateTicketResponse) {
        // Success clears the input, so a later delivery of the same response while the box is
        // empty is ignored. LiveData hands its latest value to each newly attached observer.
        if (updateTicketResponse != null && !"".equals(editText.getText().toString())) {
            DialogUtils.hideLoader();
            FragmentActivity activity = dashBoardFragment.requireActivity();
            // Hides the keyboard for the input before clearing it.
            KeyboardUtils.setKeyboardVisibility(editText, activity, false);
            editText.setText("");
            // Builds the new chat row locally, with "You" as author and the date and text echoed
            // in the response, so the chat grows without reloading the ticket.
            SupportTicketResponse.Detail detail = new SupportTicketResponse.Detail(updateTicketResponse.getResponse().getDateTime(),
                    "You", updateTicketResponse.getResponse().getDescription());
            dashBoardFragment.getControllerViewModel().fetchDashboard(new DashBoardRequest(dashBoardFragment.customerId, dashBoardFragment.serviceId, dashBoardFragment.userId));
            supportChatAdapter.addItem(detail);
            list.add(detail);
            recyclerView.scrollToPosition(closed.getDetail().size());
        }
    }

    /**
     * Empty input only shows an error and sends nothing. Otherwise the text, the ids and the
     * ticket id are sent, and the result comes back through forwardTicketUpdated.
     */
    public static final void submitTicketUpdate(EditText editText, DashBoardFragment dashBoardFragment, SupportTicketResponse.Closed closed, View view) {
        if ("".equals(editText.getText().toString())) {
            DialogUtils.showError(dashBoardFragment, "Please describe in brief about issue.");
            return;
        }
        DialogUtils.showLoader(dashBoardFragment);
        dashBoardFragment.getTicketViewModel().updateTicket(new UpdateTicketRequest(editText.getText().toString(), dashBoardFragment.userId, dashBoardFragment.customerId, dashBoardFragment.serviceId, closed.getTicketId()));
    }

    public static final void dismissSheet(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Stops the pull-to-refresh spinner at once and shows the blocking loader instead, which a
     * dashboard or error callback hides.
     */
    public static final void onSwipeRefresh(DashBoardFragment dashBoardFragment) {
        ((SwipeRefreshLayout) dashBoardFragment.findCachedView(ResourceIds.swipeRefresh)).setRefreshing(false);
        DialogUtils.showLoader(dashBoardFragment);
        // RefreshEvent(true) goes to other EventBus subscribers; this class declares no handler
        // for RefreshEvent.
        EventBus.getDefault().post(new RefreshEvent(true));
        dashBoardFragment.getControllerViewModel().fetchDashboard(new DashBoardRequest(dashBoardFragment.customerId, dashBoardFragment.serviceId, dashBoardFragment.userId));
    }

    /**
     * Observer target for the update LiveData; passes every argument unchanged to onTicketUpdated.
     */
    public static void forwardTicketUpdated(EditText editText, DashBoardFragment dashBoardFragment, SupportChatAdapter supportChatAdapter, List list, RecyclerView recyclerView, SupportTicketResponse.Closed closed, UpdateTicketResponse updateTicketResponse) {
        onTicketUpdated(editText, dashBoardFragment, supportChatAdapter, list, recyclerView, closed, updateTicketResponse);
    }

    /**
     * list is the value list, indexed by the row picked in the displayed list, so the two lists
     * must line up: picking row 2 sends list.get(2). A negative index returns early and leaves the
     * sheet open.
     */
    public static final void onSpeedConfirmed(DashBoardFragment dashBoardFragment, List list, BottomSheetDialog bottomSheetDialog, View view) {
        if (dashBoardFragment.selectedSpeedIndex < 0) {
            return;
        }
        // The loader stays up after the sheet closes, until the dashboard callbacks or an error
        // hide it.
        DialogUtils.showLoader(dashBoardFragment);
        dashBoardFragment.getControllerViewModel().changeSpeedBoost(new ChangeSpeedRequest(dashBoardFragment.customerId, dashBoardFragment.serviceId, dashBoardFragment.userId, (String) list.get(dashBoardFragment.selectedSpeedIndex)));
        bottomSheetDialog.dismiss();
    }

    public static final void dismissVolumeDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * ChangeVolumeRequest takes customerId, userId, serviceId in that order, unlike
     * ChangeSpeedRequest, which takes customerId, serviceId, userId.
     */
    public static final void confirmVolumeChange(DashBoardFragment dashBoardFragment, String volumeChange, Dialog dialog, View view) {
        DialogUtils.showLoader(dashBoardFragment);
        dashBoardFragment.getControllerViewModel().changeVolume(new ChangeVolumeRequest(dashBoardFragment.customerId, dashBoardFragment.userId, dashBoardFragment.serviceId, volumeChange));
        dialog.dismiss();
    }

    /**
     * A null user is ignored. With services, the first one's id becomes serviceId and a dashboard
     * fetch starts; for example, services with ids 12 then 7 give serviceId "12". With none, no
     * fetch will hide the loader, so it is hidden here.
     */
    public static final void onUserLoaded(DashBoardFragment dashBoardFragment, LoginDataResponse.User user) {
        if (user != null) {
            dashBoardFragment.customerId = user.getCustomerId();
            dashBoardFragment.userId = user.getUserId();
            dashBoardFragment.customerName = user.getCustomerName();
            boolean hasServices = false;
            // A null services list is treated like an empty one.
            if (user.getServices() != null) {
                ArrayList<LoginDataResponse.User.Service> services = user.getServices();
                if (!services.isEmpty()) {
                    hasServices = true;
                }
            }
            if (hasServices) {
                ArrayList<LoginDataResponse.User.Service> services2 = user.getServices();
                dashBoardFragment.serviceId = String.valueOf(services2.get(0).getId());
                dashBoardFragment.getControllerViewModel().fetchDashboard(new DashBoardRequest(dashBoardFragment.customerId, dashBoardFragment.serviceId, dashBoardFragment.userId));
            } else {
                DialogUtils.hideLoader();
            }
        }
    }

    /**
     * Handles the dashboard stored by the session view model: items only, with no connection check
     * and no notifyDataSetChanged call here.
     */
    public static final void onDashboardLoaded(DashBoardFragment dashBoardFragment, DashboardResponse dashboardResponse) {
        if (dashboardResponse != null) {
            // Hides the loader shown in onViewCreated.
            DialogUtils.hideLoader();
            DashboardAdapter adapter = dashBoardFragment.dashboardAdapter;
            ArrayList<DashboardResponse.Response> response = dashboardResponse.getResponse();
            adapter.setItems(response);
        }
    }

    /**
     * Handles a dashboard from the controller view model. Each one also requests the connection
     * status, whose answer goes to onConnectionStatus.
     */
    public static final void onDashboardRefreshed(DashBoardFragment dashBoardFragment, DashboardResponse dashboardResponse) {
        if (dashboardResponse != null) {
            DialogUtils.hideLoader();
            dashBoardFragment.getBillViewModel().fetchConnectionStatus(new CustomerIdRequest(dashBoardFragment.customerId, dashBoardFragment.userId, dashBoardFragment.serviceId));
            DashboardAdapter adapter = dashBoardFragment.dashboardAdapter;
            ArrayList<DashboardResponse.Response> response = dashboardResponse.getResponse();
            adapter.setItems(response);
            RecyclerView.Adapter refreshedAdapter = dashBoardFragment.dashboardAdapter;
            // Forces a full rebind of every visible row after the new items are set.
            refreshedAdapter.notifyDataSetChanged();
        }
    }

    public static final void onConnectionStatus(DashBoardFragment dashBoardFragment, CheckConnectionResponse response) {
        if (response != null) {
            DashboardAdapter adapter = dashBoardFragment.dashboardAdapter;
            adapter.setDeviceStatus(response.getResponse().getDeviceStatus());
        }
    }

    /**
     * No hideLoader here; the loader shown in onSpeedConfirmed is left for the dashboard or error
     * callbacks to hide.
     */
    public static final void onSpeedChanged(DashBoardFragment dashBoardFragment, ApiResponse apiResponse) {
        if (apiResponse != null) {
            DialogUtils.showSuccess(dashBoardFragment, (String) apiResponse.getMessage().get(0));
            dashBoardFragment.getControllerViewModel().fetchDashboard(new DashBoardRequest(dashBoardFragment.customerId, dashBoardFragment.serviceId, dashBoardFragment.userId));
        }
    }

    public static final void onToolTipLoaded(DashBoardFragment dashBoardFragment, ToolTipResponse response) {
        if (response != null) {
            // Binds with the alertType current when the response arrives, not the one set when the
            // sheet was opened.
            HtmlUtils.bindToolTip(response, dashBoardFragment.getBottomSheetDialog(), dashBoardFragment.alertType);
        }
    }

    public static final void onDashboardError(DashBoardFragment dashBoardFragment, ErrorDataResponse response) {
        if (response != null) {
            // Session expired: clear stored data and return to the main screen
            if (response.getStatusCode() == 401) {
                DialogUtils.hideLoader();
                // The session view model is resolved through a fresh Lazy, and its data is cleared
                // before the main screen is launched.
                resolveAlertSessionViewModel(LazyKt.lazy(new CommonDatabaseViewModelInitializer(dashBoardFragment, null, null, null))).clearData();
                MainScreenActivity.MainScreenLauncher companion = MainScreenActivity.launcher;
                FragmentActivity activity = dashBoardFragment.requireActivity();
                dashBoardFragment.startActivity(companion.newIntent(activity, true, (String) response.getMessage().get(0)));
                // Skips the toast and the second hideLoader used for other errors.
                return;
            }
            DialogUtils.showError(dashBoardFragment, (String) response.getMessage().get(0));
            DialogUtils.hideLoader();
        }
    }

    /**
     * Forces the lazy value, creating the view model if needed.
     */
    public static final CommonDatabaseViewModel resolveAlertSessionViewModel(Lazy<CommonDatabaseViewModel> lazy) {
        return lazy.getValue();
    }

    /**
     * Same handling as onDashboardError, for errors from the alert view model.
     */
    public static final void onUserInfoError(DashBoardFragment dashBoardFragment, ErrorDataResponse response) {
        if (response != null) {
            // Session expired: clear stored data and return to the main screen
            if (response.getStatusCode() == 401) {
                DialogUtils.hideLoader();
                resolveUserInfoSessionViewModel(LazyKt.lazy(new CommonDatabaseViewModelInitializer(dashBoardFragment, null, null, null))).clearData();
                MainScreenActivity.MainScreenLauncher companion = MainScreenActivity.launcher;
                FragmentActivity activity = dashBoardFragment.requireActivity();
                dashBoardFragment.startActivity(companion.newIntent(activity, true, (String) response.getMessage().get(0)));
                return;
            }
            DialogUtils.showError(dashBoardFragment, (String) response.getMessage().get(0));
            DialogUtils.hideLoader();
        }
    }

    public static final CommonDatabaseViewModel resolveUserInfoSessionViewModel(Lazy<CommonDatabaseViewModel> lazy) {
        return lazy.getValue();
    }

    /**
     * Hides the loader, copies the customer and user ids (not the name), and stops if there are no
     * services. Only while serviceId is still empty does it show the loader again and fetch the
     * first service's dashboard. Either way, serviceId is then set to the first service, replacing
     * one chosen through onEvent.
     */
    public static final void onLoginDataLoaded(DashBoardFragment dashBoardFragment, LoginDataResponse response) {
        if (response != null) {
            DialogUtils.hideLoader();
            dashBoardFragment.customerId = response.getUser().getCustomerId();
            dashBoardFragment.userId = response.getUser().getUserId();
            ArrayList<LoginDataResponse.User.Service> loginServices = response.getUser().getServices();
            if (loginServices == null || loginServices.isEmpty()) {
                return;
            }
            if ("".equals(dashBoardFragment.serviceId)) {
                DialogUtils.showLoader(dashBoardFragment);
                DashBoardViewModel controllerViewModel = dashBoardFragment.getControllerViewModel();
                String customerId = dashBoardFragment.customerId;
                ArrayList<LoginDataResponse.User.Service> services = response.getUser().getServices();
                String firstServiceId = String.valueOf(services.get(0).getId());
                String userId = dashBoardFragment.userId;
                controllerViewModel.fetchDashboard(new DashBoardRequest(customerId, firstServiceId, userId));
            }
            ArrayList<LoginDataResponse.User.Service> services = response.getUser().getServices();
            dashBoardFragment.serviceId = String.valueOf(services.get(0).getId());
        }
    }

    public static final void dismissEnableDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Only customerId and the account id are sent; the loader is shown before the dialog closes.
     */
    public static final void confirmEnableAccount(DashBoardFragment dashBoardFragment, int accountId, Dialog dialog, View view) {
        DialogUtils.showLoader(dashBoardFragment);
        dashBoardFragment.getControllerViewModel().enableAccount(new EnableAccountRequest(dashBoardFragment.customerId, accountId));
        dialog.dismiss();
    }

    public final CommonDatabaseViewModel getSessionViewModel() {
        return (CommonDatabaseViewModel) this.sessionViewModel$delegate.getValue();
    }

    /**
     * Highlights the tapped row and stores its position for onSpeedConfirmed.
     */
    @Override
    public void onItemSelected(int position, String selectedItem) {
        getSelectChannelAdapter().setSelectedPosition(position);
        this.selectedSpeedIndex = position;
    }

    public final ConnectionCheckViewModel getBillViewModel() {
        return (ConnectionCheckViewModel) this.billViewModel$delegate.getValue();
    }

    public final DashBoardViewModel getControllerViewModel() {
        return (DashBoardViewModel) this.controllerViewModel$delegate.getValue();
    }

    public final MainViewModel getAlertViewModel() {
        return (MainViewModel) this.alertViewModel$delegate.getValue();
    }

    public final SelectableChannelAdapter getSelectChannelAdapter() {
        return this.selectChannelAdapter;
    }

    public final SupportTicketModel getTicketViewModel() {
        return (SupportTicketModel) this.ticketViewModel$delegate.getValue();
    }

    /**
     * Asks for confirmation before re-enabling an account. setCancelable(false) leaves the two
     * buttons as the only way to close it, and ColorDrawable(0) gives the window a fully
     * transparent background.
     */
    @Override
    public void onServiceRenew(int accountId, String disableButtonText) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.loading_alert);
        dialog.setCancelable(false);
        // Views are looked up in the dialog after setContentView, so these ids must exist in
        // loading_alert or the later setText calls throw NullPointerException.
        View messageViewRoot = dialog.findViewById(R.id.tv_alert_msg);
        TextView messageView = (TextView) messageViewRoot;
        View descriptionViewRoot = dialog.findViewById(R.id.tv_alert_desc);
        TextView descriptionView = (TextView) descriptionViewRoot;
        View noViewRoot = dialog.findViewById(R.id.tv_no_alert);
        TextView noView = (TextView) noViewRoot;
        View yesViewRoot = dialog.findViewById(R.id.tv_yes_alert);
        TextView yesView = (TextView) yesViewRoot;
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // For a disableButtonText of "Home", the text reads "Do you want to enable service for
        // Home ?".
        StringBuilder message = new StringBuilder("Do you want to enable service for ");
        message.append(disableButtonText);
        message.append(" ?");
        messageView.setText(message.toString());
        descriptionView.setText("Please clear your due as soon as possible to avoid internet disturbance");
        noView.setOnClickListener(view -> dismissEnableDialog(dialog, view));
        yesView.setOnClickListener(view -> confirmEnableAccount(this, accountId, dialog, view));
        dialog.show();
    }

    public final ToolTipViewModel getReportViewModel() {
        return (ToolTipViewModel) this.reportViewModel$delegate.getValue();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * securityMessage, kycMessage and rewardMessage each open an activity and return.
     * disabledMessage, expiredMessage and pendingBills break out to select the billing tab below,
     * and any other key does nothing.
     */
    @Override
    public void onMessageDismiss(String messageClicked) {
        Intent intent;
        switch (messageClicked) {
            case "disabledMessage":
                break;
            case "securityMessage": {
                PersonalDetailsActivity.IntentFactory companion = PersonalDetailsActivity.launcher;
                FragmentActivity activity = requireActivity();
                intent = companion.createIntent(activity);
                startActivity(intent);
                return;
            }
            case "expiredMessage":
                break;
            case "kycMessage": {
                KycActivity.Launcher companion = KycActivity.launcher;
                FragmentActivity activity = requireActivity();
                // The KYC screen gets the stored ids and the mode "update".
                intent = companion.createIntent(activity, this.customerId, this.userId, this.serviceId, "update");
                startActivity(intent);
                return;
            }
            case "pendingBills":
                break;
            case "rewardMessage": {
                RewardGoalActivity.Companion companion = RewardGoalActivity.Companion;
                FragmentActivity activity = requireActivity();
                intent = companion.createIntent(activity);
                startActivity(intent);
                return;
            }
            default:
                return;
        }
        // Billing related messages open the billing tab
        View navigationView = requireActivity().findViewById(R.id.bottom_nav);
        ((BottomNavigationView) navigationView).setSelectedItemId(R.id.billing);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dashboard_fragment;
    }

    /**
     * Preselects the current speed by its position in the displayed list: for ["A","B","C"] and
     * currentSpeed "B", the index is 1. A speed not in the list gives -1.
     */
    @Override
    public void onSpeedBoostSelected(List<String> speedChangeList, List<String> listValue, String currentSpeed) {
        BottomSheetDialog speedSheet = new BottomSheetDialog(requireActivity());
        speedSheet.setContentView(R.layout.bottom_sheet_dialog_drop_down);
        // Opens fully expanded.
        speedSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        RecyclerView recyclerView = (RecyclerView) speedSheet.findViewById(R.id.recycler_service);
        Button button = (Button) speedSheet.findViewById(R.id.switch_button);
        TextView textView = (TextView) speedSheet.findViewById(R.id.tv_switch_user);
        textView.setText("Change Internet speed");
        button.setText("Change Speed");
        int indexOf = speedChangeList.indexOf(currentSpeed);
        this.selectedSpeedIndex = indexOf;
        // The new adapter reports taps to this fragment through onItemSelected and starts on the
        // preselected index.
        setSelectChannelAdapter(new SelectableChannelAdapter(this, "speed", indexOf));
        getSelectChannelAdapter().setItems(speedChangeList);
        recyclerView.setNestedScrollingEnabled(false);
        Context context = recyclerView.getContext();
        RecyclerViewKt.setupRecyclerView$default(recyclerView, context, false, 0, 0, 0, 1, 8, null);
        recyclerView.setAdapter(getSelectChannelAdapter());
        button.setOnClickListener(view -> onSpeedConfirmed(this, listValue, speedSheet, view));
        speedSheet.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        // Set before the sheet opens, so the tooltip response is bound as "user_hsq".
        this.alertType = "user_hsq";
        ToolTipViewModel reportViewModel = getReportViewModel();
        FragmentActivity activity = requireActivity();
        // The sheet returned by showToolTipDialog is kept so that onToolTipLoaded can fill it.
        setBottomSheetDialog(HtmlUtils.showToolTipDialog(reportViewModel, activity));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The adapter is rebuilt for each new view and starts with dashboardItems.
        super.onViewCreated(view, bundle);
        Object companion = DashboardAdapter.Companion;
        FragmentActivity activity = requireActivity();
        this.dashboardAdapter = new DashboardAdapter(activity, this);
        // The loader stays up until a dashboard response, an error or a user without services hides it.
        DialogUtils.showLoader(this);
        DashboardAdapter adapter = this.dashboardAdapter;
        adapter.setItems(this.dashboardItems);
        ((RecyclerView) findCachedView(ResourceIds.dashboardRecycler)).setNestedScrollingEnabled(true);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.dashboardRecycler);
        Context context = recyclerView.getContext();
        RecyclerViewKt.setupRecyclerView$default(recyclerView, context, false, 0, 0, 0, 1, 8, null);
        recyclerView.setAdapter(this.dashboardAdapter);
        ((SwipeRefreshLayout) findCachedView(ResourceIds.swipeRefresh)).setOnRefreshListener(() -> onSwipeRefresh(this));
    }

    public final void setBottomSheetDialog(BottomSheetDialog bottomSheetDialog) {
        this.bottomSheetDialog = bottomSheetDialog;
    }

    public final void setSelectChannelAdapter(SelectableChannelAdapter selectableChannelAdapter) {
        this.selectChannelAdapter = selectableChannelAdapter;
    }

    /**
     * Opens a bottom sheet for one ticket, showing its messages, status, description and nudge
     * button. Send and nudge are wired to the ticket view model, and their results are handled by
     * the observers attached below.
     */
    public final void showClosedTicketDetails(SupportTicketResponse.Closed closed) {
        BottomSheetDialog ticketSheet = new BottomSheetDialog(requireActivity());
        ticketSheet.setContentView(R.layout.bottom_close_ticket_details);
        ticketSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        Window window = ticketSheet.getWindow();
        window.setSoftInputMode(16);
        View ticketIdRoot = ticketSheet.findViewById(R.id.tv_ticket_id);
        TextView ticketIdView = (TextView) ticketIdRoot;
        View statusRoot = ticketSheet.findViewById(R.id.tv_status);
        TextView statusView = (TextView) statusRoot;
        View nudgeDetailsRoot = ticketSheet.findViewById(R.id.tv_nudge_details);
        TextView nudgeDetailsView = (TextView) nudgeDetailsRoot;
        View descriptionRoot = ticketSheet.findViewById(R.id.tv_ticket_des);
        TextView descriptionView = (TextView) descriptionRoot;
        View closeRoot = ticketSheet.findViewById(R.id.img_close_ticket);
        ImageView closeImage = (ImageView) closeRoot;
        View sendRoot = ticketSheet.findViewById(R.id.btn_send_chat);
        Button sendButton = (Button) sendRoot;
        View nudgeRoot = ticketSheet.findViewById(R.id.btn_nudge);
        Button nudgeButton = (Button) nudgeRoot;
        View chatInputRoot = ticketSheet.findViewById(R.id.edt_chat);
        EditText editText = (EditText) chatInputRoot;
        View chatLayoutRoot = ticketSheet.findViewById(R.id.cons_chat);
        ConstraintLayout constraintLayout = (ConstraintLayout) chatLayoutRoot;
        View recyclerRoot = ticketSheet.findViewById(R.id.recycler_ticket_bottom);
        RecyclerView recyclerView = (RecyclerView) recyclerRoot;
        // The chat input row is shown for every ticket opened here.
        constraintLayout.setVisibility(View.VISIBLE);
        SupportChatAdapter supportChatAdapter = new SupportChatAdapter();
        List<SupportTicketResponse.Detail> detail = closed.getDetail();
        supportChatAdapter.setItems(detail);
        // When nudging is allowed, an already nudged ticket shows a disabled "Nudged" button, and
        // any other ticket shows an enabled "Nudge". When getNudgeStatus is false, the visibility
        // set by the layout is left unchanged.
        if (closed.getNudgeStatus() && closed.isNudged()) {
            nudgeButton.setVisibility(View.VISIBLE);
            nudgeDetailsView.setVisibility(View.VISIBLE);
            nudgeButton.setEnabled(false);
            nudgeButton.setText("Nudged");
        }
        if (closed.getNudgeStatus() && !closed.isNudged()) {
            nudgeButton.setVisibility(View.VISIBLE);
            nudgeDetailsView.setVisibility(View.VISIBLE);
            nudgeButton.setEnabled(true);
            nudgeButton.setText("Nudge");
        }
        // The status is always drawn red, whatever its text.
        statusView.setText(closed.getTicketStatus());
        statusView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red));
        statusView.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.red_rectange_round));
        recyclerView.setNestedScrollingEnabled(true);
        nudgeButton.setOnClickListener(view -> nudgeTicket(this, closed, view));
        Context context = recyclerView.getContext();
        RecyclerViewKt.setupRecyclerView$default(recyclerView, context, false, 0, 0, 0, 1, 8, null);
        recyclerView.setAdapter(supportChatAdapter);
        // Scrolls to the last message: five messages give position 4, and an empty list gives -1.
        recyclerView.scrollToPosition(closed.getDetail().size() - 1);
        // These observers use the fragment as lifecycle owner, not the sheet, so they are removed
        // when the sheet is dismissed.
        getTicketViewModel().getNudgeLiveData().observe(this, apiResponse -> onNudgeResult(this, nudgeButton, apiResponse));
        getTicketViewModel().getErrorLiveData().observe(this, response -> onTicketError(this, response));
        // The lambda captures this sheet's input, adapter, list and recycler, so a result is drawn
        // into the sheet that was open when it was attached.
        getTicketViewModel().getUpdateTicketLiveData().observe(this, response -> forwardTicketUpdated(editText, this, supportChatAdapter, detail, recyclerView, closed, response));
        sendButton.setOnClickListener(view -> submitTicketUpdate(editText, this, closed, view));
        // A ticket id of 1043 shows as "Ticket No. 1043".
        ticketIdView.setText("Ticket No. " + closed.getTicketId());
        descriptionView.setText(closed.getTaskDescr());
        closeImage.setOnClickListener(view -> dismissSheet(ticketSheet, view));
        ticketSheet.setOnDismissListener(dialog -> {
            getTicketViewModel().getNudgeLiveData().removeObservers(this);
            getTicketViewModel().getErrorLiveData().removeObservers(this);
            getTicketViewModel().getUpdateTicketLiveData().removeObservers(this);
        });
        ticketSheet.show();
    }

    /**
     * Sends the alert type with customerId and serviceId; userId is not part of this request.
     */
    @Override
    public void onSecurityMessageAction(String type) {
        getControllerViewModel().closeAlertMessage(new DisableAlertMessageRequest(this.customerId, this.serviceId, type));
    }

    @Override
    public void onTicketOpened(SupportTicketResponse.Closed closedTicketItem) {
        showClosedTicketDetails(closedTicketItem);
    }

    @Override
    public void onRefreshAll() {
        // Resets to "fup" before opening the sheet, undoing any "user_hsq" left by onRefresh.
        this.alertType = "fup";
        ToolTipViewModel reportViewModel = getReportViewModel();
        FragmentActivity activity = requireActivity();
        setBottomSheetDialog(HtmlUtils.showToolTipDialog(reportViewModel, activity));
    }

    /**
     * Returns the cached view, or looks it up in the root view. Only hits are cached, so a miss is
     * retried on the next call. Null comes back when there is no root view yet or the id is
     * absent.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Observes the session view model: the stored user goes to onUserLoaded and the stored
     * dashboard to onDashboardLoaded.
     */
    public final void observeUser() {
        getSessionViewModel().getUserLiveData().observe(this, user -> onUserLoaded(this, user));
        getSessionViewModel().getDashboardLiveData().observe(this, response -> onDashboardLoaded(this, response));
    }

    /**
     * Attaches the remaining network-result observers. All of them use this fragment as owner, so
     * they live until the fragment is destroyed, not just its view.
     */
    public final void observeDashboard() {
        getControllerViewModel().getDashboard().observe(this, response -> onDashboardRefreshed(this, response));
        getBillViewModel().getConnectionStatus().observe(this, response -> onConnectionStatus(this, response));
        getControllerViewModel().getSpeedChange().observe(this, apiResponse -> onSpeedChanged(this, apiResponse));
        getReportViewModel().getToolTipLiveData().observe(this, response -> onToolTipLoaded(this, response));
        getControllerViewModel().getError().observe(this, response -> onDashboardError(this, response));
        getAlertViewModel().getError().observe(this, response -> onUserInfoError(this, response));
        getAlertViewModel().getLoginData().observe(this, response -> onLoginDataLoaded(this, response));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Observers are attached before the two loads start, and their callbacks run only once the
        // fragment is started, after onViewCreated has built dashboardAdapter.
        observeUser();
        observeDashboard();
        getSessionViewModel().fetchUser();
        getSessionViewModel().getDashboardData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(UpdateChat updateChat) {
        // Refetches the dashboard with the stored ids.
        getControllerViewModel().fetchDashboard(new DashBoardRequest(this.customerId, this.serviceId, this.userId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LoginDataResponse.User.Service service) {
        // Fetches with the chosen service's id, then stores it so later requests use the same
        // service.
        DialogUtils.showLoader(this);
        getControllerViewModel().fetchDashboard(new DashBoardRequest(this.customerId, String.valueOf(service.getId()), this.userId));
        this.serviceId = String.valueOf(service.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ServiceEvent serviceEvent) {
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache once the views it holds belong to a destroyed layout.
        clearViewCache();
    }

    /**
     * Warns that the router restarts before a volume change. The alert animation is shown and the
     * success one is set INVISIBLE, which still keeps its space.
     */
    @Override
    public void onNewHsqSelected(String volumeChange) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.loading_alert);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        View messageViewRoot = dialog.findViewById(R.id.tv_alert_msg);
        TextView messageView = (TextView) messageViewRoot;
        View descriptionViewRoot = dialog.findViewById(R.id.tv_alert_desc);
        TextView descriptionView = (TextView) descriptionViewRoot;
        View noViewRoot = dialog.findViewById(R.id.tv_no_alert);
        TextView noView = (TextView) noViewRoot;
        View yesViewRoot = dialog.findViewById(R.id.tv_yes_alert);
        TextView yesView = (TextView) yesViewRoot;
        View successRoot = dialog.findViewById(R.id.animation_success);
        LottieAnimationView successAnimation = (LottieAnimationView) successRoot;
        View alertRoot = dialog.findViewById(R.id.animation_alert);
        LottieAnimationView alertAnimation = (LottieAnimationView) alertRoot;
        successAnimation.setVisibility(View.INVISIBLE);
        alertAnimation.setVisibility(View.VISIBLE);
        messageView.setText("Attention");
        descriptionView.setText("Your router will restart automatically");
        noView.setOnClickListener(view -> dismissVolumeDialog(dialog, view));
        // The chosen volumeChange is captured and sent only on Yes.
        yesView.setOnClickListener(view -> confirmVolumeChange(this, volumeChange, dialog, view));
        dialog.show();
    }

    /**
     * Performs the same billing-tab switch as the billing messages in onMessageDismiss.
     */
    @Override
    public void onPayDue() {
        View navigationView = requireActivity().findViewById(R.id.bottom_nav);
        ((BottomNavigationView) navigationView).setSelectedItemId(R.id.billing);
    }

    public final BottomSheetDialog getBottomSheetDialog() {
        return this.bottomSheetDialog;
    }
}
