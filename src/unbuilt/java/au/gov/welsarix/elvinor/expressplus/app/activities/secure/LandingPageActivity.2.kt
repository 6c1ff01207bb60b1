package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import analytics.ServiceMenuHelper
import analytics.UriForwarder
import au.gov.welsarix.elvinor.expressplus.app.activities.VaultActivity
import au.gov.welsarix.elvinor.expressplus.app.activities.anonymous.ActivityHelp
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.landingpage.DownloadStatement
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.landingpage.MenuHandler
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.LandingPagePagerFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.ReiDashboardFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.StatementsFragment
import au.gov.welsarix.elvinor.expressplus.libs.base.models.ReturnUri
import au.gov.welsarix.elvinor.expressplus.libs.common.context.ServicesAusExceptionHandler
import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.model.VaultItem
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.DeepLinkEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FragmentEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.GenerateTaskEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.JSErrorEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.LaunchServiceEnumEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.LogoutEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.OptionEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.RefreshAppointmentsEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.StartLibraryActivityEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.model.Option
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FragmentLookup
import au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.core.ServicesAusException
import au.gov.welsarix.elvinor.expressplus.libs.core.events.TalviTraEvent
import au.gov.welsarix.elvinor.expressplus.libs.core.events.LaunchCcmEvent
import au.gov.welsarix.elvinor.expressplus.libs.core.events.NewClickToChat
import au.gov.welsarix.elvinor.expressplus.libs.core.events.OpenInBrowserEvent
import au.gov.welsarix.elvinor.expressplus.libs.events.BmHelpEvent
import au.gov.welsarix.elvinor.expressplus.libs.events.ServiceSelectedEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsAlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.AppLaunchIntentData
import au.gov.welsarix.elvinor.expressplus.libs.model.BrowserConfirmDialogDetails
import au.gov.welsarix.elvinor.expressplus.libs.model.CustomerContext
import au.gov.welsarix.elvinor.expressplus.libs.model.DeepLinkTargetsEnum
import au.gov.welsarix.elvinor.expressplus.libs.model.LandingPageReturnUri
import au.gov.welsarix.elvinor.expressplus.libs.model.MenuService
import au.gov.welsarix.elvinor.expressplus.libs.model.ServicesEnum
import au.gov.welsarix.elvinor.expressplus.libs.model.Statement
import au.gov.welsarix.elvinor.expressplus.libs.model.json.personal.Personal
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.notifications.model.NotificationCodes
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.FringeBenefit
import au.gov.welsarix.elvinor.expressplus.libs.rcfg.events.GlobalForceUpdateEvent
import au.gov.welsarix.elvinor.expressplus.libs.services.DhsOfficesAndMerchantsService
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.DialogButton
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.showBrowserConfirmDialog
import au.gov.welsarix.elvinor.expressplus.repositories.TokenLoginRepository
import au.gov.welsarix.elvinor.expressplus.services.dls.model.DLSModel
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.fie.events.GetFieDataEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.events.LaunchPchFieEvent
import au.gov.welsarix.elvinor.expressplus.services.ha.events.ShowHistoricalEvent
import au.gov.welsarix.elvinor.expressplus.services.inc.events.OpenFieEvent
import au.gov.welsarix.elvinor.expressplus.services.jsp.JspContract
import au.gov.welsarix.elvinor.expressplus.services.landingpage.LandingPageService
import au.gov.welsarix.elvinor.expressplus.services.letters.model.Letter
import au.gov.welsarix.elvinor.expressplus.services.locator.LocatorActivity
import au.gov.welsarix.elvinor.expressplus.services.dortavan.events.UpdatePaymentDestinationEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.bridge.PchJsContext
import au.gov.welsarix.elvinor.expressplus.services.pch.events.GetSessionDataEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.RetrievePchDataEvent
import au.gov.welsarix.elvinor.expressplus.services.pch.events.StateChangeEvent
import au.gov.welsarix.elvinor.expressplus.services.tasks.events.RemoveTaskEvent
import au.gov.welsarix.elvinor.expressplus.services.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.StatusEnum
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.AddChildTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.BookAppointmentTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.CccTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.CcsEnrolmentTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ClaimTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.DocumentUploadTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.EnrolmentUpdateTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ErdiTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.EstimateRequiredTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.IncomeEstimateTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.JspGrantTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.NltrTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.PartnerCombinedClaimTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.PlsChangeApprovalTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.PlsPartnerReviewTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.PlsStopApprovalTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.RebookAppointmentTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ReportDueTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.YearToDateTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskModalPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.JobSeekerContract
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.events.LaunchTortaRenEvent
import au.gov.welsarix.elvinor.expressplus.viewmodels.push.PushTask
import au.gov.welsarix.centrelinkexpressplus.R
import cards.CardsFragment
import compat.BundleExtensions.getParcelableCompat
import databinding.ActivityLandingPageBinding
import declarations.DeclarationHolder
import errorhandling.ZebraPrintingHelper
import dortavan.DortaVanContract
import app.pch.contract.PchSessionContract
import push.PushDataParser
import app.task.result.TaskResult
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This is the landing page for the Express Plus app when secure.
 */
class LandingPageActivity : LandingPageBaseActivity() {

    /**
     * These must be assigned before any method that uses them runs; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appUtils: AppUtils

    lateinit var landingPageService: LandingPageService

    lateinit var dhsConnectionManager: DhsConnectionManager

    lateinit var dhsOfficesAndMerchantsService: DhsOfficesAndMerchantsService

    private var pagerFragment: LandingPagePagerFragment? = null

    /**
     * Time of the last accepted logoutApp call, in epoch milliseconds; 0 means none yet.
     */
    private var lastLogoutTime = 0L

    private val snaEventHandled = AtomicBoolean(false)

    /**
     * Read once, when this instance is built. That is before this instance's onResume calls
     * setLocaleToEnglish, which changes the process-wide default to English.
     */
    private val language = Locale.getDefault().language

    /**
     * Starts visible; it is set to GONE once the launch data, a push or a deep link has been
     * handled.
     */
    private val mutableVisibility = MutableLiveData(View.VISIBLE)

    /**
     * Visibility state of the landing page content.
     */
    val visibility: LiveData<Int> = mutableVisibility

    /**
     * Stays false until completeUiSetup, and gates the pager fragment, the launch data handling
     * and resetChannel in onResume.
     */
    private val readyToShow = AtomicBoolean(false)

    val destinationLauncher = registerForActivityResult(DortaVanContract()) { result ->
        if (!result) {
            // Reload the profile when the update did not succeed.
            pagerFragment?.resetProfile()
        }
    }

    private val jobSeekerLauncher = registerForActivityResult(JobSeekerContract()) { result ->
        databaseRepository?.setFlag("appointments_rfc_response")
        lifecycleScope.launch {
            transitionToJobSeekerResult(this@LandingPageActivity, result)
        }
    }

    val paymentChoicesLauncher =
        registerForActivityResult(PchSessionContract()) { isSuccess ->
            if (isSuccess) {
                // Refresh the profile after a successful update.
                pagerFragment?.refreshProfile()
            }
        }

    private val jspLauncher =
        registerForActivityResult(JspContract()) { result ->
            val success = result?.getBoolean("flowCompleted", false) ?: false
            val tappedJspLink =
                result?.getBoolean("tappedJspLink", false) ?: false
            val pushNotificationTriggered = viewModel.currentTask?.isSubmitted ?: false
            Analytics.logEvent(
                "jspGrantNotice", mapOf(
                    "closeBeforeFinishingFlow" to (!success).toString(),
                    "tappedJSPLink" to tappedJspLink.toString(),
                    "pushNotificationTriggered" to pushNotificationTriggered.toString()
                )
            )
            // Tasks are refreshed in any case so the completed task is not shown again.
            viewModel.fetchTasks()
        }

