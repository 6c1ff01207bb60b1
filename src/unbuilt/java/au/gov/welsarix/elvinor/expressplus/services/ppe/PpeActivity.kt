/*
 * Connects a navigation host and toolbar to PpeViewModel. States from the view model's global
 * observable flow into viewModel.updateState, and posted navigation events become NavController
 * calls launched on lifecycleScope. System back presses and toolbar Up clicks both end in
 * viewModel.onBackPressed. The event handlers use navController, which setNavController assigns
 * during onCreate.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.ppe.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.ppe.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.ppe.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.ppe.states.State
import app.databinding.ToolbarPpeGlobalBinding
import kotlinx.coroutines.launch

/*
PpeActivity:
1. Sets up the layout using databinding
2. Observes the global state and passes each new state to PpeViewModel
3. Receives navigation events through the EventBus (methods annotated with @Keep) and performs them on the NavController
4. Sets up the toolbar and back press handling
 */
class PpeActivity : PpeBaseActivity() {
    /**
     * viewModels() is lazy, so the activity-scoped PpeViewModel is only obtained on first access
     * through viewModel.
     */
    private val viewModelDelegate: Lazy<PpeViewModel> = viewModels()

    private lateinit var navController: NavController

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }

    private val viewModel: PpeViewModel
        get() {
            return viewModelDelegate.value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ToolbarPpeGlobalBinding = DataBindingUtil.setContentView(
            this, au.gov.welsarix.centrelinkexpressplus.R.layout.activity_partner_permitted_enquiry
        )
        // With an owner set, LiveData used in the layout's binding expressions updates the views
        // while the activity is active.
        binding.lifecycleOwner = this

        // Registration is what routes the @Keep onEvent overloads below to posted events of their
        // parameter types.
        EventBusManager.getInstance().getEventBus().register(this)

        // Running on lifecycleScope ties this work to the activity and cancels it on destroy. The
        // binding receives the observable only after the state observer is attached.
        lifecycleScope.launch {
            val globalObservable = viewModel.getGlobalObservable()

            // the observable follows this activity's lifecycle
            globalObservable.listenToLifecycle(
                this@PpeActivity
            )

            // Every new global state is passed on to the view model
            val globalState: LiveData<State> = globalObservable.getStateLiveData()
            // Because this activity is the LiveData owner, new states arrive only while it is
            // started, and a null state is passed to updateState unchanged.
            globalState.observe(
                this@PpeActivity, Observer { newState: State? ->
                    DhsLogger.tag("PpeActivity").debug("Received new state: " + newState?.name)
                    viewModel.updateState(newState)
                })

            binding.ppeGlobalObservable = globalObservable
        }

        val toolbar: Toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        setNavController(toolbar)

        // The callback is enabled on creation, so every back press goes to the view model instead
        // of the default activity finish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                DhsLogger.tag("PpeActivity").debug("onBackPressed() called")
                viewModel.onBackPressed()
            }
        })
    }

    @Keep
    public fun onEvent(event: TransitionToViewEvent) {
        DhsLogger.tag("PpeActivity")
            .debug("onEvent(TransitionToViewEvent" + "(" + event.fromState + ", " + event.toState.name + ")")
        lifecycleScope.launch {
            // actionId must name an action reachable from the current destination in the
            // navigation graph.
            navController.navigate(event.actionId)
        }
    }

    @Keep
    public fun onEvent(event: PopToStateEvent) {
        DhsLogger.tag("PpeActivity")
            .debug("onEvent(PopToStateEvent" + "(" + event.fromState + ", " + event.toState.name + ")")

        lifecycleScope.launch {
            // When inclusive is true, the destination with destinationId is popped as well, not
            // just the entries above it.
            navController.popBackStack(event.destinationId, event.inclusive)
        }
    }

    @Keep
    public override fun onEvent(event: HistoryEvent) {
        DhsLogger.tag("PpeActivity").debug("received HistoryEvent")
        // Re-posts the same event on the inherited eventBus.
        eventBus.post(event)
    }

    @Keep
    public fun onEvent(event: NavigateUpEvent) {
        DhsLogger.tag("PpeActivity")
            .debug("onEvent(NavigateUpEvent" + "(" + event.fromState + ", " + event.toState.name + ")")

        lifecycleScope.launch {
            navController.navigateUp()
        }
    }

    private fun setNavController(toolbar: Toolbar) {
        // The nav host can only be found by id after setContentView has inflated the layout.
        navController = findNavController(au.gov.welsarix.centrelinkexpressplus.R.id.nav_host_fragment)

        // receiptFragment is the only top-level destination, so it shows no Up arrow. The fallback
        // returns false, so a navigateUp with nothing to pop reports failure and takes no other
        // action.
        val appBarConfiguration = AppBarConfiguration.Builder(setOf(au.gov.welsarix.centrelinkexpressplus.R.id.receiptFragment))
            .setOpenableLayout(null) // no navigation drawer
            .setFallbackOnNavigateUpListener { false }
            .build()

        toolbar.setupWithNavController(navController, appBarConfiguration)
        // Replaces the click handling set by setupWithNavController, so Up clicks go through the
        // back dispatcher to the callback above.
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object
}
