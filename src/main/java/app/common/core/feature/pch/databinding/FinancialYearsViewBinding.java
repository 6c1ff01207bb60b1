package app.common.core.feature.pch.databinding;

import android.view.View;
import mobile.app.lib.features.pch.PresenterHolder;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import app.common.lib.feature.pch.BR;
import au.gov.welsarix.elvinor.pch.obvalin.ObvaLinContract;
import au.gov.welsarix.elvinor.pch.obvalin.ObvaLinModel;

/**
 * Binding of layout/pch_view_financial_years: the current and next financial year labels follow
 * the model; back goes to the presenter.
 */
public class FinancialYearsViewBinding extends ViewDataBinding {
    private final TextView currentYearText;
    private final TextView nextYearText;
    private ObvaLinModel mModel;
    private ObvaLinContract.Presenter mPresenter;

    public FinancialYearsViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        currentYearText = root.findViewById(R.id.pch_current_financial_year);
        nextYearText = root.findViewById(R.id.pch_next_financial_year);
        root.findViewById(R.id.pch_back_button).setOnClickListener(v -> { if (mPresenter != null) mPresenter.onBackClicked(); });
        currentYearText.setOnClickListener(v -> PresenterHolder.getPresenter().selectFinancialYear(currentYearText.getText().toString()));
        nextYearText.setOnClickListener(v -> PresenterHolder.getPresenter().selectFinancialYear(nextYearText.getText().toString()));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(ObvaLinModel model) {
        updateRegistration(0, model);
        mModel = model;
        dirty();
    }

    public void setPresenter(ObvaLinContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((ObvaLinModel) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((ObvaLinContract.Presenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        if (takeDirty()) {
            currentYearText.setText(mModel != null ? mModel.getCurrentFinancialYear() : null);
            nextYearText.setText(mModel != null ? mModel.getNextFinancialYear() : null);
        }
    }

    private boolean mDirty = true;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    private void dirty() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    private boolean takeDirty() {
        synchronized (this) {
            boolean dirty = mDirty;
            mDirty = false;
            return dirty;
        }
    }
}
