package app.common.core.modules.nltr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.nltr.presentationmodel.IncomesPresentationModel;
import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of nltr_received_child_support: a yes/no toggle for the customer and the partner.
 */
public class NltrReceivedChildSupportBindingImpl extends AdvBinding<IncomesPresentationModel> {

    public NltrReceivedChildSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
    }

    @Override
    protected void bind(IncomesPresentationModel m) {
        visibility(2, live(m.getLiveShowCustomerIncome()));
        NltrPaidTaxBindingImpl.toggle(views[3], live(m.getLiveCustomerChildSupportReceived()), m.getCustomerChildSupportListener());
        visibility(4, live(m.getLiveShowPartnerIncome()));
        NltrPaidTaxBindingImpl.toggle(views[5], live(m.getLivePartnerChildSupportReceived()), m.getPartnerChildSupportListener());
    }
}
