/*
 * Drives the operation-data chart screen from OperationDataGraphViewModel, two ways for the
 * currency spinner, the chart-type spinner and the unit-price text. Nine LiveData fields each own
 * one bit, 0x1 to 0x100, which onFieldChange sets; setViewModel adds 0x200 and invalidateAll sets
 * 0x400. In executeBindings, a field's block runs when its own bit or either high bit is set, so
 * one LiveData change rewrites only its own views. A new model also repoints the spinner item
 * listeners, and a full refresh attaches the click callbacks and the text watcher. User edits
 * return to the model through the three InverseBindingListener fields, and clicks return through
 * _internalCallbackOnClick by source id.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.viewModel.OperationDataGraphViewModel;

/**
 * Binds the collection on/off buttons (selected from viewModel.collectOperationData), the currency
 * spinner and unit-price field (two-way), the chart-type and date-type spinners, the visibility of the
 * year, month and day inputs, the day text, and enables the inputs once data has been shown.
 */
public class FragmentOperationDetaGraphBindingImpl extends FragmentOperationDetaGraphBinding implements jp.co.solvirel.smartmair.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0 and the bound views are 1 to 14, so these id-only views continue from
        // 15.
        sViewsWithIds.put(R.id.chart_operation_data, 15);
        sViewsWithIds.put(R.id.collect_operation_data_switch_label, 16);
        sViewsWithIds.put(R.id.layout_header, 17);
        sViewsWithIds.put(R.id.layout_title, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // Click ids: 1 back, 2 collection on, 3 collection off.
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each callback carries its source id and calls back into this binding, which reads the
     * current model at click time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private OnItemSelectedImpl mViewModelChangeSelectedBillCurrencyPosition;
    /**
     * These are created on first need and then reused. Each 0x200 pass points them at the current
     * model through setValue.
     */
    private OnItemSelectedImpl1 mViewModelChangeSelectedChartTypePosition;
    private OnItemSelectedImpl2 mViewModelChangeSelectedDateTypePosition;
    // Inverse Binding Event Handlers
    private final InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // Attached by setTextWatcher in the full-refresh pass, this copies the edit text into
        // electricBill on every change. That change sets 0x4, and the 0x4 block writes the value
        // back with TextViewBindingAdapter.setText, which leaves the text alone when it is
        // unchanged.
        @Override
        public void onChange() {
            // viewModel.electricBill.setValue(editText.getText())
            OperationDataGraphViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.electricBill != null) {
                viewModel.electricBill.setValue(TextViewBindingAdapter.getTextString(editText));
            }
        }
    };
    /**
     * Given to the currency spinner's item-selected adapter, this writes the new position back
     * into selectedBillCurrencyPosition.
     */
    private final InverseBindingListener spinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.selectedBillCurrencyPosition.setValue(spinner.getSelectedItemPosition())
            OperationDataGraphViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getSelectedBillCurrencyPosition() != null) {
                viewModel.getSelectedBillCurrencyPosition().setValue(spinner.getSelectedItemPosition());
            }
        }
    };
    /**
     * The chart-type counterpart of the listener above. The date-type spinner has no such
     * listener, so its position is never written into a LiveData.
     */
    private final InverseBindingListener chartTypeSpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.selectedChartTypePosition.setValue(chartTypeSpinner.getSelectedItemPosition())
            OperationDataGraphViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getSelectedChartTypePosition() != null) {
                viewModel.getSelectedChartTypePosition().setValue(chartTypeSpinner.getSelectedItemPosition());
            }
        }
    };

    public FragmentOperationDetaGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 19 slots: the root is 0, the bound views are 1 to 14 and the id-only views are
        // 15 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The argument casts follow the base constructor's parameter order. For example, the chart
     * view comes from slot 15 and the unit-price EditText from slot 5.
     */
    private FragmentOperationDetaGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields, see the flag mapping at the end.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[14]
            , (jp.co.solvirel.smartmair.ui.view.OperationDataChartView) bindings[15]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[8]
            );
        this.buttonDailyForOneYearDataOutput.setTag(null);
        this.buttonHourlyForOneYearDataOutput.setTag(null);
        this.buttonMonthlyForOneYearDataOutput.setTag(null);
        this.chartTypeSpinner.setTag(null);
        this.dateIcon.setTag(null);
        this.dateText.setTag(null);
        this.dateTypeSpinner.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthSpinner.setTag(null);
        this.operationDataBackButton.setTag(null);
        this.optionSettingForgottenOffButton.setTag(null);
        this.optionSettingForgottenOnButton.setTag(null);
        this.spinner.setTag(null);
        this.yearSpinner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 1);
        // The ids given here are the sourceId values that _internalCallbackOnClick switches on.
        mCallback2 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 2);
        mCallback3 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x400 is set, but isDirty tests 0x600, so every field block runs on the
                // next pass. The 0x200 block, which sets the spinner item listeners, does not run
                // until setViewModel.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((OperationDataGraphViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OperationDataGraphViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Without this bit, the field blocks would not register the new model's LiveData, and
            // the item listeners would keep the old model.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed LiveData owns the bit of its local field id.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 9) {
            synchronized(this) {
                    // For example, local field 5 (isVisibleMonthSpinner) sets 1L << 5 = 0x20,
                    // which executeBindings tests through isDirty(dirtyFlags, 5).
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * For example, dirtyFlags 0x20 gives true for field 5 and false for field 4, while 0x200 or
     * 0x400 gives true for every field.
     */
    private boolean isDirty(long dirtyFlags, int localFieldId) {
        // 0x600: a new view model or a full refresh rebinds every view.
        return (dirtyFlags & (0x600L | (1L << localFieldId))) != 0;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OperationDataGraphViewModel viewModel = mViewModel;

        // Each block registers its LiveData before reading it. With a null model the old source is
        // unregistered and the views fall back to false, 0 or null.
        if (isDirty(dirtyFlags, 0)) {
            // read viewModel.collectOperationData.getValue(): on is selected when true, off when false
            MutableLiveData<Boolean> collect = viewModel != null ? viewModel.getCollectOperationData() : null;
            // Registration ties local field 0 to this LiveData, so its changes arrive in
            // onFieldChange as localFieldId 0.
            updateLiveDataRegistration(0, collect);
            // safeUnbox maps null to false, so with no value the off button is shown as selected.
            boolean on = androidx.databinding.ViewDataBinding.safeUnbox(collect != null ? collect.getValue() : null);
            this.optionSettingForgottenOnButton.setSelected(on);
            this.optionSettingForgottenOffButton.setSelected(!on);
        }
        if (isDirty(dirtyFlags, 1)) {
            // read viewModel.selectedBillCurrencyPosition.getValue()
            MutableLiveData<Integer> position = viewModel != null ? viewModel.getSelectedBillCurrencyPosition() : null;
            updateLiveDataRegistration(1, position);
            // A null position becomes 0, which selects the first item of the spinner.
            AdapterViewBindingAdapter.setSelection(this.spinner, androidx.databinding.ViewDataBinding.safeUnbox(position != null ? position.getValue() : null));
        }
        if (isDirty(dirtyFlags, 2)) {
            // read viewModel.electricBill.getValue()
            MutableLiveData<String> electricBill = viewModel != null ? viewModel.electricBill : null;
            updateLiveDataRegistration(2, electricBill);
            TextViewBindingAdapter.setText(this.editText, electricBill != null ? electricBill.getValue() : null);
        }
        if (isDirty(dirtyFlags, 3)) {
            // read viewModel.selectedChartTypePosition.getValue()
            MutableLiveData<Integer> position = viewModel != null ? viewModel.getSelectedChartTypePosition() : null;
            updateLiveDataRegistration(3, position);
            AdapterViewBindingAdapter.setSelection(this.chartTypeSpinner, androidx.databinding.ViewDataBinding.safeUnbox(position != null ? position.getValue() : null));
        }
        if (isDirty(dirtyFlags, 4)) {
            // read viewModel.isVisibleYearSpinner.getValue() ? View.VISIBLE : View.GONE
            MutableLiveData<Boolean> visible = viewModel != null ? viewModel.isVisibleYearSpinner : null;
            updateLiveDataRegistration(4, visible);
            this.yearSpinner.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null) ? View.VISIBLE : View.GONE);
        }
        if (isDirty(dirtyFlags, 5)) {
            // read viewModel.isVisibleMonthSpinner.getValue() ? View.VISIBLE : View.GONE
            MutableLiveData<Boolean> visible = viewModel != null ? viewModel.isVisibleMonthSpinner : null;
            updateLiveDataRegistration(5, visible);
            this.monthSpinner.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null) ? View.VISIBLE : View.GONE);
        }
        if (isDirty(dirtyFlags, 6)) {
            // read viewModel.isVisibleDateTextView.getValue() ? View.VISIBLE : View.GONE
            MutableLiveData<Boolean> visible = viewModel != null ? viewModel.isVisibleDateTextView : null;
            updateLiveDataRegistration(6, visible);
            // The date text and its icon always share one visibility.
            int visibility = androidx.databinding.ViewDataBinding.safeUnbox(visible != null ? visible.getValue() : null) ? View.VISIBLE : View.GONE;
            this.dateText.setVisibility(visibility);
            this.dateIcon.setVisibility(visibility);
        }
        if (isDirty(dirtyFlags, 7)) {
            // read viewModel.dateTextViewLiveData.getValue()
            MutableLiveData<String> dateText = viewModel != null ? viewModel.getDateTextViewLiveData() : null;
            updateLiveDataRegistration(7, dateText);
            TextViewBindingAdapter.setText(this.dateText, dateText != null ? dateText.getValue() : null);
        }
        if (isDirty(dirtyFlags, 8)) {
            // read viewModel.isViewEnabled.getValue(): the inputs wait for the first data
            MutableLiveData<Boolean> enabled = viewModel != null ? viewModel.isViewEnabled : null;
            updateLiveDataRegistration(8, enabled);
            // With no value the group stays disabled. The currency spinner, the unit-price field
            // and the collection buttons are outside this group.
            boolean isEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
            this.chartTypeSpinner.setEnabled(isEnabled);
            this.dateTypeSpinner.setEnabled(isEnabled);
            this.yearSpinner.setEnabled(isEnabled);
            this.monthSpinner.setEnabled(isEnabled);
            this.dateText.setEnabled(isEnabled);
            this.buttonHourlyForOneYearDataOutput.setEnabled(isEnabled);
            this.buttonDailyForOneYearDataOutput.setEnabled(isEnabled);
            this.buttonMonthlyForOneYearDataOutput.setEnabled(isEnabled);
        }
        // This runs only with 0x200, that is after setViewModel. With no model the three listeners
        // stay null and only the inverse listeners are passed.
        if ((dirtyFlags & 0x200L) != 0) {
            // viewModel::changeSelected...Position, viewModel.onChangeEditText()
            OnItemSelectedImpl currency = null;
            // setValue returns the holder itself for a non-null model and null otherwise, so these
            // variables are null exactly when there is no model.
            OnItemSelectedImpl1 chartType = null;
            OnItemSelectedImpl2 dateType = null;
            if (viewModel != null) {
                currency = (mViewModelChangeSelectedBillCurrencyPosition == null ? (mViewModelChangeSelectedBillCurrencyPosition = new OnItemSelectedImpl()) : mViewModelChangeSelectedBillCurrencyPosition).setValue(viewModel);
                chartType = (mViewModelChangeSelectedChartTypePosition == null ? (mViewModelChangeSelectedChartTypePosition = new OnItemSelectedImpl1()) : mViewModelChangeSelectedChartTypePosition).setValue(viewModel);
                dateType = (mViewModelChangeSelectedDateTypePosition == null ? (mViewModelChangeSelectedDateTypePosition = new OnItemSelectedImpl2()) : mViewModelChangeSelectedDateTypePosition).setValue(viewModel);
                // addTextChangedListener adds a watcher without removing earlier ones; this line
                // runs on every pass that carries 0x200 and has a model.
                this.editText.addTextChangedListener(viewModel.onChangeEditText());
            }
            // Each call attaches both the item listener and the inverse listener, so a selection
            // notifies the model and also writes the position back.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, currency, null, spinnerandroidSelectedItemPositionAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.chartTypeSpinner, chartType, null, chartTypeSpinnerandroidSelectedItemPositionAttrChanged);
            // The date type has no inverse listener, so only changeSelectedDateTypePosition learns
            // of a selection.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.dateTypeSpinner, dateType, null, null);
        }
        // This happens only on a full refresh. The click callbacks read mViewModel when fired, so
        // a change of model needs no new click listeners.
        if ((dirtyFlags & 0x400L) != 0) {
            this.operationDataBackButton.setOnClickListener(mCallback1);
            this.optionSettingForgottenOnButton.setOnClickListener(mCallback2);
            this.optionSettingForgottenOffButton.setOnClickListener(mCallback3);
            // The before, on and after watcher slots are null; only the inverse listener is
            // attached here.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextandroidTextAttrChanged);
        }
    }

    // Listener Stub Implementations
    public static class OnItemSelectedImpl implements AdapterViewBindingAdapter.OnItemSelected {
        /**
         * This holds the model that the currency spinner's selection is forwarded to.
         * onItemSelected passes all four adapter arguments through unchanged.
         */
        private OperationDataGraphViewModel value;
        public OnItemSelectedImpl setValue(OperationDataGraphViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            this.value.changeSelectedBillCurrencyPosition(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * The same forwarding as OnItemSelectedImpl, aimed at changeSelectedChartTypePosition for the
     * chart-type spinner.
     */
    public static class OnItemSelectedImpl1 implements AdapterViewBindingAdapter.OnItemSelected {
        private OperationDataGraphViewModel value;
        public OnItemSelectedImpl1 setValue(OperationDataGraphViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            this.value.changeSelectedChartTypePosition(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * The same forwarding, aimed at changeSelectedDateTypePosition. It is the only path by which a
     * date-type selection reaches the model.
     */
    public static class OnItemSelectedImpl2 implements AdapterViewBindingAdapter.OnItemSelected {
        private OperationDataGraphViewModel value;
        public OnItemSelectedImpl2 setValue(OperationDataGraphViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            this.value.changeSelectedDateTypePosition(arg0, arg1, arg2, arg3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read once into a local, so one click uses a single model even if
        // setViewModel runs meanwhile. Only the back button's handler receives the clicked view.
        OperationDataGraphViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // viewModel.onBackButtonClick(view)
                viewModel.onBackButtonClick(callbackArg_0);
                break;
            }
            case 2: {
                // viewModel.onOnOffButtonClick(true)
                viewModel.onOnOffButtonClick(true);
                break;
            }
            case 3: {
                // viewModel.onOnOffButtonClick(false)
                viewModel.onOnOffButtonClick(false);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.collectOperationData
        flag 1 (0x2L): viewModel.selectedBillCurrencyPosition
        flag 2 (0x4L): viewModel.electricBill
        flag 3 (0x8L): viewModel.selectedChartTypePosition
        flag 4 (0x10L): viewModel.isVisibleYearSpinner
        flag 5 (0x20L): viewModel.isVisibleMonthSpinner
        flag 6 (0x40L): viewModel.isVisibleDateTextView
        flag 7 (0x80L): viewModel.dateTextViewLiveData
        flag 8 (0x100L): viewModel.isViewEnabled
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
