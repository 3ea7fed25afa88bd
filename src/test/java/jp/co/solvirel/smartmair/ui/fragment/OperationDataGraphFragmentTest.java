/*
 * Drives the aircon detail into OperationDataGraphFragment through AirconScreens, with operation
 * data seeded per aircon on screens.cloud as maps built by unit(). The seeded data uses
 * aggregateUnit "0" with yyyyMMddHH periods, "1" with yyyyMMdd periods and "2" with yyyyMM
 * periods. Before acting, each test waits with AirconScreens.settle for the graph screen and for
 * the progress dialog to close. tearDown stops screens after every test, so the next test starts
 * from a new set of screens. The tests cover the CSV export of monthly rows, sending the
 * collection switch to the cloud, and storing two pages of hourly data before charting a chosen
 * day.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.repository.OperationDataDailyRepository;
import jp.co.solvirel.smartmair.repository.OperationDataHourlyRepository;
import jp.co.solvirel.smartmair.repository.OperationDataMonthlyRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OperationDataGraphFragmentTest {

    private AirconScreens screens;

    @After
    public void tearDown() {
        // Stays null when a test fails before creating screens, which this check allows for.
        if (screens != null) {
            screens.stop();
        }
    }

    @Test
    public void theMonthlyCsvFileHoldsTheMonthlyRows() throws Exception {
        screens = new AirconScreens(2, true);
        LocalDate today = LocalDate.now();
        String month = today.format(DateTimeFormatter.ofPattern("yyyyMM"));
        String day = today.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        screens.cloud.aircon(AirconScreens.AIRCON_ID).today = day;
        // Adds a daily row for today and a monthly row for this month; the export must keep the
        // yyyyMM period and leave out the yyyyMMdd one.
        screens.cloud.aircon(AirconScreens.AIRCON_ID).operationData.add(unit("1", Long.parseLong(day)));
        screens.cloud.aircon(AirconScreens.AIRCON_ID).operationData.add(unit("2", Long.parseLong(month)));
        screens.openDetail();
        screens.click(screens.view(R.id.move_operation_data_graph));
        assertTrue(AirconScreens.settle(() -> screens.shown() instanceof OperationDataGraphFragment
                && !screens.activity.isShowingProgressDialog()));

        screens.click(screens.view(R.id.buttonMonthlyForOneYearDataOutput));
        // The export asks for confirmation first, and answerYes accepts it.
        assertTrue(AirconScreens.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        AirconListScreen.answerYes();

        // The export lands in the app's external Documents directory under this fixed file name.
        File csv = new File(screens.activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "operationData.csv");
        assertTrue(AirconScreens.settle(csv::exists));
        String text = new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8);
        // The day string also starts with the month string, so this assertion alone could pass on
        // the daily row; the assertFalse that follows is what excludes the daily row.
        assertTrue(text, text.contains(month));
        assertFalse(text, text.contains(day));
    }

    @Test
    public void turningCollectionOffIsSentToTheCloud() throws Exception {
        screens = new AirconScreens(2, true);
        // Collection starts as "1"; pressing the off button must leave the cloud holding "0" for
        // this aircon.
        screens.cloud.aircon(AirconScreens.AIRCON_ID).operationDataCollection = "1";
        screens.openDetail();
        screens.click(screens.view(R.id.move_operation_data_graph));
        assertTrue(AirconScreens.settle(() -> screens.shown() instanceof OperationDataGraphFragment
                && !screens.activity.isShowingProgressDialog()));

        screens.click(screens.view(R.id.option_setting_forgotten_off_button));

        assertTrue(AirconScreens.settle(() -> "0".equals(screens.cloud.aircon(AirconScreens.AIRCON_ID).operationDataCollection)));
    }

    @Test
    public void twoPagesOfOperationDataLandInTheThreeTablesAndTheChosenDayIsCharted() throws Exception {
        screens = new AirconScreens(2, true);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        String day = yesterday.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        screens.cloud.aircon(AirconScreens.AIRCON_ID).today = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        // Limits pages to 12 hours, so the 24 hourly periods arrive in two pages.
        screens.cloud.operationDataPageHours = 12;
        // the 24 hours from yesterday 12:00 to today 11:00; the nth cooled with n kWh
        Map<String, Object> hours = unit("0", Long.parseLong(day + "12"));
        // Each hour is copied from the single template period in hours, and only its period and
        // power consumption are changed.
        List<Map<String, Object>> periods = new java.util.ArrayList<>();
        float[] yesterdayKwh = new float[24];
        float[] todayKwh = new float[24];
        for (int n = 1; n <= 24; n++) {
            LocalDate date = n <= 12 ? yesterday : LocalDate.now();
            // Worked through: n=1 gives hour 12 of yesterday, n=12 gives hour 23, n=13 gives hour
            // 0 of today and n=24 gives hour 11, so today's hours 12 to 23 keep 0 kWh.
            int hour = (n + 11) % 24;
            (n <= 12 ? yesterdayKwh : todayKwh)[hour] = n;
            Map<String, Object> period = new LinkedHashMap<>(((List<Map<String, Object>>) hours.get("aggregatePeriodData")).get(0));
            // The period is the yyyyMMdd number times 100 plus the hour, so hour 7 appends 07 to
            // the date.
            period.put("aggregatePeriod", Long.parseLong(date.format(DateTimeFormatter.ofPattern("yyyyMMdd"))) * 100 + hour);
            Map<String, Object> mode = new LinkedHashMap<>(((List<Map<String, Object>>) period.get("operationModeData")).get(0));
            mode.put("powerConsumption", (double) n);
            period.put("operationModeData", Collections.singletonList(mode));
            periods.add(period);
        }
        // Replaces the template's single period with all 24 built periods.
        hours.put("aggregatePeriodData", periods);
        screens.cloud.aircon(AirconScreens.AIRCON_ID).operationData.add(hours);
        screens.cloud.aircon(AirconScreens.AIRCON_ID).operationData.add(unit("1", Long.parseLong(day)));
        screens.cloud.aircon(AirconScreens.AIRCON_ID).operationData.add(unit("2", Long.parseLong(day.substring(0, 6))));
        screens.openDetail();
        screens.click(screens.view(R.id.move_operation_data_graph));

        // Waits until all three tables are filled: 24 hourly rows and one row each for the day and
        // the month.
        assertTrue(AirconScreens.settle(() -> new OperationDataHourlyRepository().getList(AirconScreens.AIRCON_ID).size() == 24
                && new OperationDataDailyRepository().getList(AirconScreens.AIRCON_ID).size() == 1
                && new OperationDataMonthlyRepository().getList(AirconScreens.AIRCON_ID).size() == 1
                && !screens.activity.isShowingProgressDialog()));

        // the day view opens on the day its date text shows, today; then yesterday from the date picker
        BarChart chart = screens.view(R.id.chart_operation_data).findViewById(R.id.barchart_month_day);
        ((Spinner) screens.view(R.id.date_type_spinner)).setSelection(2);
        // Today's chart must show 13 to 24 kWh for hours 0 to 11 and zero for the later hours.
        assertTrue(AirconScreens.settle(() -> charts(chart, todayKwh) && !screens.activity.isShowingProgressDialog()));
        screens.click(screens.view(R.id.date_text));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, hence the minus one.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        screens.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(AirconScreens.settle(() -> charts(chart, yesterdayKwh) && !screens.activity.isShowingProgressDialog()));
    }

    /** Whether the chart shows 24 hourly bars whose cooling parts are these kWh at one unit price. */
    private static boolean charts(BarChart chart, float[] kwh) {
        // Returns false until the chart is visible with 24 entries, so settle keeps polling
        // instead of failing early.
        if (chart.getVisibility() != View.VISIBLE || chart.getBarData() == null
                || chart.getBarData().getDataSets().get(0).getEntryCount() != 24) {
            return false;
        }
        IBarDataSet set = chart.getBarData().getDataSets().get(0);
        float charged = 0f;
        float used = 0f;
        for (int hour = 0; hour < 24; hour++) {
            charged += set.getEntryForIndex(hour).getYVals()[0];
            used += kwh[hour];
        }
        // Derives the unit price from the ratio of totals, so the test needs no price of its own;
        // for example, today's kWh add up to 222, so bars summing to 444 give a price of 2 and
        // hour 0 must show 26.
        float price = charged / used;
        for (int hour = 0; hour < 24; hour++) {
            // A price of zero or less rejects an empty chart, and the 1e-3 tolerance absorbs float
            // rounding.
            if (price <= 0f || Math.abs(set.getEntryForIndex(hour).getYVals()[0] - kwh[hour] * price) > 1e-3f) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one aggregate unit with a single period that holds one mode "1" with fixed values;
     * the period list is a mutable ArrayList, so a test can replace it.
     */
    private static Map<String, Object> unit(String aggregateUnit, long period) {
        Map<String, Object> mode = new LinkedHashMap<>();
        mode.put("operationMode", "1");
        mode.put("powerConsumption", 3.5);
        mode.put("efic", 4.0);
        mode.put("acCapacity", 2.2);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("aggregatePeriod", period);
        data.put("outdoorTemp", 30.0);
        data.put("tempSetting", 26.0);
        data.put("indoorTemp", 27.0);
        data.put("operationModeData", Collections.singletonList(mode));
        Map<String, Object> unit = new LinkedHashMap<>();
        unit.put("aggregateUnit", aggregateUnit);
        unit.put("aggregatePeriodData", new java.util.ArrayList<>(Collections.singletonList(data)));
        return unit;
    }
}
