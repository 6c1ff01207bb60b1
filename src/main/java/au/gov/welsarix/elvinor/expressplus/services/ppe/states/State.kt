/*
 * Lists the PPE flow states and binds each one to a StateHandler instance. Each instance is built
 * once, when the enum class is initialised, and is shared by every use of that constant.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe.states

import app.ppe.transitions.BeforeYouBeginHandler
import app.ppe.transitions.InitialisingHandler
import app.ppe.transitions.StateHandler
import app.ppe.transitions.UnsupportedStateHandler
import app.ppe.transitions.UpdatePermissionHandler
import app.ppe.transitions.UpdatePermissionNextHandler

// Each state carries the handler for its PPE transition
enum class State(val ppeTransitionState: StateHandler) {
    INITIALISING(InitialisingHandler()),
    BEFORE_YOU_BEGIN(BeforeYouBeginHandler()),
    UPDATE_PERMISSION(UpdatePermissionNextHandler()),
    UNABLE_TO_UPDATE(UnsupportedStateHandler()),
    RECEIPT(UpdatePermissionHandler());
}
