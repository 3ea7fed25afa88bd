// Stand-in for the chart library's (MPAndroidChart) BarChart: draws plain and stacked bars from
// y = 0, bar sets side by side once grouped, and each bar's value above (or inside) its top.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Groups the bar sets (see BarData.groupBars) and recomputes the ranges. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // With no data this returns quietly, where the library's groupBars throws a
        // RuntimeException.
        if (mData == null) {
            return;
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float getXRangeSpace() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected float getDataYMin() {
        return Math.min(0f, mData.getYMin());
    }

    @Override
    protected float getDataYMax() {
        return Math.max(0f, mData.getYMax());
    }

    @Override
    protected void drawData(Canvas canvas, Transformer trans) {
        float half = mData.getBarWidth() / 2f;
        Highlight highlighted = getHighlighted();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = trans.pixelX(entry.getX() - half);
                float right = trans.pixelX(entry.getX() + half);
                if (entry.isStacked()) {
                    float base = 0f;
                    float[] parts = entry.getYVals();
                    // Each part is stacked on the running sum of the parts before it, so a
                    // negative part is drawn back down over them; the library stacks negative
                    // parts below zero, apart from the positive ones.
                    for (int k = 0; k < parts.length; k++) {
                        mRenderPaint.setColor(set.getColor(k));
                        canvas.drawRect(left, trans.pixelY((base + parts[k]) * mPhaseY), right, trans.pixelY(base * mPhaseY), mRenderPaint);
                        base += parts[k];
                    }
                } else {
                    mRenderPaint.setColor(set.getColor(i));
                    float top = trans.pixelY(Math.max(entry.getY(), 0f) * mPhaseY);
                    float bottom = trans.pixelY(Math.min(entry.getY(), 0f) * mPhaseY);
                    canvas.drawRect(left, top, right, bottom, mRenderPaint);
                }
                if (highlighted != null && highlighted.getDataSetIndex() == s && highlighted.getX() == entry.getX()) {
                    mRenderPaint.setColor(set.getHighLightColor());
                    mRenderPaint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(left, trans.pixelY(entry.getY() * mPhaseY), right, trans.pixelY(0f), mRenderPaint);
                    mRenderPaint.setAlpha(255);
                }
                if (set.isDrawValuesEnabled()) {
                    mValuePaint.setColor(set.getValueTextColor(i));
                    mValuePaint.setTextSize(dp(set.getValueTextSize()));
                    float top = trans.pixelY(entry.getY() * mPhaseY);
                    float y = drawValueAboveBar ? top - dp(3f) : top - mValuePaint.ascent() + dp(2f);
                    canvas.drawText(formatValue(entry.getY()), trans.pixelX(entry.getX()), y, mValuePaint);
                }
            }
        }
        mRenderPaint.setColor(Color.BLACK);
    }
}
