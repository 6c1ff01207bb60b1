/*
 * Hosts a withholdings flow that is driven by a bundled JavaScript script. onCreate binds the
 * layout and view model, registers on the runtime event bus, then launches setupJs, which
 * initialises the shared JsRuntime, loads the script and passes each callback object to
 * JSSetup.processAnnotations. The names that come back collect in observed, and onDestroy hands
 * them to unObserve before releasing the runtime. After init runs, the script moves the UI by
 * posting events: TransitionToViewEvent swaps the scene to a State's view, and
 * ShowDeclarationEvent opens a dialog whose buttons dispatch actions back. Back presses and
 * navigation clicks are forwarded to the script rather than handled natively.
 */
package au.gov.welsarix.lib.sellanor.withholdings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.withholdings.events.ShowDeclarationEvent
import au.gov.welsarix.lib.sellanor.withholdings.events.TransitionToViewEvent
import au.gov.welsarix.lib.sellanor.withholdings.viewmodels.CcsWithholdingsViewModel
import au.gov.welsarix.lib.sellanor.withholdings.views.UpdateWithholdingView
import au.gov.welsarix.widget.DeclarationDialog
import au.gov.welsarix.widget.NavigationPager
import app.core.lib.ccs.withholdings.BindingIds
import app.core.lib.ccs.withholdings.LayoutIds
import app.core.lib.ccs.withholdings.StringIds
import app.core.lib.ccs.withholdings.ViewIds
import app.core.lib.ccs.withholdings.runtime.JsRuntime
import app.core.lib.ccs.withholdings.runtime.views.DisclaimerView
import app.core.lib.ccs.withholdings.runtime.views.InitialisingView
import app.core.lib.ccs.withholdings.runtime.views.ReceiptView
import app.core.lib.ccs.withholdings.runtime.views.SummaryView
import app.core.lib.ccs.withholdings.runtime.views.UpdateReasonView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CcsWithholdingsActivity : CustomActivity() {

    companion object {
        /**
         * Exposed to Java callers as a static method and delegates to newIntent, so both build the
         * same intent.
         */
        @JvmStatic
        fun createIntent(context: Context, session: Session): Intent {
            return newIntent(context, session)
        }

        fun newIntent(context: Context, session: Session): Intent {
            val intent = Intent(context, CcsWithholdingsActivity::class.java)
            // setupJs reads this key back; an intent built without it makes setupJs throw.
            intent.putExtra("session", session)
            return intent
        }
    }

    /**
     * Assigned in onCreate before anything reads it.
     */
    lateinit var binding: ViewDataBinding

    /**
     * Bound to the layout in onCreate, but only passed to processAnnotations as the last step of
     * setupJs, after the script's init.
     */
    val viewModel = CcsWithholdingsViewModel()
    /**
     * Accumulates the names returned by every processAnnotations call; onDestroy passes them all
     * to unObserve and then clears the list.
     */
    val observed : ArrayList<String> = ArrayList<String>()
    /**
     * Each call builds a fresh view. The when has no else branch, so adding a State constant
     * requires a matching branch here.
     */
    fun createViewForState(state: State): ViewGroup {
        return when (state) {
            State.INITIALISING -> InitialisingView(this)
            State.SUMMARY -> SummaryView(this)
            State.UPDATE_WITHHOLDING -> UpdateWithholdingView(this)
            State.UPDATE_REASON -> UpdateReasonView(this)
            State.DISCLAIMER -> DisclaimerView(this)
            State.RECEIPT -> ReceiptView(this)
        }
    }

    suspend fun setupJs() {
        val extras = this.intent.extras
                ?: throw RuntimeException("This activity must be created using the build() factory method.")
        val session = extras.getParcelable<Session>("session")
                ?: throw RuntimeException("Failed to get session from extras")
        // The runtime must be initialised before jsEngine() is obtained below.
        JsRuntime.instance.initialise()
        val jsEngine = JsRuntime.instance.jsEngine()

        val globalCallbacks = JSGlobalFunctions(jsEngine)
        // Global callbacks are processed before the script is loaded, while the native, common and
        // withholdings callbacks are processed after it.
        observed.addAll(JSSetup.processAnnotations(jsEngine, globalCallbacks))
        val js = loadJavaScriptSource()
        jsEngine.loadScript(js, "dhs-ccs-withholdings")

        val nativeCallbacks = JSDhsNativeFunctions(jsEngine, this@CcsWithholdingsActivity, session.remoteConfig, "dhs-ccs-withholdings")
        observed.addAll(JSSetup.processAnnotations(jsEngine, nativeCallbacks))

        val commonFunctions = JSCommonFunctions("dhs-ccs-withholdings", this@CcsWithholdingsActivity, jsEngine, session.remoteConfig)
        observed.addAll(JSSetup.processAnnotations(jsEngine, commonFunctions, "dhs-ccs-withholdings"))

        val callbacks = CcsWithholdingsCallbacks(session.asMap(), jsEngine)
        observed.addAll(JSSetup.processAnnotations(jsEngine, callbacks))

        // init is called only once all four callback objects above have been processed; the view
        // model follows afterwards.
        jsEngine.callMethod("dhs-ccs-withholdings", "init")
        observed.addAll(JSSetup.processAnnotations(jsEngine, viewModel))
    }

    /**
     * Reads the whole bundled script on the IO dispatcher, and use closes the reader even if
     * reading fails.
     */
    suspend fun loadJavaScriptSource(): String = withContext(Dispatchers.IO) {
        return@withContext assets.open("jssrc/withholdings/dist/dhs-ccs-withholdings.umd.js").bufferedReader().use { it.readText() }
    }

    /**
     * super is not called, so Back never finishes the activity by itself; the script decides what
     * didSelectBack does.
     */
    override fun onBackPressed() {
        JsRuntime.instance.jsEngine().dispatchAction("dhs-ccs-withholdings", "didSelectBack")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_ccs_withholdings)
        binding.lifecycleOwner = this
        binding.setVariable(BindingIds.viewModel, viewModel)
        // Registration happens before setupJs is launched, so it precedes any event the script
        // posts during init.
        JsRuntime.instance.eventBus().register(this)

        // Because the coroutine runs in lifecycleScope, it is cancelled if the activity is
        // destroyed mid-setup.
        lifecycleScope.launch {
            setupJs()
        }

    }

    override fun onDestroy() {
        JsRuntime.instance.eventBus().unregister(this)
        JsRuntime.instance.jsEngine().unObserve("dhs-ccs-withholdings", *observed.toTypedArray())
        observed.clear()
        JsRuntime.instance.release()
        super.onDestroy()
    }

    fun onEvent(event: NavigationPager.NavigationItemClickEvent) {
        // Removing the sticky event first stops it from being delivered again.
        eventBus.removeStickyEvent(event)
        val jsEngine = JsRuntime.instance.jsEngine()
        val title = event.model.title
        // Items are matched by comparing the title with localised strings. Back and Cancel share
        // the back path, Done is dispatched as an action, Return home and Logout are method calls,
        // and any other title is ignored.
        when (title) {
            getString(StringIds.nav_back), getString(StringIds.nav_cancel) -> {
                onBackPressed()
            }
            getString(StringIds.nav_done) -> {
                jsEngine.dispatchAction("dhs-ccs-withholdings", "didSelectDone")
            }
            getString(StringIds.nav_return_home) -> {
                jsEngine.callMethod("dhs-ccs-withholdings", "didSelectReturnHome")
            }
            getString(StringIds.nav_help) -> viewModel.didSelectHelp(this)
            getString(StringIds.nav_logout) -> jsEngine.callMethod("dhs-ccs-withholdings", "didSelectLogout")
        }
    }

    fun onEvent(event: TransitionToViewEvent) {
        val root = findViewById<ViewGroup>(ViewIds.scene_root)
        // If the layout has no scene root, the transition request is dropped.
        if (root != null) {
            GlobalScope.launch(Dispatchers.Main) {
                // A transition still waiting for its first frame would make go() drop this one.
                TransitionManager.endTransitions(root)
                // Replaces the scene root's content with a new view for the requested state and
                // fades it in.
                TransitionManager.go(Scene(root, createViewForState(event.state)), Fade())
            }
        }
    }

    fun onEvent(event: ShowDeclarationEvent) {
        GlobalScope.launch(Dispatchers.Main) {
            // Accept dispatches event.acceptAction and cancel dispatches event.cancelAction, both
            // in the withholdings context.
            DeclarationDialog.showDefault(this@CcsWithholdingsActivity, event.html, {
                JsRuntime.instance.jsEngine().dispatchAction("dhs-ccs-withholdings", event.acceptAction)
            }, {
                JsRuntime.instance.jsEngine().dispatchAction("dhs-ccs-withholdings", event.cancelAction)
            })
        }
    }

    override fun onEvent(event: HistoryEvent) {
        // When the debug extra is true, the history event is discarded without base handling and
        // no refresh is posted.
        if (intent?.extras?.getBoolean("debug") == true) {
            eventBus.removeStickyEvent(event)
            return
        }

        super.onEvent(event)
        // Posted sticky only after the base class has handled the history event.
        RefreshTaskEngineEvent().postSticky()
    }

    fun onEvent(event: ReturnToDashboardEvent) {
        // Finishing leads to onDestroy, which unobserves the callbacks and releases the runtime.
        event.removeSticky()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
