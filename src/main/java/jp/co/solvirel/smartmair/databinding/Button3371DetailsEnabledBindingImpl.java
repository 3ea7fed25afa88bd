/*
 * Concrete binding that renders an AirconList on the details button: the operation-mode image is
 * applied to imageView3 through CustomBindingAdapter.srcCompat, and the update flag shows or hides
 * the red exclamation mark. All pending work lives in one dirty-flag word. Bit 0x1 means the
 * AirconList variable changed and 0x2 means everything must be redrawn. setAirconList and
 * invalidateAll set bits and request a rebind. executeBindings then reads and clears the word
 * under the object lock and updates the views.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.solvirel.smartmair.R;

public class Button3371DetailsEnabledBindingImpl extends Button3371DetailsEnabledBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array (3, 4, 5); slots 0–2 hold the root and
        // the two views that the binding itself writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.airconDetailButton, 3);
        sViewsWithIds.put(R.id.textView24, 4);
        sViewsWithIds.put(R.id.imageViewExclamationBlueMark, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public Button3371DetailsEnabledBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, one slot per view the binding needs, and the private
        // constructor casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Button3371DetailsEnabledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.imageView3.setTag(null);
        this.imageViewExclamationRedMark.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets a later bind(view) on the same view return this
        // instance.
        setRootTag(root);
        // Marks every binding stale so the first frame shows the current AirconList, or its
        // defaults when none is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing is enough, because executeBindings tests the
                // mask 0x3 and so redraws everything whenever either bit is set.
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
        // Id 2 matches the id setAirconList passes to notifyPropertyChanged; any other id returns
        // false, telling the caller this layout has no such variable.
        if (2 == variableId) {
            setAirconList((jp.co.solvirel.smartmair.model.AirconList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAirconList(@Nullable jp.co.solvirel.smartmair.model.AirconList AirconList) {
        this.mAirconList = AirconList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 2 are notified before the rebind request, so they see the new
        // value right away.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a change arriving while views are
            // updated sets fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int airconListOperationModeIm = 0;
        boolean airconListIsUpdateFlag = false;
        int airconListIsUpdateFlagViewVISIBLEViewGONE = 0;
        jp.co.solvirel.smartmair.model.AirconList airconList = mAirconList;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null AirconList leaves the defaults 0 and false, so srcCompat receives 0 and
                // the red mark becomes GONE.
                if (airconList != null) {
                    // read airconList.operationModeIm
                    airconListOperationModeIm = airconList.getOperationModeIm();
                    // read airconList.isUpdateFlag()
                    airconListIsUpdateFlag = airconList.isUpdateFlag();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(airconListIsUpdateFlag) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read airconList.isUpdateFlag() ? View.VISIBLE : View.GONE
                airconListIsUpdateFlagViewVISIBLEViewGONE = ((airconListIsUpdateFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setAirconList(list) the flags are 0x1, and 0x1 & 0x3 is non-zero, so
            // both views update; if list.isUpdateFlag() is true, the red mark becomes VISIBLE.
            jp.co.solvirel.smartmair.ui.adapter.CustomBindingAdapter.srcCompat(this.imageView3, airconListOperationModeIm);
            this.imageViewExclamationRedMark.setVisibility(airconListIsUpdateFlagViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
