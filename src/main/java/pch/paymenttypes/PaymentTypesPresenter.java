/*
 * Connects a payment-type selection screen to a shared presenter reached through PresenterHolder.
 * The view arrives through attachView. setPaymentTypes wraps the types in presentation models and
 * delivers them to the view on the UI thread. A tapped type is forwarded to the shared presenter,
 * and start does nothing.
 */
package pch.paymenttypes;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.pch.model.PaymentType;
import au.gov.welsarix.elvinor.pch.model.ReceiptModel;
import au.gov.welsarix.elvinor.pch.presentationmodel.PaymentTypePresentationModel;
import au.gov.welsarix.elvinor.pch.presentationmodel.ReceiptPresentationModel;
import au.gov.welsarix.elvinor.pch.types.PaymentTypesContract;

import bolts.Task;

import mobile.app.lib.features.pch.PresenterHolder;

import java.util.List;
import java.util.concurrent.Callable;

public class PaymentTypesPresenter implements PaymentTypesContract.Presenter {

    public PaymentTypesContract.View view;

    @Override
    public void start() {

    }

    @Override
    public void attachView(PaymentTypesContract.View view) {
        this.view = view;
    }

    @Override
    public void selectPaymentType(PaymentType paymentType) {
        DhsLogger.tag("PaymentTypesPresenter").debug("paymentTypeSelected: " + paymentType.getPayment());
        // Selection is not handled here; it is delegated to whatever presenter PresenterHolder
        // currently returns.
        PresenterHolder.getPresenter().selectPaymentType(paymentType);
    }

    public void setPaymentTypes(String title, List<PaymentType> paymentTypes) {
        // Payment types that arrive before attachView are dropped silently rather than queued.
        if (view==null) return;
        // The presentation models are built on the calling thread, and only setData is posted to
        // the UI thread.
        final List presentationModels = PaymentTypePresentationModel.createAll(this, paymentTypes);
        Task.call(new Callable<Void>() {
            public Void call() throws Exception {
                viewOf(PaymentTypesPresenter.this).setData(title, presentationModels);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void showReceipt(ReceiptModel receiptModel) {
        DhsLogger.tag("PaymentTypesPresenter").debug("setReceipt");
        // Unlike setPaymentTypes, this method has no null check, so it must only be called after
        // attachView.
        view.setReceipt(new ReceiptPresentationModel(receiptModel));
    }

    public static PaymentTypesContract.View viewOf(PaymentTypesPresenter paymentTypesPresenter) {
        return paymentTypesPresenter.view;
    }
}
