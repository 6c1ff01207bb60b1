package au.gov.welsarix.ccscalltoaction

import au.gov.welsarix.elvinor.rcfg.RemoteConfigFactory
import app.common.core.main.JsEngineHolder
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.os.Bundle
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager
import android.util.Log
import android.widget.FrameLayout
import au.gov.welsarix.ccscalltoaction.events.TransitionToViewEvent
import au.gov.welsarix.ccscalltoaction.fie.events.ShowImportButtonEvent
import au.gov.welsarix.ccscalltoaction.viewmodels.CcsCallToActionViewModel
import au.gov.welsarix.ccscalltoaction.views.InitialisingView
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.common.utils.BackNavigationUtils
import au.gov.welsarix.elvinor.expressplus.services.dls.events.DlsUploadResultEvent
import au.gov.welsarix.centrelinkexpressplus.R
import app.mobile.shared.common.ui.base.BaseActivity
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.events.JsAlertEvent
import au.gov.welsarix.jscore.events.JsConfirmEvent
import au.gov.welsarix.jscore.events.JsReturnHomeEvent
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.NavigationPager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The entry point for the JS module dhs-ccs-cta.
 */
class CcsCallToActionActivity() : BaseActivity() {

    /**
     * Log tag for every message from this activity.
     */
    private val tag = "CcsCallToActionActivity"
    var session: Session? = null
        private set
    /**
     * Built with the activity itself, so it exists before onCreate runs.
     */
    private val viewModel = CcsCallToActionViewModel(this)
    /**
     * Collects what each processAnnotations call in onCreate returns.
     */
    private val handlers = ArrayList<String>()

    /**
     * crn, gsk and baseUrl fall back to an empty string when there is no session, the key is
     * missing, or the value is not a String.
     */
    override val crn: String
        get() = sessionMap?.get("customerId") as? String ?: ""

    override val gsk: String
        get() = sessionMap?.get("gsk") as? String ?: ""

    override val baseUrl: String
        get() = sessionMap?.get("baseUrl") as? String ?: ""

    /**
     * Null until onCreate reads the session from the intent.
     */
    val sessionMap: Map<String, Any>?
        get() = session?.asMap()

    /**
     * Entry point method if user clicks the add icon.
     */
    fun onAddClicked() {
        viewModel.didSelectAdd()
    }

    /**
     * Handle events sent from the navigation pager header.
     *
     * @param event Navigation item click event.
     */
    fun onEvent(event: NavigationPager.NavigationItemClickEvent) {
        eventBus.removeStickyEvent(event)
        // The icon string is compared with resource strings, and an icon that matches none of them
        // does nothing. The check and edit icons send the same action.
        val title = event.model.title
        if (title == getString(R.string.navBackIcon) ||
                title == getString(R.string.dhs_widgets_cross_icon) ||
                title == getString(R.string.closeIcon)) {
            // Back, cross and close all go through onBackPressed, so the JS can take back
            // navigation when there is no native target.
            onBackPressed()
        } else if (title == getString(R.string.navCheckIcon)) {
            JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", "didSelectDone")
        } else if (title == getString(R.string.navHomeIcon)) {
            JsEngineHolder.engine().callMethod("dhs-ccs-cta", "didSelectReturnHome")
        } else if (title == getString(R.string.helpOutlinedIcon)) {
            viewModel.didSelectHelp()
        } else if (title == getString(R.string.navLogoutIcon)) {
            JsEngineHolder.engine().callMethod("dhs-ccs-cta", "didSelectLogout")
        } else if (title == getString(R.string.editIcon)) {
            JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", "didSelectDone")
        } else if (title == getString(R.string.addIcon)) {
            onAddClicked()
        }
    }

    /**
     * Handle events from the JS dhs-ccs-cta to show an alert.
     *
     * @param event JS alert event
     */
    override fun onEvent(event: JsAlertEvent) {
        eventBus.removeStickyEvent(event)
        // The JS OK callback is optional, and with none set OK only dismisses.
        val alertEvent = AlertEvent(event.heading, event.message, event.isCancelable, event.okButtonText, false, object : OnClickListener {
            override fun onClick() {
                event.onOkButtonClickListener?.run()
            }
        })
        alertEvent.postSticky()
    }

    /**
     * Handle events from the JS dhs-ccs-cta to show a confirm dialog.
     *
     * @param event JS confirm event
     */
    override fun onEvent(event: JsConfirmEvent) {
        eventBus.removeStickyEvent(event)
        val confirmEvent = ConfirmEvent(event.heading, event.message, false, false, event.okButtonText, object : OnClickListener {
            override fun onClick() {
                event.onOkButtonClickListener?.run()
            }
        }, event.cancelButtonText, object : OnClickListener {
            override fun onClick() {
                event.onCancelButtonClickListener?.run()
            }
        })
        confirmEvent.postSticky()
    }

    /**
     * Handle events from the JS dhs-ccs-cta to return home.
     *
     * @param event JS return home event
     */
    override fun onEvent(event: JsReturnHomeEvent) {
        eventBus.removeStickyEvent(event)
        val finishEvent = FinishEvent(true, 0, null)
        finishEvent.postSticky()
    }

    override fun onEvent(event: HistoryEvent) {
        // With no extras this takes the non-debug path.
        val bundle = intent?.extras
        if (bundle != null && bundle.getBoolean("debug")) {
            eventBus.removeStickyEvent(event)
        } else {
            // Outside debug, base history handling is followed by a task engine refresh.
            super.onEvent(event)
            val refreshEvent = RefreshTaskEngineEvent()
            refreshEvent.postSticky()
        }
    }

