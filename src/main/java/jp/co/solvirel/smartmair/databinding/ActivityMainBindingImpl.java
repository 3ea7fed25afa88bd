/*
 * Binds the main screen's layout, a DrawerLayout root holding a ConstraintLayout container and a
 * NavigationView, and accepts a MainViewModel as its one variable. The constructor maps three view
 * slots, tags the root, then calls invalidateAll, which marks the binding dirty and requests a
 * rebind. executeBindings later clears the dirty flags without writing to any view, and
 * hasPendingBindings reports true until that happens. No observable fields are tracked, so
 * onFieldChange never asks for a rebind.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.solvirel.smartmair.R;

public class ActivityMainBindingImpl extends ActivityMainBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit is set and the binding counts as pending even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two views found by id, which the private constructor
        // unpacks from the array mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (com.google.android.material.navigation.NavigationView) bindings[2]
        );
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any cached data that is bound to this object and forces a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, leaving only bit 0x2 set; any nonzero value keeps
            // hasPendingBindings true until executeBindings resets it.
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
        // Only id 9 is taken; any other id returns false so the caller can tell the variable does
        // not belong to this layout.
        if (9 == variableId) {
            setViewModel((jp.co.solvirel.smartmair.viewModel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.MainViewModel viewModel) {
        // Stores the model only; no dirty bit is set and no rebind is requested here.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Executes pending bindings and sets up any requested rebinds/invalidations for the UI.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    static {
                sIncludes = null;
        // Maps view ids to slots: container fills slot 1 and nav_view slot 2, matching the casts
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.nav_view, 2);
    }
}
