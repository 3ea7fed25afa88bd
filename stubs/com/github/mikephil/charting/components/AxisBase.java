// Stand-in for the chart library's (MPAndroidChart) AxisBase: an axis's range (given, or taken from
// the data), the label values it computes across it, its formatter and what of it is drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

public abstract class AxisBase extends ComponentBase {
    private static final int LABEL_COUNT = 6;
    private static final float SPACE = 0.1f;

    /** Label values, lowest first; mEntryCount of them are in use. */
    public float[] mEntries = new float[0];
    public int mEntryCount;

    protected float mAxisMinimum;
    protected float mAxisMaximum;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;

    private ValueFormatter valueFormatter;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float interval = 1f;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * This gives null until a formatter is set, unlike the library, which builds and returns a
     * default formatter instead.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /** The minimum follows the data again. */
    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Sets the range from the data's, where none is given, and computes the label values. */
    public void calculate(float dataMin, float dataMax) {
        // Where the range follows the data, it reaches a tenth of the data's span past it.
        float space = Math.abs(dataMax - dataMin) * SPACE;
        // The tenth-of-span margin applies to every axis here, while the library gives the x axis
        // no margin by default.
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - space;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + space;
        if (max < min) {
            if (mCustomAxisMin) {
                max = min;
            } else {
                min = max;
            }
        }
        // An empty range is widened by one on one side only, and not at all when both ends are
        // given, whereas the library widens it by one on both sides.
        if (min == max) {
            if (!mCustomAxisMax) {
                max = min + 1f;
            } else if (!mCustomAxisMin) {
                min = max - 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        computeEntries();
    }

    private void computeEntries() {
        float range = mAxisMaximum - mAxisMinimum;
        if (!(range > 0)) {
            mEntries = new float[]{mAxisMinimum};
            mEntryCount = 1;
            return;
        }
        double raw = range / (LABEL_COUNT - 1);
        if (granularityEnabled && raw < granularity) {
            raw = granularity;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normal = raw / magnitude;
        interval = (float) ((normal > 5 ? 10 : normal > 2 ? 5 : normal > 1 ? 2 : 1) * magnitude);
        double first = Math.ceil(mAxisMinimum / interval) * interval;
        double last = Math.floor(mAxisMaximum / interval) * interval;
        int count = Math.max(0, (int) Math.round((last - first) / interval) + 1);
        mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            mEntries[i] = (float) (first + i * interval);
        }
        mEntryCount = count;
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntryCount) {
            return "";
        }
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(mEntries[index]);
        }
        int digits = interval >= 1f ? 0 : (int) Math.ceil(-Math.log10(interval));
        return String.format(Locale.getDefault(), "%." + digits + "f", mEntries[index]);
    }
}
