/*
 * Fills two TextViews with the strings held in the FavoriteViewModel's favorite1NameLiveData and
 * favorite2NameLiveData, and keeps them current by observing those LiveData. Dirty bits are 0x1
 * for a change in the favorite2 LiveData, 0x2 for the favorite1 LiveData, 0x4 for a replaced view
 * model and 0x8 for a full invalidation. executeBindings tests 0xd (0x1|0x4|0x8) for mboundView2
 * and 0xe (0x2|0x4|0x8) for mboundView1, so a text view is redrawn only when its own data, the
 * model or everything changed. Observation runs through LiveData slots 0 and 1, which match the
 * local field count of 2 and the cases in onFieldChange.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.solvirel.smartmair.R;

public class FavoriteBindingImpl extends FavoriteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views with ids fill slots 3–8; slots 0–2 are the root and the two text views the
        // binding writes to.
        sViewsWithIds.put(R.id.layout_header, 3);
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.registerBtn, 5);
        sViewsWithIds.put(R.id.layout_title, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FavoriteBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the three bound views plus the six id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching LiveData slots 0 and 1 registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xd and 0xe, so a full invalidation refreshes both
                // text views.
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
        // Id 9 matches the id setViewModel sends to notifyPropertyChanged; other ids return false.
        if (9 == variableId) {
            setViewModel((jp.co.solvirel.smartmair.viewModel.FavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.FavoriteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 appears in both masks, so a new model re-reads and re-registers both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is favorite2 and slot 1 is favorite1, the same order executeBindings uses
                // when it registers them.
                return onChangeViewModelFavorite2NameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFavorite1NameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFavorite2NameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFavorite2NameLiveData, int fieldId) {
        // Only BR._all marks the slot dirty; any other field id returns false and leaves the flags
        // alone.
        if (fieldId == jp.co.solvirel.smartmair.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks the base class to schedule a rebind for the bit just set.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFavorite1NameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFavorite1NameLiveData, int fieldId) {
        if (fieldId == jp.co.solvirel.smartmair.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
            // rebind.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFavorite2NameLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFavorite1NameLiveData = null;
        java.lang.String viewModelFavorite1NameLiveDataGetValue = null;
        java.lang.String viewModelFavorite2NameLiveDataGetValue = null;
        jp.co.solvirel.smartmair.viewModel.FavoriteViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // A null model leaves the LiveData null, which ends any earlier observation in
                    // slot 0 and leaves the text null.
                    if (viewModel != null) {
                        // read viewModel.favorite2NameLiveData
                        viewModelFavorite2NameLiveData = viewModel.favorite2NameLiveData;
                    }
                    // Re-registering on every matching pass moves the observation to the current
                    // model's LiveData when the model is replaced.
                    updateLiveDataRegistration(0, viewModelFavorite2NameLiveData);


                if (viewModelFavorite2NameLiveData != null) {
                    // read viewModel.favorite2NameLiveData.getValue()
                    viewModelFavorite2NameLiveDataGetValue = viewModelFavorite2NameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.favorite1NameLiveData
                        viewModelFavorite1NameLiveData = viewModel.favorite1NameLiveData;
                    }
                    // Same as slot 0, for favorite1NameLiveData.
                    updateLiveDataRegistration(1, viewModelFavorite1NameLiveData);


                if (viewModelFavorite1NameLiveData != null) {
                    // read viewModel.favorite1NameLiveData.getValue()
                    viewModelFavorite1NameLiveDataGetValue = viewModelFavorite1NameLiveData.getValue();
                }
            }
        }
        // Example: favorite1 emits a new value, onFieldChange sets 0x2, 0x2 & 0xe is non-zero and
        // 0x2 & 0xd is zero, so only mboundView1 gets new text.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelFavorite1NameLiveDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFavorite2NameLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
