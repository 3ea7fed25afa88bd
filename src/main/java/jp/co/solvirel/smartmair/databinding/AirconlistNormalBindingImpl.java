/*
 * Fills one list row from an AirconList and passes the same list to the included icon binding.
 * setAirconList and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, and when the list or full bit is set it recomputes every text,
 * visibility and button state; it then always runs the child's pending bindings. A change reported
 * by the child sets only its own bit and leads to the child pass alone. invalidateAll and
 * setLifecycleOwner are passed on to the child so both stay in step.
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
 * Binds one registered aircon's status into the normal row: name, mode, temperatures and the
 * run/stop buttons.
 */
public class AirconlistNormalBindingImpl extends AirconlistNormalBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to the full bit.
     */
    private long mDirtyFlags = -1L;

    public AirconlistNormalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 9 are bound through tags (1 is the included icon), 10 to 12 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the 13 views from mapBindings. The order passed to the base class is fixed by
     * its constructor, not by slot number.
     */
    private AirconlistNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included icon binding, as field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (jp.co.solvirel.smartmair.databinding.Button3371DetailsEnabledBinding) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
        );
        this.buttonOperation.setTag(null);
        this.buttonStop.setTag(null);
        // The included icon is registered as a contained binding rather than having a tag cleared,
        // so its rebind requests go through this row.
        setContainedBinding(this.imageViewAirconIcon);
        this.layoutAirconlistNormal.setTag(null);
        this.textViewAirconName.setTag(null);
        this.textViewAnomalyDetection.setTag(null);
        this.textViewIndoorTemperature.setTag(null);
        this.textViewOperationMode.setTag(null);
        this.textViewPresetTempAuto.setTag(null);
        this.textViewPresetTemperature.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full invalidate; 0x2 is the list and 0x1 the icon child.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so hasPendingBindings stays true until both have been
        // bound.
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
        // Pending work in the icon child counts as pending for this row.
        if (imageViewAirconIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id is rejected with false.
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
        // Only the list bit is set; the next bind recomputes every view that depends on the list.
        this.mAirconList = AirconList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The icon child gets the same lifecycle owner, so its observers follow the row's
        // lifecycle.
        imageViewAirconIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the icon binding, is tracked. Other ids return false and ask for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeImageViewAirconIcon((jp.co.solvirel.smartmair.databinding.Button3371DetailsEnabledBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageViewAirconIcon(jp.co.solvirel.smartmair.databinding.Button3371DetailsEnabledBinding ImageViewAirconIcon, int fieldId) {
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
            // Taking and clearing the flags under the lock keeps a change that arrives mid-bind
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AirconList airconList = mAirconList;
        java.lang.String airconListAirconName = null;
        java.lang.String airconListOperationModeStr = null;
        java.lang.String airconListPresetTempString = null;
        java.lang.String airconListIndoorTempString = null;
        int airconListIsPresetTempAutoViewVISIBLEViewGONE = android.view.View.GONE;
        int airconListIsAirconErrorViewVISIBLEViewGONE = android.view.View.GONE;
        boolean airconListOperation = false;
        boolean airconListIsError = false;

        // A null list leaves the texts empty, both marks hidden and the unit shown as stopped.
        if ((dirtyFlags & 0x6L) != 0) {



                // getOperationModeStr returns a string resource id, which is resolved through the
                // operation-mode view's resources. Both temperature strings get the unit's display
                // string appended directly, with no separator.
                if (airconList != null) {
                    // read airconList.getAirconName()
                    airconListAirconName = airconList.getAirconName();
                    // read airconList.getOperationModeStr()
                    airconListOperationModeStr = textViewOperationMode.getResources().getString(airconList.getOperationModeStr());
                    // read airconList.getPresetTempString() + airconList.getTempUnit().getDisplayString()
                    airconListPresetTempString = airconList.getPresetTempString() + airconList.getTempUnit().getDisplayString();
                    // read airconList.getIndoorTempString() + airconList.getTempUnit().getDisplayString()
                    airconListIndoorTempString = airconList.getIndoorTempString() + airconList.getTempUnit().getDisplayString();
                    // read airconList.isPresetTempAuto() ? View.VISIBLE : View.GONE
                    airconListIsPresetTempAutoViewVISIBLEViewGONE = ((airconList.isPresetTempAuto()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read airconList.isAirconError() ? View.VISIBLE : View.GONE
                    airconListIsAirconErrorViewVISIBLEViewGONE = ((airconList.isAirconError()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read airconList.getOperation()
                    airconListOperation = airconList.getOperation();
                    // read airconList.isError()
                    airconListIsError = airconList.isError();
                }
        }
        // The 0x6 mask covers the list and full bits. After setAirconList (0x2) or invalidateAll
        // (0x4) the views are rebuilt. A child-only change gives 0x1 & 0x6 = 0 and skips them.
        if ((dirtyFlags & 0x6L) != 0) {

            // The list is passed to the child first, so executeBindingsOn below binds the icon
            // with the new list in the same pass.
            this.imageViewAirconIcon.setAirconList(airconList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAirconName, airconListAirconName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewOperationMode, airconListOperationModeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPresetTemperature, airconListPresetTempString);
            this.textViewPresetTempAuto.setVisibility(airconListIsPresetTempAutoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewIndoorTemperature, airconListIndoorTempString);
            this.textViewAnomalyDetection.setVisibility(airconListIsAirconErrorViewVISIBLEViewGONE);
            // The button of the current state is shown selected; an unreachable unit takes neither.
            this.buttonOperation.setSelected(airconListOperation);
            this.buttonOperation.setEnabled(!airconListIsError);
            this.buttonStop.setSelected(!airconListOperation);
            this.buttonStop.setEnabled(!airconListIsError);
        }
        // This runs even when only the child bit was set, which brings the icon up to date.
        executeBindingsOn(imageViewAirconIcon);
    }
    static {
                // There are thirteen slots. The include sits in the root layout (index 0), and its
                // binding lands in slot 1.
                sIncludes = new ViewDataBinding.IncludedLayouts(13);
                sIncludes.setIncludes(0, 
                    new String[] { "button_3_3_7_1_details_enabled"},
                    new int[] { 1 },
                    new int[] { R.layout.button_3_3_7_1_details_enabled });
                // These three views have ids but no bound expressions, so they are found through
                // this table as slots 10 to 12.
                sViewsWithIds = new android.util.SparseIntArray();
                sViewsWithIds.put(R.id.imageViewDiagonalSeparator, 10);
                sViewsWithIds.put(R.id.imageViewVerticalSeparator, 11);
                sViewsWithIds.put(R.id.textViewRoom, 12);
    }
}
