package app.features.modules.transitiontojobseeker.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.transitiontojobseeker.views.reciept.ReceiptViewObservable;
import shared.app.modules.widgets.models.DatePickerModel;

/** Binding of layout/transition_to_jobseeker_fragment_receipt (the receipt's paragraphs and its message box). */
public class TransitionToJobseekerFragmentReceiptBinding extends TransitionToJobseekerScreenBinding {

    public TransitionToJobseekerFragmentReceiptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected DatePickerModel message() {
        return ((ReceiptViewObservable) mObservable).getReceiptMessage();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        ReceiptViewObservable receipt = (ReceiptViewObservable) mObservable;
        if (receipt != null && content != null) {
            content.setText(TextUtils.concat(receipt.getParagraph1(), "\n\n", receipt.getParagraph2(), "\n\n",
                    receipt.getParagraph3(), "\n\n", receipt.getParagraph4()));
        }
    }
}
