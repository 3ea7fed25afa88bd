// Stand-in for the chart library's (MPAndroidChart) YAxisRenderer: draws a y axis's labels beside
// the content, at the pixel rows of its label values. Subclasses may draw the labels their own way
// by overriding drawYLabels, with mYAxis and mAxisLabelPaint.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer {
    private static final float LABEL_GAP_DP = 4f;

    protected final ViewPortHandler mViewPortHandler;
    protected final YAxis mYAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mYAxis = yAxis;
        mTrans = trans;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled() || mYAxis.mEntryCount == 0) {
            return;
        }
        float density = Resources.getSystem().getDisplayMetrics().density;
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize() * density);
        mAxisLabelPaint.setColor(mYAxis.getTextColor());

        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            positions[i * 2 + 1] = mYAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);

        float fixedPosition;
        if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            // The gap is fixed at 4 dp here, while the library uses the axis's x offset and can
            // also put labels inside the content.
            fixedPosition = mViewPortHandler.contentLeft() - LABEL_GAP_DP * density;
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            fixedPosition = mViewPortHandler.contentRight() + LABEL_GAP_DP * density;
        }
        // Puts the text's middle on the label value's row.
        float offset = (mAxisLabelPaint.descent() - mAxisLabelPaint.ascent()) / 2f - mAxisLabelPaint.descent();
        drawYLabels(c, fixedPosition, positions, offset);
    }

    /** Draws the labels; positions holds x,y pixel pairs, so label i is at row positions[i * 2 + 1]. */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        int from = mYAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        int to = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        for (int i = from; i < to; i++) {
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }
}
