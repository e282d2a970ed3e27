package com.aceinteract.android.stepper;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

import com.aceinteract.android.stepper.menus.base.StepperMenu;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the android-stepper library's StepperNavigationView (com.aceinteract.android.stepper, not served):
 * the bar of steps over a step-by-step form whose steps are destinations of a navigation graph. It draws nothing.
 * It keeps the steps of the menu named by app:stepperItems (item ids = destination ids) and which one is current,
 * follows the NavController it is set up with, and moves that controller to the next or previous step.
 */
public class StepperNavigationView extends FrameLayout {
    private final List<Integer> steps = new ArrayList<>();
    private final StepperMenu menu = new StepperMenu(steps);
    private NavController navController;

    public StepperNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("stepperItems", "attr", context.getPackageName());
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
        int menuRes = values.getResourceId(0, 0);
        values.recycle();
        if (menuRes == 0) {
            return;
        }
        try (XmlResourceParser parser = context.getResources().getXml(menuRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    steps.add(parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stepperItems menu unreadable", e);
        }
    }

    public StepperMenu getMenu() {
        return menu;
    }

    /** 0-indexed step the stepper is at. */
    public int getCurrentStep() {
        return menu.getCurrentStep();
    }

    /** The current step follows the controller's destination. */
    public void setupWithNavController(NavController navController) {
        this.navController = navController;
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> menu.selectMenuItem(destination.getId()));
    }

    public void goToNextStep() {
        if (getCurrentStep() + 1 < steps.size()) {
            navController.navigate(steps.get(getCurrentStep() + 1));
        }
    }

    public void goToPreviousStep() {
        navController.navigateUp();
    }
}
