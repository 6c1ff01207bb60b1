package shared.app.core.features.caring.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.lib.updatecaringdetails.BR;
import au.gov.welsarix.lib.updatecaringdetails.view.communication.CommunicationViewObservable;
import shared.app.base.lib.caring.common.NextCancelButtonModel;

/**
 * Binding of layout/ucd_fragment_communication (see {@link HoursCategoryBinding}).
 */
public class UcdFragmentCommunicationBinding extends HoursCategoryBinding<CommunicationViewObservable> {

    public UcdFragmentCommunicationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected int variableId() {
        return BR.viewObservable;
    }

    @Override
    protected CharSequence label(CommunicationViewObservable data) {
        return data.getLabel();
    }

    @Override
    protected TextFieldModel input(CommunicationViewObservable data) {
        return data.getTextField();
    }

    @Override
    protected String sublabel(CommunicationViewObservable data) {
        return data.getHoursInputSublabel();
    }

    @Override
    protected NextCancelButtonModel buttons(CommunicationViewObservable data) {
        return data.getNextCancelButton();
    }
}
