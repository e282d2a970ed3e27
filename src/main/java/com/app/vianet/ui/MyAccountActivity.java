/*
 * Account-management screen that lists the accounts linked to the signed-in customer and lets the
 * user add one, change an account's avatar, remove one or switch to one. After onCreate wires the
 * observers and EventBus, each onResume fetches the stored user, and its arrival loads the account
 * list. Adding and editing both start by loading avatars; onAvatarsLoaded then builds an edit
 * sheet or an add sheet depending on isDeleteMode. Confirmations come back as DialogYesClicked
 * events, where the same flag chooses between deleting and switching. The request inputs live in
 * fields shared by these callbacks, and each request shows a loading dialog that its result or
 * error observer dismisses.
 */
package com.app.vianet.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.vianet.MainActivity;
import com.app.vianet.R;
import com.app.vianet.data.request.AddNewSwitchUserRequest;
import com.app.vianet.data.request.DeleteAccountRequest;
import com.app.vianet.data.request.DialogYesClicked;
import com.app.vianet.data.request.EditAvatarRequest;
import com.app.vianet.data.request.SwitchUserRequest;
import com.app.vianet.data.request.UserAccountList;
import com.app.vianet.data.request.UserAddEvent;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.GetAvatarResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.UserAccountListResponse;
import com.app.vianet.db.VianetCustomerDatabase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapters.AccountListAdapter;
import adapters.AvatarAdapter;
import app.ui2.ApiResponse;
import app.ui2.BaseActivity;
import app.ui2.RecyclerViewKt;
import events.AccountsUpdatedEvent;
import images.ImageLoader;
import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.viewmodel.AccountsViewModel;
import app.viewmodel.CommonDatabaseViewModel;

public final class MyAccountActivity extends BaseActivity implements AccountListAdapter.AccountClickListener, AvatarAdapter.AvatarSelectionListener {
    /**
     * Koin resolution waits until the first getValue, which happens in onCreate after the activity
     * is attached, so building the delegates in the constructor does no lookup.
     */
    public final Lazy listViewModel$delegate;
    public final Lazy actionViewModel$delegate;
    public AccountListAdapter accountsAdapter;
    public AvatarAdapter avatarAdapter;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * True after an account's details are opened, false for adding or switching. It decides which
     * sheet onAvatarsLoaded builds and which request a confirmed dialog sends.
     */
    public boolean isDeleteMode;
    /**
     * True for the main account or any account with Active status. It hides the delete row in the
     * edit sheet.
     */
    public boolean isMainAccount;
    /**
     * An empty string means no avatar is picked. The add and edit handlers refuse to send a
     * request until onAvatarSelected sets it.
     */
    public String selectedAvatar;
    public String profileImage;
    /**
     * Id of the account being added, edited, removed or switched to. It is set from the add form,
     * from a detail tap or from a switch tap.
     */
    public String cuid;
    /**
     * First taken from the user record. onAccountRemoved replaces it with the tapped account's
     * device id, and later requests send the replaced value.
     */
    public String deviceId;
    public String customerId;
    public String mobileNumber;
    public String customerName;
    public String accountType;
    public String loginUserId;
    public String serviceId;
    public static final MyAccountActivity.MyAccountLauncher launcher = new MyAccountActivity.MyAccountLauncher(null);
    public Map<Integer, View> viewCache;

    public MyAccountActivity() {
        super();
        // Null qualifier, scope and parameters make each provider resolve from the Koin root scope
        // with the default definition.
        this.listViewModel$delegate = LazyKt.lazy(new ListViewModelProvider(this, null, null, null));
        this.actionViewModel$delegate = LazyKt.lazy(new ActionViewModelProvider(this, null, null, null));
        this.selectedAvatar = "";
        this.profileImage = "";
        this.cuid = "";
        this.deviceId = "";
        this.customerId = "";
        this.mobileNumber = "";
        this.customerName = "";
        this.accountType = "";
        this.loginUserId = "";
        this.serviceId = "";
        this.viewCache = new LinkedHashMap<>();
    }

