package shared.app.core.features.caring.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.lib.updatecaringdetails.BR;
import au.gov.welsarix.lib.updatecaringdetails.view.personalhygiene.PersonalHygieneViewObservable;
import shared.app.base.lib.caring.common.NextCancelButtonModel;

/**
 * Binding of layout/fragment_personal_hygiene (see {@link HoursCategoryBinding}).
 */
public class FragmentPersonalHygieneBinding extends HoursCategoryBinding<PersonalHygieneViewObservable> {

    public FragmentPersonalHygieneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected int variableId() {
        return BR.general;
    }

    @Override
    protected CharSequence label(PersonalHygieneViewObservable data) {
        return data.getLabel();
    }

    @Override
    protected TextFieldModel input(PersonalHygieneViewObservable data) {
        return data.getTextField();
    }

    @Override
    protected String sublabel(PersonalHygieneViewObservable data) {
        return data.getHoursInputSublabel();
    }

    @Override
    protected NextCancelButtonModel buttons(PersonalHygieneViewObservable data) {
        return data.getNextCancelButton();
    }
}
