package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceItemPresentationModel;

/**
 * Binding of adv_list_view_item_past_advance: an advance's row: its type and category, what is owed, the amount.
 */
public class ListViewItemPastAdvanceBinding extends AdvBinding<AdvanceItemPresentationModel> {

    public ListViewItemPastAdvanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(AdvanceItemPresentationModel model) {
        text(1, live(model.getLiveAdvanceRow1()));
        text(2, live(model.getLiveAdvanceRow2()));
        text(3, live(model.getLiveAdvanceAmount()));
    }
}
