package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's XAxis (not served): keeps the label position and rotation. */
public class XAxis extends AxisBase {
    private XAxisPosition position;
    private float labelRotationAngle;

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }
}
