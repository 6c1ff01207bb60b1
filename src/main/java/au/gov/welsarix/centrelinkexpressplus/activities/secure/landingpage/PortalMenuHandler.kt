/*
 * Turns landing-page menu selections and task actions into launches of feature screens from the
 * landing page activity. Most launchers first ask their ServicesEnum entry whether the service is
 * unavailable under the current remote configuration and return silently if so. They then build an
 * intent from the shared session and start it, usually for a result with a fixed request code. A
 * menu selection arrives through setCurrentService, which stores it and starts a main-dispatcher
 * coroutine running handleMenuPortletItemActivated; that method consumes the stored service and
 * dispatches on its enum, with anything that has no launcher falling back to a menu offset, folder
 * options, a profile dialog or the portal web view. Statements load asynchronously and become one
 * option per statement or per year entry, while remote keys decide whether income reporting opens
 * natively or in a custom tab.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure.landingpage

import android.content.Context
import android.content.Intent

import au.gov.elvinor.paidparentalleave.PaidParentalLeaveActivity
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactActivity
import au.gov.welsarix.elvinor.aci.activities.AciMainActivity
import au.gov.welsarix.elvinor.advances.activities.AdvancesActivity
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel
import au.gov.welsarix.elvinor.anb.activities.AddNewbornActivity
import au.gov.welsarix.elvinor.anb.presentationmodel.AddNewborn
import au.gov.welsarix.elvinor.ccm.CcmActivity
import au.gov.welsarix.elvinor.ccr.activities.CcrMainActivity
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.common.model.Option
import au.gov.welsarix.elvinor.common.model.StatementCallbackData
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent
import au.gov.welsarix.elvinor.dls.model.DLSClaim
import au.gov.welsarix.elvinor.erdi.activities.ErdiMainActivity
import au.gov.welsarix.elvinor.fie.FieActivity
import au.gov.welsarix.elvinor.ha.activities.HistoricalAssessmentMainActivity
import au.gov.welsarix.elvinor.inm.activities.IncomeManageActivity
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel
import au.gov.welsarix.elvinor.library.updatestudies.activities.UpdateStudyIntroActivity
import au.gov.welsarix.elvinor.myo.activities.MoneyYouOweActivity
import au.gov.welsarix.elvinor.network.UpgradeException
import au.gov.welsarix.elvinor.nltr.activities.NonLodgementActivity
import au.gov.welsarix.elvinor.dortavan.DortaVanActivity
import au.gov.welsarix.elvinor.pch.activities.PchActivity
import au.gov.welsarix.elvinor.prao.activities.PraoMainActivity
import au.gov.welsarix.elvinor.rad.model.Statement
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.reportemploymentincome.MiraVikIncomeActivity
import au.gov.welsarix.elvinor.res.EmpStatusActivity
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.model.tasks.CARTReviewTask
import au.gov.welsarix.elvinor.tasks.model.tasks.CccTask
import au.gov.welsarix.elvinor.tasks.model.tasks.CcsEnrolmentTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ChildSchoolingDetailsTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ErdiTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ImmunisationNotLinkedTask
import au.gov.welsarix.elvinor.tasks.model.tasks.NLTRTask
import au.gov.welsarix.elvinor.tasks.model.tasks.QuanoLinTask
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalServicesWebView
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum.*
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.Name
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore
import au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesActivity
import au.gov.welsarix.elvinor.expressplus.services.immunisation.activities.ImmunisationActivity
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.dashboard.CcsDashboardActivity
import au.gov.welsarix.lib.sellanor.enrolment.CcsEnrolmentActivity
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexActivity
import au.gov.welsarix.tortaren.TortaRenActivity
import au.gov.welsarix.widget.DhsDialog

import bolts.Task

import app.core.common.analytics.actions.NotificationPublisher
import app.shared.core.features.paymentchoices.PaymentChoicesModel
import app.shared.core.features.statements.data.StatementsLoader
import app.prefs.PreferenceStore
import app.shared.core.features.fie.FieModel
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.StatementsFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog
import analytics.Analytics
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Bound to one landing page activity and session; activity serves both as the intent's Context and
 * as the component that receives every startActivityForResult result.
 */
