/*
 * Read-only view over one financial year's script object that turns its keys into display values.
 * Money strings get a "$" prefix, a missing or empty total becomes "No Record", and incomeTypes
 * maps element by element to IncomeTypeEnum. Other absent keys yield null or false instead of
 * failing.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.rhino.model;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.expressplus.services.inc.model.IncomeTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;

import scriptable.ScriptableModel;

public class FinancialYearSummary extends ScriptableModel
{
    public FinancialYearSummary(NativeObject nativeObject)
    {
        super(nativeObject);
    }

    @Override
    public String getName()
    {
        return "FinancialYearSummary";
    }

    public String getFinancialYear()
    {
        // An absent key gives null; "2020-2021" becomes "2020 - 2021", since every hyphen is
        // replaced.
        return hasKey("financialYear") ? getString("financialYear").replace("-", " - ") : null;
    }

    public String getTotal()
    {
        // A missing key and an empty string both end as "No Record"; "1200" becomes "$1200".
        String total = hasKey("total") ? addDollarPrefix(getString("total")) : "";
        return TextUtils.isEmpty(total) ? "No Record" : total;
    }

    public String getProjectedTotal()
    {
        return hasKey("projectedTotal") ? addDollarPrefix(getString("projectedTotal")) : null;
    }

    public boolean isProjectedTotalBeingCalculated()
    {
        // Both flags read false when the key is absent, whatever the script meant.
        return hasKey("isProjectedTotalBeingCalculated") && getBoolean("isProjectedTotalBeingCalculated");
    }

    public boolean isProjectedTotalGreaterThanTotal()
    {
        return hasKey("isProjectedTotalGreaterThanTotal") && getBoolean("isProjectedTotalGreaterThanTotal");
    }

    public List<IncomeTypeEnum> getIncomeTypes()
    {
        NativeArray nativeArray = hasKey("incomeTypes") ? getArray("incomeTypes") : null;
        if (nativeArray == null) return null;
        List<IncomeTypeEnum> incomeTypes = new ArrayList<>(nativeArray.size());
        for (int i = 0, l = nativeArray.size(); i < l; i++) {
            // Each element goes through toString, so a numeric element reaches fromValue in its
            // string form.
            String type = nativeArray.get(i).toString();
            incomeTypes.add(IncomeTypeEnum.fromValue(type));
        }
        return incomeTypes;
    }

    public final String addDollarPrefix(String value)
    {
        // Null or empty input is returned as is; getProjectedTotal can therefore give null or "".
        return !TextUtils.isEmpty(value) ? "$" + value : value;
    }
}
