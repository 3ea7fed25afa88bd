/*
 * Lets the user view and change the language, timezone and temperature-unit settings. When the
 * view is created, a new LanguageTimezoneSettingUseCase loads the stored values. The language and
 * timezone strings are matched to indexes in the language_update_list and timezone_ids arrays, and
 * each index is set as both the current and the initial position on the view model. The dirty flag
 * is then cleared. The fragment registers itself as the view model's SaveSettingsDelegate, so the
 * view model can show the saved toast and move the temperature spinner. When the agreement value
 * is 0, back navigation is disabled.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.LanguageTimezoneSettingBinding;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.LanguageTimezoneSettingUseCase;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.SaveSettingsDelegate;
import jp.co.solvirel.smartmair.util.SingleToast;
import jp.co.solvirel.smartmair.viewModel.LanguageTimezoneSettingViewModel;

public class LanguageTimezoneSettingFragment extends FragmentBase implements BackPressedListener, SaveSettingsDelegate {
    private LanguageTimezoneSettingViewModel mViewModel;
    private Spinner tempUnitSpinner;
    /**
     * Set to true only in onViewCreated, when the agreement value is 0. After that, onBackPressed
     * does nothing for this instance.
     */
    private boolean noBack = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = ViewModelProviders.of(this).get(LanguageTimezoneSettingViewModel.class);
        LanguageTimezoneSettingBinding binding = DataBindingUtil.inflate(inflater, R.layout.language_timezone_setting, container, false);
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);
        // setSelectionTempUnit uses tempUnitSpinner, which is only assigned later in
        // onViewCreated.
        mViewModel.setSaveSettingsDelegate(this);
        return binding.getRoot();
    }

    /**
     * Only calls super; no extra setup happens here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button backButton = (Button) view.findViewById(R.id.back);
        tempUnitSpinner = (Spinner) view.findViewById(R.id.tempUnit);

        LanguageTimezoneSettingUseCase lsUseCase = new LanguageTimezoneSettingUseCase();
        // gettingFromDB is called before the getters below read the language, timezone,
        // temperature unit and agreement.
        lsUseCase.gettingFromDB();
        String[] langList = MainActivity.instance.getResources().getStringArray(R.array.language_update_list);
        String[] tzIds = MainActivity.instance.getResources().getStringArray(R.array.timezone_ids);
        // Takes the first exact match. If the stored language is not in the list, no position is
        // set and the view model keeps its own default. For example, with a list of {"ja", "en"}
        // and a stored "en", position 1 is set.
        for (int i = 0; i < langList.length; i++) {
            if (langList[i].equals(lsUseCase.getLanguage())) {
                mViewModel.setSelectedPosition(i);
                mViewModel.setInitialLangPosition(i);
                break;
            }
        }
        // Same search over the timezone ids. A timezone that is not in the array leaves both
        // positions unset.
        for (int i = 0; i < tzIds.length; i++) {
            if (tzIds[i].equals(lsUseCase.getTimezone())) {
                mViewModel.setSelectedPositionTimezone(i);
                mViewModel.setInitialTzPosition(i);
                break;
            }
        }

        // The stored unit value is used directly as the spinner position, so unit codes must match
        // the spinner's entry order.
        int tempUnit = lsUseCase.getTempUnit();
        mViewModel.setSelectedPositionTempUnit(tempUnit);
        mViewModel.setInitialTempUnitPosition(tempUnit);

        // With an agreement value of 0, both the on-screen back button and the device back key are
        // disabled.
        if (lsUseCase.agreementYesOrNo() == 0) {
            backButton.setEnabled(false);
            noBack = true;
        }
        // Cleared after all the initial positions are set, so the loaded values count as the
        // unchanged baseline.
        mViewModel.setDirtyFlag(false);
    }

    @Override
    public void onBackPressed() {
        Log.d("lang", "--- onBackPress ---");
        // No canActionButtonOperation throttle is applied here; only noBack is checked.
        if (!noBack) {
            mViewModel.onBack(getView());
        }
    }

    // [SaveSettingsDelegate] implementation
    @Override
    public void doneSaveSettings() {
        // Shows the calendar_msg_saved string as a short toast through SingleToast.
        SingleToast.show(R.string.calendar_msg_saved, Toast.LENGTH_SHORT);
    }

    // [SaveSettingsDelegate] implementation
    @Override
    public void setSelectionTempUnit(final int selection) {
        // Requires onViewCreated to have run; before that, tempUnitSpinner is null.
        tempUnitSpinner.setSelection(selection);
    }
}
