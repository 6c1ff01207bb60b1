/*
 * Applies deduction-flow state changes to the activity's fragments and its single tracked dialog.
 * handleUnhandledStateChange tries four outcomes in order, stopping at the first that applies:
 * close a dialog and reload the current fragment, show a dialog, return to an existing fragment,
 * or add a new one. currentDialog is shared by these steps: it is set when a dialog opens and
 * cleared on dismiss. handleValidationError uses it to route errors to the open dialog before the
 * current fragment.
 */
package app.ddn

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ddn.fragments.BaseDeductionsFragment
import galsara.DoneSelectionListener
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent
import au.gov.welsarix.centrelinkexpressplus.R

class DdnChoreography(val activity: DeductionsMainActivity) {
    companion object {

    }
    private var currentDialog: DialogFragment? = null

    /**
     * Returns true only when a dialog was closed and the event needs no further action. A close
     * that needs more work returns false so that the caller carries on. currentDialog is cleared
     * even when no dialog was tracked.
     */
    fun closeDialogIfRequested(stateChangeEvent: DdnStateEvent): Boolean {
        val dialogResult = stateChangeEvent.closeDialog()
        if (dialogResult.isClosedDialog) {
            currentDialog?.dismiss()
            currentDialog = null
            return dialogResult.isNoFurtherActionRequired

        }

        return false

    }

    /**
     * Registers a dialog shown elsewhere so that later closes and validation errors reach it.
     */
    fun setCurrentDialog(dialogFragment: DialogFragment) {
        if (dialogFragment != this.currentDialog) {
            currentDialog = dialogFragment
        }
    }
    fun dismissCurrentDialog() {
        if (currentDialog != null) {
            currentDialog!!.dismiss()
            currentDialog = null
        }
    }

    /**
     * The open dialog gets the error first and the current fragment second. The method returns
     * false when neither one implements DoneSelectionListener or both decline the error.
     */
    fun handleValidationError(currentFragment: BaseDeductionsFragment?, errorEvent: ValidationErrorEvent?): Boolean {
        if (currentDialog is DoneSelectionListener) {
            if ((currentDialog as DoneSelectionListener).onValidationError(errorEvent)) {
                DhsLogger.tag("DDN Choreo").debug("Validation error handled by dialog fragment.")
                return true
            }
        }

        if (currentFragment is DoneSelectionListener) {
            if (currentFragment.onValidationError(errorEvent)) {
                DhsLogger.tag("DDN Choreo").debug("Validation error handled by current fragment.")
                return true
            }
        }

        return false
    }

    /**
     * Returns isDismiss whether or not a dialog was produced; the caller stops on true.
     */
    fun showDialogForState(fm: FragmentManager, stateChangeEvent: DdnStateEvent): Boolean {
        val dialogResult = stateChangeEvent.openDialog(activity, stateChangeEvent)
        dialogResult.dialog?.let { newDialog ->
            if (stateChangeEvent.isMoveBackwards) {
                DhsLogger.tag("DDN Choreo").debug("popping to ${stateChangeEvent.newState.parentFragmentName}")
                // Flag 0 pops the entries above the parent's named entry and keeps that entry.
                fm.popBackStack(stateChangeEvent.newState.parentFragmentName, 0)
            }
            currentDialog = newDialog
            newDialog.show(fm, null)
        }

        return dialogResult.isDismiss
    }

    fun handleUnhandledStateChange(stateChangeEvent: DdnStateEvent) {
        DhsLogger.tag("DDN Choreo").debug("unhandledChangeOfStateOccurred() called with: stateChangeEvent = [$stateChangeEvent]")
        val fm = activity.supportFragmentManager
        //could be a simple close dialog, in which case we are done or we could also have more work to do
        if (closeDialogIfRequested(stateChangeEvent)) {
            // The return inside the let leaves the whole method. If no fragment carries the
            // current state's tag, handling falls through to the steps below.
            activity.getCurrentState()?.let {
                fm.findFragmentByTag(it.fragmentName)?.let {
                    (it as BaseDeductionsFragment).onPreLoad()
                    return
                }
            }
        }

        //could be a simple show dialog, in which case we are done
        if (showDialogForState(fm, stateChangeEvent)) {
            return
        }

        //could be a movement backwards or forwards, in which case we are done
        fm.findFragmentByTag(stateChangeEvent.newState.fragmentName)?.let { fragment ->
            DhsLogger.tag("DDN Choreo").debug("Popping to ${stateChangeEvent.newState.fragmentName}")
            fm.popBackStack(stateChangeEvent.newState.fragmentName, 0)
            (fragment as BaseDeductionsFragment).onPreLoad()
            return
        }

        // A backward move to a state with no existing fragment drops one back-stack entry before
        // the new fragment is added.
        if (stateChangeEvent.isMoveBackwards) {
            if (fm.backStackEntryCount > 0) {
                fm.popBackStack()
            }
        }

        // A null fragment adds nothing. The same slide pair serves as both the enter/exit and the
        // pop animations.
        stateChangeEvent.newState.uiState.createFragment()?.let { newFragment ->
            DhsLogger.tag("DDN Choreo").debug("Adding ${stateChangeEvent.newState.fragmentName} fragment.")
            fm.beginTransaction().apply {
                setCustomAnimations(
                        R.animator.right_slide_in, R.animator.right_slide_out,
                        R.animator.right_slide_in, R.animator.right_slide_out)
                add(R.id.ddn_container, newFragment, stateChangeEvent.newState.fragmentName)
                addToBackStack(stateChangeEvent.newState.fragmentName)
            }.commit()
        }
    }
}
