/*
 * Fills the pre-booking information screen from preBookingInfo properties. It shows icon-and-text
 * rows for what is being booked and for the channel, a context label, a warning box, and close,
 * next and cancel buttons. Two Boolean observers adjust the view: a false phone flag swaps the
 * channel icon, and a true interpreter flag shows a fixed markdown notice.
 */
package au.gov.welsarix.appointments.viewobservables

import android.content.Context
import au.gov.welsarix.appointments.AppointmentsViewModel
import au.gov.welsarix.widget.helpers.iconify.IconValue
import au.gov.welsarix.widget.models.TextMessageViewModel
import shared.core.base.components.icon.IconTextItem
import shared.core.base.design.theme.Colors
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel as MessageLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as TextHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor

class PreBookInfoViewObservable(
    val context: Context,
    appointmentsViewModel: AppointmentsViewModel
) :
    NextCancelViewObservable(appointmentsViewModel) {

    /**
     * The icon is set here, and the row's text is bound later by viewObserveDhsText.
     */
    val whatYouAreBooking: IconTextItem = IconTextItem(IconValue.fa_bell.character().toString())
    /**
     * Starts with the phone icon, which is replaced only when isPhoneAppointment is false.
     */
    val channel: IconTextItem = IconTextItem(IconValue.fa_phone.character().toString())
    val closeButton = ActionHandler()
    val contextMessage = TextHolder()
    val warningMessage = TextMessageViewModel()
    val interpreterNotice = MessageLiveData()
    /**
     * Markdown text with a link; it is shown only through interpreterNotice.
     */
    private val languageMessage =
        "You have told us that you speak a language other than English. To book an appointment in your language, please [contact us](https://www.agency.example/individuals/contact-us)."

    override fun getPropertiesToObserve(): List<String> {
        return listOf(

           viewObserve("preBookingInfo.isPhoneAppointment") { isPhoneAppointment: Boolean? ->
               if (isPhoneAppointment == false) {
                   // A null flag keeps the phone icon; only an explicit false switches it to the
                   // users icon.
                   channel.setIcon(IconValue.fa_users.character().toString())
               }
           },
            viewObserve("preBookingInfo.isInterpreterRequired") { interpreterRequired: Boolean? ->
                if (interpreterRequired == true) {
                    // The notice stays empty unless the flag is exactly true, and the markdown is
                    // rendered with the theme's interpreter colour.
                    interpreterNotice.setMarkdown(languageMessage, context,
                        context.resolveColor(Colors.interpreterNotice))
                } },
            viewObserveDhsText("preBookingInfo.whatYouAreBooking", whatYouAreBooking),
            viewObserveDhsText("preBookingInfo.channel", channel),
            viewObserveDhsText("preBookingInfo.contextMessage", contextMessage),
            viewObserveMessageBoxForString("preBookingInfo.warningMessage",warningMessage, context.resolveColor(Colors.warningMessage)),
            viewObserveButtonDispatchAction("preBookingInfo.closeButton", closeButton),
            observeNextButton(),
            observeCancelButton()

        )
    }
}
