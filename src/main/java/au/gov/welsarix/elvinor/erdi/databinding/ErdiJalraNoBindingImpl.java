package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.erdi.BR;

/**
 * Binding of erdi_dls_view: each card list (slots 1 and 2) gets its cards, the presenter and the
 * model's text labels through Binders.bindDlsEmployerItems.
 */
public class ErdiJalraNoBindingImpl extends ErdiJalraNoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ErdiJalraNoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ErdiJalraNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.partnerCards.setTag(null);
        this.primaryCards.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.erdi.views.dls.model.JalraNoModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.erdi.views.dls.DLSContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.erdi.views.dls.model.JalraNoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.erdi.views.dls.DLSContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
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
        au.gov.welsarix.elvinor.erdi.views.dls.model.JalraNoModel model = mModel;
        au.gov.welsarix.elvinor.erdi.views.dls.DLSContract.Presenter presenter = mPresenter;

        // The lists are set up once the documents model has arrived.
        if ((dirtyFlags & 0x7L) != 0 && model != null) {
            au.gov.welsarix.elvinor.erdi.Binders.bindDlsEmployerItems(this.primaryCards, model.getPrimaryCards(), presenter, model.getTextLabels());
            au.gov.welsarix.elvinor.erdi.Binders.bindDlsEmployerItems(this.partnerCards, model.getPartnerCards(), presenter, model.getTextLabels());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
