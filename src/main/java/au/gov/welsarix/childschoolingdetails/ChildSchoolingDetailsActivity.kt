/*
 * Hosts a script-driven flow for collecting a child's schooling details: it loads a bundled script
 * into the module's shared JS engine, registers native handler objects around it and calls the
 * script's init. The script then drives the screen by posting events that swap the scene or show a
 * declaration dialog. Navigation taps, back presses and upload results go back into the script by
 * method name under CONTEXT. Session and child CRN arrive as intent extras set by the Factory
 * methods, and the module stays attached from onCreate until onDestroy.
 */
package au.gov.welsarix.childschoolingdetails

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
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.events.DlsUploadResultEvent
import au.gov.welsarix.childschoolingdetails.events.ShowDeclarationEvent
import au.gov.welsarix.childschoolingdetails.events.TransitionToViewEvent
import au.gov.welsarix.childschoolingdetails.viewmodels.ChildSchoolingDetailsViewModel
import au.gov.welsarix.childschoolingdetails.viewmodels.DetailsViewModel
import au.gov.welsarix.childschoolingdetails.viewmodels.NextStepsViewModel
import au.gov.welsarix.childschoolingdetails.viewmodels.ReceiptViewModel
import au.gov.welsarix.childschoolingdetails.viewmodels.StudyLevelViewModel
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.DeclarationDialog
import au.gov.welsarix.widget.NavigationPager
import au.gov.welsarix.childschoolingdetails.BR
import app.mobile.shared.childschooling.ChildSchoolingModule
import app.mobile.shared.childschooling.R
import app.mobile.shared.childschooling.views.CourseDetailsView
import app.mobile.shared.childschooling.views.InitialisingView
import app.mobile.shared.childschooling.views.NextStepsView
import app.mobile.shared.childschooling.views.ReceiptView
import app.mobile.shared.childschooling.views.StudyLevelView
import app.mobile.shared.common.navigation.history.ActivityHistory
import app.mobile.shared.common.ui.base.BaseActivity
import app.mobile.shared.common.ui.root.RootActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Script context name passed with every script call and registration here and in
 * ChildSchoolingCallbacks.
 */
internal const val CONTEXT = "dhs-child-schooling"
/**
 * Extra keys written by the Factory methods and read back in setupJs and the HistoryEvent handler.
 */
private const val KEY_SESSION = "session"
private const val KEY_CHILD_CRN = "childCrn"
private const val KEY_DEBUG = "debug"

/**
 * Activity for display and interaction with child schooling details.
 */
class ChildSchoolingDetailsActivity : BaseActivity() {

    /* Session parameters required by the base activity */
    override val baseUrl: String
        get() = session.asMap()["baseUrl"] as? String ?: ""

    /**
     * Read from the session's customerId entry; a missing or non-string value yields an empty
     * string, as with baseUrl and gsk.
     */
    override val crn: String
        get() = session.asMap()["customerId"] as? String ?: ""

    override val gsk: String
        get() = session.asMap()["gsk"] as? String ?: ""

    /**
     * Collects the names returned by each processAnnotations call, in registration order.
     */
    private val processedNames = arrayListOf<String>()

    private val viewModel = ChildSchoolingDetailsViewModel()

    /**
     * Assigned only in setupJs, which runs in a coroutine launched from onCreate; reading the
     * three overridden getters before then throws UninitializedPropertyAccessException.
     */
    private lateinit var session: Session

    /**
     * Reads the whole bundled script as text on the IO dispatcher; use closes the reader even if
     * reading fails.
     */
    private suspend fun loadJavaScriptSource(): String = withContext(Dispatchers.IO) {
        assets.open("jssrc/dist/dhs-child-schooling.umd.js").bufferedReader().use { it.readText() }
    }

