/*
 * Charts the operation data of one air conditioner for a period chosen by year, month or single
 * day. onCreateView initialises the view model with the aircon id from the arguments and connects
 * its LiveData to the chart. It then fills the year and month spinners and the day text from the
 * view model's date range, and asks for the first load. A period choice passes a yyyy, yyyyMM or
 * yyyyMMdd integer to the view model and fetches again. A chart type change redraws without
 * fetching. Three buttons export hourly, daily or monthly data for one year as CSV.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.FragmentOperationDetaGraphBinding;
import jp.co.solvirel.smartmair.model.OperationDataEntity;
import jp.co.solvirel.smartmair.ui.view.OperationDataChartView;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.DateUtil;
import jp.co.solvirel.smartmair.util.SingleToast;
import jp.co.solvirel.smartmair.viewModel.OperationDataGraphViewModel;

/**
 * 運転データグラフ画面。年・月・日の選択、収集設定、電気料金設定、CSV出力を受け付け、
 * 取得した運転データをOperationDataChartViewに描画する。
 */
public class OperationDataGraphFragment extends FragmentBase implements BackPressedListener {

    // 引数キー
    private static final String AIRCON_INFO_ID = "airconId";

    // 日付表示の書式
    private static final String DATE_TEXT_PATTERN = "yyyy/MM/dd";

    // ViewModel
    private OperationDataGraphViewModel mViewModel;

    /**
     * A field so the observers and spinner helpers can still reach the chart and spinners after
     * onCreateView returns.
     */
    private FragmentOperationDetaGraphBinding binding;

    // airconId
    private String airconInfoId;

    // 年スピナー・月スピナーの値(yyyy, yyyyMM)
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();

    // 日付指定で選択中の日
    private LocalDate selectedDay;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * values arrive through the arguments.
     */
    public OperationDataGraphFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read here so the id is ready before onCreateView passes it to initialize and to the
            // CSV buttons.
            airconInfoId = getArguments().getString(AIRCON_INFO_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // view model
        mViewModel = ViewModelProviders.of(this).get(OperationDataGraphViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_operation_deta_graph, container, false);
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);

        mViewModel.initialize(airconInfoId);

        // 取得した運転データをグラフへ反映する
        mViewModel.getUpdateViewLiveData().observe(this, entity -> binding.chartOperationData.updateView(entity));

        // グラフ種別の変更はデータを取り直さずに描き直す(データの表示前は何もしない)
        mViewModel.getSelectedChartTypePosition().observe(this, position -> {
            // A position with no matching chart type gives null and is ignored.
            OperationDataChartView.ChartType chartType = OperationDataChartView.ChartType.init(position);
            if (chartType != null && mViewModel.getUpdateViewLiveData().getValue() != null) {
                // The chart receives an Entity that carries only the new chart type; no new fetch
                // is made.
                binding.chartOperationData.updateView(new OperationDataChartView.Entity(chartType));
            }
        });

        // 保存完了
        mViewModel.isSaved.observe(this, isSaved -> {
            if (isSaved) {
                SingleToast.show(R.string.dialog_register_complete, Toast.LENGTH_SHORT);
                // Resetting to false keeps the toast from showing again for the same save.
                mViewModel.isSaved.postValue(false);
            }
        });

        // These run after initialize, and each one reads the view model's date range.
        initYearSpinner();
        initMonthSpinner();
        initDayText();

        // CSV出力
        binding.buttonHourlyForOneYearDataOutput.setOnClickListener(v ->
                mViewModel.doOutputCsv(airconInfoId, OperationDataEntity.AggregateUnitType.Hourly));
        binding.buttonDailyForOneYearDataOutput.setOnClickListener(v ->
                mViewModel.doOutputCsv(airconInfoId, OperationDataEntity.AggregateUnitType.Daily));
        binding.buttonMonthlyForOneYearDataOutput.setOnClickListener(v ->
                mViewModel.doOutputCsv(airconInfoId, OperationDataEntity.AggregateUnitType.Monthly));

        // データのロード
        mViewModel.getOperationDataInitProcessForView();

        // Backキーを受け取れるようにフォーカスを設定する
        View v = binding.getRoot();
        v.setFocusableInTouchMode(true);
        v.requestFocus();

