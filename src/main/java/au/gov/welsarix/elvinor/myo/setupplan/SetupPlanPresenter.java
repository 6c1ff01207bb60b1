package au.gov.welsarix.elvinor.myo.setupplan;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.AppResources.XmlResources;
import au.gov.welsarix.elvinor.myo.DoneButtonPresenter;
import au.gov.welsarix.elvinor.myo.events.ChangeNavigationPagerEvent;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

/**
 * Submitting asks the script, which shows the declaration; its answer goes back to the script. On
 * the receipt the script has the page's bar offer Done.
 */
public class SetupPlanPresenter extends AbstractMyoPresenter<SetupPlanView> implements SetupPlanContract.Presenter, DoneButtonPresenter {

    private final PaymentArrangementPresentationModel paymentArrangementModel;

    public SetupPlanPresenter(Context context, PaymentArrangementPresentationModel paymentArrangementModel) {
        super(context);
        this.paymentArrangementModel = paymentArrangementModel;
    }

    @Override
    protected SetupPlanView createView() {
        return new SetupPlanView(context, this);
    }

    @Override
    public PaymentArrangementPresentationModel getPaymentArrangementModel() {
        return paymentArrangementModel;
    }

    @Override
    public void submit() {
        getLocator().done();
    }

    /**
     * The receipt comes once the declaration is accepted and the arrangement stored: it confirms it.
     */
    @Override
    public void showReceipt() {
        paymentArrangementModel.setConfirmed(true);
        getView().setShowReceipt(true);
    }

    @Override
    public void showDoneButton() {
        ChangeNavigationPagerEvent.send(XmlResources.myo_navigation_back_or_done);
    }

    @Override
    public void hideDoneButton() {
        ChangeNavigationPagerEvent.send(XmlResources.myo_navigation_back);
    }

    @Override
    public void onDeclarationAccepted() {
        getLocator().acceptDeclaration();
    }

    @Override
    public void onDeclarationDeclined() {
        getLocator().dismissDeclaration();
    }
}
