/*
 * Binds a notification-detail layout to a NotificationDetailViewModel: the view model's four
 * MutableLiveData values (subject, body, release date and link) fill four text views, and clicks
 * on the back button and the link view call onBack and onClickUrl. Setting the view model, or a
 * change in any observed LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. Bit 0x20 comes
 * only from invalidateAll, which the constructor calls, so on the first pass every value is read
 * and both click listeners are attached.
 */
package jp.co.solvirel.smartmair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.generated.callback.OnClickListener;

public class NotificationDetailBindingImpl extends NotificationDetailBinding implements jp.co.solvirel.smartmair.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds maps the header and title ids to slots 6 and 7
     * of the bindings array; these views are kept as fields but have no bound expression.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 6);
        sViewsWithIds.put(R.id.layout_title, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;

    /**
     * mapBindings fills an 8-slot array (indices 0 to 7) from root, and the private constructor
     * then unpacks it into typed fields.
     */
    public NotificationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotificationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags that located the views during mapping are cleared, and setRootTag gives root
        // its own tag so the binding can be found from the root view.
        this.back.setTag(null);
        this.linkNameWebView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.releaseDateTextView.setTag(null);
        this.subjectTextView.setTag(null);
        this.textTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new OnClickListener(this, 2);
        // Ids 1 and 2 are the sourceId values matched in _internalCallbackOnClick: 1 is the back
        // button and 2 is the link view.
        mCallback53 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x20.
                // Every mask tested in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38, 0x20)
                // includes 0x20.
                mDirtyFlags = 0x20L;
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
        // Only variable id 9, the view model, is accepted; any other id returns false and leaves
        // the binding unchanged.
        if (9 == variableId) {
            setViewModel((jp.co.solvirel.smartmair.viewModel.NotificationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.NotificationDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the masks 0x31, 0x32, 0x34 and 0x38, so a new view model re-reads and
            // re-registers all four LiveData. It is not in 0x20, so listeners are not reattached;
            // they read mViewModel at click time anyway.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so 0 to 3 stand for subject,
        // body, release date and link. Each handler returns true only when it has set a dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetInfoSub((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGetInfoBody((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetReleaseDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGetLink((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetInfoSub(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetInfoSub, int fieldId) {
        // Only fieldId 0 marks the subject dirty with bit 0x1; any other id returns false and
        // requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetInfoBody(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetInfoBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetReleaseDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGetReleaseDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetLink(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelGetLink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes arriving while views are
        // being updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetInfoSubGetValue = null;
        java.lang.String viewModelGetInfoBodyGetValue = null;
        jp.co.solvirel.smartmair.viewModel.NotificationDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelGetReleaseDateGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelGetLink = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetInfoSub = null;
        android.text.SpannableString viewModelGetLinkGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetInfoBody = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetReleaseDate = null;

        // 0x3f covers all six bits. Inside it, each LiveData is read only when its own bit, the
        // view-model bit 0x10 or the full-refresh bit 0x20 is set; for example, the subject uses
        // 0x31 = 0x20 | 0x10 | 0x1.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // With a null view model the LiveData stays null, null is passed for registration,
                // and the subject text is later set to null.
                if (viewModel != null) {
                    // read viewModel.getInfoSub()
                    viewModelGetInfoSub = viewModel.getInfoSub();
                }
                // Registering on every read keeps observation on whichever LiveData the current
                // view model returns, so its later changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelGetInfoSub);
                if (viewModelGetInfoSub != null) {
                    viewModelGetInfoSubGetValue = viewModelGetInfoSub.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getInfoBody()
                    viewModelGetInfoBody = viewModel.getInfoBody();
                }
                updateLiveDataRegistration(1, viewModelGetInfoBody);
                if (viewModelGetInfoBody != null) {
                    viewModelGetInfoBodyGetValue = viewModelGetInfoBody.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getReleaseDate()
                    viewModelGetReleaseDate = viewModel.getReleaseDate();
                }
                updateLiveDataRegistration(2, viewModelGetReleaseDate);
                if (viewModelGetReleaseDate != null) {
                    viewModelGetReleaseDateGetValue = viewModelGetReleaseDate.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLink()
                    viewModelGetLink = viewModel.getLink();
                }
                updateLiveDataRegistration(3, viewModelGetLink);
                if (viewModelGetLink != null) {
                    viewModelGetLinkGetValue = viewModelGetLink.getValue();
                }
            }
        }
        // Only a full refresh attaches listeners. The callback objects are final, so attaching
        // them once is enough.
        if ((dirtyFlags & 0x20L) != 0) {
            this.back.setOnClickListener(mCallback53);
            this.linkNameWebView.setOnClickListener(mCallback54);
        }
        // Each setText uses the same mask as the read above it, so a view is written only when its
        // value was re-read. For example, a change in the link LiveData sets 0x8 and touches only
        // linkNameWebView.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkNameWebView, viewModelGetLinkGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releaseDateTextView, viewModelGetReleaseDateGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectTextView, viewModelGetInfoSubGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTextView, viewModelGetInfoBodyGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so if none is set, either click is ignored.
        jp.co.solvirel.smartmair.viewModel.NotificationDetailViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickUrl();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoSub
        flag 1 (0x2L): viewModel.infoBody
        flag 2 (0x4L): viewModel.releaseDate
        flag 3 (0x8L): viewModel.link
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
