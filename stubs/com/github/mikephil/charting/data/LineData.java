// Stand-in for the chart library's (MPAndroidChart) LineData: the line data sets of a line chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class LineData extends ChartData<LineDataSet> {
    /**
     * This takes LineDataSet, where the library takes ILineDataSet.
     */
    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
