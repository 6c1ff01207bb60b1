/*
 * Shows the income types through data binding. The constructor takes the model kept by
 * State.INCOME_TYPES, showIncomeTypes pushes a new list into that model, and layout inflates the
 * income types layout into this view and binds that model and the given presenter to it. Lists
 * given before layout runs are held in the model and appear once the binding is made.
 */
package au.gov.welsarix.elvinor.inc.incometypes;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;
import au.gov.welsarix.elvinor.inc.model.State;

import generated.app.base.module.resources.LayoutIds;
import generated.app.base.module.resources.databinding.IncomeTypesBinding;

import java.util.List;

/**
 * A view that lists the income types, bound to an {@link IncomeTypesModel} and a presenter.
 */
public class IncomeTypesView extends LinearLayout implements IncomeTypesContract.View {

    private IncomeTypesModel model;

    public IncomeTypesView(Context context) {
        super(context);
        // The cast expects State.INCOME_TYPES to hold an IncomeTypesModel; any other type fails
        // here with a ClassCastException.
        model = (IncomeTypesModel) State.INCOME_TYPES.getModel();
    }

    @Override
    public void showIncomeTypes(List<IncomeTypeEnum> incomeTypes) {
        model.setIncomeTypes(incomeTypes);
    }

    @Override
    public void layout(IncomeTypesContract.Presenter presenter) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        IncomeTypesBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.incomeTypesView, this, true);
        binding.setModel(model);
        binding.setPresenter(presenter);
    }
}
