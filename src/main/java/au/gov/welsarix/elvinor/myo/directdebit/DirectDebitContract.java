/*
 * Pairs the direct debit view with a list presenter that reacts to a details event and exposes the
 * presentation model; list handling comes from the base list presenter type.
 */
package au.gov.welsarix.elvinor.myo.directdebit;

import au.gov.welsarix.elvinor.myo.BaseListPresenter;
import au.gov.welsarix.elvinor.myo.BaseMyoView;
import au.gov.welsarix.elvinor.myo.events.DirectDebitDetailsEvent;
import au.gov.welsarix.elvinor.myo.presentationmodel.DirectDebitPresentationModel;

public interface DirectDebitContract {
    interface DirectDebitView extends BaseMyoView<Presenter> {
    }

    interface Presenter extends BaseListPresenter<DirectDebitView> {
        void handleDetails(DirectDebitDetailsEvent event);

        DirectDebitPresentationModel getPresentationModel();
    }
}
