package shared.app.core.feature.fie.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import au.gov.welsarix.elvinor.fie.BaseView2;
import au.gov.welsarix.elvinor.fie.model.CombinedIncomeComponent;
import shared.app.core.feature.fie.FieScreenView;
import shared.app.core.feature.fie.FieStrings;

/**
 * The income estimate input screen: the customer's (and partner's) amount for the income type
 * being edited, each with its error. Each change goes to the script as it is typed.
 */
public class InputView extends FieScreenView implements BaseView2<InputPresenter> {
    private InputPresenter presenter;
    private String shownName;
    private TextView customerError;
    private TextView partnerError;

    public InputView(Context context) {
        super(context);
    }

    @Override
    public void setPresenter(InputPresenter presenter) {
        this.presenter = presenter;
        presenter.setView(this);
    }

    public InputPresenter getPresenter() {
        return presenter;
    }

    /**
     * Draws the fields when another income type is opened; while it is typed in, only the errors
     * change (the fields keep what the user types).
     */
    public void bind() {
        CombinedIncomeComponent income = presenter.getIncomeComponent();
        if (income == null) {
            return;
        }
        if (!income.getName().equals(shownName)) {
            shownName = income.getName();
            LinearLayout column = column();
            line(column, shownName);
            customerError = amount(column, FieStrings.input_customer, income.getCustomer(), false);
            partnerError = income.isPartnered() ? amount(column, FieStrings.input_partner, income.getPartner(), true) : null;
        }
        showError(customerError, income.getCustomerError());
        showError(partnerError, income.getPartnerError());
    }

    private void showError(TextView view, String error) {
        if (view != null) {
            view.setText(error);
            view.setVisibility(error == null ? View.GONE : View.VISIBLE);
        }
    }

    /** Adds an amount field under its label and gives back the line for its error. */
    private TextView amount(LinearLayout column, int label, String text, boolean forPartner) {
        line(column, getContext().getString(label));
        EditText field = new EditText(getContext());
        field.setText(text);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (forPartner) {
                    presenter.editPartnerIncome(s.toString());
                } else {
                    presenter.editCustomerIncome(s.toString());
                }
            }
        });
        column.addView(field);
        TextView error = new TextView(getContext());
        column.addView(error);
        return error;
    }
}
