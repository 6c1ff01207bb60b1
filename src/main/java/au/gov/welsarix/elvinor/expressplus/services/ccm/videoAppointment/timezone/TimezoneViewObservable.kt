package au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.timezone

import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel

/** The video chat appointment's time zones, the one in use selected; a zone tapped is handed to the script. */
class TimezoneViewObservable(private val viewModel: CcmViewModel) : AbstractCcmViewObservable(viewModel) {

  val listModel = SelectionListModel()

  override val propertiesToObserve: List<String>
    get() = listOf(
        viewObserve<Map<String, Any>?>("timezones") { value ->
          listModel.bindOptions(value) { action, _ -> viewModel.dispatchAction(action) }
        })
}
