package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMHistoryItemPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_history_list_view_header: the month of the transactions under it.
 */
public class HistoryListViewHeaderBinding extends AdvBinding<INMHistoryItemPresentationModel> {

    public HistoryListViewHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(INMHistoryItemPresentationModel model) {
        text(1, model.getProperty("MONTH"));
    }
}
