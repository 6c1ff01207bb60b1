package app.core.lib.childcare.addchild.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.common.core.lib.childcare.databinding.AddChildDateBinding;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.lib.sellanor.addchild.secondarystartdate.SecondaryStartDateViewObservable;

/**
 * Binding of fragment_sellanor_addchild_secondary_start_date: the date shows and sets the view observable's dateField.
 */
public class FragmentChildcaresubsidyAddchildSecondaryStartDateBinding extends AddChildDateBinding<SecondaryStartDateViewObservable> {

    public FragmentChildcaresubsidyAddchildSecondaryStartDateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected DatePickerModel dateField(SecondaryStartDateViewObservable viewObservable) {
        return viewObservable.getDateField();
    }
}
