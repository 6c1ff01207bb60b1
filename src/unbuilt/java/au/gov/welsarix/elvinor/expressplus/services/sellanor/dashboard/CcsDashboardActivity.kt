/*
 * Hosts a child-care dashboard screen whose content is driven by a bundled JavaScript module
 * registered as "dhs-ccs-dashboard". onCreate reads a Session and a payment-choice flag from the
 * intent extras, binds the layout, and launches a coroutine that loads the script and registers
 * several native function objects plus the view observable with the JS engine. The onEvent
 * overloads then swap views into the scene root with a fade and adjust the toolbar, or start other
 * activities, or close this one. Names returned by each registration are collected so onDestroy
 * can unobserve them before shutting the host down, and most library launches are first gated by
 * remote-config update flags.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager
import au.gov.welsarix.elvinor.expressplus.libs.common.events.LibraryName
import au.gov.welsarix.elvinor.expressplus.libs.common.events.StartLibraryActivityEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.core.events.LaunchCcmEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSCommonFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSDhsNativeFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSGlobalFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSSetup
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.ServicesEnum
import au.gov.welsarix.elvinor.expressplus.libs.network.events.UpgradeEvent
import au.gov.welsarix.elvinor.expressplus.libs.services.ChannelService
import au.gov.welsarix.elvinor.expressplus.libs.widget.BsHelpDialog
import au.gov.welsarix.elvinor.expressplus.services.activitytest.ActivityTestActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.SellaNorAttendanceActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.events.LaunchCcsAddChild
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CcsDashboardViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.ToolbarViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.AbsencesYearSelectionView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.AbsencesDetailsView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.ChildDetailsView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.CovidActivityHoursView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.CovidCareHoursView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.CovidDeclarationView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.CovidExtraHoursView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.CovidNotEligibleView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.CovidReceiptView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.CovidReviewView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.InitialisingView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.SubsidyBreakdownView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.SummaryView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.CcsEnrolmentActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.CcsReconciliationActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.SellaNorWithholdingsActivity
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.ChildSchoolingDetailsActivity
import au.gov.welsarix.elvinor.expressplus.services.fie.FieActivity
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.centrelinkexpressplus.R
import channel.ChannelRequest
import app.databinding.CcsDashboardBinding
import java.util.ArrayList
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CcsDashboardActivity : CcsDashboardActivityBase() {
    /**
     * Set only in onCreate from the "session" extra; it is passed to every JS function object and
     * every activity launched from here.
     */
    private lateinit var session: Session
    /**
     * Read from the intent extras with a default of false; used only when starting the native
     * family income estimate flow.
     */
    private var eligibleForPaymentChoice: Boolean = false
    private lateinit var defaultToolbarTitle: String
    /**
     * Read by onPrepareOptionsMenu; changed only through showHelpMenuItem and hideHelpMenuItem,
     * which also invalidate the menu.
     */
    private var helpMenuVisible = true
    /**
     * Must be assigned before setUpJavaScript's coroutine builds the function objects, otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var jsRemoteService: JSRemoteService
    /**
     * Must be assigned before launchOnlineFie runs, for the same reason.
     */
    lateinit var channelService: ChannelService
    /**
     * Accumulates every name returned by JSSetup.processAnnotations so onDestroy can unobserve
     * exactly those names.
     */
    private val observedNames = ArrayList<String>()

    companion object {
        // The extras written here must use the same keys that onCreate reads, or onCreate throws.
        @JvmStatic
        fun buildIntent(context: Context, session: Session, isEligibleForPaymentChoice: Boolean): Intent =
            createIntent(context, session, isEligibleForPaymentChoice)

        private fun createIntent(context: Context, session: Session, isEligibleForPaymentChoice: Boolean) =
            Intent(context, CcsDashboardActivity::class.java).apply {
                putExtra("session", session)
                putExtra("eligibleForPaymentChoice", isEligibleForPaymentChoice)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        appHost.initialise()
        // Paired with removeClearTextActivity in onDestroy.
        appHost.activities().addClearTextActivity(this)

        // No extras at all throws the second exception; extras without a Session under "session"
        // throw the first. A missing flag falls back to false.
        intent.extras?.let {
            // API 33 and later use the type-safe overload; older versions fetch a Parcelable and
            // safe-cast it, giving null for any other type.
            val parcelable: Session? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("session", Session::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("session") as? Session
            }
            session = parcelable ?: throw RuntimeException("Failed to get session out of extras")
            eligibleForPaymentChoice = it.getBoolean("eligibleForPaymentChoice", false)
        } ?: throw RuntimeException("This activity must be created using the build() factory method.")

        defaultToolbarTitle = getString(R.string.title_ccs)

        // One instance is shared by the JS registration and the data binding, so values the script
        // sets reach the layout.
        val viewModel = CcsDashboardViewObservable(mainDispatcher)
        // Returns at once because the work runs in a coroutine, so the binding and toolbar below
        // are set up before the script has loaded.
        setUpJavaScript(viewModel)
        bindViewModels(viewModel)
        // Has to follow bindViewModels, because R.id.toolbar exists only after
        // DataBindingUtil.setContentView has inflated the layout.
        setUpToolbar()
        // Back presses are handed to the script as the "didSelectBack" action and it decides what
        // happens; only when no engine exists does the activity simply finish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val engine = appHost.jsEngine()
                if (engine != null) {
                    engine.dispatchAction("dhs-ccs-dashboard", "didSelectBack")
                } else {
                    finish()
                }
            }
        })
        // Shows the initialising view straight away; the scene root is present because the content
        // view was set above.
        onEvent(TransitionToViewEvent(State.INITIALISING))
    }

    override fun onDestroy() {
        appHost.activities().removeClearTextActivity(this)
        // Uses the names collected during registration; if the engine was absent at setup the list
        // is empty and nothing is unobserved.
        appHost.jsEngine()?.also {
            it.unObserve("dhs-ccs-dashboard", *observedNames.toTypedArray())
        }
        observedNames.clear()

        // Runs after unobserving so the engine is still available for unObserve.
        appHost.shutdown()
        super.onDestroy()
    }

    /**
     * Reads the whole bundled script as text on the IO dispatcher, so callers suspend rather than
     * block the main thread.
     */
    private suspend fun loadJavaScript(): String = withContext(ioDispatcher) {
        assets.open("jssrc_ccs/dashboard/dist/dhs-ccs-dashboard.umd.js").bufferedReader().use { it.readText() }
    }

    private fun setUpJavaScript(viewObservable: CcsDashboardViewObservable) {
        lifecycleScope.launch {
            // Without an engine nothing is registered and the script is never loaded.
            val jsEngine = appHost.jsEngine() ?: return@launch

            // Register the global object functions
            val globalFunctions = JSGlobalFunctions(jsEngine)
            // Global functions are registered before the script is loaded and evaluated.
            observedNames += JSSetup.processAnnotations(jsEngine, globalFunctions)

            val scr = loadJavaScript()
            jsEngine.loadScript(scr, "dhs-ccs-dashboard")

            val dhsFunctions = JSDhsNativeFunctions(
                jsEngine, this@CcsDashboardActivity, jsRemoteService,
                session, "dhs-ccs-dashboard", lifecycleScope, mainDispatcher, ioDispatcher
            )
            // These functions receive the lifecycle scope and both dispatchers, tying their
            // asynchronous work to this activity's lifecycle.
            observedNames += JSSetup.processAnnotations(jsEngine, dhsFunctions)

            val commonFunctions =
                JSCommonFunctions(
                    "dhs-ccs-dashboard",
                    this@CcsDashboardActivity, jsEngine, jsRemoteService, session
                )
            // This registration is the one that passes the module name as a third argument.
            observedNames += JSSetup.processAnnotations(
                jsEngine,
                commonFunctions,
                "dhs-ccs-dashboard"
            )

            // Session values as a map, handed to the callbacks object.
            val args = session.asMap()
            // Register callbacks from JS engine
            observedNames += JSSetup.processAnnotations(
                jsEngine,
                CcsDashboardCallbacks(args, jsEngine)
            )

            // init runs after the global, native, common and callback objects are registered but
            // before the view observable is, so moving either call changes which bindings exist
            // while init runs.
            jsEngine.callMethod("dhs-ccs-dashboard", "init")

            observedNames += JSSetup.processAnnotations(
                jsEngine,
                viewObservable
            )
        }
    }

    private fun setUpToolbar() {
        findViewById<Toolbar>(R.id.toolbar).also {
            setSupportActionBar(it)

            supportActionBar?.also { actionBar ->
                actionBar.title = defaultToolbarTitle
                actionBar.setDisplayHomeAsUpEnabled(true)
            }

            // The navigation icon goes through the dispatcher so it reaches the same callback
            // added in onCreate.
            it.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    private fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Applied every time the menu is prepared, so the item follows the latest helpMenuVisible
        // value.
        menu?.let { it.findItem(R.id.help_menu).isVisible = helpMenuVisible }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item opens the dialog and the item is still passed to super, whose result is
        // returned.
        if (item.itemId == R.id.help_menu) {
            showHelpDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showHelpMenuItem() {
        helpMenuVisible = true
        // invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, which applies
        // the new visibility.
        invalidateOptionsMenu()
    }

    private fun hideHelpMenuItem() {
        helpMenuVisible = false
        invalidateOptionsMenu()
    }

    private fun bindViewModels(viewObservable: CcsDashboardViewObservable) {
        // The toolbar observable starts with the default title and an icon string, and its action
        // opens the same help dialog as the menu item.
        val toolbarObservable = ToolbarViewObservable(
            defaultToolbarTitle,
            getString(R.string.icon_question),
            { showHelpDialog() }
        )

        val binding: CcsDashboardBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_ccs_dashboard
        )

        binding.dashboardObservable = viewObservable
        // Gives the binding a lifecycle owner so lifecycle-aware observables in the layout update
        // it.
        binding.lifecycleOwner = this
        binding.toolbarObservable = toolbarObservable
    }

    private fun showHelpDialog() {
        // Takes the current "helpText" value from the module; an absent engine, a missing value or
        // a non-String value all fall back to the literal message.
        val helpText = appHost.jsEngine()
            ?.peek("dhs-ccs-dashboard", "helpText") as? String ?: "Help not available"
        BsHelpDialog.createAndShow(this, helpText, mainDispatcher)
    }

    /**
     * Besides building the view, each branch changes the toolbar as a side effect; INITIALISING
     * changes nothing. The up button is set only for SUMMARY and COVID_REVIEW_AND_SUBMIT (shown)
     * and for COVID_DECLARATION and COVID_RECEIPT (hidden). Other states keep whatever was set
     * last, so moving from COVID_RECEIPT to CHILD_DETAILS leaves the up button hidden.
     */
    private fun createStateView(state: State): ViewGroup {
        return when (state) {
            State.INITIALISING -> InitialisingView(this)
            State.SUMMARY -> {
                setToolbarTitle(getString(R.string.title_ccs))
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                showHelpMenuItem()
                SummaryView(this)
            }
            State.CHILD_DETAILS -> {
                setToolbarTitle(getString(R.string.title_ccs))
                showHelpMenuItem()
                ChildDetailsView(this)
            }
            State.SUBSIDY_BREAKDOWN -> {
                setToolbarTitle(getString(R.string.title_last_weeks_subsidy))
                showHelpMenuItem()
                SubsidyBreakdownView(this)
            }
            State.COVID_EXTRA_HOURS -> {
                setToolbarTitle(getString(R.string.cdb_covid_extra_hours_title))
                hideHelpMenuItem()
                CovidExtraHoursView(this)
            }
            State.COVID_CARE_HOURS_GONE_DOWN -> {
                setToolbarTitle(getString(R.string.cdb_covid_question_1_title))
                showHelpMenuItem()
                CovidCareHoursView(this)
            }
            State.COVID_ACTIVITY_HOURS_MORE_THAN_ZERO -> {
                setToolbarTitle(getString(R.string.cdb_covid_question_2_title))
                showHelpMenuItem()
                CovidActivityHoursView(this)
            }
            State.COVID_NOT_ELIGIBLE -> {
                setToolbarTitle(getString(R.string.cdb_covid_not_eligible_title))
                hideHelpMenuItem()
                CovidNotEligibleView(this)
            }
            State.COVID_REVIEW_AND_SUBMIT -> {
                setToolbarTitle(getString(R.string.cdb_covid_review_title))
                hideHelpMenuItem()
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                CovidReviewView(this)
            }
            State.COVID_DECLARATION -> {
                setToolbarTitle(getString(R.string.cdb_covid_declaration_title))
                hideHelpMenuItem()
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                CovidDeclarationView(this)
            }
            State.COVID_RECEIPT -> {
                setToolbarTitle(getString(R.string.cdb_covid_receipt_title))
                hideHelpMenuItem()
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                CovidReceiptView(this)
            }
            State.FINANCIAL_YEAR_SELECTION -> {
                setToolbarTitle(getString(R.string.year_selection_title))
                showHelpMenuItem()
                AbsencesYearSelectionView(this)
            }
            State.ABSENCES_DETAILS -> {
                setToolbarTitle(getString(R.string.absences_details))
                showHelpMenuItem()
                AbsencesDetailsView(this)
            }
        }
    }

    @Keep
    fun onEvent(event: TransitionToViewEvent) {
        // If the scene root is missing, createStateView is never called, so neither the view nor
        // the toolbar changes.
        findViewById<ViewGroup>(R.id.fl_scene_root)?.also {
            val scene = Scene(it, createStateView(event.state))
            // Going to the new scene replaces the root's current children with the state view,
            // fading between them.
            TransitionManager.go(scene, Fade())
        }
    }

    @Keep
    fun onEvent(event: StartLibraryActivityEvent) {
        // Removing the sticky event stops the event bus from delivering it again to a later
        // subscriber.
        eventBus.removeStickyEvent(event)

        DhsLogger.tag("CcsDashboardActivity").debug("onLaunchLibraryEvent('${event.libraryName}')")
        // launchLibrary is not suspending; the coroutine only schedules it on the lifecycle scope,
        // and it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            launchLibrary(event)
        }
    }

    @Keep
    fun onEvent(event: LaunchCcsAddChild) {
        // Cleared for the same reason as the library event above, before starting the add-child
        // screen with the event's claim id and guid.
        event.removeSticky()

        SellaNorAddChildActivity.build(this, session, event.claimId, event.claimGuid).also {
            startActivity(it)
        }
    }

    @Keep
    fun onEvent(event: LaunchCcmEvent) {
        // A LaunchCcm event simply closes the dashboard.
        finish()
    }

    private fun launchLibrary(event: StartLibraryActivityEvent) {
        // Each gated branch returns before starting anything when its update flag is set.
        // PAYMENT_BALANCING has no gate, and FAMILY_INCOME_ESTIMATE is gated by the FIE service
        // availability check instead.
        when (event.libraryName) {
            LibraryName.FAMILY_INCOME_ESTIMATE -> {
                launchFamilyIncomeEstimate(event)
            }
            LibraryName.ACTIVITY_TEST -> {
                if (isUpdateUpdateRequired("ccs-act.update", "ccs-act.message")) {
                    return
                }

                startActivity(ActivityTestActivity.build(this, session))
            }
            LibraryName.ENROLMENTS -> {
                if (isUpdateUpdateRequired("ccs-enr.update", "ccs-enr.update.message")) {
                    return
                }

                // A missing or non-String "childCrn" argument becomes an empty string, which is
                // still passed on.
                val crn = event.args["childCrn"] as? String ?: ""

                startActivity(CcsEnrolmentActivity.build(this, session, crn))
            }
            LibraryName.ATTENDANCE -> {
                if (isUpdateUpdateRequired("ccs-att.update", "ccs-att.message")) {
                    return
                }

                val crn = event.args["childCrn"] as? String ?: ""

                startActivity(SellaNorAttendanceActivity.build(this, session, crn))
            }
            LibraryName.WITHHOLDINGS -> {
                if (isUpdateUpdateRequired("ccs-ccw.update", "ccs-ccw.message")) {
                    return
                }

                startActivity(SellaNorWithholdingsActivity.build(this, session))
            }
            LibraryName.PAYMENT_BALANCING -> {
                startActivity(CcsReconciliationActivity.build(this, session))
            }
            LibraryName.CHILD_SCHOOLING_DETAILS -> {
                if (isUpdateUpdateRequired("ccs-csd.update", "ccs-csd.message")) {
                    return
                }

                val crn = event.args["childCrn"] as? String ?: ""
                // Reads "debug" from this activity's own intent; buildIntent never sets that
                // extra, so it is false unless the caller added it.
                val isDebug = this.intent?.extras?.getBoolean("debug") ?: false
                val intent = when (isDebug) {
                    true -> ChildSchoolingDetailsActivity.buildDebug(
                        this,
                        session,
                        crn
                    )
                    false -> ChildSchoolingDetailsActivity.build(this, session, crn)
                }
                startActivity(intent)
            }
            else -> {
                // Any other library name is only logged and nothing is launched.
                DhsLogger.tag("CcsDashboardActivity").error("onLaunchLibraryEvent: Unknown library '${event.libraryName}'")
            }
        }
    }

    private fun launchFamilyIncomeEstimate(event: StartLibraryActivityEvent) {
        // Stops silently when the FIE service is reported unavailable for the current remote
        // config.
        if (ServicesEnum.FIE.isServiceNotAvailable(this, session.remoteConfig)) {
            return
        }

        // Config key "fie.native" defaults to false, which sends the user to the online flow.
        val useFamilyIncomeEstimate = session.remoteConfig.getBoolean("fie.native", false)
        if (useFamilyIncomeEstimate) {
            launchNativeFie(event)
        } else {
            launchOnlineFie()
        }
    }

    private fun launchNativeFie(event: StartLibraryActivityEvent) {
        // A missing or non-String "finYear" becomes an empty string.
        val finYear = event.args["finYear"] as? String ?: ""

        // Initialises the FIE JavaScript before the activity that uses it starts.
        ServiceLocator.initialiseJs()

        startActivity(
            FieActivity.build(this, session, finYear, "", eligibleForPaymentChoice, FieActivity.LaunchFrom.DASHBOARD)
        )
    }

    private fun launchOnlineFie() {
        // Falls back to the built-in relative path when the config has no "fie-ext.url".
        val path = session.remoteConfig.getString(
            "fie-ext.url",
            "/apps/custonline_entry/"
        )
        val request = ChannelRequest(session, path)

        // The channel launch runs in the lifecycle scope, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            channelService.launch(this@CcsDashboardActivity, lifecycleScope, request)
        }
    }

    private fun isUpdateRequired(updateKey: String): Boolean {
        return session.remoteConfig.getBoolean(updateKey, false)
    }

    private fun getUpdateMessage(updateMessageKey: String): String {
        return session.remoteConfig.getString(updateMessageKey, "")
    }

    /**
     * Returns true and posts an UpgradeEvent when the flag is set, so the caller skips its launch.
     * For example, with "ccs-att.update" true and "ccs-att.message" empty, the event carries
     * R.string.upgradeApp and the attendance screen is not started. A false flag returns false
     * without reading the message.
     */
    private fun isUpdateUpdateRequired(
        updateKey: String,
        updateMessageKey: String
    ):
        Boolean {
        val updateRequired = isUpdateRequired(updateKey)
        if (!updateRequired) {
            return false
        }

        var updateMessage = getUpdateMessage(updateMessageKey)
        if (TextUtils.isEmpty(updateMessage)) {
            updateMessage = getString(R.string.upgradeApp)
        }

        // Posts on the bus from EventBusManager rather than the activity's eventBus field.
        EventBusManager.get().bus().post(UpgradeEvent(updateMessage))

        return true
    }
}
