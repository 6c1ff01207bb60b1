/*
 * Holds the state of one payment screen for binding: title, payment type, amounts, description,
 * due date and footnote. It also keeps a base URL and key outside binding. setPaymentOption
 * classifies the option string through PaymentOptionUtils and keeps three payment-type flags
 * mutually exclusive, notifying all three when the selection moves. Most setters notify
 * unconditionally; only setTitle checks for a change first.
 */
package au.gov.welsarix.elvinor.myo.presentationmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import android.text.TextUtils;
import android.util.Log;

import au.gov.welsarix.elvinor.myo.BR2;
import au.gov.welsarix.elvinor.myo.PaymentOptionUtils;

public class PaymentPresentationModel extends BaseObservable {

    private String title;
    private String paymentOption;
    private boolean specialPayment;
    private boolean directDebit;
    private boolean manual;
    private String amount;
    private String amountInput;
    private String description;
    private String dueDate;
    private String footnote;

    private boolean initialized = false;
    private String baseUrl;
    private String gsk;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        if (!TextUtils.equals(this.title, title)) {
            this.title = title;
            notifyPropertyChanged(BR2.title);
        }
    }

    /**
     * Checks manual, then direct debit, then special, and the first match wins. The raw string is
     * always stored. Empty text, or a string that none of the checks accept, leaves the existing
     * flags as they are.
     */
    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
        if (!TextUtils.isEmpty(paymentOption)) {
            Log.d("PaymentPresentationMode", "setPaymentOption: " + paymentOption);
            if (PaymentOptionUtils.isManual(paymentOption)) {
                selectManual();
            } else if (PaymentOptionUtils.isDirectDebit(paymentOption)) {
                selectDirectDebit();
            } else if (PaymentOptionUtils.isSpecialPayment(paymentOption)) {
                selectSpecial();
            }
        }
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    @Bindable
    public boolean isPaymentSpecial() {
        return specialPayment;
    }

    @Bindable
    public boolean isPaymentDirectDebit() {
        return directDebit;
    }

    @Bindable
    public boolean isPaymentManual() {
        return manual;
    }

    /**
     * Each select method does nothing if its flag is already set. Otherwise it clears the other
     * two flags and notifies all three ids, so a bound view never shows two types at once.
     */
    private void selectSpecial() {
        if (!specialPayment) {
            specialPayment = true;
            directDebit = false;
            manual = false;
            notifyPropertyChanged(BR2.paymentSpecial);
            notifyPropertyChanged(BR2.paymentDirectDebit);
            notifyPropertyChanged(BR2.paymentManual);
        }
    }

    private void selectDirectDebit() {
        if (!directDebit) {
            specialPayment = false;
            directDebit = true;
            manual = false;
            notifyPropertyChanged(BR2.paymentSpecial);
            notifyPropertyChanged(BR2.paymentDirectDebit);
            notifyPropertyChanged(BR2.paymentManual);
        }
    }

    private void selectManual() {
        if (!manual) {
            specialPayment = false;
            directDebit = false;
            manual = true;
            notifyPropertyChanged(BR2.paymentSpecial);
            notifyPropertyChanged(BR2.paymentDirectDebit);
            notifyPropertyChanged(BR2.paymentManual);
        }
    }

    @Bindable
    public String getAmount() {
        // Logs on every read, including each re-read a binding makes.
        Log.d("PaymentPresentationMode", "getAmount: " + amount);
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(BR2.amount);
    }

    @Bindable
    public String getAmountInput() {
        return amountInput;
    }

    /**
     * amountInput and amount are separate values, and neither setter touches the other.
     */
    public void setAmountInput(String amountInput) {
        this.amountInput = amountInput;
        notifyPropertyChanged(BR2.amountInput);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR2.description);
    }

    @Bindable
    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
        notifyPropertyChanged(BR2.dueDate);
    }

    @Bindable
    public String getFootnote() {
        return footnote;
    }

    public void setFootnote(String footnote) {
        this.footnote = footnote;
        notifyPropertyChanged(BR2.footnote);
    }

    /**
     * The session's base URL and key, which the card payment form needs.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * baseUrl and gsk are not bindable and are set without any notification.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getGsk() {
        return gsk;
    }

    public void setGsk(String gsk) {
        this.gsk = gsk;
    }
}
