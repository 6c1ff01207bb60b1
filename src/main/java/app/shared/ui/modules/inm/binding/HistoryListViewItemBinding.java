package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMHistoryItemPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_history_list_view_item: the transaction's description, date and amount.
 */
public class HistoryListViewItemBinding extends AdvBinding<INMHistoryItemPresentationModel> {

    public HistoryListViewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(INMHistoryItemPresentationModel model) {
        text(1, live(model.getDescriptionLiveData()));
        text(2, live(model.getDateLiveData()));
        text(3, live(model.getAmountLiveData()));
    }
}
