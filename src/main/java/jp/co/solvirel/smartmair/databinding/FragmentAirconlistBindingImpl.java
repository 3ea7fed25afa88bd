/*
 * Turns an AirconList into view state for fragment_airconlist: the root's background tint and
 * which of two included layouts is visible. setAirconList and invalidateAll set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then takes and clears
 * those bits, derives the color and the visibilities, and hands the same AirconList to both
 * included bindings before running them. The included bindings also receive invalidation, the
 * lifecycle owner and pending-binding checks from this one.
 */
package jp.co.solvirel.smartmair.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.AirconList;

public class FragmentAirconlistBindingImpl extends FragmentAirconlistBinding {

    /**
     * The view at index 0 includes airconlist_lan_registered and airconlist_lan_setting, whose
     * bindings land at indexes 1 and 2 of the array that mapBindings returns. The 3 passed here
     * and to mapBindings is that array's size.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"airconlist_lan_registered", "airconlist_lan_setting"},
            new int[] {1, 2},
            new int[] {R.layout.airconlist_lan_registered,
                R.layout.airconlist_lan_setting});
        sViewsWithIds = null;
    }
    @NonNull
    private final AirconlistLanRegisteredBinding mboundView0;
    @NonNull
    private final AirconlistLanSettingBinding mboundView01;

    public FragmentAirconlistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAirconlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        // The included bindings are registered with setContainedBinding before invalidateAll runs,
        // so the first binding pass finds all three bound objects assigned.
        this.layoutBody.setTag(null);
        this.mboundView0 = (AirconlistLanRegisteredBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (AirconlistLanSettingBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // Any other id returns false, which tells the caller that this binding has no such
        // variable.
        boolean variableSet = true;
        // 2 is the generated id of the airconList variable
        if (2 == variableId) {
            setAirconList((AirconList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAirconList(@Nullable AirconList AirconList) {
        // Bit 0x1 marks the model as changed. notifyPropertyChanged(2) tells listeners that the
        // airconList property changed, and requestRebind schedules executeBindings.
        this.mAirconList = AirconList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AirconList airconList = mAirconList;
        int backgroundColor = 0;
        int registeredVisibility = 0;
        int settingVisibility = 0;
        boolean apMode = false;
        boolean registered = false;

        // Either a new model (0x1) or a full invalidation (0x2) recomputes everything. A null
        // airconList leaves apMode and registered false, which shows the registered layout, hides
        // the setting layout and tints with the light cyan color.
        if ((dirtyFlags & 0x3L) != 0) {



                if (airconList != null) {
                    // read airconList.apMode
                    apMode = airconList.getApMode();
                    // read airconList.registered
                    registered = airconList.isRegistered();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(apMode) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(registered) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // in AP mode the setting layout is shown instead of the registered one
                registeredVisibility = ((apMode) ? (View.GONE) : (View.VISIBLE));
                settingVisibility = ((apMode) ? (View.VISIBLE) : (View.GONE));

                // Example: registered true gives android white, and registered false gives
                // airconditionerlistLightCyanColor.
                backgroundColor = getColorFromResource(layoutBody, ((registered) ? (android.R.color.white) : (R.color.airconditionerlistLightCyanColor)));
        }
        if ((dirtyFlags & 0x3L) != 0) {



            // setBackgroundTintList needs API 21. On older versions the tint is skipped, but
            // visibility and the model are still applied.
            if(getBuildSdkInt() >= 21) {

                // api target 21
                this.layoutBody.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundColor));
            }
            this.mboundView0.getRoot().setVisibility(registeredVisibility);
            this.mboundView0.setAirconList(airconList);
            this.mboundView01.getRoot().setVisibility(settingVisibility);
            this.mboundView01.setAirconList(airconList);
        }
        // Runs the included bindings right away, so their views show the airconList passed above
        // within this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    /**
     * Read and written only under synchronized(this). The all-ones start value is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
