package shared.app.core.features.caring.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.lib.updatecaringdetails.BR;
import au.gov.welsarix.lib.updatecaringdetails.view.treatment.TreatmentViewObservable;
import shared.app.base.lib.caring.common.NextCancelButtonModel;

/**
 * Binding of layout/fragment_treatment (see {@link HoursCategoryBinding}).
 */
public class FragmentTreatmentBinding extends HoursCategoryBinding<TreatmentViewObservable> {

    public FragmentTreatmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected int variableId() {
        return BR.viewObservable;
    }

    @Override
    protected CharSequence label(TreatmentViewObservable data) {
        return data.getLabelText();
    }

    @Override
    protected TextFieldModel input(TreatmentViewObservable data) {
        return data.getTreatmentField();
    }

    @Override
    protected String sublabel(TreatmentViewObservable data) {
        return data.getHoursInputSublabel();
    }

    @Override
    protected NextCancelButtonModel buttons(TreatmentViewObservable data) {
        return data.getNextCancelButton();
    }
}
