package au.gov.welsarix.elvinor.myo.withholdingsedit;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;

import java.util.Map;

/**
 * The new amount to withhold; once the script answers, its receipt.
 */
public class WithholdingsEditViewImpl extends AbstractMyoPageView implements WithholdingsEditContract.WithholdingsEditView {

    private final WithholdingsEditContract.Presenter presenter;

    public WithholdingsEditViewImpl(Context context, WithholdingsEditContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void fill() {
        Map<String, ?> receipt = presenter.getReceipt();
        if (receipt != null) {
            for (Map.Entry<String, ?> entry : receipt.entrySet()) {
                addLine(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return;
        }
        addLine("You owe", presenter.getPresentationModel().getOutstandingAmount());
        EditText amount = new EditText(getContext());
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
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
