package au.gov.welsarix.lib.sellanor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.common.core.lib.childcare.databinding.AddChildQuestionBinding;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.sellanor.addchild.telredor.TelreDorViewObservable;

/**
 * Binding of ccs_add_child_fragment_incorrect_details: the question's options follow the view observable's selectionDispatcher list.
 */
public class FragmentTelreDorBinding extends AddChildQuestionBinding<TelreDorViewObservable> {

    public FragmentTelreDorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected SelectionListModel question(TelreDorViewObservable viewObservable) {
        return viewObservable.getSelectionDispatcher();
    }
}
