// Stand-in for the chart library's (MPAndroidChart) MoveViewJob: a job that, when run, scrolls a
// chart so that its visible range starts at an x value.
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MoveViewJob implements Runnable {
    private final float xValue;
    private final View view;

    private MoveViewJob(float xValue, View view) {
        this.xValue = xValue;
        this.view = view;
    }

    public static MoveViewJob getInstance(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer trans, View v) {
        return new MoveViewJob(xValue, v);
    }

    @Override
    public void run() {
        if (view instanceof BarLineChartBase) {
            ((BarLineChartBase<?>) view).moveViewToX(xValue);
        }
    }
}
