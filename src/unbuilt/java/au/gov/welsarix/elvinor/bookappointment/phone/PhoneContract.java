/*
 * The presenter exposes the BookingSelection and receives a PhoneSelection. The view marks one
 * PhoneOption as selected and shows messages.
 */
package au.gov.welsarix.elvinor.bookappointment.phone;

import au.gov.welsarix.elvinor.bookappointment.BasePresenter2;
import au.gov.welsarix.elvinor.bookappointment.BaseView2;
import au.gov.welsarix.elvinor.bookappointment.selection.BookingSelection;
import au.gov.welsarix.elvinor.bookappointment.selection.PhoneSelection;
import au.gov.welsarix.elvinor.bookappointment.model.PhoneOption;

/**
 * {@link PhoneContract} Contract between {@link Presenter} and {@link PhoneView}
 */

public interface PhoneContract {
    interface Presenter extends BasePresenter2 {
        BookingSelection getBookingSelection();
        void setPhoneSelection(PhoneSelection phoneSelection);
    }

    interface PhoneView extends BaseView2<Presenter> {
        /**
         * Takes a PhoneOption, while the presenter receives a PhoneSelection; the two are distinct
         * types.
         */
        void setSelected(PhoneOption phoneOption);

        void showMessage(String message);
    }
}
