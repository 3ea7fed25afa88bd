/*
 * Binds an instruction screen layout to a view model whose MutableLiveData fields drive which
 * panels and buttons are visible or enabled, the background colour of a scroll view and a paging
 * text. Setting the view model, or a change in any observed LiveData, sets bits in the shared
 * mDirtyFlags mask under the object's lock and asks for a rebind. executeBindings later takes and
 * clears that mask, re-reads only the values whose bits are set, and pushes them into the views.
 * Eleven selection buttons share one click dispatcher that turns a source id into an
 * onClickSelectBtn call, while the cancel and Wi-Fi setting buttons use two small listener classes
 * holding the view model. The constructor ends with invalidateAll so the first pass sets every
 * view and installs the click callbacks.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;

/**
 * Also acts as the click listener target for the shared callback objects: each one reports its
 * fixed source id back to _internalCallbackOnClick, so this binding alone decides what a selection
 * button does.
 */
public class InstructionFindAirconBindingImpl extends InstructionFindAirconBinding implements jp.co.solvirel.smartmair.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no table of included layouts to resolve for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that have an id but no bound expression to their slots in the
     * bindings array, so mapBindings can place them even though they carry no binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 25 to 29 are the header frame, back button, title text, instruction text and
        // paging page text, matching the casts of bindings[25] to bindings[29] in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 25);
        sViewsWithIds.put(R.id.backButton, 26);
        sViewsWithIds.put(R.id.layout_title, 27);
        sViewsWithIds.put(R.id.instruction_text, 28);
        sViewsWithIds.put(R.id.paging_page, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Click callback with source id 2, installed on selectWifiAp; clicks arrive in
     * _internalCallbackOnClick case 2 as a WIFI selection of AP.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 3, installed on selectAirconBuiltIn; it reports an AIRCON selection of BUILTIN.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 9, installed on selectCountryOther; it reports a COUNTRY selection of OTHER.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 10, installed on selectRemocon24s; it reports a REMOCON selection of BUILTIN_24S.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 6, installed on selectRemoconRcex3d; it reports a REMOCON selection of RC_EX3D.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Source id 8, installed on selectCountryJapan; it reports a COUNTRY selection of JAPAN.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Source id 7, installed on selectRemoconOther; it reports a REMOCON selection of OTHER.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Source id 1, installed on selectWifiWps; it reports a WIFI selection of WPS.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Source id 4, installed on selectAirconSeparate; it reports an AIRCON selection of SEPARATE.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Source id 5, installed on selectAirconPac; it reports an AIRCON selection of PAC.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // listeners
    @Nullable
    private InstructionFindAirconBindingImpl.OnClickListenerImpl mViewModelOnClickCancelBtnAndroidViewViewOnClickListener;
    /**
     * Cached listener for the Wi-Fi setting button; like the cancel listener above it, it is
     * created on the first bind that has a view model and afterwards only re-pointed with
     * setValue, so a model swap does not allocate a new listener.
     */
    @Nullable
    private InstructionFindAirconBindingImpl.OnClickListenerImpl1 mViewModelOnClickWifiSettingBtnAndroidViewViewOnClickListener;

    /**
     * Entry point for an inflated root: mapBindings walks the view tree and fills a 30-entry
     * array, slot 0 for the root and slots 1 to 29 for the tagged and id-mapped views.
     */
    public InstructionFindAirconBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor so the collected array can be unpacked into typed
        // fields before any binding runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the view array from mapBindings; every slot index used below must agree with the
     * layout's tags and with sViewsWithIds, or a cast fails or the wrong view gets bound.
     */
    private InstructionFindAirconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 matches the observer slots 0 to 13 that onFieldChange dispatches, one per
        // LiveData read in executeBindings; the view arguments follow the order the superclass
        // constructor expects.
        super(bindingComponent, root, 14
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ScrollView) bindings[1]
            , (jp.co.solvirel.smartmair.util.CustomImageView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Button) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Resets the tag of each bound view to null after the views have been collected, so the
        // layout's binding tags do not remain on the views.
        this.airconTypeView.setTag(null);
        this.builtInRemoconTypeView.setTag(null);
        this.cancel.setTag(null);
        this.countryTypeView.setTag(null);
        this.instructionFindAirconScrollView.setTag(null);
        this.instructionImage.setTag(null);
        this.instructionView.setTag(null);
        // The root RelativeLayout sits in slot 0 and is kept privately, because the superclass
        // fields only cover the child views.
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.next.setTag(null);
        this.pacRemoconTypeView.setTag(null);
        this.pagingTotal.setTag(null);
        this.pagingView.setTag(null);
        this.selectAirconBuiltIn.setTag(null);
        this.selectAirconPac.setTag(null);
        this.selectAirconSeparate.setTag(null);
        this.selectCountryJapan.setTag(null);
        this.selectCountryOther.setTag(null);
        this.selectRemocon24r.setTag(null);
        this.selectRemocon24s.setTag(null);
        this.selectRemoconOther.setTag(null);
        this.selectRemoconRcex3d.setTag(null);
        this.selectWifiAp.setTag(null);
        this.selectWifiWps.setTag(null);
        this.wifiSetting.setTag(null);
        this.wifiTypeView.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 11);
        // Each callback pairs this binding with a fixed source id; the ids chosen here are the
        // case labels in _internalCallbackOnClick, so changing one without the other sends a click
        // to the wrong selection.
        mCallback3 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 2);
        mCallback4 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 3);
        mCallback5 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 9);
        mCallback6 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 10);
        mCallback7 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 6);
        mCallback8 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 8);
        mCallback9 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 7);
        mCallback10 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 1);
        mCallback11 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 4);
        mCallback12 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 5);
        // Required last step: it marks everything dirty and schedules the first executeBindings,
        // which sets all views and installs the selection click callbacks that are only attached
        // under the full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against observer callbacks and setViewModel that may update
        // it while a rebind is taking and clearing it.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // folded into one pass.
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
        // Id 9 is the only variable this binding accepts and is routed to setViewModel; the cast
        // throws if the object is not the expected view model type.
        if (9 == variableId) {
            setViewModel((jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel) variable);
        }
        else {
            // Any other id is left alone and reported as unhandled, so the caller can tell it was
            // ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel ViewModel) {
        // Assigned before the dirty bit is set, so the pass the bit triggers reads this model and
        // not the previous one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 is flag 14 in the mapping at the bottom; every group mask in
            // executeBindings except the click-callback one (0x8000) includes it, so a new model
            // re-registers all 14 LiveData slots.
            mDirtyFlags |= 0x4000L;
        }
        // Announces the change under the same id 9 used by setVariable, for any observers of this
        // binding.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateLiveDataRegistration call, so slot n
        // always marks dirty flag n, from 0x1 for slot 0 up to 0x2000 for slot 13.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisibleCountryTypeView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnableNextButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibleInstructionView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVisiblePacRemoconTypeView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsVisiblePagingView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsVisibleInstructionImageView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsVisibleAirconTypeView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPagingTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsVisibleWifiButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsInstructionView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsEnableWifiButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsVisibleWifiTypeView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsVisibleBuiltinRemoconTypeView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsVisibleNextButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot marks nothing and needs no rebind.
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData's own value, sets the bit; for example a new value
     * of isVisibleCountryTypeView sets 0x1, and on the next pass the 0xc001 group recomputes the
     * country panel's visibility.
     */
    private boolean onChangeViewModelIsVisibleCountryTypeView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleCountryTypeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the enabled state of the next button; its visibility is tracked
     * separately by bit 0x2000.
     */
    private boolean onChangeViewModelIsEnableNextButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnableNextButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the visibility of instructionView.
     */
    private boolean onChangeViewModelIsVisibleInstructionView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleInstructionView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the visibility of pacRemoconTypeView.
     */
    private boolean onChangeViewModelIsVisiblePacRemoconTypeView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisiblePacRemoconTypeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the visibility of pagingView.
     */
    private boolean onChangeViewModelIsVisiblePagingView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisiblePagingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the visibility of instructionImage.
     */
    private boolean onChangeViewModelIsVisibleInstructionImageView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleInstructionImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds the visibility of airconTypeView.
     */
    private boolean onChangeViewModelIsVisibleAirconTypeView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleAirconTypeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds the text of pagingTotal; this is the only String LiveData observed.
     */
    private boolean onChangeViewModelPagingTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPagingTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds the visibility of the wifiSetting button.
     */
    private boolean onChangeViewModelIsVisibleWifiButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleWifiButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 selects the scroll view background colour rather than a visibility.
     */
    private boolean onChangeViewModelIsInstructionView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsInstructionView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds the enabled state of the wifiSetting button, separate from its visibility
     * bit 0x100.
     */
    private boolean onChangeViewModelIsEnableWifiButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnableWifiButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds the visibility of wifiTypeView.
     */
    private boolean onChangeViewModelIsVisibleWifiTypeView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleWifiTypeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 feeds the visibility of builtInRemoconTypeView, whose group mask is 0xd000.
     */
    private boolean onChangeViewModelIsVisibleBuiltinRemoconTypeView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleBuiltinRemoconTypeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 feeds the visibility of the next button, whose group mask is 0xe000.
     */
    private boolean onChangeViewModelIsVisibleNextButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleNextButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a LiveData is null: unboxing null gives false, so
        // panels resolve to GONE, the next button to INVISIBLE, enabled states to false and the
        // paging text to null.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleCountryTypeView = null;
        int viewModelIsVisibleCountryTypeViewViewVISIBLEViewGONE = 0;
        boolean viewModelIsVisibleInstructionImageViewSafeUnboxViewModelIsVisibleInstructionImageViewGetValue = false;
        InstructionFindAirconBindingImpl.OnClickListenerImpl viewModelOnClickCancelBtnAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnableWifiButton = null;
        boolean viewModelIsEnableWifiButtonSafeUnboxViewModelIsEnableWifiButtonGetValue = false;
        boolean viewModelIsVisibleInstructionViewSafeUnboxViewModelIsVisibleInstructionViewGetValue = false;
        int viewModelIsVisibleInstructionView2 = 0;
        int viewModelIsVisibleNextButtonViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleInstructionView = null;
        boolean viewModelIsVisibleCountryTypeViewSafeUnboxViewModelIsVisibleCountryTypeViewGetValue = false;
        int instructionFindAirconScrollViewAndroidColorTransparentInstructionFindAirconScrollViewAndroidColorButtonWhiteColor = 0;
        int viewModelIsVisiblePagingViewViewVISIBLEViewGONE = 0;
        boolean viewModelIsVisiblePagingViewSafeUnboxViewModelIsVisiblePagingViewGetValue = false;
        int viewModelIsVisiblePacRemoconTypeViewViewVISIBLEViewGONE = 0;
        int builtInRemoconTypeViewViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleNextButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsInstructionView = null;
        // The view model is read once into a local so the whole pass works on one model even if
        // setViewModel runs meanwhile.
        jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPagingTotal = null;
        boolean viewModelIsVisibleNextButtonSafeUnboxViewModelIsVisibleNextButtonGetValue = false;
        InstructionFindAirconBindingImpl.OnClickListenerImpl1 viewModelOnClickWifiSettingBtnAndroidViewViewOnClickListener = null;
        int isVisibleWifiButtonViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleBuiltinRemoconTypeView = null;
        java.lang.String viewModelPagingTotalGetValue = null;
        boolean viewModelIsEnableNextButtonSafeUnboxViewModelIsEnableNextButtonGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisiblePacRemoconTypeView = null;
        int viewModelIsVisibleAirconTypeViewViewVISIBLEViewGONE = 0;
        int viewModelIsVisibleInstructionImageViewViewVISIBLEViewGONE2 = 0;
        int viewModelIsVisibleWifiTypeViewViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleAirconTypeView = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleWifiButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisiblePagingView = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEnableNextButton = null;
        boolean viewModelIsVisiblePacRemoconTypeViewSafeUnboxViewModelIsVisiblePacRemoconTypeViewGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleInstructionImageView = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleWifiTypeView = null;
        boolean viewModelIsVisibleWifiButtonSafeUnboxViewModelIsVisibleWifiButtonGetValue = false;

        // 0xffff covers bits 0 to 15, that is any LiveData flag, the view model flag or the
        // full-invalidate flag; with none of them set, only the apply steps below run, and each of
        // those is skipped as well.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0xc001 is 0x8000 or 0x4000 or 0x1: recompute after a full invalidation, a new view
            // model or a change of isVisibleCountryTypeView.
            if ((dirtyFlags & 0xc001L) != 0) {

                    // With no view model the LiveData stays null, the registration in slot 0 gets
                    // null and the value unboxes to false.
                    if (viewModel != null) {
                        // read viewModel.isVisibleCountryTypeView
                        viewModelIsVisibleCountryTypeView = viewModel.isVisibleCountryTypeView;
                    }
                    // Registering in slot 0 ties later changes of this LiveData to case 0 of
                    // onFieldChange; it has to run on every recompute so a replaced view model's
                    // LiveData is the one observed.
                    updateLiveDataRegistration(0, viewModelIsVisibleCountryTypeView);


                    // read ViewModel.isVisibleCountryTypeView.getValue()
                    viewModelIsVisibleCountryTypeViewSafeUnboxViewModelIsVisibleCountryTypeViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleCountryTypeView != null ? viewModelIsVisibleCountryTypeView.getValue() : null);
                if((dirtyFlags & 0xc001L) != 0) {
                    if(viewModelIsVisibleCountryTypeViewSafeUnboxViewModelIsVisibleCountryTypeViewGetValue) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                        // read ViewModel.isVisibleCountryTypeView.getValue() ? View.VISIBLE : View.GONE
                        viewModelIsVisibleCountryTypeViewViewVISIBLEViewGONE = ((viewModelIsVisibleCountryTypeViewSafeUnboxViewModelIsVisibleCountryTypeViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xc000 covers only the full-invalidate and view model bits, because the cancel and
            // Wi-Fi setting listeners depend on which model is bound, not on any LiveData value.
            if ((dirtyFlags & 0xc000L) != 0) {



                    // Reuses the cached listener and points it at the current model; setValue
                    // returns the listener itself for a non-null model, so the field keeps one
                    // instance across rebinds.
                    if (viewModel != null) {
                        // read viewModel::onClickCancelBtn
                        viewModelOnClickCancelBtnAndroidViewViewOnClickListener = ((mViewModelOnClickCancelBtnAndroidViewViewOnClickListener == null) ? (mViewModelOnClickCancelBtnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickCancelBtnAndroidViewViewOnClickListener).setValue(viewModel);
                    }


                    // Same caching for the Wi-Fi setting listener; with a null model both locals
                    // stay null and the buttons later receive null listeners.
                    if (viewModel != null) {
                        // read viewModel::onClickWifiSettingBtn
                        viewModelOnClickWifiSettingBtnAndroidViewViewOnClickListener = ((mViewModelOnClickWifiSettingBtnAndroidViewViewOnClickListener == null) ? (mViewModelOnClickWifiSettingBtnAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickWifiSettingBtnAndroidViewViewOnClickListener).setValue(viewModel);
                    }
            }

            // 0xc020 adds bit 0x20 to the full-invalidate and view model bits; a true value gives
            // VISIBLE and false or null gives GONE for instructionImage.
            if ((dirtyFlags & 0xc020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isVisibleInstructionImageView
                        viewModelIsVisibleInstructionImageView = viewModel.isVisibleInstructionImageView;
                    }
                    // Slot 5 must match case 5 of onFieldChange, which sets the same bit 0x20 this
                    // group tests.
                    updateLiveDataRegistration(5, viewModelIsVisibleInstructionImageView);


                    // read ViewModel.isVisibleInstructionImageView.getValue()
                    viewModelIsVisibleInstructionImageViewSafeUnboxViewModelIsVisibleInstructionImageViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleInstructionImageView != null ? viewModelIsVisibleInstructionImageView.getValue() : null);
                if((dirtyFlags & 0xc020L) != 0) {
                    if(viewModelIsVisibleInstructionImageViewSafeUnboxViewModelIsVisibleInstructionImageViewGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                        // read ViewModel.isVisibleInstructionImageView.getValue() ? View.VISIBLE : View.GONE
                        viewModelIsVisibleInstructionImageViewViewVISIBLEViewGONE2 = ((viewModelIsVisibleInstructionImageViewSafeUnboxViewModelIsVisibleInstructionImageViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xc002 recomputes the enabled state of the next button; the unboxed boolean is
            // passed to setEnabled directly, with no visibility conversion.
            if ((dirtyFlags & 0xc002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isEnableNextButton
                        viewModelIsEnableNextButton = viewModel.isEnableNextButton;
                    }
                    // Slot 1, matching case 1 of onFieldChange and bit 0x2.
                    updateLiveDataRegistration(1, viewModelIsEnableNextButton);


                    // read ViewModel.isEnableNextButton.getValue()
                    viewModelIsEnableNextButtonSafeUnboxViewModelIsEnableNextButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableNextButton != null ? viewModelIsEnableNextButton.getValue() : null);
            }

            // 0xc004 recomputes the visibility of instructionView from isVisibleInstructionView,
            // true giving VISIBLE and false or null giving GONE.
            if ((dirtyFlags & 0xc004L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isVisibleInstructionView
                        viewModelIsVisibleInstructionView = viewModel.isVisibleInstructionView;
                    }
                    // Slot 2, matching case 2 of onFieldChange and bit 0x4.
                    updateLiveDataRegistration(2, viewModelIsVisibleInstructionView);


                    // read ViewModel.isVisibleInstructionView.getValue()
                    viewModelIsVisibleInstructionViewSafeUnboxViewModelIsVisibleInstructionViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleInstructionView != null ? viewModelIsVisibleInstructionView.getValue() : null);
                if((dirtyFlags & 0xc004L) != 0) {
                    if(viewModelIsVisibleInstructionViewSafeUnboxViewModelIsVisibleInstructionViewGetValue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                        // read ViewModel.isVisibleInstructionView.getValue() ? View.VISIBLE : View.GONE
                        viewModelIsVisibleInstructionView2 = ((viewModelIsVisibleInstructionViewSafeUnboxViewModelIsVisibleInstructionViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xc008 recomputes the visibility of pacRemoconTypeView; false or a null value hides
            // it with GONE.
            if ((dirtyFlags & 0xc008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isVisiblePacRemoconTypeView
                        viewModelIsVisiblePacRemoconTypeView = viewModel.isVisiblePacRemoconTypeView;
                    }
                    // Slot 3, matching case 3 of onFieldChange and bit 0x8.
                    updateLiveDataRegistration(3, viewModelIsVisiblePacRemoconTypeView);


                    // read ViewModel.isVisiblePacRemoconTypeView.getValue()
                    viewModelIsVisiblePacRemoconTypeViewSafeUnboxViewModelIsVisiblePacRemoconTypeViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisiblePacRemoconTypeView != null ? viewModelIsVisiblePacRemoconTypeView.getValue() : null);
                if((dirtyFlags & 0xc008L) != 0) {
                    if(viewModelIsVisiblePacRemoconTypeViewSafeUnboxViewModelIsVisiblePacRemoconTypeViewGetValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                        // read ViewModel.isVisiblePacRemoconTypeView.getValue() ? View.VISIBLE : View.GONE
                        viewModelIsVisiblePacRemoconTypeViewViewVISIBLEViewGONE = ((viewModelIsVisiblePacRemoconTypeViewSafeUnboxViewModelIsVisiblePacRemoconTypeViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xc010 recomputes the visibility of pagingView from isVisiblePagingView.
            if ((dirtyFlags & 0xc010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isVisiblePagingView
                        viewModelIsVisiblePagingView = viewModel.isVisiblePagingView;
                    }
                    // Slot 4, matching case 4 of onFieldChange and bit 0x10.
                    updateLiveDataRegistration(4, viewModelIsVisiblePagingView);


                    // read ViewModel.isVisiblePagingView.getValue()
                    viewModelIsVisiblePagingViewSafeUnboxViewModelIsVisiblePagingViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisiblePagingView != null ? viewModelIsVisiblePagingView.getValue() : null);
                if((dirtyFlags & 0xc010L) != 0) {
                    if(viewModelIsVisiblePagingViewSafeUnboxViewModelIsVisiblePagingViewGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                        // read ViewModel.isVisiblePagingView.getValue() ? View.VISIBLE : View.GONE
                        viewModelIsVisiblePagingViewViewVISIBLEViewGONE = ((viewModelIsVisiblePagingViewSafeUnboxViewModelIsVisiblePagingViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xd000 is 0x8000 or 0x4000 or 0x1000, bit 12 being isVisibleBuiltinRemoconTypeView.
            if ((dirtyFlags & 0xd000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isVisibleBuiltinRemoconTypeView
                        viewModelIsVisibleBuiltinRemoconTypeView = viewModel.isVisibleBuiltinRemoconTypeView;
                    }
                    // Slot 12, matching case 12 of onFieldChange and bit 0x1000.
                    updateLiveDataRegistration(12, viewModelIsVisibleBuiltinRemoconTypeView);


                    // read ViewModel.isVisibleBuiltinRemoconTypeView.getValue()
                    boolean viewModelIsVisibleBuiltinRemoconTypeViewSafeUnboxViewModelIsVisibleBuiltinRemoconTypeViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleBuiltinRemoconTypeView != null ? viewModelIsVisibleBuiltinRemoconTypeView.getValue() : null);
                if((dirtyFlags & 0xd000L) != 0) {
                    if(viewModelIsVisibleBuiltinRemoconTypeViewSafeUnboxViewModelIsVisibleBuiltinRemoconTypeViewGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                        // read ViewModel.isVisibleBuiltinRemoconTypeView.getValue() ? View.VISIBLE : View.GONE
                        builtInRemoconTypeViewViewVISIBLEViewGONE = ((viewModelIsVisibleBuiltinRemoconTypeViewSafeUnboxViewModelIsVisibleBuiltinRemoconTypeViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xc040 recomputes the visibility of airconTypeView from isVisibleAirconTypeView.
            if ((dirtyFlags & 0xc040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isVisibleAirconTypeView
                        viewModelIsVisibleAirconTypeView = viewModel.isVisibleAirconTypeView;
                    }
                    // Slot 6, matching case 6 of onFieldChange and bit 0x40.
                    updateLiveDataRegistration(6, viewModelIsVisibleAirconTypeView);


                    // read ViewModel.isVisibleAirconTypeView.getValue()
                    boolean viewModelIsVisibleAirconTypeViewSafeUnboxViewModelIsVisibleAirconTypeViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleAirconTypeView != null ? viewModelIsVisibleAirconTypeView.getValue() : null);
                if((dirtyFlags & 0xc040L) != 0) {
                    if(viewModelIsVisibleAirconTypeViewSafeUnboxViewModelIsVisibleAirconTypeViewGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                        // read ViewModel.isVisibleAirconTypeView.getValue() ? View.VISIBLE : View.GONE
                        viewModelIsVisibleAirconTypeViewViewVISIBLEViewGONE = ((viewModelIsVisibleAirconTypeViewSafeUnboxViewModelIsVisibleAirconTypeViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xc080 reads the paging text; unlike the Boolean fields it is not unboxed, so a null
            // LiveData or a null value leaves the text argument null.
            if ((dirtyFlags & 0xc080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.pagingTotal
                        viewModelPagingTotal = viewModel.pagingTotal;
                    }
                    // Slot 7, matching case 7 of onFieldChange and bit 0x80.
                    updateLiveDataRegistration(7, viewModelPagingTotal);


                    // The value is read only when the LiveData exists, since getValue cannot be
                    // called on a null reference.
                    if (viewModelPagingTotal != null) {
                        // read viewModel.pagingTotal.getValue()
                        viewModelPagingTotalGetValue = viewModelPagingTotal.getValue();
                    }
            }

            // 0xc100 recomputes the wifiSetting button's visibility; despite the local's name,
            // true gives VISIBLE and false or null gives GONE.
            if ((dirtyFlags & 0xc100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isVisibleWifiButton
                        viewModelIsVisibleWifiButton = viewModel.isVisibleWifiButton;
                    }
                    // Slot 8, matching case 8 of onFieldChange and bit 0x100.
                    updateLiveDataRegistration(8, viewModelIsVisibleWifiButton);


                    // read ViewModel.isVisibleWifiButton.getValue()
                    viewModelIsVisibleWifiButtonSafeUnboxViewModelIsVisibleWifiButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleWifiButton != null ? viewModelIsVisibleWifiButton.getValue() : null);
                if((dirtyFlags & 0xc100L) != 0) {
                    if(viewModelIsVisibleWifiButtonSafeUnboxViewModelIsVisibleWifiButtonGetValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                        // read ViewModel.isVisibleWifiButton.getValue() ? View.VISIBLE : View.GONE
                        isVisibleWifiButtonViewGONEViewVISIBLE = ((viewModelIsVisibleWifiButtonSafeUnboxViewModelIsVisibleWifiButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xc200 picks the scroll view background: true selects the buttonWhiteColor resource
            // and false or null selects transparent, both resolved through the scroll view's own
            // resources.
            if ((dirtyFlags & 0xc200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isInstructionView
                        viewModelIsInstructionView = viewModel.isInstructionView;
                    }
                    // Slot 9, matching case 9 of onFieldChange and bit 0x200.
                    updateLiveDataRegistration(9, viewModelIsInstructionView);


                    // read ViewModel.isInstructionView.getValue()
                    boolean viewModelIsInstructionViewSafeUnboxViewModelIsInstructionViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInstructionView != null ? viewModelIsInstructionView.getValue() : null);
                if((dirtyFlags & 0xc200L) != 0) {
                    if(viewModelIsInstructionViewSafeUnboxViewModelIsInstructionViewGetValue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                        // read ViewModel.isInstructionView.getValue() ? @color/buttonWhiteColor : @color/transparent
                        instructionFindAirconScrollViewAndroidColorTransparentInstructionFindAirconScrollViewAndroidColorButtonWhiteColor = ((viewModelIsInstructionViewSafeUnboxViewModelIsInstructionViewGetValue) ? (getColorFromResource(instructionFindAirconScrollView, R.color.buttonWhiteColor)) : (getColorFromResource(instructionFindAirconScrollView, R.color.transparent)));
            }

            // 0xc400 recomputes the enabled state of the wifiSetting button, passed later to
            // setEnabled unchanged.
            if ((dirtyFlags & 0xc400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isEnableWifiButton
                        viewModelIsEnableWifiButton = viewModel.isEnableWifiButton;
                    }
                    // Slot 10, matching case 10 of onFieldChange and bit 0x400.
                    updateLiveDataRegistration(10, viewModelIsEnableWifiButton);


                    // read ViewModel.isEnableWifiButton.getValue()
                    viewModelIsEnableWifiButtonSafeUnboxViewModelIsEnableWifiButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableWifiButton != null ? viewModelIsEnableWifiButton.getValue() : null);
            }

            // 0xc800 recomputes the visibility of wifiTypeView from isVisibleWifiTypeView.
            if ((dirtyFlags & 0xc800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isVisibleWifiTypeView
                        viewModelIsVisibleWifiTypeView = viewModel.isVisibleWifiTypeView;
                    }
                    // Slot 11, matching case 11 of onFieldChange and bit 0x800.
                    updateLiveDataRegistration(11, viewModelIsVisibleWifiTypeView);


                    // read ViewModel.isVisibleWifiTypeView.getValue()
                    boolean viewModelIsVisibleWifiTypeViewSafeUnboxViewModelIsVisibleWifiTypeViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleWifiTypeView != null ? viewModelIsVisibleWifiTypeView.getValue() : null);
                if((dirtyFlags & 0xc800L) != 0) {
                    if(viewModelIsVisibleWifiTypeViewSafeUnboxViewModelIsVisibleWifiTypeViewGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                        // read ViewModel.isVisibleWifiTypeView.getValue() ? View.VISIBLE : View.GONE
                        viewModelIsVisibleWifiTypeViewViewVISIBLEViewGONE = ((viewModelIsVisibleWifiTypeViewSafeUnboxViewModelIsVisibleWifiTypeViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xe000 is 0x8000 or 0x4000 or 0x2000; here false maps to INVISIBLE rather than GONE,
            // so the hidden next button still keeps its place in the layout.
            if ((dirtyFlags & 0xe000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isVisibleNextButton
                        viewModelIsVisibleNextButton = viewModel.isVisibleNextButton;
                    }
                    // Slot 13, the highest of the 14 slots passed to the superclass, matching case
                    // 13 of onFieldChange and bit 0x2000.
                    updateLiveDataRegistration(13, viewModelIsVisibleNextButton);


                    // read ViewModel.isVisibleNextButton.getValue()
                    viewModelIsVisibleNextButtonSafeUnboxViewModelIsVisibleNextButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleNextButton != null ? viewModelIsVisibleNextButton.getValue() : null);
                if((dirtyFlags & 0xe000L) != 0) {
                    if(viewModelIsVisibleNextButtonSafeUnboxViewModelIsVisibleNextButtonGetValue) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                        // read ViewModel.isVisibleNextButton.getValue() ? View.VISIBLE : View.INVISIBLE
                        viewModelIsVisibleNextButtonViewVISIBLEViewINVISIBLE = ((viewModelIsVisibleNextButtonSafeUnboxViewModelIsVisibleNextButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc040L) != 0) {
            // api target 1

            this.airconTypeView.setVisibility(viewModelIsVisibleAirconTypeViewViewVISIBLEViewGONE);
        }
        // Each apply step repeats its group's mask, so a view is touched only when one of its
        // inputs changed; here the built-in remote type panel is shown or hidden.
        if ((dirtyFlags & 0xd000L) != 0) {
            // api target 1

            this.builtInRemoconTypeView.setVisibility(builtInRemoconTypeViewViewVISIBLEViewGONE);
        }
        // With a null view model these listeners are null, so clicks on cancel and Wi-Fi setting
        // do nothing until a model is bound.
        if ((dirtyFlags & 0xc000L) != 0) {
            // api target 1

            this.cancel.setOnClickListener(viewModelOnClickCancelBtnAndroidViewViewOnClickListener);
            // The Wi-Fi setting button is driven by three groups: this listener, its enabled state
            // under 0xc400 and its visibility under 0xc100.
            this.wifiSetting.setOnClickListener(viewModelOnClickWifiSettingBtnAndroidViewViewOnClickListener);
        }
        // Applies the country panel visibility computed under the same mask 0xc001.
        if ((dirtyFlags & 0xc001L) != 0) {
            // api target 1

            this.countryTypeView.setVisibility(viewModelIsVisibleCountryTypeViewViewVISIBLEViewGONE);
        }
        // The resolved colour int is wrapped as a drawable because the background setter takes a
        // Drawable, not a colour.
        if ((dirtyFlags & 0xc200L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.instructionFindAirconScrollView, androidx.databinding.adapters.Converters.convertColorToDrawable(instructionFindAirconScrollViewAndroidColorTransparentInstructionFindAirconScrollViewAndroidColorButtonWhiteColor));
        }
        // Applies the instruction image visibility computed under 0xc020.
        if ((dirtyFlags & 0xc020L) != 0) {
            // api target 1

            this.instructionImage.setVisibility(viewModelIsVisibleInstructionImageViewViewVISIBLEViewGONE2);
        }
        // Applies the instruction view visibility computed under 0xc004.
        if ((dirtyFlags & 0xc004L) != 0) {
            // api target 1

            this.instructionView.setVisibility(viewModelIsVisibleInstructionView2);
        }
        // Enabled state and visibility of the next button come from different LiveData and
        // different bits, so either can change without recomputing the other.
        if ((dirtyFlags & 0xc002L) != 0) {
            // api target 1

            this.next.setEnabled(viewModelIsEnableNextButtonSafeUnboxViewModelIsEnableNextButtonGetValue);
        }
        // Applies VISIBLE or INVISIBLE to the next button from the 0xe000 group.
        if ((dirtyFlags & 0xe000L) != 0) {
            // api target 1

            this.next.setVisibility(viewModelIsVisibleNextButtonViewVISIBLEViewINVISIBLE);
        }
        // Applies the PAC remote type panel visibility computed under 0xc008.
        if ((dirtyFlags & 0xc008L) != 0) {
            // api target 1

            this.pacRemoconTypeView.setVisibility(viewModelIsVisiblePacRemoconTypeViewViewVISIBLEViewGONE);
        }
        // Sets the paging total text from pagingTotal, possibly null when there is no model or no
        // value.
        if ((dirtyFlags & 0xc080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pagingTotal, viewModelPagingTotalGetValue);
        }
        // Applies the paging view visibility computed under 0xc010.
        if ((dirtyFlags & 0xc010L) != 0) {
            // api target 1

            this.pagingView.setVisibility(viewModelIsVisiblePagingViewViewVISIBLEViewGONE);
        }
        // Only a full invalidation attaches these callbacks: each one reads mViewModel when
        // clicked, so swapping the view model needs no re-attaching, and a later setViewModel
        // alone never reaches this block.
        if ((dirtyFlags & 0x8000L) != 0) {
            // api target 1

            this.selectAirconBuiltIn.setOnClickListener(mCallback4);
            // Every mCallback field is installed on exactly one selection button here; the pairing
            // plus each callback's source id fixes the category and value sent to the view model.
            this.selectAirconPac.setOnClickListener(mCallback12);
            this.selectAirconSeparate.setOnClickListener(mCallback11);
            this.selectCountryJapan.setOnClickListener(mCallback8);
            this.selectCountryOther.setOnClickListener(mCallback5);
            this.selectRemocon24r.setOnClickListener(mCallback2);
            this.selectRemocon24s.setOnClickListener(mCallback6);
            this.selectRemoconOther.setOnClickListener(mCallback9);
            this.selectRemoconRcex3d.setOnClickListener(mCallback7);
            this.selectWifiAp.setOnClickListener(mCallback3);
            this.selectWifiWps.setOnClickListener(mCallback10);
        }
        // Applies the Wi-Fi setting button's enabled state from the 0xc400 group.
        if ((dirtyFlags & 0xc400L) != 0) {
            // api target 1

            this.wifiSetting.setEnabled(viewModelIsEnableWifiButtonSafeUnboxViewModelIsEnableWifiButtonGetValue);
        }
        // Applies the Wi-Fi setting button's visibility from the 0xc100 group.
        if ((dirtyFlags & 0xc100L) != 0) {
            // api target 1

            this.wifiSetting.setVisibility(isVisibleWifiButtonViewGONEViewVISIBLE);
        }
        // Applies the Wi-Fi type panel visibility from the 0xc800 group.
        if ((dirtyFlags & 0xc800L) != 0) {
            // api target 1

            this.wifiTypeView.setVisibility(viewModelIsVisibleWifiTypeViewViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor; each case sends
        // onClickSelectBtn a category from Instruction.InstructionType and the name() string of
        // one option constant.
        switch(sourceId) {
            // Id 11 comes from mCallback2 on selectRemocon24r.
            case 11: {
                // localize variables for thread safety
                // viewModel.onClickSelectBtn(InstructionType.REMOCON, Instruction.RemoconType.BUILTIN_24R.name())
                java.lang.String viewModelOnClickSelectBtnInstructionTypeREMOCONInstructionRemoconTypeBUILTIN24RName = null;
                // viewModel
                jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel viewModel = mViewModel;
                // viewModel.onClickSelectBtn(InstructionType.REMOCON, Instruction.RemoconType.BUILTIN_24R.name())
                jp.co.solvirel.smartmair.util.Instruction.InstructionType viewModelInstructionTypeREMOCON = jp.co.solvirel.smartmair.util.Instruction.InstructionType.REMOCON;
                // Instruction.RemoconType.BUILTIN_24R
                jp.co.solvirel.smartmair.util.Instruction.InstructionRemoconType instructionRemoconTypeBUILTIN24R = jp.co.solvirel.smartmair.util.Instruction.InstructionRemoconType.BUILTIN_24R;


                // A click while no view model is bound is dropped without error.
                if ((viewModel != null) && (instructionRemoconTypeBUILTIN24R != null)) {





                    // read Instruction.RemoconType.BUILTIN_24R.name()
                    viewModelOnClickSelectBtnInstructionTypeREMOCONInstructionRemoconTypeBUILTIN24RName = instructionRemoconTypeBUILTIN24R.name();

                    // The option travels as its constant name, so the view model receives the
                    // String "BUILTIN_24R" together with the REMOCON category.
                    viewModel.onClickSelectBtn(viewModelInstructionTypeREMOCON, viewModelOnClickSelectBtnInstructionTypeREMOCONInstructionRemoconTypeBUILTIN24RName);
                }
                break;
            }
            // Id 2 comes from mCallback3 on selectWifiAp and sends WIFI with "AP".
            case 2: {
                // localize variables for thread safety
                // viewModel.onClickSelectBtn(InstructionType.WIFI, Instruction.WifiType.AP.name())
                java.lang.String viewModelOnClickSelectBtnInstructionTypeWIFIInstructionWifiTypeAPName = null;
                // viewModel
                jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel viewModel = mViewModel;
                // viewModel.onClickSelectBtn(InstructionType.WIFI, Instruction.WifiType.AP.name())
                jp.co.solvirel.smartmair.util.Instruction.InstructionType viewModelInstructionTypeWIFI = jp.co.solvirel.smartmair.util.Instruction.InstructionType.WIFI;
                // Instruction.WifiType.AP
                jp.co.solvirel.smartmair.util.Instruction.InstructionWifiType instructionWifiTypeAP = jp.co.solvirel.smartmair.util.Instruction.InstructionWifiType.AP;


                if ((viewModel != null) && (instructionWifiTypeAP != null)) {





                    // read Instruction.WifiType.AP.name()
                    viewModelOnClickSelectBtnInstructionTypeWIFIInstructionWifiTypeAPName = instructionWifiTypeAP.name();

                    viewModel.onClickSelectBtn(viewModelInstructionTypeWIFI, viewModelOnClickSelectBtnInstructionTypeWIFIInstructionWifiTypeAPName);
                }
                break;
            }
            // Id 3 comes from mCallback4 on selectAirconBuiltIn and sends AIRCON with "BUILTIN".
            case 3: {
                // localize variables for thread safety
                // viewModel.onClickSelectBtn(InstructionType.AIRCON, Instruction.AirconType.BUILTIN.name())
                java.lang.String viewModelOnClickSelectBtnInstructionTypeAIRCONInstructionAirconTypeBUILTINName = null;
                // Instruction.AirconType.BUILTIN
                jp.co.solvirel.smartmair.util.Instruction.InstructionAirconType instructionAirconTypeBUILTIN = jp.co.solvirel.smartmair.util.Instruction.InstructionAirconType.BUILTIN;
                // viewModel
                jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel viewModel = mViewModel;
                // viewModel.onClickSelectBtn(InstructionType.AIRCON, Instruction.AirconType.BUILTIN.name())
                jp.co.solvirel.smartmair.util.Instruction.InstructionType viewModelInstructionTypeAIRCON = jp.co.solvirel.smartmair.util.Instruction.InstructionType.AIRCON;


                if ((viewModel != null) && (instructionAirconTypeBUILTIN != null)) {





                    // read Instruction.AirconType.BUILTIN.name()
                    viewModelOnClickSelectBtnInstructionTypeAIRCONInstructionAirconTypeBUILTINName = instructionAirconTypeBUILTIN.name();

                    viewModel.onClickSelectBtn(viewModelInstructionTypeAIRCON, viewModelOnClickSelectBtnInstructionTypeAIRCONInstructionAirconTypeBUILTINName);
                }
                break;
            }
            // Id 9 comes from mCallback5 on selectCountryOther and sends COUNTRY with "OTHER".
            case 9: {
                // localize variables for thread safety
                // viewModel
                jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel viewModel = mViewModel;
                // viewModel.onClickSelectBtn(InstructionType.COUNTRY, Instruction.CountryType.OTHER.name())
                jp.co.solvirel.smartmair.util.Instruction.InstructionType viewModelInstructionTypeCOUNTRY = jp.co.solvirel.smartmair.util.Instruction.InstructionType.COUNTRY;
                // Instruction.CountryType.OTHER
                jp.co.solvirel.smartmair.util.Instruction.InstructionCountryType instructionCountryTypeOTHER = jp.co.solvirel.smartmair.util.Instruction.InstructionCountryType.OTHER;
                // viewModel.onClickSelectBtn(InstructionType.COUNTRY, Instruction.CountryType.OTHER.name())
                java.lang.String viewModelOnClickSelectBtnInstructionTypeCOUNTRYInstructionCountryTypeOTHERName = null;


                if ((viewModel != null) && (instructionCountryTypeOTHER != null)) {





                    // read Instruction.CountryType.OTHER.name()
                    viewModelOnClickSelectBtnInstructionTypeCOUNTRYInstructionCountryTypeOTHERName = instructionCountryTypeOTHER.name();

                    viewModel.onClickSelectBtn(viewModelInstructionTypeCOUNTRY, viewModelOnClickSelectBtnInstructionTypeCOUNTRYInstructionCountryTypeOTHERName);
                }
                break;
            }
            // Id 10 comes from mCallback6 on selectRemocon24s and sends REMOCON with
            // "BUILTIN_24S".
            case 10: {
                // localize variables for thread safety
                // viewModel.onClickSelectBtn(InstructionType.REMOCON, Instruction.RemoconType.BUILTIN_24S.name())
                java.lang.String viewModelOnClickSelectBtnInstructionTypeREMOCONInstructionRemoconTypeBUILTIN24SName = null;
                // Instruction.RemoconType.BUILTIN_24S
                jp.co.solvirel.smartmair.util.Instruction.InstructionRemoconType instructionRemoconTypeBUILTIN24S = jp.co.solvirel.smartmair.util.Instruction.InstructionRemoconType.BUILTIN_24S;
                // viewModel
                jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel viewModel = mViewModel;
                // viewModel.onClickSelectBtn(InstructionType.REMOCON, Instruction.RemoconType.BUILTIN_24S.name())
                jp.co.solvirel.smartmair.util.Instruction.InstructionType viewModelInstructionTypeREMOCON = jp.co.solvirel.smartmair.util.Instruction.InstructionType.REMOCON;


                if ((viewModel != null) && (instructionRemoconTypeBUILTIN24S != null)) {





                    // read Instruction.RemoconType.BUILTIN_24S.name()
                    viewModelOnClickSelectBtnInstructionTypeREMOCONInstructionRemoconTypeBUILTIN24SName = instructionRemoconTypeBUILTIN24S.name();

                    viewModel.onClickSelectBtn(viewModelInstructionTypeREMOCON, viewModelOnClickSelectBtnInstructionTypeREMOCONInstructionRemoconTypeBUILTIN24SName);
                }
                break;
            }
            // Id 6 comes from mCallback7 on selectRemoconRcex3d and sends REMOCON with "RC_EX3D".
            case 6: {
                // localize variables for thread safety
                // viewModel
                jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel viewModel = mViewModel;
                // viewModel.onClickSelectBtn(InstructionType.REMOCON, Instruction.RemoconType.RC_EX3D.name())
                jp.co.solvirel.smartmair.util.Instruction.InstructionType viewModelInstructionTypeREMOCON = jp.co.solvirel.smartmair.util.Instruction.InstructionType.REMOCON;
                // viewModel.onClickSelectBtn(InstructionType.REMOCON, Instruction.RemoconType.RC_EX3D.name())
                java.lang.String viewModelOnClickSelectBtnInstructionTypeREMOCONInstructionRemoconTypeRCEX3DName = null;
                // Instruction.RemoconType.RC_EX3D
                jp.co.solvirel.smartmair.util.Instruction.InstructionRemoconType instructionRemoconTypeRCEX3D = jp.co.solvirel.smartmair.util.Instruction.InstructionRemoconType.RC_EX3D;


                if ((viewModel != null) && (instructionRemoconTypeRCEX3D != null)) {





                    // read Instruction.RemoconType.RC_EX3D.name()
                    viewModelOnClickSelectBtnInstructionTypeREMOCONInstructionRemoconTypeRCEX3DName = instructionRemoconTypeRCEX3D.name();

                    viewModel.onClickSelectBtn(viewModelInstructionTypeREMOCON, viewModelOnClickSelectBtnInstructionTypeREMOCONInstructionRemoconTypeRCEX3DName);
                }
                break;
            }
            // Id 8 comes from mCallback8 on selectCountryJapan and sends COUNTRY with "JAPAN".
            case 8: {
                // localize variables for thread safety
                // viewModel.onClickSelectBtn(InstructionType.COUNTRY, Instruction.CountryType.JAPAN.name())
                java.lang.String viewModelOnClickSelectBtnInstructionTypeCOUNTRYInstructionCountryTypeJAPANName = null;
                // viewModel.onClickSelectBtn(InstructionType.COUNTRY, Instruction.CountryType.JAPAN.name())
                jp.co.solvirel.smartmair.util.Instruction.InstructionType viewModelInstructionTypeCOUNTRY = jp.co.solvirel.smartmair.util.Instruction.InstructionType.COUNTRY;
                // viewModel
                jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel viewModel = mViewModel;
                // Instruction.CountryType.JAPAN
                jp.co.solvirel.smartmair.util.Instruction.InstructionCountryType instructionCountryTypeJAPAN = jp.co.solvirel.smartmair.util.Instruction.InstructionCountryType.JAPAN;


                if ((viewModel != null) && (instructionCountryTypeJAPAN != null)) {





                    // read Instruction.CountryType.JAPAN.name()
                    viewModelOnClickSelectBtnInstructionTypeCOUNTRYInstructionCountryTypeJAPANName = instructionCountryTypeJAPAN.name();

                    viewModel.onClickSelectBtn(viewModelInstructionTypeCOUNTRY, viewModelOnClickSelectBtnInstructionTypeCOUNTRYInstructionCountryTypeJAPANName);
                }
                break;
            }
            // Id 7 comes from mCallback9 on selectRemoconOther and sends REMOCON with "OTHER"; the
            // same name appears for countries, so the category argument is what tells the two
            // apart.
            case 7: {
                // localize variables for thread safety
                // viewModel
                jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel viewModel = mViewModel;
                // Instruction.RemoconType.OTHER
                jp.co.solvirel.smartmair.util.Instruction.InstructionRemoconType instructionRemoconTypeOTHER = jp.co.solvirel.smartmair.util.Instruction.InstructionRemoconType.OTHER;
                // viewModel.onClickSelectBtn(InstructionType.REMOCON, Instruction.RemoconType.OTHER.name())
                jp.co.solvirel.smartmair.util.Instruction.InstructionType viewModelInstructionTypeREMOCON = jp.co.solvirel.smartmair.util.Instruction.InstructionType.REMOCON;
                // viewModel.onClickSelectBtn(InstructionType.REMOCON, Instruction.RemoconType.OTHER.name())
                java.lang.String viewModelOnClickSelectBtnInstructionTypeREMOCONInstructionRemoconTypeOTHERName = null;


                if ((viewModel != null) && (instructionRemoconTypeOTHER != null)) {





                    // read Instruction.RemoconType.OTHER.name()
                    viewModelOnClickSelectBtnInstructionTypeREMOCONInstructionRemoconTypeOTHERName = instructionRemoconTypeOTHER.name();

                    viewModel.onClickSelectBtn(viewModelInstructionTypeREMOCON, viewModelOnClickSelectBtnInstructionTypeREMOCONInstructionRemoconTypeOTHERName);
                }
                break;
            }
            // Id 1 comes from mCallback10 on selectWifiWps and sends WIFI with "WPS".
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel viewModel = mViewModel;
                // Instruction.WifiType.WPS
                jp.co.solvirel.smartmair.util.Instruction.InstructionWifiType instructionWifiTypeWPS = jp.co.solvirel.smartmair.util.Instruction.InstructionWifiType.WPS;
                // viewModel.onClickSelectBtn(InstructionType.WIFI, Instruction.WifiType.WPS.name())
                jp.co.solvirel.smartmair.util.Instruction.InstructionType viewModelInstructionTypeWIFI = jp.co.solvirel.smartmair.util.Instruction.InstructionType.WIFI;
                // viewModel.onClickSelectBtn(InstructionType.WIFI, Instruction.WifiType.WPS.name())
                java.lang.String viewModelOnClickSelectBtnInstructionTypeWIFIInstructionWifiTypeWPSName = null;


                if ((viewModel != null) && (instructionWifiTypeWPS != null)) {





                    // read Instruction.WifiType.WPS.name()
                    viewModelOnClickSelectBtnInstructionTypeWIFIInstructionWifiTypeWPSName = instructionWifiTypeWPS.name();

                    viewModel.onClickSelectBtn(viewModelInstructionTypeWIFI, viewModelOnClickSelectBtnInstructionTypeWIFIInstructionWifiTypeWPSName);
                }
                break;
            }
            // Id 4 comes from mCallback11 on selectAirconSeparate and sends AIRCON with
            // "SEPARATE".
            case 4: {
                // localize variables for thread safety
                // viewModel
                jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel viewModel = mViewModel;
                // viewModel.onClickSelectBtn(InstructionType.AIRCON, Instruction.AirconType.SEPARATE.name())
                jp.co.solvirel.smartmair.util.Instruction.InstructionType viewModelInstructionTypeAIRCON = jp.co.solvirel.smartmair.util.Instruction.InstructionType.AIRCON;
                // viewModel.onClickSelectBtn(InstructionType.AIRCON, Instruction.AirconType.SEPARATE.name())
                java.lang.String viewModelOnClickSelectBtnInstructionTypeAIRCONInstructionAirconTypeSEPARATEName = null;
                // Instruction.AirconType.SEPARATE
                jp.co.solvirel.smartmair.util.Instruction.InstructionAirconType instructionAirconTypeSEPARATE = jp.co.solvirel.smartmair.util.Instruction.InstructionAirconType.SEPARATE;


                if ((viewModel != null) && (instructionAirconTypeSEPARATE != null)) {





                    // read Instruction.AirconType.SEPARATE.name()
                    viewModelOnClickSelectBtnInstructionTypeAIRCONInstructionAirconTypeSEPARATEName = instructionAirconTypeSEPARATE.name();

                    viewModel.onClickSelectBtn(viewModelInstructionTypeAIRCON, viewModelOnClickSelectBtnInstructionTypeAIRCONInstructionAirconTypeSEPARATEName);
                }
                break;
            }
            // Id 5 comes from mCallback12 on selectAirconPac and sends AIRCON with "PAC".
            case 5: {
                // localize variables for thread safety
                // viewModel.onClickSelectBtn(InstructionType.AIRCON, Instruction.AirconType.PAC.name())
                jp.co.solvirel.smartmair.util.Instruction.InstructionType viewModelInstructionTypeAIRCON = jp.co.solvirel.smartmair.util.Instruction.InstructionType.AIRCON;
                // viewModel
                jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel viewModel = mViewModel;
                // Instruction.AirconType.PAC
                jp.co.solvirel.smartmair.util.Instruction.InstructionAirconType instructionAirconTypePAC = jp.co.solvirel.smartmair.util.Instruction.InstructionAirconType.PAC;
                // viewModel.onClickSelectBtn(InstructionType.AIRCON, Instruction.AirconType.PAC.name())
                java.lang.String viewModelOnClickSelectBtnInstructionTypeAIRCONInstructionAirconTypePACName = null;


                if ((viewModel != null) && (instructionAirconTypePAC != null)) {





                    // read Instruction.AirconType.PAC.name()
                    viewModelOnClickSelectBtnInstructionTypeAIRCONInstructionAirconTypePACName = instructionAirconTypePAC.name();

                    viewModel.onClickSelectBtn(viewModelInstructionTypeAIRCON, viewModelOnClickSelectBtnInstructionTypeAIRCONInstructionAirconTypePACName);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model the cancel click is forwarded to; it is replaced on each rebind that
         * reaches the 0xc000 group.
         */
        private jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener instead of one that
         * would call a method on null.
         */
        public OnClickListenerImpl setValue(jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickCancelBtn; when installed through
            // executeBindings, value is the non-null model that setValue accepted.
            this.value.onClickCancelBtn(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the view model that Wi-Fi setting clicks are forwarded to, re-pointed on each
         * rebind that reaches the 0xc000 group.
         */
        private jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel value;
        /**
         * Same contract as the cancel listener: a null model yields null, otherwise this instance.
         */
        public OnClickListenerImpl1 setValue(jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickWifiSettingBtn on the model last given to
            // setValue.
            this.value.onClickWifiSettingBtn(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisibleCountryTypeView
        flag 1 (0x2L): viewModel.isEnableNextButton
        flag 2 (0x4L): viewModel.isVisibleInstructionView
        flag 3 (0x8L): viewModel.isVisiblePacRemoconTypeView
        flag 4 (0x10L): viewModel.isVisiblePagingView
        flag 5 (0x20L): viewModel.isVisibleInstructionImageView
        flag 6 (0x40L): viewModel.isVisibleAirconTypeView
        flag 7 (0x80L): viewModel.pagingTotal
        flag 8 (0x100L): viewModel.isVisibleWifiButton
        flag 9 (0x200L): viewModel.isInstructionView
        flag 10 (0x400L): viewModel.isEnableWifiButton
        flag 11 (0x800L): viewModel.isVisibleWifiTypeView
        flag 12 (0x1000L): viewModel.isVisibleBuiltinRemoconTypeView
        flag 13 (0x2000L): viewModel.isVisibleNextButton
        flag 14 (0x4000L): viewModel
    flag mapping end*/
}
