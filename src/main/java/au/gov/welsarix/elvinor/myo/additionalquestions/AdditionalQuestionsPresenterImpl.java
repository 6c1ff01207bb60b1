package au.gov.welsarix.elvinor.myo.additionalquestions;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

/**
 * Each answer goes to the script as it is given.
 */
public class AdditionalQuestionsPresenterImpl extends AbstractMyoPresenter<AdditionalQuestionsView>
        implements AdditionalQuestionsContract.Presenter {

    private final PaymentArrangementPresentationModel paymentArrangement;

    public AdditionalQuestionsPresenterImpl(Context context, PaymentArrangementPresentationModel paymentArrangement) {
        super(context);
        this.paymentArrangement = paymentArrangement;
    }

    @Override
    protected AdditionalQuestionsView createView() {
        return new AdditionalQuestionsView(context, this);
    }

    @Override
    public PaymentArrangementPresentationModel getPaymentArrangement() {
        return paymentArrangement;
    }

    @Override
    public void setOtherIncomeAnswer(boolean value) {
        getLocator().callMethod("didEnterOtherIncome", value);
    }

    @Override
    public void setPaymentArrangementAnswer(boolean value) {
        getLocator().callMethod("didEnterOtherPaymentArrangement", value);
    }

    @Override
    public void setDependantsAnswer(boolean value) {
        getLocator().callMethod("didEnterDependants", value);
    }
}
