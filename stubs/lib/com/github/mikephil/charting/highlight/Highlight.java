package com.github.mikephil.charting.highlight;

/** Stand-in for MPAndroidChart's Highlight (not served): the touched point handed to a marker. */
public class Highlight {
}
