/*
 * Fills the confirmation step from the "confirmation.*" properties: a description, labelled fields
 * for the attendee, date and time, and phone number, plus a fixed info message about
 * private-number calls. The attendee and phone handlers either set a label and value or mark the
 * field hidden when the value is null or empty. The confirm button is bound to the inherited
 * nextButton, so confirming goes through the same next-button handling as the other steps, and
 * cancel reuses the inherited cancel binding.
 */
package au.gov.welsarix.appointments.viewobservables

import android.content.Context

import au.gov.welsarix.appointments.AppointmentsViewModel
import au.gov.welsarix.widget.models.TextMessageViewModel

import common.app.base.design.colours.ColourPalette
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColour as getColour

class ConfirmationViewObservable(val context: Context, appointmentsViewModel: AppointmentsViewModel) :
        NextCancelViewObservable(appointmentsViewModel) {

    val description = DhsTextHolder()
    val attendeeField = LabelTextItem()
    val dateTimeField = LabelTextItem()
    val phoneField = LabelTextItem()
    val messageViewModel = TextMessageViewModel()

    override fun getPropertiesToObserve(): List<String> =
            listOf(
                    viewObserveDhsText("confirmation.description", description),
                    viewObserve<String>("confirmation.attendee") {
                        // Every attendee update, empty or not, also sets the info message, so the
                        // private-number notice appears once this property is first observed.
                        if (!it.isNullOrEmpty()) {
                            attendeeField.update(mutableMapOf("label" to "Attendee", "value" to it))
                        } else {
                            attendeeField.update(mutableMapOf("hidden" to true))
                        }
                        messageViewModel.setLabelAndColour("We need to use a private number when we call you. This may show as a blocked or private number on your phone screen.", context.getColour(ColourPalette.INFO))
                    },
                    observeMap(hashMapOf<String, Any>("date" to "confirmation.date", "time" to "confirmation.time")) {
                        if (it != null) {
                            Logger.tag(TAG).debug("map result = $it")
                            val date = it["date"] as? String ?: ""
                            val time = it["time"] as? String ?: ""
                            dateTimeField.update(mutableMapOf("label" to "Date and time", "value" to "$date\n$time"))
                        }
                    },
                    viewObserve<String>("confirmation.phoneNumber") {
                        // Null or empty input hides the field instead of showing an empty value.
                        if (!it.isNullOrEmpty()) {
                            phoneField.update(mutableMapOf("label" to "Phone number", "value" to it))
                        } else {
                            phoneField.update(mutableMapOf("hidden" to true))
                        }
                    },
                    viewObserveButtonDispatchAction("confirmation.confirmButton", nextButton),
                    observeCancelButton())
}
