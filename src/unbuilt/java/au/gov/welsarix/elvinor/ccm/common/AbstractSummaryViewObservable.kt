/*
 * Routes a tap on a claim in a summary list to one response: it logs the tap and ignores claims
 * with no actions. Otherwise it chooses, by the claim's available actions, between moving to the
 * details slide and building a message dialog whose buttons call into the shared ClaimViewModel.
 * Every claim dialog shows the claim's title and status on two lines and ends with a close button.
 * The out-of-date dialog instead shows a fixed message resource and sets no buttons. Subclasses
 * supply only logTag, and the Context given to the constructor is used to show each dialog.
 */
package au.gov.welsarix.elvinor.ccm.common

import android.content.Context
import au.gov.welsarix.elvinor.ccm.CircumstanceChangeMonitorAbstractViewObservable
import au.gov.welsarix.elvinor.ccm.model.Claim
import au.gov.welsarix.elvinor.ccm.model.Claim.ClaimAction
import au.gov.welsarix.widget.DhsDialog
import app.core.shared.feature.ccm.ClaimViewModel
import app.core.shared.feature.ccm.Resources2
import app.core.shared.util.logging.Logger

abstract class AbstractSummaryViewObservable(
    private val context: Context,
    viewModel: ClaimViewModel,
) : CircumstanceChangeMonitorAbstractViewObservable(viewModel) {

    // Tag under which this screen writes its log output.
    abstract val logTag: String

    /**
     * Entry point for a tap. The index is passed unchanged to moveToClaimDetailsSlide. The claim
     * supplies the id, title, status and action set used by the handlers.
     */
    @Suppress("unused")
    fun onClaimTapped(index: Int, claim: Claim) {
        Logger.getLogger(logTag).v("Claim ${claim.id} tapped.")

        // Returns before any dialog or navigation, so such a claim produces only the two log
        // lines.
        if (claim.isNoActionsAvailable) {
            Logger.getLogger(logTag).v("Tap ignored as no actions are avilable for this claim.")
            return
        }

        // Each listed ClaimAction maps to one handler. For example, VIEW_AND_CANCEL opens a dialog
        // with view, cancel and close buttons. Any value not listed falls to the else branch and
        // throws, so a new ClaimAction value needs its own branch here.
        when (claim.availableActions) {
            ClaimAction.OUT_OF_DATE -> showOutOfDateDialog()
            ClaimAction.VIEW_ONLY -> moveToDetailsScreen(index)
            ClaimAction.WITHDRAW_ONLY -> openWithdrawDialog(claim)
            ClaimAction.CANCEL_ONLY -> openCancelDialog(claim)
            ClaimAction.VIEW_AND_WITHDRAW -> openViewAndWithdrawDialog(index, claim)
            ClaimAction.VIEW_AND_CANCEL -> openViewAndCancelDialog(index, claim)
            ClaimAction.RESUME_AND_CANCEL -> openResumeAndCancelDialog(claim)
            else -> throw RuntimeException("Impossible state: ${claim.availableActions.name}")
        }
    }

    /**
     * Navigates straight away without a dialog. The combined dialogs put this same viewModel call
     * behind their view-details button.
     */
    fun moveToDetailsScreen(index: Int) {
        Logger.getLogger(logTag).v("moveToDetailsScreen called.")
        viewModel.moveToClaimDetailsSlide(index)
    }

    /**
     * Offers three buttons: view details (using index), withdraw and close. Withdraw here goes
     * through startWithdrawClaimFlow with the claim id, whereas openWithdrawDialog calls
     * withdrawClaim directly.
     */
    fun openViewAndWithdrawDialog(index: Int, claim: Claim) {
        Logger.getLogger(logTag).v("openViewAndWithdrawDialog called.")
        val dhsDialog = DhsDialog.createMessageDialog().apply {
            title(Resources2.ccm_selected_claim)
            message("${claim.title}\n${claim.status}")
            autoClose(false)
            buttons(
                DhsDialog.Button(Resources2.ccm_viewClaimDetails, DhsDialog.buttonStyle()) {
                    viewModel.moveToClaimDetailsSlide(index)
                },
                DhsDialog.Button(Resources2.ccm_withdrawClaim, DhsDialog.buttonStyle()) {
                    viewModel.startWithdrawClaimFlow(claim.id)
                },
                DhsDialog.Button(Resources2.ccm_close, DhsDialog.closeButtonStyle()),
            )
        }
        dhsDialog.show(context)
    }

    /**
     * Same layout as openViewAndWithdrawDialog, but the second button calls cancelClaim with the
     * claim id.
     */
    fun openViewAndCancelDialog(index: Int, claim: Claim) {
        Logger.getLogger(logTag).v("openViewAndCancelDialog called.")
        val dhsDialog = DhsDialog.createMessageDialog().apply {
            title(Resources2.ccm_selected_claim)
            message("${claim.title}\n${claim.status}")
            autoClose(false)
            buttons(
                DhsDialog.Button(Resources2.ccm_viewClaimDetails, DhsDialog.buttonStyle()) {
                    viewModel.moveToClaimDetailsSlide(index)
                },
                DhsDialog.Button(Resources2.ccm_cancelClaim, DhsDialog.buttonStyle()) {
                    viewModel.cancelClaim(claim.id)
                },
                DhsDialog.Button(Resources2.ccm_close, DhsDialog.closeButtonStyle()),
            )
        }
        dhsDialog.show(context)
    }

    fun openCancelDialog(claim: Claim) {
        Logger.getLogger(logTag).v("openCancelDialog called.")
        val dhsDialog = DhsDialog.createMessageDialog().apply {
            title(Resources2.ccm_selected_claim)
            message("${claim.title}\n${claim.status}")
            autoClose(false)
            buttons(
                DhsDialog.Button(Resources2.ccm_cancelClaim, DhsDialog.buttonStyle()) {
                    viewModel.cancelClaim(claim.id)
                },
                DhsDialog.Button(Resources2.ccm_close, DhsDialog.closeButtonStyle()),
            )
        }
        dhsDialog.show(context)
    }

    /**
     * Resume passes the whole Claim to startResumeClaimFlow, while cancel passes only claim.id.
     */
    fun openResumeAndCancelDialog(claim: Claim) {
        Logger.getLogger(logTag).v("openResumeAndCancelDialog called.")
        val dhsDialog = DhsDialog.createMessageDialog().apply {
            title(Resources2.ccm_selected_claim)
            message("${claim.title}\n${claim.status}")
            autoClose(false)
            buttons(
                DhsDialog.Button(Resources2.ccm_resume_claim, DhsDialog.buttonStyle()) {
                    viewModel.startResumeClaimFlow(claim)
                },
                DhsDialog.Button(Resources2.ccm_cancelClaim, DhsDialog.buttonStyle()) {
                    viewModel.cancelClaim(claim.id)
                },
                DhsDialog.Button(Resources2.ccm_close, DhsDialog.closeButtonStyle()),
            )
        }
        dhsDialog.show(context)
    }

    /**
     * Unlike the VIEW_AND_WITHDRAW path, the withdraw button calls viewModel.withdrawClaim at
     * once, passing the id and two further string arguments rather than starting a flow.
     */
    fun openWithdrawDialog(claim: Claim) {
        Logger.getLogger(logTag).v("openWithdrawDialog called.")
        val dhsDialog = DhsDialog.createMessageDialog().apply {
            title(Resources2.ccm_selected_claim)
            message("${claim.title}\n${claim.status}")
            autoClose(false)
            buttons(
                DhsDialog.Button(Resources2.ccm_withdrawClaim, DhsDialog.buttonStyle()) {
                    viewModel.withdrawClaim(claim.id, "", "")
                },
                DhsDialog.Button(Resources2.ccm_close, DhsDialog.closeButtonStyle()),
            )
        }
        dhsDialog.show(context)
    }

    /**
     * Takes no claim, so the title and message come only from the fixed resources
     * ccm_claim_submitted and ccm_out_of_date, and no buttons are configured.
     */
    fun showOutOfDateDialog() {
        Logger.getLogger(logTag).v("showOutOfDateDialog called.")
        val dhsDialog = DhsDialog.createMessageDialog().apply {
            title(Resources2.ccm_claim_submitted)
            messageRes(Resources2.ccm_out_of_date)
            autoClose(false)
        }
        dhsDialog.show(context)
    }
}
