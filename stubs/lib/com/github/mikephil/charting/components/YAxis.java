package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's YAxis (not served). */
public class YAxis extends AxisBase {
    private boolean drawZeroLine;

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }
}
