package au.gov.welsarix.elvinor.myo.what;

import au.gov.welsarix.elvinor.myo.BaseListPresenter;
import au.gov.welsarix.elvinor.myo.BaseView2;
import au.gov.welsarix.elvinor.myo.events.PaymentArrangementAmountUpdateEvent;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

/**
 * The "what" step of a payment arrangement: how much, how often.
 */
public interface WhatContract {

    interface View2 extends BaseView2<Presenter> {
    }

    interface Presenter extends BaseListPresenter<View2> {
        PaymentArrangementPresentationModel getPaymentArrangementModel();

        void selectFrequency(String frequency);

        void updateAmount(PaymentArrangementAmountUpdateEvent event);
    }
}
