package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's ComponentBase (not served): keeps whether the component is enabled. */
public abstract class ComponentBase {
    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
