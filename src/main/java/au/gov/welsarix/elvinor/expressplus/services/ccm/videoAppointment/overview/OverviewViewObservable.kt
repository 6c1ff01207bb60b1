package au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.overview

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel

/** The video chat appointment's overview: what it is for and how it runs, and Next. */
class OverviewViewObservable(
  private val context: Context,
  private val viewModel: CcmViewModel
) : AbstractCcmViewObservable(viewModel) {

  val markdownObservable: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()
  val buttonModel: ButtonModel = ButtonModel()

  init {
    buttonModel.update(mapOf("label" to "Next", "hidden" to false, "onTapped" to "didSelectNext")) { action ->
      viewModel.dispatchAction(action)
    }
  }

  override val propertiesToObserve: List<String>
    get() = listOf(
        observeMap(hashMapOf<String, Any>("appointmentReason" to convertToViewName("appointmentReason"))) { v ->
          v?.get("appointmentReason")?.toString()?.let { reason ->
            markdownObservable.update(context, "Your appointment is a **$reason**.\n\nA video chat takes about " +
                "30 minutes. You join it from this device at the time you choose next.")
          }
        })
}
