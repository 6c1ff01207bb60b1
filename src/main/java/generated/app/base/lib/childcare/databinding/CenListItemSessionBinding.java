package generated.app.base.lib.childcare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.core.childcare.subsidy.BR;
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SessionViewModel;

/**
 * Binding of cen_list_item_session: a session's title (binding_1), subtitle (binding_2), fee
 * (binding_3) and fee unit (binding_4).
 */
public class CenListItemSessionBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public final TextView fee;
    public final TextView feeUnit;
    @Nullable
    private SessionViewModel mViewModel;
    private boolean mDirty;

    public CenListItemSessionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private CenListItemSessionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.subtitle = (TextView) bindings[2];
        this.fee = (TextView) bindings[3];
        this.feeUnit = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        fee.setTag(null);
        feeUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable SessionViewModel viewModel) {
        mViewModel = viewModel;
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
        if (BR.viewModel == variableId) {
            setViewModel((SessionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mViewModel == null) {
            return;
        }
        title.setText(mViewModel.getTitle());
        subtitle.setText(mViewModel.getSubtitle());
        fee.setText(mViewModel.getFee());
        feeUnit.setText(mViewModel.getFeeUnit());
    }
}
