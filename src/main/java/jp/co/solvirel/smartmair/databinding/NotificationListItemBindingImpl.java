/*
 * Fills one notification row from an Info: the subject and release date go to two text views, and
 * a mark view is visible only while the Info's viewed flag is false. Nothing is observed, so the
 * row refreshes only when setInfo is called again or invalidateAll runs. Changing fields on the
 * same Info object leaves the row as it was.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationListItemBindingImpl extends NotificationListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no ids to look up: all four views, root included, are found in the 4-slot
        // array by their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NotificationListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the mark, slot 1 the release date and slot 3 the subject, so the array order
        // differs from the parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationListItemMark.setTag(null);
        this.notificationListItemReleasedate.setTag(null);
        this.notificationListItemSubject.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with setInfo's 0x1 it forms 0x3, the only
                // mask tested in executeBindings.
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
        // Only id 4, the Info, is accepted; any other id returns false.
        if (4 == variableId) {
            setInfo((jp.co.solvirel.smartmair.model.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable jp.co.solvirel.smartmair.model.Info Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.solvirel.smartmair.model.Info info = mInfo;
        int infoIsViewedFlagViewINVISIBLEViewVISIBLE = 0;
        java.lang.String infoGetReleaseDate = null;
        java.lang.String infoGetInformationSubject = null;
        boolean infoIsViewedFlag = false;

        // Either bit re-reads all three values, since they all come from the one Info object.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null Info the flag stays false, so the mark is shown and both texts are
                // set to null.
                if (info != null) {
                    // read info.getInformationSubject()
                    infoGetInformationSubject = info.getInformationSubject();
                    // read info.getReleaseDate()
                    infoGetReleaseDate = info.getReleaseDate();
                    // read info.isViewedFlag()
                    infoIsViewedFlag = info.isViewedFlag();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoIsViewedFlag) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read info.isViewedFlag() ? View.INVISIBLE : View.VISIBLE
                infoIsViewedFlagViewINVISIBLEViewVISIBLE = ((infoIsViewedFlag) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // A viewed row gets INVISIBLE, which keeps the mark's space in the layout; an unviewed
            // row gets VISIBLE. For example, isViewedFlag true hides the mark but leaves the
            // subject and date in place.
            this.notificationListItemMark.setVisibility(infoIsViewedFlagViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationListItemReleasedate, infoGetReleaseDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationListItemSubject, infoGetInformationSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
