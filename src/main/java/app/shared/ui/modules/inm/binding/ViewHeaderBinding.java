package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_view_header: the BasicsCard's number, balance and daily spend limit, and the income
 * management account's available and full balances.
 */
public class ViewHeaderBinding extends AdvBinding<INMPresentationModel> {

    public ViewHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
    }

    @Override
    protected void bind(INMPresentationModel model) {
        text(1, live(model.getLiveCardNumber()));
        text(2, live(model.getLiveCardBalance()));
        text(3, live(model.getLiveCardDailySpendLimit()));
        text(4, live(model.getLiveImAccountAvailBalance()));
        text(5, live(model.getLiveImAccountBalance()));
    }
}
