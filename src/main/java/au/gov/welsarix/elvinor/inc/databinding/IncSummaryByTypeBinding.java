package au.gov.welsarix.elvinor.inc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeContract;
import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeModel;

import app.databinding.SummaryByTypeBinding;

import generated.app.base.module.resources.BindingIds;

import java.util.List;

/**
 * The income calculator's incomes of one type (inc_summary_by_type_view): the type, the income
 * entered for the year shown, a row for each income (which opens it; a long press asks to delete it)
 * and the add button; the taps go to the presenter.
 */
public class IncSummaryByTypeBinding extends SummaryByTypeBinding {

    private final TextView title;
    private final TextView actual;
    private final LinearLayout incomes;
    private boolean dirty;

    public IncSummaryByTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(null);
        title = root.findViewById(R.id.inc_summary_by_type_title);
        actual = root.findViewById(R.id.inc_summary_by_type_actual);
        incomes = root.findViewById(R.id.inc_summary_by_type_incomes);
        root.findViewById(R.id.inc_summary_by_type_add).setOnClickListener(v -> presenter.loadIncomes());
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(SummaryByTypeModel model) {
        updateRegistration(0, model);
        this.model = model;
        invalidateAll();
    }

    @Override
    public void setPresenter(SummaryByTypeContract.Presenter presenter) {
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
            setModel((SummaryByTypeModel) variable);
        } else if (variableId == BindingIds.presenter) {
            setPresenter((SummaryByTypeContract.Presenter) variable);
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
        SummaryByTypeModel model = this.model;
        if (model == null) {
            return;
        }
        title.setText(model.getIncomeType() == null ? null : model.getIncomeType().getDisplayValue());
        actual.setText(getRoot().getContext().getString(R.string.inc_actual_income, model.getActualIncome()));
        incomes.removeAllViews();
        for (List<Income> list : model.getIncomeMap().values()) {
            if (list == null) {
                // no income type chosen yet: the service gives no list
                continue;
            }
            for (Income income : list) {
                Button row = new Button(getRoot().getContext());
                row.setText(income.getWho() + ": " + income.getFormattedAmount());
                row.setOnClickListener(v -> presenter.removeIncome(income));
                row.setOnLongClickListener(v -> presenter.canRemoveIncome(income));
                incomes.addView(row);
            }
        }
    }
}
