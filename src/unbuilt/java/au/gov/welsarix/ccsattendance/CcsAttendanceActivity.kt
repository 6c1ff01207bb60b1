/*
 * Hosts the attendance flow, whose logic runs as a JavaScript component in a shared engine, and
 * turns that component's events into native screens, dialogs and history records. createIntent
 * packs a Session and the child CRN into the intent, and onCreate unpacks them. onCreate then
 * acquires the engine, loads the component script, registers the annotated handler objects and the
 * view model, records every returned function name, and calls init. onDestroy undoes this by
 * unobserving those names and releasing the engine. JS-side events arrive through the onEvent
 * overloads and are reposted as sticky app events, while TransitionToViewEvent swaps the scene
 * root to the view for the new State.
 */
package au.gov.welsarix.ccsattendance

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.transition.Scene
import android.support.transition.TransitionManager
import android.support.transition.b
import android.view.ViewGroup
import android.widget.FrameLayout
import au.gov.welsarix.ccsattendance.views.AttendanceDetailsView
import au.gov.welsarix.ccsattendance.views.ChildSelectionView
import au.gov.welsarix.ccsattendance.views.InitialisingView
import au.gov.welsarix.ccsattendance.views.ReasonView
import au.gov.welsarix.ccsattendance.views.ReceiptView
import au.gov.welsarix.ccsattendance.views.SummaryPageView
import au.gov.welsarix.ccsattendance.events.ChildSelected
import au.gov.welsarix.ccsattendance.events.TransitionToViewEvent
import au.gov.welsarix.ccsattendance.viewmodels.CcsAttendanceViewModel
import au.gov.welsarix.ccsattendance.viewmodels.SummaryPageViewModel
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryPresentationModel
import au.gov.welsarix.elvinor.core.base.BaseActivity
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.processAnnotations
import au.gov.welsarix.jscore.events.JsAlertEvent
import au.gov.welsarix.jscore.events.JsConfirmEvent
import au.gov.welsarix.jscore.events.JsHistoryEvent
import au.gov.welsarix.jscore.events.JsLogoutEvent
import au.gov.welsarix.jscore.events.JsReturnHomeEvent
import au.gov.welsarix.jscore.events.JsUnrecoverableErrorEvent
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.NavigationPager
import java.io.BufferedReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class CcsAttendanceActivity : BaseActivity() {

    companion object {
        /**
         * The extras keys set through buildIntent ("session", "childCrn") must match the keys
         * onCreate reads.
         */
        @JvmStatic fun createIntent(context: Context,
                                    crn: String,
                                    gsk: String,
                                    baseUrl: String,
                                    systemDate: Date,
                                    childCrn: String): Intent {
            return buildIntent(context, crn, gsk, baseUrl, systemDate, childCrn)
        }


        private fun buildIntent(context: Context,
                                crn: String,
                                gsk: String,
                                baseUrl: String,
                                systemDate: Date,
                                childCrn: String): Intent {
            return Intent(context, CcsAttendanceActivity::class.java).apply {
                putExtra("session", createSession(crn, gsk, baseUrl, systemDate))
                putExtra("childCrn", childCrn)
            }
        }

        /**
         * The date is formatted as a Sydney calendar day whatever the device zone is, so an
         * instant at 23:30 UTC already yields the next day's date, because Sydney is ahead of UTC.
         * Locale.ENGLISH keeps the digits ASCII.
         */
        private fun createSession(crn: String, gsk: String, baseUrl: String, systemDate: Date): Session {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("Australia/Sydney")
            val systemDateInSydneyTimeZone = sdf.format(systemDate)

            return Session(crn, gsk, baseUrl, systemDateInSydneyTimeZone)
        }
    }

    /**
     * Created with the activity; it is both bound to the layout and registered with the engine, so
     * JS-side updates reach the bound views.
     */
    private val viewModel = CcsAttendanceViewModel()
    /**
     * Collects the names returned by each processAnnotations call so that onDestroy can unobserve
     * exactly what onCreate registered.
     */
    private val jsFunctionNames = mutableListOf<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_ccs_attendance)

        // Without extras the session cannot be built, so the activity refuses to start.
        val args = intent.extras ?: throw RuntimeException("This activity must be created using the build() factory method.")
        val session = args.getParcelable<Session>("session")
        // A missing child CRN becomes an empty string rather than null.
        val childCrn = args.getString("childCrn", "")

        // The session fields and the child CRN go into one map, which CcsAttendanceCallbacks hands
        // to the component when it asks for session data.
        val jsContext = HashMap<String, Any>(session.asMap())
        jsContext["childCrn"] = childCrn

        // ApplicationJsEngine holder
        AppJsEngineHolder.instance.acquire()
        // engine() is read only after acquire; that acquire is balanced by release in onDestroy.
        val jsEngine = AppJsEngineHolder.instance.engine()

        // Global functions are registered before the component script loads, unlike the
        // component-scoped handlers registered below.
        jsFunctionNames += jsEngine.processAnnotations(JSGlobalFunctions(jsEngine))
        // The whole bundled script is read into memory; use closes the reader even if reading
        // fails.
        val componentJs = assets.open("jssrc/dhs-ccs-attendance.umd.js")
                .bufferedReader()
                .use(BufferedReader::readText)
        jsEngine.loadScript(componentJs, "dhs-ccs-attendance")

        // Call processAnnotations after all your native wrappers modules have been loaded!
        jsFunctionNames += jsEngine.processAnnotations(JSDhsNativeFunctions(jsEngine))
        jsFunctionNames += jsEngine.processAnnotations(JSCommonFunctions("dhs-ccs-attendance", applicationContext, jsEngine), "dhs-ccs-attendance")

        // Observe JS callbacks that you want to handle on the android side
        jsFunctionNames += jsEngine.processAnnotations(CcsAttendanceCallbacks(jsContext, jsEngine))

        // Initialise
        jsEngine.callMethod("dhs-ccs-attendance", "init")


        // Observers for data on android side
        jsFunctionNames += jsEngine.processAnnotations(viewModel)

        binding.setVariable(BR.viewModel, viewModel)

        // Register with EventBus
        AppJsEngineHolder.instance.eventBus().b(this)
    }

    /**
     * Teardown mirrors onCreate.
     */
    override fun onDestroy() {
        // Unregister from EventBus
        AppJsEngineHolder.instance.eventBus().d(this)

        // ApplicationJsEngine holder
        val jsEngine = AppJsEngineHolder.instance.engine()

        // Make sure to unobserve!
        jsEngine.unObserve("dhs-ccs-attendance", *jsFunctionNames.toTypedArray())
        // Clearing keeps the names from being unobserved a second time.
        jsFunctionNames.clear()
        AppJsEngineHolder.instance.release()
        super.onDestroy()
    }

    /**
     * Super is not called, so back does not finish the activity here; the component decides what
     * back means.
     */
    override fun onBackPressed() {
        AppJsEngineHolder.instance.engine().dispatchAction("dhs-ccs-attendance", "didSelectBack")
    }

    /**
     * Maps the tapped navigation icon to a component action. A null icon returns early, and icons
     * not listed do nothing. Back and cross share the back path. Done uses dispatchAction, while
     * home and logout use callMethod.
     */
    fun onEvent(event: NavigationPager.NavigationItemClickEvent) {
        eventBus.h(event)
        val jsEngine = AppJsEngineHolder.instance.engine()
        when (event.model.icon) {
            null -> return
            getString(R.string.navBackIcon),
            getString(R.string.dhs_widgets_cross_icon) -> onBackPressed()
            getString(R.string.navCheckIcon) -> {
                jsEngine.dispatchAction("dhs-ccs-attendance", "didSelectDone")
            }
            getString(R.string.navHomeIcon) -> {
                jsEngine.callMethod("dhs-ccs-attendance", "didSelectReturnHome")
            }
            getString(R.string.navHelpIcon) -> {
                viewModel.didSelectHelp(this)
            }
            getString(R.string.navLogoutIcon) -> {
                jsEngine.callMethod("dhs-ccs-attendance", "didSelectLogout")
            }
        }
    }

    /*******************************
     * JS -> Android Interoperability
     *******************************/

    @Suppress("unused")
    fun onEvent(event: JsAlertEvent) {
        eventBus.h(event)
        // Forwards the JS alert as a sticky native alert; a null JS listener makes the OK tap do
        // nothing.
        AlertEvent(
                event.heading,
                event.message,
                event.isCancelable,
                event.okButtonText,
                false,
                OnClickListener {
                    event.onOkButtonClickListener?.run()
                }).postSticky()
    }

    @Suppress("unused")
    fun onEvent(event: JsConfirmEvent) {
        eventBus.h(event)
        // Both buttons forward to the JS listeners if they are present.
        ConfirmEvent(
                event.heading,
                event.message,
                false,
                false,
                event.okButtonText,
                OnClickListener { event.onOkButtonClickListener?.run() },
                event.cancelButtonText,
                OnClickListener { event.onCancelButtonClickListener?.run() }
        ).postSticky()
    }

    @Suppress("unused")
    fun onEvent(event: JsHistoryEvent) {
        eventBus.h(event)
        // Copies the JS history fields into a native Receipt so it can go through the app-level
        // HistoryEvent.
        val receipt = Receipt(event.receiptNo, event.title, event.outcome, event.timestamp)
        HistoryEvent(receipt).postSticky()
    }

    @Suppress("unused")
    fun onEvent(event: JsLogoutEvent) {
        eventBus.h(event)
        FinishEvent(
                isLogout = true
        ).postSticky()
    }

    @Suppress("unused")
    fun onEvent(event: JsReturnHomeEvent) {
        eventBus.h(event)
        FinishEvent(
                isReturnHome = true
        ).postSticky()
    }

    @Suppress("unused")
    fun onEvent(event: JsUnrecoverableErrorEvent) {
        eventBus.h(event)
        SNAEvent(
                true
        ).postSticky()
    }


    /*******************************************************************
     * Android -> Android Interoperability , namely History and Alerts
     * *********************************************************/

    @Suppress("unused")
    fun onEvent(event: HistoryEvent) {
        eventBus.h(event)
        val args = intent?.extras
        // An intent whose "debug" extra is true skips history recording; buildIntent never sets
        // this extra.
        if (args != null && args.getBoolean("debug")) return


        // takeIf yields null for a missing receipt, which skips create; the !! therefore only runs
        // once the receipt is known to be non-null.
        HistoryPresentationModel.getInstance()
                .takeIf { event.receipt != null }
                ?.create(event.receipt!!)

    }

    fun onEvent(event: ChildSelected) {
        eventBus.h(event)
    }

    fun onEvent(event: TransitionToViewEvent) {
        // If the scene root is absent, the transition is ignored. The scene change is launched on
        // the UI dispatcher, so the event may arrive from any thread.
        findViewById<FrameLayout>(R.id.fl_scene_root)?.let { layout ->
            launch(UI) {
                TransitionManager.go(
                        Scene(layout, createViewFor(event.newState)),
                        b()
                )
            }
        }

    }

    /**
     * A fresh view is built on each transition, and SummaryPageView gets a new view model each
     * time, so nothing carries over between visits. Initialising, and anything unlisted, falls to
     * InitialisingView.
     */
    private fun createViewFor(it: State): ViewGroup {
        return when (it) {
            State.ChildSelection -> ChildSelectionView(this@CcsAttendanceActivity)
            State.AttendanceSummary -> SummaryPageView(this, SummaryPageViewModel())
            State.AttendanceDetails -> AttendanceDetailsView(this)
            State.Reason -> ReasonView(this)
            State.Receipt -> ReceiptView(this)
            else -> InitialisingView(this)
        }
    }



}
