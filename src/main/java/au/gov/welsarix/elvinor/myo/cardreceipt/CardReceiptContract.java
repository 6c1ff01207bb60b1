/*
 * Pairs the card receipt view with a presenter that is handed a receipt as a map of named values
 * and exposes the presentation model the view reads from.
 */
package au.gov.welsarix.elvinor.myo.cardreceipt;

import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.BasePresenter2;
import au.gov.welsarix.elvinor.myo.presentationmodel.CardReceiptPresentationModel;

import java.util.Map;

public interface CardReceiptContract {

    interface CardReceiptView extends BaseView2<CardReceiptContract.Presenter> {
    }

    interface Presenter extends BasePresenter2<CardReceiptView> {

        void showReceipt(Map<String, ?> receipt);

        CardReceiptPresentationModel getPresentationModel();
    }
}
