/*
 * Runs the PPE flow from a Session passed in the launching intent. onCreate builds the view model
 * through PpeViewModelFactory and waits for it to emit a global observable. Each emitted
 * observable is tied to this lifecycle, has every new state forwarded to viewModel.updateState,
 * and is bound into the layout. Screen moves arrive as event-bus events and are applied to the
 * NavController on the main thread. System back and toolbar up are handed to
 * viewModel.didSelectBack instead of popping the stack directly.
 */
package au.gov.welsarix.lib.ppe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import au.gov.welsarix.elvinor.common.utils.EventUtils
import app.shared.core.lib.ppe.PpeLayoutIds
import app.core.shared.lib.ppe.PpeViewModelFactory
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.ppe.events.NavigateUpEvent
import au.gov.welsarix.lib.ppe.events.PopToStateEvent
import au.gov.welsarix.lib.ppe.events.TransitionToViewEvent
import au.gov.welsarix.lib.ppe.states.State
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Container activity of the PPE flow. It hosts the navigation graph and follows the state
 * published by the global observable.
 */
class PpeActivity : CustomActivity() {

    private lateinit var navController: NavController
    /**
     * Assigned only when the view model's global observable emits, so it must not be read before
     * that.
     */
    private lateinit var globalObservable: PpeGlobalObservable
    private lateinit var viewModel: PpeViewModel
    /**
     * Holds the global-observable subscription so onDestroy can dispose it.
     */
    private val disposables = CompositeDisposable()

    companion object {

        // Stores the session under the "session" key, which getSession reads back.
        private fun buildIntent(context: Context, session: Session): Intent {
            val intent = Intent(context, PpeActivity::class.java)
            intent.putExtra("session", session)
            return intent
        }

        @JvmStatic
        fun newIntent(context: Context, session: Session): Intent {
            return buildIntent(context, session)
        }
    }

    /**
     * Throws if the intent has no extras or no "session" parcelable, so the activity cannot start
     * without newIntent.
     */
    private fun getSession(): Session {
        val extras = this.intent.extras ?:
                throw RuntimeException("This activity must be created using the build() factory method.")
        return extras.getParcelable("session")
                ?: throw RuntimeException("Failed to find session arguments")
    }

    fun setNavController(toolbar: Toolbar) {
        navController = findNavController(R.id.ppe_nav_host)
        // With homeFragment as the only top-level destination, the toolbar shows the up arrow on
        // every other screen. The fallback returns false when there is nothing to navigate up to.
        val appBarConfiguration = AppBarConfiguration.Builder(setOf(R.id.homeFragment))
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener {
                    false
                }.build()
        toolbar.setupWithNavController(navController, appBarConfiguration)
        // This must come after setupWithNavController, which installs its own navigation click
        // listener. Setting it later replaces that listener so up presses reach the view model.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        Logger.tag("PpeActivity").log("onBackPressed() called")
        // super.onBackPressed is not called, so the view model alone decides what back does.
        viewModel.didSelectBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binder: ViewDataBinding = DataBindingUtil.setContentView(this,
                PpeLayoutIds.activity_partner_permitted_enquiry
        )
        binder.lifecycleOwner = this

        // Registration lets the onEvent methods below receive navigation events.
        EventUtils.getInstance().eventBus.register(this)

        val vmFactory = PpeViewModelFactory(
                this,
                getSession()
        )
        viewModel = ViewModelProvider(this, vmFactory).get(PpeViewModel::class.java)
        // Results are delivered on the main thread because LiveData.observe must be called there.
        disposables.add(viewModel.getGlobalObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    Logger.tag("PpeActivity").log("Received global observable")
                    globalObservable = it
                    // This runs for each emission, so each observable the view model emits is
                    // registered with this lifecycle.
                    globalObservable.listenToLifecycle(this)
                    globalObservable.state.observe(this,
                            Observer<State> { newState ->
                                Logger.tag("PpeActivity").log("Received new state: " + newState?.name)
                                viewModel.updateState(newState)
                            })
                    // The layout's globalObservable variable stays unset until the first emission.
                    binder.setVariable(au.gov.welsarix.lib.ppe.BR.globalObservable, globalObservable)
                })
        )

        // A layout without the toolbar stops startup with an exception.
        val toolbar: Toolbar = findViewById(R.id.ppe_toolbar) ?: throw RuntimeException("Failed to find toolbar")
        setSupportActionBar(toolbar)
        setNavController(toolbar)
    }

    /** A finished flow leaves the bus: the next flow's moves are for its own screens. */
    override fun finish() {
        EventUtils.getInstance().eventBus.takeIf { it.isRegistered(this) }?.unregister(this)
        super.finish()
    }

    override fun onDestroy() {
        // The isRegistered check lets both finish and onDestroy unregister without clashing.
        EventUtils.getInstance().eventBus.takeIf { it.isRegistered(this) }?.unregister(this)
        // Disposing ends the subscription, so an emission after destroy is not handled.
        disposables.dispose()
        super.onDestroy()
    }

    fun onEvent(event: TransitionToViewEvent) {
        Logger.tag("PpeActivity").log("onEvent(TransitionToViewEvent(${event.fromState}, ${event.toState.name})")
        // The navigation runs on the main thread whichever thread posted the event.
        GlobalScope.launch(Dispatchers.Main) {
            navController.navigate(event.actionId)
        }
    }

    fun onEvent(event: PopToStateEvent) {
        Logger.tag("PpeActivity").log("onEvent(PopToStateEvent(${event.fromState}, ${event.toState.name})")
        GlobalScope.launch(Dispatchers.Main) {
            // Pops back to destinationId. When inclusive is true, that destination is removed as
            // well.
            navController.popBackStack(event.destinationId, event.inclusive)
        }
    }

    fun onEvent(event: NavigateUpEvent) {
        Logger.tag("PpeActivity").log("onEvent(NavigateUpEvent(${event.fromState}, ${event.toState.name})")
        GlobalScope.launch(Dispatchers.Main) {
            navController.navigateUp()
        }
    }

    override fun onEvent(event: HistoryEvent)  {
        Logger.tag("PpeActivity").log("received HistoryEvent")
        // Removing the sticky event stops the bus from delivering it again.
        eventBus.removeStickyEvent(event)
    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        // Returns null instead of passing savedInstanceState on.
        return null
    }
}
