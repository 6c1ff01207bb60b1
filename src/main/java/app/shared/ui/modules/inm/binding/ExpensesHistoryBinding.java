package app.shared.ui.modules.inm.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.inm.presentationmodel.ExpensesHistoryPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_expenses_history: a row per expense, or the empty message, and the filter the
 * navigation bar's search shows (done applies it).
 */
public class ExpensesHistoryBinding extends AdvBinding<ExpensesHistoryPresentationModel> {

    public ExpensesHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(ExpensesHistoryPresentationModel model) {
        rows(1, live(model.getItemsLiveData()), R.layout.inm_expenses_history_list_view_item, null);
        visibility(2, live(model.getEmptyVisibility()));
        ((TextView) views[3]).setHint(model.getFilterInput().getHint());
        visibility(3, live(model.getFilterVisibility()));
        editDone(3, model.createFilterTextCallback());
    }
}
