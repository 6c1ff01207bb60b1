package au.gov.welsarix.elvinor.inc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.summary.SummaryContract;
import au.gov.welsarix.elvinor.inc.summary.SummaryModel;

import generated.app.base.data.resources.databinding.SummaryBinding;

import generated.app.base.module.resources.BindingIds;

/**
 * The income calculator's summary (inc_summary): the two financial years (current, next), the income
 * entered and the estimate of the year shown, a row for each income (which opens it), and the add,
 * update estimate and help buttons; the taps go to the presenter.
 */
public class IncSummaryBinding extends SummaryBinding {

    private final TextView title;
    private final Button currentYear;
    private final Button nextYear;
    private final TextView actual;
    private final TextView projected;
    private final LinearLayout incomes;
    private boolean dirty;

    public IncSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(null);
        title = root.findViewById(R.id.inc_summary_title);
        currentYear = root.findViewById(R.id.inc_summary_current_year);
        nextYear = root.findViewById(R.id.inc_summary_next_year);
        actual = root.findViewById(R.id.inc_summary_actual);
        projected = root.findViewById(R.id.inc_summary_projected);
        incomes = root.findViewById(R.id.inc_summary_incomes);
        currentYear.setOnClickListener(v -> presenter.stop());
        nextYear.setOnClickListener(v -> presenter.addIncome());
        root.findViewById(R.id.inc_summary_add).setOnClickListener(v -> presenter.start());
        root.findViewById(R.id.inc_summary_update_estimate).setOnClickListener(v -> presenter.onDestroy());
        root.findViewById(R.id.inc_summary_help).setOnClickListener(v -> presenter.refresh());
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(SummaryModel model) {
        updateRegistration(0, model);
        this.model = model;
        invalidateAll();
    }

    @Override
    public void setPresenter(SummaryContract.Presenter presenter) {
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
            setModel((SummaryModel) variable);
        } else if (variableId == BindingIds.presenter) {
            setPresenter((SummaryContract.Presenter) variable);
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
        SummaryModel model = this.model;
        if (model == null) {
            return;
        }
        title.setText(model.getTitle());
        currentYear.setText(model.getCurrentYearText());
        currentYear.setEnabled(!model.isCurrentYearSelected());
        nextYear.setText(model.getNextYearText());
        nextYear.setVisibility(model.getNextYearText() == null ? View.GONE : View.VISIBLE);
        nextYear.setEnabled(!model.isNextYearSelected());
        actual.setText(getRoot().getContext().getString(R.string.inc_actual_income, model.getActualIncome()));
        String estimate = model.getProjectedIncome();
        projected.setText(estimate == null ? "" : getRoot().getContext().getString(R.string.inc_projected_income, estimate));
        getRoot().findViewById(R.id.inc_summary_add).setEnabled(model.getCanAdd());

        incomes.removeAllViews();
        // A copy: the script thread may add to the list while the row views are made.
        for (Income income : new java.util.ArrayList<>(model.getIncomes())) {
            Button row = new Button(getRoot().getContext());
            row.setText(income.getIncomeType().getDisplayValue() + ": " + income.getFormattedAmount());
            row.setOnClickListener(v -> presenter.onIncomeSelected(income));
            incomes.addView(row);
        }
    }
}
