/*
 * Runs an attendance flow whose screen logic lives in a bundled JavaScript script, with this
 * activity as the native host. onCreate binds the layout, registers for bus events and then, in a
 * coroutine, loads the script and hands native function objects to the engine before calling its
 * init. The script drives navigation by posting TransitionToViewEvent, which fades in a view for
 * the given State, while back presses and navigation-bar clicks are forwarded to the script. The
 * names returned by each processAnnotations call are collected so onDestroy can unobserve them
 * before releasing the engine.
 */
package au.gov.welsarix.lib.sellanor.attendance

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

import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryPresentationModel
import au.gov.welsarix.elvinor.core.base.BaseActivity
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.processAnnotations
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.attendance.events.ChildSelected
import au.gov.welsarix.lib.sellanor.attendance.events.TransitionToViewEvent
import au.gov.welsarix.lib.sellanor.attendance.viewmodels.CcsAttendanceViewModel
import au.gov.welsarix.lib.sellanor.attendance.viewmodels.SummaryPageViewModel
import au.gov.welsarix.widget.NavigationPager

import app.common.core.childcare.subsidy.BR
import shared.app.base.lib.attendance.R
import shared.app.base.lib.attendance.core.AttendanceJs
import shared.app.base.lib.attendance.core.views.AttendanceDetailsView
import shared.app.base.lib.attendance.core.views.AttendanceSummaryView
import shared.app.base.lib.attendance.core.views.ChildSelectionView
import shared.app.base.lib.attendance.core.views.InitialisingView
import shared.app.base.lib.attendance.core.views.ReasonView
import shared.app.base.lib.attendance.core.views.ReceiptView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CcsAttendanceActivity : BaseActivity() {
 
    /**
     * One instance is both exposed to the script and bound to the layout as vm, so script updates
     * reach the bound views.
     */
    private val viewModel = CcsAttendanceViewModel()
    /**
     * Accumulates every name returned by processAnnotations in setupJs, for the unObserve call in
     * onDestroy.
     */
    private val jsAnnotations = ArrayList<String>()

    companion object Launcher {
        // The extras written here, "session" and "childCrn", are the keys setupJs reads back, so
        // they must stay in step.
        @JvmStatic
        fun intentFor(context: Context, session: Session, childCrn: String): Intent = newIntent(context, session, childCrn)
        private fun newIntent(context: Context, session: Session, childCrn: String): Intent = Intent(context, CcsAttendanceActivity::class.java).also { intent ->
            intent.putExtra("session", session)
            intent.putExtra("childCrn", childCrn)
        }
    }

    /**
     * Builds a fresh view on each call, so no screen view is reused between transitions;
     * Initialising, matched by else, gets InitialisingView.
     */
    private fun createLayout(state: State): ViewGroup {
        return when(state) {
            State.ChildSelection -> ChildSelectionView(this)
            // A new SummaryPageViewModel is constructed every time the summary screen is shown.
            State.AttendanceSummary -> AttendanceSummaryView(this, SummaryPageViewModel())
            State.AttendanceDetails -> AttendanceDetailsView(this)
            State.Reason -> ReasonView(this)
            State.Receipt -> ReceiptView(this)
            else -> InitialisingView(this)
        }
    }

    /**
     * Reads the whole bundled script into one string on the IO dispatcher so the asset read stays
     * off the main thread.
     */
    private suspend fun loadJavaScriptSource() = withContext(Dispatchers.IO) {
        assets.open("jssrc/attendance/dist/dhs-ccs-attendance.umd.js").bufferedReader().use { it.readText() }
    }

    /**
     * Order matters: global functions are registered before the script loads, the callbacks before
     * init runs, and the view model after init, just before it is bound.
     */
    private suspend fun setupJs(binding: ViewDataBinding) {
        // Throws unless the activity was started with extras, such as those from intentFor.
        val bundle = intent.extras ?: throw RuntimeException("This activity must be created using the build() factory method.")
        val session = bundle.getParcelable<Session>("session") ?: throw RuntimeException("Failed to find session in extras")
        // A missing childCrn becomes an empty string rather than null.
        val childCrn = bundle.getString("childCrn", "")

        // Copies the session map into a new HashMap, so adding childCrn does not change the
        // session's own map; with keys a and b the result holds a, b and childCrn.
        val contextData: MutableMap<String, Any> = HashMap(session.asMap())
        contextData["childCrn"] = childCrn

        AttendanceJs.setup()
        val jsEngine = AttendanceJs.engine()

        jsEngine.processAnnotations(JSGlobalFunctions(jsEngine)).also { jsAnnotations.addAll(it) }
        jsEngine.loadScript(loadJavaScriptSource(), "dhs-ccs-attendance")
        jsEngine.processAnnotations(JSDhsNativeFunctions(jsEngine, this, session.remoteConfig, "dhs-ccs-attendance"))
            .also { jsAnnotations.addAll(it) }
        // Unlike the other registrations, this one also passes the script context to
        // processAnnotations.
        jsEngine.processAnnotations(JSCommonFunctions("dhs-ccs-attendance", this, jsEngine, session.remoteConfig), "dhs-ccs-attendance")
            .also { jsAnnotations.addAll(it) }

        jsEngine.processAnnotations(CcsAttendanceCallbacks(contextData, jsEngine)).also { jsAnnotations.addAll(it) }
        jsEngine.callMethod("dhs-ccs-attendance", "init")

        jsEngine.processAnnotations(viewModel).also { jsAnnotations.addAll(it) }
        binding.setVariable(BR.vm, viewModel)
    }

    /**
     * Does not call super, so back never finishes the activity directly; the script's
     * didSelectBack action decides what happens.
     */
    override fun onBackPressed() {
        AttendanceJs.engine().dispatchAction("dhs-ccs-attendance", "didSelectBack")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_ccs_attendance)
        binding.lifecycleOwner = this
        // Registered before setup: when the script loads without suspending, setup runs here and
        // posts the first screen's transition at once.
        AttendanceJs.eventBus().register(this)

        // Setup runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch { setupJs(binding) }
    }

    /**
     * Unregisters first so no bus events arrive while the engine is torn down; the collected names
     * are unobserved before AttendanceJs.release().
     */
    override fun onDestroy() {
        AttendanceJs.eventBus().unregister(this)

        val jsEngine = AttendanceJs.engine()
        jsEngine.unObserve("dhs-ccs-attendance", *jsAnnotations.toTypedArray())
        jsAnnotations.clear()
        AttendanceJs.release()

        super.onDestroy()
    }

    /**
     * Matches the clicked item's title against localized strings: back and cancel both act as
     * back, done is dispatched as an action, return home and logout are called as methods, and
     * help stays native; other titles are ignored.
     */
    fun onEvent(event: NavigationPager.NavigationItemClickEvent) {
        // Removing the sticky copy stops the same click being delivered again.
        eventBus.removeStickyEvent(event)
        val jsEngine = AttendanceJs.engine()
        val label = event.model.title
        when (label) {
            getString(R.string.back) -> onBackPressed()
            getString(R.string.cancel) -> onBackPressed()
            getString(R.string.done) -> jsEngine.dispatchAction("dhs-ccs-attendance", "didSelectDone")
            getString(R.string.return_home) -> jsEngine.callMethod("dhs-ccs-attendance", "didSelectReturnHome")
            getString(R.string.help_text) -> viewModel.didSelectHelp(this)
            getString(R.string.logout) -> jsEngine.callMethod("dhs-ccs-attendance", "didSelectLogout")
        }
    }

    /**
     * Saves a receipt into the shared history model unless the intent's debug extra is true, no
     * history instance exists, or the event carries no receipt.
     */
    fun onEvent(event: HistoryEvent) {
        eventBus.removeStickyEvent(event)

        val bundle = this.intent?.extras
        if(bundle?.getBoolean("debug") == true)
            return  // Receipts are not saved in debug mode.

        val historyViewModel =  HistoryPresentationModel.getInstance() ?: return
        if(event.receipt != null)
            historyViewModel.saveReceipt(event.receipt)
    }

    /**
     * Only clears the sticky event; nothing else is done with the selection.
     */
    fun onEvent(event: ChildSelected) {
        eventBus.removeStickyEvent(event)
    }

    /**
     * Does nothing if the container view is not found; otherwise the scene change is run on the
     * main thread.
     */
    fun onEvent(event: TransitionToViewEvent) {
        findViewById<ViewGroup>(R.id.attendance_container)?.also { parent ->
            GlobalScope.launch(Dispatchers.Main) {
                val scene = Scene(parent, createLayout(event.newState))
                // A transition still waiting for its first frame would make go() drop this one.
                TransitionManager.endTransitions(parent)
                TransitionManager.go(scene, Fade())
            }
        }
    }

    /**
     * Ends the flow with RESULT_CANCELED; the event is posted by
     * CcsAttendanceCallbacks.onReturnToDashboard.
     */
    fun onEvent(event: ReturnToDashboardEvent) {
        event.removeSticky()
        setResult(Activity.RESULT_CANCELED)
        this.finish()
    }

}
