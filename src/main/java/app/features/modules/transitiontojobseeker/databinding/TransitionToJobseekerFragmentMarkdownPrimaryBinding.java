package app.features.modules.transitiontojobseeker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.transitiontojobseeker.views.MarkdownViewObservable;

/** Binding of layout/transition_to_jobseeker_fragment_markdown_primary and layout/fragment_markdown (a markdown screen's text and its button). */
public class TransitionToJobseekerFragmentMarkdownPrimaryBinding extends TransitionToJobseekerScreenBinding {

    public TransitionToJobseekerFragmentMarkdownPrimaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected DhsMarkDownTextViewObservable markdown() {
        return ((MarkdownViewObservable) mObservable).getMarkdown();
    }

    @Override
    protected ButtonModel primaryButton() {
        return ((MarkdownViewObservable) mObservable).getPrimaryObservable();
    }
}
