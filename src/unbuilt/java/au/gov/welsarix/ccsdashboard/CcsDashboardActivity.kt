/*
 * Hosts a dashboard whose logic runs in a JavaScript bundle, and links that script to native
 * screens and events. onCreate reads a Session from the launching intent and registers native
 * handler objects with the shared JS engine. It then loads and initialises the script and
 * registers the view model, and onDestroy undoes that registration and releases the shared
 * services. The event handlers turn JS alert, confirm, history, logout, home and error events into
 * the app's own sticky events, swap the scene on state changes and launch other libraries by code.
 * The companion builds the intent that carries the Session.
 */
package au.gov.welsarix.ccsdashboard

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.Parcelable
import android.support.transition.Scene
import android.support.transition.TransitionManager
import android.support.transition.b
import android.support.v7.app.AppCompatDelegate
import android.view.ViewGroup
import android.widget.FrameLayout
import au.gov.welsarix.ccsdashboard.views.ChildDetailsView
import au.gov.welsarix.ccsdashboard.views.InitialisingView
import au.gov.welsarix.ccsdashboard.views.SubsidyBreakdownView
import au.gov.welsarix.ccsdashboard.views.SummaryView
import au.gov.welsarix.ccsdashboard.events.LaunchLibraryEvent
import au.gov.welsarix.ccsdashboard.events.TransitionToViewEvent
import au.gov.welsarix.ccsdashboard.viewmodels.CcsDashboardViewModel
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.events.JsAlertEvent
import au.gov.welsarix.jscore.events.JsConfirmEvent
import au.gov.welsarix.jscore.events.JsHistoryEvent
import au.gov.welsarix.jscore.events.JsLogoutEvent
import au.gov.welsarix.jscore.events.JsReturnHomeEvent
import au.gov.welsarix.jscore.events.JsUnrecoverableErrorEvent
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.NavigationPager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CcsDashboardActivity : CustomActivity() {

    /**
     * Read from the "session" extra in onCreate; it must be set before CcsDashboardCallbacks is
     * built from it.
     */
    private lateinit var session: Session
    private val viewModel = CcsDashboardViewModel()
    /**
     * Collects the names returned by every processAnnotations call, so onDestroy can unobserve
     * each of them in the "dhs-ccs-dashboard" context.
     */
    private val registeredActions = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Runs before every AppServices lookup below; onDestroy pairs it with release().
        AppServices.init()
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_ccs_dashboard)

        // Without extras the intent was not made by createIntent, so creation fails at once
        // instead of running with no session.
        val extras = intent.extras
                ?: throw RuntimeException("This activity must be created using the build() factory method.")
        session = extras.getParcelable("session")

        binding.setVariable(BR.viewModel, viewModel)

        // Setup JS
        val engine = AppServices.jsEngine()
        // Registration is split around the script: global functions go in before loadScript and
        // the other handlers after it. The view model is processed only after init has been
        // called.
        registeredActions.addAll(JSSetup.processAnnotations(engine, JSGlobalFunctions(engine)))
        engine.loadScript(assets.open("jssrc/dhs-ccs-dashboard.umd.js").bufferedReader().use { it.readText() },
                "dhs-ccs-dashboard")
        registeredActions.addAll(JSSetup.processAnnotations(engine, JSDhsNativeFunctions(engine, this)))
        registeredActions.addAll(JSSetup.processAnnotations(engine, JSCommonFunctions(
                "dhs-ccs-dashboard",
                applicationContext,
                engine), "dhs-ccs-dashboard"))
        // Gives the script the session fields through onGetSessionData, plus the library-launch
        // callbacks.
        registeredActions.addAll(JSSetup.processAnnotations(engine,
                CcsDashboardCallbacks(session.asMap(), engine)))
        engine.callMethod("dhs-ccs-dashboard", "init")
        registeredActions.addAll(JSSetup.processAnnotations(engine, viewModel))

        AppServices.eventBus().b(this)
    }

    /**
     * Unobserves all recorded action names and empties the list, then releases AppServices before
     * the superclass teardown.
     */
    override fun onDestroy() {
        AppServices.eventBus().d(this)
        val engine = AppServices.jsEngine()
        engine.unObserve("dhs-ccs-dashboard", *registeredActions.toTypedArray())
        registeredActions.clear()
        AppServices.release()
        super.onDestroy()
    }

    /**
     * Back handling is left to the script: super is not called, so the default finish does not
     * happen here.
     */
    override fun onBackPressed() {
        AppServices.jsEngine().dispatchAction("dhs-ccs-dashboard", "didSelectBack")
    }

    /**
     * Matches the clicked icon string against string resources. Back, cross and close all go
     * through onBackPressed. Done is dispatched as an action, home and logout are called as script
     * methods, and help goes to the view model. An icon that matches none of these is ignored.
     */
    fun onEvent(event: NavigationPager.NavigationItemClickEvent) {
        eventBus.h(event)
        val icon = event.model.icon
        when (icon) {
            getString(R.string.navBackIcon), getString(R.string.dhs_widgets_cross_icon), getString(R.string.closeIcon) -> onBackPressed()
            getString(R.string.navCheckIcon) -> AppServices.jsEngine().dispatchAction("dhs-ccs-dashboard", "didSelectDone")
            getString(R.string.navHomeIcon) -> AppServices.jsEngine().callMethod("dhs-ccs-dashboard", "didSelectReturnHome")
            getString(R.string.helpOutlinedIcon) -> viewModel.didSelectHelp(this)
            getString(R.string.navLogoutIcon) -> AppServices.jsEngine().callMethod("dhs-ccs-dashboard", "didSelectLogout")
        }
    }

    /**
     * Re-posts the script's alert as a sticky AlertEvent, wrapping the JS event so its own OK
     * callback runs when OK is clicked.
     */
    fun onEvent(event: JsAlertEvent) {
        eventBus.h(event)
        AlertEvent(event.heading,
                event.message,
                event.isCancelable,
                event.okButtonText, false,
                AlertOkClickListener(event)).postSticky()
    }

    /**
     * Same as the alert path but with separate wrappers for OK and cancel, each running the JS
     * event's matching callback.
     */
    fun onEvent(event: JsConfirmEvent) {
        eventBus.h(event)
        ConfirmEvent(event.heading,
                event.message,
                false,
                false,
                event.okButtonText,
                ConfirmOkClickListener(event),
                event.cancelButtonText,
                ConfirmCancelClickListener(event)).postSticky()
    }

    /**
     * Copies the receipt number, title, outcome and timestamp from the JS event into a Receipt for
     * the sticky HistoryEvent.
     */
    fun onEvent(event: JsHistoryEvent) {
        eventBus.h(event)
        val receipt = Receipt(event.receiptNo, event.title, event.outcome, event.timestamp)
        HistoryEvent(receipt).postSticky()
    }

    /**
     * Logout and return-home both post a sticky FinishEvent with true and null; they differ only
     * in the second argument, 7 here against 0 below.
     */
    fun onEvent(event: JsLogoutEvent) {
        eventBus.h(event)
        FinishEvent(true, 7, null).postSticky()
    }

    fun onEvent(event: JsReturnHomeEvent) {
        eventBus.h(event)
        FinishEvent(true, 0, null).postSticky()
    }

    /**
     * An unrecoverable script error becomes a sticky SNAEvent(true).
     */
    fun onEvent(event: JsUnrecoverableErrorEvent) {
        eventBus.h(event)
        SNAEvent(true).postSticky()
    }

    /**
     * Does nothing if fl_scene_root is not in the layout. Otherwise the root's content is replaced
     * by a fresh view for the event's state, using TransitionManager.go with the transition from
     * b().
     */
    fun onEvent(event: TransitionToViewEvent) {
        findViewById<FrameLayout>(R.id.fl_scene_root)?.let {
            val transition = b()
            TransitionManager.go(Scene(it, viewForState(event.state)), transition)
        }
    }

    /**
     * Builds a new view on each call, so no view state carries over between screens. No current
     * constant reaches else; it throws only if State gains a value with no branch here.
     */
    private fun viewForState(state: State): ViewGroup {
        return when (state) {
            State.INITIALISING -> InitialisingView(this)
            State.SUMMARY -> SummaryView(this)
            State.CHILD_DETAILS -> ChildDetailsView(this)
            State.SUBSIDY_BREAKDOWN -> SubsidyBreakdownView(this)
            else -> throw RuntimeException("View not configured for $state")
        }
    }

    /**
     * Turns the event into a start-library event carrying a three-letter code, passes it to the
     * bus through g, then finishes this activity.
     */
    fun onEvent(event: LaunchLibraryEvent) {
        AppServices.eventBus().g(event.createStartLibraryActivityEvent(libraryCode(event)))
        finish()
    }

    /**
     * Flags are checked in order and the first true one wins. For example, an event with both
     * isLaunchFieEvent and isAttendanceEvent set gives "FIE", and an event with none set throws.
     */
    private fun libraryCode(event: LaunchLibraryEvent): String {
        return when {
            event.isLaunchFieEvent -> "FIE"
            event.isLaunchEnrolmentsEvent -> "ENR"
            event.isActivityTestEvent -> "ACT"
            event.isAttendanceEvent -> "ATT"
            event.isWithholdingsEvent -> "CCW"
            else -> throw RuntimeException("Attempt to launch unknown library")
        }
    }

    /**
     * Each listener keeps its JS event and runs the matching nullable callback on click, so a
     * missing callback makes the click a no-op.
     */
    private class AlertOkClickListener(private val event: JsAlertEvent) : OnClickListener {
        override fun onClick() {
            event.onOkButtonClickListener?.run()
        }
    }

    private class ConfirmOkClickListener(private val event: JsConfirmEvent) : OnClickListener {
        override fun onClick() {
            event.onOkButtonClickListener?.run()
        }
    }

    private class ConfirmCancelClickListener(private val event: JsConfirmEvent) : OnClickListener {
        override fun onClick() {
            event.onCancelButtonClickListener?.run()
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, crn: String, gsk: String,
                         baseUrl: String, systemDate: Date): Intent {
            return buildIntent(context, crn, gsk, baseUrl, systemDate)
        }

        private fun buildIntent(context: Context, crn: String, gsk: String, baseUrl: String, systemDate: Date): Intent {
            return Intent(context, CcsDashboardActivity::class.java).apply {
                val session: Session = createSession(crn, gsk, baseUrl, systemDate)
                // The cast picks the Parcelable overload of putExtra, which matches
                // getParcelable("session") in onCreate.
                putExtra("session", session as Parcelable)
            }
        }

        /**
         * systemDate is formatted as yyyy-MM-dd in Sydney time, whatever the device zone. For
         * example, 14:30 UTC falls on the next calendar date in Sydney, so that later date is
         * stored.
         */
        private fun createSession(crn: String, gsk: String, baseUrl: String, systemDate: Date): Session {

            val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            dateFormatter.timeZone = TimeZone.getTimeZone("Australia/Sydney")

            return Session(
                    crn,
                    gsk,
                    baseUrl,
                    dateFormatter.format(systemDate))
        }
    }
}
