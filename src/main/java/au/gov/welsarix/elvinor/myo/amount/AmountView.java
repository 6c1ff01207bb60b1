package au.gov.welsarix.elvinor.myo.amount;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentPresentationModel;

/**
 * The amount to pay: what is owed and a field for the amount.
 */
public class AmountView extends AbstractMyoPageView implements AmountContract.View2 {

    private final AmountPresenterImpl presenter;

    public AmountView(Context context, AmountPresenterImpl presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void fill() {
        PaymentPresentationModel model = presenter.getPaymentModel();
        addLine("You owe", model.getTitle());
        EditText amount = new EditText(getContext());
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amount.setText(model.getAmountInput());
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.enterAmount(s.toString());
            }
        });
        addContent(amount);
    }
}
