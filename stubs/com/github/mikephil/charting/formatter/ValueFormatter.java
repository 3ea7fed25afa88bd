// Stand-in for the chart library's (MPAndroidChart) ValueFormatter: turns an axis value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