    public final void observeUser() {
        MyAccountActivity activity = this;
        // Each emitted user, including the one that follows every onResume fetch, runs
        // onUserLoaded and so reloads the account list.
        this.getListViewModel().getUserLiveData().observe(this, user -> onUserLoaded(activity, user));
    }

    public final BottomSheetDialog getBottomSheetDialog() {
        return this.bottomSheetDialog;
    }

    public final void setBottomSheetDialog(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }

    public final CommonDatabaseViewModel getListViewModel() {
        return (CommonDatabaseViewModel) this.listViewModel$delegate.getValue();
    }

    public final AccountsViewModel getActionViewModel() {
        return (AccountsViewModel) this.actionViewModel$delegate.getValue();
    }

    public final void observeViewModels() {
        MyAccountActivity activity = this;
        this.getActionViewModel().getUserAccountList().observe(this, response -> onAccountListLoaded(activity, response));
        this.getActionViewModel().getAvatars().observe(this, response -> onAvatarsLoaded(activity, response));
        // An add-user result does not refresh the list. It opens OTP verification with the values
        // taken from the form.
        this.getActionViewModel().getAddUserResult().observe(this, response -> onOtpRequested(activity, response));
        this.getActionViewModel().getErrorMessage().observe(this, response -> onErrorResponse(activity, response));
        // The edit-avatar result goes to onAddUserSuccess, which closes the sheet and reloads the
        // list.
        this.getActionViewModel().getEditResult().observe(this, response -> onAddUserSuccess(activity, response));
        this.getActionViewModel().getSwitchUserResult().observe(this, response -> onSwitchAccountSuccess(activity, response));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.observeUser();
        this.observeViewModels();
        // Registering delivers a pending sticky UserAddEvent to on() straight away, before any
        // sheet exists, so on() has to test for a null dialog.
        EventBus.getDefault().register(this);
        // The adapter is created after the observers are added. LiveData only delivers once the
        // activity is started, so the adapter exists by the time onAccountListLoaded runs.
        this.accountsAdapter = new AccountListAdapter(this, this);
        RecyclerView accountsRecycler = (RecyclerView) this.findCachedView(ResourceIds.accountsRecycler);
        accountsRecycler.setNestedScrollingEnabled(true);
        ((TextView) this.findCachedView(ResourceIds.toolbarTitle)).setText("Manage Accounts");
        MyAccountActivity activity = this;
        ((ImageView) this.findCachedView(ResourceIds.backButton)).setOnClickListener(view -> onBackClicked(activity, view));
        ((MaterialButton) this.findCachedView(ResourceIds.addAccountButton)).setOnClickListener(view -> onAddAccountClicked(activity, view));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the user comes back to this screen, for example from OTP verification.
        // Through onUserLoaded, the account list is reloaded every time.
        this.getListViewModel().fetchUser();
    }

    /**
     * Same memoized lookup as in MainScreenActivity: null results are not cached.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }

    /**
     * A null user is ignored. Otherwise the loading dialog stays up until the account list or an
     * error arrives. Only the first service is used, and with no services serviceId becomes the
     * text "null".
     */
    public static final void onUserLoaded(MyAccountActivity activity, LoginDataResponse.User item) {
        if (item != null) {
            DialogUtils.showLoading(activity);
            // getDeviceId() must be non-null here, because toString on null throws
            // NullPointerException.
            activity.deviceId = item.getDeviceId().toString();
            activity.customerId = item.getCustomerId();
            activity.loginUserId = item.getUserId();
            ArrayList<LoginDataResponse.User.Service> services = item.getServices();
            LoginDataResponse.User.Service service = services != null && !services.isEmpty() ? services.get(0) : null;
            activity.serviceId = String.valueOf(service != null ? service.getId() : null);
            activity.getActionViewModel().loadUserAccounts(new UserAccountList(item.getCustomerId(), activity.deviceId));
        }

    }

