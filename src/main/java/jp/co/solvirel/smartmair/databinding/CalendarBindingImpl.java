/*
 * Keeps a date text in step with the view model's timerDateText LiveData and forwards the save
 * button to the view model. setViewModel sets bit 0x2, a LiveData change sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings treats all three the same way: it
 * reads timerDateText again, registers it as local field 0 and writes its current value into
 * textViewTimerDate.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.solvirel.smartmair.R;

/**
 * Binds the save button to viewModel.onClickSave() and the footer text to viewModel.timerDateText.
 */
public class CalendarBindingImpl extends CalendarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views with an id but no expression. They fill slots 3 to 8 after the two bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonAirconDetail, 3);
        sViewsWithIds.put(R.id.calendar, 4);
        sViewsWithIds.put(R.id.calendar_footer, 5);
        sViewsWithIds.put(R.id.layout_header, 6);
        sViewsWithIds.put(R.id.layout_title, 7);
        sViewsWithIds.put(R.id.textView3, 8);
    }

    public CalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 and 2 the bound button and text, 3 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * The argument casts follow the base constructor's parameter order, not slot order. For
     * example, the first parameter is the slot 3 detail button and the second is the bound save
     * button in slot 1.
     */
    private CalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is the timerDateText LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (com.squareup.timessquare.CalendarPickerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags once mapBindings has located these views.
        this.buttonSave.setTag(null);
        this.textViewTimerDate.setTag(null);
        // The view model is read when the button is tapped, so a later setViewModel is followed.
        this.buttonSave.setOnClickListener(v -> {
            jp.co.solvirel.smartmair.viewModel.CalendarViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onClickSave();
            }
        });
        // Associates this binding with the root so that a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 on its own is enough, because the 0x7 mask in executeBindings includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is set, including the all-ones value the field starts with.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 9 is viewModel.
        if (9 == variableId) {
            setViewModel((jp.co.solvirel.smartmair.viewModel.CalendarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.CalendarViewModel ViewModel) {
        // The new model is stored before the flag is set, so the pass this schedules reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is timerDateText, and fieldId 0 is the property id its change reports. The
        // method sets bit 0x1 and returns true so that the change is acted on.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // the pass sets bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.solvirel.smartmair.viewModel.CalendarViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimerDateText = null;
        java.lang.String viewModelTimerDateTextGetValue = null;

        // For example, a new timerDateText value sets 0x1, and 0x1 & 0x7 is non-zero, so the text
        // is rebound.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.timerDateText
                viewModelTimerDateText = viewModel.getTimerDateText();
            }
            // With no model this registers null for field 0, which drops the previous LiveData; a
            // model that has been replaced no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelTimerDateText);
            if (viewModelTimerDateText != null) {
                viewModelTimerDateTextGetValue = viewModelTimerDateText.getValue();
            }
            // When there is no model or no value yet, null is passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTimerDate, viewModelTimerDateTextGetValue);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timerDateText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
