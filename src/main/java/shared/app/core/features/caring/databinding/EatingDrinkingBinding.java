package shared.app.core.features.caring.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.lib.updatecaringdetails.BR;
import au.gov.welsarix.lib.updatecaringdetails.view.eatingdrinking.EatingDrinkingViewObservable;
import shared.app.base.lib.caring.common.NextCancelButtonModel;

/**
 * Binding of layout/eating_drinking (see {@link HoursCategoryBinding}).
 */
public class EatingDrinkingBinding extends HoursCategoryBinding<EatingDrinkingViewObservable> {

    public EatingDrinkingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected int variableId() {
        return BR.viewObservable;
    }

    @Override
    protected CharSequence label(EatingDrinkingViewObservable data) {
        return data.getEatingDrinkingLabel();
    }

    @Override
    protected TextFieldModel input(EatingDrinkingViewObservable data) {
        return data.getTextField();
    }

    @Override
    protected String sublabel(EatingDrinkingViewObservable data) {
        return data.getHoursInputSublabel();
    }

    @Override
    protected NextCancelButtonModel buttons(EatingDrinkingViewObservable data) {
        return data.getNextCancelButton();
    }
}
