/*
 * Routes landing-page menu taps and task actions to the matching service screen, web page or
 * dialog. Almost every launcher first asks its ServicesEnum entry whether the service is
 * unavailable under remote config and returns quietly if so. It then starts an activity built with
 * the shared session, opens a remote-config URL through the view model, or hands off to one of the
 * activity's result launchers. A selected menu service is held in menuService only until
 * launchMenuService takes it, which clears it before dispatching so a failed launch is not
 * retried.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure.landingpage

import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import analytics.ServiceMenuHelper
import appcontext.AppContextProvider
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.LandingPageActivity
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.StatementsFragment
import au.gov.welsarix.elvinor.expressplus.libs.common.model.Option
import au.gov.welsarix.elvinor.expressplus.libs.common.model.StatementCallbackData
import au.gov.welsarix.elvinor.expressplus.libs.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.MenuService
import au.gov.welsarix.elvinor.expressplus.libs.model.Name
import au.gov.welsarix.elvinor.expressplus.libs.model.ServicesEnum
import au.gov.welsarix.elvinor.expressplus.libs.model.Statement
import au.gov.welsarix.elvinor.expressplus.libs.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveString
import au.gov.welsarix.elvinor.expressplus.services.aci.activities.AciMainActivity
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactActivity
import au.gov.welsarix.elvinor.expressplus.services.advances.activities.AdvancesActivity
import au.gov.welsarix.elvinor.expressplus.services.ccm.CcmActivity
import au.gov.welsarix.elvinor.expressplus.services.ccr.activities.CcrMainActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.CcsDashboardActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.CcsEnrolmentActivity
import au.gov.welsarix.elvinor.expressplus.services.ddn.activities.DeductionsMainActivity
import au.gov.welsarix.elvinor.expressplus.services.dls.events.ShowPicSourceEvent
import au.gov.welsarix.elvinor.expressplus.services.dls.model.DLSClaim
import au.gov.welsarix.elvinor.expressplus.services.erdi.activities.ErdiMainActivity
import au.gov.welsarix.elvinor.expressplus.services.fie.FieActivity
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesActivity
import au.gov.welsarix.elvinor.expressplus.services.ha.activities.HistoricalAssessmentMainActivity
import au.gov.welsarix.elvinor.expressplus.services.immunisation.activities.ImmunisationActivity
import au.gov.welsarix.elvinor.expressplus.services.inm.activities.IncomeManageActivity
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnActivity
import au.gov.welsarix.elvinor.expressplus.services.prao.activities.PraoMainActivity
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.MiraVikIncomeActivity
import au.gov.welsarix.elvinor.expressplus.services.res.EmpStatusActivity
import au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenActivity
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.AddChildTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.CARTReviewTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.CcsEnrolmentTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.CccTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.DocumentUploadTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ErdiTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ImmunisationNotLinkedTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.NltrTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.QuanoLinTask
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexActivity
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.activities.UpdateStudyActivity
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.ViewPaymentHistoryActivity
import au.gov.welsarix.centrelinkexpressplus.R
import declaration.DeclarationHolder
import kotlinx.coroutines.launch
import dortavan.DortaVanContract
import app.prefs.UserPreferences

/**
 * Holds no screen state of its own beyond the pending menu service; it reads the remote config,
 * session, menu services, tasks and profile through the view model and drives the host activity
 * for all navigation.
 */
