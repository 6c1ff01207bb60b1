package au.gov.welsarix.lib.sellanor.reconcilliation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.common.core.childcare.subsidy.BR
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.core.base.BaseActivity
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.jscore.JsEngineViewModelFactory
import au.gov.welsarix.jscore.events.JsReturnHomeEvent
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.reconcilliation.event.ShowDeclarationEvent
import au.gov.welsarix.lib.sellanor.reconcilliation.event.TransitionToViewEvent
import au.gov.welsarix.lib.sellanor.reconcilliation.view.CcsStateViewModel
import au.gov.welsarix.widget.BsHelpDialog
import au.gov.welsarix.widget.DeclarationDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Entry point Android activity for the Child Care Subsidy mobile reconciliation library
 * Uses Kotlin Coroutines to manage asynchronous calls.
 *
 */
class CcsReconciliationActivity : BaseActivity() {
    // Handles creating and handling new states and transitions
    private lateinit var navController: NavController

    // Contains all of the state specific data for the app
    private val stateViewModel =
        CcsStateViewModel()

    // Link to the underlying javascript environment
    private lateinit var jsViewModel: JsEngineViewModel

    // These contain all annotations processed from the javascript engine. This list is
    // cleared in onDestroy.
    private val processedAnnotations = ArrayList<String>()

    // The details for this user session
    private lateinit var session: Session

    private var helpHtml: String? = null

    override fun editOnCreateBundle(bundle: Bundle?): Bundle? = null

    /**
     * Called when the activity is created.
     * Used to load necessary javascript libraries onto the jscore engine.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The activity must be started with the intent from newIntent. Missing extras or a missing
        // session both throw.
        val extras = intent.extras
            ?: throw RuntimeException("This activity must be created using the build() factory method.")
        session = extras.getParcelable("session")
            ?: throw RuntimeException("Failed to retrieve session from extras")
        // Initialise the JsEngine and event bus connection to the Java execution environment
        jsViewModel = ViewModelProvider(
            this,
            JsEngineViewModelFactory(RECONCILIATION_JAVASCRIPT_LIBRARY_NAME)
        )
            .get(JsEngineViewModel::class.java)

        // Paired with eventBus.unregister in onDestroy.
        jsViewModel.getEventBus().register(this)

        // The callback runs once the engine is ready. setJsEngine then does its setup inside
        // lifecycleScope, which is cancelled when the activity is destroyed.
        jsViewModel.initialiseJsEngine {
            setJsEngine(jsViewModel.jsEngine)
        }

        val activity = this@CcsReconciliationActivity
        val binding: ViewDataBinding =
            DataBindingUtil.setContentView(
                activity,
                R.layout.activity_ccs_income_review
            )

        binding.setVariable(BR.stateViewModel, stateViewModel)

        // Handle MDC toolbar
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        activity.setSupportActionBar(toolbar)
        // This must follow setContentView, because findNavController needs nav_host_fragment to be
        // in the layout. Any use of navController before this point throws.
        activity.setupToolbar(toolbar)
    }

    /**
     * Load javascript libs onto the javascript engine
     *
     */
    private fun setJsEngine(jsEngine: JSEngine) {
        // Run the setup within the lifecycle scope of this activity
        lifecycleScope.launch {
            // Register the global functions on the javascript engine, processing any return annotations
            processedAnnotations.addAll(JSSetup.processAnnotations(jsEngine, JSGlobalFunctions(jsEngine)))

            // Load the javascript library onto the javascript engine
            val loadedJavascript = loadJavaScriptSource()
            jsEngine.loadScript(
                loadedJavascript,
                RECONCILIATION_JAVASCRIPT_LIBRARY_NAME
            )

            // Native functions exposed to the javascript
            val jsDhsNativeFunctions =
                JSDhsNativeFunctions(jsEngine, this@CcsReconciliationActivity, session.remoteConfig, RECONCILIATION_JAVASCRIPT_LIBRARY_NAME)
            processedAnnotations.addAll(JSSetup.processAnnotations(jsEngine, jsDhsNativeFunctions))

            // Common core functionality
            val jsCommonFunctions =
                JSCommonFunctions(RECONCILIATION_JAVASCRIPT_LIBRARY_NAME,this@CcsReconciliationActivity, jsEngine, session.remoteConfig)
            processedAnnotations.addAll(JSSetup.processAnnotations(jsEngine, jsCommonFunctions, RECONCILIATION_JAVASCRIPT_LIBRARY_NAME))

            // Declares the callbacks used by the javascript libs
            val jsCallbacks = CcsJavascriptCallbacks(session.asMap(), jsEngine)
            processedAnnotations.addAll(JSSetup.processAnnotations(jsEngine, jsCallbacks))

            // Initialise the library, then register the state view model
            jsEngine.callMethod(RECONCILIATION_JAVASCRIPT_LIBRARY_NAME, "init")
            processedAnnotations.addAll(JSSetup.processAnnotations(jsEngine, stateViewModel))

            // Observe for help html file changes
            jsViewModel.observe("helpHtml") { value: String? ->
                setHelpHtml(value)
            }
        }
    }

