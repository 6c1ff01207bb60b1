package au.gov.welsarix.elvinor.dortavan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.core.feature.dortavan.BR;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanPresentationModel;

/**
 * Binding of pay_dest_activity: the toolbar, the navigation host and the loading overlay
 * (binding_1) shown as the presentation model's loading visibility says.
 */
public class PayDestActivityBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dortavan_toolbar, 2);
    }

    public final View loadingOverlay;
    public final Toolbar toolbar;
    @Nullable
    private DortaVanPresentationModel mModel;
    private boolean mDirty;

    public PayDestActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PayDestActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.loadingOverlay = (View) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        ((View) bindings[0]).setTag(null);
        loadingOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(@Nullable DortaVanPresentationModel model) {
        updateRegistration(0, model);
        mModel = model;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model == variableId) {
            setModel((DortaVanPresentationModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        loadingOverlay.setVisibility(mModel != null ? mModel.getLoadingVisibility() : View.GONE);
    }
}
