/*
 * Base for an observable header showing income totals for one financial year. It holds an
 * IncomeSummary and a flag choosing the current or the next financial year.
 * getFinancialYearSummary picks that year's summary, or an empty one over a new NativeObject when
 * the summary has none, and the income getters all read through it. Changing the summary or the
 * selection calls notifyChange, so all bound values refresh together.
 */
package au.gov.welsarix.elvinor.inc.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.inc.rhino.model.FinancialYearSummary;
import au.gov.welsarix.elvinor.inc.rhino.model.IncomeSummary;

import generated.app.base.module.resources.BindingIds;

import org.mozilla.javascript.NativeObject;

public abstract class Header extends BaseObservable {

	private String title;
	
	/**
	 * Starts as a summary over an empty NativeObject, so the getters can be read before any
	 * summary is set.
	 */
	public IncomeSummary incomeSummary;

    @Bindable
    private boolean currentfinancialYearSelected = true;

    public Header() {
        incomeSummary = new IncomeSummary(new NativeObject());
    }

    public boolean isCurrentfinancialYearSelected() {
        return currentfinancialYearSelected;
    }

    public void setCurrentfinancialYearSelected(boolean currentfinancialYearSelected) {
        this.currentfinancialYearSelected = currentfinancialYearSelected;
        notifyChange();
    }

	/**
	 * A null summary here makes the income getters throw on their next read.
	 */
	public void setIncomeSummary(IncomeSummary incomeSummary) {
		this.incomeSummary = incomeSummary;
        notifyChange();
	}

    public FinancialYearSummary getFinancialYearSummary() {
        FinancialYearSummary summary;
        if (isCurrentfinancialYearSelected()) {
            summary = incomeSummary.getCurrentFinancialYear();
        } else {
            summary = incomeSummary.getNextFinancialYear();
        }
        return summary == null ? new FinancialYearSummary(new NativeObject()) : summary;
    }

	@Bindable
	public String getProjectedIncome() {
        return getFinancialYearSummary().getProjectedTotal();
	}

    @Bindable
    public boolean isProjectedIncomeMoreThanActual() {
        return getFinancialYearSummary().isProjectedTotalGreaterThanTotal();
    }

	@Bindable 
	public String getActualIncome() {
        return getFinancialYearSummary().getTotal();
	}

	@Bindable 
	public String getFinancialYearRange() {
        return getFinancialYearSummary().getFinancialYear();
	}

	@Bindable
	public boolean isProjectedIncomeBeingCalculated() {
        return getFinancialYearSummary().isProjectedTotalBeingCalculated();
	}

	// Data Binding Methods	
	public void setTitle(String title) {
			this.title = title;
        notifyPropertyChanged(BindingIds.title); // title
	}
	@Bindable
	public String getTitle() {
		return title;
	}

    /**
     * Gets the base financial year of the selected range, e.g. 2014 for "2013 - 2014".
     *
     * @return the base financial year, or null if there is no range
     */
    public String getSelectedBaseFinancialYear() {
        // return the base financial year, e.g. 2014
        String financialYear = getFinancialYearRange();
        // With no hyphen, indexOf gives -1 and the whole trimmed range is returned, e.g. "2014"
        // stays "2014".
        return (financialYear == null) ? null : financialYear.substring(financialYear.indexOf("-") + 1).trim();
    }
}