    /**
     * Order matters here: global functions are registered before the script loads, native and
     * common functions and the callbacks after it, init runs once all of those are in place, and
     * the view model is registered only after init returns.
     */
    private suspend fun setupJs() {
        // Missing extras mean the activity was not started with an Intent from the Factory
        // methods, and either missing value throws.
        val extras = intent.extras ?: throw RuntimeException("This activity must be created using the build() factory method.")
        session = extras.getParcelable(KEY_SESSION) ?: throw RuntimeException("Failed to find session in extras")
        val jsEngine = ChildSchoolingModule.getJsEngine()
        processedNames.addAll(JSSetup.processAnnotations(jsEngine, JSGlobalFunctions(jsEngine)))
        jsEngine.loadScript(loadJavaScriptSource(), CONTEXT)
        processedNames.addAll(
            JSSetup.processAnnotations(
                jsEngine,
                JSDhsNativeFunctions(jsEngine, this, session.remoteConfig, CONTEXT)
            )
        )
        processedNames.addAll(
            JSSetup.processAnnotations(
                jsEngine,
                JSCommonFunctions(CONTEXT, this, jsEngine, session.remoteConfig),
                CONTEXT
            )
        )
        // The callbacks get a mutable copy of the session map with childCrn added; the as String
        // cast throws if that extra is absent.
        processedNames.addAll(
            JSSetup.processAnnotations(
                jsEngine,
                ChildSchoolingCallbacks(session.asMap().toMutableMap().apply { this[KEY_CHILD_CRN] = extras.getString(KEY_CHILD_CRN) as String }, jsEngine, session)
            )
        )
        jsEngine.callMethod(CONTEXT, "init")
        processedNames.addAll(JSSetup.processAnnotations(jsEngine, viewModel))
    }