class PortalMenuHandler(private val activity: LandingPageActivity, private val session: Session) {
    /**
     * The same object as activity, typed as Context; some availability checks pass this and others
     * pass activity, with no difference in what is passed.
     */
    private val context: Context = activity

    /**
     * Selection waiting for dispatch, written by setCurrentService and cleared by
     * handleMenuPortletItemActivated or onPaymentTypesSelected, whichever runs first.
     */
    private var currentService: PortalService? = null
    /**
     * Taken from the session once at construction; every availability check and remote key lookup
     * in this handler goes through this one instance.
     */
    val remoteConfig: RemoteConfig = session.remoteConfig
    /**
     * Read from the activity on each access rather than cached, so it may be null, in which case
     * URL loading is skipped.
     */
    private val servicesWebView: PortalServicesWebView?
        get() = activity.portalServicesWebView

    // region Launch Activities

    fun launchMoneyYouOwe() {
        // Unavailable services return without any message; otherwise the result comes back to the
        // landing page under request code 1018.
        if (MONEY_YOU_OWE.isServiceNotAvailable(activity, remoteConfig)) return
        val intent = MoneyYouOweActivity.createIntent(activity, session)
        activity.startActivityForResult(intent, 1018)
    }

    /**
     * Start the Report Employment Income (REI) activity with the necessary parameters.
     *
     * @param oluAct A boolean passed on to the REI activity to decide whether OLU is activated.
     */
    private fun startReiActivity(oluAct: Boolean){
        // isUEIVisible falls back to false when PortalStore has no instance, and toOnboarding
        // defaults to true when the preference was never stored, so a first run goes to
        // onboarding.
        val intent = MiraVikIncomeActivity.buildIntent(
            context = activity,
            session = session,
            isUEIVisible = (PortalStore.getInstance()?.isUpdateEmploymentIncomeStatementAvailable(remoteConfig) ?: false),
            toPreviousReports = oluAct,
            toOnboarding = PreferenceStore.getInstance().getBoolean(PreferencesEnum.SHOW_CAM_ONBOARDING_SCREEN, true)
        )
        Logger.tag("PortalMenuHandler").i("Starting New REI activity")
        // launchTimesheet uses the same request code 1015, so the returning result alone does not
        // show which of the two entry points started the flow.
        activity.startActivityForResult(intent, 1015)
    }

    /**
     * Menu dispatch calls this with no task; task-driven callers pass their NLTR task straight
     * through to the activity.
     */
    fun launchNonLodgement(task: NLTRTask? = null) {
        if (NLTR.isServiceNotAvailable(context, remoteConfig)) return

        val intent = NonLodgementActivity.createIntent(activity, session, task)
        activity.startActivityForResult(intent, 1020)
    }

    fun launchPaymentChoices() {
        if (PAYMENT_CHOICES.isServiceNotAvailable(activity, remoteConfig)) return
        // Clears the shared PaymentChoicesModel before each launch so the screen does not start
        // from values left by an earlier visit.
        PaymentChoicesModel.reset()
        val intent = PchActivity.createIntent(activity, session)
        activity.startActivityForResult(intent, 1021)
    }

    fun launchFlexiblePpl() {
        if (FLEXIBLE_PPL.isServiceNotAvailable(activity, remoteConfig)) return

        val intent = PaidParentalLeaveActivity.createIntent(activity, session)
        // Started without a result, so nothing is reported back to the landing page when it
        // closes.
        activity.startActivity(intent)
    }

