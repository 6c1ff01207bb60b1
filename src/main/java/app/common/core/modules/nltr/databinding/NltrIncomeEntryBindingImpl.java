package app.common.core.modules.nltr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.nltr.presentationmodel.IncomesPresentationModel;
import common.app.base.features.advances.databinding.AdvBinding;
import lib.shared.core.features.nltr.incomes.AmountInputField;

/**
 * Binding of nltr_income_entry: the customer's and the partner's amount fields (done hands the
 * amount to the script and goes on) with their errors, and the foreign income message.
 */
public class NltrIncomeEntryBindingImpl extends AdvBinding<IncomesPresentationModel> {

    public NltrIncomeEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
    }

    @Override
    protected void bind(IncomesPresentationModel m) {
        visibility(1, live(m.getLiveForeignIncomeMessageVisible()));
        amount(2, live(m.getLiveShowCustomerIncome()), m.getCustomerAmountInputField());
        editDone(2, m.createCustomerAmountWatcher());
        amount(4, live(m.getLiveShowPartnerIncome()), m.getPartnerAmountInputField());
        editDone(4, m.createPartnerAmountWatcher());
    }

    /** The field at view (shown for a person who has the income) and its error below it. */
    private void amount(int view, @Nullable Integer shown, AmountInputField field) {
        visibility(view, shown);
        final String text = live(field.getText());
        if (text != null && !text.contentEquals(((TextView) views[view]).getText())) {
            text(view, text);
        }
        final String error = live(field.getError());
        text(view + 1, error);
        visible(view + 1, error != null && shown != null && shown == View.VISIBLE);
    }
}
