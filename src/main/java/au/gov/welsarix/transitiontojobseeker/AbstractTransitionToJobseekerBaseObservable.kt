/*
 * Sets up the primary and secondary buttons of a transition screen at construction, each with
 * fixed props and a click handler that dispatches the click's action through the view model. The
 * primary handler first runs the optional callback. Both handlers share a single 500 ms debounce
 * timestamp, so a click on either button blocks both.
 */
package au.gov.welsarix.transitiontojobseeker

import app.shared.core.state.transition.props.TransitionProps
import app.shared.core.ui.decorations.ItemSpacingDecoration
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData as ItemSpacing
import au.gov.welsarix.jscore.AbstractJsEngineObservable
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter

abstract class AbstractTransitionToJobseekerBaseObservable(
        private val viewModel: TransitionToJobSeekerViewModel,
        private val actionCallback: (() -> Unit)?
) : AbstractJsEngineObservable(viewModel) {

    private val paramsObject: ArrayList<Any> = arrayListOf()
    private val adapter: DhsRecyclerViewAdapter = DhsRecyclerViewAdapter()
    private val decoration: ItemSpacingDecoration = ItemSpacingDecoration(ItemSpacing(marginTop = 16))
    /**
     * This starts at 0, so the first click always passes.
     */
    private var lastInvokeTime: Long = 0

    // Ignores calls made within 500 ms of the last accepted one
    private fun invokeDebounced(function: () -> Unit) {
        // Worked example: a click at 1000 is accepted, one at 1400 is ignored (400 is not over
        // 500), and one at 1501 is accepted. An ignored click does not move the timestamp.
        if (System.currentTimeMillis() - lastInvokeTime > 500) {
            lastInvokeTime = System.currentTimeMillis()
            function()
        }
    }
    val primaryObservable: ActionHandler = ActionHandler()
    val secondaryObservable: ActionHandler = ActionHandler()

    init {
        // This runs after the property initializers above, so both button models already exist.
        primaryObservable.update(buildPrimaryProps()) {
            invokeDebounced {
                actionCallback?.invoke()
                viewModel.dispatchAction(it)
            }
        }
        secondaryObservable.update(buildSecondaryProps()) {
            invokeDebounced {
                viewModel.dispatchAction(it)
            }
        }
    }

    /**
     * Each call builds a new TransitionProps.
     */
    fun buildSecondaryProps(): HashMap<String, Any> = TransitionProps().secondaryProps()

    fun buildPrimaryProps(): HashMap<String, Any> = TransitionProps().primaryProps()

}
