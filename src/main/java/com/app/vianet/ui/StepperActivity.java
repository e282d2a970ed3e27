/*
 * Hosts a stepper navigation view bound to the navigation controller of the frame_stepper
 * container, along with a back icon and a toolbar titled "Personal Info". Both the back icon and
 * the system back call onBackPressed. On any step after the first, back moves the stepper one step
 * back. On the first step, back deletes every row from the notification DAO and then leaves.
 * onStop deletes those rows as well, but only when the activity is finishing. Views are looked up
 * by ResourceIds through a per-instance cache.
 */
package com.app.vianet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.aceinteract.android.stepper.StepperNavigationView;
import com.app.vianet.R;
import com.app.vianet.db.VianetCustomerDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui2.BaseActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.resources3.ResourceIds;

public final class StepperActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_stepper;
    }

    public StepperActivity() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Sends the back icon's click to onBackPressed, so it follows the same step rules as the
     * system back.
     */
    public static final void onBackClicked(StepperActivity stepperActivity, View view) {
        stepperActivity.onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // A current step of 0 means the first step, so back leaves the activity instead of going
        // back a step.
        if (((StepperNavigationView) findViewCached(ResourceIds.stepperNavigation)).getCurrentStep() == 0) {
            // The rows are deleted before super.onBackPressed, so they are cleared before the
            // activity starts finishing.
            VianetCustomerDatabase.Companion.getInstance(this).getNotificationDao().deleteAll();
            super.onBackPressed();
        } else {
            ((StepperNavigationView) findViewCached(ResourceIds.stepperNavigation)).goToPreviousStep();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ImageView) findViewCached(ResourceIds.backButton)).setOnClickListener(view -> onBackClicked(StepperActivity.this, view));
        ((TextView) findViewCached(ResourceIds.toolbarTitle)).setText("Personal Info");
        ((StepperNavigationView) findViewById(R.id.stepper)).setupWithNavController(Navigation.findNavController(this, R.id.frame_stepper));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only on exit: a move to the background keeps the stored registration draft.
        if (isFinishing()) {
            VianetCustomerDatabase.Companion.getInstance(this).getNotificationDao().deleteAll();
        }
    }

    /**
     * Only views that are found get cached. A null result is not stored, so the next call for that
     * id searches the layout again.
     */
    public View findViewCached(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public Map<Integer, View> viewCache;

    /**
     * Gives callers a way to build the launch intent without an instance of the activity.
     */
    public static final StepperCompanion companion = new StepperCompanion(null);

    public static final class StepperCompanion {
        public StepperCompanion() {
        }

        /**
         * The marker argument is ignored, and the call goes to the no-argument constructor.
         */
        public StepperCompanion(DefaultConstructorMarker constructor) {
            this();
        }

        public final Intent createIntent(Context context) {
            // An explicit intent for this activity, with no extras or flags.
            Intent intent = new Intent(context, StepperActivity.class);
            return intent;
        }
    }
}
