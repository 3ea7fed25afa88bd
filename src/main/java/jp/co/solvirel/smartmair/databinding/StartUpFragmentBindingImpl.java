/*
 * Connects the three buttons of the start-up screen to a StartUpViewModel. Setting the view model
 * marks bit 0x1 dirty and asks for a rebind. executeBindings then wraps the model in one reusable
 * listener object per button and installs the three listeners. If the model is null, it installs
 * null on all three buttons instead. Both dirty bits (0x1 for the view model, 0x2 for a full
 * refresh) are read and written under the binding's own lock, so a setter on one thread and a
 * rebind on another cannot lose a change. The constructor ends with invalidateAll, so the first
 * pass binds everything.
 */
package jp.co.solvirel.smartmair.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.viewModel.StartUpViewModel;

/**
 * Binds the start-up layout to StartUpViewModel: each of the three buttons calls its handler by
 * method reference (button4 aircon control, button5 home only, button6 demo).
 */
public class StartUpFragmentBindingImpl extends StartUpFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout includes no other layouts and maps no views by id
        // alone, so mapBindings fills the four slots only from tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnAirconControlBtnClickAndroidViewViewOnClickListener;
    /**
     * These listener objects are created on first need and afterwards only re-pointed at the
     * current model by setValue, so later rebinds allocate nothing.
     */
    private OnClickListenerImpl1 mViewModelOnUseOnlyHomeBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnUseDemoModeClickAndroidViewViewOnClickListener;

    public StartUpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root (the linearLayout field), 1 to 3 the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the count of observed local fields, since nothing here is observable. It casts
     * each slot to the type the superclass constructor expects and clears each view's binding tag
     * once the view has been mapped.
     */
    private StartUpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x2 alone is enough because executeBindings tests the mask
        // 0x3, so a full refresh rebinds exactly what a model change does.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 9 is the only variable this layout accepts. Any other id returns false, so the caller
        // can tell the variable belongs to a different layout.
        if (9 == variableId) {
            setViewModel((StartUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StartUpViewModel ViewModel) {
        // The model is stored before the dirty bit is set, so a rebind that sees bit 0x1 also
        // reads the new model. requestRebind schedules executeBindings rather than running it
        // inline.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change arriving during the pass
        // therefore sets fresh bits and causes another rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StartUpViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnAirconControlBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnUseOnlyHomeBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnUseDemoModeClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three locals stay null, so the second block clears every
                // button's listener.
                if (viewModel != null) {
                    // read viewModel::onAirconControlBtnClick
                    viewModelOnAirconControlBtnClickAndroidViewViewOnClickListener = (((mViewModelOnAirconControlBtnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnAirconControlBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnAirconControlBtnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onUseOnlyHomeBtnClick
                    viewModelOnUseOnlyHomeBtnClickAndroidViewViewOnClickListener = (((mViewModelOnUseOnlyHomeBtnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnUseOnlyHomeBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnUseOnlyHomeBtnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onUseDemoModeClick
                    viewModelOnUseDemoModeClickAndroidViewViewOnClickListener = (((mViewModelOnUseDemoModeClickAndroidViewViewOnClickListener == null) ? (mViewModelOnUseDemoModeClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnUseDemoModeClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.button4.setOnClickListener(viewModelOnAirconControlBtnClickAndroidViewViewOnClickListener);
            this.button5.setOnClickListener(viewModelOnUseOnlyHomeBtnClickAndroidViewViewOnClickListener);
            this.button6.setOnClickListener(viewModelOnUseDemoModeClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private StartUpViewModel value;
        /**
         * Returns null for a null model, so a button gets no listener at all rather than one
         * holding nothing. As a result, onClick only ever runs with a non-null value.
         */
        public OnClickListenerImpl setValue(StartUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAirconControlBtnClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onUseOnlyHomeBtnClick for button5.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private StartUpViewModel value;
        public OnClickListenerImpl1 setValue(StartUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUseOnlyHomeBtnClick(arg0); 
        }
    }
    /**
     * Same pattern again, forwarding to onUseDemoModeClick for button6.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private StartUpViewModel value;
        public OnClickListenerImpl2 setValue(StartUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUseDemoModeClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
