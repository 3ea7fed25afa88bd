/*
 * Tests MPAndroidBarChartWrapper on Robolectric charts. The setup gives it two BarCharts and calls
 * initView, the same order the fragment uses. The test then draws one year and reads the resulting
 * bar values and the axis maximum back from the first chart.
 */
package jp.co.solvirel.smartmair;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.solvirel.smartmair.model.UsedElectricityBillEntity;

/** The electricity bill graph: one bar chart per year, as the fragment hands the years to the wrapper. */
@RunWith(RobolectricTestRunner.class)
public class MPAndroidBarChartWrapperTest {

    /**
     * A fresh wrapper per test, because JUnit creates a new instance for each test method.
     */
    private final MPAndroidBarChartWrapper wrapper = new MPAndroidBarChartWrapper();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The charts have to be set before initView, which prepares them. Two charts are given,
        // but the test draws only one year.
        wrapper.setCharts(new BarChart[]{new BarChart(context), new BarChart(context)});
        wrapper.initView();
    }

    /** Twelve monthly values, first, first + 1, ... */
    private static List<Double> energies(double first) {
        List<Double> energies = new ArrayList<>();
        for (int month = 0; month < 12; month++) {
            // Example: energies(0) gives 0, 1, ..., 11, so December's value is 11.
            energies.add(first + month);
        }
        return energies;
    }

    /** Labels "1".."12", "" for the months after lastMonth (no data yet). */
    private static List<String> months(int lastMonth) {
        List<String> labels = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            // Example: months(3) gives "1", "2", "3" followed by nine empty labels.
            labels.add(month <= lastMonth ? String.valueOf(month) : "");
        }
        return labels;
    }

    @Test
    public void aZeroPriceCountsAsOneAndNoMaximumGivesAnAxisOfTen() {
        // Twelve values from 0 to 11, with labels only for the first three months.
        UsedElectricityBillEntity thisYear = new UsedElectricityBillEntity("2026", energies(0), months(3));

        // The draw uses a price of 0.0 and an axis maximum of 0f.
        wrapper.draw(new UsedElectricityBillEntity[]{thisYear}, 0.0, "kWh", 0f);

        BarChart barChart = wrapper.getCharts()[0];
        IBarDataSet bars = barChart.getBarData().getDataSets().get(0);
        // The last bar still has the value 11: with the price treated as 1, the energy 11 times 1
        // is 11.
        assertEquals(11.0, bars.getEntryForIndex(11).getY(), 0.001);
        // With no maximum given, the test expects the left axis to top out at 10.
        assertEquals(10f, barChart.getAxisLeft().getAxisMaximum(), 0f);
    }
}
