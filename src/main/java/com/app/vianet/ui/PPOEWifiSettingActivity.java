/*
 * Runs the screen where a user changes their Wi-Fi password and can restart their router remotely.
 * onCreate asks the user view model to load the stored user and subscribes to the user, result,
 * error and tooltip LiveData. When the user arrives, the activity keeps the customer id and the id
 * and name of the first service, and wires the submit button. Validated password input goes to
 * WifiDetailsViewModel, and its result or error LiveData closes the loading dialog. A router
 * restart runs only after a confirm dialog posts a DialogYesClicked event tagged "restartppoe"
 * over EventBus, and that request reuses the stored ids.
 */
package com.app.vianet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.ui2.ApiResponse;
import app.ui2.BaseActivity;

import com.app.vianet.R;
import com.app.vianet.data.request.DialogYesClicked;
import com.app.vianet.data.request.PasswordPPOERequest;
import com.app.vianet.data.request.RestartRouterRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.ToolTipResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import app.resources3.ResourceIds;

import app.ui.DialogUtils;
import app.ui.HtmlUtils;
import app.ui.KeyboardUtils;

import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.ToolTipViewModel;
import app.viewmodel.WifiDetailsViewModel;

public final class PPOEWifiSettingActivity extends BaseActivity {

    /**
     * Exposes newIntent so callers can build the Intent that opens this screen.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Maps view ids to views found once with findViewById; a lookup that finds no view is not
     * stored, so the next call searches again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * The three view models are resolved only on the first call to their getter, through the
     * factory passed to LazyKt.lazy in the constructor.
     */
    public final Lazy<CommonDatabaseViewModel> userViewModel;
    public final Lazy<WifiDetailsViewModel> passwordViewModel;
    public final Lazy<ToolTipViewModel> toolTipViewModel;

    /**
     * customerId, serviceId and serviceName start as empty strings and are filled by onUserLoaded;
     * onEvent sends whatever they hold at that moment in the restart request.
     */
    public String customerId;

    public String serviceId;

