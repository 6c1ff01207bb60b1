/*
 * Holds the state of a payment arrangement for binding: payment method, bank account, amount,
 * frequency, dates and, after submission, the receipt and confirmation. updateFromMap fills it
 * from a response map through the base-class readers, routing each value through setters or select
 * methods that notify only on a real change. Payment method and frequency are each kept as
 * mutually exclusive flags. The receipt, the confirmed flag and strings resolved in the
 * constructor drive the derived status and next-steps text. setReceipt and setConfirmed both
 * re-notify every receipt-dependent property.
 */
package au.gov.welsarix.elvinor.myo.presentationmodel;

import android.content.Context;
import androidx.databinding.Bindable;
import android.text.TextUtils;

import au.gov.welsarix.elvinor.myo.BR2;
import au.gov.welsarix.elvinor.myo.AppResources;
import au.gov.welsarix.elvinor.myo.model.Receipt;

import java.util.Map;

public class PaymentArrangementPresentationModel extends AbstractPresentationModel {

    // These aren't bound - we never change them
    private final String directDebitSuccessMessage;
    private final String manualSuccessMessage;
    private final String unsuccessfulMessage;
    private final String manualNextStepsText;

    private String title;
    /**
     * manual and directDebit are never both true, because each select method clears the other;
     * both false means no method has been chosen yet.
     */
    private boolean manual = false;
    private boolean directDebit = false;
    private boolean showDirectDebit;

    private String paymentOption;
    private String accountName;
    private String accountBsb;
    private String accountNumber;

    private String amount;
    private String weeklyAmount;
    private String fortnightlyAmount;
    private String monthlyAmount;
    private boolean weeklySelected = false;
    private boolean fortnightlySelected = false;
    private boolean monthlySelected = false;

    private String whenDate;
    private String minDate;
    private String maxDate;
    private boolean showAmountEntry;
    private String statusText;
    private boolean editable;

    private boolean confirmed = false;
    private Receipt receipt;

    /**
     * getStatusMessage uses directDebitSuccessMessage as a format string with the start date.
     * getNextStepsText uses manualNextStepsText as one taking frequency, amount and start date.
     */
    public PaymentArrangementPresentationModel(Context context) {
        directDebitSuccessMessage = context.getString(AppResources.StringResources.myo_payment_arrangement_direct_debit_set_up_successful);
        manualSuccessMessage = context.getString(AppResources.StringResources.myo_payment_arrangement_manual_set_up_successful);
        unsuccessfulMessage = context.getString(AppResources.StringResources.myo_payment_arrangement_set_up_unsuccessful);
        manualNextStepsText = context.getString(AppResources.StringResources.myo_manual_next_steps_p1);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    /**
     * TextUtils.equals is null-safe, so setting the same text again, or null over null, raises no
     * notification. The account, amount, date and per-frequency amount setters follow the same
     * guard.
     */
    public void setTitle(String title) {
        if (!TextUtils.equals(this.title, title)) {
            this.title = title;
            notifyPropertyChanged(BR2.title);
        }
    }

    /**
     * Derived from manual and directDebit, which is why both select methods also notify
     * hasPaymentMethod.
     */
    @Bindable
    public boolean hasPaymentMethod() {
        return manual || directDebit;
    }

    @Bindable
    public boolean isManual() {
        return manual;
    }

    /**
     * The raw option is always stored, even when it matches neither name. Matching ignores case,
     * so "MANUAL" selects manual. Empty text or another value such as "Cheque" leaves the previous
     * selection in place.
     */
    private void applyPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
        if (!TextUtils.isEmpty(paymentOption)) {
            if ("Manual".equalsIgnoreCase(paymentOption)) {
                this.selectManual();
            } else if ("Direct Debit".equalsIgnoreCase(paymentOption)) {
                this.selectDirectDebit();
            }
        }
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    /**
     * Does nothing when manual is already selected; otherwise it switches both flags and also
     * notifies the derived hasPaymentMethod.
     */
    private void selectManual() {
        if (!this.manual) {
            this.manual = true;
            this.directDebit = false;
            notifyPropertyChanged(BR2.hasPaymentMethod);
            notifyPropertyChanged(BR2.manual);
            notifyPropertyChanged(BR2.directDebit);
        }
    }

    // direct debit
    @Bindable
    public boolean isDirectDebit() {
        return directDebit;
    }

    private void selectDirectDebit() {
        if (!this.directDebit) {
            this.manual = false;
            this.directDebit = true;
            notifyPropertyChanged(BR2.hasPaymentMethod);
            notifyPropertyChanged(BR2.manual);
            notifyPropertyChanged(BR2.directDebit);
        }
    }

    @Bindable
    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        if (!TextUtils.equals(this.accountName, accountName)) {
            this.accountName = accountName;
            notifyPropertyChanged(BR2.accountName);
        }
    }