    fun launchDortaVan(paymentTypes: ArrayList<String>? = null, showCloseAndSubmitButton: Boolean = false, task: DHSTask? = null) {
        if (DORTAVAN.isServiceNotAvailable(activity, remoteConfig)) return

        // Only the task's id is handed on, converted by getIdAsLong, and null when no task is
        // given; paymentTypes stays null unless a caller such as onPaymentTypesSelected supplies a
        // list.
        val intent = DortaVanActivity.createIntent(activity, session, paymentTypes, showCloseAndSubmitButton, task?.getIdAsLong())
        activity.startActivityForResult(intent, 1049)
    }

    /**
     * Opens DortaVan with the chosen types. If a menu selection is still pending, it also records a
     * start and immediate leave of a notification action under that service's name. Clearing
     * currentService afterwards keeps handleMenuPortletItemActivated from dispatching it again.
     */
    fun onPaymentTypesSelected(paymentTypes: ArrayList<String>) {
        // launchDortaVan may return early when the service is unavailable, but the
        // pending-selection handling below still runs in that case.
        launchDortaVan(paymentTypes)
        currentService?.servicesEnum?.let {
            val notificationPublisher = NotificationPublisher.getInstance()
            // The action is started and left at once, so it records only that the service was
            // entered from the pending selection.
            val uxCorrelationId = notificationPublisher.startAction(it.name)
            uxCorrelationId.leaveAction()
            currentService = null
        }
    }

    fun launchPraoDls() {
        if (RAI_DLS.isServiceNotAvailable(activity, remoteConfig)) return

        // launchPrao opens the same activity with the same empty argument; the two differ only in
        // the entry checked (RAI_DLS versus RAI) and the request code (1038 versus 1035).
        val intent = PraoMainActivity.createIntent(activity, session, "")
        activity.startActivityForResult(intent, 1038)
    }

    fun launchPrao() {
        if (RAI.isServiceNotAvailable(activity, remoteConfig)) return

        val intent = PraoMainActivity.createIntent(activity, session, "")
        activity.startActivityForResult(intent, 1035)
    }

    fun refreshLanding(timesheet: Boolean) {
        // The NEW_REI menu item arrives here with true; the dashboard is shown inside the landing
        // page instead of a separate activity.
        activity.showReiDashboard(timesheet)
    }

    /**
     * payestListRequest is passed on as toPreviousReports, so true opens the REI flow at its
     * previous reports.
     */
    fun launchRei(payestListRequest: Boolean = false) {
        if (NEW_REI.isServiceNotAvailable(activity, remoteConfig)) {
            Logger.tag("PortalMenuHandler").i("Aborting the launch of REI as it is either hidden, update required or in maintenance mode.")
            return
        }

        // The flag defaults to false, so the native flow runs unless remote config turns the
        // redirect on; once on, nothing native starts, even if the redirect itself finds no URL.
        val isRemoteRedirectToOnlineRei = remoteConfig.getBoolean("newrei.redirect", false)
        if(isRemoteRedirectToOnlineRei) {
            redirectToOnlineRei()
            return
        }

        Logger.tag("PortalMenuHandler").d("About to launch REI native flow")
        startReiActivity(payestListRequest)
    }

    fun launchStatements() {
        if (STATEMENTS.isServiceNotAvailable(activity, remoteConfig)) return

        // The continuation runs on the UI thread executor because processStatementsResult shows
        // dialogs and fragments.
        StatementsLoader(activity, session).loadStatements().continueWith({ result -> processStatementsResult(result) }, bolts.Task.UI_THREAD_EXECUTOR)
    }

    fun launchStudentDeclaration() {
        if (STUDENT_DECLARATION.isServiceNotAvailable(activity, remoteConfig)) return

        // Passes individual session fields rather than the session object.
        val intent = UpdateStudyIntroActivity.newIntent(activity, session.customerId, session.baseUrl, session.gsk, session.systemDateObject)
        activity.startActivity(intent)
    }

