/*
 * An observable list of income types for data binding. setIncomeTypes copies the given items into
 * the list this model created and then notifies the incomeTypes binding id, so bound views are
 * told of the change without the list object being replaced.
 */
package au.gov.welsarix.elvinor.inc.incometypes;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;

import generated.app.base.module.resources.BindingIds;

import java.util.ArrayList;
import java.util.List;

public class IncomeTypesModel extends BaseObservable {

    public List<IncomeTypeEnum> incomeTypes;

    public IncomeTypesModel() {
        incomeTypes = new ArrayList<>();
    }

    public void setIncomeTypes(List<IncomeTypeEnum> incomeTypes) {
        // Clearing first means passing this model's own list would leave it empty, and a null
        // argument throws after the list is already cleared.
        this.incomeTypes.clear();
        this.incomeTypes.addAll(incomeTypes);
        notifyPropertyChanged(BindingIds.incomeTypes);
    }

    @Bindable
    public List<IncomeTypeEnum> getIncomeTypes() {
        return incomeTypes;
    }
}