    fun onEvent(event: TransitionToViewEvent) {
        // Without a scene root in the layout, no transition happens.
        findViewById<FrameLayout>(R.id.fl_scene_root)?.let { sceneRoot ->
            // A transition still waiting for its first frame would make go() drop this one.
            TransitionManager.endTransitions(sceneRoot)
            val scene = Scene(sceneRoot, event.newView)
            TransitionManager.go(scene, Fade())
        }
    }

    /**
     * Handle the event that says to show or hide the import button in the options menu.
     *
     * @param event A ShowImportButtonEvent object.
     */
    fun onEvent(event: ShowImportButtonEvent) {
        Log.d(tag, "onEvent: ShowImportButtonEvent(${event.isShow})")
        // The event goes to the ActionBus event bus before the view model changes.
        JsEngineHolder.eventBus().removeStickyEvent(event)
        viewModel.canImportCalculatorData = event.isShow
    }

    override fun onEvent(event: DlsUploadResultEvent) {
        Log.d(tag, "onDlsUploadResultEvent(${event.isSuccessful})")
        // A failed upload is not reported to the JS.
        if (event.isSuccessful) {
            JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", "didFinishDlsUpload")
        }
    }

    /**
     * Helper to create an intent to start the CcsCallToActionActivity.
     */
    companion object Factory {

        /**
         * Create an intent to start this activity using the given parameters.
         */
        @JvmStatic
        fun createIntent(context: Context, crn: String, gsk: String, baseUrl: String, systemDate: Date) =
                buildIntent(context, crn, gsk, baseUrl, systemDate)

        /**
         * Build an intent to start this activity using the given parameters.
         */
        private fun buildIntent(context: Context, crn: String, gsk: String, baseUrl: String, systemDate: Date): Intent {
            // The extra key "session" must match the key onCreate reads.
            val intent = Intent(context, CcsCallToActionActivity::class.java)
            intent.putExtra("session", createSession(crn, gsk, baseUrl, systemDate))
            return intent
        }

        /**
         * Create a Session object using the given parameters.
         */
        private fun createSession(crn: String, gsk: String, baseUrl: String, systemDate: Date): Session {
            // Locale.ENGLISH keeps ASCII digits whatever the device locale is. The Sydney time
            // zone gives the JS the Sydney calendar date, so an instant at 20:00 UTC is formatted
            // as the next day.
            val sDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            sDateFormat.timeZone = TimeZone.getTimeZone("Australia/Sydney")
            return Session(crn, gsk, baseUrl, sDateFormat.format(systemDate), RemoteConfigFactory.config)
        }
    }

    /**
     * Entry point.
     *
     * @param savedInstanceState Saved state, null on the first start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // The base activity's setup runs before the layout and JS engine are set up here.
        super.onCreate(savedInstanceState)

        // initialise the UI
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ccs_call_to_action)
        binding.setVariable(BR.viewModel, viewModel)
        // InitialisingView is shown until a TransitionToViewEvent sets a new scene on this root.
        findViewById<FrameLayout>(R.id.fl_scene_root)?.addView(InitialisingView(this, viewModel))

        // read the session data from the intent, on the first start and on restore
        if (savedInstanceState == null) {
            // Without extras, start-up fails. Extras without "session" leave the session null.
            intent.extras?.let {
                session = it.getParcelable("session")
                Log.d(tag, "onCreate: session read from intent")
            } ?: throw RuntimeException("This activity must be created using the build() factory method.")
        } else {
            session = intent.extras?.getParcelable("session")
        }

        // start the engine this flow's view models reach
        JsEngineHolder.start()

        // initialise the javascript resources
        JsEngineHolder.engine().also { engine ->

            // read in the JS dhs-ccs-cta implementation source
            handlers.addAll(JSSetup.processAnnotations(engine, JSGlobalFunctions(engine)))
            // The whole script is read into memory, and use closes the stream.
            assets.open("jssrc/dhs-ccs-cta.umd.js").bufferedReader().use { it.readText() }.let { script ->
                engine.loadScript(script, "dhs-ccs-cta")
            }

            handlers.addAll(JSSetup.processAnnotations(engine, JSDhsNativeFunctions(engine, this, session!!.remoteConfig, "dhs-ccs-cta")))

            // wire up all the native function event handlers
            handlers.addAll(JSSetup.processAnnotations(engine, JSCommonFunctions("dhs-ccs-cta", this, engine, session!!.remoteConfig), "dhs-ccs-cta"))
            // All native handlers registered above are already in place when init runs.
            handlers.addAll(JSSetup.processAnnotations(engine, CcsCallToActionCallbacks(this, engine)))

            // call the JS entry point
            engine.callMethod("dhs-ccs-cta", "init")

            // handle all JS events for the main view model
            handlers.addAll(JSSetup.processAnnotations(engine, viewModel))
        }
    }

    /**
     * Cleans up the event bus and JS engine before destruction.
     */
    override fun onDestroy() {
        // The event bus is cleaned up and ActionBus released before the base teardown.
        JsEngineHolder.eventBus().unregister(this)
        JsEngineHolder.engine().unObserve("dhs-ccs-cta", *handlers.toTypedArray())
        JsEngineHolder.stop()
        super.onDestroy()
    }

    override fun onResume() {
        // The script posts its first events sticky while onCreate runs: register for them before
        // the base class registers this activity without them.
        if (!eventBus.isRegistered(this)) {
            eventBus.registerSticky(this)
        }
        super.onResume()
    }

    override fun onBackPressed() {
        // With no native back target, the JS decides what back does.
        if (BackNavigationUtils.getInstance().getBackTarget(this) == null) {
            JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", "didSelectBack")
        } else {
            super.onBackPressed()
        }
    }
}
