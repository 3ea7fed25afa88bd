/*
 * Keeps a menu header's views in step with a MainViewModel. Each observed LiveData, the view model
 * itself and a full refresh each own one bit in mDirtyFlags. Setters and change callbacks set bits
 * under the object's lock and ask for a rebind. executeBindings then takes and clears the bits and
 * rewrites only the views those bits cover. showDemo chooses the notification button's text, top
 * icon and click listener; isVisibleBadgeView shows or hides both badge views; numberOfUnreadText
 * fills the badge text; the other buttons get listeners read straight from the view model.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.solvirel.smartmair.R;

public class MainMenuHeaderBindingImpl extends MainMenuHeaderBinding  {

    /**
     * Both tables are null, so mapBindings finds views only through the binding tags in the
     * layout, with no included layouts and no id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.TextView unreadBadgeText;

    public MainMenuHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array indexed by binding slot (0 to 10). The private
        // constructor casts each slot to its widget type, so the size must cover the highest slot
        // used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainMenuHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, and it matches registration slots 0, 1 and
        // 2 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        // Each view's tag is cleared once its slot is taken. setRootTag then links the root view
        // to this binding, and invalidateAll schedules the first full bind.
        this.airconList.setTag(null);
        this.appSetting.setTag(null);
        this.closeButton.setTag(null);
        this.faq.setTag(null);
        this.instruction.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.unreadBadgeText = (android.widget.TextView) bindings[5];
        this.unreadBadgeText.setTag(null);
        this.notification.setTag(null);
        this.numberBadgeView.setTag(null);
        this.privacyPolicy.setTag(null);
        this.termsOfService.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x10 sits inside every mask tested in
                // executeBindings (0x1f, 0x19, 0x1a, 0x18, 0x1c), so one call makes every section
                // re-read and rewrite its views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the first flag set until executeBindings takes the snapshot and
            // zeroes the field.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 9, so the caller can tell that this binding has no
        // such variable. A value of the wrong type passed with id 9 fails in the cast.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((jp.co.solvirel.smartmair.viewModel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x8 is part of every section mask, so a new model, or null, makes each section read its
     * field again. With a null model the locals keep their defaults: listeners are cleared, the
     * badges become GONE, the badge text is null, and the notification button shows the non-demo
     * text and icon.
     */
    public void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each handler sets its bit
        // only for fieldId 0, a change of the whole LiveData value, and returns true so a rebind
        // follows; any other slot or field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDemo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisibleBadgeView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNumberOfUnreadText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDemo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowDemo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleBadgeView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleBadgeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberOfUnreadText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNumberOfUnreadText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed in one locked step. A change that arrives while views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNumberOfUnreadText = null;
        boolean viewModelShowDemoGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisibleBadgeView = null;
        android.view.View.OnClickListener viewModelOnClickNotification = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowDemo = null;
        jp.co.solvirel.smartmair.viewModel.MainViewModel viewModel = mViewModel;
        java.lang.String numberOfUnreadText = null;
        java.lang.String viewModelShowDemoIsTrueViewModelNotificationNotificationJavaLangObjectNull = null;
        android.view.View.OnClickListener viewModelOnClickCancelDemo = null;
        boolean viewModelIsVisibleBadgeViewGetValue = false;
        android.graphics.drawable.Drawable viewModelShowDemoIsTrueViewModelNotificationNotificationJavaLangObjectNullViewModelCancelDemoViewModelIconMenuNotification = null;
        android.view.View.OnClickListener viewModelOnClickPrivacy = null;
        int viewModelIsVisibleBadgeViewGetValueViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelOnClickAppSetting = null;
        android.view.View.OnClickListener viewModelOnClickInstruction = null;
        android.view.View.OnClickListener viewModelOnClickClose = null;
        android.view.View.OnClickListener viewModelOnClickTerms = null;
        android.view.View.OnClickListener viewModelOnClickFaq = null;
        android.view.View.OnClickListener viewModelOnClickAirconList = null;
        android.view.View.OnClickListener viewModelShowDemoIsTrueViewModelOnClickNotificationViewModelOnClickCancelDemo = null;

        // 0x1f covers flags 0 to 4, so this block is skipped when only higher bits are set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is showDemo (0x1), the view model (0x8) and the full refresh (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showDemo
                        viewModelShowDemo = viewModel.showDemo;
                    }
                    // Points slot 0 at the current showDemo LiveData, so later value changes reach
                    // onFieldChange with id 0 and set 0x1.
                    updateLiveDataRegistration(0, viewModelShowDemo);


                    if (viewModelShowDemo != null) {
                        // read ViewModel.showDemo.getValue()
                        viewModelShowDemoGetValue = safeUnbox(viewModelShowDemo.getValue());
                    }


                    if((dirtyFlags & 0x19L) != 0) {
                        // These local bits choose which listener gets read below. For example,
                        // with a snapshot of 0x10 and showDemo true, the flags become
                        // 0x10|0x40|0x100|0x400 = 0x550. The 0x400 check then reads
                        // onClickCancelDemo, the 0x200 check is skipped, and the notification
                        // button gets the cancel-demo listener.
                        if(viewModelShowDemoGetValue) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // read ViewModel.showDemo ? @string/menu_demo : @string/menu_notification
                    viewModelShowDemoIsTrueViewModelNotificationNotificationJavaLangObjectNull = ((viewModelShowDemoGetValue) ? (notification.getResources().getString(R.string.menu_demo)) : (notification.getResources().getString(R.string.menu_notification)));
                    // read ViewModel.showDemo ? @drawable/icon_menu_cancel_demo : @drawable/icon_menu_notification
                    viewModelShowDemoIsTrueViewModelNotificationNotificationJavaLangObjectNullViewModelCancelDemoViewModelIconMenuNotification = androidx.appcompat.content.res.AppCompatResources.getDrawable(notification.getContext(), ((viewModelShowDemoGetValue) ? (R.drawable.icon_menu_cancel_demo) : (R.drawable.icon_menu_notification)));

            }

            // 0x1a is isVisibleBadgeView (0x2), the view model (0x8) and the full refresh (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isVisibleBadgeView
                        viewModelIsVisibleBadgeView = viewModel.isVisibleBadgeView;
                    }
                    updateLiveDataRegistration(1, viewModelIsVisibleBadgeView);


                    if (viewModelIsVisibleBadgeView != null) {
                        // read ViewModel.isVisibleBadgeView.getValue()
                        viewModelIsVisibleBadgeViewGetValue = safeUnbox(viewModelIsVisibleBadgeView.getValue());
                    }


                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelIsVisibleBadgeViewGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read ViewModel.isVisibleBadgeView.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsVisibleBadgeViewGetValueViewVISIBLEViewGONE = ((viewModelIsVisibleBadgeViewGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The click listeners are plain fields, not LiveData, so they are read again only when
            // the view model is replaced or invalidateAll runs. Reassigning one of those fields on
            // the model later has no effect on the buttons until then.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.onClickPrivacy
                        viewModelOnClickPrivacy = viewModel.onClickPrivacy;
                        // read ViewModel.onClickAppSetting
                        viewModelOnClickAppSetting = viewModel.onClickAppSetting;
                        // read ViewModel.onClickInstruction
                        viewModelOnClickInstruction = viewModel.onClickInstruction;
                        // read ViewModel.onClickClose
                        viewModelOnClickClose = viewModel.onClickClose;
                        // read ViewModel.onClickTerms
                        viewModelOnClickTerms = viewModel.onClickTerms;
                        // read ViewModel.onClickFaq
                        viewModelOnClickFaq = viewModel.onClickFaq;
                        // read ViewModel.onClickAirconList
                        viewModelOnClickAirconList = viewModel.onClickAirconList;
                    }
            }
            // 0x1c is numberOfUnreadText (0x4), the view model (0x8) and the full refresh (0x10).
            // The string is passed on as it is, and stays null when no model or value exists.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.numberOfUnreadText
                        viewModelNumberOfUnreadText = viewModel.numberOfUnreadText;
                    }
                    updateLiveDataRegistration(2, viewModelNumberOfUnreadText);


                    if (viewModelNumberOfUnreadText != null) {
                        // read ViewModel.numberOfUnreadText.getValue()
                        numberOfUnreadText = viewModelNumberOfUnreadText.getValue();
                    }
            }
        }
        // 0x200 and 0x400 come only from the showDemo branch above, so at most one of these two
        // reads happens in a pass.
        if ((dirtyFlags & 0x200L) != 0) {

            if (viewModel != null) {
                // read ViewModel.onClickNotification
                viewModelOnClickNotification = viewModel.onClickNotification;
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {

            if (viewModel != null) {
                // read ViewModel.onClickCancelDemo
                viewModelOnClickCancelDemo = viewModel.onClickCancelDemo;
            }
        }

        // When the model is null, both listener locals stay null and the button's listener is
        // cleared whichever way the flag points.
        if ((dirtyFlags & 0x19L) != 0) {

            // read ViewModel.showDemo ? ViewModel.onClickCancelDemo : ViewModel.onClickNotification
            viewModelShowDemoIsTrueViewModelOnClickNotificationViewModelOnClickCancelDemo = ((viewModelShowDemoGetValue) ? (viewModelOnClickCancelDemo) : (viewModelOnClickNotification));
        }
        // Runs only for a new view model or a full refresh, matching the read at 0x18.
        if ((dirtyFlags & 0x18L) != 0) {

            this.airconList.setOnClickListener(viewModelOnClickAirconList);
            this.appSetting.setOnClickListener(viewModelOnClickAppSetting);
            this.closeButton.setOnClickListener(viewModelOnClickClose);
            this.faq.setOnClickListener(viewModelOnClickFaq);
            this.instruction.setOnClickListener(viewModelOnClickInstruction);
            this.privacyPolicy.setOnClickListener(viewModelOnClickPrivacy);
            this.termsOfService.setOnClickListener(viewModelOnClickTerms);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadBadgeText, numberOfUnreadText);
        }
        // Both badge views share one VISIBLE or GONE value, so they always appear and disappear
        // together.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.unreadBadgeText.setVisibility(viewModelIsVisibleBadgeViewGetValueViewVISIBLEViewGONE);
            this.numberBadgeView.setVisibility(viewModelIsVisibleBadgeViewGetValueViewVISIBLEViewGONE);
        }
        // The icon, listener and text all come from the same showDemo value read in this pass, so
        // the button never mixes demo and notification states.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.notification, viewModelShowDemoIsTrueViewModelNotificationNotificationJavaLangObjectNullViewModelCancelDemoViewModelIconMenuNotification);
            this.notification.setOnClickListener(viewModelShowDemoIsTrueViewModelOnClickNotificationViewModelOnClickCancelDemo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notification, viewModelShowDemoIsTrueViewModelNotificationNotificationJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showDemo
        flag 1 (0x2L): viewModel.isVisibleBadgeView
        flag 2 (0x4L): viewModel.numberOfUnreadText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 9 (0x200L): viewModel.onClickNotification
        flag 10 (0x400L): viewModel.onClickCancelDemo
        flag 11 (0x800L): viewModel.isVisibleBadgeView.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isVisibleBadgeView.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
