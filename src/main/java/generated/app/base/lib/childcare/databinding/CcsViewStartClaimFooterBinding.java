package generated.app.base.lib.childcare.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.lib.sellanor.addchild.startclaim.StartClaimViewObservable;

/** Binding of ccs_add_child_view_start_claim_footer: start claim (binding_1) and cancel (binding_2); the eligibility rules text is set up by the adapter. */
public class CcsViewStartClaimFooterBinding extends AddChildRowBinding {

    public CcsViewStartClaimFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3, app.core.lib.subsidy.childcare.BindingIds.item);
    }

    @Override
    protected void bind(@Nullable Object variable) {
        StartClaimViewObservable item = (StartClaimViewObservable) variable;
        if (item == null) {
            return;
        }
        click(1, v -> item.emitStartClaim());
        click(2, v -> item.emitCancel());
    }
}
