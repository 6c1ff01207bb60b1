/*
 * Hosts a dashboard whose screens and navigation are driven by a script loaded into the engine
 * that EventBusHolder provides. onCreate reads the session and payment-choice flag from the
 * intent, binds the layout and toolbar, and shows the initialising view. It then loads the bundled
 * script under the "dhs-ccs-dashboard" namespace, registers several groups of native functions and
 * calls the script's init. After that, TransitionToViewEvent, StartLibraryActivityEvent and
 * LaunchCcsAddChild arriving on the holder's bus swap views or start sub-activities, and results
 * coming back either finish the flow, hand off through LaunchCcmEvent, or ask the script to
 * refresh. EventBusHolder is set up in onCreate and torn down in onDestroy, along with every
 * function name gathered during registration.
 */
package au.gov.welsarix.lib.sellanor.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager

import au.gov.welsarix.activitytest.ActivityTestActivity
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.LibraryName
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent
import au.gov.welsarix.elvinor.core.events.LaunchCcmEvent
import au.gov.welsarix.elvinor.fie.FieActivity
import au.gov.welsarix.elvinor.network.events.UpgradeEvent
import au.gov.welsarix.childschoolingdetails.ChildSchoolingDetailsActivity
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildActivity
import au.gov.welsarix.lib.sellanor.attendance.CcsAttendanceActivity
import au.gov.welsarix.lib.sellanor.dashboard.events.LaunchCcsAddChild
import au.gov.welsarix.lib.sellanor.dashboard.events.TransitionToViewEvent
import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.CcsDashboardViewObservable
import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.ToolbarViewObservable
import au.gov.welsarix.lib.sellanor.enrolment.CcsEnrolmentActivity
import au.gov.welsarix.lib.sellanor.reconcilliation.CcsReconciliationActivity
import au.gov.welsarix.lib.sellanor.withholdings.CcsWithholdingsActivity
import au.gov.welsarix.widget.BsHelpDialog

