package au.gov.welsarix.elvinor.myo.cardreceipt;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.presentationmodel.CardReceiptPresentationModel;

/**
 * The outcome of a card payment.
 */
public class CardReceiptView extends AbstractMyoPageView implements CardReceiptContract.CardReceiptView {

    private final CardReceiptContract.Presenter presenter;

    public CardReceiptView(Context context, CardReceiptContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void fill() {
        CardReceiptPresentationModel model = presenter.getPresentationModel();
        addLine(model.isSuccessful() ? "Payment successful" : "Payment unsuccessful");
        addLine("Amount", model.getAmount());
        addLine("Receipt number", model.getReceiptNumber());
        addLine("Card", model.getCardNumber());
        addLine("Name on card", model.getCardName());
        addLine("Date", model.getTimestamp());
        String message = model.getMessage();
        if (message != null) {
            addLine(message);
        }
    }
}
