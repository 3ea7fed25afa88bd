// Stand-in for the chart library's (MPAndroidChart) ComponentBase: a part of a chart (axis,
// description, legend) that can be switched off, with its text size (dp) and colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    /**
     * The text colour is fixed black here with no setter, unlike the library's component, which
     * has setTextColor.
     */
    protected final int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
