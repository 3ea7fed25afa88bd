/*
 * Connects ten LiveData of the view model to the instruction screen's views, and sends clicks on
 * ten views back to the view model. setViewModel, or a change to an observed LiveData, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then takes the bits, re-registers every
 * LiveData, reads their values, and sets each part's visibility and the page total. Clicks go the
 * other way: each callback carries a source id, and _internalCallbackOnClick maps that id to an
 * onClickSelectBtn choice or to onClickCancelBtn. mDirtyFlags is shared between these paths and is
 * changed inside synchronized(this) blocks.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.util.Instruction;
import jp.co.solvirel.smartmair.viewModel.InstructionWirelessLanInitializationViewModel;

/**
 * Binds the wireless-LAN initialization instructions to their view model. Each observed LiveData
 * has its own dirty bit (0x1 to 0x200); 0x400 stands for a new view model and 0x800 for a full
 * rebind. Any of them re-applies the whole screen, which is small.
 */
public class InstructionWirelessLanInitializationBindingImpl extends InstructionWirelessLanInitializationBinding implements jp.co.solvirel.smartmair.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without an expression, found by id at slots 20 to 25.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the bindings[] index cast in the private constructor. For
        // example, slot 21 becomes backButton and slot 25 becomes pagingPage.
        sViewsWithIds.put(R.id.layout_header, 20);
        sViewsWithIds.put(R.id.backButton, 21);
        sViewsWithIds.put(R.id.layout_title, 22);
        sViewsWithIds.put(R.id.instruction_wireless_lan_initialization_scroll_view, 23);
        sViewsWithIds.put(R.id.instruction_text, 24);
        sViewsWithIds.put(R.id.paging_page, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    // listeners, by the source id they carry
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root's view tree into a 26-slot array. Slot 0 is the root, slots 1 to
     * 19 are the views with expressions, and slots 20 to 25 come from sViewsWithIds.
     */
    public InstructionWirelessLanInitializationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order: bindings[1] is airconTypeView,
     * bindings[21] is backButton, and so on. A mismatched index throws ClassCastException or wires
     * a field to the wrong view.
     */
    private InstructionWirelessLanInitializationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten LiveData of the view model are observed, as local fields 0 to 9.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (jp.co.solvirel.smartmair.util.CustomImageView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ScrollView) bindings[23]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the tag on each view that has an expression. The views found only by id keep
        // whatever tag they had.
        this.airconTypeView.setTag(null);
        this.builtInRemoconTypeView.setTag(null);
        this.cancel.setTag(null);
        this.countryTypeView.setTag(null);
        this.instructionImage.setTag(null);
        this.instructionView.setTag(null);
        // Slot 0 is the layout's outer RelativeLayout. It has no public field in the base class.
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.ok.setTag(null);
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
        // Stores this binding on the root view, so a later lookup on that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 1);
        mCallback2 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 2);
        mCallback3 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 3);
        mCallback4 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 4);
        mCallback5 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 5);
        mCallback6 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 6);
        mCallback7 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 7);
        mCallback8 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 8);
        mCallback9 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 9);
        mCallback10 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 10);
        // Sets only the 0x800 bit and requests a rebind. The first executeBindings therefore reads
        // every LiveData and also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x800 alone already makes executeBindings apply
                // everything, because any bit re-applies the whole screen.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, for example between a setViewModel call or a LiveData
        // change and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, which tells the caller this layout has no such variable.
        // Under id 9, a non-null object of another type fails the cast.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable.
        if (9 == variableId) {
            setViewModel((InstructionWirelessLanInitializationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InstructionWirelessLanInitializationViewModel ViewModel) {
        // The field is written before the bit is set. executeBindings reads mViewModel after
        // taking the bits, so it sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks a new view model, so the next pass re-registers all ten LiveData against it.
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding that property 9, the view model, changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a new value of the whole LiveData, marks its bit.
        if (localFieldId >= 0 && localFieldId < 10 && fieldId == 0) {
            synchronized(this) {
                    // The local field id is the bit position. For example, a new value for
                    // isVisibleCountryTypeView (local field 2) sets 1L << 2 = 0x4.
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes the base class request a rebind.
            return true;
        }
        // Any other local field id, or a change to a sub-property (fieldId not 0), is ignored and
        // causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being set adds bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InstructionWirelessLanInitializationViewModel viewModel = mViewModel;
        // The mask 0xfff covers bits 0x1 to 0x800. With none of them set there is nothing to
        // apply.
        if ((dirtyFlags & 0xfffL) == 0) {
            return;
        }
        // A null view model leaves every part hidden and the total empty.
        boolean[] visible = new boolean[9];
        java.lang.String viewModelPagingTotalGetValue = null;
        if (viewModel != null) {
            // The array order fixes three things at once: the local field id used for
            // registration, the bit set in onFieldChange, and the index into visible. Entry i
            // therefore drives view i below, and reordering the array breaks that pairing.
            MutableLiveData<?>[] observed = new MutableLiveData<?>[] {
                    viewModel.isVisibleAirconTypeView,
                    viewModel.isVisiblePacRemoconTypeView,
                    viewModel.isVisibleCountryTypeView,
                    viewModel.isVisibleBuiltinRemoconTypeView,
                    viewModel.isVisibleInstructionView,
                    viewModel.isInstructionView,
                    viewModel.isVisibleCancelButton,
                    viewModel.isVisibleOkButton,
                    viewModel.isVisiblePagingView };
            for (int i = 0; i < observed.length; i++) {
                // Registering on every pass keeps the observer on the current model's LiveData.
                // Passing the same object again under the same id changes nothing, while a
                // different object moves the observation to it.
                updateLiveDataRegistration(i, observed[i]);
                // safeUnbox turns a null value into false, so a LiveData that has no value yet
                // hides its view. Each of the nine must hold a Boolean or null, as the cast
                // requires.
                visible[i] = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) observed[i].getValue());
            }
            // pagingTotal is local field 9, with bit 0x200. Its String value is shown as it is.
            updateLiveDataRegistration(9, viewModel.pagingTotal);
            viewModelPagingTotalGetValue = viewModel.pagingTotal.getValue();
        }
        // Hidden parts use GONE, so they take no space. For example, with only
        // isVisibleInstructionView and isVisiblePagingView true, only instructionView and
        // pagingView are shown.
        this.airconTypeView.setVisibility(visible[0] ? View.VISIBLE : View.GONE);
        this.pacRemoconTypeView.setVisibility(visible[1] ? View.VISIBLE : View.GONE);
        this.countryTypeView.setVisibility(visible[2] ? View.VISIBLE : View.GONE);
        this.builtInRemoconTypeView.setVisibility(visible[3] ? View.VISIBLE : View.GONE);
        this.instructionView.setVisibility(visible[4] ? View.VISIBLE : View.GONE);
        // The image follows isInstructionView (index 5), not isVisibleInstructionView, so it can
        // be hidden while instructionView stays visible.
        this.instructionImage.setVisibility(visible[5] ? View.VISIBLE : View.GONE);
        this.cancel.setVisibility(visible[6] ? View.VISIBLE : View.GONE);
        this.ok.setVisibility(visible[7] ? View.VISIBLE : View.GONE);
        this.pagingView.setVisibility(visible[8] ? View.VISIBLE : View.GONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pagingTotal, viewModelPagingTotalGetValue);
        // Only invalidateAll sets bit 0x800, so a new view model does not reattach the listeners.
        // They need no update anyway, because clicks read mViewModel when they happen.
        if ((dirtyFlags & 0x800L) != 0) {
            // The click listeners are set once, on the full rebind.
            this.selectAirconBuiltIn.setOnClickListener(mCallback1);
            this.selectAirconSeparate.setOnClickListener(mCallback2);
            this.selectAirconPac.setOnClickListener(mCallback3);
            this.selectRemoconRcex3d.setOnClickListener(mCallback4);
            this.selectRemoconOther.setOnClickListener(mCallback5);
            this.selectCountryJapan.setOnClickListener(mCallback6);
            this.selectCountryOther.setOnClickListener(mCallback7);
            this.selectRemocon24s.setOnClickListener(mCallback8);
            this.selectRemocon24r.setOnClickListener(mCallback9);
            this.cancel.setOnClickListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel at click time, so clicks always act on the current model. With no model
        // set, a click does nothing.
        InstructionWirelessLanInitializationViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Ids 1 to 9 pass a category and an enum constant's name as a String. For example, a tap
        // on selectRemocon24s (id 8) sends REMOCON with "BUILTIN_24S". Id 10 passes the clicked
        // view to onClickCancelBtn, and any id outside 1 to 10 makes no call.
        switch(sourceId) {
            case 1:
                viewModel.onClickSelectBtn(Instruction.InstructionType.AIRCON, Instruction.InstructionAirconType.BUILTIN.name());
                break;
            case 2:
                viewModel.onClickSelectBtn(Instruction.InstructionType.AIRCON, Instruction.InstructionAirconType.SEPARATE.name());
                break;
            case 3:
                viewModel.onClickSelectBtn(Instruction.InstructionType.AIRCON, Instruction.InstructionAirconType.PAC.name());
                break;
            case 4:
                viewModel.onClickSelectBtn(Instruction.InstructionType.REMOCON, Instruction.InstructionRemoconType.RC_EX3D.name());
                break;
            case 5:
                viewModel.onClickSelectBtn(Instruction.InstructionType.REMOCON, Instruction.InstructionRemoconType.OTHER.name());
                break;
            case 6:
                viewModel.onClickSelectBtn(Instruction.InstructionType.COUNTRY, Instruction.InstructionCountryType.JAPAN.name());
                break;
            case 7:
                viewModel.onClickSelectBtn(Instruction.InstructionType.COUNTRY, Instruction.InstructionCountryType.OTHER.name());
                break;
            case 8:
                viewModel.onClickSelectBtn(Instruction.InstructionType.REMOCON, Instruction.InstructionRemoconType.BUILTIN_24S.name());
                break;
            case 9:
                viewModel.onClickSelectBtn(Instruction.InstructionType.REMOCON, Instruction.InstructionRemoconType.BUILTIN_24R.name());
                break;
            case 10:
                viewModel.onClickCancelBtn(callbackArg_0);
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
