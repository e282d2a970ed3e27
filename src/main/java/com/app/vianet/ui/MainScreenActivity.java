/*
 * Start screen that opens the login screen at once and offers links to a stepper screen, to login,
 * and to two phone numbers. Token-expiry state lives in static fields that the nested launcher
 * writes while building an Intent. Both onCreate and the login button therefore pass on whatever
 * values the last newIntent or setter call stored. Views are looked up by id once and then
 * memoized.
 */
package com.app.vianet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.vianet.R;
import com.app.vianet.login.LoginActivity;
import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui2.BaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.resources3.ResourceIds;
import app.ui.HtmlUtils;

public final class MainScreenActivity extends BaseActivity {
    /**
     * Shared launcher instance. Callers use it to build the Intent and to set the static expiry
     * state before this screen starts.
     */
    public static final MainScreenActivity.MainScreenLauncher launcher = new MainScreenActivity.MainScreenLauncher(null);
    /**
     * Empty until setMessage or newIntent stores a message. It is static, so the value outlives
     * any one instance of this activity until it is overwritten.
     */
    public static String tokenExpiredMessage = "";
    public static boolean tokenExpired;
    public Map<Integer, View> viewCache;

    public MainScreenActivity() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main_screen;
    }

    public static final void onStepperClicked(MainScreenActivity activity, View it) {
        activity.startActivity(StepperActivity.companion.createIntent(activity));
    }

    public static final void onLoginClicked(MainScreenActivity activity, View it) {
        activity.startActivity(LoginActivity.launcher.createIntent(activity, tokenExpired, tokenExpiredMessage));
    }

    public static final void onShortCodeCallClicked(MainScreenActivity activity, View it) {
        // Both call links pass a fixed number string straight to HtmlUtils.dialNumber.
        HtmlUtils.dialNumber(activity, "15550000");
    }

    public static final void onHelplineCallClicked(MainScreenActivity activity, View it) {
        HtmlUtils.dialNumber(activity, "5550100000");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainScreenActivity activity = this;
        // Login is started on every onCreate, including a recreation with saved state, and before
        // the click listeners below are set; this screen stays beneath it in the task.
        Intent intent = LoginActivity.launcher.createIntent(activity, tokenExpired, tokenExpiredMessage);
        activity.startActivity(intent);
        ((TextView) activity.findCachedView(ResourceIds.stepperLink)).setOnClickListener(view -> onStepperClicked(activity, view));
        ((MaterialButton) activity.findCachedView(ResourceIds.loginButton)).setOnClickListener(view -> onLoginClicked(activity, view));
        ((TextView) activity.findCachedView(ResourceIds.shortCodeCall)).setOnClickListener(view -> onShortCodeCallClicked(activity, view));
        ((TextView) activity.findCachedView(ResourceIds.helplineCall)).setOnClickListener(view -> onHelplineCallClicked(activity, view));
    }

    /**
     * Memoizes findViewById by id. A miss returns null and is not cached, so a later call looks
     * the view up again.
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

    public static final class MainScreenLauncher {
        public MainScreenLauncher() {
        }

        public MainScreenLauncher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void setMessage(String message) {
            MainScreenActivity.tokenExpiredMessage = message;
        }

        /**
         * The expiry flag and message are stored in the static fields, not as Intent extras. They
         * must be set before the activity starts, and each call overwrites the values from any
         * earlier call.
         */
        public final Intent newIntent(Context context, boolean isExpired, String messageAfterTokenExpired) {
            Intent intent = new Intent(context, MainScreenActivity.class);
            MainScreenActivity.MainScreenLauncher screenLauncher = MainScreenActivity.launcher;
            screenLauncher.setExpired(isExpired);
            screenLauncher.setMessage(messageAfterTokenExpired);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(335577088);
            return intent;
        }

        public final void setExpired(boolean expired) {
            MainScreenActivity.tokenExpired = expired;
        }
    }
}
