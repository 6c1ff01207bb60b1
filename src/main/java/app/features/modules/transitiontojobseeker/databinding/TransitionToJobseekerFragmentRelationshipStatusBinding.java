package app.features.modules.transitiontojobseeker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import shared.app.modules.widgets.text.DhsTextHolder;
import au.gov.welsarix.transitiontojobseeker.views.relationshipstatus.RelationshipStatusViewObservable;

/** Binding of layout/transition_to_jobseeker_fragment_relationship_status (the text and its subtext). */
public class TransitionToJobseekerFragmentRelationshipStatusBinding extends TransitionToJobseekerScreenBinding {

    public TransitionToJobseekerFragmentRelationshipStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected DhsMarkDownTextViewObservable markdown() {
        return ((RelationshipStatusViewObservable) mObservable).getMarkdownText();
    }

    @Override
    protected DhsTextHolder subtextHolder() {
        return ((RelationshipStatusViewObservable) mObservable).getSubtext();
    }
}
