/*
 * The presenter refreshes, exposes a BookingSelection and opens booking or appointments. Its view
 * adds only showMessage to BaseView2, typed to this Presenter.
 */
package au.gov.welsarix.elvinor.bookappointment.dashboard;

import au.gov.welsarix.elvinor.bookappointment.BasePresenter2;
import au.gov.welsarix.elvinor.bookappointment.BaseView2;
import au.gov.welsarix.elvinor.bookappointment.selection.BookingSelection;

/**
 *  {@link DashboardContract} Contract between {@link Presenter} and {@link DashboardView}
 */

public interface DashboardContract {
    interface Presenter extends BasePresenter2 {
        void onRefresh();

        BookingSelection getSelection();

        void onOpenBooking();

        void onOpenAppointments();
    }

    interface DashboardView extends BaseView2<Presenter> {
        void showMessage(String message);
    }
}
