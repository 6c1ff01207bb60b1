/*
 * Observable receipt data for the receipt screen: reference, customer, payment and outcome texts,
 * plus colour strings and three flags. The static factory fills it by passing a map through JSON
 * with the project's Gson, so the map's values may be strings, booleans or other JSON-compatible
 * types. Every getter is marked bindable for the data-binding layout except isSuccess.
 */
package au.gov.welsarix.elvinor.erdi.views.receipt;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.Map;

public class ReceiptModel extends BaseObservable implements AbstractErdiCallback.ViewModel {
    private String timestamp;
    private String number;
    private String crn;
    private String name;
    private String nextPaymentDate;
    private String outcome;
    private String nextPaymentAmount;
    private String amountOverpaid;
    private String outcomeTitle;
    /**
     * Colour values are held as raw strings; this class does no parsing of them.
     */
    private String outcomeTitleColor;
    private String outcomeTextColor;
    private String outcomeBgColor;
    /**
     * Boolean fields stay false when the source map lacks their key. Under default naming Gson
     * matches this field by its own name, so the key must be isOverpaid; a key named overpaid
     * would not set it.
     */
    private boolean isOverpaid;
    private boolean success;
    private boolean showNextPayment;

    /**
     * Converts the map to JSON and back into this class. Absent keys leave strings null and
     * booleans false, unmatched keys are dropped, and a null or empty map yields null instead of a
     * model. Example: {success=true, number=R1} gives success true, number "R1" and
     * showNextPayment false. A value whose JSON type does not fit its field, such as a nested map
     * for a string field, makes Gson throw.
     */
    public static ReceiptModel getInstance(Map<String, ?> receiptData) {
        ReceiptModel model = null;
        if (receiptData != null && !receiptData.isEmpty()) {
            Gson gson = CustomV8Gson.getGson();
            model = gson.fromJson(gson.toJson(receiptData), ReceiptModel.class);
        }
        return model;
    }

    @Bindable
    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Bindable
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Bindable
    public String getCrn() {
        return crn;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    public void setNextPaymentDate(String nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }

    @Bindable
    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    @Bindable
    public String getNextPaymentAmount() {
        return nextPaymentAmount;
    }

    public void setNextPaymentAmount(String nextPaymentAmount) {
        this.nextPaymentAmount = nextPaymentAmount;
    }

    @Bindable
    public String getAmountOverpaid() {
        return amountOverpaid;
    }

    public void setAmountOverpaid(String amountOverpaid) {
        this.amountOverpaid = amountOverpaid;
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

    @Bindable
    public boolean isShowNextPayment() {
        return showNextPayment;
    }

    public void setShowNextPayment(boolean showNextPayment) {
        this.showNextPayment = showNextPayment;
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
    public String getOutcomeTextColor() {
        return outcomeTextColor;
    }

    public void setOutcomeTextColor(String outcomeTextColor) {
        this.outcomeTextColor = outcomeTextColor;
    }

    @Bindable
    public String getOutcomeBgColor() {
        return outcomeBgColor;
    }

    public void setOutcomeBgColor(String outcomeBgColor) {
        this.outcomeBgColor = outcomeBgColor;
    }
}
