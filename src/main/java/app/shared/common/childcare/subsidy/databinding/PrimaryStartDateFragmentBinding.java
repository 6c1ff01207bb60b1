package app.shared.common.childcare.subsidy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.common.core.lib.childcare.databinding.AddChildDateBinding;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.lib.sellanor.addchild.primarystartdate.PrimaryStartDateViewObservable;

/**
 * Binding of ccs_add_child_fragment_primary_start_date: the date shows and sets the view observable's dateField.
 */
public class PrimaryStartDateFragmentBinding extends AddChildDateBinding<PrimaryStartDateViewObservable> {

    public PrimaryStartDateFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected DatePickerModel dateField(PrimaryStartDateViewObservable viewObservable) {
        return viewObservable.getDateField();
    }
}
