package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.ExpensesHistoryItemPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_expenses_history_list_view_item: the expense's date (day, month, year), title, amount
 * and details.
 */
public class ExpensesHistoryListViewItemBinding extends AdvBinding<ExpensesHistoryItemPresentationModel> {

    public ExpensesHistoryListViewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
    }

    @Override
    protected void bind(ExpensesHistoryItemPresentationModel model) {
        text(1, live(model.getTitleLiveData()));
        text(2, live(model.getSubtitleLiveData()));
        text(3, live(model.getContentLiveData()));
        text(4, live(model.getDayLiveData()));
        text(5, live(model.getMonthLiveData()));
        text(6, live(model.getYearLiveData()));
    }
}
