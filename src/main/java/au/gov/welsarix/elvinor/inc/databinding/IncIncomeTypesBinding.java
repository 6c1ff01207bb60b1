package au.gov.welsarix.elvinor.inc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.databinding.IncomeTypeBinding;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.inc.incometypes.IncomeTypesContract;
import au.gov.welsarix.elvinor.inc.incometypes.IncomeTypesModel;
import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;

import generated.app.base.module.resources.BindingIds;
import generated.app.base.module.resources.databinding.IncomeTypesBinding;

/**
 * The income calculator's income types (inc_incometypes_view): a row (inc_income_type_item, bound by
 * IncomeTypeBinding) for each type of the model, which hands the picked type to the presenter.
 */
public class IncIncomeTypesBinding extends IncomeTypesBinding {

    private final LinearLayout list;
    private boolean dirty;

    public IncIncomeTypesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        mapBindings(bindingComponent, root, 1, null, null);
        list = (LinearLayout) root;
        list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(IncomeTypesModel model) {
        updateRegistration(0, model);
        this.model = model;
        invalidateAll();
    }

    @Override
    public void setPresenter(IncomeTypesContract.Presenter presenter) {
        this.presenter = presenter;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingIds.model) {
            setModel((IncomeTypesModel) variable);
        } else if (variableId == BindingIds.presenter) {
            setPresenter((IncomeTypesContract.Presenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        list.removeAllViews();
        if (model == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        for (IncomeTypeEnum type : model.getIncomeTypes()) {
            IncomeTypeBinding row = DataBindingUtil.inflate(inflater, R.layout.inc_income_type_item, list, true);
            row.setType(type);
            row.setP(presenter);
            row.executePendingBindings();
        }
    }
}
