package generated.app.base.lib.childcare.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


/** Binding of ccs_add_child_view_session_details_heading_2: the heading of the casual sessions only. */
public class CcsViewSessionDetailsHeading2Binding extends AddChildRowBinding {

    public CcsViewSessionDetailsHeading2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, 0);
    }

    @Override
    protected void bind(@Nullable Object variable) {

    }
}
