package generated.app.base.lib.childcare.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import shared.mobile.core.childcare.subsidy.ui.startclaim.ChildNameAndDateOfBirth;

/** Binding of ccs_add_child_view_start_claim_data: a child's name (binding_1) and date of birth (binding_2). */
public class CcsViewStartClaimDataBinding extends AddChildRowBinding {

    public CcsViewStartClaimDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3, app.core.lib.subsidy.childcare.BindingIds.item);
    }

    @Override
    protected void bind(@Nullable Object variable) {
        ChildNameAndDateOfBirth child = (ChildNameAndDateOfBirth) variable;
        text(1, child == null ? null : child.getName());
        text(2, child == null ? null : child.getDateOfBirth());
    }
}
