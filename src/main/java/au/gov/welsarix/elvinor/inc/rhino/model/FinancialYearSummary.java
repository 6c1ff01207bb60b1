/*
 * Reads one financial year's summary fields from a script object and formats them for display.
 * Each getter checks the key with has first, so a missing key yields a fallback of null, "No
 * Record" or false instead of a lookup.
 */
package au.gov.welsarix.elvinor.inc.rhino.model;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;

import app.core.common.modules.services.rhino.model.NativeObjectModel;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;

public class FinancialYearSummary extends NativeObjectModel {

    public FinancialYearSummary(NativeObject nativeObject) {
        super(nativeObject);
    }

    /**
     * A null or empty value comes back unchanged, and anything else gets a leading dollar sign, so
     * "1,234" becomes "$1,234".
     */
    public final String prefixDollar(final String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        return "$" + value;
    }

    public String getFinancialYear() {
        if (!has("financialYear")) {
            return null;
        }

        // Every hyphen is widened, so "A-B" becomes "A - B".
        return getString("financialYear").replace("-", " - ");
    }

    /**
     * Returns null when the key is absent. Each element's string form goes through fromValue, so
     * one unrecognised entry throws IllegalArgumentException for the whole list.
     */
    public List<IncomeTypeEnum> getIncomeTypes() {
        NativeArray arrIncTypes = has("incomeTypes") ? getArray("incomeTypes") : null;
        if (arrIncTypes == null) {
            return null;
        }

        final List<IncomeTypeEnum> listViews = new ArrayList<>(arrIncTypes.size());
        final int nTypeCount = arrIncTypes.size();
        for (int nType = 0; nType < nTypeCount; nType++) {
            listViews.add(IncomeTypeEnum.fromValue(arrIncTypes.get(nType).toString()));
        }

        return listViews;
    }

    /**
     * Null when the key is absent, otherwise the value is dollar-prefixed, and an empty string
     * stays empty.
     */
    public String getProjectedTotal() {
        return !has("projectedTotal") ? null : prefixDollar(getString("projectedTotal"));
    }

    /**
     * A missing key and an empty value both end as "No Record"; "500" gives "$500".
     */
    public String getTotal() {
        String value = !has("total") ? "" : prefixDollar(getString("total"));
        if (TextUtils.isEmpty(value)) {
            return "No Record";
        }

        return value;
    }

    /**
     * Both flags read as false when their key is absent.
     */
    public boolean isProjectedTotalBeingCalculated() {
        return !has("isProjectedTotalBeingCalculated") ? false : getBoolean("isProjectedTotalBeingCalculated");
    }

    public boolean isProjectedTotalGreaterThanTotal() {
        return !has("isProjectedTotalGreaterThanTotal") ? false : getBoolean("isProjectedTotalGreaterThanTotal");
    }

    @Override
    public String getModelName() {
        return "FinancialYearSummary";
    }
}