    @Bindable
    public String getAccountBsb() {
        return accountBsb;
    }

    public void setAccountBsb(String accountBsb) {
        if (!TextUtils.equals(this.accountBsb, accountBsb)) {
            this.accountBsb =  accountBsb;
            notifyPropertyChanged(BR2.bsb);
        }
    }

    @Bindable
    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        if (!TextUtils.equals(this.accountNumber, accountNumber)) {
            this.accountNumber = accountNumber;
            notifyPropertyChanged(BR2.accountNumber);
        }
    }

    @Bindable
    public boolean hasAmount() {
        return !TextUtils.isEmpty(amount);
    }

    @Bindable
    public String getAmount() {
        return amount;
    }

    /**
     * hasAmount is derived from amount, so it is notified with it; an empty string counts as no
     * amount.
     */
    public void setAmount(String amount) {
        if (!TextUtils.equals(this.amount, amount)) {
            this.amount = amount;
            notifyPropertyChanged(BR2.amount);
            notifyPropertyChanged(BR2.hasAmount);
        }
    }

    // weekly
    @Bindable
    public boolean isWeekly() {
        return weeklySelected;
    }

    /**
     * The three frequency selectors keep exactly one flag set once any is chosen, and all three
     * are false before that. Selecting the current frequency again notifies nothing.
     */
    private void selectWeekly() {
        if (!this.weeklySelected) {
            weeklySelected = true;
            fortnightlySelected = false;
            monthlySelected = false;
            notifyPropertyChanged(BR2.weekly);
            notifyPropertyChanged(BR2.fortnightly);
            notifyPropertyChanged(BR2.monthly);
        }
    }

    // fortnightly
    @Bindable
    public boolean isFortnightly() {
        return fortnightlySelected;
    }

    private void selectFortnightly() {
        if (!this.fortnightlySelected) {
            weeklySelected = false;
            fortnightlySelected = true;
            monthlySelected = false;
            notifyPropertyChanged(BR2.weekly);
            notifyPropertyChanged(BR2.fortnightly);
            notifyPropertyChanged(BR2.monthly);
        }
    }

    // monthly
    @Bindable
    public boolean isMonthly() {
        return monthlySelected;
    }

    private void selectMonthly() {
        if (!this.monthlySelected) {
            weeklySelected = false;
            fortnightlySelected = false;
            monthlySelected = true;
            notifyPropertyChanged(BR2.weekly);
            notifyPropertyChanged(BR2.fortnightly);
            notifyPropertyChanged(BR2.monthly);
        }
    }

    /**
     * minDate and maxDate are not bindable. updateFromMap assigns them directly, without
     * notification.
     */
    public String getMinDate() {
        return minDate;
    }

    public String getMaxDate() {
        return maxDate;
    }

    @Bindable
    public boolean hasWhenDate() {
        return !TextUtils.isEmpty(whenDate);
    }

    @Bindable
    public String getWhenDate() {
        return whenDate;
    }

    /**
     * hasWhenDate is derived from whenDate and is notified with it.
     */
    public void setWhenDate(String whenDate) {
        if (!TextUtils.equals(this.whenDate, whenDate)) {
            this.whenDate = whenDate;
            notifyPropertyChanged(BR2.hasWhenDate);
            notifyPropertyChanged(BR2.whenDate);
        }
    }

    public void setWeeklyAmount(String weeklyAmount) {
        if (!TextUtils.equals(this.weeklyAmount, weeklyAmount)) {
            this.weeklyAmount =  weeklyAmount;
            notifyPropertyChanged(BR2.weeklyAmount);
        }
    }

    public void setFortnightlyAmount(String fortnightlyAmount) {
        if (!TextUtils.equals(this.fortnightlyAmount, fortnightlyAmount)) {
            this.fortnightlyAmount =  fortnightlyAmount;
            notifyPropertyChanged(BR2.fortnightlyAmount);
        }
    }

    public void setMonthlyAmount(String monthlyAmount) {
        if (!TextUtils.equals(this.monthlyAmount, monthlyAmount)) {
            this.monthlyAmount = monthlyAmount;
            notifyPropertyChanged(BR2.monthlyAmount);
        }
    }

    @Bindable
    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Picks the amount for the selected frequency, checking weekly then fortnightly. With neither
     * selected, including when nothing is selected, it returns monthlyAmount. For example, with
     * fortnightly selected it returns fortnightlyAmount, which updateFromMap fills from
     * minFortnightlyAmount.
     */
    @Bindable
    public String getSelectedAmount() {
        return isWeekly() ? weeklyAmount : isFortnightly() ? fortnightlyAmount : monthlyAmount;
    }

    @Bindable
    public boolean isShowDirectDebit() {
        return showDirectDebit;
    }

    @Bindable
    public boolean isShowAmountEntry() {
        return showAmountEntry;
    }

    @Bindable
    public boolean isEditable() {
        return editable;
    }

    @Bindable
    public boolean isConfirmed() {
        return confirmed;
    }

    /**
     * confirmed can only become true when a receipt is already set, so setReceipt must come first;
     * setConfirmed(true) with no receipt leaves it false. Either way, every receipt-dependent
     * property is re-notified.
     */
    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed && (receipt != null);
        refreshAll();
    }

    @Bindable
    public boolean isNotConfirmed() {
        return !this.confirmed;
    }

    /**
     * Notifies every property whose value depends on confirmed or receipt, including derived ones
     * such as statusMessage and nextStepsText.
     */
    private void refreshAll() {
        notifyPropertyChanged(BR2.confirmed);
        notifyPropertyChanged(BR2.notConfirmed);
        notifyPropertyChanged(BR2.receiptSuccessful);
        notifyPropertyChanged(BR2.receiptNumber);
        notifyPropertyChanged(BR2.statusMessage);
        notifyPropertyChanged(BR2.showNextSteps);
        notifyPropertyChanged(BR2.nextStepsText);
        notifyPropertyChanged(BR2.showDirectDebit);
        notifyPropertyChanged(BR2.showAmountEntry);
        notifyPropertyChanged(BR2.editable);
    }

    public void setReceipt(Receipt receipt) {
        this.receipt = receipt;
        refreshAll();
    }

    @Bindable
    public boolean isReceiptSuccessful() {
        return receipt != null && receipt.isSuccessful();
    }

    @Bindable
    public String getReceiptNumber() {
        return receipt == null ? null : receipt.getTimestamp();
    }

    /**
     * No receipt counts as unsuccessful. A successful manual arrangement gets the fixed manual
     * text. Any other successful receipt, even with no method selected, gets the direct-debit text
     * formatted with the receipt's start date.
     */
    @Bindable
    public String getStatusMessage() {
        String result = null;

        if (!isReceiptSuccessful()) {
            result = unsuccessfulMessage;
        } else {
            result = isManual() ? manualSuccessMessage : String.format(directDebitSuccessMessage, receipt.getStartDate());
        }

        return result;
    }

    /**
     * confirmed is checked first because it can only have been set true while a receipt was
     * present; receipt is read only when confirmed holds.
     */
    @Bindable
    public boolean shouldShowNextSteps() {
        return confirmed && receipt.isSuccessful() && isManual();
    }

    /**
     * Formats the manual next-steps text with the receipt's frequency in lower case, its amount
     * and its start date, e.g. frequency "Weekly" becomes "weekly". It returns null whenever next
     * steps are not shown.
     */
    @Bindable
    public String getNextStepsText() {
        String result = shouldShowNextSteps() ? String.format(manualNextStepsText, receipt.getFrequency().toLowerCase(),
                receipt.getAmount(), receipt.getStartDate()) : null;

        return result;
    }

    /**
     * Frequency flags are applied in the order weekly, fortnightly, monthly, so when several are
     * true the last wins; weekly and monthly both true leaves monthly selected. If none is true,
     * the earlier selection stays. Dotted keys such as "when.date" and "what.amount" are read from
     * nested maps. The min amounts and the amount pass through getCurrency, so a Double 25.0
     * becomes "$25.00".
     */
    public void updateFromMap(Map<String, ?> paymentArrangement) {
        boolean isWeekly = getBoolean(paymentArrangement, "isWeekly");
        boolean isFortnightly = getBoolean(paymentArrangement, "isFortnightly");
        boolean isMonthly = getBoolean(paymentArrangement, "isMonthly");
        if (isWeekly) {
            this.selectWeekly();
        }
        if (isFortnightly) {
            this.selectFortnightly();
        }
        if (isMonthly) {
            this.selectMonthly();
        }

        this.setWhenDate(getString2(paymentArrangement, "when.date"));
        this.setWeeklyAmount(getCurrency(paymentArrangement, "minWeeklyAmount"));
        this.setFortnightlyAmount(getCurrency(paymentArrangement, "minFortnightlyAmount"));
        this.setMonthlyAmount(getCurrency(paymentArrangement, "minMonthlyAmount"));

        this.applyPaymentOption(getString2(paymentArrangement, "paymentOption"));
        this.setAccountName(getString2(paymentArrangement, "accountName"));
        this.setAccountBsb(getString2(paymentArrangement, "accountBsb"));
        this.setAccountNumber(getString2(paymentArrangement, "accountNumber"));

        this.setAmount(getCurrency(paymentArrangement, "what.amount"));
        // Assigned directly rather than through setters, so a missing key silently resets each to
        // null.
        minDate = getString2(paymentArrangement, "minDate");
        maxDate = getString2(paymentArrangement, "maxDate");
    }

    @Override
    String getLogTag() {
        return "PaymentArrangementPrese";
    }
}
