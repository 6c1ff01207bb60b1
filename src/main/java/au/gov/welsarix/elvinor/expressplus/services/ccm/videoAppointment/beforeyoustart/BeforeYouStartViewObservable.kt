/*
 * Supplies the content for the before-you-start screen: an information banner, markdown body text
 * and two buttons, all filled once in the init block from fixed strings. The Next button forwards
 * its tap action to the shared CcmViewModel. The attend-office button records an analytics event
 * and opens the offices listing through a locally created offices service.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.beforeyoustart

import android.content.Context
import analytics.Analytics
import app.models.MessageBoxViewItem
import au.gov.welsarix.elvinor.expressplus.libs.services.DefaultDhsOfficesAndMerchantsService
import au.gov.welsarix.elvinor.expressplus.libs.services.DhsOfficesAndMerchantsService
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel

class BeforeYouStartViewObservable(
  private val context: Context,
  private val viewModel: CcmViewModel
) : AbstractCcmViewObservable(viewModel) {

      private val officesService: DhsOfficesAndMerchantsService =
          DefaultDhsOfficesAndMerchantsService()

      override val propertiesToObserve: List<String>
        get() {
        return listOf("")
      }

      /**
       * Readable from outside but never reassigned here; the init block configures this instance
       * in place through bind.
       */
      var infoBanner: MessageBoxViewItem = MessageBoxViewItem()
        private set

      val markDownText: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()

      val nextButton: ButtonModel = ButtonModel()
      val attendOfficeButton: ButtonModel = ButtonModel()

      /**
       * A getter, so a new map is built on each read; onTapped names the action the button passes
       * to its callback.
       */
      private val nextButtonParams: Map<String, Any?>
        get() =
            mapOf("label" to "Next", "hidden" to false, "onTapped" to "didSelectNext")

      private fun attendOfficeButtonParams(): Map<String, Any?> =
          mapOf("label" to "Attend a service centre", "hidden" to false, "onTapped" to "didSelectAttendOffice")

      init {
        infoBanner.bind(
            mapOf(
                "level" to "INFORMATION",
                "value" to "In most cases we can only pay you from the date your claim is submitted.",
                "onTapped" to "",
                "hidden" to false),
            context)
        markDownText.update(
            context,
            "It is important that you book the first available appointment, because you may be unable to submit your claim until you attend the appointment.\n\nYou have the option to book and attend a Video Chat or to attend a Service Centre with your [photo identity documents](https://www.agency-portal.example/identity).\n\nThe date you book for your Video Chat appointment may affect your payment start date. If your claim is urgent, attending a Service Centre may be the most appropriate option for you.")

        // The tap action, here didSelectNext from the params, is handed straight to
        // viewModel.dispatchAction.
        nextButton.update(nextButtonParams) { action -> viewModel.dispatchAction(action) }
        // This callback ignores the action and does not touch the view model; it tracks the event
        // first, then shows offices using the stored context.
        attendOfficeButton.update(this.attendOfficeButtonParams()) {
          Analytics.trackEvent("vcaAttendOffice")
          officesService.showOffices(context)
        }
      }
    }
