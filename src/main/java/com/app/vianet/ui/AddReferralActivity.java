/*
 * Referral form that validates the entered names, numbers, address and email, then submits an
 * AddReferralRequest through a lazily resolved ReferralViewModel. The customer and user ids come
 * from the intent extras that AddReferralLauncher sets. Results come back through the two
 * observers registered in observeViewModel: success shows the first message and leaves the screen
 * after two seconds, while an error shows the first message and keeps the form open. Views are
 * found by id and kept in viewCache by findCachedView.
 */
package com.app.vianet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui2.ApiResponse;
import app.ui2.BaseActivity;
import app.resources3.ResourceIds;
import app.ui.DialogUtils;
import app.ui.HtmlUtils;
import app.viewmodel.ReferralViewModel;

import com.app.vianet.R;
import com.app.vianet.data.request.AddReferralRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.google.android.material.textfield.TextInputEditText;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddReferralActivity extends BaseActivity {
    public static final AddReferralLauncher launcher = new AddReferralLauncher();
    /**
     * Resolved via AddReferralViewModelInitializer on the first getViewModel call; later calls
     * return the same instance.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new AddReferralViewModelInitializer(this, null, null, null));

    public final ReferralViewModel getViewModel() {
		return (ReferralViewModel)viewModel$delegate.getValue();
	}

    public final void observeViewModel() {
		// The activity is the lifecycle owner for both observers; handleSubmitSuccess and
		// handleSubmitError both dismiss the loading dialog shown by onSubmitClick.
		getViewModel().getStatusData().observe(this, response -> AddReferralActivity.this.handleSubmitSuccess(response));
		getViewModel().getErrorEvent().observe(this, response -> AddReferralActivity.this.handleSubmitError(response));
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ImageView)findCachedView(ResourceIds.backButton)).setOnClickListener(view -> AddReferralActivity.this.onBackClick(view));
		((TextView)findCachedView(ResourceIds.toolbarTitle)).setText("Add Referral");
		// Registered before the submit button gets its listener, so no submission can go out
		// without a handler for its result.
		observeViewModel();
		((Button)findCachedView(ResourceIds.submitButton)).setOnClickListener(view -> AddReferralActivity.this.onSubmitClick(view));
	}

    private final void onBackClick(View view) {
		onBackPressed();
	}

    private final void onSubmitClick(View view) {
		// Required fields are checked in form order (first name, last name, mobile, address), and
		// the first failing one gets the error and focus; nothing is sent until all pass. Empty
		// means exactly "", so a field holding only spaces passes.
		if (Intrinsics.areEqual(String.valueOf(((TextInputEditText)findCachedView(ResourceIds.firstNameInput)).getText()), "")) {
			((TextInputEditText)findCachedView(ResourceIds.firstNameInput)).setError("First Name cannot be empty");
			((TextInputEditText)findCachedView(ResourceIds.firstNameInput)).requestFocus();
		} else {
			if (Intrinsics.areEqual(String.valueOf(((TextInputEditText)findCachedView(ResourceIds.lastNameInput)).getText()), "")) {
				((TextInputEditText)findCachedView(ResourceIds.lastNameInput)).setError("Last Name cannot be empty");
				((TextInputEditText)findCachedView(ResourceIds.lastNameInput)).requestFocus();
				return;
			} else {
				if (Intrinsics.areEqual(String.valueOf(((TextInputEditText)findCachedView(ResourceIds.referralMobileInput)).getText()), "")) {
					((TextInputEditText)findCachedView(ResourceIds.referralMobileInput)).setError("Mobile number cannot be empty");
					((TextInputEditText)findCachedView(ResourceIds.referralMobileInput)).requestFocus();
					return;
				} else {
					// Length only: "98000" (5 chars) fails, and any text of 10 or more chars
					// passes.
					if (String.valueOf(((TextInputEditText)findCachedView(ResourceIds.referralMobileInput)).getText()).length() < 10) {
						((TextInputEditText)findCachedView(ResourceIds.referralMobileInput)).setError("Mobile number cannot less than 10 digits");
						((TextInputEditText)findCachedView(ResourceIds.referralMobileInput)).requestFocus();
						return;
					} else {
						if (Intrinsics.areEqual(String.valueOf(((TextInputEditText)findCachedView(ResourceIds.addressInput)).getText()), "")) {
							((TextInputEditText)findCachedView(ResourceIds.addressInput)).setError("Address cannot be empty");
							((TextInputEditText)findCachedView(ResourceIds.addressInput)).requestFocus();
							return;
						} else {
							// the alternate number is optional, but checked when given
							if (!Intrinsics.areEqual(String.valueOf(((TextInputEditText)findCachedView(ResourceIds.alternateNumberInput)).getText()), "")) {
								// Compares exact text: mobile "9800000001" with the same text in
								// the alternate field is rejected.
								if (Intrinsics.areEqual(String.valueOf(((TextInputEditText)findCachedView(ResourceIds.referralMobileInput)).getText()), String.valueOf(((TextInputEditText)findCachedView(ResourceIds.alternateNumberInput)).getText()))) {
									((TextInputEditText)findCachedView(ResourceIds.alternateNumberInput)).setError("Mobile number and alternative number should not be same.");
									((TextInputEditText)findCachedView(ResourceIds.alternateNumberInput)).requestFocus();
									return;
								}
								// The alternate number needs 7 or more chars, a lower bar than the
								// 10 for the main mobile number; "12345" fails here.
								if (String.valueOf(((TextInputEditText)findCachedView(ResourceIds.alternateNumberInput)).getText()).length() < 7) {
									((TextInputEditText)findCachedView(ResourceIds.alternateNumberInput)).setError("Mobile number cannot less than 7 digits");
									((TextInputEditText)findCachedView(ResourceIds.alternateNumberInput)).requestFocus();
									return;
								}
							}

							// An empty email is allowed; only non-empty text goes through
							// HtmlUtils.isValidEmail.
							if (!Intrinsics.areEqual(String.valueOf(((TextInputEditText)findCachedView(ResourceIds.emailInput)).getText()), "")
									&& !HtmlUtils.isValidEmail(String.valueOf(((TextInputEditText)findCachedView(ResourceIds.emailInput)).getText()))) {
								((TextInputEditText)findCachedView(ResourceIds.emailInput)).setError("Please enter a valid email");
								((TextInputEditText)findCachedView(ResourceIds.emailInput)).requestFocus();
								return;
							}

							// Either id is null when its extra or the whole extras bundle is
							// missing; the request is still built with it.
							Bundle extras = getIntent().getExtras();
							String userId = extras != null ? extras.getString("userId") : null;
							Bundle customerExtras = getIntent().getExtras();
							String customerId = customerExtras != null ? customerExtras.getString("customerId") : null;
							// Optional fields left empty are sent as "", and the platform string
							// is fixed at "android".
							AddReferralRequest req = new AddReferralRequest(customerId, userId,
									String.valueOf(((TextInputEditText)findCachedView(ResourceIds.firstNameInput)).getText()),
									String.valueOf(((TextInputEditText)findCachedView(ResourceIds.lastNameInput)).getText()),
									String.valueOf(((TextInputEditText)findCachedView(ResourceIds.referralMobileInput)).getText()),
									String.valueOf(((TextInputEditText)findCachedView(ResourceIds.alternateNumberInput)).getText()),
									String.valueOf(((TextInputEditText)findCachedView(ResourceIds.addressInput)).getText()),
									String.valueOf(((TextInputEditText)findCachedView(ResourceIds.emailInput)).getText()), "android");
							getViewModel().addReferral(req);
							// The loading dialog appears after the request is handed to the view
							// model and stays until one of the observers dismisses it.
							DialogUtils.showLoading(this);
						} 
					}
				}
			}
		}
	}

    private final void handleSubmitSuccess(ApiResponse it) {
		if (it != null) {
			// Assumes at least one message, since only index 0 is read.
			DialogUtils.showSuccessDialog(this, (String)it.getMessage().get(0));
			DialogUtils.dismissLoadingDialog();
			(new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
				@Override
				public final void run() {
					onBackPressed();
				}

			}, 2000L);
		}
	}

    private final void handleSubmitError(ErrorDataResponse it) {
		if (it != null) {
			DialogUtils.dismissLoadingDialog();
			// The loading dialog is cleared first and the screen stays open, so the form can be
			// corrected and submitted again.
			DialogUtils.showMessageDialog(this, (String)it.getMessage().get(0));
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_add_referral;
	}

	public Map<Integer,View> viewCache = new LinkedHashMap();
	/**
	 * Caches found views by id; a null result is not cached and is searched again on the next
	 * call. Each id used must exist in this layout, since callers dereference the result.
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

    public static final class AddReferralLauncher {
		public AddReferralLauncher() {
		}

        /**
         * The extras keys "customerId" and "userId" must match the ones onSubmitClick reads.
         */
        public final Intent createIntent(Context context, String customerIds, String userIds) {
			Intent intent = new Intent(context, AddReferralActivity.class);
			intent.putExtra("customerId", customerIds);
			intent.putExtra("userId", userIds);
			return intent;
		}

		public AddReferralLauncher(DefaultConstructorMarker marker) {
			this();
		}
	}
}
