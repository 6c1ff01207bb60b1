/*
 * Binds a DLSPresentationModel to a form with a navigation pager, a floating-hint edit text, a
 * loading container and an action-bar title. Setting the model registers it as observed field 0,
 * and its field notifications set bits in mDirtyFlags. executeBindings clears those bits and
 * pushes pager and loading visibility, hint, text and error text only where the matching masks
 * hit. Text the user types flows back through inverseTextListener into setFreeCategoryCode. That
 * listener is installed on the edit text only during a full rebind.
 */
package app.databinding;

import android.view.View;

import adapters.ContentBindingAdapter;
import au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel.DLSPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DlsFormBinding2 extends DlsFormBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id is looked up by id into binding slot 4, which the superclass
        // receives as a TextView.
        sViewsWithIds.put(R.id.action_bar_title, 4);
    }
    // views
    public final android.widget.LinearLayout loadingContainer;
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    public androidx.databinding.InverseBindingListener inverseTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presentationModel.freeCategoryCode
            //         is presentationModel.setFreeCategoryCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(DlsFormBinding2.this.hintEditText);
            // localize variables for thread safety
            // presentationModel
            au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel.DLSPresentationModel presentationModel = DlsFormBinding2.this.presentationModel;
            // presentationModel != null
            boolean presentationModelJavaLangObjectNull = (presentationModel) != (null);



            // The current text is written back only when a model is bound; with none, the edit is
            // dropped.
            if (presentationModelJavaLangObjectNull) {



                presentationModel.setFreeCategoryCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public DlsFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five binding slots: 0 the RelativeLayout root, 1 the FloatingHintEditText, 2 the
        // NavigationPager, 3 the loading LinearLayout, 4 the action-bar title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DlsFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (au.gov.welsarix.elvinor.common.views.navigation.NavigationPager) bindings[2]
                , (au.gov.welsarix.elvinor.expressplus.libs.common.views.FloatingHintEditText) bindings[1]
        );
        this.pager.setTag(null);
        this.hintEditText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingContainer = (android.widget.LinearLayout) bindings[3];
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit; it is part of every mask in executeBindings and on its
            // own installs the text watcher.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel.DLSPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel.DLSPresentationModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1, which reaches every view update except the text watcher; 199 sets 0x2
     * (text), 181 sets 0x4 (error text), 286 sets 0x8 (loading container). Navigation visibility
     * and hint have no bit of their own, so they refresh only on 0x1 or 0x10.
     */
    public final boolean onModelChanged(DLSPresentationModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 286) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel.DLSPresentationModel presentationModel = this.presentationModel;
        java.lang.String presentationModelFreeCategoryCode;
        java.lang.String presentationModelError;
        int presentationModelNavigationVisibleUint8Null0;
        java.lang.String presentationModelHint;
        int presentationModelLoadingVisibleUint8Null0;

        // 0x1f is the union of the read masks; when only other bits are set, each value falls back
        // to a default that is never applied.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read presentationModel.getFreeCategoryCode()
            presentationModelFreeCategoryCode = ((dirtyFlags & 0x13L) != 0 && presentationModel != null) ? presentationModel.getFreeCategoryCode() : null;
            // read presentationModel.getError()
            presentationModelError = ((dirtyFlags & 0x15L) != 0 && presentationModel != null) ? presentationModel.getError() : null;
            // Mask 0x11: only a new model, a whole-model notification or a full rebind re-reads
            // navigation and hint; a null model gives GONE and a null hint.
            long navigationFlags = dirtyFlags & 0x11L;
            if (navigationFlags != 0) {
                boolean presentationModelNavigationVisible;
                if (presentationModel != null) {
                    // read presentationModel.isNavigationVisible() and presentationModel.getHint()
                    presentationModelNavigationVisible = presentationModel.isNavigationVisible();
                    presentationModelHint = presentationModel.getHint();
                } else {
                    presentationModelNavigationVisible = false;
                    presentationModelHint = null;
                }
                if (navigationFlags != 0) {
                    if (presentationModelNavigationVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read presentationModel.navigationVisible ? View.VISIBLE : View.GONE
                presentationModelNavigationVisibleUint8Null0 = ((presentationModelNavigationVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            } else {
                // These defaults are never used, because the pager and hint are written only under
                // the same 0x11 mask.
                presentationModelNavigationVisibleUint8Null0 = 0;
                presentationModelHint = null;
            }
            // Example: field 286 sets 0x8; 0x8 & 0x19 is non-zero, so loading is re-read and the
            // container is VISIBLE while loading, GONE otherwise, and also GONE with no model.
            long loadingFlags = dirtyFlags & 0x19L;
            if (loadingFlags != 0) {
                // read presentationModel.getLoading()
                boolean presentationModelLoading = (presentationModel != null) ? presentationModel.getLoading() : false;
                if (loadingFlags != 0) {
                    if (presentationModelLoading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read !presentationModel.loading ? View.GONE : View.VISIBLE
                presentationModelLoadingVisibleUint8Null0 = ((!presentationModelLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            } else {
                presentationModelLoadingVisibleUint8Null0 = 0;
            }
        } else {
            presentationModelNavigationVisibleUint8Null0 = 0;
            presentationModelFreeCategoryCode = null;
            presentationModelError = null;
            presentationModelHint = null;
            presentationModelLoadingVisibleUint8Null0 = 0;
        }
        // Pager visibility and hint are written together because they share one mask.
        if ((dirtyFlags & 0x11L) != 0) {
            this.pager.setVisibility(presentationModelNavigationVisibleUint8Null0);
            this.hintEditText.setHint(presentationModelHint);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Example: a whole-model notification sets 0x1; 0x1 & 0x13 is non-zero, so the text is
            // reset from getFreeCategoryCode, or to null when no model is bound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintEditText, presentationModelFreeCategoryCode);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ContentBindingAdapter.setErrorText(this.hintEditText, presentationModelError);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the inverse listener is passed, with the three text callbacks null; guarded by
            // 0x10 alone, so it is attached on the first pass and after invalidateAll, not on
            // model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hintEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseTextListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.loadingContainer.setVisibility(presentationModelLoadingVisibleUint8Null0);
        }
    }
    // Setter Stubs
    public void setPresentationModel(DLSPresentationModel PresentationModel) {
        // Registering before storing routes the new model's notifications to onModelChanged from
        // the start; bit 0x1 then refreshes every bound property on the next pass.
        updateRegistration(0, PresentationModel);
        this.presentationModel = PresentationModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