        return v;
    }

    /**
     * 年スピナー: 最も古い年から今年まで。今年を選択しておく。
     */
    private void initYearSpinner() {
        List<String> labels = new ArrayList<>();
        // One entry per year, both ends included. For example, a minimum year Y and a maximum year
        // Y + 2 give Y, Y + 1 and Y + 2.
        for (int year = mViewModel.getMinYear().getYear(); year <= mViewModel.getMaxDate().getYear(); year++) {
            years.add(year);
            labels.add(String.valueOf(year));
        }
        setUpSpinner(binding.yearSpinner, labels, years, mViewModel::setYear);
    }

    /**
     * 月スピナー: 最も古い月から今月まで。今月を選択しておく。
     */
    private void initMonthSpinner() {
        List<String> labels = new ArrayList<>();
        // Both ends move to the first of their month, so the loop steps whole months and still
        // includes the last month. For example, a minimum on the 20th and a maximum on the 5th two
        // months later give three entries.
        LocalDate month = mViewModel.getMinDate().withDayOfMonth(1);
        LocalDate maxMonth = mViewModel.getMaxDate().withDayOfMonth(1);
        for (; !month.isAfter(maxMonth); month = month.plusMonths(1)) {
            // The stored value is the yyyyMM integer. The label shows the same month as yyyy/MM.
            months.add(DateUtil.formatToIntFromDate(month, "yyyyMM"));
            labels.add(format(month, "yyyy/MM"));
        }
        setUpSpinner(binding.monthSpinner, labels, months, mViewModel::setMonth);
    }

    /**
     * Receives the chosen yyyy or yyyyMM value. This lets one helper serve both spinners by taking
     * either setYear or setMonth.
     */
    private interface DateSetter {
        void set(int date);
    }

    /**
     * The last item (the present year or month) is selected first; a later choice that differs from the
     * date the view model holds sets it and fetches again.
     */
    private void setUpSpinner(Spinner spinner, List<String> labels, List<Integer> values, DateSetter setter) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The last, newest entry is selected without animation before the listener is attached.
        spinner.setSelection(values.size() - 1, false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes values because labels and values were built together.
                int date = values.get(position);
                // A selection equal to the date the view model already holds is ignored, so
                // re-reporting it fetches nothing.
                if (date == mViewModel.getCurrentDate()) {
                    return;
                }
                setter.set(date);
                mViewModel.doGetOperationData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * 日付指定: 今日を表示し、タップで日付選択ダイアログを開く。
     */
    private void initDayText() {
        // Starts at the view model's maximum date, which the javadoc describes as today.
        selectedDay = mViewModel.getMaxDate();
        mViewModel.getDateTextViewLiveData().setValue(format(selectedDay, DATE_TEXT_PATTERN));
        View.OnClickListener openPicker = v -> {
            DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) -> {
                // DatePickerDialog months are 0-based, hence + 1 here and - 1 when the dialog
                // opens.
                selectedDay = LocalDate.of(year, month + 1, dayOfMonth);
                mViewModel.getDateTextViewLiveData().setValue(format(selectedDay, DATE_TEXT_PATTERN));
                // The day goes to the view model as a yyyyMMdd integer, and then a fetch follows.
                mViewModel.setDay(DateUtil.formatToIntFromDate(selectedDay, "yyyyMMdd"));
                mViewModel.doGetOperationData();
            }, selectedDay.getYear(), selectedDay.getMonthValue() - 1, selectedDay.getDayOfMonth());
            // The picker is limited to the same range that the spinners cover.
            dialog.getDatePicker().setMinDate(toMillis(mViewModel.getMinDate()));
            dialog.getDatePicker().setMaxDate(toMillis(mViewModel.getMaxDate()));
            dialog.show();
        };
        binding.dateText.setOnClickListener(openPicker);
        binding.dateIcon.setOnClickListener(openPicker);
    }

    private static String format(LocalDate day, String pattern) {
        // Locale.US keeps the digits ASCII whatever the device language is.
        return day.format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    private static long toMillis(LocalDate day) {
        // DatePicker limits take epoch milliseconds, so the day is taken at midnight in the
        // device's time zone.
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Override
    public void onBackPressed() {
        // 戻るボタンの処理
        mViewModel.onBackButtonClick(null);
    }
}
