/*
 * Base fragment that listens on the shared event bus for claim-detail changes and feeds each
 * changed claim into the view model, the activity's message bar and the activity's modals. It
 * registers with the bus in onResume and unregisters in onPause, so onEvent is only reached while
 * the fragment is resumed. Subclasses that override those methods must call super to keep this.
 */
package au.gov.welsarix.elvinor.ccm.common

import app.shared.core.features.ccm.CcmFragment
import app.shared.core.features.util.events.EventUtils
import au.gov.welsarix.elvinor.ccm.CcmActivity
import au.gov.welsarix.elvinor.ccm.events.ClaimDetailsChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal abstract class AbstractClaimDetailsFragment : CcmFragment() {

    // Applies the changed claim on the main thread and shows the first modal it asks for.
    @Suppress("unused")
    fun onEvent(event: ClaimDetailsChangedEvent) {
        event.removeSticky()
        val ccmActivity = getActivity() as CcmActivity

        // The activity reference is taken before launching and captured by the coroutine. The
        // updates run on the main dispatcher because they touch the view model and activity UI.
        GlobalScope.launch(Dispatchers.Main) {
            val claim = event.claim

            viewModel.updateClaim(claim)

            ccmActivity.messageBar().showMessages(claim.getMessages())

            // The checks run in priority order, so at most one modal is shown. For example, a
            // claim flagging both extreme circumstances and an appointment shows only the
            // extreme-circumstances message. With no flag set, any open modals are cleared.
            if (claim.isShowExtremeCircumstancesMessage()) {
                ccmActivity.showExtremeCircumstancesMessage(claim.getExtremeCircumstancesMessage())
            } else if (claim.isShowAppointmentModal()) {
                ccmActivity.showAppointmentModal(claim)
            } else if (claim.isShowJsciModal()) {
                ccmActivity.showJsciModal(claim)
            } else {
                ccmActivity.clearModals()
            }
        }
    }

    public override fun onPause() {
        super.onPause()

        EventUtils.getInstance().eventBus().unregister(this)
    }

    public override fun onResume() {
        super.onResume()

        EventUtils.getInstance().eventBus().register(this)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }
}
