/*
 * Binds the airconlist_lan_registered layout, whose root holds two included layouts,
 * airconlist_register and airconlist_normal, and shows one of them depending on whether the
 * AirconList reports itself registered. setAirconList stores the list, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings reads and clears the flags under
 * the lock, then on either bit sets each included root's visibility and passes the same list down
 * to both. Invalidation, pending checks and the lifecycle owner are forwarded to both included
 * bindings so they move in step with this one.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;

public class AirconlistLanRegisteredBindingImpl extends AirconlistLanRegisteredBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final AirconlistRegisterBinding mboundView0;
    @NonNull
    private final AirconlistNormalBinding mboundView01;

    public AirconlistLanRegisteredBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two included bindings at 1 and 2, as sIncludes
        // declares.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AirconlistLanRegisteredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.layoutBody.setTag(null);
        this.mboundView0 = (jp.co.solvirel.smartmair.databinding.AirconlistRegisterBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (jp.co.solvirel.smartmair.databinding.AirconlistNormalBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate; it lies inside the 0x3 mask executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        // The included bindings keep their own flags, so they are invalidated too or they would
        // hold stale values.
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, since executeBindings runs them as
        // well.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled; other ids return false.
        if (2 == variableId) {
            setAirconList((jp.co.solvirel.smartmair.model.AirconList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAirconList(@Nullable jp.co.solvirel.smartmair.model.AirconList AirconList) {
        this.mAirconList = AirconList;
        synchronized(this) {
            // Bit 0x1 marks a new list, also inside the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable id 2 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the included bindings share it with this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears in one locked step, so a setter call during binding sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.solvirel.smartmair.model.AirconList airconList = mAirconList;
        int flag_register = 0;
        boolean isRegister = false;
        int flag_normal = 0;

        // Runs on a new list or a full invalidate; a null list counts as unregistered, so the
        // register layout shows.
        if ((dirtyFlags & 0x3L) != 0) {



                if (airconList != null) {
                    // read isRegister
                    isRegister = airconList.isRegistered();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if(isRegister) {
                            // 0x28 and 0x14 record which branch was taken; they go into the local
                            // copy only.
                            dirtyFlags |= 0x28L;
                    }
                    else {
                            dirtyFlags |= 0x14L;
                    }
                }
            // read isRegister ? View.GONE : View.VISIBLE
                    flag_register = ((isRegister) ? (0x8) : (0x0));
            // read isRegister ? View.VISIBLE : View.GONE
                    flag_normal = ((isRegister) ? (0x0) : (0x8));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.getRoot().setVisibility(flag_register);
            // Both includes get the same list, the hidden one included.
            this.mboundView0.setAirconList(mAirconList);
            this.mboundView01.getRoot().setVisibility(flag_normal);
            this.mboundView01.setAirconList(mAirconList);
        }
        // Runs the included bindings' own pending work on every pass, whether or not this
        // binding's bits were set.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    static {
                // Both includes sit inside root slot 0 and fill slots 1 and 2; no plain view is
                // found by id, so sViewsWithIds stays null.
                sIncludes = new ViewDataBinding.IncludedLayouts(3);
                sIncludes.setIncludes(0, 
                    new String[] { "airconlist_register","airconlist_normal"},
                    new int[] { 1,2 },
                    new int[] { R.layout.airconlist_register,R.layout.airconlist_normal });
                sViewsWithIds = null;
    }
}
