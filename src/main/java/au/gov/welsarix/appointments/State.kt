/*
 * Lists the steps of the appointments flow, each bound to its own AppointmentsState handler.
 * AppointmentsGlobalObservable maps state names from the engine to these constants with valueOf.
 * helpTapped forwards to the bound handler.
 */
package au.gov.welsarix.appointments

import android.app.Activity
import app.core.common.ui.appointments.AppointmentDetailsState
import app.core.common.ui.appointments.AppointmentsState
import app.core.common.ui.appointments.AttendeeState
import app.core.common.ui.appointments.ConfirmationState
import app.core.common.ui.appointments.InitialisingState
import app.core.common.ui.appointments.PhoneState
import app.core.common.ui.appointments.PreBookingInfoState
import app.core.common.ui.appointments.ReceiptState
import app.core.common.ui.appointments.TimeSlotState

/**
 * Each handler is created once, when the enum is initialised, so every use of a constant shares
 * that one instance.
 */
enum class State(val appointmentsState: AppointmentsState) {
    INITIALISING(InitialisingState()),
    APPOINTMENT_DETAILS(AppointmentDetailsState()),
    PRE_BOOKING_INFO(PreBookingInfoState()),
    ATTENDEE(AttendeeState()),
    TIME_SLOT(TimeSlotState()),
    PHONE(PhoneState()),
    CONFIRMATION(ConfirmationState()),
    RECEIPT(ReceiptState());

    fun helpTapped(activity: Activity) {
        appointmentsState.helpTapped(activity)
    }
}
