/*
 * Parses the top-level income summary object from script, reading every field once in the
 * constructor. It reads the current year's FinancialYearSummary, a next-year summary only when
 * isDualYear is true, and eligibility, partner and period flags. An empty object leaves all fields
 * at their defaults: both year summaries are null and every flag is false.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.rhino.model;

import org.mozilla.javascript.NativeObject;

import scriptable.ScriptableModel;

public class IncomeSummary extends ScriptableModel {

    public FinancialYearSummary currentFinancialYear;

    public FinancialYearSummary nextFinancialYear;

    public boolean dualYear;

    public boolean eligible;

    public boolean hasPartner;

    public boolean jsp2020Lego;

    public boolean beforeJuly2020;

    public IncomeSummary(NativeObject nativeObject) {
        super(nativeObject);

       // Because of this early return, getCurrentFinancialYear can be null, which is why
       // SummaryModel checks it.
       if(nativeObject.size() == 0){
           return;
       }

        currentFinancialYear = new FinancialYearSummary((NativeObject) getObject("currentFinancialYear"));
        this.dualYear = getBoolean("isDualYear");
        if (this.dualYear) {
            // For single-year summaries nextFinancialYear stays null.
            nextFinancialYear = new FinancialYearSummary((NativeObject) getObject("nextFinancialYear"));
        }
        this.eligible = getBoolean("isEligible");
        this.hasPartner = getBoolean("hasPartner");
        this.jsp2020Lego = getBoolean("isJsp2020Lego");
        this.beforeJuly2020 = getBoolean("isBefore01July2020");
    }

    @Override
    public String getName()
    {
        return "IncomeSummary";
    }

    public FinancialYearSummary getCurrentFinancialYear()
    {
        return currentFinancialYear;
    }

    public FinancialYearSummary getNextFinancialYear()
    {
        return nextFinancialYear;
    }

    public boolean isDualYear()
    {
        return dualYear;
    }

    public boolean isEligible()
    {
        return eligible;
    }

    public boolean hasPartner()
    {
        return hasPartner;
    }

}
