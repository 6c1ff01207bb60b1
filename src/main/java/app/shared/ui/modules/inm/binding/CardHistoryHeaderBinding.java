package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_card_history_header: the account's and (while the BasicsCard is active) the card's
 * transactions, and the filter the navigation bar's search shows (done applies it).
 */
public class CardHistoryHeaderBinding extends AdvBinding<INMPresentationModel> {

    public CardHistoryHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(INMPresentationModel model) {
        click(1, v -> model.onHistoryTabSelected(0));
        click(2, v -> model.onHistoryTabSelected(1));
        visibility(2, live(model.getLiveBasicsCardActive()));
        visibility(3, live(model.getLiveSearchVisible()));
        editDone(3, model.historyFilterStringCallback()::onTextChanged);
    }
}
