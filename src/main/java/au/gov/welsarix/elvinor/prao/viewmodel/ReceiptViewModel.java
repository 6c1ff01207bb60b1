/*
 * Holds a receipt model: display strings for the number, outcome text and its colours, crn,
 * overpaid amount, timestamp, name and next payment, plus flags for showing the next payment,
 * overpayment and success. getInstance fills the fields by serialising the incoming map to JSON
 * and parsing it back with the Gson from GsonFactory. The setters only store values.
 */
package au.gov.welsarix.elvinor.prao.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;

import app.util.GsonFactory;
import app.base.core.common.module.view.adapter.ModelAdapter;

import java.util.Map;

public class ReceiptViewModel extends BaseObservable implements ModelAdapter.Model {

    private String number;
    private String outcome;
    /**
     * Colours are carried as strings, and nothing here parses or checks their format.
     */
    private String outcomeBgColor;
    private String outcomeTextColor;
    private String outcomeTitle;
    private String outcomeTitleColor;
    private String crn;
    /**
     * Amounts, dates and the timestamp are strings as well, so the getters return them exactly as
     * the payload formatted them.
     */
    private String amountOverpaid;
    private String timestamp;
    private String name;
    private String nextPaymentAmount;
    private String nextPaymentDate;
    /**
     * Primitive flags default to false when the payload omits them, while missing strings stay
     * null.
     */
    private boolean showNextPayment;
    private boolean isOverpaid;
    private boolean success;

    @Bindable
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Bindable
    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    @Bindable
    public String getOutcomeBgColor() {
        return outcomeBgColor;
    }

    public void setOutcomeBgColor(String outcomeBgColor) {
        this.outcomeBgColor = outcomeBgColor;
    }

    @Bindable
    public String getOutcomeTextColor() {
        return outcomeTextColor;
    }

    public void setOutcomeTextColor(String outcomeTextColor) {
        this.outcomeTextColor = outcomeTextColor;
    }

    @Bindable
    public String getOutcomeTitle() {
        return outcomeTitle;
    }

    public void setOutcomeTitle(String outcomeTitle) {
        this.outcomeTitle = outcomeTitle;
    }

    @Bindable
    public String getOutcomeTitleColor() {
        return outcomeTitleColor;
    }

    public void setOutcomeTitleColor(String outcomeTitleColor) {
        this.outcomeTitleColor = outcomeTitleColor;
    }

    @Bindable
    public String getCrn() {
        return crn;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    @Bindable
    public String getAmountOverpaid() {
        return amountOverpaid;
    }

    public void setAmountOverpaid(String amountOverpaid) {
        this.amountOverpaid = amountOverpaid;
    }

    @Bindable
    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public String getNextPaymentAmount() {
        return nextPaymentAmount;
    }

    public void setNextPaymentAmount(String nextPaymentAmount) {
        this.nextPaymentAmount = nextPaymentAmount;
    }

    @Bindable
    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    public void setNextPaymentDate(String nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }

    @Bindable
    public boolean isShowNextPayment() {
        return showNextPayment;
    }

    public void setShowNextPayment(boolean showNextPayment) {
        this.showNextPayment = showNextPayment;
    }

    @Bindable
    public boolean isOverpaid() {
        return isOverpaid;
    }

    public void setOverpaid(boolean overpaid) {
        isOverpaid = overpaid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static instance for creating ReceiptViewModel object.
     * @param json - A Map<String, ?> of the json attrs for the receipt.
     * @return an instance of this object containing the supplied json attrs,
     *         or null when the map is null or empty.
     */
    public static ReceiptViewModel getInstance(Map<String, ?> json) {
        ReceiptViewModel viewModel = null;
        // A null or empty map returns null rather than an empty model, so callers must check for
        // null before binding.
        if (json != null && !json.isEmpty()) {
            Gson gson = GsonFactory.createGson();
            // Converting to JSON text first lets Gson's field-by-field parsing do the typing,
            // instead of casting each value out of the map.
            String mapJSON = gson.toJson(json);

            viewModel = gson.fromJson(mapJSON, ReceiptViewModel.class);
        }
        return viewModel;
    }
}
