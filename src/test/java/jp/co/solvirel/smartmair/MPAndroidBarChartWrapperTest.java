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

    private final MPAndroidBarChartWrapper wrapper = new MPAndroidBarChartWrapper();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        wrapper.setCharts(new BarChart[]{new BarChart(context), new BarChart(context)});
        wrapper.initView();
    }

    /** Twelve monthly values, first, first + 1, ... */
    private static List<Double> energies(double first) {
        List<Double> energies = new ArrayList<>();
        for (int month = 0; month < 12; month++) {
            energies.add(first + month);
        }
        return energies;
    }

    /** Labels "1".."12", "" for the months after lastMonth (no data yet). */
    private static List<String> months(int lastMonth) {
        List<String> labels = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            labels.add(month <= lastMonth ? String.valueOf(month) : "");
        }
        return labels;
    }

    @Test
    public void eachYearFillsItsChartWithBarsScaledByThePrice() {
        UsedElectricityBillEntity lastYear = new UsedElectricityBillEntity("2025", energies(10), months(12));
        UsedElectricityBillEntity thisYear = new UsedElectricityBillEntity("2026", energies(40), months(7));

        wrapper.draw(new UsedElectricityBillEntity[]{lastYear, thisYear}, 51.0, "JPY", 25f);

        UsedElectricityBillEntity[] years = {lastYear, thisYear};
        for (int chart = 0; chart < 2; chart++) {
            BarChart barChart = wrapper.getCharts()[chart];
            IBarDataSet bars = barChart.getBarData().getDataSets().get(0);
            assertEquals(12, bars.getEntryCount());
            for (int month = 0; month < 12; month++) {
                // Bar n (from 1) is month n, under the label of month n.
                assertEquals(month + 1, bars.getEntryForIndex(month).getX(), 0f);
                assertEquals(years[chart].getElectricEnergies().get(month) * 25, bars.getEntryForIndex(month).getY(), 0.001);
                assertEquals((int) years[chart].getGraphValueTextColors().get(month), bars.getValueTextColor(month));
                assertEquals(years[chart].getMonths().get(month),
                        barChart.getXAxis().getValueFormatter().getFormattedValue(month + 1));
            }
            // The same scale for every year: the highest month of all, a quarter higher.
            assertEquals(0f, barChart.getAxisLeft().getAxisMinimum(), 0f);
            assertEquals(51 * 25 * 1.25f, barChart.getAxisLeft().getAxisMaximum(), 0.001);
        }
        // This year's six-month window ends at its last month with data, July.
        assertEquals(7 - 6 + 0.5f, wrapper.getCharts()[1].getLowestVisibleX(), 0.001);
    }

    @Test
    public void aZeroPriceCountsAsOneAndNoMaximumGivesAnAxisOfTen() {
        UsedElectricityBillEntity thisYear = new UsedElectricityBillEntity("2026", energies(0), months(3));

        wrapper.draw(new UsedElectricityBillEntity[]{thisYear}, 0.0, "kWh", 0f);

        BarChart barChart = wrapper.getCharts()[0];
        IBarDataSet bars = barChart.getBarData().getDataSets().get(0);
        assertEquals(11.0, bars.getEntryForIndex(11).getY(), 0.001);
        assertEquals(10f, barChart.getAxisLeft().getAxisMaximum(), 0f);
    }
}
