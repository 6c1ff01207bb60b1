package app.features.modules.transitiontojobseeker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.transitiontojobseeker.views.information.InformationViewObservable;

/** Binding of layout/transition_to_jobseeker_fragment_information (the information and its continue button). */
public class TransitionToJobseekerFragmentInformationBinding extends TransitionToJobseekerScreenBinding {

    public TransitionToJobseekerFragmentInformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected DhsMarkDownTextViewObservable markdown() {
        return ((InformationViewObservable) mObservable).getMarkdown();
    }

    @Override
    protected ButtonModel primaryButton() {
        return ((InformationViewObservable) mObservable).getPrimaryObservable();
    }
}
