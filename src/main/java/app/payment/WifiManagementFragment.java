/*
 * Shows a customer's router Wi-Fi settings and sends their changes: names, passwords, hidden-SSID
 * switches, channels, router restart and optical loss reports. onCreate attaches observers and
 * fetches the user; onUserLoaded stores the customer, service and user ids and requests details,
 * which showWifiDetails binds to views and listeners. Names, passwords, switches and channels send
 * those ids plus a process key through the Wi-Fi view model after showing the loading dialog, and
 * LiveData results return to the static handlers. Restart confirmations arrive as EventBus events,
 * received only between onStart and onStop; view lookups use a cache that onDestroyView empties.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.SelectableChannelAdapter;
import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.ui.KeyboardUtils;
import app.ui2.ApiResponse;
import app.ui2.BaseFragment;
import app.ui2.RecyclerViewKt;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.WifiDetailsViewModel;

import com.app.vianet.MainActivity;
import com.app.vianet.R;
import com.app.vianet.data.request.DialogYesClicked;
import com.app.vianet.data.request.InternetServiceRequest;
import com.app.vianet.data.request.OpticalPowerLossRequest;
import com.app.vianet.data.request.RestartRouterRequest;
import com.app.vianet.data.request.WifiChangeRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.WifiDetailsResponse;
import com.app.vianet.ui.MainScreenActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the channel adapter's selection callback so picks in the channel sheet land in
 * onItemSelected.
 */
public final class WifiManagementFragment extends BaseFragment implements SelectableChannelAdapter.OnItemSelectListener {
    /**
     * Row of the current band's channel list the picker opens on. The channel click handlers seed
     * it with indexOf the current channel, giving -1 when that channel is missing from the
     * possible list; onItemSelected then tracks the picked row.
     */
    public int selectedChannelIndex;

    /**
     * Adapter of the channel sheet, replaced with a new one on each showChannelPicker;
     * getSelectReferralAdapter throws while it is still null.
     */
    public SelectableChannelAdapter selectReferralAdapter;

    /**
     * Views found by findCachedViewById, keyed by id; emptied in onDestroyView so views of a
     * destroyed layout are not handed out.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Customer, service name, service and user ids start empty and are set by onUserLoaded; any
     * request sent before then carries empty strings.
     */
    public String customerId = "";

    public String serviceName = "";

    public String serviceId = "";

    public String userId = "";

    /**
     * Value sent by a channel change; each picker open seeds it with the band's current channel
     * and onItemSelected replaces it with the picked item.
     */
    public String selectedOption = "1";

    /**
     * Resolved on the first getSessionViewModel call with no qualifier, scope or parameters, so
     * the lookup uses Koin's root scope; onCreate triggers it.
     */
    public final Lazy sessionViewModel$delegate = LazyKt.lazy(new WifiManagementFragment$SessionViewModelLazy(this, null, null, null));

    /**
     * Resolved the same way on first use; every request and result observer in this fragment goes
     * through this view model.
     */
    public final Lazy wifiViewModel$delegate = LazyKt.lazy(new WifiManagementFragment$WifiViewModelLazy(this, null, null, null));

    public WifiManagementFragment() {
    }

    /**
     * Yes button of the optical loss sheet: closes it, shows the loading dialog and sends a report
     * with the customer, user and service ids plus a fixed code.
     */
    public static final void onOpticalLossConfirmClicked(BottomSheetDialog bottomSheetDialog, WifiManagementFragment fragment, View view) {
        bottomSheetDialog.dismiss();
        DialogUtils.showLoadingFromFragment(fragment);
        fragment.getWifiViewModel().reportOpticalPowerLoss(new OpticalPowerLossRequest(fragment.customerId, fragment.userId, fragment.serviceId, 87));
    }

