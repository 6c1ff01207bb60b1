package app.features.modules.transitiontojobseeker.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import shared.app.modules.widgets.models.DatePickerModel;
import au.gov.welsarix.transitiontojobseeker.views.paymentfinder.PaymentFinderViewObservable;

/** Binding of layout/transition_to_jobseeker_fragment_payment_finder (the text, the message box and the finish button). */
public class TransitionToJobseekerFragmentPaymentFinderBinding extends TransitionToJobseekerScreenBinding {

    public TransitionToJobseekerFragmentPaymentFinderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected DhsMarkDownTextViewObservable markdown() {
        return ((PaymentFinderViewObservable) mObservable).getMarkdownText();
    }

    @Override
    protected DatePickerModel message() {
        return ((PaymentFinderViewObservable) mObservable).getMessage();
    }

    @Override
    protected ButtonModel primaryButton() {
        return ((PaymentFinderViewObservable) mObservable).getPrimaryObservable();
    }
}
