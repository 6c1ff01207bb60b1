/*
 * Runs a reconciliation flow whose logic lives in a JavaScript bundle read from the app's assets
 * and executed in a JS engine held by CcsJsEngineViewModel. When the engine is ready, onCreate
 * registers native bridge objects with it, loads the bundle, calls its init, and watches its
 * "helpHtml" value for the help menu. The script then drives the screens: TransitionToViewEvent
 * moves the navigation graph between fragments, ShowDeclarationEvent opens a dialog whose buttons
 * send actions back to the script, and JsReturnHomeEvent closes the activity. Back presses from
 * the toolbar or the system both go through navigateBack, which tells the script before popping a
 * fragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSCommonFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSDhsNativeFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSGlobalFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSSetup
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsReturnHomeEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.widget.BsHelpDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.DeclarationDialog
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.event.ShowDeclarationEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.event.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.viewmodel.CcsJsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.viewmodel.CcsStateViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CcsReconciliationActivity : ReconciliationActivityBase() {
    /**
     * Read from the launching Intent in onCreate and passed to every bridge object built for the
     * script.
     */
    private lateinit var session: Session

    private lateinit var stateModel: CcsStateViewModel
    private lateinit var navController: NavController
    /**
     * Passed into JSDhsNativeFunctions and JSCommonFunctions, so it must be assigned before the
     * engine's init callback runs, or reading this lateinit property throws.
     */
    lateinit var jsRemoteService: JSRemoteService
    private val jsEngineModel by viewModels<CcsJsEngineViewModel>()
    /**
     * Gathers the names returned by each processAnnotations call for the lifetime of the activity;
     * cleared in onDestroy.
     */
    private val bridgeNames = arrayListOf<String>()
    /**
     * Stays null until the script publishes "helpHtml"; before that the help dialog is given an
     * empty string.
     */
    private var helpHtml: String? = null
    
    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extras bundle or session fails fast, so the activity cannot run without the
        // Intent made by build or createIntent.
        val extras = intent.extras
            ?: throw RuntimeException("This activity must be created using the build() factory method.")
        // API 33 and above use the typed getParcelable; older versions use the untyped one and
        // cast with as?, so a value of the wrong type becomes null and hits the same exception.
        session = (if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable("session", Session::class.java)
        } else {
            extras.getParcelable<Parcelable>("session") as? Session
        }) ?: throw RuntimeException("Failed to retrieve session from extras")

        stateModel = CcsStateViewModel(mainDispatcher)

        jsEngineModel.initialiseJsEngine {
            val jsEngine = jsEngineModel.jsEngine

            //Load jsonly javascript..
            lifecycleScope.launch {
                // Registration order matters: global functions go in before the bundle loads, the
                // native, common and callback objects after it but before init, and stateModel
                // only once init has been called.
                bridgeNames.addAll(JSSetup.processAnnotations(jsEngine, JSGlobalFunctions(jsEngine)))

                // Reading the asset happens on ioDispatcher, and the coroutine resumes in
                // lifecycleScope before loadScript runs.
                val javaScriptSrc = loadJavaScriptSource()

                jsEngine.loadScript(javaScriptSrc, "dhs-child-care-subsidy-reconciliation")

                bridgeNames.addAll(JSSetup.processAnnotations(jsEngine,
                    JSDhsNativeFunctions(
                        jsEngine,
                        this@CcsReconciliationActivity,
                        jsRemoteService,
                        session,
                        "dhs-child-care-subsidy-reconciliation",
                        lifecycleScope,
                        mainDispatcher,
                        ioDispatcher)))

                bridgeNames.addAll(JSSetup.processAnnotations(jsEngine,
                    JSCommonFunctions(
                        "dhs-child-care-subsidy-reconciliation",
                        this@CcsReconciliationActivity,
                        jsEngine,
                        jsRemoteService,
                        session
                    ),"dhs-child-care-subsidy-reconciliation"
                ))

                bridgeNames.addAll(JSSetup.processAnnotations(jsEngine, CcsJavascriptCallbacks(
                    session.asMap(), jsEngine = jsEngine
                )))

                jsEngine.callMethod("dhs-child-care-subsidy-reconciliation", "init")

                bridgeNames.addAll(JSSetup.processAnnotations(jsEngine, stateModel))

                // Each value the script publishes under "helpHtml" replaces the last one, so the
                // help dialog always shows the newest text.
                jsEngineModel.observe("helpHtml") { txt -> helpHtml = txt }
            }
        }
        // This call is paired with the eventBus.v(this) call in onDestroy.
        jsEngineModel.eventBus.p(this)

        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_ccs_income_review)
        // Data binding variable id of the state model
        binding.setVariable(307, stateModel)

        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        toolbar.apply {
            navController = findNavController(R.id.nav_host_fragment)

            // The fallback listener returns false, so when the NavController cannot navigate up,
            // nothing further handles it.
            setupWithNavController(navController,
                AppBarConfiguration.Builder(
                    setOf()
                )//Here you would add the menu fragments
                    .setOpenableLayout(null)
                    .setFallbackOnNavigateUpListener { false }
                    .build())

            // The toolbar's navigation icon is sent to the back dispatcher, so toolbar Up and
            // system Back both end in navigateBack.
            setNavigationOnClickListener { onBackClicked(it) }
        }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@CcsReconciliationActivity.navigateBack()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.help_menu -> {
                // The dialog opens even before the script has sent any help text, with an empty
                // body in that case.
                BsHelpDialog.show(this, helpHtml.orEmpty(), mainDispatcher)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // The state model and event bus are cleaned up before super.onDestroy, while the
        // activity's fields can still be read.
        stateModel.onDestroy()
        jsEngineModel.eventBus.v(this)
        bridgeNames.clear()
        super.onDestroy()
    }

    private suspend fun loadJavaScriptSource(): String = withContext(ioDispatcher) {
        assets.open("jssrc_ccs/reconciliation/dist/dhs-child-care-subsidy-reconciliation.umd.js")
            .bufferedReader()
            .use { it.readText() }
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    @Keep
    fun onEvent(event: TransitionToViewEvent) {
        DhsLogger.tag("CcsReconciliationActivity").debug("TransitionEvent : ${event.state}")

        // This is null when no destination is current, and the YEAR_SELECT branch then returns
        // without navigating.
        val curView = navController.getCurrentDestination()?.id

        when (event.state) {
            // YEAR_SELECT moves only from initialisingFragment to yearSelectFragment; on
            // historicalSelectFragment, or any other screen, the event has no effect.
            State.YEAR_SELECT     -> {
                if (curView == null || curView == R.id.historicalSelectFragment) {
                    return
                }

                if (curView != null && curView == R.id.initialisingFragment) {
                    navController.navigate(R.id.action_initialisingFragment_to_yearSelectFragment)
                }
            }
            // The move happens only from yearSelectFragment, so a repeated BALANCE_DETAIL event
            // while the balance detail screen is showing does nothing.
            State.BALANCE_DETAIL  -> {
                if (curView != null && curView == R.id.yearSelectFragment) {
                    navController.navigate(R.id.action_yearSelect_to_balanceDetail)
                }
            }
            // This and the next two branches navigate without checking the current destination, so
            // the action must exist from whichever screen is showing, or the Navigation library
            // throws IllegalArgumentException.
            State.HISTORICAL_SELECT -> {
                navController.navigate(R.id.action_balanceDetail_to_historicalSelect)
            }
            State.HISTORICAL_DETAIL -> {
                navController.navigate(R.id.action_historicalSelectFragment_to_historicalDetailFragment)
            }
            State.NO_PAYMENT_BALANCING -> {
                navController.navigate(R.id.action_yearSelectFragment_to_noPaymentBalancingFragment)
            }
            else -> {}
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        DhsLogger.tag("CcsReconciliationActivity").debug("onSaveInstanceState : ${navController.currentDestination?.id}")
        super.onSaveInstanceState(outState)

        // Only the current destination's id is saved, and nothing is written when there is no
        // current destination.
        navController.currentDestination?.let {
            outState.putInt("key_nav_controller_id", it.id)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        DhsLogger.tag("CcsReconciliationActivity").debug("onRestoreInstanceState : ${savedInstanceState.getInt("key_nav_controller_id")}")

        // The saved destination is navigated to before the base class restores its state.
        // Skipped when no id was saved or the restored back stack already shows that destination.
        if (savedInstanceState.containsKey("key_nav_controller_id") &&
            navController.currentDestination?.id != savedInstanceState.getInt("key_nav_controller_id")) {
            navController.navigate(savedInstanceState.getInt("key_nav_controller_id"))
        }

        super.onRestoreInstanceState(savedInstanceState)
    }

    //This method is actually called from onBackPressed via a dispatcher
    private fun navigateBack() {
        val curView = navController.getCurrentDestination()?.id

        // For example, pressing Back on initialisingFragment closes the activity without telling
        // the script, while on yearSelectFragment the script gets "didSelectBack" and one fragment
        // is popped.
        if(curView!=null && curView==R.id.initialisingFragment) {
            finish()
        } else {
            jsEngineModel.run { jsEngine.dispatchAction("dhs-child-care-subsidy-reconciliation", "didSelectBack") }
            navController.popBackStack()
        }
    }

    @Keep
    fun onEvent(event: ShowDeclarationEvent) {
        // The dialog's two buttons map to the event's acceptAction and cancelAction, which are
        // sent to the script unchanged.
        lifecycleScope.launch {
            DeclarationDialog.show(
                this@CcsReconciliationActivity,
                mainDispatcher,
                event.html,
                {
                    jsEngineModel.run { jsEngine.dispatchAction(
                                   "dhs-child-care-subsidy-reconciliation",
                                   event.acceptAction)
                    }
                },
                {
                    jsEngineModel.run { jsEngine.dispatchAction(
                                   "dhs-child-care-subsidy-reconciliation",
                                   event.cancelAction)
                    }
                })
        }
    }

    @Keep
    override fun onEvent(event: JsReturnHomeEvent) {
        // The sticky event is removed before finishing, so it is not delivered again to a later
        // subscriber.
        event.removeSticky()
        this.finish()
    }

    companion object {
        @JvmStatic
        fun build(context: Context, session: Session): Intent {
            // @JvmStatic lets Java callers use CcsReconciliationActivity.build directly; it
            // returns the same Intent that createIntent does.
            return createIntent(context, session)
        }

        fun createIntent(context: Context, session: Session): Intent {
            val intent = Intent(context, CcsReconciliationActivity::class.java)
            // The "session" key must match the key onCreate reads, or the activity throws at
            // startup.
            intent.putExtra("session", session)
            return intent
        }
    }
}
