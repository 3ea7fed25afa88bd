/*
 * Concrete binding that chooses the image of one ImageView from apMode: wifi_setting_btn when it
 * is true, register_btn when it is false or null. The image is applied through
 * CustomBindingAdapter.srcCompat. Dirty bit 0x1 marks a changed apMode and 0x2 marks a full
 * invalidation; setApMode and invalidateAll set them and request a rebind. executeBindings copies
 * and clears the flags under the lock before it updates the image.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.solvirel.smartmair.R;

public class Button3371WlansettingBindingImpl extends Button3371WlansettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public Button3371WlansettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private Button3371WlansettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // mboundView1 is the ImageView whose source executeBindings replaces.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first pass, so a fresh layout shows register_btn until apMode is set to true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask test, so a full invalidation redraws the image.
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
        // Id 3 matches the id setApMode sends to notifyPropertyChanged; other ids return false.
        if (3 == variableId) {
            setApMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApMode(@Nullable java.lang.Boolean ApMode) {
        this.mApMode = ApMode;
        synchronized(this) {
            // Sets only the variable bit; the 0x3 mask in executeBindings treats this bit and the
            // invalidation bit alike.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Clearing inside the lock lets a concurrent setApMode set a new bit for the next pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean apMode = mApMode;
        boolean androidDatabindingViewDataBindingSafeUnboxApMode = false;
        int jpCoMhiMthSmartmairR3drawableWifiSettingBtnJpCoMhiMthSmartmairR3drawableRegisterBtn = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(apMode)
            androidDatabindingViewDataBindingSafeUnboxApMode = androidx.databinding.ViewDataBinding.safeUnbox(apMode);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxApMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }


            // read androidDatabindingViewDataBindingSafeUnboxApMode ? R.drawable.wifi_setting_btn : R.drawable.register_btn
            jpCoMhiMthSmartmairR3drawableWifiSettingBtnJpCoMhiMthSmartmairR3drawableRegisterBtn = ((androidDatabindingViewDataBindingSafeUnboxApMode) ? (R.drawable.wifi_setting_btn) : (R.drawable.register_btn));
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when 0x1 or 0x2 was set, so a pass with neither bit leaves the current
            // image untouched.
            jp.co.solvirel.smartmair.ui.adapter.CustomBindingAdapter.srcCompat(this.mboundView1, jpCoMhiMthSmartmairR3drawableWifiSettingBtnJpCoMhiMthSmartmairR3drawableRegisterBtn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
