package shared.app.core.features.caring.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.lib.updatecaringdetails.BR;
import au.gov.welsarix.lib.updatecaringdetails.view.mobility.MobilityViewObservable;
import shared.app.base.lib.caring.common.NextCancelButtonModel;

/**
 * Binding of layout/dhs_mobility_info (see {@link HoursCategoryBinding}).
 */
public class DhsMobilityInfoBinding extends HoursCategoryBinding<MobilityViewObservable> {

    public DhsMobilityInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected int variableId() {
        return BR.observable;
    }

    @Override
    protected CharSequence label(MobilityViewObservable data) {
        return data.getMobilityInputLabel();
    }

    @Override
    protected TextFieldModel input(MobilityViewObservable data) {
        return data.getMobilityTextInput();
    }

    @Override
    protected String sublabel(MobilityViewObservable data) {
        return data.getHoursInputSublabel();
    }

    @Override
    protected NextCancelButtonModel buttons(MobilityViewObservable data) {
        return data.getNextCancelButton();
    }
}
