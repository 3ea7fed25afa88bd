/*
 * Renders operation data as one of four MPAndroidChart charts: stacked power-consumption bars,
 * grouped capacity bars, efic lines or temperature lines. The layout holds four chart views,
 * legend views, year labels and value checkboxes. Callers pass an Entity to updateView, which
 * merges its non-null fields into the view's state, hides every chart, legend and year label, and
 * then shows the legend and fills the one chart picked by getChartDetailType and dateType. Each
 * chart builder reads the data lists as consecutive triples of rows, one triple per x index, and
 * labels that index with the last two digits of the triple's first aggregate period. Toggling any
 * checkbox rebuilds the current chart, so only checked series draw their values.
 */
package jp.co.solvirel.smartmair.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.OperationDataEntity;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.DateUtil;
import jp.co.solvirel.smartmair.util.Util;

/**
 * Listens for changes on its own six checkboxes. All four charts are created once and reused on
 * every update, so an axis or data setting made by one builder stays in place until another
 * builder overwrites it.
 */
public class OperationDataChartView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "OperationDataChartView";

    /**
     * Update request for updateView. setDatas copies only non-null fields, so a null field means
     * the view keeps its current value; the one-argument constructors below rely on this to change
     * a single setting.
     */
    public static class Entity {
        private final ChartType chartType;
        private final DateType dateType;
        private final Float electricityBill;
        private final Constants.TempUnitType tempUnit;
        /**
         * Current-period rows. Every chart builder reads them in groups of three consecutive rows,
         * one group per x index.
         */
        private final List<OperationDataEntity> operationDataCurrentEntityList;
        /**
         * Previous-period rows. Only the year power-consumption chart reads them, with the same
         * grouping of three.
         */
        private final List<OperationDataEntity> operationDataPreviousEntityList;

        public Entity(final ChartType chartType, final DateType dateType, final Float electricityBill, final Constants.TempUnitType tempUnit, final List<OperationDataEntity> operationDataCurrentEntityList, final List<OperationDataEntity> operationDataPreviousEntityList) {
            this.chartType = chartType;
            this.dateType = dateType;
            this.electricityBill = electricityBill;
            this.tempUnit = tempUnit;
            this.operationDataCurrentEntityList = operationDataCurrentEntityList;
            this.operationDataPreviousEntityList = operationDataPreviousEntityList;
        }

        /**
         * Changes only the chart type on the next updateView; the lists, bill, unit and date type
         * stay as they were.
         */
        public Entity(ChartType chartType) {
            this.chartType = chartType;
            this.dateType = null;
            this.electricityBill = null;
            this.tempUnit = null;
            this.operationDataCurrentEntityList = null;
            this.operationDataPreviousEntityList = null;
        }

        /**
         * Changes only the date type on the next updateView. This also switches which pair of
         * chart views is used.
         */
        public Entity(DateType dateType) {
            this.chartType = null;
            this.dateType = dateType;
            this.electricityBill = null;
            this.tempUnit = null;
            this.operationDataCurrentEntityList = null;
            this.operationDataPreviousEntityList = null;
        }
    }

    /**
     * Text size for the point labels that efic and temperature lines draw while their checkbox is
     * checked.
     */
    private static final float LINE_DATA_SET_VALUE_TEXT_SIZE = 14;

    /**
     * The chart the caller asks for. For power consumption, dateType then decides between the
     * stacked month/day layout and the grouped year layout (see getChartDetailType).
     */
    public enum ChartType {
        PowerConsumptionBarChart(0),
        CapacityChart(1),
        EficLineChart(2),
        TempLineChart(3);

        private final int id;

        ChartType(final int id) {
            this.id = id;
        }

        /**
         * Linear lookup by id that returns null for an id no constant carries. An Entity built
         * from that null leaves the chart type unchanged.
         */
        public static ChartType init(final int id) {
            for (ChartType type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return null;
        }

        public int rawValue() {
            return this.id;
        }
    }

    public enum DateType {
        Year(0),
        Month(1),
        Day(2);

        private final int id;

        DateType(final int id) {
            this.id = id;
        }

        /**
         * Linear lookup by id that returns null when no constant matches. As with ChartType, a
         * null date type in an Entity keeps the current one.
         */
        public static DateType init(final int id) {
            for (DateType type : DateType.values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return null;
        }

        public int offset() {
            switch (this) {
                case Year:
                    return -10;
                case Month:
                    return -1;
                case Day:
                    return -1;
                default:
                    return 0;
            }
        }

        public int rawValue() {
            return this.id;
        }

        /**
         * Constant added to the current month, day or hour in the view's getXAxsisOffset to place
         * the left edge of the visible window. Worked examples are given there.
         */
        public float getXAxsisOffset() {
            switch (this) {
                case Year:
                    return -5.5f;
                case Month:
                    return -6.5f;
                case Day:
                    return -5.5f;
                default:
                    return 0f;
            }
        }
    }

    /**
     * Splits ChartType by layout: the two power-consumption layouts differ in chart view, dataset
     * count and grouping. updateChartLegendView and updateChartView both switch on it.
     */
    enum ChartDetailType {
        PowerConsumptionMonthDayBarChart(0),
        PowerConsumptionYearBarChart(1),
        CapacityChart(2),
        EficLineChart(3),
        TempLineChart(4);

        private final int id;

        ChartDetailType(final int id) {
            this.id = id;
        }

        public int rawValue() {
            return this.id;
        }
    }

    /**
     * At most six x units are visible at once. Because each period takes one x unit, a longer
     * series scrolls horizontally.
     */
    private final float visibleXRangeMaximum = 6;

    /**
     * Month and Day share one bar chart and one line chart, and Year uses the other pair.
     * getBarChartView and getLineChartView choose between them by dateType.
     */
    private final BarChart monthDayBarChartView;
    private final BarChart yearBarChartView;
    private final LineChart monthDayLineChartView;
    private final LineChart yearLineChartView;

    private final View previousChartLegendView;
    private final View currentChartLegendView;
    private final View eficChartLegendView;
    private final View tempChartLegendView;

    /**
     * The first three boxes turn value labels on or off for the cool, hot and other efic lines;
     * the last three do the same for the outdoor, indoor and set temperature lines.
     */
    private final CheckBox coolingCheckBox;
    private final CheckBox heatingCheckBox;
    private final CheckBox otherCheckBox;
    private final CheckBox outdoorTempCheckBox;
    private final CheckBox indoorTempCheckBox;
    private final CheckBox settingTempCheckBox;

    /**
     * Each label is filled with the first four characters of its list's first aggregate period.
     * They are shown only for the year power-consumption chart.
     */
    private final TextView previousYearLabel;
    private final TextView currentYearLabel;

    /**
     * Groupings used for bulk hiding and listener setup. initView replaces these sized
     * placeholders before hiddenViews first iterates them.
     */
    private BarLineChartBase[] chartViews = new BarLineChartBase[4];
    private View[] chartLegendViews = new View[3];
    private TextView[] yearLabels = new TextView[2];
    private CheckBox[] checkBoxs = new CheckBox[6];

    /**
     * Tooltip attached to the two bar charts only. The line charts turn off tap highlighting, so
     * they never show a tooltip.
     */
    private final MarkerView markerView = new MarkerView(MainActivity.instance, R.layout.view_tooltip) {
        @Override
        public void refreshContent(final Entry e, final Highlight highlight) {
            ((TextView) findViewById(R.id.marker_text)).setText(String.format("%.1f", e.getY()));

            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Centers the tooltip horizontally over the point and lifts it by its own height plus
            // 10 px. A 100 by 40 tooltip is therefore drawn from (-50, -50) relative to the point.
            return new MPPointF(-getWidth() / 2f, -getHeight() - 10f);
        }
    };

    /**
     * Defaults used until updateView supplies values. Any Entity field left null keeps the value
     * stored here.
     */
    private ChartType chartType = ChartType.PowerConsumptionBarChart;
    private DateType dateType = DateType.Year;
    /**
     * The power charts read a bill of 0 as 1, so they then plot raw consumption.
     */
    private double electricityBill = 0.0;
    private Constants.TempUnitType tempUnit = Constants.TempUnitType.Celsius;
    private List<OperationDataEntity> operationDataCurrentEntityList = new ArrayList<>();
    private List<OperationDataEntity> operationDataPreviousEntityList = new ArrayList<>();

    /**
     * Picks the x at which scrolling starts. The first current row's aggregate period, without its
     * last two digits, is compared with today formatted by dateType as yyyy, yyyyMM or yyyyMMdd.
     * On a match, the window starts at the current month, day or hour plus the date type's
     * constant. Otherwise it starts at -0.5, the left edge of index 0. An empty list returns 0.
     */
    private float getXAxsisOffset() {
        if(this.operationDataCurrentEntityList.isEmpty()) {
            return 0;
        }

        // Integer division drops the last two digits; for example, a value of the form yyyyMMdd
        // becomes yyyyMM and can then be compared with the Month format.
        var currentPeriod = this.operationDataCurrentEntityList.get(0).getAggregatePeriod()/100;


        final var cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based. In the Year case, a month value of 8 gives 8 - 5.5 = 2.5,
        // so the six visible units span 2.5 to 8.5.
        var month = cal.get(Calendar.MONTH);
        var day = cal.get(Calendar.DATE);
        var hour = cal.get(Calendar.HOUR_OF_DAY);
        var now = cal.getTime();

        int sysPeriod = 0;

        float offset = 0.0f;

        switch (this.dateType) {
            case Year:
                sysPeriod = Integer.parseInt(DateUtil.formatToStringFromDate(now, "yyyy"));
                offset = (float)month + this.dateType.getXAxsisOffset();
                break;
            case Month:
                sysPeriod = Integer.parseInt(DateUtil.formatToStringFromDate(now, "yyyyMM"));
                // Worked Month case: day 20 gives 20 - 6.5 = 13.5, so the visible window runs from
                // 13.5 to 19.5.
                offset = (float)day + this.dateType.getXAxsisOffset();
                break;
            case Day:
                sysPeriod = Integer.parseInt(DateUtil.formatToStringFromDate(now, "yyyyMMdd"));
                // Worked Day case: hour 14 gives 14 - 5.5 = 8.5, so the visible window runs from
                // 8.5 to 14.5.
                offset = (float)hour + this.dateType.getXAxsisOffset();
                break;
        }

        // A mismatch means the data is not for the current period, so the view starts at -0.5 and
        // shows the earliest entries first.
        if(currentPeriod == sysPeriod) {
            return offset;
        } else {
            return -0.5f;
        }

    }

    public OperationDataChartView(final Context context) {
        this(context, null);
    }

    public OperationDataChartView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before any lookup, because every final field is found by id
     * inside it. initView runs last because it groups and configures those fields.
     */
    public OperationDataChartView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(getContext(), R.layout.view_operation_data_chart, this);

        // Chart View
        this.monthDayBarChartView = findViewById(R.id.barchart_month_day);
        this.yearBarChartView = findViewById(R.id.barchart_year);
        this.monthDayLineChartView = findViewById(R.id.linechart_month_day);
        this.yearLineChartView = findViewById(R.id.linechart_year);

        // Chart Legend View
        this.previousChartLegendView = findViewById(R.id.chart_legend_previous);
        this.currentChartLegendView = findViewById(R.id.chart_legend_current);
        this.eficChartLegendView = findViewById(R.id.chart_legend_efic);
        this.tempChartLegendView = findViewById(R.id.chart_legend_temp);

        // Chart Legend: Efic CheckBox
        this.coolingCheckBox = findViewById(R.id.checkbox_cooling);
        this.heatingCheckBox = findViewById(R.id.checkbox_heating);
        this.otherCheckBox = findViewById(R.id.checkbox_other);

        // Chart Legend: Temp CheckBox
        this.outdoorTempCheckBox = findViewById(R.id.checkbox_outdoor_temp);
        this.indoorTempCheckBox = findViewById(R.id.checkbox_indoor_temp);
        this.settingTempCheckBox = findViewById(R.id.checkbox_setting_temp);

        // Chart Legend: Year Label
        this.previousYearLabel = findViewById(R.id.label_previous_year);
        this.currentYearLabel = findViewById(R.id.label_current_year);

        this.initView();
    }

    /**
     * Applies shared settings to all four charts, builds the grouping arrays, registers this view
     * on every checkbox and hides everything, so nothing shows until the first updateView. The
     * arrays must be filled before hiddenViews iterates them.
     */
    private void initView() {
        // Chart View Setting
        this.chartViews = new BarLineChartBase[]{
                this.monthDayBarChartView,
                this.yearBarChartView,
                this.monthDayLineChartView,
                this.yearLineChartView
        };
        // Every chart gets the same base configuration here. The update builders later set the
        // per-type data, axis minimum and scroll position.
        Arrays.stream(this.chartViews).forEach(chartView -> {
            this.initChartSettings(chartView);
            this.initChartYRightAxis(chartView);
            this.initChartYLeftAxis(chartView);
            this.initChartXAxis(chartView);
        });

        // Chart Legend View Setting
        this.chartLegendViews = new View[]{
                this.previousChartLegendView,
                this.currentChartLegendView,
                this.eficChartLegendView,
                this.tempChartLegendView
        };

        // Year Label Setting
        this.yearLabels = new TextView[]{
                this.previousYearLabel,
                this.currentYearLabel
        };

        // Check Box Setting
        this.checkBoxs = new CheckBox[]{
                this.coolingCheckBox,
                this.heatingCheckBox,
                this.otherCheckBox,
                this.outdoorTempCheckBox,
                this.indoorTempCheckBox,
                this.settingTempCheckBox
        };
        // Any checkbox change calls onCheckedChanged, which rebuilds the chart currently shown.
        Arrays.stream(this.checkBoxs).forEach(checkBox -> checkBox.setOnCheckedChangeListener(this));

        // Hidden All View
        this.hiddenViews();

        // etc Setting
        this.monthDayBarChartView.setMarker(this.markerView);
        this.yearBarChartView.setMarker(this.markerView);
        this.monthDayLineChartView.setHighlightPerTapEnabled(false);
        this.yearLineChartView.setHighlightPerTapEnabled(false);
    }

    /**
     * Merges an Entity into the view's state. Each non-null field replaces the stored one, null
     * fields keep the old value, and a null entity changes nothing. The lists are kept by
     * reference, so the next rebuild, including one triggered by a checkbox, reads whatever they
     * hold at that moment.
     */
    private void setDatas(final Entity entity) {
        Objects.isNull(entity);
        if (entity == null) {
            return;
        }
        Objects.isNull(entity.chartType);
        if (entity.chartType != null) {
            this.chartType = entity.chartType;
        }
        Objects.isNull(entity.dateType);
        if (entity.dateType != null) {
            this.dateType = entity.dateType;
        }
        Objects.isNull(entity.electricityBill);
        if (entity.electricityBill != null) {
            // The Float bill is widened into the double field that the power charts compare with
            // 0.
            this.electricityBill = entity.electricityBill;
        }
        Objects.isNull(entity.tempUnit);
        if (entity.tempUnit != null) {
            this.tempUnit = entity.tempUnit;
        }
        Objects.isNull(entity.operationDataCurrentEntityList);
        if (entity.operationDataCurrentEntityList != null) {
            this.operationDataCurrentEntityList = entity.operationDataCurrentEntityList;
            Log.d(TAG, "operationDataCurrentEntityList#setDatas:operationDataCurrentEntityList>" + this.operationDataCurrentEntityList.size());
        }
        Objects.isNull(entity.operationDataPreviousEntityList);
        if (entity.operationDataPreviousEntityList != null) {
            this.operationDataPreviousEntityList = entity.operationDataPreviousEntityList;
            Log.d(TAG, "operationDataPreviousEntityList#setDatas:operationDataPreviousEntityList>" + this.operationDataPreviousEntityList.size());
        }
    }

    /**
     * Entry point for callers. State is merged first because both the legend and the chart
     * builders read it. Everything is hidden before the legend and chart are shown, so views from
     * a previously shown chart type do not stay visible.
     */
    public void updateView(final Entity entity) {
        this.setDatas(entity);

        this.hiddenViews();
        this.updateChartLegendView();
        this.updateChartView();
    }

    /**
     * Also clears the year labels' text, so a label only has text after the year power chart sets
     * it.
     */
    private void hiddenViews() {
        Arrays.stream(this.chartViews).forEach(it -> it.setVisibility(View.GONE));
        Arrays.stream(this.chartLegendViews).forEach(it -> it.setVisibility(View.GONE));
        Arrays.stream(this.yearLabels)
                .forEach(it -> {
                    it.setVisibility(View.GONE);
                    it.setText("");
                });
    }

    /**
     * Shows only the legend parts for the current detail type. The year labels become visible only
     * for the year power-consumption chart, whose builder also fills them.
     */
    private void updateChartLegendView() {
        switch (this.getChartDetailType()) {
            case PowerConsumptionMonthDayBarChart:
                this.currentChartLegendView.setVisibility(View.VISIBLE);
                break;
            case PowerConsumptionYearBarChart:
                // Chart Legend View 表示設定
                this.previousChartLegendView.setVisibility(View.VISIBLE);
                this.currentChartLegendView.setVisibility(View.VISIBLE);
                // 西暦テキスト View 設定
                Arrays.stream(this.yearLabels)
                        .forEach(it -> it.setVisibility(View.VISIBLE));
                break;
            case CapacityChart:
                this.currentChartLegendView.setVisibility(View.VISIBLE);
                break;
            case EficLineChart:
                // Chart Legend View 表示設定
                this.eficChartLegendView.setVisibility(View.VISIBLE);
                break;
            case TempLineChart:
                // Chart Legend View 表示設定
                this.tempChartLegendView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Dispatches to the builder for the current detail type. Checkbox changes also call it, which
     * rebuilds the chart without touching legend visibility.
     */
    private void updateChartView() {
        switch (this.getChartDetailType()) {
            case PowerConsumptionMonthDayBarChart:
                updatePowerConsumptionMonthDayBarChartView();
                break;
            case PowerConsumptionYearBarChart:
                updatePowerConsumptionYearBarChartView();
                break;
            case CapacityChart:
                updateCapacityChartView();
                break;
            case EficLineChart:
                updateEficChartView();
                break;
            case TempLineChart:
                updateTempChartView();
                break;
        }
    }

    /**
     * Builds one stacked bar per period from the current rows. Each triple gives one BarEntry at x
     * = i, with cool, hot and other values in stack slots 0, 1 and 2. A slot whose mode is missing
     * from the triple stays 0, and a repeated mode overwrites the earlier value. Rows beyond a
     * multiple of three are skipped by the integer division; for example, 8 rows give 2 bars.
     */
    private void updatePowerConsumptionMonthDayBarChartView() {

        // 電気代
        // 電気代が0のときは1として扱う
        final var ePrice = BigDecimal.valueOf(this.electricityBill == 0 ? 1 : this.electricityBill);

        final var currentEntries = new ArrayList<BarEntry>();
        final var xValues = new ArrayList<String>();

        // 消費電力
        for (int i = 0; i < this.operationDataCurrentEntityList.size() / 3; i++) {
            final var yValues = new float[3];
            for (int j = 0; j < 3; j++) {
                final var entity = this.operationDataCurrentEntityList.get((i * 3) + j);
                final var yValue = BigDecimal.valueOf(entity.getPowerConsumption()).multiply(ePrice).floatValue();
                switch (entity.getOperationMode()) {
                    case Cool:
                        yValues[0] = yValue;
                        break;
                    case Hot:
                        yValues[1] = yValue;
                        break;
                    case Other:
                        yValues[2] = yValue;
                        break;
                }
                if (j == 0) {
                    // The label comes from the triple's first row: its last two digits as an
                    // unpadded number, so a period ending in 07 is labeled "7".
                    xValues.add(String.valueOf(entity.getAggregatePeriod() % 100));
                }
            }
            currentEntries.add(new BarEntry(i, yValues));
        }

        final var barDataSet = new BarDataSet(currentEntries, "currentDataSet");
        barDataSet.setValueTextColor(getContext().getColor(R.color.appTextBlackColor));
        barDataSet.setDrawValues(false);
        barDataSet.setHighLightColor(Color.TRANSPARENT);
        barDataSet.setHighLightAlpha(0);
        // Colors map to stack slots in order: slot 0 is cool, 1 is hot and 2 is other. The
        // capacity and efic charts use the same three colors for the same modes.
        barDataSet.setColors(
                Color.rgb(16, 63, 180),
                Color.rgb(240, 81, 21),
                Color.rgb(46, 41, 78)
        );

        final var data = new BarData(barDataSet);
        // A width of 0.9 within each one-unit slot leaves a small gap between neighboring bars.
        data.setBarWidth(0.9f);

        final var chartView = this.getBarChartView();
        if (chartView == null) {
            return;
        }

        // チャートに情報をセット
        chartView.setVisibility(View.VISIBLE);
        // fitScreen resets any earlier zoom or scroll before the new data goes in, so the range
        // limit and moveViewToX below start from a fresh viewport.
        chartView.fitScreen();
        chartView.setData(data);
        // The visible range is set after setData because the chart computes it from the current
        // data's x range.
        chartView.setVisibleXRangeMaximum(this.visibleXRangeMaximum);
        chartView.getAxisLeft().setAxisMinimum(0f);
        chartView.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));
        // Clears any highlight left from earlier data without firing the selection callback, so
        // the tooltip does not stay on a stale bar.
        chartView.highlightValue(null, false);
        chartView.notifyDataSetChanged();
        // Scrolls so that the window's left edge lands on the offset worked out in
        // getXAxsisOffset.
        chartView.moveViewToX(getXAxsisOffset());
        chartView.invalidate();
    }

    /**
     * Year layout. Current and previous rows become two stacked datasets, each built like the
     * month/day chart, and are placed side by side per index. The previous year uses lighter
     * colors. X labels and the scroll period come only from the current list.
     */
    private void updatePowerConsumptionYearBarChartView() {

        // 電気代
        // 電気代が0のときは1として扱う
        final var ePrice = BigDecimal.valueOf(this.electricityBill == 0 ? 1 : this.electricityBill);

        final var currentEntries = new ArrayList<BarEntry>();
        final var xValues = new ArrayList<String>();

        for (int i = 0; i < this.operationDataCurrentEntityList.size() / 3; i++) {

            final var yValues = new float[3];
            for (int j = 0; j < 3; j++) {
                final var entity = this.operationDataCurrentEntityList.get((i * 3) + j);
                final var yValue = BigDecimal.valueOf(entity.getPowerConsumption()).multiply(ePrice).floatValue();
                switch (entity.getOperationMode()) {
                    case Cool:
                        yValues[0] = yValue;
                        break;
                    case Hot:
                        yValues[1] = yValue;
                        break;
                    case Other:
                        yValues[2] = yValue;
                        break;
                }
                if (j == 0) {
                    xValues.add(String.valueOf(entity.getAggregatePeriod() % 100));
                }
            }
            currentEntries.add(new BarEntry(i, yValues));
        }

        final var currentBarDataSet = new BarDataSet(currentEntries, "currentDataSet");
        currentBarDataSet.setValueTextColor(getContext().getColor(R.color.appTextBlackColor));
        currentBarDataSet.setDrawValues(false);
        currentBarDataSet.setHighLightColor(Color.TRANSPARENT);
        currentBarDataSet.setHighLightAlpha(0);
        currentBarDataSet.setColors(
                Color.rgb(16, 63, 180),
                Color.rgb(240, 81, 21),
                Color.rgb(46, 41, 78)
        );

        final var previousEntries = new ArrayList<BarEntry>();

        // Previous rows produce no labels. Their bars pair with the current ones purely by the
        // index i.
        for (int i = 0; i < this.operationDataPreviousEntityList.size() / 3; i++) {
            final var yValues = new float[3];
            for (int j = 0; j < 3; j++) {
                final var entity = this.operationDataPreviousEntityList.get((i * 3) + j);
                final var yValue = BigDecimal.valueOf(entity.getPowerConsumption()).multiply(ePrice).floatValue();
                switch (entity.getOperationMode()) {
                    case Cool:
                        yValues[0] = yValue;
                        break;
                    case Hot:
                        yValues[1] = yValue;
                        break;
                    case Other:
                        yValues[2] = yValue;
                        break;
                }
            }
            previousEntries.add(new BarEntry(i, yValues));
        }

        final var previousBarDataSet = new BarDataSet(previousEntries, "previousDataSet");
        previousBarDataSet.setValueTextColor(getContext().getColor(R.color.appTextBlackColor));
        previousBarDataSet.setDrawValues(false);
        previousBarDataSet.setHighLightColor(Color.TRANSPARENT);
        previousBarDataSet.setHighLightAlpha(0);
        previousBarDataSet.setColors(
                Color.rgb(153, 204, 255),
                Color.rgb(255, 153, 153),
                Color.rgb(153, 153, 255)
        );

        // The previous dataset comes first, so within each group its bar is placed before the
        // current year's bar.
        final var data = new BarData(previousBarDataSet, currentBarDataSet);
        // Two bars of 0.45 plus the 0.1 group space passed to groupBars fill exactly one x unit,
        // so each group lines up with one index label.
        data.setBarWidth(0.45f);

        final var chartView = this.getBarChartView();
        if (chartView == null) {
            return;
        }

        // チャートに情報をセット
        chartView.setVisibility(View.VISIBLE);
        chartView.fitScreen();
        chartView.setData(data);
        chartView.setVisibleXRangeMaximum(this.visibleXRangeMaximum);
        chartView.getAxisLeft().setAxisMinimum(0f);
        chartView.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));
        // Starting groups half a unit left of the first x makes group i span i - 0.5 to i + 0.5,
        // centered on label i. groupBars must come after setData because it rearranges the chart's
        // bar data.
        chartView.groupBars(chartView.getBarData().getDataSets().get(0).getXMin() - 0.5f, 0.1f, 0.0f);
        chartView.highlightValue(null, false);
        chartView.notifyDataSetChanged();
        chartView.moveViewToX(getXAxsisOffset());
        chartView.invalidate();

        // 西暦テキスト設定
        if (!this.operationDataCurrentEntityList.isEmpty()) {
            final var entity = this.operationDataCurrentEntityList.get(0);
            this.currentYearLabel.setText(String.valueOf(entity.getAggregatePeriod()).substring(0, 4));
        }
        if (!this.operationDataPreviousEntityList.isEmpty()) {
            final var entity = this.operationDataPreviousEntityList.get(0);
            this.previousYearLabel.setText(String.valueOf(entity.getAggregatePeriod()).substring(0, 4));
        }
    }

    /**
     * Plots capacity per mode as three separate, unstacked datasets placed side by side for each
     * period. A mode missing from a triple leaves no bar at that index, and the values are not
     * scaled by the bill.
     */
    private void updateCapacityChartView() {

        final var coolEntries = new ArrayList<BarEntry>();
        final var hotEntries = new ArrayList<BarEntry>();
        final var etcEntries = new ArrayList<BarEntry>();
        final var xValues = new ArrayList<String>();

        for(int i = 0; i < this.operationDataCurrentEntityList.size() / 3; i++) {
            for (int j = 0; j < 3; j++) {
                final var entity = this.operationDataCurrentEntityList.get((i * 3) + j);
                final var yValue = (float) entity.getAcCapacity();
                switch (entity.getOperationMode()) {
                    case Cool:
                        coolEntries.add(new BarEntry(i, yValue));
                        break;
                    case Hot:
                        hotEntries.add(new BarEntry(i, yValue));
                        break;
                    case Other:
                        etcEntries.add(new BarEntry(i, yValue));
                        break;
                }
                if (j == 0) {
                    xValues.add(String.valueOf(entity.getAggregatePeriod() % 100));
                }
            }
        }

        final var coolBarDataSet = new BarDataSet(coolEntries, "coolDataSet");
        coolBarDataSet.setValueTextColor(getContext().getColor(R.color.appTextBlackColor));
        coolBarDataSet.setDrawValues(false);
        coolBarDataSet.setHighLightColor(Color.TRANSPARENT);
        coolBarDataSet.setHighLightAlpha(0);
        coolBarDataSet.setColor(Color.rgb(16, 63, 180));

        final var hotBarDataSet = new BarDataSet(hotEntries, "hotDataSet");
        hotBarDataSet.setValueTextColor(getContext().getColor(R.color.appTextBlackColor));
        hotBarDataSet.setDrawValues(false);
        hotBarDataSet.setHighLightColor(Color.TRANSPARENT);
        hotBarDataSet.setHighLightAlpha(0);
        hotBarDataSet.setColor(Color.rgb(240, 81, 21));

        final var etcBarDataSet = new BarDataSet(etcEntries, "etcDataSet");
        etcBarDataSet.setValueTextColor(getContext().getColor(R.color.appTextBlackColor));
        etcBarDataSet.setDrawValues(false);
        etcBarDataSet.setHighLightColor(Color.TRANSPARENT);
        etcBarDataSet.setHighLightAlpha(0);
        etcBarDataSet.setColor(Color.rgb(46, 41, 78));

        final var data = new BarData(coolBarDataSet, hotBarDataSet, etcBarDataSet);
        // Three bars of 0.29999998 plus the 0.1 group space come to about one x unit per group,
        // matching the one-unit spacing of the labels.
        data.setBarWidth(0.29999998f);

        final var chartView = this.getBarChartView();
        if (chartView == null) {
            return;
        }

        // チャートに情報をセット
        chartView.setVisibility(View.VISIBLE);
        chartView.fitScreen();
        chartView.setData(data);
        chartView.setVisibleXRangeMaximum(this.visibleXRangeMaximum);
        chartView.getAxisLeft().setAxisMinimum(0f);
        chartView.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));
        // Uses the same centering as the year chart. Groups start half a unit left of the cool
        // dataset's smallest x, which is 0 when the first period has a cool row.
        chartView.groupBars(chartView.getBarData().getDataSets().get(0).getXMin() - 0.5f, 0.1f, 0.0f);
        chartView.highlightValue(null, false);
        chartView.notifyDataSetChanged();
        chartView.moveViewToX(getXAxsisOffset());
        chartView.invalidate();
    }

    /**
     * Plots efic per mode as lines; a row with a null efic is skipped, leaving no point at that
     * index. A transparent helper series adds a 0 point at every period index and a NaN point one
     * index past the last. This keeps the x range covering every label, plus one blank slot, even
     * when the real series have gaps.
     */
    private void updateEficChartView() {

        final var coolEntries = new ArrayList<Entry>();
        final var hotEntries = new ArrayList<Entry>();
        final var etcEntries = new ArrayList<Entry>();
        final var nonEficEntries = new ArrayList<Entry>();
        final var xValues = new ArrayList<String>();

        for(int i = 0; i < this.operationDataCurrentEntityList.size() / 3; i++) {
            for(int j = 0; j < 3; j++) {
                final var entity = this.operationDataCurrentEntityList.get((i * 3) + j);
                if (entity.getEfic() != null) {
                    final var yValue = entity.getEfic().floatValue();
                    switch (entity.getOperationMode()) {
                        case Cool:
                            coolEntries.add(new Entry(i, yValue));
                            break;
                        case Hot:
                            hotEntries.add(new Entry(i, yValue));
                            break;
                        case Other:
                            etcEntries.add(new Entry(i, yValue));
                            break;
                    }
                }
                if(j == 0) {
                    nonEficEntries.add(new Entry(i, 0f));
                    xValues.add(String.valueOf(entity.getAggregatePeriod() % 100));
                }
            }
        }

        // The extra slot gets an empty label so the formatter has a string for it. For example, 5
        // periods give helper points at 0 to 4 plus NaN at 5, and 6 labels.
        nonEficEntries.add(new Entry(nonEficEntries.size(), Float.NaN));
        xValues.add("");

        final var coolLineDataSet = new LineDataSet(coolEntries, "coolDataSet");
        coolLineDataSet.setValueTextColor(getContext().getColor(R.color.appTextBlackColor));
        coolLineDataSet.setDrawCircles(true);
        // A line draws its values only while its checkbox is checked. onCheckedChanged rebuilds
        // the chart so a toggle takes effect at once.
        coolLineDataSet.setDrawValues(this.coolingCheckBox.isChecked());
        coolLineDataSet.setColor(Color.rgb(16, 63, 180));
        coolLineDataSet.setCircleColor(coolLineDataSet.getColor());
        coolLineDataSet.setValueTextSize(LINE_DATA_SET_VALUE_TEXT_SIZE);

        final var hotLineDataSet = new LineDataSet(hotEntries, "hotDataSet");
        hotLineDataSet.setValueTextColor(getContext().getColor(R.color.appTextBlackColor));
        hotLineDataSet.setDrawCircles(true);
        hotLineDataSet.setDrawValues(this.heatingCheckBox.isChecked());
        hotLineDataSet.setColor(Color.rgb(240, 81, 21));
        hotLineDataSet.setCircleColor(hotLineDataSet.getColor());
        hotLineDataSet.setValueTextSize(LINE_DATA_SET_VALUE_TEXT_SIZE);

        final var etcLineDataSet = new LineDataSet(etcEntries, "etcDataSet");
        etcLineDataSet.setValueTextColor(getContext().getColor(R.color.appTextBlackColor));
        etcLineDataSet.setDrawCircles(true);
        etcLineDataSet.setDrawValues(this.otherCheckBox.isChecked());
        etcLineDataSet.setColor(Color.rgb(46, 41, 78) );
        etcLineDataSet.setCircleColor(etcLineDataSet.getColor());
        etcLineDataSet.setValueTextSize(LINE_DATA_SET_VALUE_TEXT_SIZE);

        // The helper series is fully transparent and draws neither circles nor values; it exists
        // only to span the x range.
        final var nonEficLineDataSet = new LineDataSet(nonEficEntries, "labelDataSet");
        nonEficLineDataSet.setValueTextColor(getContext().getColor(R.color.transparent));
        nonEficLineDataSet.setDrawCircles(false);
        nonEficLineDataSet.setDrawValues(false);
        nonEficLineDataSet.setColor(Color.TRANSPARENT);
        nonEficLineDataSet.setCircleColor(nonEficLineDataSet.getColor());

        final var data = new LineData(coolLineDataSet, hotLineDataSet, etcLineDataSet, nonEficLineDataSet);

        final var chartView = this.getLineChartView();
        if (chartView == null) {
            return;
        }

        // チャートに情報をセット
        chartView.setVisibility(View.VISIBLE);
        chartView.fitScreen();
        chartView.setData(data);
        chartView.setVisibleXRangeMaximum(this.visibleXRangeMaximum);
        chartView.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));
        // The efic and temperature charts share one line chart per date type, so the temperature
        // builder has to reset this 0 minimum.
        chartView.getAxisLeft().setAxisMinimum(0f);
        chartView.notifyDataSetChanged();
        chartView.moveViewToX(getXAxsisOffset());
        chartView.invalidate();
    }

    /**
     * For each period, the last non-null outdoor, indoor and set temperature among its three rows
     * becomes one point in the matching series. A period where all three rows lack a value gets no
     * point in that series. The same transparent helper series as in the efic chart keeps every
     * label index in range.
     */
    private void updateTempChartView() {

        final var outdoorTempEntries = new ArrayList<Entry>();
        final var indoorTempEntries = new ArrayList<Entry>();
        final var tempSettingEntries = new ArrayList<Entry>();
        final var nonTempEntries = new ArrayList<Entry>();
        final var xValues = new ArrayList<String>();

        for(int i = 0; i < this.operationDataCurrentEntityList.size() / 3; i++) {

            Double outdoorTemp = null;
            Double indoorTemp = null;
            Double tempSetting = null;

            for(int j = 0; j < 3; j++) {
                final var entity = this.operationDataCurrentEntityList.get((i * 3) + j);

                // 外気温取得
                Objects.nonNull(entity.getOutdoorTemp());
                // Later rows in the triple overwrite earlier ones, so the third row's value wins
                // when several rows carry one.
                if (entity.getOutdoorTemp() != null) {
                    outdoorTemp = entity.getOutdoorTemp();
                }

                // 室内温取得
                Objects.nonNull(entity.getIndoorTemp());
                if (entity.getIndoorTemp() != null) {
                    indoorTemp = entity.getIndoorTemp();
                }

                // 設定温度取得
                Objects.nonNull(entity.getTempSetting());
                if (entity.getTempSetting() != null) {
                    tempSetting = entity.getTempSetting();
                }

                if(j==0) {
                    nonTempEntries.add(new Entry(i, 0f));
                    xValues.add(String.valueOf(entity.getAggregatePeriod() % 100));
                }
            }

            Objects.nonNull(outdoorTemp);
            if (outdoorTemp != null) {
                // 温度単位に応じて表示する温度を変更
                final var yValue = this.tempUnit.isCelsius() ? outdoorTemp.floatValue() : (float)Util.temperatureCtoF(outdoorTemp);
                outdoorTempEntries.add(new Entry(i, yValue));
            }

            Objects.nonNull(indoorTemp);
            if (indoorTemp != null) {
                // 温度単位に応じて表示する温度を変更
                final var yValue = this.tempUnit.isCelsius() ? indoorTemp.floatValue() : (float)Util.temperatureCtoF(indoorTemp);
                indoorTempEntries.add(new Entry(i, yValue));
            }

            Objects.nonNull(tempSetting);
            if (tempSetting != null) {
                // 温度単位に応じて表示する温度を変更
                final var yValue = this.tempUnit.isCelsius() ? tempSetting.floatValue() : (float)Util.temperatureCtoF(tempSetting);
                tempSettingEntries.add(new Entry(i, yValue));
            }
        }

        // Adds one blank x slot with a NaN value past the last period, with a matching empty label
        // below, as in the efic chart.
        nonTempEntries.add(new Entry(nonTempEntries.size(), Float.NaN));
        xValues.add("");

        final var outdoorTempLineDateSet = new LineDataSet(outdoorTempEntries, "outdoorTempDataSet");
        outdoorTempLineDateSet.setValueTextColor(getContext().getColor(R.color.appTextBlackColor));
        outdoorTempLineDateSet.setDrawCircles(true);
        outdoorTempLineDateSet.setDrawValues(this.outdoorTempCheckBox.isChecked());
        outdoorTempLineDateSet.setColor(Color.rgb(6, 225, 223));
        outdoorTempLineDateSet.setCircleColor(outdoorTempLineDateSet.getColor());
        outdoorTempLineDateSet.setValueTextSize(LINE_DATA_SET_VALUE_TEXT_SIZE);

        final var indoorTempLineDateSet = new LineDataSet(indoorTempEntries, "indoorTempDataSet");
        indoorTempLineDateSet.setValueTextColor(getContext().getColor(R.color.appTextBlackColor));
        indoorTempLineDateSet.setDrawCircles(true);
        indoorTempLineDateSet.setDrawValues(this.indoorTempCheckBox.isChecked());
        indoorTempLineDateSet.setColor(Color.rgb(240, 192, 21));
        indoorTempLineDateSet.setCircleColor(indoorTempLineDateSet.getColor());
        indoorTempLineDateSet.setValueTextSize(LINE_DATA_SET_VALUE_TEXT_SIZE);

        final var tempSettingLineDateSet = new LineDataSet(tempSettingEntries, "tempSettingDataSet");
        tempSettingLineDateSet.setValueTextColor(getContext().getColor(R.color.appTextBlackColor));
        tempSettingLineDateSet.setDrawCircles(true);
        tempSettingLineDateSet.setDrawValues(this.settingTempCheckBox.isChecked());
        tempSettingLineDateSet.setColor(Color.rgb(112, 0, 84));
        tempSettingLineDateSet.setCircleColor(tempSettingLineDateSet.getColor());
        tempSettingLineDateSet.setValueTextSize(LINE_DATA_SET_VALUE_TEXT_SIZE);

        final var nonTempLineDataSet = new LineDataSet(nonTempEntries, "labelDataSet");
        nonTempLineDataSet.setValueTextColor(getContext().getColor(R.color.transparent));
        nonTempLineDataSet.setDrawCircles(false);
        nonTempLineDataSet.setDrawValues(false);
        nonTempLineDataSet.setColor(Color.TRANSPARENT);
        nonTempLineDataSet.setCircleColor(nonTempLineDataSet.getColor());

        final var data = new LineData(outdoorTempLineDateSet, indoorTempLineDateSet, tempSettingLineDateSet, nonTempLineDataSet);

        final var chartView = this.getLineChartView();
        if (chartView == null) {
            return;
        }

        // チャートに情報をセット
        chartView.setVisibility(View.VISIBLE);
        chartView.fitScreen();
        chartView.setData(data);
        chartView.setVisibleXRangeMaximum(this.visibleXRangeMaximum);
        chartView.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));
        // Removes the 0 minimum the efic builder may have set on this shared chart, so the axis
        // can follow temperatures below zero.
        chartView.getAxisLeft().resetAxisMinimum();
        chartView.notifyDataSetChanged();
        chartView.moveViewToX(getXAxsisOffset());
        chartView.invalidate();
    }

    /**
     * The right axis draws no labels or grid lines, so values are read only from the left axis.
     */
    private void initChartYRightAxis(final BarLineChartBase chartView) {
        final var yRightAxis = chartView.getAxisRight();
        yRightAxis.setDrawLabels(false);
        yRightAxis.setDrawGridLines(false);
    }

    private void initChartYLeftAxis(final BarLineChartBase chartView) {
        final var yLeftAxis = chartView.getAxisLeft();
        yLeftAxis.setDrawTopYLabelEntry(true);
    }

    /**
     * Turns off zooming, double-tap zoom, drag highlighting, the description and the built-in
     * legend; the layout supplies its own legend views. Dragging to scroll stays on, which the
     * six-unit visible range needs. The 1200 ms linear Y animation is started once here, not on
     * each update.
     */
    private void initChartSettings(final BarLineChartBase chartView) {
        chartView.setPinchZoom(false);
        chartView.setDoubleTapToZoomEnabled(false);
        chartView.setHighlightPerDragEnabled(false);
        chartView.getDescription().setEnabled(false);
        chartView.getLegend().setEnabled(false);
        chartView.setScaleEnabled(false);
        chartView.setScaleYEnabled(false);
        chartView.animateY(1200, Easing.Linear);
    }

    private void initChartXAxis(final BarLineChartBase chartView) {
        chartView.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chartView.getXAxis().setGranularity(0);
        chartView.getXAxis().setGranularityEnabled(true);
        // A granularity of 1 keeps x labels at whole numbers, which lets IndexAxisValueFormatter
        // map each x to an entry of the label list.
        chartView.getXAxis().setGranularity(1f);
        chartView.getXAxis().setDrawLabels(true);
        chartView.getXAxis().setDrawGridLines(false);
        chartView.getXAxis().setDrawAxisLine(true);
        chartView.getXAxis().setTextSize(15);
        // The extra bottom offset leaves room for the size-15 labels under the axis.
        chartView.setExtraBottomOffset(10);
    }

    /**
     * Maps chart type plus date type to a layout. Power consumption with Day or Month uses one
     * stacked dataset, and with Year it groups current and previous data. The other chart types
     * map one to one.
     */
    private ChartDetailType getChartDetailType() {
        switch (this.chartType) {
            case PowerConsumptionBarChart:
                switch (this.dateType) {
                    case Day:
                    case Month:
                        return ChartDetailType.PowerConsumptionMonthDayBarChart;
                    case Year:
                        return ChartDetailType.PowerConsumptionYearBarChart;
                    default:
                        return ChartDetailType.CapacityChart;
                }
            case CapacityChart:
                return ChartDetailType.CapacityChart;
            case EficLineChart:
                return ChartDetailType.EficLineChart;
            case TempLineChart:
                return ChartDetailType.TempLineChart;
        }
        return ChartDetailType.PowerConsumptionMonthDayBarChart;
    }

    /**
     * Month and Day share one bar chart and Year has its own, so the power and capacity builders
     * reuse a view that keeps its last settings.
     */
    private BarChart getBarChartView() {
        switch (this.dateType) {
            case Day:
            case Month:
                return this.monthDayBarChartView;
            case Year:
                return this.yearBarChartView;
        }
        return null;
    }

    /**
     * Month and Day share one line chart and Year has its own; the efic and temperature builders
     * both draw into whichever one is returned.
     */
    private LineChart getLineChartView() {
        switch (this.dateType) {
            case Day:
            case Month:
                return this.monthDayLineChartView;
            case Year:
                return this.yearLineChartView;
        }
        return null;
    }

    /**
     * Rebuilds whichever chart is current, even a bar chart the checkboxes do not affect. Each
     * rebuild reads every box's state again.
     */
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        this.updateChartView();
    }
}
