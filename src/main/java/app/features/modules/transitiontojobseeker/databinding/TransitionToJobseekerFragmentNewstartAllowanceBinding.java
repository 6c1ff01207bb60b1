package app.features.modules.transitiontojobseeker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import shared.app.modules.widgets.models.DatePickerModel;
import au.gov.welsarix.transitiontojobseeker.views.jobseekerpayment.JobseekerPaymentViewObservable;

/** Binding of layout/transition_to_jobseeker_fragment_newstart_allowance (the payment's message box and the choices). */
public class TransitionToJobseekerFragmentNewstartAllowanceBinding extends TransitionToJobseekerScreenBinding {

    public TransitionToJobseekerFragmentNewstartAllowanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected DatePickerModel message() {
        return ((JobseekerPaymentViewObservable) mObservable).getInfoBox();
    }

    @Override
    protected SelectionListModel optionList() {
        return ((JobseekerPaymentViewObservable) mObservable).getSelectInputAction();
    }
}
