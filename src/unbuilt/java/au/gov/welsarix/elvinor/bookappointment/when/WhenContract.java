/*
 * The presenter exposes both the BookingSelection and the DateTimeSelection from DateTimePicker.
 * The view adds only showMessage to BaseView2, typed to this Presenter.
 */
package au.gov.welsarix.elvinor.bookappointment.when;

import au.gov.welsarix.elvinor.bookappointment.BasePresenter2;
import au.gov.welsarix.elvinor.bookappointment.BaseView2;
import au.gov.welsarix.elvinor.bookappointment.selection.BookingSelection;
import au.gov.welsarix.elvinor.bookappointment.ui.DateTimePicker.DateTimeSelection;

public interface WhenContract {
    interface Presenter extends BasePresenter2 {

        BookingSelection getBookingSelection();

        DateTimeSelection getDateTimeSelection();
    }

    interface WhenView extends BaseView2<Presenter> {

        void showMessage(String message);
    }
}
