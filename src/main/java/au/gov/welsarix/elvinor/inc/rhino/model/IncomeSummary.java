/*
 * Copies the top-level fields of a script income summary into public fields once, at construction,
 * wrapping each year's nested object in a FinancialYearSummary.
 */
package au.gov.welsarix.elvinor.inc.rhino.model;

import app.core.common.modules.services.rhino.model.NativeObjectModel;

import org.mozilla.javascript.NativeObject;

public class IncomeSummary extends NativeObjectModel {
    public FinancialYearSummary currentFinancialYear;

    public boolean dualYear;

    public boolean eligible;

    public FinancialYearSummary nextFinancialYear;

    public boolean hasPartner;

    public IncomeSummary(NativeObject nativeObject) {
        super(nativeObject);

        // An empty object skips every read, leaving both years null and all flags false.
        if (nativeObject.size() == 0) {
            return;
        }

        // The cast assumes the entry is a script object.
        currentFinancialYear = new FinancialYearSummary((NativeObject) get("currentFinancialYear"));

        dualYear = getBoolean("isDualYear");

        // Without the dual-year flag the next year is never read and stays null.
        if (dualYear) {
            nextFinancialYear = new FinancialYearSummary((NativeObject) get("nextFinancialYear"));
        }

        eligible = getBoolean("isEligible");
        hasPartner = getBoolean("hasPartner");
        // Read but not kept
        getBoolean("isJsp2020Lego").booleanValue();
        getBoolean("isBefore01July2020").booleanValue();
    }

    public FinancialYearSummary getCurrentFinancialYear() {
        return currentFinancialYear;
    }

    public FinancialYearSummary getNextFinancialYear() {
        return nextFinancialYear;
    }

    public boolean isDualYear() {
        return dualYear;
    }

    public boolean isEligible() {
        return eligible;
    }

    public boolean hasPartner() {
            return hasPartner;
    }

    @Override
    public String getModelName() {
        return "IncomeSummary";
    }
}
