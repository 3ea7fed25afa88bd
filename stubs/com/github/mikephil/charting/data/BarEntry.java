// Stand-in for the chart library's (MPAndroidChart) BarEntry: one bar, or one stacked bar whose
// parts are drawn on top of each other (its y is their sum).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
        this.yVals = null;
    }

    public BarEntry(float x, float[] yVals) {
        super(x, sum(yVals));
        // The array is copied here and again in getYVals, while the library keeps and returns the
        // caller's array.
        this.yVals = yVals.clone();
    }

    private static float sum(float[] values) {
        float sum = 0f;
        for (float value : values) {
            sum += value;
        }
        return sum;
    }

    /** The stacked parts, or null for a plain bar. */
    public float[] getYVals() {
        return yVals == null ? null : yVals.clone();
    }

    public boolean isStacked() {
        return yVals != null;
    }
}
