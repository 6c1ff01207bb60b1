package app.core.lib.childcare.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.common.core.lib.childcare.databinding.AddChildDateBinding;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.lib.sellanor.addchild.studystartdate.StudyStartDateViewObservable;

/**
 * Binding of ccs_add_child_fragment_study_start_date: the date shows and sets the view observable's helper.
 */
public class FragmentStudyStartDateBinding extends AddChildDateBinding<StudyStartDateViewObservable> {

    public FragmentStudyStartDateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected DatePickerModel dateField(StudyStartDateViewObservable viewObservable) {
        return viewObservable.getHelper();
    }
}
