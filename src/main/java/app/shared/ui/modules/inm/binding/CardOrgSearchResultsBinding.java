package app.shared.ui.modules.inm.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_card_org_search_results: a row per organisation found; a tap picks it. The filter
 * above them narrows the rows when done is pressed.
 */
public class CardOrgSearchResultsBinding extends AdvBinding<AddPaymentWhoPresentationModel> {

    public CardOrgSearchResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(AddPaymentWhoPresentationModel model) {
        rows(1, live(model.getOrgSearchResultItems()), R.layout.inm_org_search_list_view_item, model.getOrgSearchItemClickListener());
        ((TextView) views[2]).setHint(model.getOrgSearchFilterField().getHint());
        editDone(2, model.createOrgSearchFilterCallback());
    }
}
