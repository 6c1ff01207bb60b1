package au.gov.welsarix.elvinor.myo.presentationmodel;

import java.util.Collections;
import java.util.Map;

/**
 * The withholdings summary the script loaded and the outstanding amount, shared by the
 * withholdings summary and edit pages.
 */
public class WithholdingsSummaryPresentationModel extends AbstractPresentationModel {

    private Map<String, ?> data = Collections.emptyMap();
    private String outstandingAmount;

    public void setData(Map<String, ?> data) {
        this.data = data == null ? Collections.<String, Object>emptyMap() : data;
        notifyChange();
    }

    public Map<String, ?> getData() {
        return data;
    }

    public void setOutstandingAmount(String outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
        notifyChange();
    }

    public String getOutstandingAmount() {
        return outstandingAmount;
    }

    /**
     * A value of the summary as text: currency values as dollars, other values as they are.
     */
    public String getText(String key) {
        String text = getCurrency(data, key);
        if (text == null) {
            Object value = getObject(data, key);
            text = value == null ? null : value.toString();
        }
        return text;
    }

    @Override
    String getLogTag() {
        return "WithholdingsSummaryPM";
    }
}
