package au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.noappointment

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.services.DefaultDhsOfficesAndMerchantsService
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel

/** No video chat appointment free: attend a service centre (the office locator), or back to my claims. */
class NoAppointmentViewObservable(
  private val context: Context,
  private val viewModel: CcmViewModel
) : AbstractCcmViewObservable(viewModel) {

  override val propertiesToObserve: List<String>
    get() = listOf("")

  val markdownText: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()
  val primaryButton: ButtonModel = ButtonModel()
  val secondaryButton: ButtonModel = ButtonModel()

  init {
    markdownText.update(context, "There are no video chat appointments free at the moment.\n\n" +
        "Please attend a service centre with your photo identity documents.")
    primaryButton.update(mapOf("label" to "Attend a service centre", "hidden" to false, "onTapped" to "")) {
      DefaultDhsOfficesAndMerchantsService().showOffices(context)
    }
    secondaryButton.update(mapOf("label" to "Back to my claims", "hidden" to false, "onTapped" to "didSelectFinish")) { action ->
      viewModel.dispatchAction(action)
    }
  }
}
