/*
 * Keeps the bill-graph screen in step with a UsedElectricityBillGraphViewModel through one 64-bit
 * dirty mask. Each of the fourteen observed LiveData owns the bit equal to its local field id.
 * When a LiveData changes, onFieldChange sets that bit, and executeBindings rewrites only the
 * views tied to set bits. Bit 0x4000 marks a new model and 0x8000 a full refresh; either one
 * rebinds every view. Edits in the spinner and text field flow back into the LiveData through the
 * two inverse listeners. Button clicks reach _internalCallbackOnClick through six numbered
 * OnClickListener objects.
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
import jp.co.solvirel.smartmair.viewModel.UsedElectricityBillGraphViewModel;

/**
 * Binds the four year tabs (shown, selected, named from the view model), the chart of the selected
 * tab, the currency spinner and the unit-price field (both two-way), and the back and apply buttons.
 */
public class UsedElectricityBillGraphBindingImpl extends UsedElectricityBillGraphBinding implements jp.co.solvirel.smartmair.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header and title are mapped by id into slots 13 and 14, after the thirteen tagged
        // views (root at 0). They are handed to the superclass but never bound here.
        sViewsWithIds.put(R.id.layout_header, 13);
        sViewsWithIds.put(R.id.layout_title, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1; its clicks arrive with source id 1.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Slot 12; its clicks arrive with source id 6.
     */
    @NonNull
    private final android.widget.Button mboundView12;
    // variables
    // Click ids: 1 back, 2 to 5 the tabs, 6 apply.
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // values
    // listeners
    private OnItemSelectedImpl mViewModelChangeSelectedPositionAndroidWidgetAdapterViewOnItemSelected;
    // Inverse Binding Event Handlers
    private final InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // Installed as the field's text watcher during a full refresh, this writes every edit back
        // into electricBill. The change then sets bit 0x2000, and the next pass writes the same
        // text into the field. TextViewBindingAdapter.setText skips unchanged text, which keeps
        // this round trip from looping.
        @Override
        public void onChange() {
            // viewModel.electricBill.setValue(editText.getText())
            UsedElectricityBillGraphViewModel viewModel = mViewModel;
            // With no model or no LiveData, the edit is simply not stored.
            if (viewModel != null && viewModel.electricBill != null) {
                viewModel.electricBill.setValue(TextViewBindingAdapter.getTextString(editText));
            }
        }
    };
    /**
     * Paired on the spinner with the model's own item-selected handler. A user selection therefore
     * both reaches changeSelectedPosition and is stored into selectedPosition.
     */
    private final InverseBindingListener spinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.selectedPosition.setValue(spinner.getSelectedItemPosition())
            UsedElectricityBillGraphViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getSelectedPosition() != null) {
                viewModel.getSelectedPosition().setValue(spinner.getSelectedItemPosition());
            }
        }
    };

    public UsedElectricityBillGraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, twelve tagged views, and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UsedElectricityBillGraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fourteen local fields: 0-3 isHiddenTab1-4, 4-7 isSelectedTab1-4, 8-11 tab1Name-4,
        // 12 selectedPosition, 13 electricBill.
        super(bindingComponent, root, 14
            , (com.github.mikephil.charting.charts.BarChart) bindings[6]
            , (com.github.mikephil.charting.charts.BarChart) bindings[7]
            , (com.github.mikephil.charting.charts.BarChart) bindings[8]
            , (com.github.mikephil.charting.charts.BarChart) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        // Clears the binding tags of the tagged views now that mapBindings has found them.
        this.chart1.setTag(null);
        this.chart2.setTag(null);
        this.chart3.setTag(null);
        this.chart4.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.spinner.setTag(null);
        this.tab1.setTag(null);
        this.tab2.setTag(null);
        this.tab3.setTag(null);
        this.tab4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 1);
        // Each listener carries a fixed id, so one _internalCallbackOnClick serves all six
        // buttons. They are built once and survive changes of view model.
        mCallback2 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 2);
        mCallback3 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 3);
        mCallback4 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 4);
        mCallback5 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 5);
        mCallback6 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 6);
        // Runs after the callbacks exist, because the first pass installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8000 alone both rebinds every view and is the only bit that installs the
                // click listeners and the text watcher.
                mDirtyFlags = 0x8000L;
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
        // Id 9 is the only variable this layout accepts; other ids return false.
        if (9 == variableId) {
            setViewModel((UsedElectricityBillGraphViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UsedElectricityBillGraphViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 makes the next pass re-register all fourteen LiveData against the new
            // model, or drop them when the model is null. It also rebuilds the spinner's item
            // handler.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed LiveData owns the bit of its local field id.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 14) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes during the pass set new bits
        // and cause another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UsedElectricityBillGraphViewModel viewModel = mViewModel;
        // 0xc000: a new view model or a full refresh rebinds every view.
        final boolean all = (dirtyFlags & 0xc000L) != 0;
        // Putting the views into arrays lets one loop handle tab i through bits i, 4+i and 8+i.
        // For example, i = 2 (tab3) tests 0x4, 0x40 and 0x400.
        final android.widget.Button[] tabs = {tab1, tab2, tab3, tab4};
        final View[] charts = {chart1, chart2, chart3, chart4};
        for (int i = 0; i < 4; i++) {
            if (all || (dirtyFlags & (1L << i)) != 0) {
                // read viewModel.isHiddenTabN.getValue() ? View.GONE : View.VISIBLE
                MutableLiveData<Boolean> isHidden = viewModel != null ? hiddenTab(viewModel, i) : null;
                // Moves the observer for local field i onto the current LiveData, or removes it
                // for null. This is why a model change has to pass through here for every field.
                updateLiveDataRegistration(i, isHidden);
                // safeUnbox turns a missing value into false, so such a tab stays visible.
                boolean hidden = androidx.databinding.ViewDataBinding.safeUnbox(isHidden != null ? isHidden.getValue() : null);
                tabs[i].setVisibility(hidden ? View.GONE : View.VISIBLE);
            }
            if (all || (dirtyFlags & (1L << (4 + i))) != 0) {
                // read viewModel.isSelectedTabN.getValue(): the tab is selected and its chart shown
                MutableLiveData<Boolean> isSelected = viewModel != null ? selectedTab(viewModel, i) : null;
                updateLiveDataRegistration(4 + i, isSelected);
                boolean selected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected != null ? isSelected.getValue() : null);
                tabs[i].setSelected(selected);
                // Unselected charts become INVISIBLE rather than GONE, so they keep their layout
                // space and the selected chart does not shift.
                charts[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
            if (all || (dirtyFlags & (1L << (8 + i))) != 0) {
                // read viewModel.tabNName.getValue()
                MutableLiveData<String> name = viewModel != null ? tabName(viewModel, i) : null;
                updateLiveDataRegistration(8 + i, name);
                TextViewBindingAdapter.setText(tabs[i], name != null ? name.getValue() : null);
            }
        }
        if (all || (dirtyFlags & 0x1000L) != 0) {
            // read viewModel.selectedPosition.getValue()
            MutableLiveData<Integer> selectedPosition = viewModel != null ? viewModel.getSelectedPosition() : null;
            updateLiveDataRegistration(12, selectedPosition);
            // A null position unboxes to 0, so the spinner is asked to select its first item.
            AdapterViewBindingAdapter.setSelection(this.spinner, androidx.databinding.ViewDataBinding.safeUnbox(selectedPosition != null ? selectedPosition.getValue() : null));
        }
        if (all || (dirtyFlags & 0x2000L) != 0) {
            // read viewModel.electricBill.getValue()
            MutableLiveData<String> electricBill = viewModel != null ? viewModel.electricBill : null;
            updateLiveDataRegistration(13, electricBill);
            TextViewBindingAdapter.setText(this.editText, electricBill != null ? electricBill.getValue() : null);
        }
        // Only a model change runs this block, because the item handler and the text listener both
        // come from the model.
        if ((dirtyFlags & 0x4000L) != 0) {
            // viewModel::changeSelectedPosition, viewModel.onChangeEditText()
            OnItemSelectedImpl onItemSelected = null;
            if (viewModel != null) {
                // One OnItemSelectedImpl is reused and re-pointed at each new model.
                onItemSelected = (mViewModelChangeSelectedPositionAndroidWidgetAdapterViewOnItemSelected == null)
                        ? (mViewModelChangeSelectedPositionAndroidWidgetAdapterViewOnItemSelected = new OnItemSelectedImpl()).setValue(viewModel)
                        : mViewModelChangeSelectedPositionAndroidWidgetAdapterViewOnItemSelected.setValue(viewModel);
                this.editText.addTextChangedListener(viewModel.onChangeEditText());
            }
            // Even without a model, the spinner still gets the inverse listener, so selections
            // keep flowing to the (absent) LiveData guard.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, onItemSelected, null, spinnerandroidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // api target 1
            this.mboundView1.setOnClickListener(mCallback1);
            this.tab1.setOnClickListener(mCallback2);
            this.tab2.setOnClickListener(mCallback3);
            this.tab3.setOnClickListener(mCallback4);
            this.tab4.setOnClickListener(mCallback5);
            this.mboundView12.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextandroidTextAttrChanged);
            // With a model present, the spinner listener was set by the 0x4000 block. Here it is
            // set only for a null model, so the two-way write-back is wired in both cases.
            if (viewModel == null) {
                AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, spinnerandroidSelectedItemPositionAttrChanged);
            }
        }
    }

    /**
     * These three helpers map loop index 0 to 3 to the model's per-tab fields. Any index other
     * than 0 to 2 falls to tab 4, so callers must keep i within 0 to 3.
     */
    private static MutableLiveData<Boolean> hiddenTab(UsedElectricityBillGraphViewModel viewModel, int i) {
        switch (i) {
            case 0: return viewModel.isHiddenTab1;
            case 1: return viewModel.isHiddenTab2;
            case 2: return viewModel.isHiddenTab3;
            default: return viewModel.isHiddenTab4;
        }
    }

    private static MutableLiveData<Boolean> selectedTab(UsedElectricityBillGraphViewModel viewModel, int i) {
        switch (i) {
            case 0: return viewModel.isSelectedTab1;
            case 1: return viewModel.isSelectedTab2;
            case 2: return viewModel.isSelectedTab3;
            default: return viewModel.isSelectedTab4;
        }
    }

    private static MutableLiveData<String> tabName(UsedElectricityBillGraphViewModel viewModel, int i) {
        switch (i) {
            case 0: return viewModel.tab1Name;
            case 1: return viewModel.tab2Name;
            case 2: return viewModel.tab3Name;
            default: return viewModel.tab4Name;
        }
    }

    // Listener Stub Implementations
    public static class OnItemSelectedImpl implements AdapterViewBindingAdapter.OnItemSelected {
        private UsedElectricityBillGraphViewModel value;
        /**
         * Returns null for a null model, so no handler is installed that would forward to nothing.
         */
        public OnItemSelectedImpl setValue(UsedElectricityBillGraphViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            this.value.changeSelectedPosition(arg0, arg1, arg2, arg3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        UsedElectricityBillGraphViewModel viewModel = mViewModel;
        // A click before a model is set, or after it is cleared, is ignored.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // viewModel.onBackButtonClick()
                viewModel.onBackButtonClick();
                break;
            }
            case 6: {
                // viewModel.onApplySettingButtonClick(view)
                viewModel.onApplySettingButtonClick(callbackArg_0);
                break;
            }
            // Tab buttons carry ids 2 to 5, so sourceId - 1 passes 1 to 4. For example, tab3's id
            // 4 calls onClickTab(3).
            default: {
                // viewModel.onClickTab(1..4)
                viewModel.onClickTab(sourceId - 1);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-3 (0x1L-0x8L): viewModel.isHiddenTab1-4
        flag 4-7 (0x10L-0x80L): viewModel.isSelectedTab1-4
        flag 8-11 (0x100L-0x800L): viewModel.tab1Name-4
        flag 12 (0x1000L): viewModel.selectedPosition
        flag 13 (0x2000L): viewModel.electricBill
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
