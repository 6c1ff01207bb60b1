/*
 * Bindable model of one pay period, holding start and end dates, frequency, amount and description
 * as plain strings with no parsing or validation. Each setter stores its value and notifies one
 * PropertyIds entry. The dates use PERIOD_START_DATE and PERIOD_END_DATE, not the ids
 * EmployerSummaryModel uses for its own dates.
 */
package au.gov.welsarix.elvinor.res.employersummary;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.modules.common.core.res.PropertyIds;

public class PeriodModel extends BaseObservable {

    /**
     * Public fields; writing them directly skips the notification the setters send.
     */
    public String startDate;

    public String endDate;

    public String frequency;

    /**
     * Kept as text; nothing here converts it to a number.
     */
    public String amount;

    public String description;

    @Bindable
    public String getEndDate() {
        return endDate;
    }

    @Bindable
    public String getAmount() {
        return amount;
    }

    @Bindable
    public String getFrequency() {
        return frequency;
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
        notifyPropertyChanged(PropertyIds.PERIOD_START_DATE);
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
        notifyPropertyChanged(PropertyIds.PERIOD_END_DATE);
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(PropertyIds.AMOUNT);
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
        notifyPropertyChanged(PropertyIds.FREQUENCY);
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(PropertyIds.DESCRIPTION);
    }

    /**
     * Listed last but bound like the other getters, through PERIOD_START_DATE notified by
     * setStartDate.
     */
    @Bindable
    public String getStartDate() {
        return startDate;
    }

}
