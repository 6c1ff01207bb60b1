package generated.app.base.lib.childcare.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.core.lib.subsidy.childcare.addchild.model.SessionDetail;

/** Binding of ccs_add_child_view_session_details_data: a session's day (binding_1), times (binding_2) and fee (binding_3). */
public class CcsViewSessionDetailsDataBinding extends AddChildRowBinding {

    public CcsViewSessionDetailsDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4, app.shared.core.lib.childcare.BindingIds.viewObservable);
    }

    @Override
    protected void bind(@Nullable Object variable) {
        SessionDetail session = (SessionDetail) variable;
        text(1, session == null ? null : session.getDay());
        text(2, session == null ? null : session.getTime());
        text(3, session == null ? null : session.getFee());
    }
}
