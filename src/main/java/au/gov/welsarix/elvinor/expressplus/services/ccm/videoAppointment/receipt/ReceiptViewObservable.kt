/*
 * Backs the video appointment receipt screen: it fixes a success status, builds markdown text
 * blocks and a Finish button once at construction, and fills a bold-labelled details summary from
 * four appointment properties. The view model supplies those values through propertiesToObserve,
 * whose callback passes them to updateDetails, which posts to details only when all four are
 * present. Link taps in needToBring and Finish taps flow back out, to a call, a browser
 * confirmation dialog, or viewModel.dispatchAction.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.receipt

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import analytics.CallLauncher
import androidx.core.text.bold
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.model.BrowserConfirmDialogDetails
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.showBrowserConfirmDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.phoneNumberMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable
import au.gov.welsarix.widget.enums.ReceiptStatus
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel

class ReceiptViewObservable(private val context: Context, private val viewModel: CcmViewModel) : AbstractCcmViewObservable(viewModel) {

    /**
     * Status is set once to SUCCESS at construction and is not changed anywhere else in this
     * class.
     */
    val textObservable = ReceiptStatusObservable(context).apply {
        setStatus(ReceiptStatus.SUCCESS, null)
    }

    private val mutableDetails = MutableLiveData<Spannable>()
    val details: LiveData<Spannable> = mutableDetails

    val attendanceNote = DhsMarkDownTextViewObservable().apply {
        update(
            context,
            "It is important that you attend. If you cannot attend your appointment for any reason, please contact the number on your myGov appointment letter or [contact us](https://www.servicesaustralia.gov.au/individuals/contact-us)."
        )
    }

    val joinInstructions = DhsMarkDownTextViewObservable().apply {
        update(
            context,
            "To attend your video chat appointment, you will need to:\n\n" +
                "* Sign in to Express Plus Elvinor and open the appointment confirmation message a few minutes before your appointment time\n\n" +
                "* Select ‘Join now’\n\n" +
                "* Wait 15 minutes for us to start the appointment. If we don’t call, [contact us](https://www.servicesaustralia.gov.au/individuals/contact-us)."
        )
    }

    private val phoneNumber = phoneNumberMarkdown("131 202")

    private val needToBringMarkdown =
        "Please ensure you bring all required documents including your photo identity documents you have previously supplied, see [confirmation of identity](https://www.servicesaustralia.gov.au/individuals/topics/proving-your-identity-person-elvinor-payment/52676).  \n\n" +
            "If you would like to speak to us in your language, please call $phoneNumber (call charges may apply).\n\n" +
            "[Video chat for Elvinor appointments](https://www.servicesaustralia.gov.au/video-chat-for-elvinor-appointments?context=25806)\n" +
            "[Microsoft Privacy Policy](https://www.microsoft.com/en-au/trust-center/privacy)\n" +
            "[Services Australia Privacy Policy](https://www.servicesaustralia.gov.au/privacy-policy?context=1)\n"

    /**
     * Links in this text are routed by URL: one containing "tel:" anywhere is handed to
     * CallLauncher as a call, and every other URL opens a browser confirmation dialog instead of
     * navigating directly.
     */
    val needToBring = DhsMarkDownTextViewObservable().apply {
        update(context, needToBringMarkdown) { url ->
            if (url.contains("tel:")) {
                CallLauncher.launchCall(url, context)
            } else {
                showBrowserConfirmDialog(BrowserConfirmDialogDetails.buildForUrl(context, url))
            }
        }
    }

    /**
     * finishButton is a getter without a backing field, so reading it during initialisation works
     * although it is declared below. Each tapped action goes unchanged to
     * viewModel.dispatchAction.
     */
    val buttons = ButtonModel().apply {
        update(
            finishButton
        ) { action ->
            viewModel.dispatchAction(action)
        }
    }

    private val mutableButtonVisibility = MutableLiveData<Int>(View.GONE)

    private val buttonVisibility: LiveData<Int> = mutableButtonVisibility

    /**
     * Rebuilt on each read; each entry pairs a JS property name with its convertToViewName result,
     * and the callback reads the four values by name, so a null map or missing entry yields null.
     */
    override val propertiesToObserve: List<String>
        get() {
        return listOf(
            observeMap(
                hashMapOf<String, Any>(
                    observableProperty("crn"),
                    observableProperty("appointmentReason"),
                    observableProperty("appointmentDate"),
                    observableProperty("appointmentTime")
                )
            ) { map ->
                updateDetails(
                    crn = map?.get("crn")?.toString(),
                    appointmentReason = map?.get("appointmentReason")?.toString(),
                    appointmentDate = map?.get("appointmentDate")?.toString(),
                    appointmentTime = map?.get("appointmentTime")?.toString()
                )
            }
        )
    }

    private val finishButton: Map<String, Any>
        get() = mapOf(
            "label" to "Finish",
            "hidden" to false,
            "onTapped" to "didSelectFinish"
        )

    private fun updateDetails(
        crn: String?,
        appointmentReason: String?,
        appointmentDate: String?,
        appointmentTime: String?
    ) {
        // All four values are required: if any is null nothing is posted and details keeps
        // whatever it last held, which is no value before the first complete set.
        if (crn != null &&
            appointmentReason != null &&
            appointmentDate != null &&
            appointmentTime != null
        ) {
            // For crn "A1", reason "R", date "D" and time "T" this gives four lines, "CRN: A1"
            // through "Appointment Time: T", with each label bold and no newline after the time.
            val spannableStringBuilder = SpannableStringBuilder()
                .bold { append("CRN: ") }
                .append("$crn\n")
                .bold { append("Appointment Reason: ") }
                .append("$appointmentReason\n")
                .bold { append("Appointment Date: ") }
                .append("$appointmentDate\n")
                .bold { append("Appointment Time: ") }
                .append(appointmentTime)

            // postValue allows calling from any thread; if several values are posted before the
            // main thread runs, only the last reaches observers.
            mutableDetails.postValue(spannableStringBuilder)
        }
    }

    private fun observableProperty(jsProperty: String) =
        Pair(jsProperty, convertToViewName(jsProperty))
}