    fun launchTortaRen() {
        if (STUDY_DETAILS.isServiceNotAvailable(activity, remoteConfig)) return
        var quanoLinTask: QuanoLinTask? = null
        var cartReviewTask: CARTReviewTask? = null
        // Each matching task overwrites the variable, so with several tasks of one type the last
        // in list order is used; with CART tasks A then B, B reaches TortaRenActivity.
        TasksPresentationModel.getInstance().backingTasks.forEach {
            if (TaskTypeEnum.CART == it.type) cartReviewTask = it as? CARTReviewTask
            if (TaskTypeEnum.USD == it.type) quanoLinTask = it as? QuanoLinTask
        }

        // A pending USD task takes precedence and opens the student declaration, which makes its
        // own STUDENT_DECLARATION check.
        if (quanoLinTask != null) {
            launchStudentDeclaration()
        } else {
            val intent = TortaRenActivity.createIntent(activity, session, cartReviewTask)
            activity.startActivityForResult(intent, 1046)
        }
    }

    fun launchTimesheet() {
        // Both TIMESHEET and NEW_REI must be available, because the timesheet opens inside the REI
        // activity.
        if (TIMESHEET.isServiceNotAvailable(activity, remoteConfig) ||
            NEW_REI.isServiceNotAvailable(activity, remoteConfig)) {
            Logger.tag("PortalMenuHandler").i("Aborting the launch of Timesheet as it is either hidden, update required or in maintenance mode.")
            return
        }

        // Same remote redirect as launchRei: when on, the online REI page opens instead of the
        // diary.
        val isRemoteRedirectToOnlineRei = remoteConfig.getBoolean("newrei.redirect", false)
        if(isRemoteRedirectToOnlineRei) {
            redirectToOnlineRei()
            return
        }

        Logger.tag("PortalMenuHandler").i("About to launch new timesheet native flow")
        // Same builder as startReiActivity, but toEmploymentDiary replaces toPreviousReports, so
        // the flow opens at the employment diary.
        val intent = MiraVikIncomeActivity.buildIntent(
            context = activity,
            session = session,
            isUEIVisible = (PortalStore.getInstance()?.isUpdateEmploymentIncomeStatementAvailable(remoteConfig) ?: false),
            toEmploymentDiary = true,
            toOnboarding = PreferenceStore.getInstance().getBoolean(PreferencesEnum.SHOW_CAM_ONBOARDING_SCREEN, true)
        )
        activity.startActivityForResult(intent, 1015)
    }

    fun launchRru() {
        if (RRU.isServiceNotAvailable(activity, remoteConfig)) return

        val intent = EmpStatusActivity.createIntent(activity, session)
        activity.startActivityForResult(intent, 1023)
    }

    /**
     * Starts update employment income for the customer (and the partner, where the profile records
     * one), named as the profile names them.
     */
    suspend fun launchUpdateEmploymentIncome() {
        if (UPDATE_EMPLOYMENT_INCOME_NOTIFICATION.isServiceNotAvailable(activity, remoteConfig)) return

        val personal = activity.landingPageViewModel.getProfile().crmProfile?.personal
        // A partner name is used only when the relationship reports isPartnered; its presence
        // becomes the partnered flag, the customer's first name falls back to an empty string, and
        // the last names may stay null.
        val partner = personal?.relationship?.takeIf { it.isPartnered() }?.partnerName
        val intent = UpdateEmploymentIncomeActivity.createIntent(activity, session, partner != null,
            personal?.name?.firstName ?: "", personal?.name?.lastName, partner?.firstName, partner?.lastName)
        activity.startActivity(intent)
    }

    fun launchUploadDocuments() {
        if (M_UPLOAD.isServiceNotAvailable(activity, remoteConfig)) return

        activity.startActivityForResult(UploadDocumentsActivity.createIntent(activity, session), 1045)
    }