    /**
     * Back leaves the activity only when the previous history entry is the RootActivity; otherwise
     * the script receives didSelectBack and handles the step.
     */
    override fun onBackPressed() {
        if (ActivityHistory.getInstance().getPrevious(this) is RootActivity) {
            super.onBackPressed()
        } else {
            ChildSchoolingModule.getJsEngine().dispatchAction(CONTEXT, "didSelectBack")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attach before anything asks the module for its engine or event bus; onDestroy
        // unregisters and detaches in reverse.
        ChildSchoolingModule.attach(this)
        (DataBindingUtil.setContentView(this, R.layout.activity_child_schooling_details) as ViewDataBinding).apply {
            lifecycleOwner = this@ChildSchoolingDetailsActivity
            setVariable(BR.viewModel, viewModel)
        }
        // setupJs suspends while the script is read, so it runs in lifecycleScope, which cancels
        // it if the activity is destroyed first.
        lifecycleScope.launch {
            setupJs()
        }
    }

    override fun onDestroy() {
        ChildSchoolingModule.apply {
            getEventBus().unregister(this@ChildSchoolingDetailsActivity)
            detach()
        }
        super.onDestroy()
    }

    fun onEvent(event: NavigationPager.NavigationItemClickEvent) {
        // Removing the sticky copy stops the same tap from being delivered again.
        eventBus.removeStickyEvent(event)
        val jsEngine = ChildSchoolingModule.getJsEngine()
        // Titles are matched against localized strings, so a title with no matching branch is
        // ignored. Cancel and previous both take the back path, done uses dispatchAction, and add,
        // home and logout use callMethod.
        when (event.model.title) {
            getString(R.string.add) -> jsEngine.callMethod(CONTEXT, "didSelectAddCourse")
            getString(R.string.cancel), getString(R.string.previous) -> onBackPressed()
            getString(R.string.done) -> jsEngine.dispatchAction(CONTEXT, "didSelectDone")
            getString(R.string.help) -> viewModel.didSelectHelp(this)
            getString(R.string.home) -> jsEngine.callMethod(CONTEXT, "didSelectReturnHome")
            getString(R.string.logout) -> jsEngine.callMethod(CONTEXT, "didSelectLogout")
        }
    }

    /**
     * EventBus #onEvent override for history events.
     *
     * * @param event The event that was raised.
     */
    override fun onEvent(event: HistoryEvent) {
        val extras = intent?.extras
        // The debug flag is set only by createDebugIntent; in that mode the event is consumed here
        // with no base handling and no task-engine refresh.
        if (extras != null && extras.getBoolean(KEY_DEBUG)) {
            eventBus.removeStickyEvent(event) // perform no further processing when launched for debugging
            return
        }
        super.onEvent(event)
        RefreshTaskEngineEvent().postSticky()
    }

    /**
     * EventBus #onEvent definition for this [Activity].
     *
     * * @param event The event that was raised.
     */
    fun onEvent(event: ReturnToDashboardEvent) {
        // Clears the sticky event, then closes the flow with RESULT_CANCELED.
        event.removeSticky()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Triggers a transition to a different view. The implementation for performing the
     * transition is tied to the implementation of the createLayoutFor method.
     *
     * * @param event The event that was raised.
     */
    fun onEvent(event: TransitionToViewEvent) {
        // With no scene_root in the layout, the event is ignored.
        findViewById<ViewGroup>(R.id.scene_root)?.let {
            // A transition still waiting for its first frame would make go() drop this one.
            TransitionManager.endTransitions(it)
            // Each transition builds a fresh view and view model from the state, so no view state
            // carries over between scenes.
            val nextScene = Scene(it, createLayoutFor(event.state))
            TransitionManager.go(nextScene, Fade())
        }
    }

    /**
     * Triggers display of the declaration dialog.
     *
     * * @param event The event that was raised.
     */
    fun onEvent(event: ShowDeclarationEvent) {
        // The dialog's two callbacks send the event's accept or cancel action name to the script.
        DeclarationDialog.showDefault(
            this,
            event.html,
            {
                val jsEngine = ChildSchoolingModule.getJsEngine()
                jsEngine.dispatchAction(CONTEXT, event.acceptAction)
            },
            {
                val jsEngine = ChildSchoolingModule.getJsEngine()
                jsEngine.dispatchAction(CONTEXT, event.cancelAction)
            }
        )
    }

    /**
     * EventBus #onEvent override for DLS upload results.
     *
     * * @param event The event that was raised.
     */
    override fun onEvent(event: DlsUploadResultEvent) {
        eventBus.removeStickyEvent(event)
        // Only a successful upload tells the script through didFinishDls; a failed one is consumed
        // with no script call.
        if (event.isSuccessful) {
            ChildSchoolingModule.getJsEngine().dispatchAction(CONTEXT, "didFinishDls")
        }
    }

    /**
     * The when is exhaustive over State, so adding a constant needs a branch here; COURSE_DETAILS
     * is the only view model that is given this activity.
     */
    private fun createLayoutFor(state: State): ViewGroup {
        return when (state) {
            State.INITIALISING -> InitialisingView(this)
            State.STUDY_LEVEL -> StudyLevelView(this, StudyLevelViewModel())
            State.COURSE_DETAILS -> CourseDetailsView(this, DetailsViewModel(this))
            State.RECEIPT -> ReceiptView(this, ReceiptViewModel())
            State.NEXT_STEPS -> NextStepsView(this, NextStepsViewModel())
        }
    }

    companion object Factory {

        /**
         * Creates an [Intent] to launch ChildSchoolingDetailsActivity for the given child's [childCrn].
         */
        @JvmStatic
        fun createIntent(context: Context, session: Session, childCrn: String): Intent {
            // The session goes in as a Parcelable, matching the getParcelable call in setupJs.
            return Intent(context, ChildSchoolingDetailsActivity::class.java).apply {
                putExtra(KEY_SESSION, session)
                putExtra(KEY_CHILD_CRN, childCrn)
            }
        }

        /**
         * Creates an [Intent] to launch ChildSchoolingDetailsActivity in debug mode for the given child's [childCrn].
         */
        @JvmStatic
        fun createDebugIntent(context: Context, session: Session, childCrn: String): Intent {
            // Same extras plus the debug flag that the HistoryEvent handler checks.
            return createIntent(context, session, childCrn).apply {
                putExtra(KEY_DEBUG, true)
            }
        }

    }
}
