/*
 * Exposes a submission receipt to data binding. getInstance copies a loosely typed map into the
 * fields by serializing it to JSON and parsing that into this class, so each key fills the field
 * Gson maps it to and unmatched keys are dropped. Absent keys leave strings null and flags false.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;

import java.util.Map;

import app.gson.GsonFactory;
import aldador.BaseScriptCallback;

public class ReceiptViewModel extends BaseObservable implements BaseScriptCallback.CallbackResult {

    private String crn;
    private String name;
    private String nextPaymentDate;
    /**
     * Amounts, dates and the number are held as text, so numeric map values arrive in Gson's
     * rendering (12 becomes "12", 12.0 becomes "12.0"), and nothing here formats them.
     */
    private String nextPaymentAmount;
    private String number;
    private String outcome;
    /**
     * Colour values are kept as text exactly as received; nothing here checks their format.
     */
    private String outcomeBgColor;
    private String outcomeTextColor;
    private String outcomeTitle;
    private String outcomeTitleColor;

    private String amountOverpaid;
    private String timestamp;

    private boolean success;
    /**
     * Gson matches on field names, so by default this flag is read from a key spelled isOverpaid,
     * not overpaid.
     */
    private boolean isOverpaid;
    private boolean showNextPayment;

    public static ReceiptViewModel getInstance(Map<String, ?> data) {
        ReceiptViewModel receiptViewModel = null;
        // An empty map returns null just as a null map does, so callers must check for null before
        // binding.
        if (data != null && !data.isEmpty()) {
            Gson gson = GsonFactory.getGson();
            receiptViewModel = gson.fromJson(gson.toJson(data), ReceiptViewModel.class);
        }
        return receiptViewModel;
    }

    @Bindable
    public String getCrn() {
        return crn;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    @Bindable
    public String getNextPaymentAmount() {
        return nextPaymentAmount;
    }

    @Bindable
    public String getNumber() {
        return number;
    }

    @Bindable
    public String getOutcome() {
        return outcome;
    }

    public boolean isSuccess() {
        return success;
    }

    @Bindable
    public boolean isOverpaid() {
        return isOverpaid;
    }

    @Bindable
    public boolean isShowNextPayment() {
        return showNextPayment;
    }

    @Bindable
    public String getOutcomeTextColor() {
        return outcomeTextColor;
    }

    @Bindable
    public String getOutcomeTitleColor() {
        return outcomeTitleColor;
    }

    @Bindable
    public String getOutcomeBgColor() {
        return outcomeBgColor;
    }

    @Bindable
    public String getOutcomeTitle() {
        return outcomeTitle;
    }

    @Bindable
    public String getAmountOverpaid() {
        return amountOverpaid;
    }

    @Bindable
    public String getTimestamp() {
        return timestamp;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextPaymentDate(String nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }

    public void setNextPaymentAmount(String nextPaymentAmount) {
        this.nextPaymentAmount = nextPaymentAmount;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setOverpaid(boolean overpaid) {
        isOverpaid = overpaid;
    }

    public void setShowNextPayment(boolean showNextPayment) {
        this.showNextPayment = showNextPayment;
    }

    public void setOutcomeTextColor(String outcomeTextColor) {
        this.outcomeTextColor = outcomeTextColor;
    }

    public void setOutcomeTitleColor(String outcomeTitleColor) {
        this.outcomeTitleColor = outcomeTitleColor;
    }

    public void setOutcomeBgColor(String outcomeBgColor) {
        this.outcomeBgColor = outcomeBgColor;
    }

    public void setOutcomeTitle(String outcomeTitle) {
        this.outcomeTitle = outcomeTitle;
    }

    public void setAmountOverpaid(String amountOverpaid) {
        this.amountOverpaid = amountOverpaid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