    suspend fun handleMenuPortletItemActivated() {
        // Nothing happens when no selection is pending, for example after onPaymentTypesSelected
        // has consumed it.
        val service = currentService ?: return
        // Cleared before the first launch or suspension, so a second coroutine started for the
        // same selection finds null and exits.
        currentService = null
        // A single check against the selected entry; the launchers below run their own checks,
        // which repeat this one where they test the same entry.
        if (service.servicesEnum.isServiceNotAvailable(context, remoteConfig)) return
        when (service.servicesEnum) {
            ServicesEnum.ADVANCES -> launchAdvances()
            ServicesEnum.ANB -> launchAddNewborn()
            // A null claim id means launchCcmFlow records no notification action.
            ServicesEnum.CCM -> launchCcmFlow(null)
            ServicesEnum.CCS_DASHBOARD -> launchCcsDashboard()
            ServicesEnum.DEDUCTIONS -> launchDeductions()
            // An empty financial year is passed on to FieActivity.
            ServicesEnum.FIE -> launchFie("")
            ServicesEnum.FLEXIBLE_PPL -> launchFlexiblePpl()
            ServicesEnum.HIST_ASSESS -> launchHistoricalAssessment()
            ServicesEnum.INCOME_AND_ASSETS -> launchIncomeAndAssets()
            ServicesEnum.INCOME_MANAGEMENT -> launchIncomeManagement()
            ServicesEnum.MONEY_YOU_OWE -> launchMoneyYouOwe()
            ServicesEnum.NEW_REI -> refreshLanding(true)
            ServicesEnum.NLTR -> launchNonLodgement()
            ServicesEnum.PAYMENT_CHOICES -> launchPaymentChoices()
            ServicesEnum.RRU -> launchRru()
            ServicesEnum.STATEMENTS -> launchStatements()
            ServicesEnum.STUDENT_DECLARATION -> launchStudentDeclaration()
            ServicesEnum.STUDY_DETAILS -> launchTortaRen()
            ServicesEnum.TIMESHEET -> launchTimesheet()
            ServicesEnum.UPDATE_EMPLOYMENT_INCOME_NOTIFICATION -> launchUpdateEmploymentIncome()
            else -> {
                // Reached for entries that have no launcher above; these four branches are tried
                // in order and only the first that matches runs.
                Logger.tag("PortalMenuHandler").trace("menuPortletItemActivated No operation defined for '${service.servicesEnum.name}'")
                // Orders from 2000 upwards point at a menu item by their offset
                if (service.servicesEnum.order >= 2000) {
                    // For example, order 2003 opens menu item 3.
                    activity.openMenuItem(service.servicesEnum.order - 2000)
                } else if (service.isFolder) {
                    // Folders show their children as URL options; an empty folder does nothing.
                    val serviceChildren = service.children
                    if (serviceChildren.isEmpty()) return
                    activity.showOptions(serviceChildren.toOptions())
                } else if (activity.landingPageViewModel.isIsamContextReady()) {
                    activity.showProfileNotAvailableDialog()
                } else {
                    // Does nothing when the service has no URL or the activity currently has no
                    // web view.
                    service.url?.let { servicesWebView?.loadUrl(it) }
                }
            }
        }
    }

    fun launchUpdateTortaRex() {
        // Opens without an availability check and without a result, using context as the starting
        // component.
        val intent = UpdateTortaRexActivity.createIntent(context, session)
        context.startActivity(intent)
    }
    // endregion

