package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.Binders;
import au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers.PreviousEmployerViewModel;
import au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers.PreviousEmployersContract;

/**
 * Binds the previous-employers screen: its list takes the model's employers and the presenter
 * their taps go to.
 */
public class ErdiPreviousEmployersBinding extends ViewDataBinding {
    public final RecyclerView previousEmployersRecyclerView;
    private PreviousEmployersContract.Presenter mPresenter;
    private PreviousEmployerViewModel mModel;
    private long mDirtyFlags = -1;

    public ErdiPreviousEmployersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        this.previousEmployersRecyclerView = (RecyclerView) bindings[1];
        this.previousEmployersRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (au.gov.welsarix.elvinor.erdi.BR.presenter == variableId) {
            setPresenter((PreviousEmployersContract.Presenter) variable);
        } else if (au.gov.welsarix.elvinor.erdi.BR.model == variableId) {
            setModel((PreviousEmployerViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setPresenter(PreviousEmployersContract.Presenter presenter) {
        this.mPresenter = presenter;
        invalidateAll();
    }

    public void setModel(PreviousEmployerViewModel model) {
        this.mModel = model;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        Binders.configurePreviousEmployers(previousEmployersRecyclerView, mModel, mPresenter);
    }

    public static ErdiPreviousEmployersBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/erdi_previous_employers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErdiPreviousEmployersBinding(bindingComponent, view);
    }
}
