package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancePresentationModel;

/**
 * Binding of adv_transaction_history: the advance's repayments, a row each, or that there are none.
 */
public class TransactionHistoryBinding extends AdvBinding<AdvancePresentationModel> {

    public TransactionHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(AdvancePresentationModel model) {
        rows(1, live(model.getLiveHistoryItems()), model.getHistoryItemLayoutId(), null);
        visibility(2, live(model.getLiveHistoryEmpty()));
    }
}
