package common.app.core.lib.childcare.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.common.core.lib.childcare.databinding.AddChildQuestionMessageBinding;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.sellanor.addchild.adultsupervision.AdultSupversionViewObservable;

/**
 * Binding of ccs_add_child_fragment_adult_supervision: the question's options follow the view
 * observable's list, and the message box its text and colour.
 */
public class AdultSupervisionBinding extends AddChildQuestionMessageBinding<AdultSupversionViewObservable> {

    public AdultSupervisionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected SelectionListModel question(AdultSupversionViewObservable viewObservable) {
        return viewObservable.getOptions();
    }

    @Override
    protected LiveData<? extends CharSequence> messageText(AdultSupversionViewObservable viewObservable) {
        return viewObservable.getMessageBox().getMessage();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        AdultSupversionViewObservable viewObservable = getViewObservable();
        Integer colour = viewObservable == null ? null : viewObservable.getMessageBox().getColour().getValue();
        if (colour != null) {
            message.setBackgroundColor(colour);
        }
    }
}