    val menuHandler: MenuHandler by lazy { MenuHandler(this, viewModel) }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Marks the result as cancelled and asks for sign-out confirmation instead of leaving
            // the screen.
            setResult(Activity.RESULT_CANCELED)
            showSignOutConfirm()
        }
    }

    private val viewModel: LandingPageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only report on the first time this activity has been called
        if (savedInstanceState == null) {
            trackLanguage()
        }
        // The instance is published before super.onCreate, so code running during base-class setup
        // can already reach it through the companion.
        instance = this
        val startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityLandingPageBinding>(
            this, R.layout.activity_landing_page
        )
        binding.landingPage = this
        binding.lifecycleOwner = this

        ZebraPrintingHelper.configure {
            ServicesAusExceptionHandler.handleUncaughtException(
                Thread.currentThread().uncaughtExceptionHandler, Thread.currentThread(), it
            )
        }

        // Watch the back button press
        onBackPressedDispatcher.addCallback(backPressedCallback)
        // The back press callback is only enabled while the pager fragment is on top.
        supportFragmentManager.addOnBackStackChangedListener {
            val fragment = FragmentLookup.getInstance().getCurrentFragment(this)
            backPressedCallback.isEnabled = fragment is LandingPagePagerFragment
        }
        // Runs last because it ends in completeUiSetup, which needs the binding and the back-press
        // callback set up above.
        initialiseSession()
        DhsLogger.tag("LandingPageActivity").debug(
            "onCreate : ${hashCode()} took ${System.currentTimeMillis() - startTime}"
        )
    }

    /**
     * Language tracking.
     */
    private fun trackLanguage() {
        // Keeps the first two characters, lowercased with a fixed English locale so the result
        // does not depend on device locale rules. For example, "fil" is reported as "fi".
        val abbr = language.substring(0, 2)
        Analytics.logEvent("language", mapOf("code" to abbr.lowercase(Locale.ENGLISH)))
    }

    /**
     * Perform any final cleanup before an activity is destroyed.
     */
    override fun onDestroy() {
        DhsLogger.tag("LandingPageActivity").debug("onDestroy : ${hashCode()}")
        // Clears the Payment Choices JavaScript context and the static instance before teardown.
        PchJsContext.clearInstance()
        instance = null
        super.onDestroy()
    }

    override fun onResume() {
        DhsLogger.tag("LandingPageActivity").debug("onResume: ${hashCode()}")
        super.onResume()
        // Runs on every resume and sets the process-wide default locale and configuration to
        // English.
        setLocaleToEnglish()
        // resetChannel runs only after completeUiSetup has marked the UI ready.
        if (readyToShow.get()) {
            viewModel.resetChannel()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.extras?.getParcelableCompat<ReturnUri>("ReturnUri")
            ?.let { ReturnUri ->
                val landingPageReturnUri = LandingPageReturnUri(ReturnUri)
                when {
                    // When a return URI has both flags set, the document upload is launched and
                    // the task refresh is skipped.
                    landingPageReturnUri.isLaunchingUploadDocuments -> menuHandler.launchUploadDocuments()
                    landingPageReturnUri.isRefreshTasksRequired -> viewModel.refreshTasks()
                }
            }
    }

    /**
     * Return the state of whether this object is the secure landing page activity
     */
    override fun isLandingPageActivity(): Boolean {
        return true
    }

    override fun removeViews(): Boolean {
        return true
    }

    /**
     * @return the first visible fragment in the fragment manager, or null if none is visible.
     */
    fun getVisibleFragment(): Fragment? {
        // Returns the first visible fragment in the fragment manager's own order, not necessarily
        // the top of the back stack.
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments
        for (fragment in fragments) {
            if (fragment.isVisible) {
                return fragment
            }
        }
        return null
    }

    /**
     * Launch the ANB claim.
     */
    fun startAnbClaim() {
        menuHandler.launchAnbClaim()
    }

    /**
     * Launches the PLS stop approval web page.
     *
     * @param guid
     */
    fun launchPlsStopApproval(guid: String) {
        // The URL is the configured value followed by "/?GUID=" and the guid.
        val url = viewModel.session.remoteConfig.getStringWithSuffix(
            "pls-stop-approval-ext.url", "/?GUID=$guid"
        )
        Analytics.logAction("pensionLoanSchemeStopApproval")
        viewModel.launchOnlineUrl(this, url)
    }

    /**
     * Shows the REI dashboard fragment.
     */
    fun showReiDashboard(moreVisible: Boolean) {
        showFragment(
            ReiDashboardFragment.newInstance(
                moreVisible, language, viewModel.session
            ), "ReiDashboardFragment"
        )
    }

    /**
     * Handles the REI tasks depending on if the report is overdue or not.
     *
     * @param dhsTask -- The task which needs dealing with.
     */
    fun handleReportTask(
        dhsTask: DHSTask
    ) {
        // Only an overdue ReportDueTask goes to the new REI flow; every other report task opens
        // the dashboard.
        if (dhsTask is ReportDueTask && dhsTask.isOverdue) {
            menuHandler.redirectNewRei()
        } else {
            menuHandler.launchReiDashboard()
        }
    }

    /**
     * launches SUOR review online
     */
    fun launchSuorReview() {
        val url = viewModel.session.remoteConfig.getString("suor-review-ext.url")
        viewModel.sendUserToOnlineWithNoDialog(this, url, "task/suor")
    }

    /**
     * Launches the appropriate service item as if launched from the menu screen
     *
     * @param target the desired service to launch
     */
    fun launchService(target: ServicesEnum) {
        // Menu eligibility is checked before any launch. Only INCOME_AND_ASSETS is handled here;
        // other services are logged and ignored.
        if (!viewModel.isServiceInMenu(target)) {
            DhsLogger.tag("LandingPageActivity").verbose(
                "This user is not eligible to launch the " + target.name + " service."
            )
            return
        }

        when (target) {
            ServicesEnum.INCOME_AND_ASSETS -> {
                menuHandler.launchIncomeAndAssets()
            }

            else -> {
                DhsLogger.tag("LandingPageActivity").warn(
                    "Unhandled casein launchService for " + target.name
                )
            }
        }
    }

    /**
     * Launches the JobSeeker Transition Service
     */
    fun launchJobSeekerTransition() {
        jobSeekerLauncher.launch(viewModel.session)
    }

    /**
     * Launches the document upload.
     *
     * @param taskId the task ID for which a document need to be uploaded
     */
    fun startTaskById(taskId: String? = null) {
        menuHandler.launchDocumentUpload(taskId)
    }

    /**
     * Launch the vault
     */
    fun openVault() {
        val intentData = DLSModel(
            viewModel.session.crn, viewModel.session.gsk, viewModel.session.baseUrl
        )
        startActivity(
            VaultActivity.createIntent(
                this, viewModel.session, intentData, false
            ),
        )
    }

    /**
     * Sends a logout command to the server, finishes this activity and posts a system logout event.
     */
    fun logoutApp() {
        DhsLogger.tag("LandingPageActivity").debug("logoutApp")

        val now = System.currentTimeMillis()

        // Calls within 1000 ms of the last accepted call are ignored, for example a second tap on
        // Yes. The time is recorded before the server logout starts, so the block lasts one second
        // no matter how long the logout takes.
        if (now - lastLogoutTime < 1000) {
            return
        }

        lastLogoutTime = now

        lifecycleScope.launch {
            TokenLoginRepository.logoutCustomer(
                viewModel.session.accessToken,
                dhsConnectionManager,
                ioDispatcher,
            )
            // The activity finishes and the sticky logout event is posted only after
            // logoutCustomer returns.
            finish()
            LogoutEvent.systemLogout(getString(R.string.successfullyLoggedOut)).postSticky()
        }
    }

    /**
     * Changes the current ViewPager fragment index.
     *
     * @param target is a {@link DeepLinkTargetsEnum} which we want to open the given fragment with the
     * menu item selected.
     */
    fun openProfileDeepLink(target: DeepLinkTargetsEnum) {
        viewModel.setDeepLinkTarget(target)
        // The deep-link target is stored first, so the profile tab at index 1 can read it when it
        // is selected.
        pagerFragment?.selectNavItem(1)
    }

    /**
     * Shows the modal view of a CART task.
     *
     * @param dhsTask that needs to be shown.
     */
    fun openCartTask(dhsTask: DHSTask) {
        TaskModalPresentationModel(
            dhsTask, viewModel.systemDate
        ).showModal(this)
    }

    /**
     * Create a StatementOption.
     */
    private fun createStatementOption(
        title: String, statement: Statement, letterId: String
    ): Option {
        return Option.createWithStatement(
            getString(R.string.fa_file_alt), title, statement, letterId
        )
    }

    /**
     * Quick util function to create a list of statements
     */
    private fun createStatementOptions(statement: Statement): ArrayList<Option> {
        val options = ArrayList<Option>()

        val title = statement.docName
        // Parts are numbered from 1. A statement named "Summary" with three letter IDs gives
        // "Summary Part 1" to "Summary Part 3". No letter IDs gives an empty list.
        var count = 1
        for (letterId in statement.letterIds) {
            options.add(createStatementOption("$title Part $count", statement, letterId))
            count++
        }

        return options
    }

    /**
     * Opens the book appointment flow unless the task is hidden, there is neither a claim ID nor an
     * appointment ID, or there is no database repository.
     *
     * @param isHidden whether the task is completed.
     * @param claimId the claim ID of the task.
     * @param appointmentID the appointment ID.
     */
    fun openBookAppointment(
        isHidden: Boolean,
        claimId: String?,
        appointmentID: String? = "",
    ) {
        val rep = databaseRepository
        // The call needs a claim ID or a non-empty appointment ID, and a database repository. In
        // the log, repo:true means the repository is absent.
        if (isHidden || (claimId == null && appointmentID.isNullOrEmpty()) || rep == null) {
            DhsLogger.tag("LandingPageActivity").warn(
                "openBookAppointment is ignored for isHidden:$isHidden " +
                        "claimId:$claimId appointmentID:$appointmentID repo:${rep == null}."
            )
            return
        }

        lifecycleScope.launch {
            bookAppointment(rep, this@LandingPageActivity, appointmentID, claimId)
        }
    }

    fun popToLandingPage() {
        val fragMgr = supportFragmentManager
        // Pops back to the entry named "LandingPageFragment". Because flags are 0, that entry
        // stays on the stack. executePendingTransactions applies any remaining queued work at
        // once.
        if (fragMgr.backStackEntryCount > 1) {
            fragMgr.popBackStackImmediate("LandingPageFragment", 0)
            fragMgr.executePendingTransactions()
        }
    }

    fun popAllBackStack() {
        val fragMgr = supportFragmentManager
        // Pops one entry at a time synchronously and always leaves the bottom entry in place.
        while (fragMgr.backStackEntryCount > 1) {
            fragMgr.popBackStackImmediate()
        }
    }

    fun openMenuItem(servicesEnum: ServicesEnum) {
        lifecycleScope.launch {
            launchMenuItem(servicesEnum, this@LandingPageActivity)
        }
    }

    /**
     * Marks the UI as ready, shows the landing page pager fragment and handles the app launch data.
     */
    fun completeUiSetup() {
        DhsLogger.tag("LandingPageActivity").debug("completeUiSetup")
        // The flag must be set before showLandingPagePagerFragment and handleAppLaunchData run;
        // otherwise both return without doing anything.
        readyToShow.set(true)
        showLandingPagePagerFragment()

        val intentData = intent?.extras?.getParcelableCompat<AppLaunchIntentData>(
            "appLaunchData"
        )
        handleAppLaunchData(intentData)

        // Observe viewmodel visibility and set visibility
        viewModel.visibilityStateData.observe(this) {
            // Forwards the view model's visibility into this activity's LiveData, which the layout
            // binding observes.
            mutableVisibility.postValue(it)
        }
    }

    /**
     * Launch the Add Newborn flow.
     *
     * @param proofOfBirthTask the DhsTask for Proof of Birth
     */
    fun handleAddNewbornTask(proofOfBirthTask: AddChildTask) {
        Analytics.logAction("Add_Newborn_Task")
        menuHandler.launchProofOfBirthUpload(proofOfBirthTask)
    }

    /**
     * Show SignOut dialog on back press. Posted with Sticky
     */
    private fun showSignOutConfirm() {
        ConfirmEvent(
            getString(R.string.signOut),
            getString(R.string.areYouSureYouWantToLogout),
            true,
            false,
            getString(R.string.core_yes_button),
            { logoutApp() },
            getString(R.string.core_no_button),
            null
        ).postSticky()
    }

    /**
     * Processes the selected service.
     *
     * @param menuServiceParam the selected menu service, if any
     * @param servicesEnum     the selected service
     */
    fun processSelectedService(menuServiceParam: MenuService?, servicesEnum: ServicesEnum) {
        lifecycleScope.launch {
            processServiceSelection(menuServiceParam, servicesEnum, this@LandingPageActivity)
        }
    }

    /**
     * A request to validate and ask the user the download the statement has been received. Load
     * the letter into the vault unencrypted if available.
     *
     * @param unsavedStatement what ever is in memory and not in the database.
     * @param yearIndex        the index of the statement to show instead of a list of options.
     */
    suspend fun processStatementResult(
        unsavedStatement: Statement, yearIndex: Int
    ) {
        // Let's ask the back-end to build a statement for us if we don't already have one.
        val statement = viewModel.createStatement(unsavedStatement, yearIndex)

        val letterIds = statement.letterIds

        // Branches by letter count: none shows a failure dialog, one opens the letter directly and
        // waits, and more than one lists the parts to choose from.
        when {
            // No letters were provided.
            letterIds.isEmpty() -> {
                DhsLogger.tag("LandingPageActivity").warn("No letters found.")

                DhsDialog.information().setMessageRes(R.string.failedToDownload).show(this)
            }

            // There is only one letter so let's show it to the user.
            letterIds.size == 1 -> {
                val historyId = letterIds[0]

                showLetter(
                    Letter(
                        statement.getDocName(yearIndex), // letter name
                        try {
                            DateFormats.letterDateFormat.parse(statement.letterDate ?: "")
                                ?: Date()
                        } catch (e: Exception) {
                            DhsLogger.tag("LandingPageActivity").logThrowable(e)
                            Date()
                        },
                        historyId, // historyId or letterId
                        false,
                        "My Statements",
                        null,
                        viewModel.buildLetterLink(historyId)
                    ), true
                )
            }

            // There are lots of Statements so show a statement selection dialog.
            else -> showFragment(
                StatementsFragment.newInstance(createStatementOptions(statement)),
                "StatementsFragment"
            )
        }
    }

    /**
     * Handles a [StartTaskEvent] generated with an associated [DHSTask].
     * The secure landing page activity handles a large number of tasks.
     * @param taskEvent the event that describes the task to be handled.
     */
    suspend fun processTaskEvent(taskEvent: StartTaskEvent) {
        val viewTask = taskEvent.task
        // Set before dispatching, so result callbacks such as jspLauncher can read
        // viewModel.currentTask once the flow returns.
        viewModel.setCurrentTask(viewTask)

        DhsLogger.tag("LandingPageActivity")
            .debug("processTaskEvent: " + viewTask.type.name)
        Analytics.logAction(viewTask.type.name)

        when (viewTask.type) {
            TaskTypeEnum.AAC_DLS,
            TaskTypeEnum.IAA_DLS,
            TaskTypeEnum.RFI -> startTaskById()

            TaskTypeEnum.CLAIM_DLS -> startTaskById(viewTask.id)

            TaskTypeEnum.ANB_CLAIM -> startAnbClaim()

            TaskTypeEnum.REPORT -> handleReportTask(viewTask)
            TaskTypeEnum.REPORT_CNT_PROVIDER -> DhsLogger.tag(
                "LandingPageActivity"
            )
                .debug("Model only task: " + viewTask.type.name)

            TaskTypeEnum.REPORT_CNT_US -> DhsLogger.tag(
                "LandingPageActivity"
            )
                .debug("Model only task: " + viewTask.type.name)

            TaskTypeEnum.ACI_DLS -> menuHandler.launchAci()
            TaskTypeEnum.CHLD_SCH_DLS -> menuHandler.launchDlsClaim(viewTask as? DocumentUploadTask)
            TaskTypeEnum.RAI -> menuHandler.launchRai()
            TaskTypeEnum.RAI_DLS -> menuHandler.launchPraoDls()
            TaskTypeEnum.ERDI_DLS -> menuHandler.launchErdiDls()
            TaskTypeEnum.CLAIM_GRN -> launchJspGrant(viewTask as? JspGrantTask)
            TaskTypeEnum.FIESTP01 -> {
                val fte = viewTask as? YearToDateTask
                menuHandler.launchFie("", fte?.finYear ?: "")
            }

            TaskTypeEnum.IAASTP01 -> menuHandler.launchIncomeAndAssets()
            TaskTypeEnum.CCC -> menuHandler.launchCcrMain(viewTask as? CccTask)
            TaskTypeEnum.ERDI -> menuHandler.launchErdi(viewTask as? ErdiTask)
            TaskTypeEnum.BOSNIA -> menuHandler.launchBosnia()
            TaskTypeEnum.CASTRO_INFO_REQUEST -> menuHandler.launchCastro()
            TaskTypeEnum.CLAIM_CCM -> menuHandler.launchCcmFlow((viewTask as? ClaimTask)?.claimId)
            TaskTypeEnum.CCS_ENROLMENT -> menuHandler.launchCcsEnrolment(viewTask as? CcsEnrolmentTask)
            TaskTypeEnum.CAQ -> menuHandler.launchUpdateTortaRex()
            TaskTypeEnum.FIE_REQUIRED -> menuHandler.launchFinancialYear("")
            TaskTypeEnum.FIE_ENR -> {
                val update = viewTask as? EnrolmentUpdateTask
                menuHandler.launchFinancialYear(update?.finYear ?: "")
            }

            TaskTypeEnum.ESTIMATE_REQUIRED -> {
                val req = viewTask as? EstimateRequiredTask
                menuHandler.launchFinancialYear(req?.finYear ?: "")
            }

            TaskTypeEnum.CNF_STU_CED -> launchJobSeekerTransition()
            TaskTypeEnum.PCH -> {
                processSelectedService(null, ServicesEnum.PAYMENT_CHOICES)
            }

            TaskTypeEnum.MYO -> menuHandler.launchMoneyYouOwe()
            TaskTypeEnum.TRANSITION2JSP -> launchJobSeekerTransition()
            // Unlike the as? casts elsewhere, these task types must arrive as their matching task
            // subclass, because a plain cast is used.
            TaskTypeEnum.COMBINED_CLAIM_REVIEW -> launchCombinedClaimReview((viewTask as PartnerCombinedClaimTask).guid)
            TaskTypeEnum.PLS_REVIEW -> launchPlsReview()
            TaskTypeEnum.PLS_STOP_APPROVAL -> launchPlsStopApproval((viewTask as PlsStopApprovalTask).guid)
            TaskTypeEnum.PLS_PARTNER_REVIEW -> launchPlsPartnerReview((viewTask as PlsPartnerReviewTask).guid)
            TaskTypeEnum.PLS_CHANGE_APPROVAL -> launchPlsChangeApproval((viewTask as PlsChangeApprovalTask).guid)
            TaskTypeEnum.NLTR -> menuHandler.launchNltrFlow(viewTask as? NltrTask)
            // openBookAppointment ignores completed tasks and tasks without a claim ID, because no
            // appointment ID is passed here.
            TaskTypeEnum.APPT_REBOOK -> openBookAppointment(
                viewTask.isCompleted, (viewTask as? RebookAppointmentTask)?.claimId
            )

            TaskTypeEnum.BOOK_APPT -> openBookAppointment(
                viewTask.isCompleted, (viewTask as? BookAppointmentTask)?.claimId
            )

            TaskTypeEnum.USD -> menuHandler.launchStudentDeclaration()
            TaskTypeEnum.CART -> openCartTask(viewTask)
            TaskTypeEnum.UPD_FIE -> menuHandler.launchFinancialYear("")
            TaskTypeEnum.ACADEMIC_ASSESSMENT -> launchAcademicAssessment()
            TaskTypeEnum.IMU_NOT_LINKED -> menuHandler.launchImmunisation(viewTask)
            TaskTypeEnum.IMU_LINKED_ERROR -> menuHandler.launchImmunisation(viewTask)
            TaskTypeEnum.IMU_NOT_MET -> DhsLogger.tag("LandingPageActivity")
                .debug("Model only task: " + viewTask.type.name)

            TaskTypeEnum.ADD_CHILD -> handleAddNewbornTask((viewTask as AddChildTask))
            TaskTypeEnum.CASTRO_INFO_RELEASED -> menuHandler.launchCastro()
            TaskTypeEnum.SUOR_REVIEW, TaskTypeEnum.SUOR_REVIEW_OVERDUE -> launchSuorReview()
            TaskTypeEnum.UPD_PAY_DEST -> menuHandler.launchUpdatePaymentDestination(
                null, true, viewTask
            )

            TaskTypeEnum.FIE_DUAL_YEAR -> {
                launchFamilyIncomeEstimate(viewTask)
                return
            }

            else -> DhsLogger.tag("LandingPageActivity")
                .verbose("processTaskEvent : " + viewTask.type + " is not been handled here.")
        }
    }

    /**
     * Post the given event with the Event bus and log it on the debug channel.
     */
    fun postUnusedEvent(event: Event) {
        // The event is re-posted before the log line.
        eventBus.post(event)
        DhsLogger.tag("LandingPageActivity")
            .debug(String.format("Received Unused Event %s", event.javaClass.name))
    }

    fun setLocaleToEnglish() {
        val locale = Locale("en")
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    suspend fun showCalculator() {
        // The fetched profile must be a FringeBenefit.
        val cp = viewModel.fetchProfile() as FringeBenefit
        showCalculatorBeingDiscontinuedDialog {
            openCalculator(this@LandingPageActivity, cp)
        }
    }

    fun resetBackStack() {
        popAllBackStack()
        popToLandingPage()
    }

    /**
     * Shows the calculator discontinued message if the calculator has not been used yet, otherwise
     * invokes the callback directly.
     *
     * @param callback for launch calc or eligibility check
     */
    private suspend fun showCalculatorBeingDiscontinuedDialog(callback: () -> Unit) {
        // The notice is shown only while "usedCalculator" has no value, which includes having no
        // repository. Otherwise the callback runs at once. With the notice, it runs through the
        // dialog button.
        val repo = databaseRepository
        var t = repo?.getValue("usedCalculator")
        if (t.isNullOrEmpty()) {
            val db = DialogButton(
                R.string.ok,
                R.style.bt_button_primary_modal_information,
                discontinuedDialogButton(this, callback)
            )
            DhsDialog.information().setMessage(
                "This Income Calculator will no longer be available from 5 November " + "2022. You\'ll still be able to view and update your family income estimate using the Income Estimate service."
            ).addButton(db).show(this)
        } else {
            callback()
        }
    }

    /**
     * Handles deep link data by posting a [DeepLinkEvent] for its target.
     *
     * @param data the deep link action and data
     */
    fun handleDeepLink(data: String) {
        DhsLogger.tag("LandingPageActivity").debug("Received deep link: '$data'")

        Analytics.logEvent("deep_link", mapOf("data" to data))
        // The landing content is hidden before the sticky DeepLinkEvent is posted. That event is
        // consumed, and its sticky copy removed, by onEvent(DeepLinkEvent).
        mutableVisibility.postValue(View.GONE)
        val targetsEnum = DeepLinkTargetsEnum.fromUri(data)
        DeepLinkEvent(targetsEnum).postSticky()
    }

    fun showCard() {
        // The back stack is reset synchronously before the cards fragment is shown.
        resetBackStack()
        lifecycleScope.launch {
            showFragment(CardsFragment.newInstance(true), "CardsFragment")
        }
    }

    /**
     * Attempt to make sense of the given app launch data instance and perform accordingly.
     *
     * @param appLaunchData the intent data which launched the app only if it came from the login screen
     */
    fun handleAppLaunchData(appLaunchData: AppLaunchIntentData?) {
        // Push data is checked before deep-link data, so a push wins when both are present. The
        // push and deep-link branches hide the loading state themselves, in handlePush and
        // handleDeepLink. Nothing happens while the UI is not ready.
        when {
            // The UI is not ready yet
            !readyToShow.get() -> Unit
            // There's no data
            appLaunchData == null -> mutableVisibility.postValue(View.GONE)
            // There is PUSH data available
            appLaunchData.isPushDataAvailable -> handlePush(
                appLaunchData.pushAction, appLaunchData.pushParams
            )
            // There is DEEP LINK data available
            appLaunchData.isDeepLink -> handleDeepLink(appLaunchData.deepLinkData)
            // If it's not a push or a deep link either then it's just a simple warm restart
            else -> mutableVisibility.postValue(View.GONE)
        }
    }

    /**
     * Track the forced update and post a force upgrade logout event with the given message.
     *
     * @param message the message to show
     */
    private fun showForceUpdatePage(message: String?) {
        DhsLogger.tag("LandingPageActivity").debug("showForceUpdatePage")
        /** Forced Update Tracking */
        Analytics.logAction("forceUpdate")
        // A null message is sent as an empty string.
        LogoutEvent.forceUpgrade(message ?: "").postSticky()
    }

    /**
     * Handle a push notification action with its parameters.
     *
     * @param pushAction Type of action that needs to be performed
     * @param pushParams the parameters of the push notification
     */
    fun handlePush(pushAction: String, pushParams: String) {
        lifecycleScope.launch {
            // Menu eligibility is loaded before any branch runs, because the launched services may
            // check it.
            viewModel.getProfileWithMenuEligibility()
            val staySecure: Boolean
            Analytics.logEvent(
                "pushReceived", mapOf("action" to pushAction, "params" to pushParams)
            )
            DhsLogger.tag("LandingPageActivity").debug("action: $pushAction")
            DhsLogger.tag("LandingPageActivity").debug("params: $pushParams")
            // Fixed action strings are matched before PushTask. An action that is neither fixed
            // nor known keeps the user on the landing page. staySecure is used only for analytics.
            when {
                pushAction == "CLAIM_CCM" -> {
                    val ccmId = PushDataParser.getValue(pushParams, "CLAIM_ID")
                    staySecure = false
                    menuHandler.launchCcmFlow(ccmId)
                }
                pushAction == "APPOINTMENT_VIDEO" -> {
                    // The appointment flow waits for the view model to signal that it is ready
                    // before it opens.
                    viewModel.readyDeferred.await()
                    val appointmentId =
                        PushDataParser.getValue(pushParams, "APPOINTMENT_ID")
                    openBookAppointment(false, null, appointmentId)
                    staySecure = false
                }
                pushAction == NotificationCodes.UPDATE_STUDY_DETAILS.pushAction -> {
                    viewModel.postReceiptLiteral(pushParams)
                    staySecure = true
                }

                PushTask.isKnownAction(pushAction) -> {
                    // The push action can be directly mapped to a task
                    val pushTask = PushTask.fromPushAction(pushAction, pushParams)
                    handlePushNotificationForTask(pushTask)
                    staySecure = false
                }

                else -> staySecure = true
            }

            // Posted after the chosen branch has started its flow, so the landing content is
            // hidden on every push path.
            mutableVisibility.postValue(View.GONE)

            Analytics.logEvent(
                "pushNotificationTriggeredLogin", mapOf(
                    "pushNotificationPlatform" to "A",
                    "pushNotificationToService" to pushAction,
                    "remainingOnLandingPage" to staySecure.toString()
                )
            )
        }
    }

    /**
     * Add the landing page pager fragment content to the UI once we are ready.
     */
    private fun showLandingPagePagerFragment() {
        DhsLogger.tag("LandingPageActivity").debug("showLandingPagePagerFragment() running")
        if (!readyToShow.get()) {
            DhsLogger.tag("LandingPageActivity")
                .debug("We're not ready to show the LandingPagePagerFragment yet. Exiting early...")
            return
        }

        // Reuses a pager fragment already restored under this tag, so recreating the activity does
        // not add a second copy to the container.
        val contentFragment =
            supportFragmentManager.findFragmentByTag("LandingPagePagerFragment")
        if (contentFragment is LandingPagePagerFragment) {
            DhsLogger.tag("LandingPageActivity")
                .debug("LandingPagePagerFragment is already in the fragment container. Exiting early...")
            pagerFragment = contentFragment
            return
        }

        val fragment = LandingPagePagerFragment.newInstance(viewModel.session)
        DhsLogger.tag("LandingPageActivity")
            .debug("Adding LandingPagePagerFragment to landing_page_fragmentHolder")
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, instead of throwing.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.landing_page_fragmentHolder, fragment, "LandingPagePagerFragment")
            .commitAllowingStateLoss()

        pagerFragment = fragment
    }

    /**
     * Handles the specified PushTask by first fetching the
     * relevant task from the backend and then showing the task
     * object as if it had been received from the tasks endpoint.
     * @param pushTask the push task to handle
     */
    private suspend fun handlePushNotificationForTask(pushTask: PushTask?) {
        // A null push task returns before any dialog is shown.
        if (pushTask == null) {
            return
        }

        val dialog = DhsDialog.loading().setLayout(R.layout.dialog_task_retrieval).setCancelable(true).show(this)

        val before = System.currentTimeMillis()

        val taskResponse = viewModel.fetchTaskDetails(
            pushTask.taskName, pushTask.guid
        )

        // What is minimum time we want the loading screen to be
        val minimumLoadingTimeMillis = 2000
        val actualLoadingMillis = System.currentTimeMillis() - before

        // how much more time to spend displaying the loading layout
        // waiting for the model
        val remainingDisplayMillis = minimumLoadingTimeMillis - actualLoadingMillis

        if (remainingDisplayMillis > 0) {
            delay(remainingDisplayMillis)
        }

        dialog.dismiss()

        // Generate task
        val remoteConfig = viewModel.remoteConfig
        val taskResult = if (taskResponse == null) {
            TaskResult.empty()
        } else {
            pushTask.generateTask(
                this,
                remoteConfig,
                taskResponse,
                dhsConnectionManager,
                ioDispatcher
            )
        }
        val viewTask = taskResult.task

        // The order of the checks matters: isError is tested before isEmpty. A null response was
        // turned into TaskResult.empty() above, so it ends in the isEmpty branch. When neither
        // flag is set and viewTask is null, no dialog is shown.
        when {
            // No task data found
            taskResult.isError -> {
                DhsLogger.tag("LandingPageActivity").wtf(
                    "No task data found for " + "task type " + pushTask.taskName + "."
                )
                trackTaskValidation(pushTask, "false")
                DhsDialog.information().setTitleRes(
                    pushTask.dialogTitle
                ).setMessage(pushTask.getTaskNotFoundMessage(this)).addButton(
                    DialogButton(
                        R.string.close,
                        R.style.bt_button_primary_modal_information
                    )
                ).show(this)
            }

            // The error path
            taskResult.isEmpty -> {
                DhsLogger.tag("LandingPageActivity").verbose(
                    "Failed to retrieve " + "task data from back-end. Will act as if there is no task."
                )

                trackTaskValidation(
                    pushTask, "error"
                )
                DhsDialog.error().setTitleRes(
                    pushTask.dialogTitle
                ).setMessage(pushTask.getErrorDialogMessage(this)).addButton(
                    DialogButton(
                        R.string.close,
                        R.style.bt_button_primary_modal_error
                    )
                ).show(this)
            }

            // The good path
            viewTask != null -> {
                trackTaskValidation(pushTask, "true")
                // Marking the task as submitted lets the jspLauncher callback report
                // pushNotificationTriggered for tasks opened from a push.
                viewTask.isSubmitted = true
                TaskModalPresentationModel(viewTask, viewModel.session.systemDateObject).showModal(
                    this
                )
            }
        }
    }

    /**
     * Add a little utility method to deal with the tracking needs for the task validation process when
     * using push notifications.
     */
    private fun trackTaskValidation(
        pushTask: PushTask, taskFound: String
    ) {
        // taskFound is "true", "false" or "error", matching the three outcomes above.
        Analytics.logEvent(
            "validateTaskSet", mapOf("task" to pushTask.taskName, "taskFound" to taskFound)
        )
    }

    /**
     * load letter into vault
     *
     * @param letterParam the letter to load into the vault.
     */
    fun showLetter(
        letterParam: Letter, waitParam: Boolean
    ) {
        lifecycleScope.launch {
            val vaultUC = VaultViewObservable.create(mainDispatcher, ioDispatcher)
            // Letters without a historyId are skipped. younger is true for every statement letter
            // built in this class, since they all use "My Statements".
            letterParam.historyId?.let {
                val vaultItem: VaultItem? = vaultUC.findByLetterId(it)

                val younger = "My Statements" == letterParam.whom
                DownloadStatement.download(
                    this@LandingPageActivity, viewModel.session, letterParam, vaultItem, waitParam, younger
                )
            }
        }
    }

    /**
     * Processes the statement for the given year index.
     *
     * @param statement
     */
    fun handleSingleOrListStatementOption(statement: Statement, yearIndex: Int) {
        lifecycleScope.launch {
            processStatementResult(statement, yearIndex)
        }
    }

    /**
     * Show the statement letter with the given letter ID.
     *
     * @param statement
     */
    fun showStatementLetter(statement: Statement, letterId: String) {
        // A missing or unparseable letter date falls back to the current time and is logged
        // instead of failing.
        val letterDate: Date = try {
            DateFormats.letterDateFormat.parse(statement.letterDate ?: "") ?: Date()
        } catch (e: Exception) {
            DhsLogger.tag("LandingPageActivity").logThrowable(e)
            Date()
        }

        showLetter(
            Letter(
                statement.docName, // letter name
                letterDate,
                letterId, // historyId or letterId
                false,
                "My Statements",
                null,
                viewModel.buildLetterLink(letterId)
            ), false
        )
    }

    /**
     * Show statement option.
     *
     * @param option we want to show a statement
     */
    private fun handleStatementOption(option: Option) {
        val statementCallbackData = option.statementCallbackData

        // isSingle true opens one letter by letterId; false resolves by yearIndex. When there is
        // no callback data, the option is not a statement, and a ServicesAusException carrying an
        // SNAEvent is thrown.
        when (statementCallbackData?.isSingle) {
            true -> showStatementLetter(
                option.statement as Statement, statementCallbackData!!.letterId
            )

            false -> handleSingleOrListStatementOption(
                option.statement as Statement, statementCallbackData!!.yearIndex
            )

            null -> {
                DhsLogger.tag("LandingPageActivity")
                    .warn("Somehow we have a statement option that isn't configured correctly.")

                throw ServicesAusException(
                    SNAEvent(
                        true, false
                    ),
                    "Somehow we have a statement option that isn't configured correctly."
                )
            }
        }
    }

    /**
     * Handles the given return URI.
     *
     * @param returnUri the URI to handle
     */
    fun handleUri(returnUri: ReturnUri) {
        DhsLogger.tag("LandingPageActivity").debug("handleUri('$returnUri)")
        // The channel is reset before the URI is forwarded.
        viewModel.resetChannel()
        UriForwarder(returnUri).forward(this, viewModel)
    }

    /**
     * Shows the given fragment in the landing page fragment holder.
     *
     * @param fragment  The fragment to be added to the back stack
     * @param tag       The fragment tag
     */
    fun showFragment(fragment: Fragment?, tag: String?) {
        show(
            fragment,
            tag,
            android.R.animator.fade_in,
            android.R.animator.fade_out,
            android.R.animator.fade_in,
            android.R.animator.fade_out,
            true,
            R.id.landing_page_fragmentHolder,
            true
        )
    }

    /** Initialise the landing page when we know we have logged the user in and acquired a CRN.
     */
    private fun initialiseSession() {
        DhsLogger.tag("LandingPageActivity").debug("initialiseSession()")

        // Report CRN to analytics
        Analytics.setUserId(viewModel.session.crn)

        databaseRepository?.initialise(viewModel.session.gsk, viewModel.session.crn)

        PushDataParser.storeCrn(this, viewModel.session.crn)

        VaultViewObservable.create(mainDispatcher, ioDispatcher).reload()
        completeUiSetup()
    }

    private fun launchAcademicAssessment() {
        val url = viewModel.session.remoteConfig.getString("academic-assessment-ext.url")
        viewModel.sendUserToOnlineWithNoDialog(this, url, "task/tcsi")
    }

    /**
     * Launches the address, accommodation and contact details journey with the partner's name.
     */
    private suspend fun launchAddressContactDetails() {
        val profile = viewModel.personalProfile.fetch() as Personal
        val partnerName = profile.relationship.partnerName
        menuHandler.launchAddressAccommodationContact(partnerName.toModelName())
    }

    /**
     * Launches the combined claim review web application within a web view.
     *
     * @param guid for the review app claim.
     */
    private fun launchCombinedClaimReview(guid: String) {
        val baseUrl = viewModel.session.remoteConfig.getString("combined-claim-ext.url")
        Analytics.logAction("pensionLoanSchemeCombinedClaimReview")
        // The guid is appended directly with no separator, unlike the PLS approval URLs, which add
        // "/?GUID=".
        val combinedClaimUrl = baseUrl + guid
        DhsLogger.tag("LandingPageActivity").wtf("Sending user to '$combinedClaimUrl'")
        viewModel.launchOnlineUrl(this, combinedClaimUrl)
    }

    /**
     * Handle the target of a deep link.
     *
     * @param target method is a [DeepLinkTargetsEnum] which we want to action.
     */
    private fun handleDeepLinkTarget(target: DeepLinkTargetsEnum) {
        when (target) {
            DeepLinkTargetsEnum.CCM -> {
                menuHandler.launchCcm()
            }

            // Let's go to the profile and select the personal tab
            DeepLinkTargetsEnum.PROFILE -> {
                openProfileDeepLink(target)
            }

            DeepLinkTargetsEnum.NLTR -> {
                // Check eligibility
                if (viewModel.isServiceInMenu(ServicesEnum.NLTR)) {
                    // A NLTR deep link opens the flow only if the service is in the user's menu.
                    // Unknown targets show an upgrade hint instead.
                    menuHandler.launchNltr()
                } else {
                    DhsLogger.tag("LandingPageActivity").verbose(
                        "User is not eligible for NLTR so ignoring the deep link action to launch it."
                    )
                }
            }

            else -> {
                DhsDialog.warning().setTitle("Unrecognised URL")
                    .setMessage("You may need to upgrade this app to access this functionality.")
                    .show(this)
            }
        }
    }

    /**
     * Marks the task as actioned, updates it and launches the Family Income Estimate.
     *
     * @param dhsTask the Family Income Estimate task
     */
    private suspend fun launchFamilyIncomeEstimate(dhsTask: DHSTask) {
        dhsTask.status = StatusEnum.ACTIONED
        // The task is marked ACTIONED and stored before the estimate opens. Tasks that are not
        // IncomeEstimateTask get an empty financial year.
        viewModel.updateAndRetrieveTask(dhsTask)

        val finYear = when (dhsTask) {
            is IncomeEstimateTask -> dhsTask.finYear
            else -> ""
        }
        menuHandler.launchFie("", finYear)
    }

    /**
     * Launch the JobSeeker Payment Grant flow.
     */
    private fun launchJspGrant(task: JspGrantTask?) {
        // With no task, the JobSeeker Payment grant flow is launched with a null soaGuid.
        val soaGuid = task?.soaGuid
        jspLauncher.launch(
            JspContract.createIntent(viewModel.session, soaGuid)
        )
    }

    /**
     * Launch a locator search for merchants and offices.
     */
    fun launchLocator() {
        // The locator opens only from the runWithLocation callback.
        dhsOfficesAndMerchantsService.runWithLocation(this) {
            val intent = LocatorActivity.createMoreIntent(
                this,
                viewModel.session.orgCoordinateSearchUrl,
                viewModel.session.orgPostcodeSearchUrl
            )
            startActivity(intent)
        }
    }

    /**
     * Show the payment details.
     */
    fun showPaymentDetails() {
        viewModel.launchOnlineEntry(this, true)
    }

    /**
     * Launches the PLS change approval web page.
     *
     * @param guid
     */
    private fun launchPlsChangeApproval(guid: String) {
        val url = viewModel.session.remoteConfig.getStringWithSuffix(
            "pls-change-approval-ext.url", "/?GUID=$guid"
        )
        Analytics.logAction("pensionLoanSchemeChangeApproval")
        viewModel.launchOnlineUrl(this, url)
    }

    /**
     * Launches the PLS partner review web application.
     * @param guid the external ID of the review.
     */
    private fun launchPlsPartnerReview(guid: String) {
        val baseUrl = viewModel.session.remoteConfig.getString("pls-combined-claim-ext.url")
        Analytics.logAction("pensionLoanSchemePartnerReview")
        val partnerReviewUrl = baseUrl + guid
        DhsLogger.tag("LandingPageActivity").wtf("Sending user to '$partnerReviewUrl'")
        viewModel.launchOnlineUrl(this, partnerReviewUrl)
    }

    /**
     * Launches the PLS review web application.
     */
    private fun launchPlsReview() {
        val plsReviewUrl = viewModel.session.remoteConfig.getString("pls-review-ext.url")
        Analytics.logAction("pensionLoanSchemeReview")
        viewModel.launchOnlineUrl(this, plsReviewUrl)
    }

    @Keep
    fun onEvent(event: FragmentEvent) {
        postUnusedEvent(event)
    }

    @Keep
    fun onEvent(event: JSErrorEvent) {
        DhsLogger.tag("LandingPageActivity")
            .debug("Received JSErrorEvent ${event.message}")
        eventBus.post(event)
    }

    /**
     * Handles a [StartTaskEvent] which is sticky and so must be removed.
     * @param taskEvent the task event to handle.
     */
    @Keep
    fun onEvent(taskEvent: StartTaskEvent) {
        DhsLogger.tag("LandingPageActivity")
            .debug("StartTaskEvent received: ${taskEvent.task.type.name}")
        // The sticky copy is removed before processing starts, so the task is not started again
        // when a subscriber registers later.
        taskEvent.removeSticky()

        lifecycleScope.launch {
            processTaskEvent(taskEvent)
        }
    }

    /**
     * Handles a [RemoveTaskEvent].
     * @param removeTaskEvent the event to be handled.
     */
    @Keep
    fun onEvent(removeTaskEvent: RemoveTaskEvent) {
        eventBus.post(removeTaskEvent)
        Analytics.logAction(removeTaskEvent.task.type.name + "-removed")
        // Make sure you mark the task that has been removed
        viewModel.updateTask(removeTaskEvent.task)
        lifecycleScope.launch {
            handleRemoveTaskEvent(removeTaskEvent, this@LandingPageActivity)
        }
    }

    @Keep
    fun onEvent(event: ShowHistoricalEvent) {
        event.removeSticky()

        lifecycleScope.launch {
            menuHandler.launchHistoricalAssessmentReview(
                event.reviewGuid, event.title
            )
        }
    }

    @Keep
    fun onEvent(event: UpdatePaymentDestinationEvent) {
        event.removeSticky()
        lifecycleScope.launch {
            handleUpdatePaymentDestination(event, this@LandingPageActivity)
        }
    }

    /**
     * The event is re-posted first, so other subscribers see it even when the option is null.
     */
    @Keep
    fun onEvent(event: OptionEvent) {
        eventBus.post(event)
        val option = event.option
        if (option == null) {
            return
        }

        DhsLogger.tag("LandingPageActivity")
            .debug("onEvent OptionEvent title: " + option.titleText)

        when {
            "Account Management" == option.titleText -> {
                // Options are matched by their title text. Any title not matched here is treated
                // as a statement option.
                processSelectedService(null, ServicesEnum.INCOME_MANAGEMENT)
            }

            getString(R.string.dls_capture) == option.titleText -> {
                capture(viewModel.session)
            }

            getString(R.string.gallery) == option.titleText -> {
                uploadFromGallery(true, viewModel.session)
            }

            else -> handleStatementOption(option)
        }
    }

    /**
     * Shows a confirmation dialog before opening the given URL in the browser.
     *
     * @param event the event holding the URL and destination
     */
    @Keep
    fun onEvent(event: OpenInBrowserEvent) {
        DhsLogger.tag("LandingPageActivity")
            .debug("onEvent(OpenInBrowserEvent('" + event.url + "'))")
        event.removeSticky()
        showBrowserConfirmDialog(
            BrowserConfirmDialogDetails.buildForUrlAndMessage(
                this,
                event.url,
                event.destination.confirmationDialogText
            )
        )
    }

    /**
     * Launches the appropriate service item as if launched from the menu screen
     *
     * @param event the desired service to launch
     */
    @Keep
    fun onEvent(event: ServiceSelectedEvent) {
        eventBus.post(event)

        processSelectedService(
            event.menuService, event.servicesEnum
        )
    }

    /**
     * We've received a GenerateTaskEvent. It basically means that we want to re-generate tasks from
     * their source data when the boolean is true. However it can also tell us that we just want to
     * fetch the tasks.
     *
     * @param event that was received
     */
    @Keep
    fun onEvent(event: GenerateTaskEvent) {
        event.removeSticky()
        // generate true rebuilds the tasks from source data; false only fetches them.
        if (event.generate) {
            viewModel.generateTasks()
        } else {
            viewModel.fetchTasks()
        }
    }

    /**
     * On an account mismatch the session is cleared and a dialog is shown before the logout is
     * handled; otherwise the logout is handled directly.
     */
    @Keep
    override fun onEvent(event: LogoutEvent) {
        // On a mismatch the account session is cleared right away, but the base logout handling
        // runs only when the dialog button is tapped.
        if (event.isMisMatch) {
            Analytics.logAction("mismatch", event.message)

            AccountSession.getInstance().clearSession()

            val dialogButton = DialogButton(
                R.string.bm_login,
                R.style.bt_button_primary_modal_warning,
                {
                    super.onEvent(event)
                }
            )

            DhsDialog.warning().setTitleRes(R.string.whoops).setMessageRes(R.string.fullback_explanation).addButton(
                dialogButton
            ).show(this)
        } else {
            super.onEvent(event)
        }
    }

    @Keep
    override fun onEvent(event: SNAEvent) {
        // Only the first SNAEvent that reaches this instance goes to the base handler. Later ones
        // only have their sticky copy removed, so a repeated event does not run the handling
        // again.
        if (!snaEventHandled.compareAndSet(false, true)) {
            event.removeSticky()
            return
        }
        super.onEvent(event)
    }

    /**
     * Let's receive the request to get the session data.
     *
     * @param event the request to provide us the session data
     */
    @Keep
    fun onEvent(event: GetSessionDataEvent) {
        DhsLogger.tag("LandingPageActivity").debug("onEvent: GetSessionDataEvent")
        val remoteConfig = viewModel.remoteConfig
        // When the keys are missing, the defaults give a window from a very early to a very late
        // date.
        val paymentFlowStartDate =
            remoteConfig.getStringOrDefault("fly.up.startdate", "1900-01-01")
        val paymentFlowEndDate =
            remoteConfig.getStringOrDefault("fly.up.enddate", "9999-01-01")

        DeclarationHolder.paymentFlow().setupSession(
            viewModel.session, paymentFlowStartDate, paymentFlowEndDate
        )
    }

    /**
     * Asks the server for updated Payment Choices data from the given URL.
     *
     */
    @Keep
    fun onEvent(event: RetrievePchDataEvent) {
        DhsLogger.tag("LandingPageActivity").debug("onEvent: RetrievePchDataEvent")
        DeclarationHolder.paymentFlow().retrievePchData(
            event.url, viewModel.session.accessToken
        )
    }

    /**
     * When the state changes, the new state is set on the payment flow and its observables are
     * recreated. Nothing is done when the state is unchanged.
     *
     * @param event that was received and maybe won't do anything.
     */
    @Keep
    fun onEvent(event: StateChangeEvent) {
        DhsLogger.tag("LandingPageActivity")
            .debug("onEvent: StateChangeEvent " + event.state.name)
        eventBus.post(event)

        val paymentFlow = DeclarationHolder.paymentFlow()
        val newState = event.state
        // changed?
        if (newState == paymentFlow.getState()) {
            DhsLogger.tag("LandingPageActivity")
                .wtf("onEvent: StateChange - Ignoring, because no state change found.")
            return  // state not changed, so exit
        }

        paymentFlow.setState(newState)

        // Let's make the relevant observables.
        paymentFlow.createObservables()
    }

    /**
     * Ensure that when we receive the given event we launch the PCH service.
     *
     * @param event to trigger the launch.
     */
    @Keep
    fun onEvent(event: LaunchPchFieEvent) {
        eventBus.post(event)
        processSelectedService(null, ServicesEnum.PAYMENT_CHOICES)
    }

    /**
     * Let's receive this event and use the relevant strings to setup a session in the gateway.
     *
     * @param event the request to provide us the session data
     */
    @Keep
    fun onEvent(event: au.gov.welsarix.elvinor.expressplus.services.fie.events.GetSessionDataEvent) {
        DhsLogger.tag("LandingPageActivity").debug("onEvent: FIE GetSessionDataEvent")
        val remoteConfig = viewModel.remoteConfig
        val paymentFlowStartDate =
            remoteConfig.getStringOrDefault("fly.up.startdate", "1900-01-01")
        val paymentFlowEndDate =
            remoteConfig.getStringOrDefault("fly.up.enddate", "9999-01-01")

        val incomeEnquiryCutOffDate =
            remoteConfig.getStringOrDefault("fie.cvs.dialog.end.date", "")
        val incomeEnquiryCutOffJkDate =
            remoteConfig.getStringOrDefault("fie.jobkeeper.end.date", "")

        ServiceLocator.incomeUpdater.setupSession(
            viewModel.session,
            ServiceMenuHelper.isPaymentChoicesInMenu(remoteConfig, viewModel.getServices()),
            paymentFlowStartDate,
            paymentFlowEndDate,
            incomeEnquiryCutOffDate,
            incomeEnquiryCutOffJkDate
        )
    }

    /**
     * Asks the server for FIE data from the given URL.
     *
     * @param event is a class that contains information on the request to get FIE data.
     */
    @Keep
    fun onEvent(event: GetFieDataEvent) {
        DhsLogger.tag("LandingPageActivity").debug("onEvent: GetFieDataEvent")
        ServiceLocator.incomeUpdater.retrieveFie(
            event.url, viewModel.session.accessToken
        )
    }

    @Keep
    fun onEvent(event: RefreshTaskEngineEvent) {
        DhsLogger.tag("LandingPageActivity").debug("onEvent: RefreshTaskEngineEvent")
        event.removeSticky()
        viewModel.generateTasks()
    }

    @Keep
    fun onEvent(event: RefreshAppointmentsEvent) {
        DhsLogger.tag("LandingPageActivity").debug("onEvent: RefreshAppointmentsEvent")
        event.removeSticky()
        pagerFragment?.refreshLandingPage()
    }

    /**
     * Show the force update page with the event's message.
     *
     * @param event instance that was received through the bus.
     */
    @Keep
    fun onEvent(event: GlobalForceUpdateEvent) {
        DhsLogger.tag("LandingPageActivity").debug("onEvent: GlobalForceUpdateEvent")
        event.removeSticky()
        showForceUpdatePage(event.message)
    }

    /**
     * Calls the library's activity.
     *
     * @param event the event representing the class and extras needed to launch an
     * activity within a library module.
     */
    @Keep
    fun onEvent(event: StartLibraryActivityEvent) {
        DhsLogger.tag("LandingPageActivity")
            .debug("onEvent(StartLibraryActivityEvent('" + event.libraryName + "'))")
        event.removeSticky()
        lifecycleScope.launch {
            handleStartLibraryActivity(event, this@LandingPageActivity)
        }
    }

    @Keep
    override fun onEvent(event: JsAlertEvent) {
        DhsLogger.tag("LandingPageActivity").debug("event: JsAlertEvent")
        // Alerts are suppressed while the first visible fragment is the REI dashboard; all others
        // go to the base handler.
        val visibleFragment = getVisibleFragment()
        val tag = visibleFragment?.tag

        when (tag) {
            "ReiDashboardFragment" -> {
                return
            }

            else -> super.onEvent(event)
        }
    }

    @Keep
    fun onEvent(event: BmHelpEvent) {
        eventBus.post(event)
        DhsLogger.tag("LandingPageActivity")
            .debug("onEvent: BmHelpEvent for " + event.helpContext)
        lifecycleScope.launch {
            // Collect the menu service labels in menu order
            val serviceList = ArrayList<String>()
            val services = viewModel.awaitServices()
            // Labels are uppercased with a fixed English locale, in menu order, and null labels
            // are skipped. "APPOINTMENTS" is added only on first load.
            for (ms in services) {
                ms.label?.let {
                    serviceList.add(it.uppercase(Locale.ENGLISH))
                }
            }

            if (viewModel.isFirstLoad) {
                serviceList.add("APPOINTMENTS")
            }

            val intent = ActivityHelp.buildIntent(
                this@LandingPageActivity,
                event.backPageTitle,
                event.helpContext.toString(),
                event.enabledItems as? ArrayList<String>,
                serviceList
            )
            startActivity(intent)
        }
    }

    @Keep
    public override fun onEvent(event: HistoryEvent) {
        // The base handler runs before the event is recorded in the view model.
        super.onEvent(event)
        DhsLogger.tag("LandingPageActivity")
            .debug("HistoryEvent received: $event")
        viewModel.recordHistoryEvent(event)
    }

    @Keep
    fun onEvent(event: LaunchCcmEvent) {
        event.removeSticky()
        lifecycleScope.launch {
            menuHandler.launchCcmFlow(event.id)
        }
    }

    @Keep
    fun onEvent(event: LaunchTortaRenEvent) {
        event.removeSticky()
        lifecycleScope.launch {
            menuHandler.launchTortaRen()
        }
    }

    @Keep
    fun onEvent(event: NewClickToChat) {
        event.removeSticky()
        DhsLogger.tag("LandingPageActivity")
            .debug("onEvent(NewClickToChat('" + event.json + "')")

        viewModel.postCallback(
            newClickToChatCallback(
                event, this
            )
        )

        // The chat callback is posted first, and then the back stack is cleared down to its first
        // entry.
        resetBackStack()
    }

    /**
     * Go back and launch the Family Income Estimate for the given financial year.
     *
     * @param event for the year to show.
     */
    @Keep
    fun onEvent(event: OpenFieEvent) {
        // The back press goes through the dispatcher. If the pager is on top, that brings up the
        // sign-out confirmation rather than leaving a screen.
        onBackPressedDispatcher.onBackPressed()
        menuHandler.launchFinancialYear(event.financialYear)
    }

    /**
     * Posts the click to call callback and leaves the REI dashboard if it is shown.
     *
     * @param event event holding the call details
     */
    fun onEvent(event: TalviTraEvent) {
        event.removeSticky()
        DhsLogger.tag("LandingPageActivity")
            .debug("onEvent(TalviTra('$event')")
        viewModel.postCallback(
            talviTraCallback(
                event, this
            )
        )

        val fragment = supportFragmentManager.findFragmentByTag("ReiDashboardFragment")
        if (fragment != null) {
            // Pops one back-stack entry whenever a REI dashboard fragment is found in the fragment
            // manager, whether or not it is on top.
            supportFragmentManager.popBackStack()
        }
    }

    @Keep
    public override fun onEvent(event: DeepLinkEvent) {
        DhsLogger.tag("LandingPageActivity")
            .debug("onEvent(DeepLinkEvent('" + event.target.name + "'))")
        event.removeSticky()
        handleDeepLinkTarget(event.target)
    }

    @Keep
    fun onEvent(event: LaunchServiceEnumEvent) {
        DhsLogger.tag("LandingPageActivity")
            .debug(
                "onEvent(LaunchServiceEnumEvent('" + event.service.name + "'))"
            )
        event.removeSticky()
        launchService(event.service)
    }

    companion object {

        /**
         * Return the current instance of the LandingPageActivity
         *
         * @return the LandingPageActivity if it exists, and if not, return null.
         */
        var instance: LandingPageActivity? = null
            private set

        init {
            // Runs once, when the class is first loaded, before any instance exists.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * LandingPageActivity factory that takes application-specific session information as well as
         * optional app launch intent data.
         *
         * @param context  Android Context
         * @param session  application session
         * @param customerContext  customer context
         * @param appLaunchData  optional app launch intent data
         *
         * @return an intent instance
         */
        fun createIntent(
            context: Context,
            session: Session,
            customerContext: CustomerContext,
            appLaunchData: AppLaunchIntentData?
        ): Intent {
            val intent = Intent(context, LandingPageActivity::class.java)
            intent.putExtra("session", session)
            intent.putExtra("customerContext", customerContext)
            // appLaunchData is added only when present. completeUiSetup reads it under the same
            // key, and its absence hides the loading state.
            appLaunchData?.let {
                intent.putExtra("appLaunchData", it)
            }
            return intent
        }
    }
}
