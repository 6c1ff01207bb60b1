/*
 * The view receives a heading and a list of PaymentTypePresentationModel entries through setData,
 * plus a ReceiptPresentationModel through setReceipt, and can return its current heading; the
 * presenter is told which PaymentType the user selected.
 */
package au.gov.welsarix.elvinor.pch.types;

import au.gov.welsarix.elvinor.pch.BasePresenter;
import au.gov.welsarix.elvinor.pch.BaseView;
import au.gov.welsarix.elvinor.pch.model.PaymentType;
import au.gov.welsarix.elvinor.pch.presentationmodel.PaymentTypePresentationModel;
import au.gov.welsarix.elvinor.pch.presentationmodel.ReceiptPresentationModel;

import java.util.List;

public interface PaymentTypesContract {

    interface View extends BaseView<Presenter> {

        void setData(String heading, List<PaymentTypePresentationModel> types);

        void setReceipt(ReceiptPresentationModel receipt);

        String getHeading();
    }

    interface Presenter extends BasePresenter<View> {

        void selectPaymentType(PaymentType paymentType);
    }
}
