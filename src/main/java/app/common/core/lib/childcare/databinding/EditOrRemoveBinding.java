package app.common.core.lib.childcare.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.common.core.lib.childcare.databinding.AddChildQuestionBinding;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.sellanor.addchild.editorremove.EditOrRemoveViewObservable;

/**
 * Binding of ccs_add_child_fragment_edit_or_remove: the question's options follow the view observable's whatDoYouWantToDoAction list.
 */
public class EditOrRemoveBinding extends AddChildQuestionBinding<EditOrRemoveViewObservable> {

    public EditOrRemoveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected SelectionListModel question(EditOrRemoveViewObservable viewObservable) {
        return viewObservable.getWhatDoYouWantToDoAction();
    }
}
