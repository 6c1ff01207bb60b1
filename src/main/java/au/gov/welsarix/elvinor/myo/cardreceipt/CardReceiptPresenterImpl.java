package au.gov.welsarix.elvinor.myo.cardreceipt;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.presentationmodel.CardReceiptPresentationModel;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentPresentationModel;

import java.util.Map;

/**
 * The receipt shows the amount of the payment model with the card details of the receipt.
 */
public class CardReceiptPresenterImpl extends AbstractMyoPresenter<CardReceiptView> implements CardReceiptContract.Presenter {

    private final PaymentPresentationModel paymentModel;
    private final CardReceiptPresentationModel presentationModel;

    public CardReceiptPresenterImpl(Context context, PaymentPresentationModel paymentModel) {
        super(context);
        this.paymentModel = paymentModel;
        this.presentationModel = new CardReceiptPresentationModel(context);
    }

    @Override
    protected CardReceiptView createView() {
        return new CardReceiptView(context, this);
    }

    @Override
    public void showReceipt(Map<String, ?> receipt) {
        presentationModel.updateFromReceipt(paymentModel.getAmount(), receipt);
        refreshView();
    }

    @Override
    public CardReceiptPresentationModel getPresentationModel() {
        return presentationModel;
    }
}
