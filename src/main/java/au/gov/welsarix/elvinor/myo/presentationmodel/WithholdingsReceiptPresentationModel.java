/*
 * Holds the outcome of a withholdings update for binding and builds two summary sentences from it.
 * updateFromMap, callable from within this package, logs the raw response and copies fields
 * through the base-class readers. It then marks the model loaded and raises one BR2._all
 * notification. Both summary getters return null until that has happened.
 */
package au.gov.welsarix.elvinor.myo.presentationmodel;

import androidx.databinding.Bindable;
import android.util.Log;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.myo.BR2;
import au.gov.welsarix.elvinor.myo.AppResources;

import java.util.Map;

public class WithholdingsReceiptPresentationModel extends AbstractPresentationModel {

    private boolean successful;
    private String timestamp;
    private String endDate;
    private String amount;
    private String paymentType;
    private boolean loaded = false;

    /**
     * Every field is overwritten, so a key missing from this response resets its field to null or
     * false.
     */
    void updateFromMap(Map<String, ?> responseMap) {
        // support debugging
        for (String key: responseMap.keySet()) {
            Object o = responseMap.get(key);
            String log = key + " = " + (o == null ? "null" : o.toString() + " (" + o.getClass().getSimpleName() + ")");
            Log.d(getLogTag(), log);
        }

        successful = getBoolean(responseMap, "wasSuccessful");
        timestamp = getString2(responseMap, "timestamp");

        endDate = getString2(responseMap, "endDate");
        // A Double is formatted as US currency, e.g. 12.5 becomes "$12.50"; a String passes
        // through unchanged.
        amount = getCurrency(responseMap, "amount");
        paymentType = getString2(responseMap, "paymentType");

        // Set only after the fields are filled, so the summaries format real data; nothing resets
        // it.
        loaded = true;
        notifyPropertyChanged(BR2._all);
    }

    @Bindable
    public boolean isLoaded() {
        return loaded;
    }

    @Bindable
    public boolean isSuccessful() {
        return successful;
    }

    @Bindable
    public String getTimestamp() {
        return timestamp;
    }

    @Bindable
    public String getEndDate() {
        return endDate;
    }

    /**
     * Resolves the format string through the application instance on each call and fills it with
     * the payment type, then the amount. Empty text replaces a null, so a missing paymentType
     * leaves that slot blank.
     */
    @Bindable
    public String getAmountSummary() {
        return !loaded ? null :
                String.format(DHSApplication.getInstance().getString(AppResources.StringResources.myo_deduction_update_outcome_p1),
                paymentType == null ? "" : paymentType, amount == null ? "" : amount);
    }

    /**
     * Works like getAmountSummary, filling the second format string with the timestamp, then the
     * end date.
     */
    @Bindable
    public String getDateSummary() {
        return !loaded ? null :
                String.format(DHSApplication.getInstance().getString(AppResources.StringResources.myo_deduction_update_outcome_p2),
                timestamp == null ? "" : timestamp, endDate == null ? "" : endDate);
    }

    @Override
    String getLogTag() {
        return "WithholdingsReceiptPres";
    }
}
