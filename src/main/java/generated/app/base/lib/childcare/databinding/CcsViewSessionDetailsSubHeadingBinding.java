package generated.app.base.lib.childcare.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


/** Binding of ccs_add_child_view_session_details_sub_heading: a week's title (binding_1). */
public class CcsViewSessionDetailsSubHeadingBinding extends AddChildRowBinding {

    public CcsViewSessionDetailsSubHeadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2, app.shared.core.lib.childcare.BindingIds.title);
    }

    @Override
    protected void bind(@Nullable Object variable) {
        text(1, (CharSequence) variable);
    }
}
