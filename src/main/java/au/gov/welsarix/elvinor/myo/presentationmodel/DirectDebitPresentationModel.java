/*
 * Holds direct-debit account details plus a reference, start date and amount for binding. The
 * factory seeds the account fields from a PaymentArrangementPresentationModel.
 * DirectDebitDetailsEvent later refreshes them, notifying only fields whose text actually changed.
 * The other three fields are set individually and reset together by clearDetails.
 */
package au.gov.welsarix.elvinor.myo.presentationmodel;

import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.myo.BR2;
import au.gov.welsarix.elvinor.myo.events.DirectDebitDetailsEvent;

public class DirectDebitPresentationModel extends AbstractPresentationModel {

    private String accountName;
    private String bsb;
    private String accountNumber;

    private String reference;
    private String startDate;
    private String amount;

    /**
     * Copies only the three account fields; reference, start date and amount start as null. No
     * notification is raised, since the instance is new.
     */
    public static DirectDebitPresentationModel fromPaymentArrangement(PaymentArrangementPresentationModel paymentArrangement){
        DirectDebitPresentationModel result = new DirectDebitPresentationModel();

        result.accountName = paymentArrangement.getAccountName();
        result.bsb = paymentArrangement.getAccountBsb();
        result.accountNumber = paymentArrangement.getAccountNumber();

        return result;
    }

    /**
     * Each field is compared with isSameText. A value that differs only by leading or trailing
     * whitespace, or a null replacing a null, is neither stored nor notified. When the text does
     * differ, the event's untrimmed value is stored.
     */
    public void updateFromDetailsEvent(DirectDebitDetailsEvent detailsEvent) {
        if (!isSameText(accountName, detailsEvent.getAccountName())) {
            accountName = detailsEvent.getAccountName();
            notifyPropertyChanged(BR2.accountName);
        }

        if (!isSameText(bsb, detailsEvent.getBsb())) {
            bsb = detailsEvent.getBsb();
            notifyPropertyChanged(BR2.bsb);
        }

        if (!isSameText(accountNumber, detailsEvent.getAccountNumber())) {
            accountNumber = detailsEvent.getAccountNumber();
            notifyPropertyChanged(BR2.accountNumber);
        }
    }

    @Bindable
    public String getAccountName() {
        return accountName;
    }

    @Bindable
    public String getReference() {
        return reference;
    }

    /**
     * Unlike the account fields, these setters notify on every call, even when the value is
     * unchanged.
     */
    public void setReference(String reference) {
        this.reference = reference;
        notifyPropertyChanged(BR2.reference);
    }

    @Bindable
    public String getBsb() {
        return bsb;
    }

    @Bindable
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
        notifyPropertyChanged(BR2.startDate);
    }

    @Bindable
    public String getAccountNumber() {
        return accountNumber;
    }

    @Bindable
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(BR2.amount);
    }

    /**
     * Clears only reference, start date and amount, leaving account name, BSB and number in place,
     * then notifies each cleared property.
     */
    public void clearDetails() {
        reference = null;
        startDate = null;
        amount = null;

        notifyPropertyChanged(BR2.reference);
        notifyPropertyChanged(BR2.startDate);
        notifyPropertyChanged(BR2.amount);
    }

    @Override
    String getLogTag() {
        return "DirectDebitPresentation";
    }
}
