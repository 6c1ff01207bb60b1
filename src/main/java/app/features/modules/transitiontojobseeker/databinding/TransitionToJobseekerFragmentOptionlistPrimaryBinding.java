package app.features.modules.transitiontojobseeker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.transitiontojobseeker.views.OptionlistViewObservable;

/** Binding of layout/transition_to_jobseeker_fragment_optionlist_primary and layout/fragment_option_list (an option list screen's options). */
public class TransitionToJobseekerFragmentOptionlistPrimaryBinding extends TransitionToJobseekerScreenBinding {

    public TransitionToJobseekerFragmentOptionlistPrimaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected SelectionListModel optionList() {
        return ((OptionlistViewObservable) mObservable).getOptions();
    }
}
