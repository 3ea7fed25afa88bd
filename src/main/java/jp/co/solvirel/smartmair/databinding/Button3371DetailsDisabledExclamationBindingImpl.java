/*
 * Shows or hides the red exclamation image according to an AirconList's update flag. No fields are
 * observed, so the view changes only when setAirconList (dirty bit 0x1) or invalidateAll (bit 0x2)
 * requests a rebind. executeBindings then takes the flags, reads isUpdateFlag and sets the
 * visibility.
 */
package jp.co.solvirel.smartmair.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;

public class Button3371DetailsDisabledExclamationBindingImpl extends Button3371DetailsDisabledExclamationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageView3 and textView24 take no bindings and are found by id into slots 2 and 3.
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.textView24, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public Button3371DetailsDisabledExclamationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots: 0 is the root frame, 1 the exclamation image, and 2
        // and 3 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Button3371DetailsDisabledExclamationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing on AirconList is observed, so changes inside it show only
        // after setAirconList or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.imageViewExclamationRedMark.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value with 0x2, so the first pass sets the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // 2 is the variable id for airconList; any other id returns false.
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
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false because no observable field is ever registered here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.solvirel.smartmair.model.AirconList AirconList = mAirconList;
        boolean AirconListUpdateFlag = false;
        int imageViewExclamationRedMarkAndroidVisibility = 0;

        // The mask 0x3 covers both a newly set list and an invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null list the flag stays false.
                if (AirconList != null) {
                    // read AirconList.updateFlag
                    AirconListUpdateFlag = AirconList.isUpdateFlag();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(AirconListUpdateFlag) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read AirconList.updateFlag ? View.VISIBLE : View.GONE
                imageViewExclamationRedMarkAndroidVisibility = AirconListUpdateFlag ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageViewExclamationRedMark.setVisibility(imageViewExclamationRedMarkAndroidVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
