package com.aceinteract.android.stepper.menus.base;

import java.util.List;

/**
 * Stand-in for the android-stepper library's StepperMenu (com.aceinteract.android.stepper.menus.base, not served):
 * the steps of a StepperNavigationView (their item ids) and the 0-indexed current one.
 */
public class StepperMenu {
    private final List<Integer> itemIds;
    private int currentStep;

    public StepperMenu(List<Integer> itemIds) {
        this.itemIds = itemIds;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    /** Makes the step with this item id current; false when no step has it. */
    public boolean selectMenuItem(int itemId) {
        int index = itemIds.indexOf(itemId);
        if (index == -1) {
            return false;
        }
        currentStep = index;
        return true;
    }
}