    public String serviceName;
    /**
     * Stays null until the info text is tapped; the getter throws while it is null, so
     * onToolTipLoaded reads the field directly.
     */
    public BottomSheetDialog bottomSheetDialog;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored and construction goes to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent newIntent(Context context) {
            return new Intent(context, PPOEWifiSettingActivity.class);
        }
    }

    public PPOEWifiSettingActivity() {
        final PPOEWifiSettingActivity activity = this;
        // Each factory gets this activity as its owner and null scope, qualifier and definition,
        // so Koin resolves the model from its root scope.
        this.userViewModel = LazyKt.lazy(new UserViewModelFactory(activity, null, null, null));
        this.passwordViewModel = LazyKt.lazy(new PasswordViewModelFactory(activity, null, null, null));
        this.toolTipViewModel = LazyKt.lazy(new ToolTipViewModelFactory(activity, null, null, null));
        this.customerId = "";
        this.serviceId = "";
        this.serviceName = "";
    }

    /**
     * Ignores a null user and uses only the first service: checkNotNull throws if the services
     * list is null, and get(0) throws if it is empty. Each new user value replaces the submit
     * listener with one that captures that user.
     */
    public static final void onUserLoaded(final PPOEWifiSettingActivity activity, LoginDataResponse.User user) {
        if (user != null) {
            activity.customerId = user.getCustomerId();
            ArrayList<LoginDataResponse.User.Service> services = user.getServices();
            Intrinsics.checkNotNull(services);
            activity.serviceName = services.get(0).getName();
            ArrayList<LoginDataResponse.User.Service> services2 = user.getServices();
            Intrinsics.checkNotNull(services2);
            activity.serviceId = String.valueOf(services2.get(0).getId());
            ((Button) activity._$_findCachedViewById(ResourceIds.btn_submit)).setOnClickListener(view -> onChangePasswordClicked(activity, user, view));
        }
    }

    /**
     * Hides the keyboard, then checks the fields in order: old, new, confirm, then whether new
     * equals confirm. The first failing check sets an error on its field, focuses it and stops.
     * For example, old "a", new "b" and confirm "c" pass the empty checks, then put "Password
     * doesn't match" on the new-password field.
     */
    public static final void onChangePasswordClicked(PPOEWifiSettingActivity activity, LoginDataResponse.User user, View view) {
        TextInputEditText textInputEditText = (TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_old_password);
        KeyboardUtils.setKeyboardVisible(textInputEditText, activity, false);
        if (Intrinsics.areEqual(String.valueOf(((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_old_password)).getText()), "")) {
            ((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_old_password)).setError("Old password cannot be empty", null);
            ((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_old_password)).requestFocus();
            return;
        }
        if (Intrinsics.areEqual(String.valueOf(((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_new_password)).getText()), "")) {
            ((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_new_password)).setError("New Password cannot be empty", null);
            ((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_new_password)).requestFocus();
        } else {
            if (Intrinsics.areEqual(String.valueOf(((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_confirm_password)).getText()), "")) {
                ((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_confirm_password)).setError("Confirm Password cannot be empty", null);
                ((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_confirm_password)).requestFocus();
                return;
            }
            if (!Intrinsics.areEqual(String.valueOf(((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_new_password)).getText()), String.valueOf(((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_confirm_password)).getText()))) {
                ((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_new_password)).setError("Password doesn't match", null);
                ((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_new_password)).requestFocus();
            } else {
                // The loading dialog stays up until onSettingsResult or onErrorResponse hides it.
                DialogUtils.showLoading(activity);
                // Reads the customer id and the first service's id and name from the captured user
                // rather than the stored fields, followed by the three field texts in the order
                // old, new, confirm.
                activity.getPasswordViewModel().changePasswordPPOE(new PasswordPPOERequest(user.getCustomerId(), String.valueOf(user.getServices().get(0).getId()), user.getServices().get(0).getName().toString(), String.valueOf(((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_old_password)).getText()), String.valueOf(((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_new_password)).getText()), String.valueOf(((TextInputEditText) activity._$_findCachedViewById(ResourceIds.edt_confirm_password)).getText())));
            }
        }
    }

    /**
     * Shows only the first message of the response; a null response leaves the loading dialog as
     * it is.
     */
    public static final void onSettingsResult(PPOEWifiSettingActivity activity, ApiResponse apiResponse) {
        if (apiResponse != null) {
            DialogUtils.hideLoading();
            DialogUtils.showMessage(activity, apiResponse.getMessage().get(0));
        }
    }

    public static final void onErrorResponse(PPOEWifiSettingActivity activity, ErrorDataResponse errorDataResponse) {
        if (errorDataResponse != null) {
            DialogUtils.hideLoading();
            // Any status other than 401 shows the first error message in a snackbar anchored on
            // the activity's content view.
            if (errorDataResponse.getStatusCode() != 401) {
                View viewFindViewById = activity.findViewById(android.R.id.content);
                KeyboardUtils.showSnackbar(viewFindViewById, errorDataResponse.getMessage().get(0));
            } else {
                // Unauthorized: clear the cached user data and go back to the main screen
                final LifecycleOwner owner = activity;
                // Builds its own lazy resolver for CommonDatabaseViewModel, with the same Koin
                // root-scope lookup and the activity as owner as the userViewModel field uses.
                final class UserViewModelInitializer extends Lambda implements Function0 {
                    UserViewModelInitializer() {
                        super(0);
                    }

                    @Override
                    public final ViewModel invoke() {
                        Qualifier parameters = null;
                        Scope qualifier = null;
                        Function0 definition = null;
                        Koin scope = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
                        return ViewModelScopeResolutionKt.getViewModel(qualifier == null ? scope.getRootScope() : qualifier, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), owner, parameters, null, definition));
                    }
                }
                // Clears the data through the resolved model first, then opens the main screen
                // with the flag true and the first error message.
                resolveUserViewModel(LazyKt.lazy(new UserViewModelInitializer())).clearData();
                activity.startActivity(MainScreenActivity.launcher.newIntent(activity, true, errorDataResponse.getMessage().get(0)));
            }
        }
    }

    /**
     * Forces the lazy value, which runs the Koin lookup the first time.
     */
    public static final CommonDatabaseViewModel resolveUserViewModel(Lazy<CommonDatabaseViewModel> lazy) {
        return lazy.getValue();
    }

    public static final void onToolTipLoaded(PPOEWifiSettingActivity activity, ToolTipResponse toolTipResponse) {
        // Skips binding when there is no tooltip, when the dialog was never created, or when it
        // has been dismissed.
        if (toolTipResponse == null || activity.bottomSheetDialog == null || !activity.getBottomSheetDialog().isShowing()) {
            return;
        }
        // Binds the tooltip content into the open sheet using the key "pppoe".
        HtmlUtils.bindToolTip(toolTipResponse, activity.getBottomSheetDialog(), "pppoe");
    }

    public static final void onBackClicked(final PPOEWifiSettingActivity activity, View view) {
        activity.onBackPressed();
    }

    public static final void onInfoClicked(final PPOEWifiSettingActivity activity, View view) {
        // Keeps the returned dialog so that tooltip data arriving later can be bound into it.
        activity.setBottomSheetDialog(HtmlUtils.showToolTipDialog(activity.getToolTipViewModel(), activity));
    }

    public static final void onRestartRouterClicked(final PPOEWifiSettingActivity activity, View view) {
        // Only shows the dialog; the restart itself waits for onEvent to receive a
        // DialogYesClicked whose source tag is "restartppoe".
        DialogUtils.showConfirmDialog(activity, "Restart Router !", "Your router will be restarted remotely from the app itself, are you sure?", "restartppoe");
    }

    /**
     * Returns the cached view for the id, or looks it up with findViewById and caches it when
     * found. Returns null when the layout has no view with that id.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View viewFindViewById = findViewById(id);
            if (viewFindViewById != null) {
                map.put(Integer.valueOf(id), viewFindViewById);
                view = viewFindViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    public final BottomSheetDialog getBottomSheetDialog() {
        BottomSheetDialog dialog = this.bottomSheetDialog;
        if (dialog != null) {
            return dialog;
        }
        // Throws UninitializedPropertyAccessException, so the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ppoewifi_setting;
    }

    public final CommonDatabaseViewModel getUserViewModel() {
        return this.userViewModel.getValue();
    }

    public final ToolTipViewModel getToolTipViewModel() {
        return this.toolTipViewModel.getValue();
    }

    public final WifiDetailsViewModel getPasswordViewModel() {
        return this.passwordViewModel.getValue();
    }

    public final void observeUser() {
        PPOEWifiSettingActivity activity = this;
        // The observer is tied to this activity's lifecycle, so user updates reach onUserLoaded
        // only while it is active.
        getUserViewModel().getUserLiveData().observe(this, user -> onUserLoaded(activity, user));
    }

    public final void observeViewModels() {
        PPOEWifiSettingActivity activity = this;
        // All three observers use this activity as lifecycle owner; the tooltip observer does
        // nothing until a bottom sheet is open.
        getPasswordViewModel().getSettingsResult().observe(this, apiResponse -> onSettingsResult(activity, apiResponse));
        getPasswordViewModel().getErrorData().observe(this, errorDataResponse -> onErrorResponse(activity, errorDataResponse));
        getToolTipViewModel().getToolTipLiveData().observe(this, toolTipResponse -> onToolTipLoaded(activity, toolTipResponse));
    }

    public final void setBottomSheetDialog(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Asking for the user before the observers are added is harmless, because LiveData hands
        // its latest value to an observer when that observer becomes active.
        getUserViewModel().fetchUser();
        observeViewModels();
        observeUser();
        ((TextView) _$_findCachedViewById(ResourceIds.txt_title)).setText("Wi-Fi Settings");
        PPOEWifiSettingActivity activity = this;
        ((ImageView) _$_findCachedViewById(ResourceIds.img_back)).setOnClickListener(view -> onBackClicked(activity, view));
        // Registration pairs with the unregister in onDestroy; without it EventBus would keep
        // calling a destroyed activity.
        EventBus.getDefault().register(this);
        ((TextView) _$_findCachedViewById(ResourceIds.txt_info)).setOnClickListener(view -> onInfoClicked(activity, view));
        ((MaterialCardView) _$_findCachedViewById(ResourceIds.card_restart_router)).setOnClickListener(view -> onRestartRouterClicked(activity, view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which showLoading needs. Events with
     * any other source tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(DialogYesClicked dialogYesClicked) {
        if (Intrinsics.areEqual(dialogYesClicked.getCameFrom(), "restartppoe")) {
            DialogUtils.showLoading(this);
            // If the user has not loaded yet, the request carries the empty strings set in the
            // constructor.
            getPasswordViewModel().restartRouter(new RestartRouterRequest(this.customerId, this.serviceId, this.serviceName));
        }
    }
}
