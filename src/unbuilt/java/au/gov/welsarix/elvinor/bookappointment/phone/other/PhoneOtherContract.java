/*
 * The presenter only exposes a PhoneOtherSelection. The view type adds nothing to BaseView2 beyond
 * binding it to this Presenter.
 */
package au.gov.welsarix.elvinor.bookappointment.phone.other;

import au.gov.welsarix.elvinor.bookappointment.BasePresenter2;
import au.gov.welsarix.elvinor.bookappointment.BaseView2;
import au.gov.welsarix.elvinor.bookappointment.selection.PhoneOtherSelection;

/**
 * {@link PhoneOtherContract} Contract between {@link Presenter} and {@link PhoneOtherView}
 */

public interface PhoneOtherContract {
    interface Presenter extends BasePresenter2 {
        /**
         * The only member declared here; no setter is offered.
         */
        PhoneOtherSelection getSelection();
    }

    interface PhoneOtherView extends BaseView2<Presenter> {

    }
}
