/*
 * Bindable state for the income summary screen. The income list and the add flag are held here.
 * Dual-year, eligibility and year-text values are read from the incomeSummary field that Header
 * supplies. Each setter replaces its state, then calls notifyPropertyChanged with a numeric field
 * id so bound views re-read it.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.summary;

import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.services.inc.model.Header;
import au.gov.welsarix.elvinor.expressplus.services.inc.model.Income;
import au.gov.welsarix.elvinor.expressplus.services.inc.rhino.model.FinancialYearSummary;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.ArrayList;
import java.util.List;

public class SummaryModel extends Header
{
    public boolean canAdd;

    @Bindable
    public final List<Income> incomes = new ArrayList<>();

    @Bindable
    public boolean isDualYear()
    {
        // These getters dereference incomeSummary without a null check, so it must be set before
        // the binding reads them.
        return incomeSummary.isDualYear();
    }

    @Bindable
    public boolean isCanRemove()
    {
        return false;
    }

    public List<Income> getIncomes()
    {
        DhsLogger.tag("SummaryModel").log("getIncomes: " + incomes.size());
        return incomes;
    }

    public boolean isAllAmountsZero()
    {
        // An empty list counts as all zero; amounts 0, 0, 15.5 return false at the third entry.
        // The comparison is exact, so any tiny non-zero double counts.
        if (incomes.isEmpty()) return true;
        for (Income income : incomes) {
            if (income.getAmountAsDouble() != 0) return false;
        }
        return true;
    }

    @Bindable
    public boolean isEligible()
    {
        return incomeSummary.isEligible();
    }

    @Bindable
    public String getCurrentFinancialYearText()
    {
        FinancialYearSummary summary = incomeSummary.getCurrentFinancialYear();
        // Null when the IncomeSummary was built from an empty object; the next-year getter is also
        // null for a single-year summary.
        return summary == null ? null : summary.getFinancialYear();
    }

    @Bindable
    public String getNextFinancialYearText()
    {
        FinancialYearSummary summary = incomeSummary.getNextFinancialYear();
        return summary == null ? null : summary.getFinancialYear();
    }

    @Bindable
    public boolean isCanAdd()
    {
        return canAdd;
    }

    @Override
    public String getTitle()
    {
        return DHSApplication.getInstance().getString(R.string.inc_income_summary);
    }

    public void setCanAdd(boolean canAdd)
    {
        DhsLogger.tag("SummaryModel").log("setCanAdd: " + canAdd);
        this.canAdd = canAdd;
        notifyPropertyChanged(64);
    }

    public void setIncomes(List<Income> incomes)
    {
        DhsLogger.tag("SummaryModel").log("setIncomes: " + incomes.size());
        // Clears before copying, so passing this.incomes itself would leave the list empty.
        this.incomes.clear();
        this.incomes.addAll(incomes);
        notifyPropertyChanged(251);
    }
}
