package app.features.modules.transitiontojobseeker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import shared.app.modules.widgets.models.DatePickerModel;
import au.gov.welsarix.transitiontojobseeker.views.nofurtherassistance.NoFurtherAssistanceViewObservable;

/** Binding of layout/transition_to_jobseeker_fragment_no_further_assistance (the text, the message box and the finish button). */
public class TransitionToJobseekerFragmentNoFurtherAssistanceBinding extends TransitionToJobseekerScreenBinding {

    public TransitionToJobseekerFragmentNoFurtherAssistanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected DhsMarkDownTextViewObservable markdown() {
        return ((NoFurtherAssistanceViewObservable) mObservable).getMarkdownObservable();
    }

    @Override
    protected DatePickerModel message() {
        return ((NoFurtherAssistanceViewObservable) mObservable).getInfoBox();
    }

    @Override
    protected ButtonModel primaryButton() {
        return ((NoFurtherAssistanceViewObservable) mObservable).getPrimaryObservable();
    }
}