    /**
     * Sets up the toolbar for this activity
     *
     * @param toolbar The toolbar to use as the supportActionBar
     */
    private fun setupToolbar(toolbar: Toolbar) {
        // Set up the navigation controller to handle fragment transitions
        navController = findNavController(R.id.nav_host_fragment)
        // Top level destinations will not have the "back" button shown on them
        val appBarConfiguration = AppBarConfiguration.Builder(setOf())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }.build()
        // An empty top-level set means no destination counts as top level, so the navigation
        // button can show even on the start destination.
        toolbar.setupWithNavController(navController, appBarConfiguration)

        // Hook up the navigation button to the back handling
        toolbar.setNavigationOnClickListener {
            // The navigation button is routed through onBackPressed rather than navigateUp, so the
            // JavaScript library also receives didSelectBack.
            this.onBackPressed()
        }
    }

    /**
     * Called when the options menu is first created.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    /** Handle the help menu item clicked event */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_help -> {
                // An empty page is shown if no helpHtml value has been observed yet.
                BsHelpDialog.show(this, helpHtml ?: "")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Restores the saved navigation destination.
     *
     * @param savedInstanceState see Android Documentation.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Logger.tag("CcsReconciliationActivity").log("onRestoreInstanceState : ${savedInstanceState.getInt(KEY_NAVCONTROLLER_ID)}")
        // This runs after onCreate has set navController through setupToolbar. It re-navigates to
        // the destination id stored by onSaveInstanceState, unless the key is absent or that
        // destination is already current.
        val savedId = savedInstanceState.getInt(KEY_NAVCONTROLLER_ID)
        if (savedInstanceState.containsKey(KEY_NAVCONTROLLER_ID) && navController.currentDestination?.id != savedId) {
            navController.navigate(savedId)
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Called to save transient state, including the current navigation destination.
     *
     * @param outState see Android Documentation
     */
    override fun onSaveInstanceState(outState: Bundle) {
        Logger.tag("CcsReconciliationActivity").log("onSaveInstanceState : ${navController.currentDestination?.id}")
        super.onSaveInstanceState(outState)
        // The id is stored only when a destination exists, so the key can be absent from the
        // bundle.
        navController.currentDestination?.let {
            outState.putInt(KEY_NAVCONTROLLER_ID, it.id)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super pops the back stack first, so the JavaScript library hears about the back press
        // only after the fragment has changed, and the destination check below sees the new top.
        jsViewModel.jsEngine.dispatchAction(
            RECONCILIATION_JAVASCRIPT_LIBRARY_NAME,
            "didSelectBack"
        )
        val id = navController.currentDestination?.id
        // Landing back on balance_select_fragment closes the whole activity. A null destination
        // never finishes it.
        if (id != null && id == R.id.balance_select_fragment) {
            finish()
        }
    }

    /**
     * Called before the activity is destroyed
     * see Android documentation
     */
    override fun onDestroy() {
        // Cleanup the view model resources
        stateViewModel.onDestroy()
        jsViewModel.getEventBus().unregister(this)
        // Cleared together with the event bus call above, so nothing from this engine setup is
        // kept after destruction.
        processedAnnotations.clear()
        super.onDestroy()
    }

    /**
     * Retrieves the primary JavaScript file
     *
     * @return the file, in string format.
     */
    private suspend fun loadJavaScriptSource(): String =
        withContext(Dispatchers.IO) {
            // The asset is read off the main thread. use closes the reader even if reading throws.
            // A missing asset throws IOException.
            assets.open(RECONCILIATION_JAVASCRIPT_MAIN_FILE).bufferedReader()
                .use { it.readText() }
        }

    /**
     * EventBus subscription to the TransitionToViewEvent, invoked when the javascript engine dispatches events to transition views.
     *
     * @param event the event that has been posted when the javascript engine has been dispatched.
     *
     */
    fun onEvent(event: TransitionToViewEvent) {
        Logger.tag("CcsReconciliationActivity").log("TransitionEvent : ${event.state}")
        val currentFragment = navController.currentDestination?.id
        when (event.state) {
            State.YEAR_SELECT -> {
                // YEAR_SELECT only moves from balance_select_fragment. It does nothing on
                // financial_year_fragment or any other destination.
                if (currentFragment == R.id.financial_year_fragment) {
                    // Do nothing
                } else if (currentFragment == R.id.balance_select_fragment) {
                    navController.navigate(R.id.action_balance_select_fragment_to_financial_year_fragment)
                }
            }

            State.BALANCE_DETAIL -> {
                // BALANCE_DETAIL only navigates from balance_history_landing_fragment and is
                // ignored elsewhere.
                if (currentFragment == R.id.balance_history_landing_fragment) {
                    navController.navigate(R.id.action_balanceSelectFragment_to_balanceSelectFragment)
                }
            }

            State.NO_PAYMENT_BALANCING -> {
                // This navigates unconditionally. NavController throws if the action is not
                // reachable from the current destination.
                navController.navigate(R.id.action_financialYearFragment_to_noPaymentBalancingFragment)
            }

            State.HISTORICAL_DETAIL -> {
                navController.navigate(R.id.action_historical_detail_fragment_to_historical_confirm_fragment)
            }

            State.HISTORICAL_SELECT -> {
                navController.navigate(R.id.action_financialYearFragment_to_historicalSelect)
            }

            else -> {
                // Do nothing!
            }
        }
    }

    fun onEvent(event: ShowDeclarationEvent) {
        // The dialog is UI, so it is shown on the main dispatcher whatever thread delivered the
        // event.
        GlobalScope.launch(Dispatchers.Main) {
            DeclarationDialog.showDefault(this@CcsReconciliationActivity, event.html,
                acceptedCallback = {
                    jsViewModel.jsEngine.dispatchAction(RECONCILIATION_JAVASCRIPT_LIBRARY_NAME, event.acceptAction)
                },
                cancelledCallback = {
                    jsViewModel.jsEngine.dispatchAction(RECONCILIATION_JAVASCRIPT_LIBRARY_NAME, event.cancelAction)
                }
            )
        }
    }

    /** Override the onEvent method for JsReturnHomeEvent, removing the sticky event and
     * finishing this activity.
     */
    override fun onEvent(event: JsReturnHomeEvent) {
        // The sticky event is removed so it is not delivered again to a later subscriber.
        event.removeSticky()
        finish()
    }

    private fun setHelpHtml(theText: String?) {
        // A null value is allowed. The help menu then falls back to an empty string.
        this.helpHtml = theText
    }

    companion object {
        private const val RECONCILIATION_JAVASCRIPT_MAIN_FILE = "jssrc/reconciliation/dist/dhs-child-care-subsidy-reconciliation.umd.js"
        private const val KEY_NAVCONTROLLER_ID = "key_nav_controller_id"

        /**
         * This one name identifies the library for the engine factory, script loading, method
         * calls and action dispatch.
         */
        const val RECONCILIATION_JAVASCRIPT_LIBRARY_NAME = "dhs-child-care-subsidy-reconciliation"

        /**
         * Creates a new intent
         *
         * @param context is the application context
         * @param session the user session passed to the activity
         * @return an intent for this activity
         */
        @JvmStatic
        fun newIntent(context: Context, session: Session) = Intent(context, CcsReconciliationActivity::class.java).apply {
            // This key must match the "session" key read in onCreate.
            putExtra("session", session)
        }

    }
}
