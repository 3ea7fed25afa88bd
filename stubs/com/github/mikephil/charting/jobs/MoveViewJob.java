// Stand-in for the chart library's (MPAndroidChart) MoveViewJob: the app only takes one with no
// chart (to let go of the last chart the library's job pool holds). Charts here move at once
// (BarLineChartBase.moveViewToX), so a job does nothing.
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MoveViewJob {

    public static MoveViewJob getInstance(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer trans, View v) {
        // All arguments are ignored and no pool is used.
        return new MoveViewJob();
    }
}
