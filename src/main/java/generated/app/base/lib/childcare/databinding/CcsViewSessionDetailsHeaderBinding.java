package generated.app.base.lib.childcare.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.lib.sellanor.addchild.sessiondetails.SessionDetailsViewObservable;

/** Binding of ccs_add_child_view_session_details_header: the provider (binding_1), type of care (binding_2) and regular educator (binding_3, shown when named). */
public class CcsViewSessionDetailsHeaderBinding extends AddChildRowBinding {

    public CcsViewSessionDetailsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4, app.shared.core.lib.childcare.BindingIds.viewObservable);
    }

    @Override
    protected void bind(@Nullable Object variable) {
        SessionDetailsViewObservable viewObservable = (SessionDetailsViewObservable) variable;
        if (viewObservable == null) {
            return;
        }
        text(1, viewObservable.getProviderName().getValue());
        text(2, viewObservable.getChildCareType().getValue());
        text(3, viewObservable.getRegularEducatorName().getValue());
        Integer visibility = viewObservable.getRegularEducatorVisibility().getValue();
        ((View) views[3]).setVisibility(visibility == null ? View.GONE : visibility);
    }
}