    /**
     * Handles the add-user result. It passes the customer id, the cuid and mobile number stored by
     * onAddUserClicked, the device id and the chosen avatar to the OTP verification screen.
     */
    public static final void onOtpRequested(MyAccountActivity activity, ApiResponse response) {
        if (response != null) {
            DialogUtils.dismissLoadingDialog();
            String customerId = activity.customerId;
            // checkNotNull throws NullPointerException if the user record supplied a null customer
            // id.
            Intrinsics.checkNotNull(customerId);
            Intent intent = LoginOtpVerifyActivity.Companion.createIntent(activity, customerId, activity.mobileNumber, activity.deviceId, activity.cuid, activity.selectedAvatar);
            activity.startActivity(intent);
        }

    }

    public static final void onErrorResponse(MyAccountActivity activity, ErrorDataResponse errorMessage) {
        if (errorMessage != null) {
            // Only the first message is shown. An empty message list throws
            // IndexOutOfBoundsException before the loading dialog is dismissed.
            DialogUtils.showMessageDialog(activity, (String) errorMessage.getMessage().get(0));
            DialogUtils.dismissLoadingDialog();
        }

    }

    /**
     * Handles the edit-avatar result. It closes the open sheet, reloads the list, notifies other
     * EventBus subscribers with AccountsUpdatedEvent and shows the first server message.
     */
    public static final void onAddUserSuccess(MyAccountActivity activity, ApiResponse addUserResult) {
        if (addUserResult != null) {
            // bottomSheetDialog stays null until a sheet has been built once, so the null test has
            // to come first.
            if (activity.bottomSheetDialog != null && activity.getBottomSheetDialog().isShowing()) {
                activity.getBottomSheetDialog().dismiss();
            }

            AccountsViewModel viewModel = activity.getActionViewModel();
            String customerId = activity.customerId;
            Intrinsics.checkNotNull(customerId);
            viewModel.loadUserAccounts(new UserAccountList(customerId, String.valueOf(activity.deviceId)));
            EventBus.getDefault().post(new AccountsUpdatedEvent(true));
            DialogUtils.showSuccessDialog(activity, (String) addUserResult.getMessage().get(0));
        }

    }

