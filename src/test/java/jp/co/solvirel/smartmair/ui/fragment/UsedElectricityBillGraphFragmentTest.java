/*
 * Opens the electricity bill graph of one aircon through AirconScreens and reads back the bars of
 * its four charts. Each month's bar is checked against consumption seeded in the cloud, multiplied
 * by the stored unit price. bars flattens the charts that hold data into one list in chart order,
 * and the tests index that list by counting back from the current month. Each test creates its own
 * screens, and tearDown stops them.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.repository.UsedElectricityBillGraphRepository;
import jp.co.solvirel.smartmair.util.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsedElectricityBillGraphFragmentTest {

    /**
     * The order in which bars reads the charts; the index arithmetic in the tests depends on it.
     */
    private static final int[] CHARTS = {R.id.chart1, R.id.chart2, R.id.chart3, R.id.chart4};

    private AirconScreens screens;

    @After
    public void tearDown() {
        // Null when a test failed before creating its screens.
        if (screens != null) {
            screens.stop();
        }
    }

    @Test
    public void inDemoModeTheBillGraphShowsTheDemoMonths() throws Exception {
        screens = new AirconScreens(0, true);
        // demo mode reads the aircon's status through the cloud
        screens.cloud.account(AirconScreens.ACCOUNT_ID).aircons.add(AirconScreens.AIRCON_ID);
        screens.cloud.aircon(AirconScreens.AIRCON_ID).airconStat = screens.unit.airconStat;
        openBillGraph();

        // An unset price of 0 becomes a coefficient of 1, so the demo bars are then the raw demo
        // values.
        float price = coefficient(new AppSettingRepository().getAppSetting().getElectricityUnitPrice());
        List<Float> bars = bars();
        // the charts run January to December of whole years; the demo months end at this month
        int current = bars.size() - 12 + Calendar.getInstance().get(Calendar.MONTH);
        List<Double> demo = Constants.DEMO_ELECTRIC;
        for (int i = 0; i < demo.size(); i++) {
            // The demo values end at current, so with n values the first one sits at current - n +
            // 1.
            assertEquals(demo.get(i) * price, bars.get(current - demo.size() + 1 + i), 0.01);
        }
    }

    @Test
    public void theChartsHoldTheCloudMonthsCostsAtTheStoredUnitPrice() throws Exception {
        screens = new AirconScreens(2, true);
        new UsedElectricityBillGraphRepository().updateElectricityUnitPrice(27f);
        Calendar month = Calendar.getInstance();
        String thisMonth = new SimpleDateFormat("yyyyMM").format(month.getTime());
        // Thirteen months back falls into an earlier year's chart than this month, so placement
        // across charts is checked, not only within one.
        month.add(Calendar.MONTH, -13);
        String earlier = new SimpleDateFormat("yyyyMM").format(month.getTime());
        screens.cloud.aircon(AirconScreens.AIRCON_ID).consumption.put(earlier, 100.0);
        screens.cloud.aircon(AirconScreens.AIRCON_ID).consumption.put(thisMonth, 12.5);
        openBillGraph();

        List<Float> bars = bars();
        int current = bars.size() - 12 + Calendar.getInstance().get(Calendar.MONTH);
        assertEquals(12.5 * 27, bars.get(current), 0.01);
        assertEquals(100.0 * 27, bars.get(current - 13), 0.01);
        // The month before this one has no consumption and must show a zero bar rather than be
        // skipped, or the indices would shift.
        assertEquals(0.0, bars.get(current - 1), 0.01);
    }

    @Test
    public void aChangedUnitPriceIsStoredAndRecomputesTheCharts() throws Exception {
        screens = new AirconScreens(2, true);
        new UsedElectricityBillGraphRepository().updateElectricityBillCurrency(1);
        new UsedElectricityBillGraphRepository().updateElectricityUnitPrice(27f);
        String thisMonth = new SimpleDateFormat("yyyyMM").format(Calendar.getInstance().getTime());
        screens.cloud.aircon(AirconScreens.AIRCON_ID).consumption.put(thisMonth, 10.0);
        openBillGraph();

        android.widget.EditText price = (android.widget.EditText) screens.view(R.id.editText);
        price.setText("31.5");
        // the apply button follows the price field
        android.view.ViewGroup row = (android.view.ViewGroup) price.getParent();
        // The apply button is found as the price field's next sibling, not by id.
        screens.click(row.getChildAt(row.indexOfChild(price) + 1));

        // Storing the price and redrawing happen after the click, so both checks poll with settle.
        // 10.0 at 31.5 gives 315.
        assertTrue(AirconScreens.settle(() -> new AppSettingRepository().getAppSetting().getElectricityUnitPrice() == 31.5f));
        int current = bars().size() - 12 + Calendar.getInstance().get(Calendar.MONTH);
        assertTrue(AirconScreens.settle(() -> Math.abs(bars().get(current) - 315f) < 0.01));
    }

    private void openBillGraph() {
        screens.openDetail();
        screens.click(screens.view(R.id.move_electric));
        // Waits for three things: the fragment, the progress dialog closing, and chart data. bars
        // stays empty until all three hold.
        assertTrue(AirconScreens.settle(() -> screens.shown() instanceof UsedElectricityBillGraphFragment
                && !screens.activity.isShowingProgressDialog() && !bars().isEmpty()));
    }

    /** The bars of the charts that hold data, in chart order. */
    private List<Float> bars() {
        List<Float> bars = new ArrayList<>();
        // Returns an empty list instead of failing while another fragment is shown or the view is
        // not yet created, so it can be polled inside settle.
        if (!(screens.shown() instanceof UsedElectricityBillGraphFragment) || screens.shown().getView() == null) {
            return bars;
        }
        for (int id : CHARTS) {
            BarChart chart = (BarChart) screens.view(id);
            // Charts without data are skipped, so the list length depends on how many charts have
            // data; the tests therefore count indices from the end.
            if (chart.getData() == null) {
                continue;
            }
            // Only the first data set of each chart is read.
            IBarDataSet set = chart.getData().getDataSets().get(0);
            for (int i = 0; i < set.getEntryCount(); i++) {
                bars.add(set.getEntryForIndex(i).getY());
            }
        }
        return bars;
    }

    private static float coefficient(float price) {
        return price == 0 ? 1f : price;
    }
}
