/*
 * Binds the airconlist_lan_setting layout from an AirconList: the aircon name goes to textView22,
 * a message picked by registration state goes to textViewAnomalyDetection, and the list is handed
 * to the included icon binding. Dirty bits are 0x1 for a change reported by the included icon, 0x2
 * for a new list and 0x4 for a full invalidate. executeBindings takes and clears the bits under
 * the lock, rewrites the texts and the icon's list only when 0x2 or 0x4 is set, and always runs
 * the icon's own pending bindings.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.AirconList;

public class AirconlistLanSettingBindingImpl extends AirconlistLanSettingBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public AirconlistLanSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, the two text views 1 and 2, the included icon 3 and the button found
        // by id 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AirconlistLanSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included icon binding, which onFieldChange watches as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (jp.co.solvirel.smartmair.databinding.Button3371DetailsDisabledExclamationBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        setContainedBinding(this.imageViewAirconIcon);
        // mapBindings has already located these views, so their tags are cleared.
        this.layoutBodyLanSetting.setTag(null);
        this.textView22.setTag(null);
        this.textViewAnomalyDetection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit, inside the 0x6 mask executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // The icon binding keeps its own flags, so it is invalidated alongside this one.
        imageViewAirconIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the icon also counts, since executeBindings runs it too.
        if (imageViewAirconIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled; other ids return false.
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
            // Bit 0x2 marks a new list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the icon binding shares it with this one.
        imageViewAirconIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only watched field, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeImageViewAirconIcon((jp.co.solvirel.smartmair.databinding.Button3371DetailsDisabledExclamationBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when the icon reports all properties changed, setting bit 0x1; narrower
     * changes return false and leave the flags alone.
     */
    private boolean onChangeImageViewAirconIcon(jp.co.solvirel.smartmair.databinding.Button3371DetailsDisabledExclamationBinding ImageViewAirconIcon, int fieldId) {
        // 0 means every property of the included binding changed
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
            // Copies and clears in one locked step, so a setter call during binding sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AirconList airconList = mAirconList;
        java.lang.String airconListTextUnregistedAircon = null;
        java.lang.String airconListAirconName = null;
        boolean airconListIsRegistered = false;

        // A pass where only 0x1 is set, from the icon alone, fails this test, so no text is
        // rewritten and only executeBindingsOn below runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null list leaves the name null and registration false, which selects the
                // unregistered message.
                if (airconList != null) {
                    // read airconList.getAirconName()
                    airconListAirconName = airconList.getAirconName();
                    // read airconList.isRegistered()
                    airconListIsRegistered = airconList.isRegistered();
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    if(airconListIsRegistered) {
                            // 0x10 and 0x8 record which branch was taken, in the local copy only.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // Strings come from the text view's resources, so they follow that view's context and
            // configuration.
            if(airconListIsRegistered) {
                    airconListTextUnregistedAircon = textViewAnomalyDetection.getResources().getString(R.string.error_operation_mode);
            }
            else {
                    airconListTextUnregistedAircon = textViewAnomalyDetection.getResources().getString(R.string.air_conditioner_list_text_unregisted_aircon);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon gets the same list so its own bindings can render from it.
            this.imageViewAirconIcon.setAirconList(airconList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView22, airconListAirconName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAnomalyDetection, airconListTextUnregistedAircon);
        }
        // Runs on every pass, so a change flagged only by bit 0x1 still reaches the icon.
        executeBindingsOn(imageViewAirconIcon);
    }
    static {
                // The icon include lives in root slot 0 and fills slot 3; the button has an id but
                // no include, so sViewsWithIds maps it to slot 4.
                sIncludes = new ViewDataBinding.IncludedLayouts(5);
                sIncludes.setIncludes(0, 
                    new String[] { "button_3_3_7_1_details_disabled_exclamation"},
                    new int[] { 3 },
                    new int[] { R.layout.button_3_3_7_1_details_disabled_exclamation });
                sViewsWithIds = new android.util.SparseIntArray();
                sViewsWithIds.put(R.id.aircon_lan_setting_btn, 4);
    }
}
