package generated.app.base.lib.childcare.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.sellanor.addchild.sessiondetails.SessionDetailsViewObservable;

/** Binding of ccs_add_child_view_session_details_footer: whether the sessions are correct (binding_1, a pick goes back to its option model), next (binding_2) and cancel (binding_3). */
public class CcsViewSessionDetailsFooterBinding extends AddChildRowBinding {

    public CcsViewSessionDetailsFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4, app.shared.core.lib.childcare.BindingIds.viewObservable);
    }

    @Override
    protected void bind(@Nullable Object variable) {
        SessionDetailsViewObservable viewObservable = (SessionDetailsViewObservable) variable;
        SelectionListModel question = viewObservable == null ? null : viewObservable.isThisCorrectOptions();
        observe(question);
        IndexOptionsListView options = (IndexOptionsListView) views[1];
        options.setChangeListener(question);
        if (question != null) {
            options.setValues(question.getOptionItems());
        }
        if (viewObservable != null) {
            click(2, v -> viewObservable.next());
            click(3, v -> viewObservable.cancel());
        }
    }
}
