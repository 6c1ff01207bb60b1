/*
 * Model for the per-type summary screen, holding each person's incomes for one income type plus a
 * loading flag. Each setter stores its value and notifies the matching binding id. Setting the
 * type also sets the inherited title.
 */
package au.gov.welsarix.elvinor.inc.summarybytype;

import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.inc.model.Header;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;
import au.gov.welsarix.elvinor.inc.model.WhoEnum;

import generated.app.base.data.resources.BindingIds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This model represents the summary of the incomes of one income type.
 *
 */
public class SummaryByTypeModel extends Header {

    public IncomeTypeEnum incomeType;

    public boolean loading;

    /**
     * Keyed by who the incomes belong to and replaced wholesale by setIncomeMap.
     */
    public Map<WhoEnum, List<Income>> incomeMap = new HashMap<>();

    public void setIncomeMap(Map<WhoEnum, List<Income>> incomeMap) {

        String message = "setIncomeMap: " + incomeMap.toString();
        this.incomeMap.clear();
        // putAll copies only the references, so the lists stay shared with the caller's map.
        this.incomeMap.putAll(incomeMap);
        notifyPropertyChanged(BindingIds.incomeMap);
    }

    @Bindable
    public Map<WhoEnum, List<Income>> getIncomeMap() {
        return incomeMap;
    }

    @Bindable
    public IncomeTypeEnum getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(IncomeTypeEnum incomeType) {
        this.incomeType = incomeType;
        // The title is the type's display value followed by " summary". A null type throws here
        // after the field is already set, so no change is notified.
        setTitle(incomeType.getDisplayValue() + " summary");
        notifyPropertyChanged(BindingIds.incomeType);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BindingIds.loading);
    }
}
