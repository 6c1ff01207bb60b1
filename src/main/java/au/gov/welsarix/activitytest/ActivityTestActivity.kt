/*
 * Runs a screen flow driven by a bundled JavaScript module. onCreate binds the layout to the view
 * model, starts the shared engine and registers for bus events, then a coroutine loads the script
 * and registers native handler objects with it. From then on the script drives the UI by posting
 * events. TransitionToViewEvent swaps the view under scene_root with a fade, and the dialog events
 * open bottom sheets whose picks and dismissals go back as named actions. Navigation clicks map by
 * label to script actions. onDestroy unregisters from the bus, unobserves every collected
 * annotation, then stops the engine.
 */
package au.gov.welsarix.activitytest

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

import au.gov.welsarix.activitytest.events.ActivityActionsDialogEvent
import au.gov.welsarix.activitytest.events.ActivityListDialogEvent
import au.gov.welsarix.activitytest.events.AddActivityEvent
import au.gov.welsarix.activitytest.events.AddCircumstanceEvent
import au.gov.welsarix.activitytest.events.EditCircumstanceEvent
import au.gov.welsarix.activitytest.events.ShowDeclarationEvent
import au.gov.welsarix.activitytest.events.TransitionToViewEvent
import au.gov.welsarix.activitytest.screens.CircumstanceDetailsView
import au.gov.welsarix.activitytest.screens.CircumstancesView
import au.gov.welsarix.activitytest.screens.CurrentActivitiesView
import au.gov.welsarix.activitytest.screens.InitialisingView
import au.gov.welsarix.activitytest.screens.RemoveView
import au.gov.welsarix.activitytest.screens.ReviewAndSubmitView
import au.gov.welsarix.activitytest.screens.SummaryView2
import au.gov.welsarix.activitytest.viewmodels.ActivityTestViewModel
import au.gov.welsarix.activitytest.views.ActivityDetails
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.widget.BottomSheetListDialog
import au.gov.welsarix.widget.DeclarationDialog
import au.gov.welsarix.widget.NavigationPager
import app.common.core.main.JsEngineHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityTestActivity : CustomActivity() {
    /**
     * Holds the names returned by each processAnnotations call in setupJs, so that onDestroy can
     * hand them all to unObserve and then clear them.
     */
    private val annotations = ArrayList<String>()
    /**
     * The same instance is bound to the layout in onCreate and registered with the engine as the
     * last handler in setupJs.
     */
    private val viewModel = ActivityTestViewModel()
    /**
     * Set from session.customerId in setupJs; reading it before that coroutine reaches that line
     * throws UninitializedPropertyAccessException.
     */
    lateinit var crn :String

    companion object {

        /**
         * JvmStatic lets Java callers write ActivityTestActivity.createIntent(...) without going
         * through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context, session: Session) : Intent {
            return buildIntent(context, session)
        }

        /**
         * Puts only the "session" extra, which setupJs reads back under the same key; the "debug"
         * flag checked in onEvent(HistoryEvent) is not set here, so it reads as false.
         */
        private fun buildIntent(context: Context, session: Session) : Intent {
            val intent = Intent(context, ActivityTestActivity::class.java)
            intent.putExtra("session", session)
            return intent
        }
    }

    /**
     * Shared by the nav_add label in the navigation handler and by AddActivityEvent.
     */
    private fun addActivity() {
        viewModel.didSelectAdd()
    }

    /**
     * Builds a fresh view for each state; both circumstance states get CircumstancesView, and
     * RECEIPT gives null, so the transition handler leaves the current scene in place.
     */
    private fun createLayout(state: State) : ViewGroup? {
        return when (state) {
            State.INITIALISING -> InitialisingView(this)
            State.SUMMARY -> SummaryView2(this)
            State.CURRENT_ACTIVITIES-> CurrentActivitiesView(this)
            State.ACTIVITY_DETAILS -> ActivityDetails(this)
            State.REMOVE -> RemoveView(this)
            State.YOUR_CIRCUMSTANCES -> CircumstancesView(this)
            State.PARTNERS_CIRCUMSTANCES -> CircumstancesView(this)
            State.CIRCUMSTANCE_DETAILS -> CircumstanceDetailsView(this)
            State.REVIEW_AND_SUBMIT -> ReviewAndSubmitView(this)
            State.RECEIPT -> null
        }
    }

    /**
     * Reads the whole bundled script on the IO dispatcher so the asset read stays off the main
     * thread; use closes the reader even if readText throws.
     */
    private suspend fun loadJavaScriptSource() : String {
        return withContext(Dispatchers.IO) {
            val assets = this@ActivityTestActivity.assets
            val istream = assets.open("jssrc/dist/dhs-activity-test.umd.js")
            val text = istream.bufferedReader().use { it.readText() }
            text
        }
    }

    /**
     * Steps run in a fixed order: global functions are registered, the script loads, then native
     * functions, common functions and ActivityTestCallbacks are registered, init is called, and
     * the view model is registered last. Throws when the intent has no extras or no session, which
     * happens when it was not built through createIntent.
     */
    private suspend fun setupJs() {
        val extras = intent.extras ?: throw RuntimeException("This activity must be created using the build() factory method.")
        val session = extras.getParcelable<Session>("session") ?: throw RuntimeException("Failed to find session in extras.")
        crn = session.customerId
        val engine = JsEngineHolder.engine()

        this.annotations.addAll(JSSetup.processAnnotations(engine, JSGlobalFunctions(engine)))
        val source = this.loadJavaScriptSource()
        engine.loadScript(source,  "dhs-activity-test")
        this.annotations.addAll(JSSetup.processAnnotations(engine, JSDhsNativeFunctions(engine, this, session.remoteConfig, "dhs-activity-test")))
        this.annotations.addAll(JSSetup.processAnnotations(engine, JSCommonFunctions("dhs-activity-test", this, engine, session.remoteConfig), "dhs-activity-test"))
        this.annotations.addAll(JSSetup.processAnnotations(engine, ActivityTestCallbacks(session.asMap(), engine)))
        engine.callMethod("dhs-activity-test", "init")
        this.annotations.addAll(JSSetup.processAnnotations(engine, this.viewModel))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the lifecycle owner lets LiveData values in the view model update the bound
        // views.
        val binding : ViewDataBinding = DataBindingUtil.setContentView(this, ActivityTestIds.activity_test)
        binding.lifecycleOwner = this
        binding.setVariable(BindingIds.viewModel, this.viewModel)

        // Started before the bus registration and setupJs, since both reach the engine and bus
        // through JsEngineHolder.
        JsEngineHolder.start()

        // Registered before setup: when the script loads without suspending, setup runs here and
        // posts the first screen's transition at once.
        JsEngineHolder.eventBus().register(this)
        // lifecycleScope cancels the setup coroutine if the activity is destroyed before it
        // finishes.
        lifecycleScope.launch {
            this@ActivityTestActivity.setupJs()
        }
    }

    /**
     * super is not called, so back never finishes the activity directly; the script's
     * didSelectBack action decides what happens.
     */
    override fun onBackPressed() {
        JsEngineHolder.engine().dispatchAction("dhs-activity-test", "didSelectBack")
    }


    /**
     * Bus first, so no more events reach this activity while teardown runs; then the handlers
     * registered under the module name are unobserved before the engine stops.
     */
    override fun onDestroy() {
        JsEngineHolder.eventBus().unregister(this)
        JsEngineHolder.engine().unObserve("dhs-activity-test", *annotations.toTypedArray())
        annotations.clear()
        JsEngineHolder.stop()

        super.onDestroy()
    }

    /**
     * The sticky event is removed at once so it is not delivered again to a later subscriber.
     * Labels are matched against localized strings: back, previous and cancel all act as back,
     * done and finish both dispatch didSelectDone, return home and logout use callMethod instead
     * of dispatchAction, and any other label is ignored.
     */
    fun onEvent(event: NavigationPager.NavigationItemClickEvent) {
        Logger.tagged("ActivityTestActivity").log("onEvent NavigationPager.NavigationItemClickEvent")
        this.eventBus.removeStickyEvent(event)

        val label = event.model.title
        if (label == getString(StringIds.nav_back) || label == getString(StringIds.nav_previous) || label == getString(StringIds.nav_cancel)) {
            onBackPressed()
        } else if (label == getString(StringIds.nav_done)) {
            JsEngineHolder.engine().dispatchAction("dhs-activity-test", "didSelectDone")
        } else if (label == getString(StringIds.nav_return_home)) {
            JsEngineHolder.engine().callMethod("dhs-activity-test", "didSelectReturnHome")
        } else if (label == getString(StringIds.nav_help)) {
            this@ActivityTestActivity.viewModel.didSelectHelp(this)
        } else if (label == getString(StringIds.nav_logout)) {
            JsEngineHolder.engine().callMethod("dhs-activity-test", "didSelectLogout")
        } else if (label == getString(StringIds.nav_finish)) {
            JsEngineHolder.engine().dispatchAction("dhs-activity-test", "didSelectDone")
        } else if (label == getString(StringIds.nav_add)) {
            addActivity()
        }
    }

    /**
     * The script chooses which actions run: a picked item's string is dispatched to the event's
     * onTapped action, and closing the sheet dispatches its didDismiss action.
     */
    fun onEvent(event: ActivityListDialogEvent) {
        Logger.tagged("ActivityTestActivity").log("onEvent ActivityListDialogEvent")

        val listOfActivities = event.listOfActivities
        val title = getString(StringIds.act_selct_activity_type)
        BottomSheetListDialog.show(this, listOfActivities, title, {s ->
            JsEngineHolder.engine().dispatchAction("dhs-activity-test", event.onTapped, s)
        }, {
            JsEngineHolder.engine().dispatchAction("dhs-activity-test", event.didDismiss)
        })
    }

    /**
     * Same sheet-to-action routing as the activity list, but the title comes from the event.
     */
    fun onEvent(event: ActivityActionsDialogEvent) {
        Logger.tagged("ActivityTestActivity").log("onEvent ActivityActionsDialogEvent")

        BottomSheetListDialog.show(this, event.listOfActions, event.title, {s ->
            JsEngineHolder.engine().dispatchAction("dhs-activity-test", event.onTapped, s)
        }, {
            JsEngineHolder.engine().dispatchAction("dhs-activity-test", event.didDismiss)
        })
    }

    /**
     * Same routing, listing the circumstances the event carries.
     */
    fun onEvent(event: AddCircumstanceEvent) {
        Logger.tagged("ActivityTestActivity").log("onEvent AddCircumstanceEvent")

        BottomSheetListDialog.show(this, event.listOfCircumstances, event.title, {s ->
            JsEngineHolder.engine().dispatchAction("dhs-activity-test", event.onTapped, s)
        }, {
            JsEngineHolder.engine().dispatchAction("dhs-activity-test", event.didDismiss)
        })
    }

    /**
     * Same routing for the actions on an existing circumstance.
     */
    fun onEvent(event: EditCircumstanceEvent) {
        Logger.tagged("ActivityTestActivity").log("onEvent EditCircumstanceEvent")

        BottomSheetListDialog.show(this, event.actions, event.title, {s ->
            JsEngineHolder.engine().dispatchAction("dhs-activity-test", event.onTapped, s)
        }, {
            JsEngineHolder.engine().dispatchAction("dhs-activity-test", event.didDismiss)
        })
    }

    /**
     * Handled like the nav_add label.
     */
    fun onEvent(event: AddActivityEvent) {
        Logger.tagged("ActivityTestActivity").log("onEvent AddActivityEvent")
        addActivity()
    }

    /**
     * Removes the sticky event so it does not fire again, then returns RESULT_CANCELED to the
     * caller.
     */
    fun onEvent(event: ReturnToDashboardEvent) {
        Logger.tagged("ActivityTestActivity").log("onEvent ReturnToDashboardEvent")

        event.removeSticky()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * When the intent's debug extra is true, the event is only discarded; otherwise the base class
     * handles it and a sticky RefreshTaskEngineEvent is posted.
     */
    override fun onEvent(event: HistoryEvent) {
        Logger.tagged("ActivityTestActivity").log("onEvent HistoryEvent")

        if (intent?.extras?.getBoolean("debug") == true) {
            eventBus.removeStickyEvent(event)
        } else {
            super.onEvent(event)
            RefreshTaskEngineEvent().postSticky()
        }
    }

    /**
     * Shows the HTML from the event; accepting dispatches its acceptAction, and cancelling
     * dispatches its cancelAction.
     */
    fun onEvent(event: ShowDeclarationEvent) {
        Logger.tagged("ActivityTestActivity").log("onEvent ShowDeclarationEvent")

        DeclarationDialog.showDefault(this, event.html, {
            JsEngineHolder.engine().dispatchAction("dhs-activity-test", event.acceptAction)
        }, {
            JsEngineHolder.engine().dispatchAction("dhs-activity-test", event.cancelAction)
        })
    }

    /**
     * Does nothing if no scene_root view is found in the current layout.
     */
    fun onEvent(event: TransitionToViewEvent) {
        Logger.tagged("ActivityTestActivity").log("onEvent TransitionToViewEvent:${event.state}")

        // Try to find the root view group
        val sceneRoot = findViewById<ViewGroup>(ViewIds.scene_root)

        if (sceneRoot != null) {

            // Launch a coroutine on the main thread for the UI work
            GlobalScope.launch(Dispatchers.Main) {
                //create scene and do transition
                val view = createLayout(event.state)
                if (view != null) {
                    // A transition still waiting for its first frame would make go() drop this one.
                    TransitionManager.endTransitions(sceneRoot)
                    // Entering the scene replaces sceneRoot's children with the new view, and Fade
                    // animates the swap.
                    val scene = Scene(sceneRoot, view)
                    TransitionManager.go(scene, Fade())
                }
            }
        }
    }
}
