/*
 * Fills MPAndroidChart bar charts, one per UsedElectricityBillEntity passed to draw, in array
 * order. For each chart, draw clears it, builds one bar data set, scales the left axis from the
 * shared maximumValue, then labels and scrolls the x axis before notifying the chart. setCharts
 * must supply at least as many charts as draw receives entities, since chartIndex indexes the
 * array directly.
 */
package jp.co.solvirel.smartmair;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.YAxisRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.solvirel.smartmair.model.UsedElectricityBillEntity;

public class MPAndroidBarChartWrapper {
    private BarChart[] charts = new BarChart[]{};
    private float maximumValue = 0F;

    public MPAndroidBarChartWrapper() {
    }

    public void setCharts(BarChart[] charts) {
        this.charts = charts;
    }

    public void initView() {
        Arrays.stream(charts).forEach(chart -> {
            chart.setHighlightPerTapEnabled(false);
        });
    }

    public BarChart[] getCharts() {
        return charts;
    }

    public void draw(UsedElectricityBillEntity[] usedElectricityBillArray, double maximumValue, String unitText, float electricBillCoefficient) {
        this.maximumValue = (float)maximumValue;
        int chartIndex = 0;
        for (UsedElectricityBillEntity usedElectricityBill : usedElectricityBillArray) {
            clearChart(chartIndex);
            createData(chartIndex, usedElectricityBill, electricBillCoefficient);
            createYAxis(chartIndex, unitText, electricBillCoefficient);
            createXAxis(chartIndex, usedElectricityBill.getMonths(), usedElectricityBill.getDisplayMonth());

            charts[chartIndex].notifyDataSetChanged();

            chartIndex++;
        }

    }

    private void clearChart(int chartIndex) {
        charts[chartIndex].clear();
        charts[chartIndex].clearAnimation();
        charts[chartIndex].clearDisappearingChildren();
        charts[chartIndex].clearFocus();
        charts[chartIndex].clearAllViewportJobs();
    }

    private void createData(int chartIndex, UsedElectricityBillEntity usedElectricityBill, float electricBillCoefficient) {
        // With null or empty energies the cleared chart gets no data, but its axes are still set
        // up below.
        if (usedElectricityBill.getElectricEnergies() == null || usedElectricityBill.getElectricEnergies().toArray().length == 0) {
            return;
        }

        List<BarEntry> bars = new ArrayList<>();

        int i = 0;
        for (Double entry : usedElectricityBill.getElectricEnergies()) {
            i++;

            // A coefficient of 0 counts as 1. For example, energies [2.0, 3.5] with coefficient 0
            // give bars (1, 2.0) and (2, 3.5), and with coefficient 25 give (1, 50) and (2, 87.5);
            // x values start at 1.
            if (electricBillCoefficient == 0) {
                electricBillCoefficient = 1F;
            }

            float value = entry.floatValue() * electricBillCoefficient;
            bars.add(new BarEntry(i, value));
        }

        BarDataSet barDataSet = new BarDataSet(bars, "bar");
        barDataSet.setValueTextColors(usedElectricityBill.getGraphValueTextColors());
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData data = new BarData(dataSets);


        charts[chartIndex].setData(data);
    }

    private void createYAxis(int chartIndex, String unitText, float electricBillCoefficient) {
        YAxis leftAxis = charts[chartIndex].getAxisLeft();

        leftAxis.setAxisMinimum(0F);
        // Example: maximumValue 80 with coefficient 25 gives an axis maximum of 80 × 25 × 1.25 =
        // 2500; a maximumValue of 0 or less fixes it at 10.
        if (electricBillCoefficient == 0) {
            electricBillCoefficient = 1F;
        }
        // 縦軸の(目盛の)最大値を1.25倍する
        leftAxis.setAxisMaximum(maximumValue > 0 ? maximumValue * electricBillCoefficient * 1.25F : 10F);
        leftAxis.setDrawTopYLabelEntry(true);

        // グラフ位置を調整する
        int maxLetters = String.valueOf((int)maximumValue * 1.25F).length();
        // maxLetters is the length of a float string built from maximumValue without the
        // coefficient, decimals included: 80 gives "100.0", so the offset is 5; 2 gives "2.5", 3
        // letters plus rem 1, so the offset is 4.
        int rem = maxLetters <= 3 ? maxLetters/3 : 0;
        charts[chartIndex].setExtraLeftOffset(maxLetters + rem);

        //右側のデータラベルを非表示
        YAxis rightAxis = charts[chartIndex].getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMinimum(0F);
        rightAxis.setAxisMaximum(0F);

        // Labels run from index 0 or 1, depending on the bottom-entry flag, up to mEntryCount; the
        // top entry is included because it was enabled above. positions holds x,y pairs, so the y
        // for entry i is positions[i * 2 + 1].
        charts[chartIndex].setRendererLeftYAxis(new YAxisRenderer(charts[chartIndex].getViewPortHandler(), leftAxis, charts[chartIndex].getTransformer(leftAxis.getAxisDependency())) {
            @Override
            protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset){
                int from = mYAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
                int to = mYAxis.isDrawTopYLabelEntryEnabled()
                        ? mYAxis.mEntryCount : (mYAxis.mEntryCount - 1);

                for (int i = from; i < to; i++) {
                    String text = mYAxis.getFormattedLabel(i);
                    c.drawText(text, fixedPosition, positions[i * 2 + 1] + offset,mAxisLabelPaint);
                }
            }
        });
    }

    private void createXAxis(int chartIndex, List<String> labels, int displayMonth) {
        if (labels == null || labels.toArray().length == 0) {
            return;
        }

        // Blanks are inserted at the front of the caller's own list until it has 13 entries, so 10
        // month labels become 3 blanks followed by the 10 months.
        int labelsSize = labels.size();

        //１３ヶ月以下の表示
        for (; labelsSize < 13; labelsSize++) {
            //先頭に空白を挿入
            labels.add(0, "");
        }

        final List<String> axisLabels = new ArrayList<>(labels);

        final XAxis xAxis = charts[chartIndex].getXAxis();
        // The formatter shows axisLabels[n] at x value n, so the first bar, at x 1, shows the
        // second label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(axisLabels));

        final XAxis axis = charts[chartIndex].getXAxis();
        xAxis.setGranularity(0F);
        xAxis.setGranularityEnabled(true);
        axis.setPosition(XAxis.XAxisPosition.BOTTOM);
        axis.setDrawLabels(true);
        axis.setDrawGridLines(false);
        axis.setDrawAxisLine(true);

        charts[chartIndex].setDrawValueAboveBar(true);//データ表示位置はバーの上側
        charts[chartIndex].getDescription().setEnabled(false); // 説明表示（右下）
        charts[chartIndex].setClickable(false); //グラフをクリックして出る丸
        charts[chartIndex].getLegend().setEnabled(false); //凡例を非表示
        charts[chartIndex].setScaleEnabled(false);  //スケール拡大縮小のロック

        //グラフ描画のアニメーション
        charts[chartIndex].animateY(1200, Easing.Linear);

        //グラフ表示範囲
        charts[chartIndex].setVisibleXRangeMaximum(6F);
        // Six x units are visible at once. displayMonth 12 scrolls to x 6.5, which keeps month 12
        // near the right edge; displayMonth 5 or lower gives a value of zero or less, and the view
        // stays at its start.
        float chartRange = ((float) displayMonth - 6F) + 0.5F;
        if (chartRange > 0) {
            charts[chartIndex].moveViewToX((float) chartRange);
        }
    }
}
