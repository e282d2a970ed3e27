/*
 * Login screen that checks the customer id and mobile number fields, sends a LoginDataRequest
 * through a lazily resolved LoginViewModel, and opens OTP verification when a login result
 * arrives. Control runs from the login button through onLoginClick to getLogin, then back through
 * the observers registered in observeViewModel to handleOtpResponse or handleLoginError. The
 * static token-expiry flag and message are shared state: LoginLauncher.createIntent writes them,
 * and onCreate reads them to show a message dialog. Views are looked up by id through
 * findCachedView, which keeps each found view in viewCache.
 */
package com.app.vianet.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui2.BaseActivity;
import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.ui.HtmlUtils;
import app.viewmodel.LoginViewModel;

import com.app.vianet.R;
import com.app.vianet.data.request.LoginDataRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.LoginOtpResponse;
import com.app.vianet.ui.ForgetCustomerIdActivity;
import com.app.vianet.ui.LoginOtpVerifyActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoginActivity extends BaseActivity {
    /**
     * Single launcher instance; callers build intents through it so the static token-expiry fields
     * are set before the activity starts.
     */
    public static final LoginLauncher launcher = new LoginLauncher();
    /**
     * Static, so it outlives any one instance; in this code only LoginLauncher.setTokenExpired
     * writes it and only onCreate reads it.
     */
    public static boolean tokenExpired = false;
    public static String messageAfterTokenExpired = "";
    /**
     * Resolved through LoginViewModelInitializer on the first getValue call; Kotlin's lazy then
     * returns that same instance on every later call.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new LoginViewModelInitializer(this, null, null, null));

    public static final void updateMessageAfterTokenExpired(String value) {
		messageAfterTokenExpired = value;
	}

    public static final void updateTokenExpired(boolean value) {
		tokenExpired = value;
	}

    public final LoginViewModel getViewModel() {
		return (LoginViewModel)viewModel$delegate.getValue();
	}

    public final void observeViewModel() {
		// Both observers take the activity as lifecycle owner; the success path clears the loading
		// dialog and opens OTP verification, and the error path shows the first server message.
		getViewModel().getLoginResult().observe(this, response -> LoginActivity.this.handleOtpResponse(response));
		getViewModel().getError().observe(this, response -> LoginActivity.this.handleLoginError(response));
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Observers are registered before any click handler is set, so no login request can be
		// sent before its result has a listener.
		observeViewModel();
		((ImageView)findCachedView(ResourceIds.backButton)).setOnClickListener(view -> LoginActivity.this.onBackClick(view));
		// Shows the message that LoginLauncher.createIntent stored alongside the expired-token
		// flag.
		if (tokenExpired) {
			DialogUtils.showMessageDialog(this, messageAfterTokenExpired);
		}
		((MaterialButton)findCachedView(ResourceIds.loginButton)).setOnClickListener(view -> LoginActivity.this.onLoginClick(view));
		((TextView)findCachedView(ResourceIds.forgotCustomerIdText)).setOnClickListener(view -> LoginActivity.this.onForgotIdClick(view));
		((TextView)findCachedView(ResourceIds.callCustomerCareText)).setOnClickListener(view -> LoginActivity.this.onCallCustomerCareClick(view));
		((TextView)findCachedView(ResourceIds.callSupportText)).setOnClickListener(view -> LoginActivity.this.onCallSupportClick(view));
	}

    private final void onBackClick(View view) {
		onBackPressed();
	}

    private final void onLoginClick(View view) {
		// Checks run in order and stop at the first failure, which puts the error text and focus
		// on that field; an empty customer id blocks the request.
		if (String.valueOf(((TextInputEditText)findCachedView(ResourceIds.customerIdInput)).getText()).length() == 0) {
			((TextInputEditText)findCachedView(ResourceIds.customerIdInput)).setError("Please enter your customer id");
			((TextInputEditText)findCachedView(ResourceIds.customerIdInput)).requestFocus();
		} else {
			if (String.valueOf(((TextInputEditText)findCachedView(ResourceIds.mobileNumberInput)).getText()).length() == 0) {
				((TextInputEditText)findCachedView(ResourceIds.mobileNumberInput)).setError("Please enter your mobile number");
				((TextInputEditText)findCachedView(ResourceIds.mobileNumberInput)).requestFocus();
				return;
			} else {
				// Only the length is checked: "98765" (5 chars) fails, and any text of 10 or more
				// chars passes to the request.
				if (String.valueOf(((TextInputEditText)findCachedView(ResourceIds.mobileNumberInput)).getText()).length() < 10) {
					((TextInputEditText)findCachedView(ResourceIds.mobileNumberInput)).setError("Mobile number must be of 10 digits");
					((TextInputEditText)findCachedView(ResourceIds.mobileNumberInput)).requestFocus();
					return;
				} else {
					((TextInputEditText)findCachedView(ResourceIds.customerIdInput)).clearFocus();
					((TextInputEditText)findCachedView(ResourceIds.mobileNumberInput)).clearFocus();
					// The loading dialog stays up until handleOtpResponse or handleLoginError
					// dismisses it.
					DialogUtils.showLoading(this);
					String versionName = "";
					
					// If the package lookup fails, the version stays "" and the request is still
					// sent.
					try {
						PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
						versionName = packageInfo.versionName;
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					
					// The fields are read again here, so the request carries the text just
					// validated; string concatenation turns a null versionName into the text
					// "null".
					getViewModel().getLogin(new LoginDataRequest("Android", String.valueOf(((TextInputEditText)findCachedView(ResourceIds.customerIdInput)).getText()), String.valueOf(((TextInputEditText)findCachedView(ResourceIds.mobileNumberInput)).getText()), "asdfasdfasdf", "" + versionName));
					return;
				}
			}
		}
	}

    private final void onForgotIdClick(View view) {
		startActivity(ForgetCustomerIdActivity.LAUNCHER.createIntent(this));
	}

    private final void onCallCustomerCareClick(View view) {
		HtmlUtils.dialNumber(this, "15550100");
	}

    private final void onCallSupportClick(View view) {
		HtmlUtils.dialNumber(this, "5550100000");
	}

    private final void handleOtpResponse(LoginOtpResponse response) {
		if (response != null) {
			DialogUtils.dismissLoadingDialog();
			// The customer id and mobile number come from the fields at the moment the response
			// arrives, not from the response; the other three arguments are empty.
			startActivity(LoginOtpVerifyActivity.Companion.createIntent(this, String.valueOf(((TextInputEditText)findCachedView(ResourceIds.customerIdInput)).getText()), String.valueOf(((TextInputEditText)findCachedView(ResourceIds.mobileNumberInput)).getText()), "", "", ""));
		}
	}

    private final void handleLoginError(ErrorDataResponse response) {
		if (response != null) {
			// Assumes the error carries at least one message, since only index 0 is read.
			DialogUtils.showMessageDialog(this, (String)response.getMessage().get(0));
			DialogUtils.dismissLoadingDialog();
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_login;
	}

	public Map<Integer,View> viewCache = new LinkedHashMap();
	/**
	 * Looks up a view by id once and caches it; a null result is not stored, so the next call
	 * searches again. Callers cast and dereference the result, so each id they use must exist in
	 * this layout.
	 */
	public View findCachedView(int var){
		Map cached = viewCache;
		var view = (View)cached.get(var);
		if (view == null){
			view = findViewById(var);
			if (view != null){
				((Map)cached).put(var, view);
			}
		}
		return view;
	}

    public static final class LoginLauncher {
		public LoginLauncher() {
			super();
		}

        /**
         * Writes the static token-expiry state as a side effect, so it applies to the next
         * LoginActivity onCreate even before the intent is started. setFlags replaces any flags
         * the intent already had.
         */
        public final Intent createIntent(Context context, boolean tokenExpired, String messageAfterTokenExpired) {
			Intent intent = new Intent(context, LoginActivity.class);
			LoginLauncher launcher = LoginActivity.launcher;
			launcher.setTokenExpired(tokenExpired);
			launcher.setMessageAfterTokenExpired(messageAfterTokenExpired);
			intent.setFlags(335577088);
			return intent;
		}

        public final void setMessageAfterTokenExpired(String value) {
			LoginActivity.updateMessageAfterTokenExpired(value);
		}

        public final void setTokenExpired(boolean value) {
			LoginActivity.updateTokenExpired(value);
		}

		public LoginLauncher(DefaultConstructorMarker marker) {
			this();
		}
	}
}
