package app.shared.ui.modules.inm.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_org_search: the search type (name, ABN, CRN) and the search term, searched when the
 * keyboard's action is pressed, and its error.
 */
public class OrgSearchBinding extends AdvBinding<AddPaymentWhoPresentationModel> {

    public OrgSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
    }

    @Override
    protected void bind(AddPaymentWhoPresentationModel model) {
        click(1, model::selectNameType);
        click(2, model::selectAbnType);
        click(3, model::selectCrnType);
        ((TextView) views[4]).setHint(model.getSearchTermField().getHint());
        editDone(4, model.createSearchTermCallback());
        final String error = live(model.getSearchTermField().getErrorLive());
        text(5, error);
        visible(5, error != null);
    }
}
