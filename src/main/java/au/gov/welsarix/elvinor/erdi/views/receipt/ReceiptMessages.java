/*
 * Observable holder for the receipt screen's label texts, built from a string map by copying it
 * through JSON with the project's Gson instance. Each field has a getter marked bindable for data
 * binding and a plain setter.
 */
package au.gov.welsarix.elvinor.erdi.views.receipt;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.utils.CustomV8Gson;

import com.google.gson.Gson;

import java.util.Map;

public class ReceiptMessages extends BaseObservable implements AbstractErdiCallback.ViewModel {
    private String outcome;
    private String amountOverpaid;
    private String nextPayment;
    private String name;
    private String crn;
    private String receiptNumber;
    private String dateTime;
    private String receipt;
    private String title;

    /**
     * Serialises the map to a JSON object and parses it back as this class. Under Gson's default
     * naming, each key that matches a field name fills that field and other keys are dropped.
     * Returns null for a null or empty map, so callers must handle that case. Example:
     * {title=Paid, crn=X} yields title "Paid", crn "X" and the other seven fields null.
     */
    public static ReceiptMessages getInstance(Map<String, String> labels) {
        ReceiptMessages messages = null;
        if (labels != null && !labels.isEmpty()) {
            Gson gson = CustomV8Gson.getGson();
            // Gson sets the fields directly, not through the setters below.
            messages = gson.fromJson(gson.toJson(labels), ReceiptMessages.class);
        }
        return messages;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Bindable
    public String getAmountOverpaid() {
        return amountOverpaid;
    }

    public void setAmountOverpaid(String amountOverpaid) {
        this.amountOverpaid = amountOverpaid;
    }

    @Bindable
    public String getNextPayment() {
        return nextPayment;
    }

    public void setNextPayment(String nextPayment) {
        this.nextPayment = nextPayment;
    }

    @Bindable
    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    @Bindable
    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    @Bindable
    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public String getCrn() {
        return crn;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    @Bindable
    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

}
