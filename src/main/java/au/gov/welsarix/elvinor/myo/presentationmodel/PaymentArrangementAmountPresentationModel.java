/*
 * Holds a payment-arrangement amount and its frequency flags for binding, alongside a separate
 * amountInput value. The factory seeds amount and flags from a
 * PaymentArrangementPresentationModel, and updateFromEvent overwrites them from an amount-update
 * event. amountInput is set and cleared on its own without touching the others.
 */
package au.gov.welsarix.elvinor.myo.presentationmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import android.util.Log;

import au.gov.welsarix.elvinor.myo.BR2;
import au.gov.welsarix.elvinor.myo.events.PaymentArrangementAmountUpdateEvent;

public class PaymentArrangementAmountPresentationModel extends BaseObservable {
    private String amount;
    private String amountInput;

    private boolean weekly = false;
    private boolean fortnightly = false;
    private boolean monthly = false;

    /**
     * Copies the amount and the three frequency flags, leaving amountInput null; no notification
     * is needed for a fresh instance.
     */
    public static PaymentArrangementAmountPresentationModel fromPaymentArrangement(PaymentArrangementPresentationModel paymentArrangement) {
        PaymentArrangementAmountPresentationModel result = new PaymentArrangementAmountPresentationModel();

        result.amount = paymentArrangement.getAmount();
        result.weekly = paymentArrangement.isWeekly();
        result.fortnightly = paymentArrangement.isFortnightly();
        result.monthly = paymentArrangement.isMonthly();

        return result;
    }

    /**
     * All four values are replaced and notified on every call, even when unchanged. The flags are
     * copied exactly as given, so this class does not itself keep them mutually exclusive.
     */
    public void updateFromEvent(PaymentArrangementAmountUpdateEvent amountUpdateEvent) {
        amount = amountUpdateEvent.getAmount();
        weekly = amountUpdateEvent.isWeekly();
        fortnightly = amountUpdateEvent.isFortnightly();
        monthly = amountUpdateEvent.isMonthly();

        Log.d("PaymentArrangementAmoun", "updateFromPaymentArrangementAmountUpdateEvent(" + amountUpdateEvent.toString() + ")");

        notifyPropertyChanged(BR2.amount);
        notifyPropertyChanged(BR2.weekly);
        notifyPropertyChanged(BR2.fortnightly);
        notifyPropertyChanged(BR2.monthly);
    }

    @Bindable
    public String getAmount() {
        return amount;
    }

    @Bindable
    public String getAmountInput() {
        return amountInput;
    }

    /**
     * Setting or clearing the input never changes the loaded amount, and updateFromEvent never
     * changes the input.
     */
    public void setAmountInput(String amountInput) {
        this.amountInput = amountInput;
        notifyPropertyChanged(BR2.amountInput);
    }

    // weekly
    @Bindable
    public boolean isWeekly() {
        return weekly;
    }

    // fortnightly
    @Bindable
    public boolean isFortnightly() {
        return fortnightly;
    }

    // monthly
    @Bindable
    public boolean isMonthly() {
        return monthly;
    }

    public void clearAmountInput() {
        amountInput = null;
        notifyPropertyChanged(BR2.amountInput);
    }
}