import au.gov.welsarix.elvinor.common.utils.EventUtils
import app.modules.base.common.hooks.LaunchHooks
import app.modules.base.lib.ccs.LayoutIds
import app.modules.base.lib.ccs.MenuIds
import app.modules.base.lib.ccs.StringIds
import app.modules.base.lib.ccs.ViewIds
import app.modules.base.lib.ccs.dashboard.EventBusHolder
import app.modules.base.lib.ccs.dashboard.views.ChildDetailsView
import app.modules.base.lib.ccs.dashboard.views.CovidActivityHoursView
import app.modules.base.lib.ccs.dashboard.views.CovidCareHoursGoneDownView
import app.modules.base.lib.ccs.dashboard.views.CovidDeclarationView
import app.modules.base.lib.ccs.dashboard.views.CovidExtraHoursView
import app.modules.base.lib.ccs.dashboard.views.CovidNotEligibleView
import app.modules.base.lib.ccs.dashboard.views.CovidReceiptView
import app.modules.base.lib.ccs.dashboard.views.CovidReviewAndSubmitView
import app.modules.base.lib.ccs.dashboard.views.InitialisingView
import app.modules.base.lib.ccs.dashboard.views.SubsidyBreakdownView
import app.modules.base.lib.ccs.dashboard.views.SummaryView
import app.modules.base.lib.ccs.databinding.ActivityCcsDashboardBinding
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CcsDashboardActivity : CustomActivity() {

    /******************************************************************************
     * Activity Lifecycle Methods
     ******************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        // The holder's bus and engine are set up here and are used by every later step, so setUp()
        // must run before registration, bindViewModels() and initJavaScript().
        super.onCreate(savedInstanceState)

        // Lets vector drawables referenced from resources load through AppCompat on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        EventBusHolder.apply {
            setUp()
            eventBus().register(this@CcsDashboardActivity)
        }

        // Both extras are written by buildIntent, and the session is required: the later steps
        // (the script's native functions, the callbacks and every sub-activity launch) all read
        // the lateinit session.
        val bundle = intent.extras
            ?: throw RuntimeException("This activity must be created using the build() factory method.")

        // A missing parcel fails the launch at once instead of leaving the lateinit field unset.
        session = bundle.getParcelable<Session>("session")
            ?: throw RuntimeException("Failed to get session out of extras")

        // A missing flag counts as false; the value is only forwarded to the family income
        // estimate launch.
        eligibleForPaymentChoice = bundle.getBoolean("eligibleForPaymentChoice", false)

        defaultToolbarTitle = getString(StringIds.title_ccs)

        // setContentView inside bindViewModels creates the toolbar that setUpToolbar looks up, so
        // this order must stay.
        bindViewModels()
        setUpToolbar()
        onEvent(TransitionToViewEvent(State.INITIALISING))
        // The engine work comes after the first view: when the script loads without suspending,
        // it runs here and its first state's transition needs the layout.
        initJavaScript()
    }

    /**
     * The inflated menu holds the help item whose visibility onPrepareOptionsMenu controls.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.ccs_dashboard, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Unregisters from the bus, then stops observing every name collected in initJavaScript while
     * the engine still exists, and only then tears the holder down.
     */
    override fun onDestroy() {
        EventBusHolder.run {
            eventBus().unregister(this@CcsDashboardActivity)

            val engine = jsEngine()
            engine.unObserve("dhs-ccs-dashboard", *observedFunctionNames.toTypedArray())
            observedFunctionNames.clear()
            tearDown()
        }
        super.onDestroy()
    }

    /**
     * Any state change from the script arrives here; createLayoutForState also updates the toolbar
     * title, Up button and help item as a side effect before the fade runs. If the container view
     * cannot be found, the event is ignored.
     */
    fun onEvent(event: TransitionToViewEvent) {
        findViewById<ViewGroup>(ViewIds.container)?.also { rootContainer ->
            val layout = createLayoutForState(event.state)
            // A transition still waiting for its first frame would make go() drop this one.
            TransitionManager.endTransitions(rootContainer)
            TransitionManager.go(Scene(rootContainer, layout), Fade())
        }
    }

    /**
     * Help opens the dialog, but the call still falls through to the superclass, which decides the
     * returned value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.help) {
            showHelpDialog()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * invalidateOptionsMenu in showHelpMenu and hideHelpMenu leads back here, where the help item
     * follows helpMenuVisible; the menu is always shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean = true.also {
        menu?.findItem(ViewIds.help)?.apply { isVisible = helpMenuVisible }
    }

    /******************************************************************************
     * Public Methods
     ******************************************************************************/

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes 0 to 6 are the sub-library launches in launchLibrary: 0 family income
        // estimate, 1 activity test, 2 enrolments, 3 attendance, 4 withholdings, 5 payment
        // balancing, 6 child schooling details.
        Logger.tag("CcsDashboardActivity").debug("onActivityResult called")
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            0, 1, 2, 3, 4, 5, 6 -> {
                // Both result codes are handled the same way: the activity leaves the bus first so
                // it receives no more events, then posts a sticky FinishEvent carrying the result
                // code. Any other result code from these launches does nothing.
                if (resultCode == RESULT_FINISH) {
                    EventBusHolder.eventBus().unregister(this)
                    FinishEvent(true, resultCode, null).postSticky()
                } else if (resultCode == RESULT_EXCEEDED_LIMIT) {
                    EventBusHolder.eventBus().unregister(this)
                    FinishEvent(true, resultCode, null).postSticky()
                }
            }

            // The add-child launch also uses request code 7, so its results come through this
            // branch as well. Only result 10003 with a "ccmClaimIdKey" extra hands off to
            // LaunchCcmEvent; a missing key throws.
            RESULT_FIE_LAUNCH_CCM -> {
                if (resultCode == RESULT_LAUNCH_CCM) {
                    val idKey = data?.getStringExtra("ccmClaimIdKey")
                        ?: throw RuntimeException("Failed to find claim ID in return result")

                    LaunchCcmEvent(idKey).postSticky()

                } else {
                    // Refresh the dashboard on return from adding a child.
                    EventBusHolder.jsEngine().dispatchAction(dashboardFunctionNamespace(), "refreshCcsDashboard")
                }
            }

            else -> {
                // Request codes outside 0 to 7 are only logged.
                Logger.tag("CcsDashboardActivity").warn("Unrecognised request code: $requestCode")
            }
        }
    }


    /**
     * The superclass is never called, so back never closes the activity directly; the script's
     * "didSelectBack" action decides what happens. The toolbar's navigation click also comes here.
     */
    override fun onBackPressed() {
        EventBusHolder.jsEngine().dispatchAction(dashboardFunctionNamespace(), "didSelectBack")
    }

    /******************************************************************************
     * Eventbus Callbacks
     ******************************************************************************/

    @Suppress("unused")
    fun onEvent(event: StartLibraryActivityEvent) {
        // The sticky copy is removed before it is handled. The launch itself is posted to the main
        // dispatcher instead of running inline.
        eventBus.removeStickyEvent(event)
        Logger.tag("CcsDashboardActivity").debug("onLaunchLibraryEvent('${event.libraryName}')")

        GlobalScope.launch(Dispatchers.Main) {
            launchLibrary(event)
        }
    }

    @Suppress("unused")
    fun onEvent(event: LaunchCcsAddChild) {
        // The sticky event is cleared before acting on it. The request code 7 used here makes the
        // result return through the RESULT_FIE_LAUNCH_CCM branch, so any result other than 10003
        // asks the script to refresh.
        event.removeSticky()

        startActivityForResult(
            SellaNorAddChildActivity.createIntent(this, session, event.claimId, event.claimGuid),
            RESULT_ADD_CHILD_LAUNCH_REFRESH
        )
    }

    @Suppress("unused")
    fun onEvent(event: LaunchCcmEvent) {
        // Closes the dashboard when a LaunchCcmEvent is received on the holder's bus.
        finish()
    }

    /******************************************************************************
     * Private Methods
     ******************************************************************************/

    private fun bindViewModels() {
        // The toolbar model gets the default title, a help label read from the icon_question
        // string, and a callback that opens the same help dialog as the menu item.
        val helpTitle = getString(StringIds.icon_question)
        toolbarViewObservable = ToolbarViewObservable(defaultToolbarTitle, helpTitle) {
            showHelpDialog()
        }

        // Binds both models to the dashboard layout, with this activity as the binding's lifecycle
        // owner.
        val binding = DataBindingUtil.setContentView<ActivityCcsDashboardBinding>(this, LayoutIds.activity_ccs_dashboard).apply {
            setViewModel(dashboardViewObservable)
            lifecycleOwner = this@CcsDashboardActivity
            setToolbarModel(toolbarViewObservable)
        }
    }

    /**
     * Builds the view for a state and, for every state except INITIALISING, sets the toolbar title
     * and help item to match. Only SUMMARY, COVID_REVIEW_AND_SUBMIT, COVID_DECLARATION and
     * COVID_RECEIPT set the Up button; other states keep whatever the last of these set. For
     * example, moving from COVID_DECLARATION to CHILD_DETAILS keeps Up hidden.
     */
    private fun createLayoutForState(state: State): ViewGroup {
        return when (state) {
            State.INITIALISING -> InitialisingView(this)

            State.SUMMARY -> {
                setToolbarTitle(getString(StringIds.title_ccs))
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                showHelpMenu()
                SummaryView(this)
            }
            State.CHILD_DETAILS -> {
                setToolbarTitle(getString(StringIds.title_ccs))
                showHelpMenu()
                ChildDetailsView(this)
            }
            State.SUBSIDY_BREAKDOWN -> {
                setToolbarTitle(getString(StringIds.title_last_weeks_subsidy))
                showHelpMenu()
                SubsidyBreakdownView(this)
            }

            State.COVID_EXTRA_HOURS -> {
                setToolbarTitle(getString(StringIds.cdb_covid_extra_hours_title))
                hideHelpMenu()
                CovidExtraHoursView(this)
            }
            State.COVID_CARE_HOURS_GONE_DOWN -> {
                setToolbarTitle(getString(StringIds.cdb_covid_question_1_title))
                showHelpMenu()
                CovidCareHoursGoneDownView(this)
            }
            State.COVID_ACTIVITY_HOURS_MORE_THAN_ZERO -> {
                setToolbarTitle(getString(StringIds.cdb_covid_question_2_title))
                showHelpMenu()
                CovidActivityHoursView(this)
            }
            State.COVID_NOT_ELIGIBLE -> {
                setToolbarTitle(getString(StringIds.cdb_covid_not_eligible_title))
                hideHelpMenu()
                CovidNotEligibleView(this)
            }
            State.COVID_REVIEW_AND_SUBMIT -> {
                setToolbarTitle(getString(StringIds.cdb_covid_review_title))
                hideHelpMenu()
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                CovidReviewAndSubmitView(this)
            }
            State.COVID_DECLARATION -> {
                setToolbarTitle(getString(StringIds.cdb_covid_declaration_title))
                hideHelpMenu()
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                CovidDeclarationView(this)
            }
            State.COVID_RECEIPT -> {
                setToolbarTitle(getString(StringIds.cdb_covid_receipt_title))
                hideHelpMenu()
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                CovidReceiptView(this)
            }
        }
    }

    /**
     * This namespace is used for loading the script, dispatching actions, peeking values and
     * unobserving on destroy.
     */
    private fun dashboardFunctionNamespace(): String {
        return "dhs-ccs-dashboard"
    }

    /**
     * Invalidating makes onPrepareOptionsMenu run again and apply the new flag.
     */
    private fun hideHelpMenu() {
        helpMenuVisible = false
        invalidateOptionsMenu()
    }

    /**
     * Registration runs inside the activity's lifecycle scope, so it is cancelled with the
     * activity. Each processAnnotations call returns names that are appended to
     * observedFunctionNames, so onDestroy can unobserve exactly what was registered.
     */
    private fun initJavaScript() {
        lifecycleScope.launch {
            val engine = EventBusHolder.jsEngine()

            //
            // Include the standard global definitions.
            //
            val globalFunctions = JSGlobalFunctions(engine)
            // The global definitions are registered before the script loads.
            observedFunctionNames.addAll(JSSetup.processAnnotations(engine, globalFunctions))

            //
            // Function namespace of the dashboard library.
            //
            val namespace = dashboardFunctionNamespace()

            //
            // Include the JS script library.
            //
            val jsCode = loadJavaScript()
            // loadJavaScript switches to the IO dispatcher to read the file, and execution resumes
            // here once the text has been read.
            engine.loadScript(jsCode, namespace)

            //
            // Register native functions available to the js code.
            //
            val nativeFunctions = JSDhsNativeFunctions(engine, this@CcsDashboardActivity, session.remoteConfig, namespace)
            // Native functions are registered after the script is loaded and receive the session's
            // remote config and the namespace.
            observedFunctionNames.addAll(JSSetup.processAnnotations(engine, nativeFunctions))

            //
            // Register common DHS component native functions with the engine and namespace
            //
            val functions = JSCommonFunctions(namespace, this@CcsDashboardActivity, engine, session.remoteConfig)
            // Unlike the other groups, these common functions are registered under the dashboard
            // namespace.
            observedFunctionNames.addAll(JSSetup.processAnnotations(engine, functions, namespace))

            //
            // Register native functions for activities with callbacks and getters.
            //
            val sessionMap = session.asMap()
            // The callbacks get the session as a map together with the engine.
            val callbacks = CcsDashboardCallbacks(sessionMap, engine)
            observedFunctionNames.addAll(JSSetup.processAnnotations(engine, callbacks))

            //
            // Finally, initialise the dashboard library.
            //
            engine.callMethod(namespace, "init")

            //
            // Register observers.
            //
            observedFunctionNames.addAll(JSSetup.processAnnotations(engine, dashboardViewObservable))
        }
    }

    /**
     * Reads the bundled script asset on the IO dispatcher and returns all of its text; use closes
     * the reader even if the read fails.
     */
    private suspend fun loadJavaScript() = withContext(Dispatchers.IO) {
        assets.open("jssrc/dashboard/dist/dhs-ccs-dashboard.umd.js").bufferedReader().use { it.readText() }
    }


    /**
     * The toolbar comes from the layout set in bindViewModels. Its navigation click is routed
     * through onBackPressed, so the Up arrow and the back button lead to the same script action.
     */
    private fun setUpToolbar() {
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = defaultToolbarTitle
            setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    private fun showHelpMenu() {
        helpMenuVisible = true
        invalidateOptionsMenu()
    }

    /**
     * Reads "helpText" from the script namespace at the moment the dialog opens. A missing or
     * non-String value falls back to a fixed message.
     */
    private fun showHelpDialog() {
        val helpText = (EventBusHolder.jsEngine().peek(dashboardFunctionNamespace(),
            "helpText") as? String) ?: "Help not available"
        BsHelpDialog.show(this, helpText)
    }

    /**
     * A missing key yields an empty string, which checkForUpgrade treats as having no custom
     * message.
     */
    private fun getUpdateMessage(key: String) = session.remoteConfig.getString(key, "")

    /**
     * A missing key counts as false, so the library launches normally.
     */
    private fun isUpdateFlagSet(key: String) = session.remoteConfig.getBoolean(key, false)

    /**
     * Returns true when the remote flag demands an upgrade, after posting an UpgradeEvent on the
     * EventUtils bus, which is a different bus from EventBusHolder's. For example, with
     * "ccs-att.update" true and "ccs-att.message" empty, the app's upgradeApp string is posted and
     * attendance is not started.
     */
    private fun checkForUpgrade(updateKey: String, upgradeMessageKey: String): Boolean {
        if (!isUpdateFlagSet(updateKey)) {
            return false
        }

        val message = getUpdateMessage(upgradeMessageKey).takeIf { !TextUtils.isEmpty(it) }
            ?: DHSApplication.getInstance().getString(StringIds.upgradeApp)
        EventUtils.getInstance().getEventBus().post(UpgradeEvent(message))

        return true
    }

    /**
     * Each library first passes its own upgrade gate, except payment balancing, which has none.
     * Its request code then selects a branch in onActivityResult. Missing or non-String arguments
     * become empty strings.
     */
    private fun launchLibrary(event: StartLibraryActivityEvent) {
        when (event.libraryName) {
            LibraryName.FAMILY_INCOME_ESTIMATE -> {
                if (checkForUpgrade("fie.update", "fie.update.message")) {
                    return
                }

                // The launch hook runs only for this library and only after the upgrade gate has
                // passed.
                LaunchHooks.beforeLaunch()
                val intent = FieActivity.createIntent(this@CcsDashboardActivity,
                    session, event.args["finYear"] as? String ?: "",
                    eligibleForPaymentChoice, FieActivity.LaunchFrom.DASHBOARD)

                // Request code 0 feeds the finish and exceeded-limit handling in onActivityResult.
                startActivityForResult(intent, 0)
            }

            LibraryName.ACTIVITY_TEST -> {
                if (checkForUpgrade("ccs-act.update", "ccs-act.message")) {
                    return
                }

                startActivityForResult(
                    ActivityTestActivity.createIntent(this@CcsDashboardActivity, session), 1)
            }

            LibraryName.ENROLMENTS -> {
                if (checkForUpgrade("ccs-enr.update", "ccs-enr.update.message")) {
                    return
                }

                // The child's CRN comes from the event arguments, and an empty string is passed
                // when it is absent.
                val crn = event.args["childCrn"] as? String ?: ""
                startActivityForResult(CcsEnrolmentActivity.createIntent(this, session, crn),
                    RESULT_LAUNCH_ENROLMENTS)
            }

            LibraryName.ATTENDANCE -> {
                if (checkForUpgrade("ccs-att.update", "ccs-att.message")) {
                    return
                }

                val crn = event.args["childCrn"] as? String ?: ""
                startActivityForResult(CcsAttendanceActivity.intentFor(this, session, crn), 3)
            }

            LibraryName.WITHHOLDINGS -> {
                if (checkForUpgrade("ccs-ccw.update", "ccs-ccw.message")) {
                    return
                }

                startActivityForResult(CcsWithholdingsActivity.createIntent(this, session), 4)
            }

            LibraryName.PAYMENT_BALANCING -> {
                startActivityForResult(CcsReconciliationActivity.newIntent(this, session), 5)
            }

            LibraryName.CHILD_SCHOOLING_DETAILS -> {

                if (checkForUpgrade("ccs-csd.update", "ccs-csd.message")) {
                    return
                }

                val crn = event.args["childCrn"] as? String ?: ""
                // The "debug" flag is read from this activity's own launch intent. buildIntent
                // never sets it, so it is true only if a caller added the extra separately.
                val debug = intent?.extras?.getBoolean("debug") == true

                val csdIntent = if (debug) {
                    ChildSchoolingDetailsActivity.createDebugIntent(
                        this,
                        session,
                        crn)
                } else {
                    ChildSchoolingDetailsActivity.createIntent(
                        this,
                        session,
                        crn)
                }
                startActivityForResult(csdIntent, RESULT_LAUNCH_CSD)

            }

            else -> {
                // Libraries not handled above are logged and nothing is launched.
                Logger.tag("CcsDashboardActivity").warn("onLaunchLibraryEvent: Unknown library '${event.libraryName}'")
            }
        }
    }

    /******************************************************************************
     * Member Variables
     ******************************************************************************/

    private lateinit var toolbarViewObservable: ToolbarViewObservable

    /**
     * Set in onCreate and needed by every launch and by the script registration.
     */
    private lateinit var session: Session

    private lateinit var defaultToolbarTitle: String

    /**
     * Holds the names gathered while registering with the engine. onDestroy unobserves them and
     * then clears the list.
     */
    private val observedFunctionNames = ArrayList<String>()

    /**
     * Created with the activity so that data binding and the final observer registration in
     * initJavaScript share one instance.
     */
    private val dashboardViewObservable = CcsDashboardViewObservable()

    /**
     * Starts as true; each state's view either shows or hides the help item through showHelpMenu
     * or hideHelpMenu.
     */
    private var helpMenuVisible = true

    /**
     * Read from the launch intent and only forwarded to FieActivity.
     */
    private var eligibleForPaymentChoice = false

    /******************************************************************************
     * Companion Objects
     ******************************************************************************/

    companion object LaunchBuilder {

        /**
         * Used as a request code. Its value is the same as RESULT_ADD_CHILD_LAUNCH_REFRESH, so
         * results from both launches arrive in one branch of onActivityResult.
         */
        private const val RESULT_FIE_LAUNCH_CCM = 7
        private const val RESULT_ADD_CHILD_LAUNCH_REFRESH = 7

        /**
         * Request codes for the enrolments and child schooling details launches, which fall inside
         * the 0 to 6 range handled in onActivityResult.
         */
        private const val RESULT_LAUNCH_ENROLMENTS = 2
        private const val RESULT_LAUNCH_CSD = 6
        /**
         * These are compared with result codes, not request codes: 7 and 8 finish the flow, while
         * 10003 requests the handoff through LaunchCcmEvent.
         */
        private const val RESULT_FINISH = 7
        private const val RESULT_EXCEEDED_LIMIT = 8
        private const val RESULT_LAUNCH_CCM = 10003

        @Suppress("unused")
        fun buildIntent(
            context: Context,
            session: Session,
            eligibleForPaymentChoice: Boolean
        ): Intent {
            // The extra keys must match the ones onCreate reads; without this intent, onCreate
            // throws.
            return Intent(context, CcsDashboardActivity::class.java).apply {
                putExtra("session", session)
                putExtra("eligibleForPaymentChoice", eligibleForPaymentChoice)
            }
        }

        /**
         * Generates an intent to launch this activity.
         *
         * @param session Container for required parameters for the library.
         * @return Intent object for library.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            session: Session,
            eligibleForPaymentChoice: Boolean
        ): Intent {
            // Exposed as a static method for Java callers and builds the same intent as
            // buildIntent.
            return buildIntent(context, session, eligibleForPaymentChoice)
        }
    }
}
