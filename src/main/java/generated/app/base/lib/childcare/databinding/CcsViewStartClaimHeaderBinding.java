package generated.app.base.lib.childcare.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.lib.sellanor.addchild.startclaim.StartClaimViewObservable;

/** Binding of ccs_add_child_view_start_claim_header: the paragraph for the number of children (binding_1) and the message box (binding_2). */
public class CcsViewStartClaimHeaderBinding extends AddChildRowBinding {

    public CcsViewStartClaimHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3, app.core.lib.subsidy.childcare.BindingIds.item);
    }

    @Override
    protected void bind(@Nullable Object variable) {
        StartClaimViewObservable item = (StartClaimViewObservable) variable;
        if (item == null) {
            return;
        }
        text(1, item.getMessageLiveData().getValue());
        text(2, item.getMessageBox().getMessage().getValue());
        Integer colour = item.getMessageBox().getColour().getValue();
        if (colour != null) {
            ((View) views[2]).setBackgroundColor(colour);
        }
    }
}
