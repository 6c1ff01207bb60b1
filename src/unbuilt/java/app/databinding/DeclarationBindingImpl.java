/*
 * Binds a declaration view model and presenter to a title, a submit button and a help view, and
 * routes clicks on the last two back to the presenter. Setters and observed-property callbacks OR
 * bits into mDirtyFlags. executeBindings takes a snapshot of the mask and updates only the text
 * whose bits are set; click listeners are attached only on an invalidate-all pass. Clicks arrive
 * through BindingClickListener instances with source ids 2 and 1, which handleClick turns into
 * presenter.accept or presenter.close with the view model's id, doing nothing unless both objects
 * are set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import app.listeners.BindingClickListener;

public class DeclarationBindingImpl extends DeclarationBinding implements BindingClickListener.ClickCallbackOwner {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view found by its resource id is placed at index 4 of the bindings array, which the
        // constructor passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.declarationTextView, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView helpTextView;
    // listeners
    public final android.view.View.OnClickListener onClickListener2;
    public final android.view.View.OnClickListener onClickListener1;

    public DeclarationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 root layout, 1 title text, 2 help view, 3 submit button, 4 the view looked up
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DeclarationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (au.gov.welsarix.elvinor.expressplus.services.prao.views.HalfScreenWebView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.submitButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.helpTextView = (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[2];
        this.helpTextView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener2 = new BindingClickListener(this, 2);
        this.onClickListener1 = new BindingClickListener(this, 1);
        // This runs after the listeners exist, because the 0x10 pass it schedules is the one that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that triggers setOnClickListener. It also satisfies the
                // 0x15 and 0x19 text checks, so a full invalidation rebinds every view.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.DeclarationViewModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.expressplus.services.prao.views.declaration.DeclarationContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.DeclarationViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.declarationViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setPresenter(au.gov.welsarix.elvinor.expressplus.services.prao.views.declaration.DeclarationContract.Presenter Presenter) {
        // The presenter is not observed and not read in executeBindings. Its bit 0x2 only forces a
        // pass; handleClick reads the field at click time.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.DeclarationViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.DeclarationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.DeclarationViewModel declarationViewModel = this.declarationViewModel;
        java.lang.String declarationViewModelBtnLbl = null;
        java.lang.String declarationViewModelTitle = null;

        // 0x1d is the union of 0x15 and 0x19; a presenter-only change (0x2) skips both reads.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Example: a title change sets 0x4. Then 0x4 & 0x15 is nonzero but 0x4 & 0x19 is zero,
            // so only getTitle() is read and only titleText gets setText.
            if ((dirtyFlags & 0x15L) != 0) {
                if (declarationViewModel != null) {
                    // read declarationViewModel.title
                    declarationViewModelTitle = declarationViewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (declarationViewModel != null) {
                    // read declarationViewModel.btnLbl
                    declarationViewModelBtnLbl = declarationViewModel.getBtnLbl();
                }
            }
        }
        // Listeners are fixed objects, so they are attached only on the initial or a full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(onClickListener2);
            this.helpTextView.setOnClickListener(onClickListener1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, declarationViewModelBtnLbl);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, declarationViewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        au.gov.welsarix.elvinor.expressplus.services.prao.views.declaration.DeclarationContract.Presenter presenter = this.presenter;
        // presenter != null
        boolean presenterNotNull = false;
        au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.DeclarationViewModel declarationViewModel = this.declarationViewModel;
        // declarationViewModel != null
        boolean viewModelNotNull = false;

        presenterNotNull = (presenter) != (null);
        viewModelNotNull = (declarationViewModel) != (null);
    // A click before both the presenter and the view model are set is ignored.
    if (!(presenterNotNull && viewModelNotNull)) {
        return ;
    }

        // Any source id other than 1 or 2 falls through with no action.
        switch(sourceId) {
            case 2: {
                presenter.accept(declarationViewModel.getId());
                break;
            }
            case 1: {
                presenter.close(declarationViewModel.getId());
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): declarationViewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): declarationViewModel.title
        flag 3 (0x8L): declarationViewModel.btnLbl
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
