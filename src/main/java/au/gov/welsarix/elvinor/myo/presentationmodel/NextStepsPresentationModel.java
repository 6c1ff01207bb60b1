/*
 * Wraps a NextSteps object for binding. Every getter reads through it on demand and returns null
 * while none is set. setNextSteps replaces the object and calls notifyChange, so all bound
 * properties are re-read at once. That includes the two payment-type flags, which
 * PaymentOptionUtils derives from the option string.
 */
package au.gov.welsarix.elvinor.myo.presentationmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.myo.PaymentOptionUtils;
import au.gov.welsarix.elvinor.myo.model.NextSteps;

public class NextStepsPresentationModel extends BaseObservable {

    private NextSteps nextSteps;

    /**
     * Uses notifyChange rather than per-property ids because every getter depends on this one
     * field; passing null turns every string property to null.
     */
    public void setNextSteps(NextSteps nextSteps) {
        this.nextSteps = nextSteps;
        notifyChange();
    }

    /**
     * Passes the option string to PaymentOptionUtils, and that string is null while no NextSteps
     * is set.
     */
    @Bindable
    public boolean isDirectDebit() {
        return PaymentOptionUtils.isDirectDebit(getPaymentOption());
    }

    @Bindable
    public boolean isManual() {
        return PaymentOptionUtils.isManual(getPaymentOption());
    }

    @Bindable
    public String getPaymentOption() {
        return nextSteps == null ? null : nextSteps.getOption();
    }

    @Bindable
    public String getDescription() {
        return nextSteps == null ? null : nextSteps.getCode();
    }

    @Bindable
    public String getAction() {
        return nextSteps == null ? null : nextSteps.getReference();
    }

    @Bindable
    public String getDeadline() {
        return nextSteps == null ? null : nextSteps.getBarcode();
    }

    @Bindable
    public String getContact() {
        return nextSteps == null ? null : nextSteps.getBarcodeDisplay();
    }
}