    fun processStatementsResult(task: Task<List<Statement>>) {
        // Faulted and cancelled loads are both treated as failures.
        if (task.isFaulted || task.isCancelled) {
            // An UpgradeException ends handling here with no log entry and no event.
            if (task.error is UpgradeException) return
            AppLog.log("PortalMenuHandler.processListStatementResult")
            // Other failures are logged and reported by posting a sticky SNAEvent with both flags
            // false.
            SNAEvent(false, false).postSticky()
        } else {
            // Each statement yields one option, or one per year entry; see toStatementOptions.
            val options = task.result.toStatementOptions()
            if (options.isEmpty()) {
                // An empty list, including a successful load with no statements, shows the
                // no_statements_available dialog instead of an empty fragment.
                DhsDialog.createDefault().apply { setMessageStyle(R.string.no_statements_available) }.build(activity)
            } else {
                // The list fragment goes into landing_page_fragmentHolder, with fade animations
                // for entering, leaving and popping.
                activity.show(
                    StatementsFragment.newInstance(options),
                    "StatementsFragment",
                    android.R.animator.fade_in,
                    android.R.animator.fade_out,
                    android.R.animator.fade_in,
                    android.R.animator.fade_out,
                    true,
                    R.id.landing_page_fragmentHolder,
                    true
                )
            }
        }
    }

    fun redirectToOnlineRei() {
        // The default is an empty string, so a missing key and a whitespace-only value are both
        // caught by the blank check below and nothing is opened.
        val reiOnlineUrl = remoteConfig.getString("newrei-ext.url", "")
        if(reiOnlineUrl.isBlank()) {
            Logger.tag("PortalMenuHandler").e("No url received for online REI in remote config.")
            return
        }
        Logger.tag("PortalMenuHandler").i("We're redirecting reporter to '$reiOnlineUrl' due to remote config")
        // The page opens in a custom tab through the view model, not in the portal web view.
        activity.landingPageViewModel.sendUserToOnlineUsingCustomTab(activity, reiOnlineUrl)

    }

