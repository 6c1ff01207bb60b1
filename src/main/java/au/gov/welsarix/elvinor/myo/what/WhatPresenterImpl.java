package au.gov.welsarix.elvinor.myo.what;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.events.PaymentArrangementAmountUpdateEvent;
import au.gov.welsarix.elvinor.myo.model.ValidationError;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

import java.util.List;

public class WhatPresenterImpl extends AbstractMyoPresenter<WhatView> implements WhatContract.Presenter {

    private final PaymentArrangementPresentationModel paymentArrangementModel;

    public WhatPresenterImpl(Context context, PaymentArrangementPresentationModel paymentArrangementModel) {
        super(context);
        this.paymentArrangementModel = paymentArrangementModel;
    }

    @Override
    protected WhatView createView() {
        return new WhatView(context, this);
    }

    @Override
    public PaymentArrangementPresentationModel getPaymentArrangementModel() {
        return paymentArrangementModel;
    }

    @Override
    public void selectFrequency(String frequency) {
        getLocator().callMethod("didSelectFrequency", frequency);
    }

    @Override
    public void updateAmount(PaymentArrangementAmountUpdateEvent event) {
        paymentArrangementModel.setAmount(event.getAmount());
        refreshView();
    }

    @Override
    public void showErrors(List<ValidationError> errors) {
        getView().showErrors(errors);
    }
}
