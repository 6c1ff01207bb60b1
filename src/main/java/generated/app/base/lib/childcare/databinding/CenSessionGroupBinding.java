package generated.app.base.lib.childcare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.core.childcare.subsidy.BR;
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SessionGroupViewModel;

/**
 * Binding of cen_session_group: the group's label on the root, whose tap goes to the group.
 */
public class CenSessionGroupBinding extends ViewDataBinding {

    public final TextView label;
    @Nullable
    private SessionGroupViewModel mViewModel;
    private boolean mDirty;

    public CenSessionGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CenSessionGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.label = (TextView) bindings[0];
        label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable SessionGroupViewModel viewModel) {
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
            setViewModel((SessionGroupViewModel) variable);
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
        final SessionGroupViewModel viewModel = mViewModel;
        if (viewModel == null) {
            label.setOnClickListener(null);
            return;
        }
        label.setText(viewModel.getLabel());
        label.setOnClickListener(v -> viewModel.onClick());
    }
}