    /**
     * Passing null clears any pending selection without dispatching anything.
     */
    fun setCurrentService(service: PortalService?) {
        currentService = service
        if (service == null) return
        // handleMenuPortletItemActivated suspends and touches UI, so it runs in a coroutine on the
        // main dispatcher; GlobalScope ties that coroutine to no activity lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            handleMenuPortletItemActivated()
        }
    }

    /**
     * Each portal service becomes a URL option built from its label and url.
     */
    private fun PortalService.toOption() = Option.createUrlOption(label, url)

    /**
     * The default -1 marks a statement without year entries; the title comes from
     * getDocTypeForYear, and the sign picks the icon, so -1 gets fa_file_alt while 0 or above gets
     * fa_file_invoice_dollar.
     */
    private fun Statement.toOption(financialYear: Int = -1): Option {
        val itemTitle = getDocTypeForYear(financialYear)
        val icon = context.getString(if (financialYear < 0) R.string.fa_file_alt else R.string.fa_file_invoice_dollar)
        // The statement itself and year-specific callback data travel with the option, so the
        // selection handler can tell which year was chosen.
        return Option(icon, itemTitle, null, this, false, StatementCallbackData.createForYear(financialYear))
    }

    private fun List<PortalService>.toOptions(): List<Option> = map { it.toOption() }

    /**
     * A statement with three getObvaLin entries yields three options with years 0, 1 and 2, and
     * one without entries yields a single option with -1; the index, not the entry value, is
     * passed.
     */
    private fun List<Statement>.toStatementOptions(): ArrayList<Option> {
        val items = ArrayList<Option>()
        forEach { statement ->
            if (statement.getObvaLin().isEmpty()) {
                items.add(statement.toOption())
            } else {
                statement.getObvaLin().forEachIndexed { index, _ ->
                    items.add(statement.toOption(index))
                }
            }
        }
        return items
    }

    // region Launch Robotics / Tasks

    fun launchAciMain() {
        // Gated on the RAI_DLS entry, which launchPraoDls checks as well.
        if (RAI_DLS.isServiceNotAvailable(activity, remoteConfig)) return
        val intent = AciMainActivity.createIntent(activity, session, "")
        activity.startActivityForResult(intent, 1042)
    }

    fun launchAddNewborn() {
        if (ANB.isServiceNotAvailable(activity, remoteConfig)) return

        // Registered screens are cleared before launch, so the flow starts with none registered.
        AddNewborn.unregisterScreens()

        // An analytics event is sent on every launch that passes the availability check.
        Analytics.trackEvent("Add Newborn")
        val intent = AddNewbornActivity.createIntent(activity, session)
        activity.startActivityForResult(intent, 1013)
    }

    fun launchAddressAccommodation(name: Name?) {
        if (AAC.isServiceNotAvailable(activity, remoteConfig)) return

        // A null name or null fullName reaches the activity as an empty string.
        val nameStr = name?.fullName ?: ""
        val intent = AddressAccommodationContactActivity.createIntent(activity, session, nameStr)
        activity.startActivityForResult(intent, 1047)
    }

    fun launchAdvances() {
        if (ADVANCES.isServiceNotAvailable(activity, remoteConfig)) return

        // Any previous advances session is cleared before the flow starts.
        AdvancesPresentationModel.clearSession()
        val intent = AdvancesActivity.createIntent(activity, session)
        activity.startActivityForResult(intent, 1014)
    }

    suspend fun launchCcmFlow(claimId: String?) {
        Logger.tag("PortalMenuHandler").trace("launchCCMFlow called claimId:$claimId")
        val servicesEnum = ServicesEnum.CCM
        if (servicesEnum.isServiceNotAvailable(activity, remoteConfig)) return

        // A notification action is recorded only when a claim id is given; menu dispatch passes
        // null and records none.
        if (claimId != null) NotificationPublisher.getInstance().startAction(servicesEnum.name).leaveAction()
        val isamContext = activity.landingPageViewModel.isamContext
        // The profile is made parcelable for the current ISAM context so it can be placed in the
        // intent.
        val profile = activity.landingPageViewModel.getProfile().getParcelableProfile(isamContext)
        val intent = CcmActivity.createIntent(activity, session, profile, claimId)
        activity.startActivityForResult(intent, 1019)
    }

    fun launchCcr(task: CccTask?) {
        // An unavailable service or a missing task both end the launch silently.
        if (CCC.isServiceNotAvailable(activity, remoteConfig) || task == null) return
        // Whether the task's left button was performed decides isLaunchCcrFlow.
        val isLaunchCcrFlow: Boolean = task.wasLeftButtonPerformed()

        val intent = CcrMainActivity.build(activity, session, isLaunchCcrFlow)
        activity.startActivityForResult(intent, 1041)
    }

    fun launchCcsDashboard() {
        if (CCS_DASHBOARD.isServiceNotAvailable(activity, remoteConfig)) return

        // The dashboard is told whether payment choices are available so it can act on that.
        val intent = CcsDashboardActivity.createIntent(activity, session, (activity.portalStore.isPaymentChoicesAvailable(remoteConfig)))
        activity.startActivityForResult(intent, 1034)
    }

    fun launchCcsEnrolment(task: CcsEnrolmentTask?) {
        if (CCS_ENROLMENTS.isServiceNotAvailable(activity, remoteConfig) || task == null) return
        // The child CRN, service id and enrolment id from the task identify the enrolment to open.
        val intent = CcsEnrolmentActivity.createIntentWithIds(activity, session, task.childCrn, task.serviceId, task.enrolId)
        activity.startActivityForResult(intent, 1032)
    }

    fun postPicSourceEvent(task: ChildSchoolingDetailsTask?) {
        val childId = task?.childId
        val claimId = task?.claimId
        val careeDetailId = task?.careeDetailId
        val activityStatusDateStr = task?.activityStatusDate

        // All four task fields must be present; if any is missing, no event is posted, and no
        // availability check is made here.
        if (task != null && childId != null && claimId != null && careeDetailId != null && activityStatusDateStr != null) {
            val dlsClaim = DLSClaim(
                childId,
                "",
                claimId,
                careeDetailId,
                activityStatusDateStr
            )
            // The sticky event targets R.id.fragmentHolder and carries an empty string as the
            // DLSClaim's second value.
            ShowPicSourceEvent(R.id.fragmentHolder, true, dlsClaim, session).postSticky()
        }
    }

    fun launchDeductions() {
        if (DEDUCTIONS.isServiceNotAvailable(activity, remoteConfig)) return

        val intent = DeductionsMainActivity.newIntent(activity, session)
        activity.startActivity(intent)
    }

    fun launchErdiDls() {
        if (ERDI_DLS.isServiceNotAvailable(activity, remoteConfig)) return
        // Opens with cart not required and request code 1024; launchErdi uses the task's
        // isCartRequired and code 1025.
        val intent = ErdiMainActivity.build(activity, session, "", false)
        activity.startActivityForResult(intent, 1024)
    }

    fun launchErdi(task: ErdiTask?) {
        if (ERDI.isServiceNotAvailable(activity, remoteConfig) || task == null) return

        val cartRequired: Boolean = task.isCartRequired

        val intent = ErdiMainActivity.build(activity, session, "", cartRequired)
        activity.startActivityForResult(intent, 1025)
    }

    fun launchFie(finYear: String) {
        if (FIE.isServiceNotAvailable(activity, remoteConfig)) return
        // FieModel is reset before each launch, as payment choices is in launchPaymentChoices.
        FieModel.reset()
        val intent = FieActivity.build(activity, session, finYear, (activity.portalStore.isPaymentChoicesAvailable(remoteConfig)))
        activity.startActivityForResult(intent, 1022)
    }

    fun launchFutureReportingDates() {
        // Opens without an availability check and without a result.
        val intent = FutureReportingDatesActivity.createIntent(activity, session)
        activity.startActivity(intent)
    }

    fun launchHistoricalAssessment() {
        // Empty guid and title open the historical assessment with no particular review selected.
        launchHistoricalAssessmentFor("", "")
    }

    fun launchHistoricalAssessmentFor(reviewGuid: String, title: String) {
        if (HIST_ASSESS.isServiceNotAvailable(activity, remoteConfig)) return

        val intent = HistoricalAssessmentMainActivity.build(activity, session, reviewGuid, title)
        activity.startActivityForResult(intent, 1028)
    }

    fun launchImmunisation(dhsTask: DHSTask) {
        // A task of any other type casts to null and the launch is skipped.
        val immunisationTask = dhsTask as? ImmunisationNotLinkedTask
        val crn = immunisationTask?.crn
        val dob = immunisationTask?.dateOfBirth
        if (IMMUNISATION.isServiceNotAvailable(activity, remoteConfig)
                || immunisationTask == null
                || crn == null
                || dob == null
        ) {
            return
        }

        val fullName = immunisationTask.fullName
        // linkTypes is passed as its toString text.
        val linkTypes = immunisationTask.linkTypes.toString()
        val intent = ImmunisationActivity.createIntent(activity, session, crn, fullName, dob, linkTypes)
        activity.startActivity(intent)
    }

    fun launchIncomeAndAssets() {
        if (INCOME_AND_ASSETS.isServiceNotAvailable(activity, remoteConfig)) return

        // A relative default path is used when the key is missing; the notification action is
        // recorded under the literal "Income and assets" rather than the enum name.
        val reportIncomeAndAssetsOnlineUrl = remoteConfig.getString("income-and-assets-ext.url", "/apps/custonline_entry/")
        NotificationPublisher.getInstance().startAction("Income and assets").leaveAction()
        activity.landingPageViewModel.sendUserToOnlineUsingCustomTab(activity, reportIncomeAndAssetsOnlineUrl)
    }

    fun launchIncomeManagement() {
        if (ServicesEnum.INCOME_MANAGEMENT.isServiceNotAvailable(activity, remoteConfig)) return
        // The income management model is initialised before each launch, ahead of building the
        // intent.
        INMPresentationModel.init()
        val intent = IncomeManageActivity.newIntent(activity, session)
        activity.startActivityForResult(intent, 1017)
    }
}
