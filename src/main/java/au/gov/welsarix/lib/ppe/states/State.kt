/*
 * Lists the flow's states. Each is paired with one transition-state object, built when the enum is
 * first initialised, and that single instance is shared by every use of the constant. The events
 * name their target with these constants but give the source as a plain string.
 */
package au.gov.welsarix.lib.ppe.states

import app.shared.core.lib.ppe.transitions.BeforeYouBeginTransitionState
import app.shared.core.lib.ppe.transitions.InitialisingTransitionState
import app.shared.core.lib.ppe.transitions.PpeTransitionState
import app.shared.core.lib.ppe.transitions.ReceiptTransitionState
import app.shared.core.lib.ppe.transitions.UnableToUpdateTransitionState
import app.shared.core.lib.ppe.transitions.UpdatePermissionTransitionState

enum class State(val ppeTransitionState: PpeTransitionState) {
    INITIALISING(InitialisingTransitionState()),
    BEFORE_YOU_BEGIN(BeforeYouBeginTransitionState()),
    UPDATE_PERMISSION(UpdatePermissionTransitionState()),
    UNABLE_TO_UPDATE(UnableToUpdateTransitionState()),
    RECEIPT(ReceiptTransitionState())
}
