/*
 * Screen for sending a bug description. Submit checks the text and sends a ReportBugRequest built
 * from the customerId intent extra and the description. Observers set up in onCreate either clear
 * the field, show a success dialog and close the screen after two seconds, or show the first error
 * message in a snackbar. IntentFactory builds the launch intent carrying the customerId and userId
 * extras.
 */
package com.app.vianet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.content.ComponentCallbacks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.app.vianet.R;
import com.app.vianet.data.request.ReportBugRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import app.ui2.BaseActivity;

import app.resources3.ResourceIds;

import app.ui.DialogUtils;
import app.ui.KeyboardUtils;

import app.viewmodel.SendFeedbackViewModel;

/**
 * Activity to report a bug
 */

public final class ReportBugActivity extends BaseActivity {

    /**
     * Gives static access to the intent builder, for example
     * ReportBugActivity.Companion.createIntent(context, customerId, userId).
     */
    public final static IntentFactory Companion = new IntentFactory(null);

    // Resolves the view model lazily from this activity's scope
    public final Lazy viewModel = LazyKt.lazy(new Function0<ViewModel>() {

        // Same Koin resolution as in the registration fragment, here for SendFeedbackViewModel
        // with this activity as owner.
        @Override
        public final ViewModel invoke() {
            Koin scope = ComponentCallbackExtKt.getKoin((ComponentCallbacks) this.owner);
            return ViewModelScopeResolutionKt.getViewModel(this.qualifier == null ? scope.getRootScope() : this.qualifier, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(SendFeedbackViewModel.class), this.owner, this.parameters, null, this.block));
        }

        private final LifecycleOwner owner;

        private final Qualifier parameters;

        private final Scope qualifier;

        private final Function0 block;

        {
            // Runs as the viewModel field is built, fixing the owner to this activity and leaving
            // the rest null so the root scope is used.
            this.owner = ReportBugActivity.this;
            this.parameters = null;
            this.qualifier = null;
            this.block = null;
        }

    });

    @Override
    public int getLayoutResId() {
        return R.layout.activity_report_bug;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((TextView)findViewByIdCached(ResourceIds.txt_title)).setText("Report a Bug");
        // Observers are attached before the click listeners, so they exist before any request can
        // be sent.
        observeViewModel();

        ((ImageView)findViewByIdCached(ResourceIds.img_back)).setOnClickListener(view -> {
            // The back icon behaves the same as the system back action.
            ReportBugActivity.this.onBackPressed();
        });

        ((Button)findViewByIdCached(ResourceIds.btn_submit)).setOnClickListener(view -> {
            // An empty text gets a field error, 1 to 14 characters get a dialog, and 15 or more
            // are sent. For example "app crashes" (11 characters) is rejected. Length is not
            // trimmed, so spaces count.
            if (((EditText) findViewByIdCached(ResourceIds.bug_details)).getText().toString().equals("")) {
                ((EditText) findViewByIdCached(ResourceIds.bug_details)).setError("Bug details cannot be empty");
                ((EditText) findViewByIdCached(ResourceIds.bug_details)).requestFocus();
            } else if (((EditText) findViewByIdCached(ResourceIds.bug_details)).getText().toString().length() < 15) {
                DialogUtils.showMessageDialog(ReportBugActivity.this, "Please describe briefly about the bugs");
            } else {
                EditText bugDetails = (EditText) findViewByIdCached(ResourceIds.bug_details);
                KeyboardUtils.hideKeyboard(bugDetails, ReportBugActivity.this, false);
                DialogUtils.showLoading(ReportBugActivity.this);
                SendFeedbackViewModel feedbackViewModel = ReportBugActivity.this.getViewModel();
                // The builder starts empty and appends the extra with
                // StringBuilder.append(Object). With no extras that appends the text "null", so
                // the request carries "null" as its customer id; with an extra of "42" it carries
                // "42".
                StringBuilder builder = (new StringBuilder()).append("");
                Bundle extras = ReportBugActivity.this.getIntent().getExtras();
                feedbackViewModel.reportBug(new ReportBugRequest(builder.append(extras != null ? extras.get("customerId") : null).toString(),
                        ((EditText) ReportBugActivity.this.findViewByIdCached(ResourceIds.bug_details)).getText().toString()));
            }
        });
    }

    /**
     * The first call resolves the view model through the Lazy above; later calls reuse it.
     */
    public final SendFeedbackViewModel getViewModel() {
        return (SendFeedbackViewModel)this.viewModel.getValue();
    }

    public final void observeViewModel() {
        // On success it dismisses the loading dialog, clears the field and shows the first
        // response message in a success dialog.
        this.getViewModel().getStatusData().observe(this, response -> {
            if (response != null) {
                DialogUtils.dismissLoadingDialog();
                ((EditText)findViewByIdCached(ResourceIds.bug_details)).setText("");
                DialogUtils.showSuccessDialog(ReportBugActivity.this, response.getMessage().get(0));
                (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                    public final void run() {
                        // Posted 2000 ms later on the main looper, so the success dialog is
                        // visible before the screen closes.
                        onBackPressed();
                    }
                }, 2000L);
            }
        });
        // Shows only the first error message, in a snackbar on the activity's content view.
        this.getViewModel().getErrorEvent().observe(this, response -> {
            if (response != null) {
                DialogUtils.dismissLoadingDialog();
                View contentView = ReportBugActivity.this.findViewById(android.R.id.content);
                KeyboardUtils.showSnackbar(contentView, response.getMessage().get(0));
            }
        });

    }


    /**
     * Nothing in this activity clears the cache, so entries live as long as the activity.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Looks up on the activity's own view tree and caches only hits; misses are retried on each
     * call.
     */
    public View findViewByIdCached(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            if (view != null) viewCache.put(resId, view);
        }
        return view != null ? view : null;
    }

    public static final class IntentFactory {
        public IntentFactory() {
        }

        /**
         * Only delegates to the no-argument constructor; the Companion field passes null for the
         * marker.
         */
        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts the two ids under the keys "customerId" and "userId". onCreate reads only
         * "customerId".
         */
        public final Intent createIntent
                (Context context, String customerIds, String userIds) {
            Intent intent = new Intent(context, ReportBugActivity.class);
            intent.putExtra("customerId", customerIds);
            intent.putExtra("userId", userIds);
            return intent;
        }
    }
}
