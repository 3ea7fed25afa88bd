/*
 * Lets the user tap one day, within a year starting today, and assign a weekly timer pattern to
 * it. onCreateView fixes the range, initialises the picker and loads the settings of the air
 * conditioner named by the "airconId" argument. Each tap stores the day in the view model and
 * opens a pattern list; the chosen index is assigned to that day. The view model's settings map
 * comes back through highlight to mark the assigned days. Leaving goes through back, which asks
 * before discarding unsaved assignments.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.CalendarBinding;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.viewModel.CalendarViewModel;

/**
 * カレンダー画面
 * 日付を選び、その日に使う週間タイマーのパターン（曜日）を割り当てる。
 */
public class CalendarFragment extends FragmentBase implements BackPressedListener {

    // ViewModel
    private CalendarViewModel mViewModel;

    /**
     * Kept as a field because highlight, called later from LiveData, reaches the picker through
     * it.
     */
    private CalendarBinding binding;

    // 表示範囲（今日から1年）
    private Date minDate;
    private Date maxDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = ViewModelProviders.of(this).get(CalendarViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.calendar, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(mViewModel);

        Calendar from = Calendar.getInstance();
        // Clearing the time fields makes minDate today's midnight, so today itself is inside the
        // range. For example, opened at 15:30, minDate becomes 00:00 of the same day.
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        minDate = from.getTime();
        // maxDate is exclusive: the picker and highlight both accept days before midnight of the
        // same calendar day one year later.
        from.add(Calendar.YEAR, 1);
        maxDate = from.getTime();
        // 最初のレイアウトより前に初期化する
        binding.calendar.init(minDate, maxDate).inMode(CalendarPickerView.SelectionMode.SINGLE);
        binding.calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // The day is stored before the dialog opens, so the pattern picked in the dialog
                // applies to the tapped day.
                mViewModel.selectDate(date);
                showPatternDialog();
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });

        Bundle arguments = getArguments();
        // With no id nothing is loaded, and the calendar shows no highlights.
        String airconId = (arguments != null) ? arguments.getString("airconId") : null;
        if (airconId != null) {
            // minDate is passed so loading starts from the same midnight the picker range uses.
            mViewModel.load(airconId, minDate);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle so the observer is removed with the view and a recreated
        // view does not add a second one.
        mViewModel.getSettingsLiveData().observe(getViewLifecycleOwner(), this::highlight);
        // 戻るボタン
        view.findViewById(R.id.buttonAirconDetail).setOnClickListener(buttonView -> back());
        // Backキーを受け取れるようにフォーカスを設定する
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    // パターン選択
    private void showPatternDialog() {
        // The dialog needs an Activity context. When the fragment is detached, the tap is dropped
        // with no dialog and no assignment.
        if (getActivity() == null) {
            return;
        }
        // Tapping an item passes its index in timer_week_list to assignPattern. The negative
        // button only closes the dialog, and nothing is assigned.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.calendar_text_weekly_timer_setting)
                .setItems(R.array.timer_week_list, (dialog, which) -> mViewModel.assignPattern(which))
                .setNegativeButton(R.string.calendar_button_no, null)
                .show();
    }

    // 割り当てのある日を強調する
    private void highlight(Map<String, String> settings) {
        // Keys are date strings. Keys that parse to null, or fall outside [minDate, maxDate), are
        // skipped to match the picker's range.
        List<Date> dates = new ArrayList<>();
        for (String key : settings.keySet()) {
            Date date = CalendarViewModel.parse(key);
            if (date != null && !date.before(minDate) && date.before(maxDate)) {
                dates.add(date);
            }
        }
        // Clearing first makes each update replace the marks, so a day whose assignment was
        // removed is no longer highlighted.
        binding.calendar.clearHighlightedDates();
        binding.calendar.highlightDates(dates);
    }

    private void back() {
        // 連打抑止
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        if (mViewModel.isNotSaved()) {
            // 未保存の変更がある場合は破棄の確認をする
            AlertDialogs.showYesNoDialog(
                    R.string.calendar_text_title,
                    R.string.cansel_edit_calender,
                    R.string.calendar_button_yes,
                    R.string.calendar_button_no,
                    (dialog, which) -> getFragmentManager().popBackStack(),
                    (dialog, which) -> {
                    });
        } else {
            // Nothing unsaved, so the screen is popped without asking.
            getFragmentManager().popBackStack();
        }
    }
}