class MenuHandler(
    private val activity: LandingPageActivity,
    landingPageViewModel: LandingPageViewModel
) {
    private val viewModel: LandingPageViewModel = landingPageViewModel
    /**
     * Remote config comes from the session, so every availability gate and URL lookup in this
     * class reads the same config instance the session carries.
     */
    private val remoteConfig: RemoteConfig = viewModel.session.remoteConfig
    private val session = viewModel.session
    /**
     * Pending service chosen from the menu; set by onMenuServiceActivated and cleared by
     * launchMenuService as soon as it is read, and by finishPaymentDestinationFlow after it tracks
     * the service.
     */
    private var menuService: MenuService? = null

    suspend fun launchStatements() {
        if (ServicesEnum.STATEMENTS.isServiceNotAvailable(activity, remoteConfig)) return

        // Each statement becomes one or more options (see buildStatementOptions), so the option
        // count can exceed the statement count.
        val options = viewModel.retrieveStatements().buildStatementOptions()

        when {
            // With no options, a message dialog is shown instead of an empty statements list.
            options.isEmpty() -> DhsDialog.builder().message(R.string.no_statements_available).show(activity)

            else -> StatementsFragment.create(options).also {
                activity.showFragment(it, "StatementsFragment")
            }
        }
    }

    fun launchReiOnboarding(toPreviousReports: Boolean = false) {
        if (ServicesEnum.NEW_REI.isServiceNotAvailable(activity, remoteConfig)) {
            DhsLogger.tag("MenuHandler")
                .info("Aborting the launch of REI as it is either hidden, update required or in maintenance mode.")
            return
        }

        // The redirect flag defaults to false, so when remote config holds no value the native REI
        // flow is used rather than the web redirect.
        if (remoteConfig.getBoolean("newrei.redirect", false)) {
            redirectNewRei()
        } else {
            DhsLogger.tag("MenuHandler").verbose("About to launch REI native flow")
            launchReiNativeFlow(toPreviousReports)
        }
    }

    fun launchReiNativeFlow(toPreviousReports: Boolean) {
        // The onboarding preference defaults to true, so a user who has never stored it sees the
        // onboarding screen; payment-choices availability is derived from the current remote
        // config and menu services.
        val intent = MiraVikIncomeActivity.createIntent(
            AppContextProvider.fromActivity(activity),
            session,
            ServiceMenuHelper.isPaymentChoicesEnabled(remoteConfig, viewModel.menuServices),
            toPreviousReports,
            UserPreferences(activity).getBoolean(PreferencesEnum.SHOW_CAM_ONBOARDING_SCREEN, true)
        )
        DhsLogger.tag("MenuHandler").info("Starting New REI activity")
        activity.startActivity(intent)
    }

    fun refreshLandingPage() = activity.showCard()

    fun setMoreVisible(moreVisible: Boolean) = activity.showReiDashboard(moreVisible)

    /**
     * If there is a service to launch, this also resets it to null so it can only be launched once.
     */
    suspend fun onMenuServiceActivated(currentMenuService: MenuService?) {
        // The service is stored before the null check, so passing null also clears any earlier
        // pending service.
        this.menuService = currentMenuService
        currentMenuService ?: return
        launchMenuService()
    }

    suspend fun launchMenuService() {
        // Copies the field to a local so the rest of the method works on one non-null value even
        // after the field is reset.
        val menuService = menuService ?: return
        this.menuService = null // do not retry activity if it fails.

        // The launchers called below check their own gate again, so they stay gated when called
        // directly from elsewhere.
        if (menuService.servicesEnum.isServiceNotAvailable(activity, remoteConfig)) return

        when (menuService.servicesEnum) {
            ServicesEnum.ADVANCES -> launchAdvances()
            ServicesEnum.CCS_DASHBOARD -> launchCcsDashboard()
            ServicesEnum.DEDUCTIONS -> launchDeductions()
            // The menu path opens FIE with an empty financial year and, through the default, an
            // empty jump-to year.
            ServicesEnum.FIE -> launchFie("")
            ServicesEnum.HIST_ASSESS -> launchHistoricalAssessment()
            ServicesEnum.INCOME_AND_ASSETS -> launchIncomeAndAssets()
            ServicesEnum.INCOME_MANAGEMENT -> launchIncomeManagement()
            ServicesEnum.M_UPLOAD -> launchUploadDocuments()
            ServicesEnum.MONEY_YOU_OWE -> launchMoneyYouOwe()
            ServicesEnum.NLTR -> launchNonLodgementTaxReturn()
            ServicesEnum.PAID_PARENTAL_LEAVE -> launchPaidParentalLeave()
            ServicesEnum.PAYMENT_CHOICES -> launchPaymentChoices()
            ServicesEnum.PENSION_LOAN_SCHEME -> launchPensionLoanScheme()
            ServicesEnum.RRU -> launchRru()
            ServicesEnum.STATEMENTS -> launchStatements()
            ServicesEnum.STUDENT_DECLARATION -> launchUpdateStudy()
            ServicesEnum.STUDY_DETAILS -> launchTortaRen()
            ServicesEnum.VIEW_PAYMENT_HISTORY -> launchViewPaymentHistory()
            // New REI from the menu does not start an activity; it only asks the activity to show
            // the REI dashboard.
            ServicesEnum.NEW_REI -> setMoreVisible(true)

            ServicesEnum.ANB -> launchAddNewborn()

            ServicesEnum.CCM -> launchCcmFlow()

            else -> {
                DhsLogger.tag("MenuHandler").debug(
                    "menuPortletItemActivated " +
                            "No operation defined for '${menuService.servicesEnum.name}'"
                )

                // Any service without a case here is logged at debug level and passed to the
                // activity to open by its enum value.
                activity.openMenuItem(menuService.servicesEnum)
            }
        }
    }

    // Launches DORTAVAN
    fun finishPaymentDestinationFlow(paymentTypes: ArrayList<String>) {
        // The destination flow is started first; analytics only follow if a pending menu service
        // is still stored at that point.
        launchUpdatePaymentDestination(paymentTypes)

        // When no menu service is pending, nothing is tracked and the field is left as it is.
        menuService?.servicesEnum?.let {
            Analytics.trackEvent(it.name)
            menuService = null // do not re-try activity if it fails.
        }
    }

    fun launchAddNewborn() {
        if (ServicesEnum.ANB.isServiceNotAvailable(activity, remoteConfig)) return

        Analytics.trackEvent("Add Newborn")
        // The add-child URL falls back to the default path when remote config has no value, and is
        // opened in a custom tab.
        val link = remoteConfig.getString(
            "add-child-ext.url",
            "/apps/custonline_entry/"
        )
        viewModel.sendUserToOnlineUsingCustomTab(activity, link)
    }

    fun launchAddressAccommodation(name: Name?) {
        if (ServicesEnum.AAC.isServiceNotAvailable(activity, remoteConfig)) return

        activity.startActivity(
            AddressAccommodationContactActivity.createIntent(
                activity, session, name?.firstName ?: ""
            )
        )
    }

    fun launchAdvances() {
        if (ServicesEnum.ADVANCES.isServiceNotAvailable(activity, remoteConfig)) return

        activity.startActivity(
            AdvancesActivity.createIntent(
                activity, session
            )
        )
    }

    fun launchBosnia() {
        // Opened without an availability gate; the URL falls back to the default path when remote
        // config has no value.
        val bosniaExternalUrl = remoteConfig.getString(
            "bosnia-ext.url",
            "/apps/custonline_entry/"
        )
        viewModel.launchOnlineUrl(activity, bosniaExternalUrl)
    }

    /**
     * Analytics tracking only happens when a claim id is given.
     */
    fun launchCcmFlow(claimId: String? = null) {
        DhsLogger.tag("MenuHandler").debug("launchCCMFlow called claimId:$claimId")
        if (ServicesEnum.CCM.isServiceNotAvailable(activity, remoteConfig)) return
        // The menu dispatch calls this with no claim id, so only calls that pass a claim record
        // the CCM event; the gate is checked before tracking, so an unavailable service records
        // nothing.
        if (claimId != null) Analytics.trackEvent(ServicesEnum.CCM.name)
        activity.startActivity(CcmActivity.createIntent(activity, session, claimId))
    }

    fun launchCastro() {
        val castroExternalUrl = remoteConfig.getString(
            "castro-ext.url",
            "/apps/custonline_entry/"
        )

        viewModel.launchOnlineUrl(activity, castroExternalUrl)
    }

    /**
     * Launches the CcsDashboard module
     */
    fun launchCcsDashboard() {
        if (ServicesEnum.CCS_DASHBOARD.isServiceNotAvailable(activity, remoteConfig)) return
        activity.startActivity(
            CcsDashboardActivity.createIntent(
                activity, session, ServiceMenuHelper.isPaymentChoicesInMenu(remoteConfig, viewModel.menuServices)
            )
        )
    }

    fun launchDeductions() {
        if (ServicesEnum.DEDUCTIONS.isServiceNotAvailable(activity, remoteConfig)) return

        // The activity starts only inside the callback, after the view model has fetched deduction
        // info; missing JSON is replaced by an empty JSON object "{}".
        viewModel.retrieveDeductionInfoAndRun {
            activity.startActivity(
                DeductionsMainActivity.newIntent(
                    activity, session, it.json ?: "{}"
                )
            )
        }
    }

    fun launchFie(finYear: String, jumpToFinYear: String = "") {
        if (ServicesEnum.FIE.isServiceNotAvailable(activity, remoteConfig)) return

        when {
            // The native flag defaults to false, so without remote config the web FIE page is
            // opened.
            remoteConfig.getBoolean("fie.native", false) -> {
                // The JS service locator is initialised before the native FIE activity starts.
                ServiceLocator.initialiseJs()
                activity.startActivity(
                    FieActivity.createIntent(
                        activity,
                        session,
                        finYear,
                        jumpToFinYear,
                        ServiceMenuHelper.isPaymentChoicesInMenu(remoteConfig, viewModel.menuServices)
                    )
                )
            }
            else -> {
                val url = remoteConfig.getString(
                    "fie-ext.url", "/apps/custonline_entry/"
                )
                viewModel.launchOnlineUrl(activity, url)
            }
        }
    }

    fun launchFutureReportingDates() {
        activity.startActivity(FutureReportingDatesActivity.createIntent(activity, session))
    }

    fun launchHistoricalAssessment() {
        // An empty review GUID and title open the general historical assessment screen rather than
        // a specific review.
        launchHistoricalAssessmentReview("", "")
    }

    fun launchHistoricalAssessmentReview(reviewGuid: String, title: String) {
        if (ServicesEnum.HIST_ASSESS.isServiceNotAvailable(activity, remoteConfig)) return
        activity.startActivity(
            HistoricalAssessmentMainActivity.build(
                activity, session, reviewGuid, title
            )
        )
    }

    fun launchIncomeAndAssets() {
        if (ServicesEnum.INCOME_AND_ASSETS.isServiceNotAvailable(activity, remoteConfig)) return

        val url = remoteConfig.getString(
            "income-and-assets-ext.url",
            "/apps/custonline_entry/"
        )
        Analytics.trackEvent("Income and assets")
        viewModel.launchOnlineUrl(activity, url)
    }

    fun launchIncomeManagement() {
        if (ServicesEnum.INCOME_MANAGEMENT.isServiceNotAvailable(activity, remoteConfig)) return

        // Same pattern as deductions: the income management screen waits for deduction info, and
        // null JSON becomes "{}".
        viewModel.retrieveDeductionInfoAndRun {
            activity.startActivity(
                IncomeManageActivity.createIntent(
                    activity, session, it.json ?: "{}"
                )
            )
        }
    }

    fun launchMoneyYouOwe() {
        if (ServicesEnum.MONEY_YOU_OWE.isServiceNotAvailable(activity, remoteConfig)) return

        val url = remoteConfig.getString(
            "myo-ext.url", "/apps/custonline_entry/"
        )
        Analytics.trackEvent("Money You Owe")
        viewModel.launchOnlineUrl(activity, url)
    }

    /**
     * The optional task is passed through unchanged to the tax return screen; null opens it
     * without a task.
     */
    fun launchNonLodgementTaxReturn(task: NltrTask? = null) {
        if (ServicesEnum.NLTR.isServiceNotAvailable(activity, remoteConfig)) return

        // Partner details are loaded from the customer profile before the flow starts.
        activity.lifecycleScope.launch {
            val profile = viewModel.customerProfile
            // loadPersonal is called twice, once for the partner's first name and once for whether
            // enquiries on the partner are allowed.
            val firstName = profile.loadPersonal().relationship.partnerName.firstName
            val enquireOnPartner = profile.loadPersonal().relationship.canEnquireOnPartner

            activity.startActivity(
                NonLodgementTaxReturnActivity.createIntent(
                    activity, session, firstName, enquireOnPartner, task
                )
            )
        }
    }

    fun launchPaidParentalLeave() {
        if (ServicesEnum.PAID_PARENTAL_LEAVE.isServiceNotAvailable(activity, remoteConfig)) return

        // Unlike the other web services this URL defaults to an empty string, and the page is
        // opened without a dialog using the "task/ppl" path.
        val externalUrl = remoteConfig.getString(
            "ppl-ext.url", ""
        )
        Analytics.trackEvent("Paid Parental Leave")
        viewModel.sendUserToOnlineWithNoDialog(activity, externalUrl, "task/ppl")
    }

    fun launchPaymentChoices() {
        if (ServicesEnum.PAYMENT_CHOICES.isServiceNotAvailable(activity, remoteConfig)) return

        // DeclarationHolder is reset before the payment choices launcher runs, so the flow does
        // not begin with declaration state left from an earlier run.
        DeclarationHolder.reset()

        // Payment choices run through the activity's result launcher rather than startActivity, so
        // the activity receives the outcome.
        activity.paymentChoicesLauncher.launch(session)
    }

    fun launchPensionLoanScheme() {
        if (ServicesEnum.PENSION_LOAN_SCHEME.isServiceNotAvailable(activity, remoteConfig)) return

        val url = remoteConfig.getString(
            "pls-ext.url", "/apps/custonline_entry/"
        )
        Analytics.trackEvent("Home Equity Access Scheme")
        viewModel.launchOnlineUrl(activity, url)
    }

    fun launchPraoDls() {
        // Gated on RAI_DLS and opens the same PRAO screen as launchRai with an empty third
        // argument.
        if (ServicesEnum.RAI_DLS.isServiceNotAvailable(activity, remoteConfig)) return

        activity.startActivity(
            PraoMainActivity.createIntent(
                activity, session, ""
            )
        )
    }

    fun launchRai() {
        // Gated on RAI rather than RAI_DLS; otherwise builds the same intent as launchPraoDls.
        if (ServicesEnum.RAI.isServiceNotAvailable(activity, remoteConfig)) return

        activity.startActivity(
            PraoMainActivity.createIntent(
                activity, session, ""
            )
        )
    }

    fun launchRru() {
        if (ServicesEnum.RRU.isServiceNotAvailable(activity, remoteConfig)) return

        activity.startActivity(EmpStatusActivity.newIntent(activity, session))
    }

    fun launchTortaRen() {
        if (ServicesEnum.STUDY_DETAILS.isServiceNotAvailable(activity, remoteConfig)) return

        var usd: QuanoLinTask? = null
        var cart: CARTReviewTask? = null
        // Only CART and USD tasks are kept; if several tasks share a type, the last one in the
        // list wins, and a failed cast leaves that variable null.
        viewModel.taskPresentationModel.tasks.forEach {
            if (TaskTypeEnum.CART == it.type) cart = it as? CARTReviewTask
            else if (TaskTypeEnum.USD == it.type) usd = it as? QuanoLinTask
        }

        usd?.let {
            // if we have a review study task available, this means the user has previously submitted a
            // user student declaration,
            // therefore we are required to shuffle them into that flow instead
            launchUpdateStudy()
        } ?: run {
            // Without a USD task the study details screen opens, with the CART review task if one
            // was found or null otherwise.
            activity.startActivity(
                TortaRenActivity.createIntent(
                    activity, session, cart
                )
            )
        }
    }

    /**
     * Kick off the process of selecting a new payment destination by asking user to choose a type
     */
    fun launchUpdatePaymentDestination(
        paymentTypes: ArrayList<String>?, isVerify: Boolean = false, dhsTask: DHSTask? = null
    ) {
        // Kotlin binds && tighter than ||, so the flow is hidden when the service is unavailable,
        // or when a task is given and already completed; a null task depends only on the gate.
        val isTaskHidden =
            ServicesEnum.DORTAVAN.isServiceNotAvailable(
                activity, remoteConfig
            ) || dhsTask != null && dhsTask.isCompleted
        if (isTaskHidden) {
            // Hidden flows are only logged as a warning, and the caller gets no other signal that
            // nothing started.
            DhsLogger.tag("MenuHandler").warn("UPD_PAY_DEST task is hidden.")
        } else {
            // The contract bundles the session, the payment types (which may be null), the verify
            // flag and the task for the activity's destination launcher.
            activity.destinationLauncher.launch(
                DortaVanContract.create(
                    session, paymentTypes, isVerify, dhsTask
                )
            )
        }
    }

    fun launchAci() {
        // Gated on RAI_DLS, and the ACI screen receives an empty third argument.
        if (ServicesEnum.RAI_DLS.isServiceNotAvailable(activity, remoteConfig)) return

        activity.startActivity(
            AciMainActivity.createIntent(
                activity, session, ""
            )
        )
    }

    /**
     * Kick off the process of queueing up an item to upload.
     */
    fun launchUploadDocuments(taskId: String? = null) {
        if (ServicesEnum.M_UPLOAD.isServiceNotAvailable(activity, remoteConfig)) return

        // A null task id opens the upload screen without tying the upload to a task.
        activity.startActivity(
            UploadDocumentsActivity.createIntent(activity, session, taskId)
        )
    }

    /**
     * Kick off the process of uploading proof-of-birth.
     */
    fun launchProofOfBirthUpload(proofOfBirthTask: AddChildTask) {
        if (ServicesEnum.M_UPLOAD.isServiceNotAvailable(activity, remoteConfig)) return

        // The two leading nulls leave those positional arguments unset; the birth task's GUID, CRN
        // and date of birth identify what the proof is for.
        activity.startActivity(
            UploadDocumentsActivity.createIntent(
                activity,
                session,
                null,
                null,
                proofOfBirthTask.guid,
                proofOfBirthTask.crn,
                proofOfBirthTask.dateOfBirth
            )
        )
    }

    fun launchDocumentUpload(task: DocumentUploadTask?) {
        // Each field is read through a safe call, so a null task leaves all four values null.
        val soaGuid = task?.soaGuid
        val docId = task?.docId
        val docTitle = task?.dlsCode
        val documentGuid = task?.guid

        // The event is posted only when the task and all four fields are present; otherwise the
        // method does nothing and gives no feedback.
        if (task != null && soaGuid != null && docId != null && docTitle != null && documentGuid != null) {
            // The sticky event names the landing page fragment holder as target and wraps the
            // task's SOA GUID, document id, DLS code and GUID in a claim with an empty second
            // field.
            ShowPicSourceEvent(
                R.id.landing_page_fragmentHolder,
                true,
                DLSClaim(
                    soaGuid, "", docId, docTitle, documentGuid
                ),
                session
            ).postSticky()
        }
    }

    fun launchImmunisation(dhsTask: DHSTask) {
        // A task of any other type casts to null and makes the method return below.
        val immunisationTask = dhsTask as? ImmunisationNotLinkedTask

        val crn = immunisationTask?.crn
        val dob = immunisationTask?.dateOfBirth

        // Returns when the service is unavailable, the task is not an immunisation task, or its
        // CRN or date of birth is missing; the full name is passed as is.
        if (ServicesEnum.IMMUNISATION.isServiceNotAvailable(activity, remoteConfig) ||
            immunisationTask == null ||
            crn == null ||
            dob == null
        ) return

        activity.startActivity(
            ImmunisationActivity.createIntent(
                activity,
                session,
                crn,
                immunisationTask.fullName,
                dob,
                immunisationTask.linkTypes.toString()
            )
        )
    }

    fun launchCcrMain(cccTask: CccTask?) {
        // A null task returns without launching, even when the service is available.
        if (ServicesEnum.CCC.isServiceNotAvailable(activity, remoteConfig) || cccTask == null) return

        activity.startActivity(
            CcrMainActivity.build(
                activity, session, cccTask.reviewOnly
            )
        )
    }

    fun launchErdi(erdiTask: ErdiTask?) {
        if (ServicesEnum.ERDI.isServiceNotAvailable(activity, remoteConfig) || erdiTask == null) return

        // The ERDI screen gets an empty third argument and takes its review-only mode from the
        // task.
        activity.startActivity(
            ErdiMainActivity.build(
                activity, session, "", erdiTask.reviewOnly
            )
        )
    }

    fun launchErdiDls() {
        if (ServicesEnum.ERDI_DLS.isServiceNotAvailable(activity, remoteConfig)) return

        // The DLS entry opens the same ERDI screen but always with review-only false, since no
        // task is involved.
        activity.startActivity(
            ErdiMainActivity.build(
                activity, session, "", false
            )
        )
    }

    fun launchCcsEnrolment(task: CcsEnrolmentTask?) {
        // Both the availability gate and a non-null task are required; the enrolment screen is
        // keyed by the task's CRN, GUID and date of birth.
        if (ServicesEnum.CCS_ENROLMENTS.isServiceNotAvailable(activity, remoteConfig) ||
            task == null
        ) return

        activity.startActivity(
            CcsEnrolmentActivity.createIntent(
                activity, session, task.crn, task.guid, task.dateOfBirth
            )
        )
    }

    /**
     * Starts the activity that kicks off the process of kicking off questions about the student
     */
    fun launchUpdateStudy() {
        if (ServicesEnum.STUDENT_DECLARATION.isServiceNotAvailable(activity, remoteConfig)) return

        activity.startActivity(UpdateStudyActivity.createIntent(activity, session))
    }

    /**
     * Starts the activity that kicks off the process of kicking off questions about the students
     * caring needs and arrgangements.
     */
    fun launchUpdateTortaRex() {
        // No availability gate is checked before this screen starts.
        activity.startActivity(UpdateTortaRexActivity.createIntent(activity, session))
    }

    fun launchViewPaymentHistory() {
        if (ServicesEnum.VIEW_PAYMENT_HISTORY.isServiceNotAvailable(
                activity, remoteConfig
            )
        ) return

        // Builds the intent from an app context taken from the activity, as the native REI launch
        // does.
        activity.startActivity(
            ViewPaymentHistoryActivity.createIntent(
                AppContextProvider.fromActivity(activity), viewModel.session
            )
        )
    }

    fun redirectNewRei() {
        val url = remoteConfig.getString("newrei-ext.url", "")

        // A blank or missing URL, the default being empty, only logs a warning and nothing is
        // opened.
        if (url.isBlank()) {
            DhsLogger.tag("MenuHandler").warn("No url received for online REI in remote config.")
        } else {
            DhsLogger.tag("MenuHandler").info("We're redirecting reporter to '$url' due to remote config")
            viewModel.launchOnlineUrl(activity, url)
        }
    }

    private fun List<Statement>.buildStatementOptions(): ArrayList<Option> {
        val result = arrayListOf<Option>()

        // Example: statement A with an empty obvaLin list and statement B with two entries give
        // three options: A with index -1, then B with indexes 0 and 1.
        forEach { statement ->
            if (statement.obvaLin.isEmpty()) result.add(createStatementOption(statement))
            else statement.obvaLin.forEachIndexed { idx, _ ->
                result.add(createStatementOption(statement, idx))
            }
        }
        return result
    }

    /**
     * An index of -1 marks a statement with no obvaLin entries; it picks the plain file icon,
     * while any index of 0 or more picks the invoice icon.
     */
    private fun createStatementOption(statement: Statement, index: Int = -1): Option {
        return Option(
            activity.resolveString(if (index < 0) R.string.fa_file_alt else R.string.fa_file_invoice_dollar),
            statement.getDocName(index),
            statement,
            false,
            StatementCallbackData.create(index)
        )
    }

    companion object

}
