package app.common.lib.feature.pch.model;

import au.gov.welsarix.elvinor.pch.model.PaymentChoice;
import au.gov.welsarix.elvinor.pch.options.PaymentOptionsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the payment options list: a choice of the payment type, which the options presenter
 * is told of when the row is tapped.
 */
public class PaymentOption {
    public final PaymentOptionsContract.Presenter presenter;
    public final PaymentChoice choice;

    public PaymentOption(PaymentOptionsContract.Presenter presenter, PaymentChoice choice) {
        this.presenter = presenter;
        this.choice = choice;
    }

    /** One option per choice, in the choices' order; no choices give no options. */
    public static List<PaymentOption> fromChoices(PaymentOptionsContract.Presenter presenter, List<PaymentChoice> choices) {
        List<PaymentOption> options = new ArrayList<>();
        if (choices != null) {
            for (PaymentChoice choice : choices) {
                options.add(new PaymentOption(presenter, choice));
            }
        }
        return options;
    }

    public String getLabel() {
        return choice.getLabel();
    }

    public boolean isRecommended() {
        return choice.isRecommended();
    }

    public boolean isSelected() {
        return choice.isSelected();
    }

    public void onClick() {
        presenter.selectPaymentChoice(choice);
    }
}
