/*
 * Implements the notification-list binding: it shows or hides a badge image from the view model's
 * isVisibleBadgeView LiveData and hands the Info list to the InfoListView. Setters and LiveData
 * changes set bits in mDirtyFlags (0x1 badge, 0x2 list, 0x4 view model, 0x8 full refresh) and
 * request a rebind. executeBindings then takes the bits and updates only the affected view. The
 * badge LiveData is the only observed field and is registered under local id 0.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.solvirel.smartmair.R;

public class NotificationListBindingImpl extends NotificationListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 3);
        sViewsWithIds.put(R.id.notification_list_menu_btn, 4);
        sViewsWithIds.put(R.id.layout_title, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public NotificationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the badge LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (jp.co.solvirel.smartmair.ui.adapter.InfoListView) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.notificationList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x8, which both masks used in executeBindings, 0xd
                // and 0xa, include.
                mDirtyFlags = 0x8L;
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
        // Id 5 sets the info list and id 9 sets the view model; any other id returns false.
        if (5 == variableId) {
            setInfoList((java.util.List<jp.co.solvirel.smartmair.model.Info>) variable);
        }
        else if (9 == variableId) {
            setViewModel((jp.co.solvirel.smartmair.viewModel.NotificationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoList(@Nullable java.util.List<jp.co.solvirel.smartmair.model.Info> InfoList) {
        this.mInfoList = InfoList;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xa, so a new list reaches notificationList.setList without
            // touching the badge.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.NotificationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd, so a new view model re-reads and re-registers its badge
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisibleBadgeView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleBadgeView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleBadgeView, int fieldId) {
        // Only fieldId 0 marks the badge dirty; any other id returns false.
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
        // The flags are taken and cleared under the lock, so changes during the pass set new bits
        // and schedule another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<jp.co.solvirel.smartmair.model.Info> infoList = mInfoList;
        jp.co.solvirel.smartmair.viewModel.NotificationListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleBadgeView = null;
        java.lang.Boolean viewModelIsVisibleBadgeViewGetValue = null;
        int viewModelIsVisibleBadgeViewViewVISIBLEViewGONE = 0;
        boolean viewModelIsVisibleBadgeViewBoolean = false;

        // 0xd = 0x8 | 0x4 | 0x1, so the badge is recomputed on a full refresh, after a new view
        // model, or when its LiveData changes.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isVisibleBadgeView
                    viewModelIsVisibleBadgeView = viewModel.isVisibleBadgeView;
                }
                // Re-registering keeps observation on the current view model's LiveData; with a
                // null view model, null is passed.
                updateLiveDataRegistration(0, viewModelIsVisibleBadgeView);


                if (viewModelIsVisibleBadgeView != null) {
                    // read viewModel.isVisibleBadgeView.getValue()
                    viewModelIsVisibleBadgeViewGetValue = viewModelIsVisibleBadgeView.getValue();
                }

                // safeUnbox turns a null Boolean into false. A missing view model, a missing
                // LiveData or a LiveData holding null therefore all hide the badge with GONE,
                // which also frees its layout space.
                viewModelIsVisibleBadgeViewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleBadgeViewGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsVisibleBadgeViewBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read ViewModel.isVisibleBadgeView.getValue() ? View.VISIBLE : View.GONE
                viewModelIsVisibleBadgeViewViewVISIBLEViewGONE = ((viewModelIsVisibleBadgeViewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(viewModelIsVisibleBadgeViewViewVISIBLEViewGONE);
        }
        // 0xa = 0x8 | 0x2, so the list is pushed on a full refresh or after setInfoList. A null
        // list is passed through as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.notificationList.setList(infoList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisibleBadgeView
        flag 1 (0x2L): infoList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
