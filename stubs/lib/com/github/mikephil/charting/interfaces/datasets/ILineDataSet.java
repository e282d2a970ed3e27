package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart's ILineDataSet (not served): the type of a line chart's data set. */
public interface ILineDataSet {
}
