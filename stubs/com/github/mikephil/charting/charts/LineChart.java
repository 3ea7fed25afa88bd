// Stand-in for the chart library's (MPAndroidChart) LineChart: draws each data set as a line
// through its entries (a NaN y breaks the line), with circles and values where the set asks.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas, Transformer trans) {
        for (LineDataSet set : mData.getDataSets()) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            // The stroke width is fixed at 1.5 dp here, and the circle radius below at 3 dp, where
            // the library's line renderer reads both from the data set.
            mRenderPaint.setStrokeWidth(dp(1.5f));
            mRenderPaint.setColor(set.getColor());
            Path path = new Path();
            boolean open = false;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                if (Float.isNaN(entry.getY())) {
                    open = false;
                    continue;
                }
                float x = trans.pixelX(entry.getX());
                float y = trans.pixelY(entry.getY() * mPhaseY);
                if (open) {
                    path.lineTo(x, y);
                } else {
                    path.moveTo(x, y);
                    open = true;
                }
            }
            canvas.drawPath(path, mRenderPaint);

            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                if (Float.isNaN(entry.getY())) {
                    continue;
                }
                float x = trans.pixelX(entry.getX());
                float y = trans.pixelY(entry.getY() * mPhaseY);
                if (set.isDrawCirclesEnabled()) {
                    mRenderPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(3f), mRenderPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mValuePaint.setColor(set.getValueTextColor(i));
                    mValuePaint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(formatValue(entry.getY()), x, y - dp(5f), mValuePaint);
                }
            }
        }
    }
}
