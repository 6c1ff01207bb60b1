package app.common.core.lib.childcare.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.common.core.lib.childcare.databinding.AddChildQuestionBinding;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.sellanor.addchild.disability.DisabilityViewObservable;

/**
 * Binding of ccs_add_child_fragment_disability: the question's options follow the view observable's yesOrNoQuestionAction list.
 */
public class DisabilityBinding extends AddChildQuestionBinding<DisabilityViewObservable> {

    public DisabilityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected SelectionListModel question(DisabilityViewObservable viewObservable) {
        return viewObservable.getYesOrNoQuestionAction();
    }
}
