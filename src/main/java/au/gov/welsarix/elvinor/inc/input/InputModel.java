/*
 * Holds the state behind the income input screen for data binding: the income being edited, a
 * draft, the field errors, and flags for partnered, self-selected, details shown and editable
 * dates. loadIncome must run before setSelfSelected or updateDateRange, since both use the loaded
 * income. It clears the previous errors, sets the income to Self, fills default dates for a new
 * income or the end date for a single amount, replaces the draft and then computes the financial
 * year's bounds in milliseconds.
 */
package au.gov.welsarix.elvinor.inc.input;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.inc.model.FrequencyEnum;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.WhoEnum;

import generated.app.base.module.resources.BindingIds;
import generated.app.base.module.resources.model.InputDraft;

import income.input.IncomeFormState;

import java.util.Calendar;
import java.util.Locale;

public class InputModel extends BaseObservable {

    /**
     * Replaced, not edited, by loadIncome; bound views learn of a new one through the draft
     * binding id.
     */
    public InputDraft draft;
    public boolean partnered = true, showDetails = true, selfSelected = true;
    public Income income;
    /**
     * Bounds of the loaded income's financial year, filled by updateDateRange.
     */
    public long startMillis;
    public long endMillis;

    public InputModel() {
        super();
        draft = new InputDraft();
    }

    public void setDraft(InputDraft draft) {
        this.draft = draft;
        notifyPropertyChanged(BindingIds.draft);
    }

    public void setPartnered(boolean partnered) {
        this.partnered = partnered;
        notifyPropertyChanged(BindingIds.partnered);
    }

    public void setSelfSelected(boolean selfSelected) {
        this.selfSelected = selfSelected;
        // This also changes the income's who, so it throws a NullPointerException if no income has
        // been loaded.
        income.setWho(selfSelected ? WhoEnum.Self : WhoEnum.Partner);
        notifyPropertyChanged(BindingIds.selfSelected);
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
        notifyPropertyChanged(BindingIds.showDetails);
    }

    @Bindable
    public InputDraft getDraft() {
        return this.draft;
    }

    @Bindable
    public boolean isPartnered() {
        return partnered;
    }

    @Bindable
    public boolean isSelfSelected() {
        return selfSelected;
    }

    @Bindable
    public Income getIncome() {
        return income;
    }

    @Bindable
    public boolean isShowDetails() {
        return showDetails;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public void loadIncome(Income income) {
        this.income = income;
        // Each income loaded starts without the last one's errors, its end date editable unless it
        // is a single amount.
        errors.setAmount(null);
        errors.setFrequency(null);
        errors.setDateError(null);
        // setDatesEditable calls notifyChange, which refreshes all bound properties, not only this
        // one.
        setDatesEditable(income.getFrequency() != FrequencyEnum.SINGLE_AMOUNT);
        income.setWho(WhoEnum.Self);
        // Set directly, since the income's who is already set just above.
        selfSelected = true;
        notifyPropertyChanged(BindingIds.selfSelected);

        // An id of zero or less marks an income not yet saved, which gets the whole financial
        // year: financial year "2014" gives 1 July 2013 to 30 June 2014.
        if (income.getId() <= 0) {
            // Throws NumberFormatException unless the financial year is a plain integer string
            // such as "2014".
            int year = Integer.parseInt(income.getFinancialYear());
            income.setStartDate(formatDate(year - 1, 7, 1));
            income.setEndDate(formatDate(year, 6, 30));
            setShowDetails(true);
        } else if (income.getFrequency() == FrequencyEnum.SINGLE_AMOUNT) {
            // A single amount always ends on the last day of the financial year
            int year = Integer.parseInt(income.getFinancialYear());
            income.setEndDate(formatDate(year, 6, 30));
            setShowDetails(false);
        }
        notifyPropertyChanged(BindingIds.income);
        // A fresh draft replaces whatever was left from the previous income.
        setDraft(new InputDraft());
        updateDateRange();
    }

    /**
     * month is 1-based here and turned into Calendar's 0-based month; the time of day stays at the
     * current time, so only the date fields are meant to matter in the formatted result.
     */
    public final String formatDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        return Income.DATE_FORMAT.format(calendar.getTime());
    }

    public final void updateDateRange() {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        int financialYear = Integer.parseInt(income.getFinancialYear());
        // Calendar months are 0-based in these calls, so 6 is July and 5 is June: financial year
        // 2014 runs from 1 July 2013 00:00:00.000 to 30 June 2014 23:59:59.999 in the default time
        // zone.
        calendar.set(financialYear - 1, 6, 1, calendar.getMinimum(Calendar.HOUR_OF_DAY), calendar.getMinimum(Calendar.MINUTE), calendar.getMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getMinimum(Calendar.MILLISECOND));
        startMillis = calendar.getTimeInMillis();
        calendar.set(financialYear, 5, 30, calendar.getMaximum(Calendar.HOUR_OF_DAY), calendar.getMaximum(Calendar.MINUTE), calendar.getMaximum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getMaximum(Calendar.MILLISECOND));
        endMillis = calendar.getTimeInMillis();
    }

    // The input screen's errors, and whether its dates can be edited (not for a single amount).
    public final IncomeFormState errors = new IncomeFormState();
    public boolean datesEditable = true;

    public IncomeFormState getErrors() {
        return errors;
    }

    public boolean isDatesEditable() {
        return datesEditable;
    }

    public void setDatesEditable(boolean datesEditable) {
        this.datesEditable = datesEditable;
        // The getter is not @Bindable, so the whole model is announced as changed instead of one
        // property.
        notifyChange();
    }
}
