/*
 * Binds the row of an unregistered unit. setAirconList sets the list bit and asks for a rebind.
 * executeBindings then puts the name into its text view and the AP-mode flag into the included
 * register button, and runs that child's pending bindings. The child is local field 0, so its
 * changes set a bit of their own that leads to the child pass alone. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the child, keeping both bindings in step.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.AirconList;

/**
 * Shows the name of an unregistered unit and its register button.
 */
public class AirconlistRegisterBindingImpl extends AirconlistRegisterBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AirconlistRegisterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the body, 1 the name, 2 the included button, 3 the label found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The base class order differs from slot order: the button comes from slot 2, the label from
     * slot 3 and the name from slot 1.
     */
    private AirconlistRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included button binding, as field 0.
        super(bindingComponent, root, 1
            , (jp.co.solvirel.smartmair.databinding.Button3371WlansettingBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
        );
        // Registering the child as a contained binding routes its rebind requests through this
        // row.
        setContainedBinding(this.airconRegister);
        // The body view is kept only so its tag can be cleared; no expression writes to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewAircooName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full invalidate; 0x2 is the list and 0x1 the button child.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child too means its pending state counts until both have been bound.
        airconRegister.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (airconRegister.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id returns false, and nothing is stored.
        boolean variableSet = true;
        // 2 is the id of the airconList variable.
        if (2 == variableId) {
            setAirconList((AirconList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAirconList(@Nullable AirconList AirconList) {
        this.mAirconList = AirconList;
        synchronized(this) {
            // Only the list bit is set; the next bind rewrites both the name and the AP-mode flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The button child gets the same lifecycle owner, so its observers follow the row's
        // lifecycle.
        airconRegister.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAirconRegister((jp.co.solvirel.smartmair.databinding.Button3371WlansettingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAirconRegister(jp.co.solvirel.smartmair.databinding.Button3371WlansettingBinding AirconRegister, int fieldId) {
        // Only the all-properties id 0 sets the child bit; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes that arrive during the bind for the next pass.
            mDirtyFlags = 0;
        }
        AirconList airconList = mAirconList;
        java.lang.String airconListAirconName = null;
        boolean airconListApMode = false;

        // A null list leaves the name empty and AP mode false. A child-only change gives 0x1 & 0x6
        // = 0 and skips this step.
        if ((dirtyFlags & 0x6L) != 0) {



                if (airconList != null) {
                    // read airconList.getAirconName()
                    airconListAirconName = airconList.getAirconName();
                    // read airconList.getApMode()
                    airconListApMode = airconList.getApMode();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // AP mode is set on the child before executeBindingsOn, so the button shows it in this
            // same pass.
            this.airconRegister.setApMode(airconListApMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAircooName, airconListAirconName);
        }
        // This runs even when only the child bit was set, which brings the button up to date.
        executeBindingsOn(airconRegister);
    }
    static {
                // There are four slots. The include sits in the root layout (index 0), and its
                // binding lands in slot 2.
                sIncludes = new ViewDataBinding.IncludedLayouts(4);
                sIncludes.setIncludes(0, 
                    new String[] { "button_3_3_7_1_wlansetting"},
                    new int[] { 2 },
                    new int[] { R.layout.button_3_3_7_1_wlansetting });
                sViewsWithIds = new android.util.SparseIntArray();
                // The label has an id but no bound expression, so it is found through this table
                // as slot 3.
                sViewsWithIds.put(R.id.textViewAirconLabel, 3);
    }
}
