package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.HistoryItemPresentationModel;

/**
 * Binding of adv_list_view_item_transaction_history: a repayment: its date, what it was, the amount paid and the balance after it.
 */
public class ListViewItemTransactionHistoryBinding extends AdvBinding<HistoryItemPresentationModel> {

    public ListViewItemTransactionHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
    }

    @Override
    protected void bind(HistoryItemPresentationModel model) {
        text(1, model.getRepaymentDay() + " " + model.getRepaymentMonth() + " " + model.getRepaymentYear());
        text(2, model.getTransactionText());
        text(3, model.buildAmountPaidText());
        text(4, model.buildBalanceText());
    }
}
