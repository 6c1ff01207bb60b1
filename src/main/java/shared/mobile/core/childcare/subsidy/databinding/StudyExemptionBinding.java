package shared.mobile.core.childcare.subsidy.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.common.core.lib.childcare.databinding.AddChildQuestionBinding;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.lib.sellanor.addchild.studyexemption.StudyExemptionViewObservable;

/**
 * Binding of ccs_add_child_fragment_study_exemption: the question's options follow the view observable's options list.
 */
public class StudyExemptionBinding extends AddChildQuestionBinding<StudyExemptionViewObservable> {

    public StudyExemptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected SelectionListModel question(StudyExemptionViewObservable viewObservable) {
        return viewObservable.getOptions();
    }
}
