// Stand-in for the chart library's (MPAndroidChart) BarData: bar data sets, the width of a bar in
// x units, and grouping: bar sets placed side by side in each x slot.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Puts the n-th entry of every set side by side in the n-th group. A group is
     * groupSpace + sets × (barWidth + barSpace) wide; the first starts at fromX.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = getDataSetCount();
        // With fewer than two sets this returns without a change, whereas the library throws a
        // RuntimeException.
        if (sets < 2) {
            return;
        }
        int groups = 0;
        for (IBarDataSet set : getDataSets()) {
            groups = Math.max(groups, set.getEntryCount());
        }
        float groupWidth = groupSpace + sets * (barWidth + barSpace);
        for (int group = 0; group < groups; group++) {
            float x = fromX + group * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : getDataSets()) {
                x += barSpace / 2f;
                if (group < set.getEntryCount()) {
                    // The ranges are not recomputed after the move here, so ChartData.calcMinMax
                    // must follow; the library refreshes the data itself.
                    set.getEntryForIndex(group).setX(x + barWidth / 2f);
                }
                x += barWidth + barSpace / 2f;
            }
        }
    }
}
