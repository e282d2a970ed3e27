/*
 * Shows and edits a customer's email, primary, alternative and home phone numbers, and confirms
 * each change with an OTP. onCreate loads the stored user, and that user's customer and user ids
 * drive fetchSecurityData. The security observer fills the screen and copies the values and
 * verification statuses into fields. Edit buttons open bottom sheets that validate input, record
 * the target in pendingEmail, pendingMobile or pendingAction, and ask for confirmation; onEvent
 * then reads those fields in that order to pick the request. Send-OTP and alternative-phone
 * results open a full-screen OTP dialog, and a verify result resets otpTarget, refetches data and
 * closes every open dialog.
 */
package com.app.vianet.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.vianet.R;
import com.app.vianet.data.request.DialogYesClicked;
import com.app.vianet.data.request.OTPVerifyEmailRequest;
import com.app.vianet.data.request.OtpAltHomeRequest;
import com.app.vianet.data.request.OtpPhoneVerifyRequest;
import com.app.vianet.data.request.PreferredMeansRequest;
import com.app.vianet.data.request.SendOTPMobileRequest;
import com.app.vianet.data.request.SendOtpForMobileRequest;
import com.app.vianet.data.request.UpdateEmailRequest;
import com.app.vianet.data.request.VerifyOTPAltHomePhoneRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.SecurityIndexResponse;
import com.app.vianet.data.response.ToolTipResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.DialogUtils;
import app.ui.HtmlUtils;
import app.ui.KeyboardUtils;
import app.ui2.ApiResponse;
import app.ui2.BaseActivity;
import app.resources3.ResourceIds;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.SecurityViewModel;
import app.viewmodel.ToolTipViewModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PersonalDetailsActivity extends BaseActivity {
    /**
     * Empty until the user observer sets it. Every request built here sends it, so a call made
     * before the user loads, such as a swipe refresh, carries an empty id.
     */
    public String customerId;
    /**
     * Full-screen OTP entry dialog. Each send-OTP or alternative-phone result builds a new one, it
     * is null until the first of them, and the verify observer closes it.
     */
    public Dialog otpDialog;
    /**
     * Last loaded contact values; never null after a load because nulls become empty strings. Edit
     * sheets prefill from them and compare input against them to detect an unchanged value.
     */
    public String userId, email, mobile, mobileAlt;
    public String homeNumber;
    /**
     * Verification statuses kept as strings. The text "not verified" marks a value as unverified
     * (case-insensitive everywhere but the email check), and any other value, null included,
     * counts as verified.
     */
    public String emailVerifiedStatus, mobileVerifiedStatus;
    public String homeVerifiedStatus, altVerifiedStatus;
    /**
     * These record which change the user is confirming. onEvent tests pendingEmail first, then
     * pendingMobile, then pendingAction, so each edit path clears the other two before its alert
     * is shown.
     */
    public String pendingEmail, pendingMobile;
    /**
     * Set to "AltHome" by the alternative and home edit buttons; only whether it is empty is ever
     * tested.
     */
    public String pendingAction;
    /**
     * Either "alternative" or "home", set by the edit button pressed, and sent as the type in
     * alternative/home OTP send and verify requests.
     */
    public String contactType;
    /**
     * otpTarget picks what the OTP dialog verifies: empty means the phone number in pendingPhone,
     * and "emailMobile" means the address in otpEmail, with the OTP sent to the mobile.
     * pendingPhone holds the number typed in the last number sheet.
     */
    public String otpTarget, pendingPhone;
    /**
     * Address that the OTP is sent for and checked against: the loaded email at first, replaced by
     * the typed address once an email change is confirmed.
     */
    public String otpEmail;
    /**
     * Most recent edit or tooltip sheet. It is null until one opens, and getBottomSheetDialog
     * throws while it is null, so observers test the field before calling the getter.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Views already found by findCachedView, keyed by resource id.
     */
    public Map<Integer, View> viewCache;

    /**
     * Created on the first getUserViewModel call; the initializer receives this activity as owner
     * and null for everything else.
     */
    public final Lazy userViewModelLazy = LazyKt.lazy(
            new UserViewModelInitializer(
                    this,
                    null,
                    null,
                    null
            )
    );
    /**
     * Resolved through Koin by RequestViewModelInitializer the first time getRequestViewModel
     * runs.
     */
    public final Lazy requestViewModelLazy = LazyKt.lazy(
            new RequestViewModelInitializer(
                    this,
                    null,
                    null,
                    null
            )
    );

    public final Lazy toolTipViewModelLazy = LazyKt.lazy(
            new ToolTipViewModelInitializer(
                    this,
                    null,
                    null,
                    null
            )
    );
    /**
     * Sheet that asks where to send the email-change OTP; onEvent sets it, and it is null before
     * that.
     */
    public BottomSheetDialog bottomSheetChoseOTPOption;

    /**
     * When the stored user arrives, its ids are saved and the security fetch starts under a
     * loading dialog, which the security or error observer later dismisses.
     */
    public final void observeUserData() {
        getUserViewModel().getUserLiveData().observe(this, (Observer<LoginDataResponse.User>) (user -> {
            // A null user sends no request, so customerId and userId keep their empty defaults.
            if (user != null) {
                this.customerId = user.getCustomerId();
                this.userId = user.getUserId();
                DialogUtils.showLoading(this);
                this.getRequestViewModel().fetchSecurityData(this.customerId, this.userId);
            }
        }));
    }

    /**
     * Registers one observer per LiveData. Each skips null values, and every result observer
     * except the tooltip one ends the loading dialog that its request started.
     */
    public final void observeViewModels() {
        getToolTipViewModel().getToolTipLiveData().observe(this, (Observer<ToolTipResponse>) (toolTipResponse -> {
            // getBottomSheetDialog throws while no sheet has been set, so the field is checked
            // before the getter is used.
            if (toolTipResponse != null
                    && this.bottomSheetDialog != null
                    && this.getBottomSheetDialog().isShowing()) {
                // The tooltip is bound only into a sheet that is still on screen; a response that
                // arrives after the user has closed the sheet is dropped.
                HtmlUtils.bindToolTip(
                        toolTipResponse,
                        this.getBottomSheetDialog(),
                        "MyPersonalDetails"
                );
            }
        }));
        getRequestViewModel().getSecurityData().observe(this, (Observer<SecurityIndexResponse>) (securityResponse -> {
            if (securityResponse != null) {
                // getResponse() and getCustomerDetails() are dereferenced without checks, so both
                // must be non-null whenever a response arrives.
                DialogUtils.dismissLoadingDialog();
                ((TextView) findCachedView(ResourceIds.tv_email)).setText(securityResponse.getResponse().getCustomerDetails().getEmail());
                ((TextView) findCachedView(ResourceIds.tv_mobile)).setText(securityResponse.getResponse().getCustomerDetails().getMobile());
                ((TextView) findCachedView(ResourceIds.tv_alt_mobile)).setText(securityResponse.getResponse().getCustomerDetails().getMobile_alt());
                ((TextView) findCachedView(ResourceIds.tv_home_phone)).setText(securityResponse.getResponse().getCustomerDetails().getContact_home());
                ((NestedScrollView) findCachedView(ResourceIds.nested_scroll_view)).setVisibility(View.VISIBLE);
                // A null value is stored as an empty string.
                this.email = Objects.toString(securityResponse.getResponse().getCustomerDetails().getEmail(), "");
                // otpEmail is reset to the loaded address on every fetch, so after a refresh the
                // OTP requests use the stored email again.
                this.otpEmail = Objects.toString(securityResponse.getResponse().getCustomerDetails().getEmail(), "");
                this.mobile = Objects.toString(securityResponse.getResponse().getCustomerDetails().getMobile(), "");
                this.mobileAlt = Objects.toString(securityResponse.getResponse().getCustomerDetails().getMobile_alt(), "");
                this.homeNumber = Objects.toString(securityResponse.getResponse().getCustomerDetails().getContact_home(), "");
                // Statuses keep the raw strings, possibly null, for later comparison against "not
                // verified".
                this.homeVerifiedStatus = securityResponse.getResponse().isHomeNumberVerified();
                this.altVerifiedStatus = securityResponse.getResponse().getCheckAltNumber();
                this.emailVerifiedStatus = securityResponse.getResponse().isEmailVerified();
                this.mobileVerifiedStatus = securityResponse.getResponse().isNumberVerified();
                // Each tick icon mirrors one status; setTickImage maps the status to the icon.
                this.setTickImage(securityResponse.getResponse().isEmailVerified(), (ImageView) this.findCachedView(ResourceIds.img_tick));
                this.setTickImage(securityResponse.getResponse().isNumberVerified(), (ImageView) this.findCachedView(ResourceIds.img_tick_primary));
                this.setTickImage(securityResponse.getResponse().getCheckAltNumber(), (ImageView) this.findCachedView(ResourceIds.img_tick_secondary));
                this.setTickImage(securityResponse.getResponse().isHomeNumberVerified(), (ImageView) this.findCachedView(ResourceIds.img_tick_home));
                ((CheckBox) this.findCachedView(ResourceIds.chk_preferred_email)).setChecked(Intrinsics.areEqual((Object) securityResponse.getResponse().getCheckMeans(), "Email"));
                ((CheckBox) this.findCachedView(ResourceIds.chk_preferred_email)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (buttonView, isChecked) -> {
                    // Checked maps to "Email" and unchecked to "Telephone". On the first load
                    // setChecked runs before any listener exists, so showing the stored choice
                    // sends no request.
                    DialogUtils.showLoading(this);
                    this.getRequestViewModel().setPreferredMeans((isChecked ? new PreferredMeansRequest(this.customerId, "Email") : new PreferredMeansRequest(this.customerId, "Telephone")));
                });
            }
        }));
        getRequestViewModel().getEmailResult().observe(this, (Observer<ApiResponse>) (emailResultResponse -> {
            if (emailResultResponse != null) {
                DialogUtils.dismissLoadingDialog();
                // The choose-option sheet exists only if onEvent created it, so the field is
                // checked before the throwing getter is used. The success dialog shows the first
                // server message.
                if (this.bottomSheetChoseOTPOption != null
                        && this.getBottomSheetChoseOTPOption().isShowing()) {
                    this.getBottomSheetChoseOTPOption().dismiss();
                }
                DialogUtils.showSuccessDialog(
                        this,
                        (String) emailResultResponse.getMessage().get(0)
                );
            }
        }));
        // Runs after an OTP was sent for a primary-number or email change. What Confirm verifies
        // depends on otpTarget at the moment the button is clicked, not when the dialog opens.
        getRequestViewModel().getSendOtpResult().observe(this, (Observer<ApiResponse>) (sendOtpResultResponse -> {
            if (sendOtpResultResponse != null) {
                DialogUtils.dismissLoadingDialog();
                // The edit sheet that started the request is closed before the OTP dialog appears.
                if (this.bottomSheetDialog != null && this.getBottomSheetDialog().isShowing()) {
                    this.getBottomSheetDialog().dismiss();
                }
                otpDialog = new Dialog(this, R.style.FullScreenDialog);
                // 1 is Window.FEATURE_NO_TITLE, which the platform requires to be requested before
                // setContentView.
                otpDialog.requestWindowFeature(1);
                otpDialog.setContentView(R.layout.otp_verify_dialog);
                EditText edtOtp = otpDialog.findViewById(R.id.edt_otp);
                Button buttonConfirm = otpDialog.findViewById(R.id.btn_confirm);
                ImageView imgClose = otpDialog.findViewById(R.id.img_close);
                TextView tvResendTry = otpDialog.findViewById(R.id.tv_resend_try);
                // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
                otpDialog.getWindow().setLayout(-1, -1);
                otpDialog.show();
                buttonConfirm.setOnClickListener(view -> {
                    // Only an empty entry is rejected here; any other text is sent as entered.
                    if (StringsKt.equals(edtOtp.getText().toString(), "", true)) {
                        edtOtp.setError("Please enter OTP");
                        edtOtp.requestFocus();
                    } else {
                        DialogUtils.showLoading(this);
                        KeyboardUtils.hideKeyboard(edtOtp, this, false);
                        // "" verifies pendingPhone through verifyPhoneOtp. "emailMobile", set by
                        // onEvent's second radio choice, verifies otpEmail through verifyEmailOtp.
                        if (StringsKt.equals(otpTarget, "", false)) {
                            OtpPhoneVerifyRequest otpVerifyRequest = new OtpPhoneVerifyRequest(
                                    customerId,
                                    edtOtp.getText().toString(),
                                    pendingPhone
                            );
                            this.getRequestViewModel().verifyPhoneOtp(otpVerifyRequest);
                        } else {
                            OTPVerifyEmailRequest otpVerifyEmailRequest = new OTPVerifyEmailRequest(
                                    customerId,
                                    otpEmail,
                                    edtOtp.getText().toString()
                            );
                            this.getRequestViewModel().verifyEmailOtp(otpVerifyEmailRequest);
                        }
                    }
                });
                // Resend closes this dialog and repeats the send for the same target; the next
                // send result builds a new dialog.
                tvResendTry.setOnClickListener(view -> {
                    otpDialog.dismiss();
                    if (StringsKt.equals(otpTarget, "", true)) {
                        sendOtpForMobile(pendingMobile);
                    } else {
                        sendOtpForEmail();
                    }
                });
                imgClose.setOnClickListener(view -> otpDialog.dismiss());
                DialogUtils.dismissLoadingDialog();
                View contentView = findViewById(
                        android.R.id.content
                );
                // Shows the first server message as a snackbar on the activity's content view.
                KeyboardUtils.showSnackbar(
                        contentView,
                        (String) sendOtpResultResponse.getMessage().get(0)
                );
            }
        }));
        // Same dialog as the send-OTP one, but opened after updateAltPhone sends an OTP for an
        // alternative or home number. Confirm always calls verifyAltHome with pendingPhone and
        // contactType.
        getRequestViewModel().getAltPhoneResult().observe(this,
                (Observer<ApiResponse>) (altPhoneResultResponse -> {
                    if (altPhoneResultResponse != null) {
                        DialogUtils.dismissLoadingDialog();
                        if (this.bottomSheetDialog != null && this.getBottomSheetDialog().isShowing()) {
                            this.getBottomSheetDialog().dismiss();
                        }
                        this.otpDialog = new Dialog(this, R.style.FullScreenDialog);
                        otpDialog.requestWindowFeature(1);
                        this.otpDialog.setContentView(R.layout.otp_verify_dialog);
                        EditText edtOtp = otpDialog.findViewById(R.id.edt_otp);
                        Button buttonConfirm = otpDialog.findViewById(R.id.btn_confirm);
                        ImageView imgClose = otpDialog.findViewById(R.id.img_close);
                        TextView tvResendTry = otpDialog.findViewById(R.id.tv_resend_try);
                        Window dialogWindow = otpDialog.getWindow();
                        dialogWindow.setLayout(-1, -1);
                        otpDialog.show();
                        buttonConfirm.setOnClickListener(view -> {
                            if (StringsKt.equals(edtOtp.getText().toString(), "", true)) {
                                edtOtp.setError("Please enter OTP");
                                edtOtp.requestFocus();
                            } else {
                                DialogUtils.showLoading(this);
                                KeyboardUtils.hideKeyboard(edtOtp, this, false);
                                VerifyOTPAltHomePhoneRequest verifyOTPAltHomePhoneRequest = StringsKt.equals(contactType, "home", true) ? new VerifyOTPAltHomePhoneRequest(
                                        customerId,
                                        pendingPhone,
                                        edtOtp.getText().toString(),
                                        contactType
                                ) : new VerifyOTPAltHomePhoneRequest(
                                        customerId,
                                        pendingPhone,
                                        edtOtp.getText().toString(),
                                        contactType
                                );
                                this.getRequestViewModel().verifyAltHome(verifyOTPAltHomePhoneRequest);
                            }
                        });
                        // Resend repeats updateAltPhone with the same fields that onEvent used,
                        // and the result reopens this observer's dialog.
                        tvResendTry.setOnClickListener(view -> {
                            otpDialog.dismiss();
                            OtpAltHomeRequest otpRequest = new OtpAltHomeRequest(
                                    customerId,
                                    mobile,
                                    pendingPhone,
                                    contactType,
                                    email
                            );
                            this.getRequestViewModel().updateAltPhone(otpRequest);
                        });
                        imgClose.setOnClickListener(view -> otpDialog.dismiss());
                    }
                }));
        // A verify result from any path ends the flow: it shows the message, refetches data, and
        // closes whichever dialogs are open.
        getRequestViewModel().getVerifyResult().observe(this, (Observer<ApiResponse>) (verifyResultResponse -> {
            if (verifyResultResponse != null) {
                DialogUtils.showMessageDialog(
                        this,
                        (String) verifyResultResponse.getMessage().get(0)
                );
                DialogUtils.dismissLoadingDialog();
                // Resetting otpTarget returns the confirm and resend handlers to phone mode for
                // the next change.
                otpTarget = "";
                // The refetch runs the security observer again, which updates the fields and tick
                // icons to the new verification state.
                getRequestViewModel().fetchSecurityData(
                        customerId,
                        userId
                );
                // Only the send-OTP and alternative-phone observers create otpDialog, and a turned
                // screen has no sheet yet, so both are null-checked.
                if (otpDialog != null && otpDialog.isShowing()) {
                    otpDialog.dismiss();
                }
                if (this.bottomSheetDialog != null && this.getBottomSheetDialog().isShowing()) {
                    this.getBottomSheetDialog().dismiss();
                }
                if (this.bottomSheetChoseOTPOption != null) {
                    if (this.getBottomSheetChoseOTPOption().isShowing()) {
                        this.getBottomSheetChoseOTPOption().dismiss();
                    }
                }
            }
        }));
        // Any error ends the loading dialog and shows the first message. A 401 also clears stored
        // user data and opens MainScreenActivity with that message.
        this.getRequestViewModel().getErrorEvent().observe(this, (Observer<ErrorDataResponse>)
                (errorDataResponse -> {
                    if (errorDataResponse != null) {
                        DialogUtils.dismissLoadingDialog();
                        DialogUtils.showMessageDialog(
                                this,
                                (String) errorDataResponse.getMessage().get(0)
                        );
                        if (errorDataResponse.getStatusCode() == 401) {
                            resolveUserViewModel(
                                    LazyKt.lazy(
                                            new UserViewModelInitializer(
                                                    this,
                                                    null,
                                                    null,
                                                    null
                                            )
                                    )).clearData();
                            // The intent is built from this activity, true and the server message;
                            // startActivity then runs without finishing this screen.
                            Intent intent = MainScreenActivity.launcher.newIntent(
                                    this,
                                    true,
                                    (String) errorDataResponse.getMessage().get(0)
                            );
                            this.startActivity(intent);
                        }
                    }
                }));
    }

    /**
     * Returns the lazy's value, creating it on the first read.
     */
    public static final CommonDatabaseViewModel resolveUserViewModel(Lazy<CommonDatabaseViewModel> lazy) {
        return lazy.getValue();
    }

    /**
     * Validates an alternative or home number from the edit sheet and, if it passes, asks for
     * confirmation; because pendingAction is set, onEvent then calls updateAltPhone. pendingPhone
     * is stored before any check, so even a rejected entry replaces it. Example: a verified home
     * number "5550100" entered again unchanged shows the already-verified message and stops, while
     * the same entry with status "not verified" goes on to the alert.
     */
    public static final void confirmNumberChange(PersonalDetailsActivity activity, EditText edtMobile, String type, String phone, View view) {
        activity.pendingPhone = edtMobile.getText().toString();
        KeyboardUtils.hideKeyboard(edtMobile, activity, false);
        if (Intrinsics.areEqual(type, "home")) {
            if (Intrinsics.areEqual(edtMobile.getText().toString(), phone)) {
                if (!StringsKt.equals(activity.homeVerifiedStatus, "not verified", true)) {
                    DialogUtils.showMessageDialog(
                            activity,
                            "Home Number entered is already verified"
                    );
                    return;
                }
            }
        } else if (Intrinsics.areEqual(edtMobile.getText().toString(), phone)) {
            if (!StringsKt.equals(activity.altVerifiedStatus, "not verified", true)) {
                DialogUtils.showMessageDialog(
                        activity,
                        "Alternative Number entered is already verified"
                );
                return;
            }
        }
        // Empty input is refused with a toast. No length rule applies here, unlike the
        // 10-character minimum for the primary number.
        if (StringsKt.equals(edtMobile.getText().toString(), "", true)) {
            Toast.makeText(
                    activity,
                    "Please Enter a valid phone Number",
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            // The message embeds type, for example "You want to edit your home number that you
            // have already submitted?".
            DialogUtils.showAlertDialog(
                    activity,
                    "Are you sure?",
                    "You want to edit your " + type + " number that you have already submitted?",
                    ""
            );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ImageView) findCachedView(ResourceIds.img_back)).setOnClickListener(view -> {
            this.onBackPressed();
        });
        // The user is requested before any observer is registered; LiveData delivers its current
        // value when an observer attaches, so an early result is not lost.
        getUserViewModel().fetchUser();
        observeUserData();
        observeViewModels();
        ((TextView) findCachedView(ResourceIds.tv_title)).setText("My Personal Details");
        // Registered here and unregistered in onDestroy, so onEvent receives confirmation events
        // only while this activity exists.
        EventBus.getDefault().register(this);
        ((SwipeRefreshLayout) findCachedView(
                ResourceIds.swipe_refresh_layout)
        ).setOnRefreshListener(() -> {
            ((SwipeRefreshLayout) findCachedView(
                    ResourceIds.swipe_refresh_layout)
            ).setRefreshing(false);
            // The pull-to-refresh spinner is stopped at once and the loading dialog shows instead.
            // The ids come from the user observer and are empty before it has fired.
            DialogUtils.showLoading(this);
            this.getRequestViewModel().fetchSecurityData(
                    this.customerId,
                    this.userId
            );
        });
        ((ImageView) findCachedView(ResourceIds.img_edit_alternative)).setOnClickListener(view -> {
            // Alternative and home edits share the number sheet; pendingAction "AltHome" routes
            // their confirmation to updateAltPhone.
            contactType = "alternative";
            pendingEmail = "";
            pendingMobile = "";
            pendingAction = "AltHome";
            showEditNumberSheet(
                    "alternative",
                    "Edit Alternative Number",
                    mobileAlt,
                    "Enter your alternative number"

            );
        });
        ((ImageView) findCachedView(ResourceIds.img_edit_home)).setOnClickListener(view -> {
            contactType = "home";
            pendingEmail = "";
            pendingMobile = "";
            pendingAction = "AltHome";
            showEditNumberSheet(
                    "home",
                    "Edit Home Phone Number",
                    homeNumber,
                    "Enter your home phone number"

            );
        });
        ((TextView) findCachedView(ResourceIds.tv_info)).setOnClickListener(v -> {
            // The tooltip sheet is stored in bottomSheetDialog so that the tooltip observer can
            // bind content into it.
            this.setBottomSheetDialog(HtmlUtils.showToolTipDialog(getToolTipViewModel(), this));
        });
        ((ImageView) findCachedView(ResourceIds.img_edit_email)).setOnClickListener(view -> {
            // Each email edit makes a new sheet and replaces bottomSheetDialog, so later dismiss
            // calls reach only the newest sheet.
            this.setBottomSheetDialog(new BottomSheetDialog(this));
            this.getBottomSheetDialog().setContentView(R.layout.bottom_sheet_edit_email);
            this.getBottomSheetDialog().getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            Objects.requireNonNull(getBottomSheetDialog().getWindow()).setSoftInputMode(16);
            getBottomSheetDialog().show();
            Button btnSavePersonalEmail = getBottomSheetDialog()
                    .findViewById(R.id.btn_save_changes);
            EditText edtEmailPersonal = getBottomSheetDialog()
                    .findViewById(R.id.edt_email_personal);
            edtEmailPersonal.setText(email);
            // pendingEmail is filled as soon as the sheet opens and again on Save, so it holds
            // whatever address the sheet currently shows.
            pendingEmail = edtEmailPersonal.getText().toString();
            pendingMobile = "";
            pendingAction = "";
            btnSavePersonalEmail.setOnClickListener(view1 -> {
                pendingEmail = edtEmailPersonal.getText().toString();
                pendingMobile = "";
                pendingAction = "";
                // An unchanged address is refused when it is already verified; otherwise it is
                // validated like a new one, so an unverified email can go through the OTP step
                // again.
                if (Intrinsics.areEqual(email, edtEmailPersonal.getText().toString())) {
                    if (!Intrinsics.areEqual(emailVerifiedStatus, "not verified")) {
                        DialogUtils.showMessageDialog(
                                this,
                                "Email id entered is already verified"
                        );
                    } else if (Intrinsics.areEqual(edtEmailPersonal.getText().toString(), "")) {
                        edtEmailPersonal.setError("Email cannot be empty");
                    } else if (!HtmlUtils.isValidEmail(edtEmailPersonal.getText().toString())) {
                        edtEmailPersonal.setError("Please enter a valid email");
                    } else {
                        KeyboardUtils.hideKeyboard(
                                edtEmailPersonal, this, false
                        );
                        DialogUtils.showAlertDialog(
                                this,
                                "Are you sure?",
                                "You want to edit your email that you have already submitted?",
                                ""
                        );
                    }
                } else if (Intrinsics.areEqual(edtEmailPersonal.getText().toString(), "")) {
                    edtEmailPersonal.setError("Email cannot be empty");
                } else if (!HtmlUtils.isValidEmail(edtEmailPersonal.getText().toString())) {
                    edtEmailPersonal.setError("Please enter a valid email");
                } else {
                    KeyboardUtils.hideKeyboard(
                            edtEmailPersonal, this, false
                    );
                    DialogUtils.showAlertDialog(
                            this,
                            "Are you sure?",
                            "You want to edit your email that you have already submitted?",
                            ""
                    );
                }
            });
        });
        ((ImageView) findCachedView(ResourceIds.img_edit_primary)).setOnClickListener(view -> {
            // The primary-number sheet is built inline rather than through showEditNumberSheet. It
            // has its own length rule and confirms through pendingMobile.
            this.setBottomSheetDialog(new BottomSheetDialog(this));
            this.getBottomSheetDialog().setContentView(R.layout.bottom_sheet_edit_number);
            this.getBottomSheetDialog().getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            Objects.requireNonNull(getBottomSheetDialog().getWindow()).setSoftInputMode(16);
            TextView tvNumber = getBottomSheetDialog().findViewById(R.id.tv_number);
            TextInputLayout outlinedTextFieldPhone = getBottomSheetDialog()
                    .findViewById(R.id.outlinedTextFieldPhone);
            Button btnSaveChanges = getBottomSheetDialog().findViewById(R.id.btn_save_changes);
            EditText edtMobile = getBottomSheetDialog().findViewById(R.id.edt_edit_number);
            edtMobile.setText(mobile);
            tvNumber.setText("Edit Primary Number");
            outlinedTextFieldPhone.setHint("Enter your primary number");
            btnSaveChanges.setOnClickListener(view1 -> {
                KeyboardUtils.hideKeyboard(
                        edtMobile, this, false
                );
                // Example: a stored "9876543210" with status "Verified", entered again unchanged,
                // shows the already-verified message and returns.
                if (Intrinsics.areEqual(edtMobile.getText().toString(), mobile)) {
                    if (!StringsKt.equals(mobileVerifiedStatus, "not verified", true)) {
                        DialogUtils.showMessageDialog(this,
                                "Primary Number entered is already verified");
                        return;
                    }
                }
                // At least 10 characters are needed, so "98765" fails and "9876543210" passes. The
                // pending fields are set only on success, so a failed attempt leaves the earlier
                // values in place.
                if (!StringsKt.equals(edtMobile.getText().toString(), "", true) &&
                        edtMobile.getText().length() >= 10) {
                    pendingPhone = edtMobile.getText().toString();
                    pendingEmail = "";
                    pendingAction = "";
                    this.pendingMobile = edtMobile.getText().toString();
                    DialogUtils.showAlertDialog(
                            this,
                            "Are you sure?",
                            "You want to edit your primary number that you have already submitted?",
                            ""
                    );
                } else {
                    DialogUtils.showMessageDialog(this,
                            "Please Enter a valid phone Number");
                }
            });
            this.getBottomSheetDialog().show();
        });
    }

    // Continues the pending email, primary number or alternative/home number change once confirmed.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(DialogYesClicked dialogYesClicked) {
        // Events whose yes flag is false are ignored.
        if (dialogYesClicked.getYesClicked()) {
            boolean[] sendOTPToEmail;
            if (!Intrinsics.areEqual(this.pendingEmail, "")) {
                // pendingEmail is non-empty only after the email sheet has opened and set
                // bottomSheetDialog, so this getter does not throw here.
                if (this.getBottomSheetDialog().isShowing()) {
                    this.getBottomSheetDialog().dismiss();
                }
                this.setBottomSheetChoseOTPOption(new BottomSheetDialog(this));
                this.getBottomSheetChoseOTPOption().setContentView(R.layout.chose_option_otp_dialog);
                RadioGroup groupRadio = this.getBottomSheetChoseOTPOption().findViewById(R.id.groupRadio);
                Button buttonConfirmOtp = this.getBottomSheetChoseOTPOption().findViewById(R.id.btn_confirm_otp);
                this.getBottomSheetChoseOTPOption().show();
                // A one-element array lets the radio listener lambda change the choice. It starts
                // true, so if no radio is changed the email route is taken.
                sendOTPToEmail = new boolean[]{true};
                Intrinsics.checkNotNull(groupRadio);
                groupRadio.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)
                        (group, checkedId) -> {
                    // True only when radio_id1 is the checked button.
                    sendOTPToEmail[0] = checkedId == ((RadioButton) group.findViewById(R.id.radio_id1)).getId();
                });
                // From here on, otpEmail holds the new address for the send and verify requests.
                this.otpEmail = pendingEmail;
                Intrinsics.checkNotNull(buttonConfirmOtp);
                buttonConfirmOtp.setOnClickListener(view -> {
                    // The first choice calls updateEmail with the new and current addresses, and
                    // the email observer reports the result. The second sends an OTP to the mobile
                    // and marks otpTarget "emailMobile", so Confirm later verifies the email.
                    if (sendOTPToEmail[0]) {
                        this.otpTarget = "";
                        DialogUtils.showLoading(this);
                        UpdateEmailRequest updateEmailRequest = new UpdateEmailRequest(this.customerId, this.pendingEmail, this.email);
                        this.getRequestViewModel().updateEmail(updateEmailRequest);
                    } else {
                        this.otpTarget = "emailMobile";
                        this.sendOtpForEmail();
                    }
                });
            } else if (!Intrinsics.areEqual(this.pendingMobile, "")) {
                // Primary-number change: phone mode is set and an OTP is sent for pendingMobile.
                this.otpTarget = "";
                this.sendOtpForMobile(this.pendingMobile);
            } else if (!Intrinsics.areEqual(this.pendingAction, "")) {
                // Alternative or home change: the current primary number and email are sent with
                // the new number and its type.
                DialogUtils.showLoading(this);
                OtpAltHomeRequest otpRequest2 = new OtpAltHomeRequest(this.customerId, this.mobile, this.pendingPhone, this.contactType, this.email);
                this.getRequestViewModel().updateAltPhone(otpRequest2);
            }
        }
    }

    /**
     * Fields start as empty strings and "not verified", so no comparison made before the first
     * load sees null; contactType defaults to "alternative".
     */
    public PersonalDetailsActivity() {
        super();
        this.viewCache = new LinkedHashMap<>();
        this.customerId = "";
        this.userId = "";
        this.email = "";
        this.mobile = "";
        this.mobileAlt = "";
        this.homeNumber = "";
        this.emailVerifiedStatus = "not verified";
        this.mobileVerifiedStatus = "not verified";
        this.homeVerifiedStatus = "not verified";
        this.altVerifiedStatus = "not verified";
        this.pendingEmail = "";
        this.pendingMobile = "";
        this.pendingAction = "";
        this.contactType = "alternative";
        this.otpTarget = "";
        this.pendingPhone = "";
        this.otpEmail = "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared factory that builds intents to open this activity.
     */
    public static final PersonalDetailsActivity.IntentFactory launcher = new PersonalDetailsActivity.IntentFactory();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_details;
    }

    /**
     * Each get*ViewModel call reads its lazy, which creates the view model once and returns that
     * same object on later calls.
     */
    public final CommonDatabaseViewModel getUserViewModel() {
        return (CommonDatabaseViewModel) this.userViewModelLazy.getValue();
    }

    public final SecurityViewModel getRequestViewModel() {
        return (SecurityViewModel) this.requestViewModelLazy.getValue();
    }

    public final ToolTipViewModel getToolTipViewModel() {
        return (ToolTipViewModel) this.toolTipViewModelLazy.getValue();
    }

    /**
     * Returns the current sheet, or throws Kotlin's UninitializedPropertyAccessException while
     * none has been set; the final return is never reached.
     */
    public final BottomSheetDialog getBottomSheetDialog() {
        BottomSheetDialog dialog = this.bottomSheetDialog;
        if (dialog != null) {
            return dialog;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
        }
        return null;
    }

    public final void setBottomSheetDialog(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }

    /**
     * Same contract as getBottomSheetDialog, applied to the choose-option sheet.
     */
    public final BottomSheetDialog getBottomSheetChoseOTPOption() {
        BottomSheetDialog dialog = this.bottomSheetChoseOTPOption;
        if (dialog != null) {
            return dialog;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetChoseOTPOption");
        }
        return null;
    }

    public final void setBottomSheetChoseOTPOption(BottomSheetDialog dialog) {
        this.bottomSheetChoseOTPOption = dialog;
    }

    /**
     * The comparison ignores case, so "Not Verified" shows ic_processing; any other status, null
     * included, shows ic_tick_green.
     */
    public final void setTickImage(String status, ImageView view) {
        view.setImageDrawable(
                ContextCompat.getDrawable(
                        this,
                        StringsKt.equals(status, "not verified", true) ? R.drawable.ic_processing : R.drawable.ic_tick_green
                )
        );
    }

    /** Sends the OTP for the pending email to the number currently shown in tv_mobile. */
    public final void sendOtpForEmail() {
        // The number is read from the screen rather than the mobile field; both are filled by the
        // same security load.
        DialogUtils.showLoading(this);
        SendOTPMobileRequest sendOTPMobileRequest = new SendOTPMobileRequest(this.customerId, ((TextView) this.findCachedView(ResourceIds.tv_mobile)).getText().toString(), this.otpEmail);
        this.getRequestViewModel().sendOtpForEmail(sendOTPMobileRequest);
    }

    /**
     * Sends the current email and primary number together with the new number; the result opens
     * the OTP dialog through the send-OTP observer.
     */
    public final void sendOtpForMobile(String pendingMobile) {
        DialogUtils.showLoading(this);
        SendOtpForMobileRequest sendOtpForMobileRequest = new SendOtpForMobileRequest(
                this.customerId,
                this.email,
                this.mobile,
                pendingMobile
        );
        this.getRequestViewModel().sendOtpForMobile(sendOtpForMobileRequest);
    }

    /**
     * Builds a number sheet for alternative or home numbers. Save passes the number shown when the
     * sheet opened to confirmNumberChange as the unchanged reference.
     */
    public final void showEditNumberSheet(String type, String title, String currentNumber, String hint) {
        this.setBottomSheetDialog(new BottomSheetDialog(this));
        this.getBottomSheetDialog().setContentView(R.layout.bottom_sheet_edit_number);
        TextView tvNumber = this.getBottomSheetDialog().findViewById(R.id.tv_number);
        Button btnSaveChanges = this.getBottomSheetDialog().findViewById(R.id.btn_save_changes);
        EditText edtMobile = this.getBottomSheetDialog().findViewById(R.id.edt_edit_number);
        TextInputLayout outlinedTextFieldPhone = this.getBottomSheetDialog()
                .findViewById(R.id.outlinedTextFieldPhone);
        Objects.requireNonNull(this.getBottomSheetDialog().getWindow())
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        edtMobile.setText(currentNumber);
        tvNumber.setText(title);
        outlinedTextFieldPhone.setHint(hint);
        btnSaveChanges.setOnClickListener((v) -> confirmNumberChange(this, edtMobile, type, currentNumber, v));
        this.getBottomSheetDialog().show();
    }

    // Looks up a view by id, caching it once found.
    public View findCachedView(int i) {
        Map<Integer, View> map = viewCache;
        Integer key = i;
        View v = map.get(key);
        if (v != null) return v;
        else {
            v = findViewById(i);
            // A missing view returns null and is not cached, so later calls search again.
            if (v == null) return null;
            map.put(key, v);
            return v;
        }
    }

    /**
     * Creates plain intents for this activity, with no extras.
     */
    public static final class IntentFactory {
        public final Intent createIntent(Context context) {
            return new Intent(context, PersonalDetailsActivity.class);
        }

        public IntentFactory() {
        }
    }
}