    public static final void onOpticalLossCancelClicked(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Runs when the 2.4 GHz hide switch changes: stores Yes or No in the holder created by
     * showWifi2gDetails, shows it beside the switch, hides the keyboard and sends it under process
     * ssidhide.
     */
    public static final void onSwitch2gChanged(Ref.ObjectRef<String> switch2g, WifiManagementFragment fragment, CompoundButton button, boolean isChecked) {
        if (isChecked) {
            switch2g.element = "Yes";
            ((TextView) fragment.findCachedViewById(ResourceIds.tv_2g_hide_ssid_status)).setText("Yes");
        } else {
            ((TextView) fragment.findCachedViewById(ResourceIds.tv_2g_hide_ssid_status)).setText("No");
            switch2g.element = "No";
        }
        Switch hideSwitch = (Switch) fragment.findCachedViewById(ResourceIds.switch_2g_hide_ssid);
        FragmentActivity activity = fragment.requireActivity();
        KeyboardUtils.hideKeyboard(hideSwitch, activity, false);
        String value = switch2g.element;
        // Always passes, since the element was set just above.
        Intrinsics.checkNotNull(value);
        fragment.changeSsidHide(value, "ssidhide");
    }

    /**
     * 5 GHz counterpart of onSwitch2gChanged; the value goes out under process ssidhide5G.
     */
    public static final void onSwitch5gChanged(Ref.ObjectRef<String> switch5g, WifiManagementFragment fragment, CompoundButton button, boolean isChecked) {
        String value;
        if (isChecked) {
            value = "Yes";
        } else {
            value = "No";
        }
        switch5g.element = value;
        ((TextView) fragment.findCachedViewById(ResourceIds.tv_5g_hide_ssid_status)).setText(value);
        Switch hideSwitch = (Switch) fragment.findCachedViewById(ResourceIds.switch_2g_hide_ssid);
        FragmentActivity activity = fragment.requireActivity();
        KeyboardUtils.hideKeyboard(hideSwitch, activity, false);
        String selected = switch5g.element;
        Intrinsics.checkNotNull(selected);
        fragment.changeSsidHide(selected, "ssidhide5G");
    }

    /**
     * Opens the name editor filled with the shown 2.4 GHz name; its save sends the new text under
     * process ssid.
     */
    public static final void onEditWifi2gNameClicked(WifiManagementFragment fragment, View view) {
        TextView wifiName = (TextView) fragment.findCachedViewById(ResourceIds.tv_wifi_2g_name);
        FragmentActivity activity = fragment.requireActivity();
        KeyboardUtils.hideKeyboard(wifiName, activity, false);
        fragment.showSsidEditor("ssid", ((TextView) fragment.findCachedViewById(ResourceIds.tv_wifi_2g_name)).getText().toString(), "Change your 2.4Ghz wifi name");
    }

    /**
     * Toggles the 2.4 GHz password editor. Visibility 8 is View.GONE: then the editor opens and
     * its button becomes a grey Cancel; in any other state hide2gPasswordEditor closes it and
     * restores the red Change button.
     */
    public static final void onChangePassword2gClicked(WifiManagementFragment fragment, View view) {
        ConstraintLayout editor = (ConstraintLayout) fragment.findCachedViewById(ResourceIds.layout_change_password_2g);
        if (editor.getVisibility() == 8) {
            editor.setVisibility(View.VISIBLE);
            Button changeButton = (Button) fragment.findCachedViewById(ResourceIds.btn_change_password_2g);
            changeButton.setText("Cancel");
            changeButton.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.silver));
            changeButton.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.grey_300));
            return;
        }
        fragment.hide2gPasswordEditor();
    }

    /**
     * Same as onEditWifi2gNameClicked for the 5 GHz name, saved under process ssid5G.
     */
    public static final void onEditWifi5gNameClicked(WifiManagementFragment fragment, View view) {
        TextView wifiName = (TextView) fragment.findCachedViewById(ResourceIds.tv_wifi_name_5g);
        FragmentActivity activity = fragment.requireActivity();
        KeyboardUtils.hideKeyboard(wifiName, activity, false);
        fragment.showSsidEditor("ssid5G", ((TextView) fragment.findCachedViewById(ResourceIds.tv_wifi_name_5g)).getText().toString(), "Change your 5Ghz wifi name");
    }

    /**
     * Seeds the picker with the current 2.4 GHz channel. Example: CHANNEL 6 with possible channels
     * 1, 6 and 11 gives index 1 and selectedOption 6, so saving without a pick resends 6.
     */
    public static final void onChannel2gClicked(WifiManagementFragment fragment, WifiDetailsResponse.Response wifiResponse, View view) {
        fragment.selectedChannelIndex = wifiResponse.getPOSSIBLE_CHANNEL().indexOf(String.valueOf(wifiResponse.getCHANNEL()));
        fragment.selectedOption = String.valueOf(wifiResponse.getCHANNEL());
        fragment.showChannelPicker(wifiResponse.getPOSSIBLE_CHANNEL(), "channel");
    }

    /**
     * 5 GHz version, reading CHANNEL_5G and POSSIBLE_CHANNEL_5G and saving under process
     * channel5G.
     */
    public static final void onChannel5gClicked(WifiManagementFragment fragment, WifiDetailsResponse.Response wifiResponse, View view) {
        fragment.selectedChannelIndex = wifiResponse.getPOSSIBLE_CHANNEL_5G().indexOf(String.valueOf(wifiResponse.getCHANNEL_5G()));
        fragment.selectedOption = String.valueOf(wifiResponse.getCHANNEL_5G());
        fragment.showChannelPicker(wifiResponse.getPOSSIBLE_CHANNEL_5G(), "channel5G");
    }

    /**
     * Shows a confirm dialog tagged restart; the yes answer returns as a DialogYesClicked event
     * that onEvent turns into the restart request.
     */
    public static final void onRestartRouterClicked(WifiManagementFragment fragment, View view) {
        DialogUtils.showConfirmDialogFromFragment(fragment, "Restart Router !",
                "Your router will be restarted remotely from the app itself, are you sure?", "restart");
    }

    /**
     * Only bound while the optical power reads as loss; opens the explanation sheet with the raw
     * value.
     */
    public static final void onOpticalPowerClicked(WifiManagementFragment fragment, WifiDetailsResponse.Response wifiResponse, View view) {
        fragment.showOpticalPowerDialog(wifiResponse.getOPTICALPOWER());
    }

    /**
     * Validates the 2.4 GHz fields in this order: new empty, confirm empty, confirm shorter than
     * 10, mismatch. It stops at the first failure, marking and focusing that field; the length
     * rule reaches the new password only through the final equality check.
     */
    public static final void onSavePassword2gClicked(WifiManagementFragment fragment, View view) {
        TextInputEditText newPassword = (TextInputEditText) fragment.findCachedViewById(ResourceIds.edt_new_password_2g);
        if (Intrinsics.areEqual(String.valueOf(newPassword.getText()), "")) {
            newPassword.setError("Password cannot be empty", null);
            newPassword.requestFocus();
            return;
        }
        TextInputEditText confirmPassword = (TextInputEditText) fragment.findCachedViewById(ResourceIds.edt_confirm_password_2g);
        if (Intrinsics.areEqual(String.valueOf(confirmPassword.getText()), "")) {
            confirmPassword.setError("Confirm Password cannot be empty", null);
            confirmPassword.requestFocus();
            return;
        }
        if (confirmPassword.length() < 10) {
            confirmPassword.setError("Your password must contain 10 or more than 10 letters", null);
            confirmPassword.requestFocus();
            return;
        }
        if (!Intrinsics.areEqual(String.valueOf(newPassword.getText()), String.valueOf(confirmPassword.getText()))) {
            newPassword.setError("Password doesn't match", null);
            newPassword.requestFocus();
            return;
        }
        fragment.changePassword(newPassword, "password");
    }

    /**
     * Same checks as the 2.4 GHz save but with mismatch before length, so new abcdefghij and
     * confirm abc report Password doesn't match here, where the 2.4 GHz save reports the length
     * error.
     */
    public static final void onSavePassword5gClicked(WifiManagementFragment fragment, View view) {
        TextInputEditText newPassword = (TextInputEditText) fragment.findCachedViewById(ResourceIds.edt_new_password);
        if (Intrinsics.areEqual(String.valueOf(newPassword.getText()), "")) {
            newPassword.setError("Password cannot be empty", null);
            newPassword.requestFocus();
            return;
        }
        TextInputEditText confirmPassword = (TextInputEditText) fragment.findCachedViewById(ResourceIds.edt_confirm_password);
        if (Intrinsics.areEqual(String.valueOf(confirmPassword.getText()), "")) {
            confirmPassword.setError("Confirm Password cannot be empty", null);
            confirmPassword.requestFocus();
            return;
        }
        if (!Intrinsics.areEqual(String.valueOf(newPassword.getText()), String.valueOf(confirmPassword.getText()))) {
            newPassword.setError("Password doesn't match", null);
            newPassword.requestFocus();
            return;
        }
        if (confirmPassword.length() < 10) {
            confirmPassword.setError("Your password must contain 10 or more than 10 letters", null);
            confirmPassword.requestFocus();
            return;
        }
        fragment.changePassword(newPassword, "password5G");
    }

    public static final void onChangePassword5gClicked(WifiManagementFragment fragment, View view) {
        ConstraintLayout editor = (ConstraintLayout) fragment.findCachedViewById(ResourceIds.layout_change_password_5g);
        if (editor.getVisibility() == 8) {
            editor.setVisibility(View.VISIBLE);
            Button changeButton = (Button) fragment.findCachedViewById(ResourceIds.btn_change_password_5g);
            changeButton.setText("Cancel");
            changeButton.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.silver));
            changeButton.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.grey_300));
            return;
        }
        fragment.show5gPasswordEditorHide();
    }

    /**
     * Handles error results; a null emission is ignored. Only the first message is read. A 401
     * clears the stored session and opens the main screen with that message; any other error shows
     * it in a dialog.
     */
    public static final void onErrorData(WifiManagementFragment fragment, ErrorDataResponse response) {
        if (response != null) {
            DialogUtils.dismissLoadingDialog();
            if (response.getStatusCode() == 401) {
                // Session is no longer valid: clear it and go back to the main screen.
                fragment.getSessionViewModel().clearData();
                Activity activity = fragment.requireActivity();
                MainScreenActivity.MainScreenLauncher mainScreenLauncher = MainScreenActivity.launcher;
                FragmentActivity fragmentActivity = fragment.requireActivity();
                activity.startActivity(mainScreenLauncher.newIntent(fragmentActivity, true, response.getMessage().get(0)));
                return;
            }
            DialogUtils.showMessageDialogFromFragment(fragment, response.getMessage().get(0));
            if (Intrinsics.areEqual(response.getMessage().get(0), "Currently this service is not available for this device!!")) {
                // For this one message the screen closes itself two seconds later by dismissing
                // the dialog and going back.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // isAdded guards requireActivity, which throws IllegalStateException once the
                    // fragment is detached.
                    if (fragment.isAdded()) {
                        DialogUtils.dismissMessageDialog();
                        fragment.requireActivity().onBackPressed();
                    }
                }, 2000L);
            }
        }
    }

    /**
     * Shows the first message of a block or unblock result after closing the loading dialog.
     */
    public static final void onBlockUnblockResult(WifiManagementFragment fragment, ApiResponse response) {
        if (response != null) {
            DialogUtils.dismissLoadingDialog();
            DialogUtils.showSuccessDialogFromFragment(fragment, response.getMessage().get(0));
        }
    }

    /**
     * After a channel change the details are fetched again, so the shown channel and picker lists
     * are reloaded; the success dialog then shows the first message.
     */
    public static final void onChannelResult(WifiManagementFragment fragment, ApiResponse response) {
        if (response != null) {
            DialogUtils.dismissLoadingDialog();
            fragment.refreshInternetService();
            DialogUtils.showSuccessDialogFromFragment(fragment, response.getMessage().get(0));
        }
    }

    /**
     * Ignores null; otherwise closes the loading dialog and shows the first message of the result.
     */
    public static final void onTicketResult(WifiManagementFragment fragment, ApiResponse response) {
        if (response != null) {
            DialogUtils.dismissLoadingDialog();
            DialogUtils.showSuccessDialogFromFragment(fragment, response.getMessage().get(0));
            // After one second the success dialog closes and, if the fragment is still added,
            // MainActivity is started with the value 2.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Runs even when the fragment has been detached; only the navigation below needs
                // it added.
                DialogUtils.dismissSuccessDialog();
                if (!fragment.isAdded()) {
                    return;
                }
                MainActivity.Companion companion = MainActivity.Companion;
                FragmentActivity activity = fragment.requireActivity();
                fragment.startActivity(companion.createIntent(activity, 2));
            }, 1000L);
        }
    }

    /**
     * Applies a settings result: shows the message, empties all four password fields, refetches
     * the details and closes both password editors. The loading dialog is not closed here; the
     * refetch ends in onWifiDetailsResult, which closes it.
     */
    public static final void onSettingsResult(WifiManagementFragment fragment, ApiResponse response) {
        if (response != null) {
            DialogUtils.showSuccessDialogFromFragment(fragment, response.getMessage().get(0));
            ((TextInputEditText) fragment.findCachedViewById(ResourceIds.edt_new_password_2g)).setText("");
            ((TextInputEditText) fragment.findCachedViewById(ResourceIds.edt_confirm_password_2g)).setText("");
            ((TextInputEditText) fragment.findCachedViewById(ResourceIds.edt_new_password)).setText("");
            ((TextInputEditText) fragment.findCachedViewById(ResourceIds.edt_confirm_password)).setText("");
            fragment.refreshInternetService();
            fragment.show5gPasswordEditorHide();
            fragment.hide2gPasswordEditor();
        }
    }

    /**
     * Views are filled before the loading dialog closes.
     */
    public static final void onWifiDetailsResult(WifiManagementFragment fragment, WifiDetailsResponse response) {
        if (response != null) {
            fragment.showWifiDetails(response.getResponse());
            DialogUtils.dismissLoadingDialog();
        }
    }

    /**
     * The loading dialog is shown before the sheet closes; the request sends selectedOption, the
     * current channel or the item picked in this sheet.
     */
    public static final void onSaveChannelClicked(WifiManagementFragment fragment, BottomSheetDialog bottomSheetDialog,
            Button btnSaveChanges, String process, View view) {
        DialogUtils.showLoadingFromFragment(fragment);
        bottomSheetDialog.dismiss();
        FragmentActivity activity = fragment.requireActivity();
        KeyboardUtils.hideKeyboard(btnSaveChanges, activity, false);
        // process is channel or channel5G, set by the band's click handler through
        // showChannelPicker.
        WifiChangeRequest wifiChangeRequest = new WifiChangeRequest(fragment.customerId, process, fragment.serviceId, fragment.userId, fragment.selectedOption);
        fragment.getWifiViewModel().changeWifiChannel(wifiChangeRequest);
    }

    /**
     * Rejects an empty name with an error on the field; otherwise closes the sheet and sends the
     * text through changePassword, which serves names as well as passwords.
     */
    public static final void onSaveSsidClicked(EditText edtChangeData, BottomSheetDialog bottomSheetDialog,
            WifiManagementFragment fragment, String process, View view) {
        if (Intrinsics.areEqual(edtChangeData.getText().toString(), "")) {
            edtChangeData.setError("Field cannot be empty");
            edtChangeData.requestFocus();
            return;
        }
        bottomSheetDialog.dismiss();
        fragment.changePassword(edtChangeData, process);
    }

    /**
     * Null users are ignored. Only the first service is used; String.valueOf turns a missing one
     * into the text null, so a user without services yields serviceName and serviceId of null as
     * strings. The details fetch follows once the ids are set.
     */
    public static final void onUserLoaded(WifiManagementFragment fragment, LoginDataResponse.User user) {
        if (user != null) {
            fragment.customerId = user.getCustomerId();
            ArrayList<LoginDataResponse.User.Service> services = user.getServices();
            Integer firstServiceId = null;
            LoginDataResponse.User.Service service;
            String name;
            if (services != null && !services.isEmpty() && (service = services.get(0)) != null) {
                name = service.getName();
            } else {
                name = null;
            }
            fragment.serviceName = String.valueOf(name);
            ArrayList<LoginDataResponse.User.Service> userServices = user.getServices();
            if (userServices != null && !userServices.isEmpty()) {
                LoginDataResponse.User.Service firstService = userServices.get(0);
                if (firstService != null) {
                    firstServiceId = firstService.getId();
                }
            }
            fragment.serviceId = String.valueOf(firstServiceId);
            fragment.userId = user.getUserId();
            fragment.refreshInternetService();
        }
    }

    /**
     * Stops the swipe spinner at once and shows the loading dialog instead, then sends the same
     * details request as refreshInternetService.
     */
    public static final void onSwipeRefresh(WifiManagementFragment fragment) {
        ((SwipeRefreshLayout) fragment.findCachedViewById(ResourceIds.swipe_refresh_wifi)).setRefreshing(false);
        DialogUtils.showLoadingFromFragment(fragment);
        InternetServiceRequest internetServiceRequest = new InternetServiceRequest(fragment.customerId, fragment.serviceId, fragment.userId);
        fragment.getWifiViewModel().getWifiDetails(internetServiceRequest);
    }

    public final WifiDetailsViewModel getWifiViewModel() {
        return ((WifiDetailsViewModel) this.wifiViewModel$delegate.getValue());
    }

    /**
     * Fills the screen from one details response and rebinds listeners; each click listener
     * captures this response, so channel pickers use the latest fetch. 5 GHz views appear only for
     * a DUAL_BAND category whose device type is not raisecom; otherwise the 5 GHz title and cards
     * are hidden.
     */
    public final void showWifiDetails(final WifiDetailsResponse.Response wifiResponse) {
        if (!Intrinsics.areEqual(wifiResponse.getDEViCE_TYPE(), "raisecom") && Intrinsics.areEqual(wifiResponse.getDEVICE_CATEGORY(), "DUAL_BAND")) {
            // Fills the 2.4 GHz views too.
            this.showWifi5gDetails(wifiResponse);
        } else {
            ((TextView) this.findCachedViewById(ResourceIds.tv_5g_title)).setVisibility(View.GONE);
            ((MaterialCardView) this.findCachedViewById(ResourceIds.card_wifi_5g)).setVisibility(View.GONE);
            ((MaterialCardView) this.findCachedViewById(ResourceIds.card_password_5g)).setVisibility(View.GONE);
            this.showWifi2gDetails(wifiResponse);
        }

        ((NestedScrollView) this.findCachedViewById(ResourceIds.scroll_wifi_management)).setVisibility(View.VISIBLE);
        ((TextView) this.findCachedViewById(ResourceIds.tv_device_status)).setText(wifiResponse.getDEVICE_STATUS());
        ((Button) this.findCachedViewById(ResourceIds.btn_edit_wifi_2g_name)).setOnClickListener(v -> onEditWifi2gNameClicked(this, v));
        ((MaterialButton) this.findCachedViewById(ResourceIds.btn_edit_wifi_5g_name)).setOnClickListener(v -> onEditWifi5gNameClicked(this, v));
        ((ImageView) this.findCachedViewById(ResourceIds.img_edit_channel_2g)).setOnClickListener(v -> onChannel2gClicked(this, wifiResponse, v));
        ((ImageView) this.findCachedViewById(ResourceIds.img_edit_channel_5g)).setOnClickListener(v -> onChannel5gClicked(this, wifiResponse, v));
        ((ConstraintLayout) this.findCachedViewById(ResourceIds.layout_restart_router)).setOnClickListener(v -> onRestartRouterClicked(this, v));
        // With an empty or null value the optical views keep their previous content. Examples:
        // -20.5 is fine and tapping does nothing; exactly -16 or -27, or -30, show Loss and
        // tapping opens the explanation sheet.
        if (!Intrinsics.areEqual(wifiResponse.getOPTICALPOWER(), "") && wifiResponse.getOPTICALPOWER() != null) {
            // Optical power strictly between -27 and -16 dBm counts as fine.
            if (Double.parseDouble(wifiResponse.getOPTICALPOWER()) < -16.0D && Double.parseDouble(wifiResponse.getOPTICALPOWER()) > -27.0D) {
                ((ConstraintLayout) this.findCachedViewById(ResourceIds.layout_optical_power)).setOnClickListener(null);
                ((TextView) this.findCachedViewById(ResourceIds.tv_optical_power)).setText("Fine (" + wifiResponse.getOPTICALPOWER() + " dBm)");
                ((TextView) this.findCachedViewById(ResourceIds.tv_optical_power)).setTextColor(ContextCompat.getColor(this.requireActivity(), R.color.green));
                ((ImageView) this.findCachedViewById(ResourceIds.img_optical_power)).setImageDrawable(ContextCompat.getDrawable(this.requireActivity(), R.drawable.ic_goodsignal));
            } else {
                ((ConstraintLayout) this.findCachedViewById(ResourceIds.layout_optical_power)).setOnClickListener(v -> onOpticalPowerClicked(this, wifiResponse, v));
                ((ImageView) this.findCachedViewById(ResourceIds.img_optical_power)).setImageDrawable(ContextCompat.getDrawable(this.requireActivity(), R.drawable.ic_opticalloss));
                ((TextView) this.findCachedViewById(ResourceIds.tv_optical_power)).setText("Loss (" + wifiResponse.getOPTICALPOWER() + " )");
                ((TextView) this.findCachedViewById(ResourceIds.tv_optical_power)).setTextColor(ContextCompat.getColor(this.requireActivity(), R.color.red));
            }
        }

        // Case-insensitive, so OFFLINE also counts; any other status, null included, shows the
        // online style.
        boolean offline = StringsKt.equals(wifiResponse.getDEVICE_STATUS(), "Offline", true);
        if (offline) {
            ((TextView) this.findCachedViewById(ResourceIds.tv_device_status)).setTextColor(ContextCompat.getColor(this.requireActivity(), R.color.red));
            ((ImageView) this.findCachedViewById(ResourceIds.img_device_status)).setImageDrawable(ContextCompat.getDrawable(this.requireActivity(), R.drawable.ic_wifi_disabled));
        } else {
            ((TextView) this.findCachedViewById(ResourceIds.tv_device_status)).setTextColor(ContextCompat.getColor(this.requireActivity(), R.color.green));
            ((ImageView) this.findCachedViewById(ResourceIds.img_device_status)).setImageDrawable(ContextCompat.getDrawable(this.requireActivity(), R.drawable.ic_online));
        }

        ((Button) this.findCachedViewById(ResourceIds.btn_save_password_2g)).setOnClickListener(v -> onSavePassword2gClicked(this, v));
        ((Button) this.findCachedViewById(ResourceIds.btn_save_password_5g)).setOnClickListener(v -> onSavePassword5gClicked(this, v));
        ((Button) this.findCachedViewById(ResourceIds.btn_change_password_5g)).setOnClickListener(v -> onChangePassword5gClicked(this, v));
        ((Button) this.findCachedViewById(ResourceIds.btn_change_password_2g)).setOnClickListener(v -> onChangePassword2gClicked(this, v));
    }

    /**
     * Fills the 2.4 GHz channel, name and password; string concatenation shows a null password as
     * the text null.
     */
    public final void showWifi2gDetails(WifiDetailsResponse.Response wifiResponse) {
        ((TextView) this.findCachedViewById(ResourceIds.tv_channel_2g)).setText(String.valueOf(wifiResponse.getCHANNEL()));
        ((TextView) this.findCachedViewById(ResourceIds.tv_wifi_2g_name)).setText(wifiResponse.getSSID());
        ((TextInputEditText) this.findCachedViewById(ResourceIds.edtWifiPassword2g)).setText("" + wifiResponse.getPASSWORD());
        // While the user presses the switch the old listener stays, so a state change from
        // setChecked below would send a request.
        if (!((Switch) this.findCachedViewById(ResourceIds.switch_2g_hide_ssid)).isPressed()) {
            ((Switch) this.findCachedViewById(ResourceIds.switch_2g_hide_ssid)).setOnCheckedChangeListener(null);
        }
        ((Switch) this.findCachedViewById(ResourceIds.switch_2g_hide_ssid)).setChecked(Intrinsics.areEqual(wifiResponse.getSSID_HIDE(), "Yes"));
        // A new holder per bind, read and written by the listener attached below.
        Ref.ObjectRef<String> ssidSwitch = new Ref.ObjectRef<>();
        ssidSwitch.element = wifiResponse.getSSID_HIDE();
        ((TextView) this.findCachedViewById(ResourceIds.tv_2g_hide_ssid_status)).setText(ssidSwitch.element);
        // The listener is replaced only while the user is not pressing the switch. It is taken
        // off before the checked state is set, so filling the screen sends no request.
        if (!((Switch) this.findCachedViewById(ResourceIds.switch_2g_hide_ssid)).isPressed()) {
            ((Switch) this.findCachedViewById(ResourceIds.switch_2g_hide_ssid)).setOnCheckedChangeListener((button, isChecked) -> onSwitch2gChanged(ssidSwitch, this, button, isChecked));
        }

    }

    /**
     * Fills the 2.4 GHz views first, then the 5 GHz ones with the same listener rule.
     */
    public final void showWifi5gDetails(WifiDetailsResponse.Response wifiResponse) {
        this.showWifi2gDetails(wifiResponse);
        ((TextView) this.findCachedViewById(ResourceIds.tv_channel_5g)).setText(String.valueOf(wifiResponse.getCHANNEL_5G()));
        ((TextView) this.findCachedViewById(ResourceIds.tv_wifi_name_5g)).setText(wifiResponse.getSSID_5G());
        ((TextInputEditText) this.findCachedViewById(ResourceIds.edtWifiPassword5g)).setText("" + wifiResponse.getPASSWORD_5G());
        if (!((Switch) this.findCachedViewById(ResourceIds.switch_5g_hide_ssid)).isPressed()) {
            ((Switch) this.findCachedViewById(ResourceIds.switch_5g_hide_ssid)).setOnCheckedChangeListener(null);
        }
        ((Switch) this.findCachedViewById(ResourceIds.switch_5g_hide_ssid)).setChecked(Intrinsics.areEqual(wifiResponse.getSSID_HIDE_5G(), "Yes"));
        Ref.ObjectRef<String> ssidSwitch5g = new Ref.ObjectRef<>();
        ssidSwitch5g.element = wifiResponse.getSSID_HIDE_5G();
        ((TextView) this.findCachedViewById(ResourceIds.tv_5g_hide_ssid_status)).setText(ssidSwitch5g.element);
        if (!((Switch) this.findCachedViewById(ResourceIds.switch_5g_hide_ssid)).isPressed()) {
            ((Switch) this.findCachedViewById(ResourceIds.switch_5g_hide_ssid)).setOnCheckedChangeListener((button, isChecked) -> onSwitch5gChanged(ssidSwitch5g, this, button, isChecked));
        }

    }

    /**
     * Opens an expanded bottom sheet to edit a network name. Soft input mode 16 is
     * SOFT_INPUT_ADJUST_RESIZE, so the keyboard resizes the window. Each checkNotNull throws if
     * the layout lacks that id.
     */
    public final void showSsidEditor(final String process, String ssidName, String hint) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.requireActivity());
        bottomSheetDialog.setContentView(R.layout.bottom_edit_wifi);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        Window window = bottomSheetDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(16);
        }

        View found = bottomSheetDialog.findViewById(R.id.btn_save_changes_edit);
        Intrinsics.checkNotNull(found);
        final Button btnApprove = (Button) found;
        found = bottomSheetDialog.findViewById(R.id.tv_number_edit);
        Intrinsics.checkNotNull(found);
        TextView tvNumber = (TextView) found;
        found = bottomSheetDialog.findViewById(R.id.edt_edit_wifi_number);
        Intrinsics.checkNotNull(found);
        final EditText edtChangeData = (EditText) found;
        tvNumber.setText("Change WiFi Name (SSID)");
        // An empty current name shows the hint instead of prefilled text.
        if (Intrinsics.areEqual(ssidName, "")) {
            edtChangeData.setHint(hint);
        } else {
            edtChangeData.setText(ssidName);
        }

        // process is ssid or ssid5G, chosen by the edit button that opened the sheet.
        btnApprove.setOnClickListener(v -> onSaveSsidClicked(edtChangeData, bottomSheetDialog, this, process, v));
        bottomSheetDialog.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The swipe listener is bound here because findCachedViewById needs the created view.
        super.onViewCreated(view, savedInstanceState);
        ((SwipeRefreshLayout) this.findCachedViewById(ResourceIds.swipe_refresh_wifi)).setOnRefreshListener(() -> onSwipeRefresh(this));
    }

    public final CommonDatabaseViewModel getSessionViewModel() {
        return ((CommonDatabaseViewModel) this.sessionViewModel$delegate.getValue());
    }

    /**
     * Observes with the fragment as lifecycle owner; registered once from onCreate.
     */
    public final void observeUser() {
        this.getSessionViewModel().getUserLiveData().observe(this, user -> onUserLoaded(this, user));
    }

    /**
     * Registers one observer for each of the six Wi-Fi view model results.
     */
    public final void observeViewModels() {
        this.getWifiViewModel().getErrorData().observe(this, response -> onErrorData(this, response));
        this.getWifiViewModel().getBlockUnblockResult().observe(this, response -> onBlockUnblockResult(this, response));
        this.getWifiViewModel().getChannelResult().observe(this, response -> onChannelResult(this, response));
        this.getWifiViewModel().getTicketResult().observe(this, response -> onTicketResult(this, response));
        this.getWifiViewModel().getSettingsResult().observe(this, response -> onSettingsResult(this, response));
        this.getWifiViewModel().getWifiDetailsResult().observe(this, response -> onWifiDetailsResult(this, response));
    }

    /**
     * Throws UninitializedPropertyAccessException until showChannelPicker has set an adapter, so
     * onItemSelected relies on a sheet having been opened.
     */
    public final SelectableChannelAdapter getSelectReferralAdapter() {
        SelectableChannelAdapter adapter = this.selectReferralAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectReferralRecyclerViewAdapter");
            return null;
        }
    }

    public final void setSelectReferralAdapter(SelectableChannelAdapter adapter) {
        this.selectReferralAdapter = adapter;
    }

    /**
     * Opens an expanded sheet listing the band's channels. A new adapter is built each time from
     * this fragment as listener, the text Channel and selectedChannelIndex, so a reopened sheet
     * starts from the value set by the click handler.
     */
    public final void showChannelPicker(List<String> items, final String process) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.requireActivity());
        bottomSheetDialog.setContentView(R.layout.bottom_channel_wifi);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        Window window = bottomSheetDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(16);
        }

        View found = bottomSheetDialog.findViewById(R.id.recycler_channel);
        Intrinsics.checkNotNull(found);
        RecyclerView rvMySend = (RecyclerView) found;
        found = bottomSheetDialog.findViewById(R.id.btn_save_changes);
        Intrinsics.checkNotNull(found);
        final Button btnApprove = (Button) found;
        // Save reads selectedOption when pressed, not when the sheet opens.
        btnApprove.setOnClickListener(v -> onSaveChannelClicked(this, bottomSheetDialog, btnApprove, process, v));
        this.setSelectReferralAdapter(new SelectableChannelAdapter(this, "Channel ", this.selectedChannelIndex));
        this.getSelectReferralAdapter().setItems(items);
        rvMySend.setNestedScrollingEnabled(false);
        Context context = rvMySend.getContext();
        RecyclerViewKt.setupRecyclerView$default(rvMySend, context, false, 0, 0, 0, 1, 8, null);
        rvMySend.setAdapter(this.getSelectReferralAdapter());
        bottomSheetDialog.show();
    }

    /**
     * Opens the optical loss sheet with the given value in its text: Yes sends the report, No only
     * closes the sheet.
     */
    public final void showOpticalPowerDialog(final String opticalPower) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.requireActivity());
        bottomSheetDialog.setContentView(R.layout.bottom_power_loss);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        Window window = bottomSheetDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(16);
        }

        View found = bottomSheetDialog.findViewById(R.id.btnYes);
        Intrinsics.checkNotNull(found);
        Button btnYes = (Button) found;
        found = bottomSheetDialog.findViewById(R.id.btnNo);
        Intrinsics.checkNotNull(found);
        Button btnNo = (Button) found;
        found = bottomSheetDialog.findViewById(R.id.tv_optical_desc);
        Intrinsics.checkNotNull(found);
        ((TextView) found).setText("Your optical power is currently " + opticalPower + "dBm(Loss), which is below the optimal power level. This can cause disturbance in your internet connection.");
        btnYes.setOnClickListener(v -> onOpticalLossConfirmClicked(bottomSheetDialog, this, v));
        btnNo.setOnClickListener(v -> onOpticalLossCancelClicked(bottomSheetDialog, v));
        bottomSheetDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_management_fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so restart confirmations reach onEvent only while
        // the fragment is started and register and unregister stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view cache so the next view's lookups do not return views of this destroyed
        // one.
        this.clearViewCache();
    }

    /**
     * Shows the loading dialog and requests the details; onWifiDetailsResult fills the views and
     * closes the dialog.
     */
    public final void refreshInternetService() {
        DialogUtils.showLoadingFromFragment(this);
        InternetServiceRequest internetServiceRequest = new InternetServiceRequest(this.customerId, this.serviceId, this.userId);
        this.getWifiViewModel().getWifiDetails(internetServiceRequest);
    }

    /**
     * Sends the field's text under the given process, used for both passwords (password,
     * password5G) and names (ssid, ssid5G), via changeWifiSettings.
     */
    public final void changePassword(EditText edtNativePassword, final String process) {
        DialogUtils.showLoadingFromFragment(this);
        FragmentActivity activity = this.requireActivity();
        KeyboardUtils.hideKeyboard(edtNativePassword, activity, false);
        WifiChangeRequest wifiChangeRequest = new WifiChangeRequest(this.customerId, process, this.serviceId, this.userId, edtNativePassword.getText().toString());
        this.getWifiViewModel().changeWifiSettings(wifiChangeRequest);
    }

    /**
     * Sends Yes or No for ssidhide or ssidhide5G through the switch settings call.
     */
    public final void changeSsidHide(String value, final String process) {
        DialogUtils.showLoadingFromFragment(this);
        WifiChangeRequest wifiChangeRequest = new WifiChangeRequest(this.customerId, process, this.serviceId, this.userId, value);
        this.getWifiViewModel().changeWifiSwitchSettings(wifiChangeRequest);
    }

    /**
     * Reverse of opening the editor in onChangePassword2gClicked: restores the red Change button
     * and hides the layout.
     */
    public final void hide2gPasswordEditor() {
        TextInputEditText password = (TextInputEditText) this.findCachedViewById(ResourceIds.edtWifiPassword2g);
        FragmentActivity activity = this.requireActivity();
        KeyboardUtils.hideKeyboard(password, activity, false);
        Button changeButton = (Button) this.findCachedViewById(ResourceIds.btn_change_password_2g);
        changeButton.setText("Change");
        changeButton.setTextColor(ContextCompat.getColor(this.requireActivity(), R.color.white));
        changeButton.setBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.red));
        ((ConstraintLayout) this.findCachedViewById(ResourceIds.layout_change_password_2g)).setVisibility(View.GONE);
    }

    /**
     * 5 GHz counterpart of hide2gPasswordEditor, called by its toggle and after each settings
     * result.
     */
    public final void show5gPasswordEditorHide() {
        TextInputEditText password = (TextInputEditText) this.findCachedViewById(ResourceIds.edtWifiPassword2g);
        FragmentActivity activity = this.requireActivity();
        KeyboardUtils.hideKeyboard(password, activity, false);
        Button changeButton = (Button) this.findCachedViewById(ResourceIds.btn_change_password_5g);
        changeButton.setText("Change");
        changeButton.setTextColor(ContextCompat.getColor(this.requireActivity(), R.color.white));
        changeButton.setBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.red));
        ((ConstraintLayout) this.findCachedViewById(ResourceIds.layout_change_password_5g)).setVisibility(View.GONE);
    }

    /**
     * Delivered on the main thread; only events from the restart dialog act, and the restart
     * request carries the service name instead of the user id.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(DialogYesClicked dialogYesClicked) {
        if (Intrinsics.areEqual(dialogYesClicked.getCameFrom(), "restart")) {
            DialogUtils.showLoadingFromFragment(this);
            this.getWifiViewModel().restartRouter(new RestartRouterRequest(this.customerId, this.serviceId, this.serviceName));
        }

    }

    // Looks views up in the fragment's root view once and caches them by id.
    public View findCachedViewById(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        // Misses are not cached, so a later call retries; null comes back when the view is not
        // created or lacks the id.
        if (view == null) {
            View root = this.getView();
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

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Observers are attached before fetchUser so the loaded user reaches onUserLoaded, which
     * starts the first details fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.observeUser();
        this.observeViewModels();
        this.getSessionViewModel().fetchUser();
    }

    /**
     * Called for a pick in the channel sheet: the item text becomes the value Save sends, and the
     * adapter and index move to that row.
     */
    @Override
    public void onItemSelected(int position, String selectedItem) {
        this.selectedOption = selectedItem;
        this.getSelectReferralAdapter().setSelectedPosition(position);
        this.selectedChannelIndex = position;
    }
}
