package au.gov.welsarix.elvinor.myo.paymentoptions;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.model.PaymentOption;

import java.util.ArrayList;
import java.util.List;

/**
 * The ways to pay, one button each; the selected one is marked.
 */
public class PaymentOptionsView extends AbstractMyoPageView implements PaymentOptionsContract.PaymentOptionsView {

    private final PaymentOptionsContract.Presenter presenter;
    private List<PaymentOption> paymentOptions = new ArrayList<>();

    public PaymentOptionsView(Context context, PaymentOptionsContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void setPaymentOptions(List<PaymentOption> paymentOptions) {
        this.paymentOptions = paymentOptions == null ? new ArrayList<PaymentOption>() : paymentOptions;
        refresh();
    }

    @Override
    public void setSelectedOption(PaymentOption paymentOption) {
        for (PaymentOption option : paymentOptions) {
            option.updateSelection(paymentOption);
        }
        refresh();
    }

    @Override
    protected void fill() {
        for (final PaymentOption option : paymentOptions) {
            Button button = addButton((option.isSelected() ? "✓ " : "") + option.getLabel(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.selectPaymentOption(option);
                }
            });
            button.setSelected(option.isSelected());
        }
    }
}
