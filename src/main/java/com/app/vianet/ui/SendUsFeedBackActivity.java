/*
 * Shows a feedback form that collects a rating, a subject and a message for the customer id passed
 * in the launching intent. onCreate wires the back and submit buttons and subscribes to the view
 * model's success and error LiveData. Submit checks the rating, then the subject, then the
 * message, and only then sends the request. On success the form is cleared, a thank-you dialog is
 * shown, and two seconds later MainActivity is started. The main-thread handler is shared with
 * onDestroy, which cancels that pending launch.
 */
package com.app.vianet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.vianet.MainActivity;
import com.app.vianet.R;
import com.app.vianet.data.request.SendFeedBackRequest;
import com.app.vianet.data.response.ErrorDataResponse;
import com.app.vianet.data.response.NotificationResponse;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui2.BaseActivity;

import app.resources3.ResourceIds;

import app.ui.DialogUtils;
import app.ui.KeyboardUtils;

import app.viewmodel.SendFeedbackViewModel;

public final class SendUsFeedBackActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public final Lazy viewModel$delegate;
    public Map<Integer, View> viewCache;
    /**
     * Posts to the main thread; the same handler lets onDestroy remove the delayed launch it
     * queued.
     */
    private final Handler returnHandler = new Handler(Looper.getMainLooper());

    public SendUsFeedBackActivity() {
        super();
        this.viewModel$delegate = LazyKt.lazy(new FeedBackViewModelInitializer(this, null, null, null));
        this.viewCache = new LinkedHashMap<>();
    }

    public final SendFeedbackViewModel getViewModel() {
        return (SendFeedbackViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Null emissions are ignored. On success the subject field gives up the keyboard before the
     * dialog appears, and all three inputs are reset.
     */
    public static final void onFeedbackSent(final SendUsFeedBackActivity sendUsFeedBackActivity, final NotificationResponse notificationResponse) {
        if (notificationResponse != null) {
            DialogUtils.dismissLoadingDialog();
            final EditText editText = (EditText) sendUsFeedBackActivity.findCachedViewById(ResourceIds.edt_subject);
            KeyboardUtils.setKeyboardVisible(editText, sendUsFeedBackActivity, false);
            DialogUtils.showSuccessDialog(sendUsFeedBackActivity, "Thank you for your feedback");
            ((RatingBar) sendUsFeedBackActivity.findCachedViewById(ResourceIds.rating_bar)).setRating(0.0f);
            ((EditText) sendUsFeedBackActivity.findCachedViewById(ResourceIds.edt_feedback)).setText("");
            ((EditText) sendUsFeedBackActivity.findCachedViewById(ResourceIds.edt_subject)).setText("");
            // Return to the main screen shortly after the feedback was sent.
            sendUsFeedBackActivity.returnHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    final Activity activity = sendUsFeedBackActivity;
                    // Starts MainActivity on top without finishing this activity.
                    activity.startActivity(MainActivity.Companion.createIntent(activity, 0));
                }
            }, 2000L);
        }
    }

    /**
     * Shows only the first error message; an empty message list would throw
     * IndexOutOfBoundsException.
     */
    public static final void onFeedbackError(final SendUsFeedBackActivity sendUsFeedBackActivity, final ErrorDataResponse errorDataResponse) {
        if (errorDataResponse != null) {
            DialogUtils.dismissLoadingDialog();
            final View viewById = sendUsFeedBackActivity.findViewById(android.R.id.content);
            KeyboardUtils.showSnackbar(viewById, (String) errorDataResponse.getMessage().get(0));
        }
    }

    public final void observeViewModel() {
        getViewModel().getNotificationData().observe(this, response -> onFeedbackSent(this, response));
        getViewModel().getErrorEvent().observe(this, response -> onFeedbackError(this, response));
    }

    public static final void onBackClicked(final SendUsFeedBackActivity sendUsFeedBackActivity, final View view) {
        sendUsFeedBackActivity.onBackPressed();
    }

    /**
     * Checks run in order and the first failure stops the submit. The rating string is compared
     * with "0.0": a rating of 0 gives "0.0" and is rejected, while 0.5 gives "0.5" and passes.
     */
    public static final void onSubmitClicked(final SendUsFeedBackActivity sendUsFeedBackActivity, final String customerId, final View view) {
        if (Intrinsics.areEqual(String.valueOf(((RatingBar) sendUsFeedBackActivity.findCachedViewById(ResourceIds.rating_bar)).getRating()), "0.0")) {
            DialogUtils.showMessageDialog(sendUsFeedBackActivity, "Please provide us your rating");
        } else if (Intrinsics.areEqual(StringsKt.trim(((EditText) sendUsFeedBackActivity.findCachedViewById(ResourceIds.edt_subject)).getText().toString()).toString(), "")) {
            ((EditText) sendUsFeedBackActivity.findCachedViewById(ResourceIds.edt_subject)).setError("Subject field is required");
            ((EditText) sendUsFeedBackActivity.findCachedViewById(ResourceIds.edt_subject)).requestFocus();
            ((EditText) sendUsFeedBackActivity.findCachedViewById(ResourceIds.edt_feedback)).setError(null);
        } else if (Intrinsics.areEqual(StringsKt.trim(((EditText) sendUsFeedBackActivity.findCachedViewById(ResourceIds.edt_feedback)).getText().toString()).toString(), "")) {
            ((EditText) sendUsFeedBackActivity.findCachedViewById(ResourceIds.edt_feedback)).setError("Feedback field is required");
            ((EditText) sendUsFeedBackActivity.findCachedViewById(ResourceIds.edt_feedback)).requestFocus();
        } else {
            DialogUtils.showLoading(sendUsFeedBackActivity);
            final EditText editText = (EditText) sendUsFeedBackActivity.findCachedViewById(ResourceIds.edt_subject);
            KeyboardUtils.setKeyboardVisible(editText, sendUsFeedBackActivity, false);
            // Trimming is used only for the checks; the raw text is sent. The rating goes as text
            // such as "3.5", and the argument order is customer id, message, rating, subject.
            sendUsFeedBackActivity.getViewModel().sendFeedBack(new SendFeedBackRequest(customerId, ((EditText) sendUsFeedBackActivity.findCachedViewById(ResourceIds.edt_feedback)).getText().toString(), String.valueOf(((RatingBar) sendUsFeedBackActivity.findCachedViewById(ResourceIds.rating_bar)).getRating()), ((EditText) sendUsFeedBackActivity.findCachedViewById(ResourceIds.edt_subject)).getText().toString()));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_send_us_feed_back;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        ((TextView) this.findCachedViewById(ResourceIds.tv_title)).setText("Feedback");
        ((ImageView) this.findCachedViewById(ResourceIds.img_back)).setOnClickListener(v -> onBackClicked(this, v));
        this.observeViewModel();
        final StringBuilder sb = new StringBuilder();
        sb.append("");
        final Bundle extras = this.getIntent().getExtras();
        // Appending to an empty builder turns a missing extra into the text "null" rather than a
        // null reference.
        final String customerId = sb.append(extras != null ? extras.get("customerId") : null).toString();
        ((Button) this.findCachedViewById(ResourceIds.btn_submit)).setOnClickListener(v -> onSubmitClicked(this, customerId, v));
    }

    @Override
    public void onDestroy() {
        // Removes the delayed MainActivity launch so it cannot fire after this activity is
        // destroyed.
        this.returnHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Looks a view up once and caches it by id.
    public View findCachedViewById(int keyAt) {
        final Map<Integer, View> viewCache = this.viewCache;
        View value;
        if ((value = viewCache.get(keyAt)) == null) {
            // Ids not found are not cached, so a later call searches the view hierarchy again.
            if ((value = this.findViewById(keyAt)) != null) {
                viewCache.put(keyAt, value);
            } else {
                value = null;
            }
        }
        return value;
    }

    public static final class Companion {
        /**
         * Puts three string extras on the intent; of these, onCreate reads back only customerId.
         */
        public final Intent createIntent(final Context context, final String customerIds, final String userIds, final String serviceIds) {
            final Intent intent = new Intent(context, SendUsFeedBackActivity.class);
            intent.putExtra("customerId", customerIds);
            intent.putExtra("userId", userIds);
            intent.putExtra("serviceId", serviceIds);
            return intent;
        }

        public Companion() {
        }

        /**
         * Used by the static Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
