package app.core.lib.childcare.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.common.core.lib.childcare.databinding.AddChildQuestionMessageBinding;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.sellanor.addchild.transitiontowork.TransitionToWorkViewObservable;

/**
 * Binding of ccs_add_child_fragment_transition_to_work: the question's options follow the view
 * observable's list, and the message box its visibility.
 */
public class FragmentTransitionToWorkBinding extends AddChildQuestionMessageBinding<TransitionToWorkViewObservable> {

    public FragmentTransitionToWorkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected SelectionListModel question(TransitionToWorkViewObservable viewObservable) {
        return viewObservable.getHelper();
    }

    @Override
    protected LiveData<Integer> messageVisibility(TransitionToWorkViewObservable viewObservable) {
        return viewObservable.getVisibility();
    }
}
