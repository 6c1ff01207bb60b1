package app.common.core.modules.nltr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.common.views.ToggleTextView;
import au.gov.welsarix.elvinor.nltr.presentationmodel.IncomesPresentationModel;
import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of nltr_paid_tax: the question and a yes/no toggle for the customer and the partner.
 */
public class NltrPaidTaxBindingImpl extends AdvBinding<IncomesPresentationModel> {

    public NltrPaidTaxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
    }

    @Override
    protected void bind(IncomesPresentationModel m) {
        text(1, live(m.getLivePaidTaxQuestion()));
        final Integer customer = live(m.getLiveShowCustomerIncome());
        visible(2, customer != null && customer == View.VISIBLE && live(m.getLiveCustomerPaidTaxVisible()) == View.VISIBLE);
        toggle(views[3], live(m.getLiveCustomerPaidTax()), m.getCustomerPaidTaxListener());
        final Integer partner = live(m.getLiveShowPartnerIncome());
        visible(4, partner != null && partner == View.VISIBLE && live(m.getLivePartnerPaidTaxVisible()) == View.VISIBLE);
        toggle(views[5], live(m.getLivePartnerPaidTax()), m.getPartnerPaidTaxListener());
    }

    /** Shows the answer given (before the listener is set, so showing it sends nothing). */
    static void toggle(View view, @Nullable Boolean checked, ToggleTextView.OnCheckedChangeListener listener) {
        final ToggleTextView toggle = (ToggleTextView) view;
        if (checked != null) {
            toggle.setChecked(checked);
        }
        toggle.setOnCheckedChangeListener(listener);
    }
}
