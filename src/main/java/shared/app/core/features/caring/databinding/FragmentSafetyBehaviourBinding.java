package shared.app.core.features.caring.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.lib.updatecaringdetails.BR;
import au.gov.welsarix.lib.updatecaringdetails.view.safetybehaviour.SafetyBehaviourViewObservable;
import shared.app.base.lib.caring.common.NextCancelButtonModel;

/**
 * Binding of layout/fragment_safety_behaviour (see {@link HoursCategoryBinding}).
 */
public class FragmentSafetyBehaviourBinding extends HoursCategoryBinding<SafetyBehaviourViewObservable> {

    public FragmentSafetyBehaviourBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected int variableId() {
        return BR.viewObservable;
    }

    @Override
    protected CharSequence label(SafetyBehaviourViewObservable data) {
        return data.getLabel();
    }

    @Override
    protected TextFieldModel input(SafetyBehaviourViewObservable data) {
        return data.getTextField();
    }

    @Override
    protected String sublabel(SafetyBehaviourViewObservable data) {
        return data.getHoursInputSublabel();
    }

    @Override
    protected NextCancelButtonModel buttons(SafetyBehaviourViewObservable data) {
        return data.getNextCancelButton();
    }
}
