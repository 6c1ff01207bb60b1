/*
 * Turns a state name written from the JS side into a State, and posts a TransitionToViewEvent on
 * the app event bus only when the value changes. The jsState setter hands the conversion to the
 * main dispatcher, and the private state setter filters out nulls and repeats. state starts as
 * null, so the first name that arrives, including INITIALISING, always posts an event. A name that
 * matches no State makes valueOf throw inside the launched coroutine.
 */
package au.gov.welsarix.lib.requestforinformation.viewmodels

import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.modules.lib.rfi.AppHost
import au.gov.welsarix.lib.requestforinformation.State
import au.gov.welsarix.lib.requestforinformation.events.TransitionToViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RequestForInformationViewModel {
    private var state: State? = null
        set(value) {
            // Nulls and repeats are dropped, so writing the same name twice posts one event, not
            // two.
            if (value == null || state == value) {
                return
            }

            field = value
            AppHost.Companion.eventBus().post(TransitionToViewEvent(value))
        }

    // Written from the JS side; the value is only forwarded to the state, never stored here.
    @JsBinding(
        context = "dhs-request-for-information",
        spec = "state"
    )
    var jsState: String? = State.INITIALISING.name
        set(value) {
            if (value == null) {
                return
            }

            // The work runs on the main dispatcher, so the state change and the bus post happen on
            // the main thread whichever thread the JS write came from.
            GlobalScope.launch(Dispatchers.Main) {
                state = State.valueOf(value)
            }
        }
}
