/*
 * Bindable model of one employer in the summary: name, ABN, type, start and end dates, and the
 * list of pay periods. Setters for the bindable fields store the value and notify its PropertyIds
 * entry. setPeriods also notifies HAS_MULTIPLE_PERIODS. The start-date error and the min/max start
 * dates are plain fields whose setters send no notification.
 */
package au.gov.welsarix.elvinor.res.employersummary;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.modules.common.core.res.PropertyIds;

import java.util.ArrayList;
import java.util.List;

public class EmployerSummaryModel extends BaseObservable {

    public String name;

    public String startDate;

    public String endDate;

    public String employerAbn;

    /**
     * setPeriods refills this list in place and never swaps the reference, so getPeriods returns
     * the same list object across updates.
     */
    public List<PeriodModel> periods = new ArrayList<>();

    public String employerType;

    public String startDateError;

    public String minStartDate;

    public String maxStartDate;

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getStartDate() {
        return startDate;
    }

    @Bindable
    public boolean isEditable() {
        // Always true; no field or setter backs it.
        return true;
    }

    @Bindable
    public String getEmployerAbn() {
        return employerAbn;
    }

    @Bindable
    public String getEmployerType() {
        return employerType;
    }

    @Bindable
    public List<PeriodModel> getPeriods() {
        return periods;
    }

    @Bindable
    public String getEndDate() {
        return endDate;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(PropertyIds.NAME);
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
        notifyPropertyChanged(PropertyIds.START_DATE);
    }

    public boolean hasMultiplePeriods() {
        // Two or more periods give true; zero or one give false.
        return periods.size() > 1;
    }

    public void setEmployerAbn(String employerAbn) {
        this.employerAbn = employerAbn;
        notifyPropertyChanged(PropertyIds.EMPLOYER_ABN);
    }

    public void setEmployerType(String employerType) {
        this.employerType = employerType;
        notifyPropertyChanged(PropertyIds.EMPLOYER_TYPE);
    }

    public void setPeriods(List<PeriodModel> periods) {
        // Clearing first means a null or empty argument leaves no periods; only the caller's
        // elements are kept, not the caller's list.
        this.periods.clear();
        if (periods != null && !periods.isEmpty()) {
            this.periods.addAll(periods);
        }
        notifyPropertyChanged(PropertyIds.PERIODS);
        // Both ids are notified because the period count decides hasMultiplePeriods.
        notifyPropertyChanged(PropertyIds.HAS_MULTIPLE_PERIODS);
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
        notifyPropertyChanged(PropertyIds.END_DATE);
    }


    public String getStartDateError() {
        return startDateError;
    }

    public void setStartDateError(String startDateError) {
        this.startDateError = startDateError;
    }

    public String getMinStartDate() {
        return minStartDate;
    }

    public void setMinStartDate(String minStartDate) {
        this.minStartDate = minStartDate;
    }

    public String getMaxStartDate() {
        return maxStartDate;
    }

    public void setMaxStartDate(String maxStartDate) {
        this.maxStartDate = maxStartDate;
    }
}
