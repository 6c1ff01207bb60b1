/*
 * Abstract data-binding base for a header that shows actual and projected income for one financial
 * year. Every figure is read through getFinancialYearSummary, which picks the current or the next
 * year from incomeSummary according to currentfinancialYearSelected. Changing either of those
 * fields alters every bound value, so their setters call notifyChange to refresh all bindings.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.services.inc.rhino.model.FinancialYearSummary;
import au.gov.welsarix.elvinor.expressplus.services.inc.rhino.model.IncomeSummary;

import org.mozilla.javascript.NativeObject;

public abstract class Header extends BaseObservable {
    private String title;
    /**
     * Starts with a summary over an empty script object, so the getters have something to read
     * before setIncomeSummary is called.
     */
    protected IncomeSummary incomeSummary = new IncomeSummary(new NativeObject());
    @Bindable
    private boolean currentfinancialYearSelected = true;

    @Bindable
    public String getActualIncome() {
        return getFinancialYearSummary().getTotal();
    }

    @Bindable
    public String getFinancialYearRange() {
        return getFinancialYearSummary().getFinancialYear();
    }

    public FinancialYearSummary getFinancialYearSummary() {
        FinancialYearSummary financialYearSummary = isCurrentfinancialYearSelected() ? incomeSummary.getCurrentFinancialYear() : incomeSummary.getNextFinancialYear();
        // A year with no summary yields a fresh one over an empty object instead of null, so the
        // bound getters need no null checks.
        return financialYearSummary == null ? new FinancialYearSummary(new NativeObject()) : financialYearSummary;
    }

    @Bindable
    public String getProjectedIncome() {
        return getFinancialYearSummary().getProjectedTotal();
    }

    public String getSelectedBaseFinancialYear() {
        String financialYear = getFinancialYearRange();
        // Keeps the trimmed text after the first hyphen, so a range "A - B" gives "B". With no
        // hyphen, indexOf returns -1, the start becomes 0 and the whole trimmed range is returned.
        return financialYear == null ? null : financialYear.substring(financialYear.indexOf("-") + 1).trim();
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public boolean isCurrentfinancialYearSelected() {
        return currentfinancialYearSelected;
    }

    @Bindable
    public boolean isProjectedIncomeBeingCalculated() {
        return getFinancialYearSummary().isProjectedTotalBeingCalculated();
    }

    @Bindable
    public boolean isProjectedIncomeMoreThanActual() {
        return getFinancialYearSummary().isProjectedTotalGreaterThanTotal();
    }

    public void setCurrentfinancialYearSelected(boolean currentfinancialYearSelected) {
        this.currentfinancialYearSelected = currentfinancialYearSelected;
        notifyChange();
    }

    public void setIncomeSummary(IncomeSummary incomeSummary) {
        this.incomeSummary = incomeSummary;
        notifyChange();
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(522);
    }
}
