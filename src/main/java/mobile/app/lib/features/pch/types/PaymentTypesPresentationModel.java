package mobile.app.lib.features.pch.types;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.pch.model.PaymentType;
import au.gov.welsarix.elvinor.pch.model.ReceiptModel;
import au.gov.welsarix.elvinor.pch.presentationmodel.PaymentTypePresentationModel;
import au.gov.welsarix.elvinor.pch.presentationmodel.ReceiptPresentationModel;
import au.gov.welsarix.elvinor.pch.types.PaymentTypesContract;

import mobile.app.lib.features.pch.PresenterHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the payment types screen: keeps the year's payment types and the receipt, and hands
 * them to the view that is attached, now or later.
 */
public class PaymentTypesPresentationModel extends BasePresentationModel implements PaymentTypesContract.Presenter {

    private PaymentTypesContract.View view;
    private String financialYear;
    private List<PaymentType> paymentTypes = new ArrayList<>();
    private ReceiptModel receipt;

    public void setPaymentTypes(String financialYear, List<PaymentType> paymentTypes) {
        this.financialYear = financialYear;
        this.paymentTypes = paymentTypes == null ? new ArrayList<PaymentType>() : paymentTypes;
        showPaymentTypes();
    }

    public void setReceipt(ReceiptModel receipt) {
        this.receipt = receipt;
        showReceipt();
    }

    @Override
    public void attachView(PaymentTypesContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        showPaymentTypes();
        showReceipt();
    }

    @Override
    public void selectPaymentType(PaymentType paymentType) {
        PresenterHolder.getPresenter().selectPaymentType(paymentType);
    }

    private void showPaymentTypes() {
        if (view != null) {
            view.setData(financialYear, PaymentTypePresentationModel.createAll(this, paymentTypes));
        }
    }

    private void showReceipt() {
        if (view != null && receipt != null) {
            view.setReceipt(new ReceiptPresentationModel(receipt));
        }
    }
}
