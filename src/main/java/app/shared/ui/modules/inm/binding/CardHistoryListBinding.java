package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.views.stickylistview.RoboStickyListViewModel;
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_card_history_list: a row per transaction, newest first, under a header for each month,
 * or the empty message.
 */
public class CardHistoryListBinding extends AdvBinding<INMPresentationModel> {

    public CardHistoryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(INMPresentationModel model) {
        final RoboStickyListViewModel history = live(model.getLiveRoboHistoryList());
        rows(1, history == null ? null : history.getItems(), R.layout.inm_history_list_view_header, R.layout.inm_history_list_view_item, null);
        visibility(2, live(model.getLiveNoTransactions()));
    }
}
