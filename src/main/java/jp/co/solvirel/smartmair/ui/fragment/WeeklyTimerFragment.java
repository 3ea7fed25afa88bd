/*
 * Edits the weekly timer of one air conditioner, which has six scheduled slots, each with a start
 * time, an execution switch and an entrust switch. getInstance stores the model number in the
 * arguments, and onCreate reads it back. onCreateView binds the view model, loads data when an
 * aircon id is also present in the arguments, and then lets the view model set up the view for the
 * model number. onViewCreated maps every label and switch to its slot number 1 to 6 and forwards
 * changes to the view model. Both the on-screen back button and the back key go through back(),
 * which asks before discarding unsaved edits.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import java.util.Locale;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.FragmentWeeklyTimerBinding;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.CustomTimePickerDialog;
import jp.co.solvirel.smartmair.util.CustomTimePickerDialogFragment;
import jp.co.solvirel.smartmair.viewModel.WeeklyTimerViewModel;

public class WeeklyTimerFragment extends FragmentBase implements BackPressedListener {
    
    // ViewModel
    private WeeklyTimerViewModel mViewModel;
    
    // ModelNo
    private int modelNo;
    
    // インスタンス生成
    public static WeeklyTimerFragment getInstance(final int modelNo) {
        // Passing the value through arguments lets it survive fragment re-creation, since the
        // system restores arguments but rebuilds the fragment with its no-argument constructor.
        WeeklyTimerFragment fragment = new WeeklyTimerFragment();
        Bundle args = new Bundle();
        args.putInt("modelNo", modelNo);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, modelNo keeps its default 0, and getInt likewise yields 0 if the
            // key is absent.
            modelNo = arguments.getInt("modelNo");
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // view model
        mViewModel = ViewModelProviders.of(this).get(WeeklyTimerViewModel.class);
        
        // data binding
        FragmentWeeklyTimerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weekly_timer, container, false);
        // The view model is exposed to the layout as weeklyTimerInfo, and the fragment is the
        // lifecycle owner, so any LiveData the layout binds can update the views.
        binding.setLifecycleOwner(this);
        binding.setWeeklyTimerInfo(mViewModel);
    
        Bundle arguments = getArguments();
        // getInstance only stores modelNo, so this is null for a fragment made by getInstance
        // alone.
        final String airconInfoId = (arguments != null) ? arguments.getString("airconId") : null;
    
        // データ読み込み
        if (airconInfoId != null) {
            // load receives both the id and the model number read in onCreate, which runs before
            // onCreateView.
            mViewModel.load(airconInfoId, modelNo);
        }

        // This runs whether or not data was loaded, and after load when load is called.
        mViewModel.initViewWithModelNo();
    
        return  binding.getRoot();
    }
    
    /**
     * This adds nothing to the base behaviour, like the onAttach, onResume, onStop and onDetach
     * overrides below.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 戻るボタン
        Button backButton = view.findViewById(R.id.back_to_airconDetail);
        // The button shares back() with the back key, so the debounce and the unsaved-changes
        // check apply to both.
        backButton.setOnClickListener(buttonView -> back());

        // 定期運転 時刻設定
        TextView timePicker1 = view.findViewById(R.id.time_picker_1);
        // Each label must read as hours, a colon and minutes. For 07:30, the text before the colon
        // gives 7 and the text after it gives 30, and these become the picker's start values. A
        // label without a colon makes substring throw, and non-digits make parseInt throw.
        timePicker1.setOnClickListener(buttonView ->
            showTimePickerDialog(1,
                    Integer.parseInt(timePicker1.getText().toString().substring(0, timePicker1.getText().toString().indexOf(":"))),
                    Integer.parseInt(timePicker1.getText().toString().substring( timePicker1.getText().toString().indexOf(":") + 1)))
        );
        // Slots 2 to 6 repeat slot 1, each with its own label and number.
        TextView timePicker2 = view.findViewById(R.id.time_picker_2);
        timePicker2.setOnClickListener(buttonView ->
                showTimePickerDialog(2,
                        Integer.parseInt(timePicker2.getText().toString().substring(0, timePicker2.getText().toString().indexOf(":"))),
                        Integer.parseInt(timePicker2.getText().toString().substring( timePicker2.getText().toString().indexOf(":") + 1)))
        );
        TextView timePicker3 = view.findViewById(R.id.time_picker_3);
        timePicker3.setOnClickListener(buttonView ->
                showTimePickerDialog(3,
                        Integer.parseInt(timePicker3.getText().toString().substring(0, timePicker3.getText().toString().indexOf(":"))),
                        Integer.parseInt(timePicker3.getText().toString().substring( timePicker3.getText().toString().indexOf(":") + 1)))
        );
        TextView timePicker4 = view.findViewById(R.id.time_picker_4);
        timePicker4.setOnClickListener(buttonView ->
                showTimePickerDialog(4,
                        Integer.parseInt(timePicker4.getText().toString().substring(0, timePicker4.getText().toString().indexOf(":"))),
                        Integer.parseInt(timePicker4.getText().toString().substring( timePicker4.getText().toString().indexOf(":") + 1)))
        );
        TextView timePicker5 = view.findViewById(R.id.time_picker_5);
        timePicker5.setOnClickListener(buttonView ->
                showTimePickerDialog(5,
                        Integer.parseInt(timePicker5.getText().toString().substring(0, timePicker5.getText().toString().indexOf(":"))),
                        Integer.parseInt(timePicker5.getText().toString().substring( timePicker5.getText().toString().indexOf(":") + 1)))
        );
        TextView timePicker6 = view.findViewById(R.id.time_picker_6);
        timePicker6.setOnClickListener(buttonView ->
                showTimePickerDialog(6,
                        Integer.parseInt(timePicker6.getText().toString().substring(0, timePicker6.getText().toString().indexOf(":"))),
                        Integer.parseInt(timePicker6.getText().toString().substring( timePicker6.getText().toString().indexOf(":") + 1)))
        );
        
        // 定期運転 スイッチ設定 On/Off
        CompoundButton.OnCheckedChangeListener timerSwitchListener = (compoundButton, checked) -> {
            // The ifs are independent rather than chained, but the view ids all differ, so at most
            // one matches per event.
            int compoundButtonId = compoundButton.getId();
            
            // The normal and the simple switch of a slot report to the same timer number, so
            // either one turns that slot's execution on or off.
            if (compoundButtonId == R.id.switch_execution_1 || compoundButtonId == R.id.switch_execution_simple_1) {
                mViewModel.timerExecutionSetting(1, checked);
            }
            if (compoundButtonId == R.id.switch_execution_2 || compoundButtonId == R.id.switch_execution_simple_2) {
                mViewModel.timerExecutionSetting(2, checked);
            }
            if (compoundButtonId == R.id.switch_execution_3 || compoundButtonId == R.id.switch_execution_simple_3) {
                mViewModel.timerExecutionSetting(3, checked);
            }
            if (compoundButtonId == R.id.switch_execution_4 || compoundButtonId == R.id.switch_execution_simple_4) {
                mViewModel.timerExecutionSetting(4, checked);
            }
            if (compoundButtonId == R.id.switch_execution_5 || compoundButtonId == R.id.switch_execution_simple_5) {
                mViewModel.timerExecutionSetting(5, checked);
            }
            if (compoundButtonId == R.id.switch_execution_6 || compoundButtonId == R.id.switch_execution_simple_6) {
                mViewModel.timerExecutionSetting(6, checked);
            }
            
        };
        // One listener instance serves all twelve execution switches and tells them apart by view
        // id.
        Switch timerSwitch1 = view.findViewById(R.id.switch_execution_1);
        timerSwitch1.setOnCheckedChangeListener(timerSwitchListener);
        Switch timerSwitch2 = view.findViewById(R.id.switch_execution_2);
        timerSwitch2.setOnCheckedChangeListener(timerSwitchListener);
        Switch timerSwitch3 = view.findViewById(R.id.switch_execution_3);
        timerSwitch3.setOnCheckedChangeListener(timerSwitchListener);
        Switch timerSwitch4 = view.findViewById(R.id.switch_execution_4);
        timerSwitch4.setOnCheckedChangeListener(timerSwitchListener);
        Switch timerSwitch5 = view.findViewById(R.id.switch_execution_5);
        timerSwitch5.setOnCheckedChangeListener(timerSwitchListener);
        Switch timerSwitch6 = view.findViewById(R.id.switch_execution_6);
        timerSwitch6.setOnCheckedChangeListener(timerSwitchListener);
        
        Switch timerSwitch1_simple = view.findViewById(R.id.switch_execution_simple_1);
        timerSwitch1_simple.setOnCheckedChangeListener(timerSwitchListener);
        Switch timerSwitch2_simple = view.findViewById(R.id.switch_execution_simple_2);
        timerSwitch2_simple.setOnCheckedChangeListener(timerSwitchListener);
        Switch timerSwitch3_simple = view.findViewById(R.id.switch_execution_simple_3);
        timerSwitch3_simple.setOnCheckedChangeListener(timerSwitchListener);
        Switch timerSwitch4_simple = view.findViewById(R.id.switch_execution_simple_4);
        timerSwitch4_simple.setOnCheckedChangeListener(timerSwitchListener);
        Switch timerSwitch5_simple = view.findViewById(R.id.switch_execution_simple_5);
        timerSwitch5_simple.setOnCheckedChangeListener(timerSwitchListener);
        Switch timerSwitch6_simple = view.findViewById(R.id.switch_execution_simple_6);
        timerSwitch6_simple.setOnCheckedChangeListener(timerSwitchListener);
        
        
        // entrust スイッチ設定 On/Off
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (compoundButton, checked) -> {
            int compoundButtonId = compoundButton.getId();
            
            // The entrust switches use an else-if chain, and an id outside the six entrust
            // switches is ignored.
            if (compoundButtonId == R.id.switch_entrust_1) {
                mViewModel.onCheckedChangeEntrust(1, checked);
            } else if (compoundButtonId == R.id.switch_entrust_2) {
                mViewModel.onCheckedChangeEntrust(2, checked);
            } else if (compoundButtonId == R.id.switch_entrust_3) {
                mViewModel.onCheckedChangeEntrust(3, checked);
            } else if (compoundButtonId == R.id.switch_entrust_4) {
                mViewModel.onCheckedChangeEntrust(4, checked);
            } else if (compoundButtonId == R.id.switch_entrust_5) {
                mViewModel.onCheckedChangeEntrust(5, checked);
            } else if (compoundButtonId == R.id.switch_entrust_6) {
                mViewModel.onCheckedChangeEntrust(6, checked);
            }
        };
        Switch Switch_entrust_1 = view.findViewById(R.id.switch_entrust_1);
        Switch_entrust_1.setOnCheckedChangeListener(onCheckedChangeListener);
        Switch Switch_entrust_2 = view.findViewById(R.id.switch_entrust_2);
        Switch_entrust_2.setOnCheckedChangeListener(onCheckedChangeListener);
        Switch Switch_entrust_3 = view.findViewById(R.id.switch_entrust_3);
        Switch_entrust_3.setOnCheckedChangeListener(onCheckedChangeListener);
        Switch Switch_entrust_4 = view.findViewById(R.id.switch_entrust_4);
        Switch_entrust_4.setOnCheckedChangeListener(onCheckedChangeListener);
        Switch Switch_entrust_5 = view.findViewById(R.id.switch_entrust_5);
        Switch_entrust_5.setOnCheckedChangeListener(onCheckedChangeListener);
        Switch Switch_entrust_6 = view.findViewById(R.id.switch_entrust_6);
        Switch_entrust_6.setOnCheckedChangeListener(onCheckedChangeListener);
    
        // Backキーを受け取れるようにフォーカスを設定する
        view.setFocusableInTouchMode(true);
        // Focus goes to the root view only after all listeners are set; setFocusableInTouchMode
        // lets requestFocus succeed in touch mode.
        view.requestFocus();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void showTimePickerDialog(int timerNo, int timeHour, int timeMinute) {
        // Below Android 11 (VERSION_CODES.R), a CustomTimePickerDialog on the activity is used.
        // From that level on, a CustomTimePickerDialogFragment shown through the fragment manager
        // is used instead. Both paths report the chosen time to onClickSetTime together with the
        // slot number.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            CustomTimePickerDialog timePickerDialog = new CustomTimePickerDialog(
                    getActivity(), AlertDialog.THEME_HOLO_LIGHT, (view, hour, minute) -> {
                onClickSetTime(timerNo, hour, minute);
            }, timeHour, timeMinute, true);
            timePickerDialog.show();
        } else {
            // A detached fragment has no fragment manager, so the picker is then not shown at all.
            if (getFragmentManager() == null) {
                return;
            }
            CustomTimePickerDialogFragment timePickerDialog = new CustomTimePickerDialogFragment(timeHour, timeMinute, (hour, minute) ->{
                onClickSetTime(timerNo, hour, minute);
            });

            // The class name serves as the fragment tag.
            timePickerDialog.show(getFragmentManager(), WeeklyTimerFragment.class.getName());
        }
    }
    
    private void back() {
        // 連打抑止
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        
        // A press that MainActivity.canActionButtonOperation refuses under the SHORT delay is
        // dropped above. With unsaved edits, a yes/no dialog asks first: yes pops the back stack,
        // and no keeps the user on this screen. Without unsaved edits, the back stack is popped at
        // once.
        if (mViewModel.isNotSaved()) {
            // 未保存の変更がある場合は破棄の確認をする
            AlertDialogs.showYesNoDialog(
                    R.string.dialog_weekly_timer_tab_title,
                    R.string.dialog_reset_edit,
                    R.string.dialog_answer_yes,
                    R.string.dialog_answer_no,
                    (dialog, which) -> getFragmentManager().popBackStack(),
                    (dialog, which) -> {
                        // no, nothing
                    });
        } else {
            // FragmentManager を取得し、戻る処理を実行する
            getFragmentManager().popBackStack();
        }
    }
    
    // 定期運転 時刻登録 決定 押下時
    private void onClickSetTime(int timerNo, int hour, int minute) {
        // Locale.US keeps ASCII digits whatever the device locale is, and %02d pads each value to
        // two places. For example, hour 7 and minute 5 give 07:05, the colon form that
        // onViewCreated parses from the labels.
        String setTime = String.format(Locale.US, "%02d:%02d", hour, minute);
        mViewModel.onClickSetTime(timerNo, setTime);
    }
}
