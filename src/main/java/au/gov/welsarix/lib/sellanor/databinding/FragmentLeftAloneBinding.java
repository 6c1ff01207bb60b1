package au.gov.welsarix.lib.sellanor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.common.core.lib.childcare.databinding.AddChildQuestionBinding;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.sellanor.addchild.leftalone.LeftAloneViewObservable;

/**
 * Binding of ccs_add_child_fragment_left_alone: the question's options follow the view observable's selectionDispatcher list.
 */
public class FragmentLeftAloneBinding extends AddChildQuestionBinding<LeftAloneViewObservable> {

    public FragmentLeftAloneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected SelectionListModel question(LeftAloneViewObservable viewObservable) {
        return viewObservable.getSelectionDispatcher();
    }
}