    /**
     * Shows success and dismisses the loading dialog at once. After 2000 ms it closes the success
     * dialog and opens MainActivity; clearAll on the dashboard DAO runs on this thread before
     * that.
     */
    public static final void onSwitchAccountSuccess(MyAccountActivity activity, LoginDataResponse it) {
        if (it != null) {
            DialogUtils.showSuccessDialog(activity, "Account switched successfully");
            VianetCustomerDatabase.Companion.getDatabase(activity).getDashboardDao().clearAll();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                DialogUtils.dismissSuccessDialog();
                activity.startActivity(MainActivity.Companion.createIntent(activity, 0));
            }, 2000L);
            DialogUtils.dismissLoadingDialog();
        }

    }

    /**
     * Each emission rebinds the same adapter and replaces its items.
     */
    public static final void onAccountListLoaded(MyAccountActivity activity, UserAccountListResponse result) {
        if (result != null) {
            ((RecyclerView) activity.findCachedView(ResourceIds.accountsRecycler)).setVisibility(View.VISIBLE);
            // The column argument is 2 for two or more accounts and 0 otherwise. For example, 1
            // account gives 0 and 3 accounts give 2.
            byte columnCount = 2;
            if (result.getResponse().size() < 2) {
                columnCount = 0;
            }

            RecyclerView recyclerView = (RecyclerView) activity.findCachedView(ResourceIds.accountsRecycler);
            Context context = recyclerView.getContext();
            RecyclerViewKt.setupRecyclerView$default(recyclerView, context, false, columnCount, 0, 0, 1, 8, null);
            recyclerView.setAdapter(activity.accountsAdapter);
            activity.accountsAdapter.setItems(result.getResponse());
            DialogUtils.dismissLoadingDialog();
        }
    }

    /**
     * Each call makes a new AvatarAdapter and a new BottomSheetDialog, and the old dialog
     * reference is dropped. The adapter is seeded with profileImage from the last opened account,
     * which is empty when none has been opened.
     */
    public static final void onAvatarsLoaded(MyAccountActivity activity, GetAvatarResponse result) {
        if (result != null) {
            DialogUtils.dismissLoadingDialog();
            activity.avatarAdapter = new AvatarAdapter(activity, activity.profileImage);
            activity.avatarAdapter.setItems(result.getResponse());
            // The caller sets isDeleteMode before loadAvatars. It picks the edit sheet here or the
            // add sheet below.
            if (activity.isDeleteMode) {
                activity.setBottomSheetDialog(new BottomSheetDialog(activity));
                activity.getBottomSheetDialog().setContentView(R.layout.bottom_edit_user);
                activity.getBottomSheetDialog().getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                Window window = activity.getBottomSheetDialog().getWindow();
                // Without a window the edit sheet skips the soft-input call, while the add branch
                // below throws NullPointerException through checkNotNull.
                if (window != null) {
                    window.setSoftInputMode(16);
                }

                View found = activity.getBottomSheetDialog().findViewById(R.id.recycler_avatar_edit);
                // Every id looked up in the sheet layout must exist, or checkNotNull throws
                // NullPointerException.
                Intrinsics.checkNotNull(found);
                RecyclerView rvAvatars = (RecyclerView) found;
                found = activity.getBottomSheetDialog().findViewById(R.id.btn_edit_user);
                Intrinsics.checkNotNull(found);
                Button editButton = (Button) found;
                found = activity.getBottomSheetDialog().findViewById(R.id.img_profile);
                Intrinsics.checkNotNull(found);
                ImageView profileImageView = (ImageView) found;
                found = activity.getBottomSheetDialog().findViewById(R.id.tv_customer_name);
                Intrinsics.checkNotNull(found);
                TextView customerNameText = (TextView) found;
                found = activity.getBottomSheetDialog().findViewById(R.id.tv_customer_id);
                Intrinsics.checkNotNull(found);
                TextView customerIdText = (TextView) found;
                found = activity.getBottomSheetDialog().findViewById(R.id.btn_delete_user);
                Intrinsics.checkNotNull(found);
                LinearLayout deleteLayout = (LinearLayout) found;

                ImageLoader.load(profileImageView, activity.profileImage, 0, 0, 6, null);
                customerIdText.setText("CUID: " + activity.cuid);
                customerNameText.setText(activity.customerName);
                rvAvatars.setNestedScrollingEnabled(true);
                Context context = rvAvatars.getContext();
                RecyclerViewKt.setupRecyclerView$default(rvAvatars, context, false, 5, 0, 0, 1, 8, null);
                rvAvatars.setAdapter(activity.avatarAdapter);

                // isMainAccount must already be set, which onAccountDetailSelected does before it
                // requests avatars.
                int visibility = activity.isMainAccount ? 8 : 0;
                deleteLayout.setVisibility(visibility);
                // isDeleteMode stays true, so confirming this dialog sends deleteUser in onEvent.
                deleteLayout.setOnClickListener(view -> onRemoveAccountClicked(activity, view));
                // Leads to editUserAvatar, whose result arrives in onAddUserSuccess.
                editButton.setOnClickListener(view -> onEditAvatarClicked(activity, view));
                activity.getBottomSheetDialog().show();
            } else {
                activity.setBottomSheetDialog(new BottomSheetDialog(activity));
                BottomSheetDialog dialog = activity.getBottomSheetDialog();
                dialog.setContentView(R.layout.bottom_add_user);
                dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                Window window = activity.getBottomSheetDialog().getWindow();
                Intrinsics.checkNotNull(window);
                window.setSoftInputMode(16);
                View found = activity.getBottomSheetDialog().findViewById(R.id.recycler_avatar);
                Intrinsics.checkNotNull(found);
                RecyclerView rvAvatars = (RecyclerView) found;
                found = activity.getBottomSheetDialog().findViewById(R.id.btn_add_user);
                Intrinsics.checkNotNull(found);
                Button addButton = (Button) found;
                found = activity.getBottomSheetDialog().findViewById(R.id.edt_cu_id);
                Intrinsics.checkNotNull(found);
                EditText editCustomerId = (EditText) found;
                found = activity.getBottomSheetDialog().findViewById(R.id.edt_mobile_number);
                Intrinsics.checkNotNull(found);
                EditText editMobileNumber = (EditText) found;
                activity.getBottomSheetDialog().show();
                rvAvatars.setNestedScrollingEnabled(true);
                Context context = rvAvatars.getContext();
                RecyclerViewKt.setupRecyclerView$default(rvAvatars, context, false, 5, 0, 0, 1, 8, null);
                rvAvatars.setAdapter(activity.avatarAdapter);
                // The two EditTexts are captured, so each click reads their current text.
                addButton.setOnClickListener(view -> onAddUserClicked(activity, editCustomerId, editMobileNumber, view));
            }
        }

    }

    /**
     * Opens the edit flow for a tapped account. It stores the account's details, sets isDeleteMode
     * and loads avatars so that onAvatarsLoaded builds the edit sheet; device_id is not used.
     */
    @Override
    public void onAccountDetailSelected(String profileImage, String customerName, String device_id, String profileIds, String types, String status) {
        DialogUtils.showLoading(this);
        this.profileImage = profileImage;
        this.isDeleteMode = true;
        this.customerName = customerName;
        this.isMainAccount = Intrinsics.areEqual(types, "main");
        // Active status also counts as main. For example, types "sub" with status "Active" gives
        // true and hides the delete row.
        if (Intrinsics.areEqual(status, "Active")) {
            this.isMainAccount = true;
        }

        // A null types throws NullPointerException here. Locale.ROOT keeps the lowercasing
        // independent of the device language.
        this.accountType = types.toLowerCase(Locale.ROOT);
        this.cuid = profileIds;
        this.getActionViewModel().loadAvatars();
    }

    public static final void onRemoveAccountClicked(MyAccountActivity activity, View it) {
        // The answer arrives later as a DialogYesClicked event in onEvent, not as a return value.
        DialogUtils.showAlertDialog(activity, "Remove Account", "Are you sure you want to remove this account from the list?", "");
    }

    public static final void onEditAvatarClicked(MyAccountActivity activity, View it) {
        if (Intrinsics.areEqual(activity.selectedAvatar, "")) {
            DialogUtils.showMessageDialog(activity, "Please select a profile avatar");
        } else {
            DialogUtils.showLoading(activity);
            // The result arrives through getEditResult in onAddUserSuccess.
            activity.getActionViewModel().editUserAvatar(new EditAvatarRequest(activity.customerId, activity.cuid, activity.selectedAvatar, activity.accountType));
        }

    }

    public static final void onAddUserClicked(MyAccountActivity activity, EditText editCustomerId, EditText editMobileNumber, View it) {
        try {
            // The checks run in order and stop at the first failure. With an avatar picked and an
            // empty customer id field, that field gets focus and an error, and the mobile number
            // is never checked.
            if (Intrinsics.areEqual(activity.selectedAvatar, "")) {
                DialogUtils.showMessageDialog(activity, "Please select a profile avatar");
            } else if (Intrinsics.areEqual(editCustomerId.getText().toString(), "")) {
                editCustomerId.requestFocus();
                editCustomerId.setError("Customer Id cannot be empty");
            } else if (Intrinsics.areEqual(editMobileNumber.getText().toString(), "")) {
                editMobileNumber.requestFocus();
                editMobileNumber.setError("Mobile number cannot be empty");
            } else {
                // cuid and mobileNumber are stored because onOtpRequested reads them after the
                // request returns.
                activity.cuid = editCustomerId.getText().toString();
                activity.mobileNumber = editMobileNumber.getText().toString();
                DialogUtils.showLoading(activity);
                PackageManager pm = activity.getPackageManager();
                // The package info of this app supplies the versionName sent with the request.
                PackageInfo pInfo = pm.getPackageInfo(activity.getPackageName(), 0);
                AccountsViewModel viewModel = activity.getActionViewModel();
                String customerId = String.valueOf(activity.customerId);
                String newCustomerId = editCustomerId.getText().toString();
                String deviceId = String.valueOf(activity.deviceId);
                String avatar = activity.selectedAvatar;
                String mobileNumber = editMobileNumber.getText().toString();
                String versionName = pInfo.versionName;
                // The result arrives through getAddUserResult in onOtpRequested.
                viewModel.addNewSwitchUser(new AddNewSwitchUserRequest(customerId, newCustomerId, deviceId, avatar, mobileNumber, versionName, "Android"));
            }
        } catch (Throwable throwable) {
            // the checked NameNotFoundException is rethrown unchecked
            throw sneakyThrow(throwable);
        }

    }

    public static final void onBackClicked(MyAccountActivity activity, View it) {
        activity.onBackPressed();
    }

    public static final void onAddAccountClicked(MyAccountActivity activity, View it) {
        DialogUtils.showLoading(activity);
        // Clearing isDeleteMode makes onAvatarsLoaded build the add sheet.
        activity.isDeleteMode = false;
        activity.getActionViewModel().loadAvatars();
    }

    @Override
    public void onAvatarSelected(String avatarImage, int position) {
        // Only the image is kept; position is ignored.
        this.selectedAvatar = avatarImage;
    }

    /**
     * Prepares a switch to the tapped account. isDeleteMode is cleared, so a confirmed dialog
     * sends switchUser with this cuid and device id.
     */
    @Override
    public void onAccountRemoved(String device_id, String profileIds) {
        this.cuid = profileIds;
        this.isDeleteMode = false;
        // Overwrites the user's own deviceId, and later requests from this activity send the new
        // value.
        this.deviceId = device_id;
        DialogUtils.showAlertDialog(this, "Switch Account?", "All Account data for " + this.cuid + " will be updated to the app, this might take a while. Are you sure?", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(DialogYesClicked dialogYesClicked) {
        // A no answer does nothing. On yes, isDeleteMode at that moment decides the request: true
        // deletes the account with this cuid, false switches to it.
        if (dialogYesClicked.getYesClicked()) {
            boolean isDeleteUser = this.isDeleteMode;
            DialogUtils.showLoading(this);
            if (!isDeleteUser) {
                this.getActionViewModel().switchUser(new SwitchUserRequest(this.customerId, this.cuid, this.deviceId));
            } else {
                AccountsViewModel viewModel = this.getActionViewModel();
                String customerId = this.customerId;
                String cuid = this.cuid;
                String deviceId = String.valueOf(this.deviceId);
                viewModel.deleteUser(new DeleteAccountRequest(customerId, cuid, deviceId, this.accountType));
            }
        }

    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public final void on(UserAddEvent userAddEvent) {
        if (this.bottomSheetDialog != null) {
            if (this.getBottomSheetDialog().isShowing()) {
                this.getBottomSheetDialog().dismiss();
            }
        }

        // Removing the sticky event stops it from being delivered again on a later register, such
        // as in a new instance of this screen.
        EventBus.getDefault().removeStickyEvent(userAddEvent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class MyAccountLauncher {
        public MyAccountLauncher() {
        }

        public MyAccountLauncher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * A plain explicit Intent with no extras or flags.
         */
        public final Intent newIntent(Context context) {
            return new Intent(context, MyAccountActivity.class);
        }
    }
}
