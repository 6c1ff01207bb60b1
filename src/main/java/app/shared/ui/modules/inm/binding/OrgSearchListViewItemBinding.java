package app.shared.ui.modules.inm.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.inm.presentationmodel.OrgSearchResultItemPresentationModel;

import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of inm_org_search_list_view_item: the organisation's name and address.
 */
public class OrgSearchListViewItemBinding extends AdvBinding<OrgSearchResultItemPresentationModel> {

    public OrgSearchListViewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(OrgSearchResultItemPresentationModel model) {
        text(1, live(model.getName()));
        text(2, live(model.getAddress()));
    }
}
