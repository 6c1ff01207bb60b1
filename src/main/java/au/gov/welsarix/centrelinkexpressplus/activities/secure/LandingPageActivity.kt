/*
 * Runs the signed-in area of the app. onCreate starts the portal web view fragment and, on a fresh
 * start with no signed-in account, its login. When portal menu data and an ISAM context arrive
 * through portalMenuDataReceived, or come back from saved state, completeUiSetup builds the remote
 * config, view model, pager fragments and back stack, then handles any push action or deep link.
 * After that, event-bus events, task types, menu positions and activity results are routed to the
 * portal menu handler, other activities or fragments. The lazy factory and session read
 * remoteConfig, portalMenuData and isamContext, so completeUiSetup must store those before either
 * is touched. Every logout path ends in logoutApp, which posts one debounced runnable that tears
 * down the web view and finishes.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure

import au.gov.welsarix.ccscalltoaction.CcsCallToActionActivity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.shared.core.analytics.EventAnalytics
import app.shared.core.common.base.activities.BaseSecureActivity
import app.shared.core.common.fie.FieJsContext
import app.shared.core.common.income.IncFragment
import app.shared.core.common.income.IncModule
import app.shared.core.common.pch.PchContextProvider
import app.shared.core.common.pch.js.PchJsContexts
import app.shared.core.common.rad.service.RadService
import app.shared.core.common.rad.service.RadServiceImpl
import app.shared.core.common.taskengine.handlers.TaskHandler
import app.shared.core.common.tracking.HitBuilder
import app.shared.core.common.tracking.ScreenView
import app.shared.core.common.tracking.Tracker
import app.shared.core.common.tracking.TrackerFactory
import app.shared.core.common.tracking.actions.ActionTracker
import app.shared.core.common.tracking.google.GoogleAnalyticsTracker
import app.shared.core.common.ui.back.BackPressHandler
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import shared.mobile.core.ui.views.fragments.FragmentNavigator
import au.gov.welsarix.elvinor.common.preferences.AppPreferences
import app.shared.core.express.fragments.secure.CardsFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.ReiDashboardFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.StatementsFragment
import app.shared.core.express.fragments.secure.TechnicalIssuesFragment
import app.shared.core.express.integration.chat.ClickToChatMapper
import app.shared.core.express.integration.user.UserIdentity
import app.shared.core.express.landing.page.factories.LandingPageViewModelFactory
import app.shared.core.express.landing.page.helpers.AssistantHelper
import app.shared.core.express.push.PushRegistration
import app.shared.core.express.repository.chat.session.cache.SessionCache
import app.platform.core.config.remote.repository.RemoteConfigRepository
import app.task.result.TaskResult
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.ui.DialogButton
import au.gov.welsarix.elvinor.anb.activities.ProofOfBirthActivity
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.FragmentEvent
import au.gov.welsarix.elvinor.common.events.GenerateTaskEvent
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.JSErrorEvent
import au.gov.welsarix.elvinor.common.events.LogoutEvent
import au.gov.welsarix.elvinor.common.events.OptionEvent
import au.gov.welsarix.elvinor.common.events.RefreshAppointmentsEvent
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent
import au.gov.welsarix.elvinor.common.model.Option
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.elvinor.core.ServicesAusException
import au.gov.welsarix.elvinor.core.events.LaunchCcmEvent
import au.gov.welsarix.elvinor.core.events.NewClickToChat
import au.gov.welsarix.elvinor.core.events.OpenInBrowserEvent
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.OnBoardingActivity
import au.gov.welsarix.elvinor.dls.activities.VaultActivity
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.fie.events.GetFieDataEvent
import au.gov.welsarix.elvinor.fie.events.LaunchPchFieEvent
import au.gov.welsarix.elvinor.inc.events.OpenFieEvent
import au.gov.welsarix.elvinor.ha.events.ShowHistoricalEvent
import au.gov.welsarix.elvinor.jsp.JspGrantNoticeActivity
import au.gov.welsarix.elvinor.dortavan.events.UpdatePaymentDestinationEvent
import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanPresentationModel
import au.gov.welsarix.elvinor.pch.events.GetSessionDataEvent
import au.gov.welsarix.elvinor.pch.events.RetrievePchDataEvent
import au.gov.welsarix.elvinor.pch.events.StateChangeEvent
import au.gov.welsarix.elvinor.rad.model.Statement
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.rcfg.events.GlobalForceUpdateEvent
import au.gov.welsarix.elvinor.tasks.events.ShowTasksEvent
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.events.TaskEvent
import au.gov.welsarix.elvinor.tasks.events.UploadTaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.StatusEnum
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.model.tasks.BookAppointmentTask
import au.gov.welsarix.elvinor.tasks.model.tasks.CccTask
import au.gov.welsarix.elvinor.tasks.model.tasks.CcsEnrolmentTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ChildSchoolingDetailsTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ClaimCcmTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ClaimGrantTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ErdiTask
import au.gov.welsarix.elvinor.tasks.model.tasks.NLTRTask
import au.gov.welsarix.elvinor.expressplus.libs.model.DeepLinkTargetsEnum
import au.gov.welsarix.elvinor.tasks.model.tasks.RebookAppointmentTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ReportTask
import au.gov.welsarix.elvinor.tasks.model.tasks.RFITask
import au.gov.welsarix.lib.requestforinformation.RequestForInformationActivity
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.ActivityHelp
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.CommonEntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.LocatorActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.landingpage.DownloadStatement
import au.gov.welsarix.centrelinkexpressplus.activities.secure.landingpage.PortalMenuHandler
import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalServicesWebView
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.events.PortalServiceSelectedEvent
import au.gov.welsarix.centrelinkexpressplus.events.TaskCompletionCommandEvent
import au.gov.welsarix.centrelinkexpressplus.events.UnaReceivedEvent
import au.gov.welsarix.widget.BottomSheetOptionsView
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.FragmentMoreMenu
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.FragmentPortalServiceWebView
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.FragmentVirtualAssistant
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.LandingPageFragment
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.LandingPagePagerFragment
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.inbox.InBoxFragment
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.FragmentProfile
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.events.BmHelpEvent
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore
import au.gov.welsarix.centrelinkexpressplus.library.repository.CrmRemoteConfigRepository
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.centrelinkexpressplus.push.PushTask
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.mygov.auth.events.DeniedEvent
import au.gov.welsarix.mygov.auth.events.DeviceDeregisteredEvent
import au.gov.welsarix.mygov.auth.events.MyGovErrorLoggingInEvent
import au.gov.welsarix.mygov.auth.events.MyGovOrphanEvent
import au.gov.welsarix.mygov.auth.events.NotLinkedEvent
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerActivity
import au.gov.welsarix.transitiontojobseeker.events.LaunchTortaRenEvent
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.widget.markwon.showUrlConfirm
import bolts.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The landing page activity that hosts the secure services.
 */
class LandingPageActivity : BaseSecureActivity() {

  companion object {

    /**
     * Runs once, when the activity class is first initialised, so compat vector drawables from
     * resources are enabled before any instance inflates its layout.
     */
    init {
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /** The claim a push's params name (JSON, "CLAIM_ID"), or null where they name none. */
    fun parseClaimIdStatic(params: String): String? =
      runCatching { JSONObject(params).optString("CLAIM_ID") }.getOrNull()?.takeIf { it.isNotEmpty() }

    private const val TAG = "LandingPageActivity"
  }

  /**
   * Set from TrackerFactory in onCreate. It is used only to track the technical-issues and
   * force-update screens.
   */
  private var tracker: Tracker? = null
  /**
   * True between onStop and onStart. While it is set, onBackPressed returns before doing anything.
   */
  private var isStopped: Boolean = false
  /**
   * Becomes true in portalMenuDataReceived and is saved and restored through the application's
   * saved state. It decides whether logout shows the success message and whether JS errors are
   * shown or dropped.
   */
  private var menuLoaded = false

  /**
   * The view model for landing page.
   */
  lateinit var landingPageViewModel: LandingPageViewModel

  /**
   * The landing page fragment where it displays all the services of mygov.
   */
  private var landingPageFragment: LandingPageFragment? = null

  /**
   * Null until completeUiSetup creates it. Back presses and the profile request codes reach it
   * through safe calls, so nothing happens to it before setup.
   */
  private var profileFragment: FragmentProfile? = null

  private var inBoxFragment: InBoxFragment? = null

  private var virtualAssistantFragment: FragmentVirtualAssistant? = null

  private var moreMenuFragment: FragmentMoreMenu? = null

  /**
   * Unlike the pager fragments, this one is created in every onCreate. That lets it run login
   * before any portal data exists.
   */
  private var portalServiceWebViewFragment: FragmentPortalServiceWebView? = null

  private var loginType: String? = null

  /**
   * Holds the Rx subscriptions made by openBookAppointment. onDestroy disposes them, so a read
   * still running then does not call back into a destroyed activity.
   */
  private val disposables = io.reactivex.disposables.CompositeDisposable()

  /**
   * Set by showTechnicalIssuesFragment, saved with the application state, and read back in each
   * onResume so the page is shown again after the activity is recreated.
   */
  private var showingTechnicalIssues: Boolean = false
  /**
   * Set only by logout. While it is true, each JSErrorEvent calls logoutApp again, and the
   * one-second debounce there limits the effect.
   */
  private var logoutInProgress: Boolean = false
  /**
   * logoutApp compares the current time with this value. It starts at zero, so the first request
   * always goes through.
   */
  private var lastLogoutTime: Long = 0 //Time in milliseconds when logout was initiated
  /**
   * completeUiSetup uses it to fetch the remote config for the portal base URL before the view
   * model factory is built.
   */
  private val crmRemoteConfigRepository: RemoteConfigRepository = CrmRemoteConfigRepository()
  /**
   * This field and the next two are written to the instance-state bundle and read back by
   * restoreSavedState. The lazy factory and session throw if any of them they need is still null.
   */
  private var remoteConfig: RemoteConfig? = null
  private var portalMenuData: PortalMenuData? = null
  private var isamContext: IsamContext? = null

  /**
   * Assigned only in completeUiSetup. The UnaReceivedEvent and NewClickToChat handlers use it
   * directly, so those events must not arrive before setup or the lateinit access throws.
   */
  private lateinit var landingPagePagerFragment: LandingPagePagerFragment

  // flag about whether the user was shown the onboarding screens
  private val onboardingShown = AtomicBoolean(false)

  // Prevent duplicate handling of SNAEvents
  private val snaEventHandled = AtomicBoolean(false)
  /**
   * Created at the end of completeUiSetup, after the fragments are committed. It stays null before
   * that.
   */
  private var assistantHelper: AssistantHelper? = null

  /**
   * Read once when the instance is constructed. applyEnglishLocale later sets the process-wide
   * default to English, so any instance built after the first onResume reads "en" here. The value
   * is passed to ReiDashboardFragment.
   */
  private val language = Locale.getDefault().language

  /**
   * Starts at 0. completeUiSetup posts 8 when the intent carries no push action. Callers outside
   * the activity see it only through the read-only pageIndex.
   */
  internal val pageIndexLiveData = MutableLiveData<Int>(0)
  val pageIndex: LiveData<Int> get() = pageIndexLiveData

  /**
   * Completed with true once the pager transaction is committed. If completeUiSetup runs a second
   * time, the later complete call has no effect and the first value stays.
   */
  private val uiSetupComplete = CompletableDeferred<Boolean>()

  /**
   * Built on first access. Each missing input throws a ServicesAusException carrying
   * SNAEvent(true, false). Kotlin's lazy keeps no value when the initializer throws, so the next
   * access tries again. It is first read in completeUiSetup, after all three fields have been set.
   */
  val landingPageViewModelFactory: LandingPageViewModelFactory by lazy {
    val currentRemoteConfig = this.remoteConfig
      ?: throw ServicesAusException(
          SNAEvent(true, false),
          "remoteConfig is null while trying to build LandingPageViewModelFactory")

    val currentPortalMenuData = this.portalMenuData
      ?: throw ServicesAusException(
          SNAEvent(true, false),
          "portalMenuData is null while trying to build LandingPageViewModelFactory")

    val currentIsamContext = this.isamContext
      ?: throw ServicesAusException(
          SNAEvent(true, false),
          "isamContext is null while trying to build LandingPageViewModelFactory")

    LandingPageViewModelFactory(application, currentIsamContext, currentPortalMenuData, currentRemoteConfig)
  }

  /**
   * Built from the portal menu data's crn, gsk, base URL and system date together with the remote
   * config, then cached for the life of the activity. If portalMenuData is replaced later, this
   * session does not change. It throws ServicesAusException if read before setup stores the data.
   */
  private val session: Session by lazy {
    val currentRemoteConfig = this.remoteConfig
      ?: throw ServicesAusException(
          SNAEvent(true, false),
          "remoteConfig is null while trying to build Session")

    val currentPortalMenuData = this.portalMenuData
      ?: throw ServicesAusException(
          SNAEvent(true, false),
          "portalMenuData is null while trying to build Session")

    Session(
        currentPortalMenuData.crn,
        currentPortalMenuData.gsk,
        currentPortalMenuData.baseUrl,
        currentPortalMenuData.systemDateAsString,
        currentRemoteConfig)
  }

  /**
   * Runs on the handler, posted only by logoutApp. The web view is destroyed and removed from the
   * application before the shared DortaVan model and PCH JS contexts are cleared, so the next
   * sign-in builds fresh ones. The activity then finishes with result 7, the same code
   * onActivityResult treats as a logout request from child activities. The success message is
   * attached only when the menu had loaded.
   */
  private val logoutRunnable = Runnable {
    Logger.tag(TAG).debug("logoutApp Runnable")

    //Recreate portal web view
    portalServiceWebViewFragment?.destroyWebView()
    DHSApplication
      .getInstance()
      .removeView(PortalServicesWebView::class.java)

    DortaVanPresentationModel.removeModel()
    PchJsContexts.clearAll()

    setResult(7)
    finish()

    LogoutEvent.systemLogout(if (menuLoaded) getString(R.string.successfullyLoggedOut) else null)
      .postSticky()
  }

  /**
   * Each read builds a new PortalMenuHandler, so it holds no state between calls. Because it reads
   * the lazy session, it can only be used after setup.
   */
  val portalMenuHandler: PortalMenuHandler
    get() = PortalMenuHandler(this, session)

  /**
   * Never null to callers. When the store is missing, requirePortalStore starts a logout and
   * returns a new store.
   */
  val portalStore: PortalStore
    get() = requirePortalStore()

  /**
   * Null when the web view fragment is null, otherwise whatever its webView() returns.
   */
  val portalServicesWebView: PortalServicesWebView?
    get() = portalServiceWebViewFragment?.webView()

  /**
   * The first call on an instance clears the gate; every later call returns at once. The
   * preference is stored as text with "true" as the default, so a device that never saved it sees
   * the onboarding screens. Only a value that reads as true ignoring case, such as "true" or
   * "TRUE", shows them.
   */
  fun showOnboardingIfNeeded() {
    if (!onboardingShown.compareAndSet(false, true)) {
      return
    }

    val shown =
      AppPreferences.getInstance()
        .getString(PreferencesEnum.SHOW_ONBOARDING_SCREEN, "true")
        .toBoolean()
    if (shown) {
      val onboardingIntent = Intent(this, OnBoardingActivity::class.java)
      startActivity(onboardingIntent)
      overridePendingTransition(
          R.anim.bm_nav_slide_in_right,
          R.anim.bm_nav_slide_out_left
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Switched on before super.onCreate, so secure mode is already set when the base activity
    // initialises.
    DHSApplication.getInstance().setSecureMode(true)
    val startTime = System.currentTimeMillis()
    // Read before super.onCreate, so the three fields are filled before any later step of onCreate
    // reads them.
    val restored = restoreSavedState(savedInstanceState)

    super.onCreate(savedInstanceState)
    val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_landing_page)
    binding.setVariable(366, this)
    // With the activity as lifecycle owner, LiveData bound in the layout updates the views only
    // while the activity is active.
    binding.setLifecycleOwner(this)

    // A process-wide RxJava hook, set again by every onCreate. Without it, RxJava rethrows errors
    // that have no subscriber to receive them. Here they are only logged.
    io.reactivex.plugins.RxJavaPlugins.setErrorHandler { thr ->
      Logger
        .tag("RxJava")
        .exception(thr, "Undeliverable exception received, not sure what to do")
    }

    tracker = TrackerFactory.getTracker()

    // Passed to startLogin below. restoreTechnicalIssuesState can replace it on resume with the
    // saved value.
    loginType = intent.getStringExtra(CommonEntryPageActivity.MYGOV_LOGIN_TYPE)

    portalServiceWebViewFragment = FragmentPortalServiceWebView.newInstance()
    portalServiceWebViewFragment?.attach(this)

    // Data restored from the saved state is enough to rebuild the UI straight away.
    if (restored) {
      // The !! checks hold because restoreSavedState returns true only when all three values were
      // in the bundle. completeUiSetup still fetches the remote config again instead of using the
      // restored one.
      lifecycleScope.launch {
        completeUiSetup(portalMenuData!!, isamContext!!)
      }
    }

    // Login is started only on a fresh start without a signed-in account. Otherwise the UI is
    // built from restored state above, or later when portalMenuDataReceived is called.
    if (savedInstanceState == null) {
      val accountUtils = AccountUtils.getInstance()
      if (!accountUtils.isLoggedIn()) {
        portalServiceWebViewFragment?.startLogin(loginType)
      }
    }
    val loadTime = System.currentTimeMillis() - startTime
    Logger.tag(TAG).debug("onCreate : ${this.hashCode()} took $loadTime")
  }

  /**
   * Returns true only for a non-null bundle holding all three values. Each value that is present
   * is still assigned. For example, a bundle with the remote config and menu data but no ISAM
   * context sets those two fields and returns false, so onCreate does not build the UI from it.
   */
  private fun restoreSavedState(savedInstanceState: Bundle?): Boolean {
    if(savedInstanceState == null) {
      return false
    }

    var successful = true

    // The let block ends in an assignment and so returns Unit, which is non-null. The run branch
    // therefore runs only when getParcelable returns null.
    savedInstanceState.getParcelable<RemoteConfig>("remoteConfig")?.let { remoteConfig = it }
      ?: run { successful = false }
    savedInstanceState.getParcelable<PortalMenuData>("portalMenuData")?.let { portalMenuData = it }
      ?: run { successful = false }
    savedInstanceState.getParcelable<IsamContext>("isamContext")?.let { isamContext = it }
      ?: run { successful = false }

    return successful
  }

  /**
   * Registers the user's crn with the tracker, database repository, user identity and push
   * registration, and reloads the vault, all before the ISAM context is loaded. The load is
   * launched in lifecycleScope, so it is cancelled if the activity is destroyed first.
   */
  fun portalMenuDataReceived(portalMenuData: PortalMenuData) {
    Logger.tag(TAG).debug("portalMenuDataReceived('$portalMenuData}')")
    TrackerFactory.getTracker().setUserId(portalMenuData.crn)
    databaseRepository?.userLoggedIn(portalMenuData.gsk, portalMenuData.crn)
    UserIdentity.register(portalMenuData.crn)
    PushRegistration.register(
        this,
        portalMenuData.crn)
    VaultViewObservable.getInstance().reload()
    menuLoaded = true
    lifecycleScope.launch {
      loadIsamContext(portalMenuData)
    }
  }

  /**
   * The ISAM context must have both a non-blank crn and a non-blank gsk. Otherwise a failure event
   * is tracked and a sticky system logout with no message is posted, and the UI is never built.
   */
  suspend fun loadIsamContext(portalMenuData: PortalMenuData) {
    Logger.tag(TAG).debug("Loading ISAM context")
    val context = IsamContext.load(portalMenuData.baseUrl)
    if (context.crn.isNotBlank() && context.gsk.isNotBlank()) {
      onPortalDataLoaded(portalMenuData, context)
    }
    else {
      EventAnalytics.trackEvent("getUserData failed")
      LogoutEvent.systemLogout(null).postSticky()
    }
  }

  /**
   * An initialised view model means setup has already run, so a second delivery of menu data is
   * dropped. The PortalStore receives the crn and gsk from the ISAM context, not from the menu
   * data, and only if a store already exists.
   */
  private suspend fun onPortalDataLoaded(portalMenuData: PortalMenuData, isamContext: IsamContext) {
    if (this::landingPageViewModel.isInitialized) {
      Logger.tag(TAG).error("Somehow we have received a second PortalMenuDataEvent, and we already have landingPageViewModel so ignoring next portalMenuData.")
      return
    }

    PortalStore.getInstance()?.let { portalStore ->
      portalStore.setCrn(isamContext.crn)
      portalStore.setGsk(isamContext.gsk)
    }

    completeUiSetup(portalMenuData, isamContext)
  }

  /**
   * The three fields must be set before the factory is read, because its lazy initializer throws
   * on any null. The remote config is fetched first for the same reason. All five fragments are
   * created before the pager, because the pager's callback, getFragment, dereferences them with
   * !!.
   */
  suspend fun completeUiSetup(portalMenuData: PortalMenuData, isamContext: IsamContext) {
    this.portalMenuData = portalMenuData
    this.isamContext = isamContext

    /** The universal remote config for mygov. */
    remoteConfig = crmRemoteConfigRepository.retrieveRemoteConfigData(this, portalMenuData.baseUrl)

    // ViewModelProvider returns the view model already held for this activity when there is one.
    // The factory's arguments matter only when it has to create a new one.
    landingPageViewModel = ViewModelProvider(this, landingPageViewModelFactory)[LandingPageViewModel::class.java]

    landingPageFragment = LandingPageFragment.newInstance()
    profileFragment = FragmentProfile()
    inBoxFragment = InBoxFragment.newInstance()
    virtualAssistantFragment = FragmentVirtualAssistant.newInstance()
    moreMenuFragment = FragmentMoreMenu.newInstance()
    landingPagePagerFragment = LandingPagePagerFragment.newInstance { position -> getFragment(position) }

    // commitAllowingStateLoss keeps the commit from throwing if this suspended setup resumes after
    // the activity's state has been saved.
    supportFragmentManager.beginTransaction().apply {
      add(R.id.landing_page_fragmentHolder, landingPagePagerFragment)
      // This is the back-stack entry clearBackStack keeps, since it pops only while more than one
      // entry remains.
      addToBackStack(null)
      commitAllowingStateLoss()
    }

    uiSetupComplete.complete(true)

    assistantHelper = AssistantHelper(this)

    // A push action takes precedence. The deep-link check and the page index change run only when
    // no "action" extra is present.
    val action = intent?.extras?.getString("action")
    if (action != null) {
      Logger.tag(TAG).trace("Ignoring intent extras for PUSH as \"action\" is not present.")
      handlePush(action)
    }
    else {
      // postValue delivers on the main thread later, so observers see 8 after this setup code has
      // finished.
      pageIndexLiveData.postValue(8)
      // A link opens what it names, as the menu does: the non-lodgement flow, the claims or the
      // profile tab; a link to a page the app doesn't know asks for an upgrade.
      when (DeepLinkTargetsEnum.fromUri(intent?.dataString)) {
        DeepLinkTargetsEnum.NLTR -> portalMenuHandler.launchNonLodgement()
        DeepLinkTargetsEnum.CCM -> portalMenuHandler.launchCcmFlow(null)
        // The profile tab is selected inside a callback passed to postCallback rather than right
        // away.
        DeepLinkTargetsEnum.PROFILE -> landingPageViewModel.postCallback {
          findViewById<BottomNavigationView>(R.id.bm_navbar).selectedItemId = R.id.bottom_nav_profile
        }
        DeepLinkTargetsEnum.UNKNOWN -> DhsDialog.createWarning().setTitleText("Unrecognised URL")
          .setMessageText("You may need to upgrade this app to access this functionality.").build(this)
        else -> Unit
      }
    }
  }

  /**
   * handlePushAction runs in lifecycleScope, so it is cancelled if the activity is destroyed.
   */
  private fun handlePush(pushAction: String) {
    lifecycleScope.launch {
      handlePushAction(pushAction)
    }
  }

  /**
   * Reports a "validateTaskSet" action carrying the push task's name and a found flag.
   * handlePushNotificationForTask passes "true", "false" or "error".
   */
  private fun reportTaskValidation(pushTask: PushTask, taskFound: String) {
    val transaction = TrackerFactory
      .getTracker()
      .enterAction("validateTaskSet")

    transaction.reportValue("task", pushTask.taskName)
    transaction.reportValue("taskFound", taskFound)
    transaction.leaveAction()
  }

  /**
   * Launches the Rei flow only when the store reports the new Rei service and ServicesEnum does
   * not mark it unavailable for the view model's config. Otherwise menu position 3 does nothing.
   */
  private fun checkNewReiService(portalStore: PortalStore) {
    val config = landingPageViewModel.remoteConfig

    if (portalStore.isNewReiAvailable(config) && !ServicesEnum.NEW_REI.isServiceNotAvailable(this, config)) {
      portalMenuHandler.launchRei()
    }
  }

  /**
   * A missing store starts logoutApp, whose work runs later on the handler, and returns a new
   * PortalStore.create(). Callers therefore always receive a store even while logout is pending.
   */
  private fun requirePortalStore(): PortalStore {
    val store = PortalStore.getInstance()
    if (store == null) {
      logoutApp()
      Logger.tag(TAG).error("logoutApp because portal store is null.")
      return PortalStore.create()
    }
    return store
  }

  /**
   * The statement flag depends on the letter's whom being exactly "My Statements", which is what
   * downloadLetter and onStatementTaskComplete set. The vault item is looked up by letter id and
   * passed on together with waitParam.
   */
  fun showLetter(letterParam: Letter, waitParam: Boolean) {
    lifecycleScope.launch {
      val vaultViewObservable = VaultViewObservable.getInstance()
      val item = vaultViewObservable.findItemByLetterId(letterParam.letterId)
      val isStatement = "My Statements" == letterParam.whom
      val currentSession = landingPageViewModel.session
      DownloadStatement.downloadLetter(
          this@LandingPageActivity,
          currentSession,
          letterParam,
          item,
          waitParam,
          isStatement
      )
    }
  }

  /**
   * Used for result code 6 from child activities, posted sticky so it stays on the bus after it is
   * posted.
   */
  private fun postFinishEvent() {
    FinishEvent(true, 6, null).postSticky()
  }

  /**
   * Builds one option per letter id, numbered from 1. For letter ids [a, b] and doc type X, the
   * titles are "X Part 1" and "X Part 2". With no ids the list is empty.
   */
  private fun buildStatementOptions(statement: Statement): ArrayList<Option> {
    val options = ArrayList<Option>()
    val title = statement.getDocType()
    var i = 1
    for (letterId in statement.letterIds) {
      options.add(
          buildStatementOption("$title Part $i", statement, letterId)
      )
      i++
    }
    return options
  }

  private fun buildStatementOption(
    title: String,
    statement: Statement,
    letterId: String
  ): Option {
    val icon = getString(R.string.fa_file_alt)
    return Option.createStatementOption(icon, title, statement, letterId)
  }

  /**
   * Runs only when more than one back-stack entry exists. It pops back to the entry named for the
   * technical issues page when that fragment exists, and otherwise to the one named for the
   * landing page. Flag 0 keeps the named entry. executePendingTransactions flushes any
   * transactions still queued.
   */
  private fun popToRootFragment() {
    val fragmentManager = supportFragmentManager
    if (fragmentManager.backStackEntryCount > 1) {
      val tag = if (fragmentManager.findFragmentByTag("TechnicalIssuesFragment") == null) {
        "LandingPageFragment"
      }
      else {
        "TechnicalIssuesFragment"
      }
      fragmentManager.popBackStackImmediate(tag, 0)
      fragmentManager.executePendingTransactions()
    }
  }

  /**
   * Pops one entry at a time until only the first one is left, which is the pager entry added in
   * completeUiSetup.
   */
  private fun clearBackStack() {
    val fragmentManager = supportFragmentManager
    while (fragmentManager.backStackEntryCount > 1) {
      fragmentManager.popBackStackImmediate()
    }
  }

  /**
   * Leaves the back stack at its first entry before a new fragment is shown, so the new one sits
   * directly above the pager.
   */
  private fun resetBackStack() {
    clearBackStack()
    popToRootFragment()
  }

  /**
   * Posted as a sticky ConfirmEvent. Yes runs logout; no has no listener, so it only closes the
   * dialog.
   */
  private fun showLogoutConfirm() {
    val confirmEvent = ConfirmEvent(
        getString(R.string.alert),
        getString(R.string.areYouSureYouWantToLogout),
        true,
        false,
        getString(R.string.core_yes_button),
        object : OnClickListener {
          override fun onClick() {
            logout()
          }
        },
        getString(R.string.core_no_button),
        null
    )

    confirmEvent.postSticky()
  }

  /**
   * A null push task does nothing. The loading dialog cannot be cancelled, so the user waits while
   * the task is fetched. Exactly one of three outcomes follows: not found, error, or the task
   * starts.
   */
  suspend fun handlePushNotificationForTask(pushTask: PushTask?) {
    if (pushTask == null) {
      return
    }

    // Show loading dialog
    val loadingBuilder = DhsDialog.createCustom()
    loadingBuilder.setLayout(R.layout.dialog_task_retrieval)
    loadingBuilder.setCancelable(false)
    val loadingDialog = loadingBuilder.build(this)

    val processingStarted = System.currentTimeMillis()

    val taskData = landingPageViewModel.fetchDhsTask(pushTask.taskName, pushTask.guid)

    // Keep the loading dialog up for at least two seconds.
    val extraDelay = 2000 - (System.currentTimeMillis() - processingStarted)
    if (extraDelay > 0) {
      delay(extraDelay)
    }

    loadingDialog.dismiss()

    val config = landingPageViewModel.remoteConfig
    // Task data that could not be fetched is handled as an empty result, so the user sees the
    // not-found dialog rather than the error one.
    val result = if (taskData == null) {
      TaskResult.empty()
    }
    else {
      pushTask.generateTask(config, taskData)
    }

    // Empty is checked before error, so a result that is both shows the not-found dialog.
    if (result.isEmpty()) {
      Logger.tag(TAG).info("No task data found for task type " + pushTask.taskName + ".")
      reportTaskValidation(pushTask, "false")

      val builder = DhsDialog.createInfo()
      builder.setTitleResId(pushTask.dialogTitle)
      builder.setMessageText(pushTask.getTaskNotFoundMessage(this))
      builder.setButtons(DialogButton(R.string.close, DialogButton.primaryStyle()))
      builder.build(this)
    }
    else if (result.isError()) {
      Logger.tag(TAG).warn("Failed to retrieve task data from back-end. Will act as if there is no task.")
      reportTaskValidation(pushTask, "error")

      val builder = DhsDialog.createAlert()
      builder.setTitleResId(pushTask.dialogTitle)
      builder.setMessageText(pushTask.getErrorDialogMessage(this))
      builder.setButtons(DialogButton(R.string.close, DialogButton.errorStyle()))
      builder.build(this)
    }
    else {
      // If the result holds no task, nothing happens and no validation is reported. Marking the
      // task as launched from a push is what handleJspGrantResult later reports in its analytics.
      result.getTask()?.let {
        reportTaskValidation(pushTask, "true")
        it.setLaunchedFromPush(true)
        TaskHandler(it, landingPageViewModel.session.systemDateObject).start(this)
      }
    }
  }

  override fun removeViews(): Boolean {
    return true
  }

  /**
   * The shared session cache is cleared and pending Rx reads are disposed before the base class
   * tears down.
   */
  override fun onDestroy() {
    Logger.tag(TAG).debug("onDestroy : ${this.hashCode()}")
    SessionCache.getInstance().clear()
    disposables.dispose()
    super.onDestroy()
  }

  /**
   * Reads the bundle that onSaveInstanceState saved with DHSApplication, not the Android
   * instance-state bundle. The login type defaults to MYGOV_SIGNIN. If no bundle was saved, all
   * three fields keep their current values.
   */
  private fun restoreTechnicalIssuesState() {
    (DHSApplication.getInstance().getSavedState("landingPageActivityState") as? Bundle)?.let {
      Logger.tag(TAG).debug("call: Showing Technical Issues Page: $showingTechnicalIssues")
      loginType = it.getString(CommonEntryPageActivity.MYGOV_LOGIN_TYPE, CommonEntryPageActivity.MYGOV_SIGNIN)
      menuLoaded = it.getBoolean("menuLoaded")
      showingTechnicalIssues = it.getBoolean("showingTechnicalIssues")
    }
  }

  override fun onResume() {
    Logger.tag(TAG).debug("onResume : ${this.hashCode()}")
    super.onResume()
    // Reapplied on every resume, before the isDead check, so the locale is set even when the rest
    // of onResume is skipped.
    applyEnglishLocale()

    if (isDead) return

    // Restored on each resume, so if the technical issues page was showing when the state was last
    // saved, it is shown again.
    restoreTechnicalIssuesState()

    Logger.tag(TAG).debug("call: Showing Technical Issues Page: $showingTechnicalIssues")
    if (showingTechnicalIssues) showTechnicalIssuesFragment()

  }

  @Suppress("DEPRECATION")
  private fun applyEnglishLocale() {
    val locale = Locale("en")

    Locale.setDefault(locale)

    val configuration = Configuration()
    configuration.locale = locale
    resources.updateConfiguration(configuration, resources.displayMetrics)
  }

  /**
   * Payment choices asked for from the income estimate while this page was covered (posted sticky; this
   * page registers without sticky events) are handed on as it comes back, still stopped; so is a
   * request to read the appointments again (an appointment moved or changed meanwhile).
   */
  override fun onRestart() {
    super.onRestart()
    eventBus.getStickyEvent(LaunchPchFieEvent::class.java)?.let { onEvent(it) }
    eventBus.getStickyEvent(RefreshAppointmentsEvent::class.java)?.let { onEvent(it) }
  }

  override fun onStart() {
    // Cleared before super.onStart, so back presses work again as soon as the activity starts.
    isStopped = false
    super.onStart()
  }

  override fun onStop() {
    isStopped = true
    super.onStop()
  }

  /**
   * State is written to two places. Login type, menuLoaded and the technical-issues flag go to the
   * application's saved state, which onResume reads. The three parcelables go to the
   * instance-state bundle for restoreSavedState. Null values may be written; restore then reports
   * failure.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    Logger.tag(TAG).debug("onSaveInstanceState:${this.hashCode()}")
    super.onSaveInstanceState(outState)
    val bundle = Bundle().apply {
      putString(CommonEntryPageActivity.MYGOV_LOGIN_TYPE, loginType)
      putBoolean("menuLoaded", menuLoaded)
      putBoolean("showingTechnicalIssues", showingTechnicalIssues)
    }
    Logger.tag(TAG).debug("onSaveInstanceState: Showing Technical Issues Page: $showingTechnicalIssues")
    DHSApplication.getInstance().saveState("landingPageActivityState", bundle)
    outState.putParcelable("remoteConfig", remoteConfig)
    outState.putParcelable("portalMenuData", portalMenuData)
    outState.putParcelable("isamContext", isamContext)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    Logger.tag(TAG).debug("onActivityResult called")
    super.onActivityResult(requestCode, resultCode, data)

    // Every request code handled here clears the current task id that openTaskById sets. 1045 is
    // the request form started for RFI tasks, 1048 the transition flow, 1050 the grant notice and
    // 7 the vault. A code in none of the branches is ignored.
    when (requestCode) {
      8, 40, 36, 37, 1038, 1039,
      in 1013..1020,
      in 1022..1030,
      in 1032..1035,
      in 1041..1043, 1045, 1046 -> {
        setTaskId(-1L)
        // Code 7 is the code this activity itself finishes with in logoutRunnable. 6 posts the
        // sticky finish event.
        if (resultCode == 7) {
          logout()
        }
        else if (resultCode == 6) {
          postFinishEvent()
        }
      }

      1021 -> {
        setTaskId(-1L)
        when (resultCode) {
          // Only RESULT_OK tells the profile it was updated. Other codes besides 6 and 7 do
          // nothing.
          RESULT_OK -> profileFragment?.onProfileUpdated()
          6 -> postFinishEvent()
          7 -> logout()
        }
      }

      // The update contact address and the address, accommodation and contact flows: the profile shows what they changed.
      1044, 1047 -> {
        setTaskId(-1L)
        // Any result other than 6 or 7, including cancel, reloads the profile.
        when (resultCode) {
          6 -> postFinishEvent()
          7 -> logout()
          else -> profileFragment?.reloadProfile()
        }
      }

      1048 -> handleTransitionToJobSeekerResult(resultCode, data)
      1049 -> handleProfileResult(resultCode, data)
      1050 -> handleJspGrantResult(resultCode, data)
    }
  }

  /**
   * On RESULT_OK, the analytics flag closeBeforeFinishingFlow is the inverse of flowCompleted. A
   * completed flow with no link tapped reports "false", "false" and then the push flag. The push
   * flag comes from the task processTaskEvent stored. The task list is then refreshed.
   */
  private fun handleJspGrantResult(resultCode: Int, data: Intent?) {
    when (resultCode) {
      RESULT_OK -> {
        // Track the grant notice result
        val completed = data?.getBooleanExtra("flowCompleted", false) ?: false
        val tappedJspLink = data?.getBooleanExtra("tappedJspLink", false) ?: false
        val task = landingPageViewModel.currentTaskValue
        val pushNotificationTriggered = task?.isLaunchedFromPush() ?: false

        EventAnalytics.trackEventWithAttributes(
            "jspGrantNotice",
            mapOf(
                "closeBeforeFinishingFlow" to completed.not().toString(),
                "tappedJSPLink" to tappedJspLink.toString(),
                "pushNotificationTriggered" to pushNotificationTriggered.toString()))

        TasksPresentationModel.getInstance().refresh(landingPageViewModel.remoteConfig)
      }
      6 -> postFinishEvent()
      7 -> logout()
    }
  }

  /**
   * Runs only for RESULT_OK with data. It deletes the cached "appointments_rfc_response" session
   * variable, the same key openBookAppointment reads, and then launches the Ccm flow with the
   * returned claim id, which may be null.
   */
  private fun handleTransitionToJobSeekerResult(resultCode: Int, data: Intent?) {
    if (resultCode == RESULT_OK && data != null) {
      val claimId = data.getStringExtra("claimId")

      databaseRepository?.deleteUserSessionVariable("appointments_rfc_response")

      lifecycleScope.launch {
        val handler = portalMenuHandler
        handler.launchCcmFlow(claimId)
      }
    }
  }

  /**
   * The given service is used unless it is null or needs an update. In that case a non-null
   * servicesEnum is tried. If that enum needs an update, nothing opens; otherwise the service is
   * looked up among all services. For example, the PCH task passes null with PAYMENT_CHOICES, so
   * the service is found by enum. The locator service opens LocatorActivity; any other goes to the
   * menu handler.
   */
  private fun processSelectedService(portalServiceParam: PortalService?, servicesEnum: ServicesEnum?) {
    lifecycleScope.launch {
      var portalService = portalServiceParam

      val config = landingPageViewModel.remoteConfig
      if (portalService == null || portalService.servicesEnum.isUpdateRequired(config)) {
        if (servicesEnum != null) {
          if (servicesEnum.isUpdateRequired(config)) {
            return@launch
          }

          portalService = PortalService.findByServicesEnum(servicesEnum, portalStore.getAllServices())
        }
        if (portalService == null) {
          return@launch
        }
      }

      if (isLocatorService(portalService)) {
        startActivity(LocatorActivity.buildMoreIntent(this@LandingPageActivity))
      }
      else {
        portalMenuHandler.setCurrentService(portalService)
      }
    }
  }

  /**
   * Back presses are ignored while stopped. Otherwise they go first to the web view, then the
   * profile and the inbox, then the top fragment of the page's container. At the root pager, at
   * the technical issues page, or with no top fragment, the user is asked to confirm logout
   * instead of going back.
   */
  override fun onBackPressed() {
    Logger.tag(TAG).debug("onBackPressed")
    if (isStopped) return

    // The cancel result is set before any handler consumes the press, so it applies whichever
    // branch runs.
    setResult(RESULT_CANCELED)

    // The web view, profile and inbox are asked in that order. The first one that reports the
    // press as consumed ends handling.
    portalServiceWebViewFragment?.let { if (it.handleBackPressed()) return }
    profileFragment?.let { if (it.consumeBackPress()) return }
    inBoxFragment?.let { if (it.consumeBackPress()) return }

    val topFragment = supportFragmentManager.findFragmentById(R.id.landing_page_fragmentHolder)
    if (topFragment == null) {
      showLogoutConfirm()
    }
    else if (topFragment is IncFragment) {
      // An IncFragment that implements BackPressHandler and handles the press keeps the activity
      // from popping. Otherwise the default back behaviour runs.
      val backPressHandler = topFragment as? BackPressHandler
      if (backPressHandler == null || !backPressHandler.onBackPress()) {
        super.onBackPressed()
      }
    }
    else if (topFragment is LandingPagePagerFragment || topFragment is TechnicalIssuesFragment) {
      showLogoutConfirm()
    }
    else if (isStopped) {
      return
    }
    else {
      super.onBackPressed()
    }
  }

  /**
   * Runs only for RESULT_OK. The profile reloads unless the data says the result was a
   * verification.
   */
  private fun handleProfileResult(resultCode: Int, data: Intent?) {
    if (resultCode != RESULT_OK) {
      return
    }
    if (isNotVerifyResult(data)) {
      profileFragment?.reloadProfile()
    }
  }

  /**
   * Null data, or data without the flag, gives true. Only an explicit isVerify of true gives
   * false.
   */
  private fun isNotVerifyResult(data: Intent?) : Boolean {
    return data?.getBooleanExtra("isVerify", false)?.not() ?: true
  }

  /**
   * isSingle chooses the download. True fetches one letter by the callback's letter id; false
   * fetches the statement PDF for the callback's year index. Missing callback data throws
   * ServicesAusException with SNAEvent(true, false). A missing statement throws
   * NullPointerException.
   */
  private fun handleStatementOption(data: Option) {
    val isDocument = data.statementCallbackData?.isSingle
    if (isDocument == null) {
      Logger.tag(TAG).error("Somehow we have a statement option that isn't configured correctly.")
      throw ServicesAusException(
          SNAEvent(true, false),
          "Somehow we have a statement option that isn't configured correctly.")
    }

    val callbackData = data.statementCallbackData
    if (callbackData == null) {
      Logger.tag(TAG).error("Missing the statementCallbackData")
      throw ServicesAusException(
          SNAEvent(true, false),
          "Missing the statementCallbackData")
    }

    val statementData = data.statement ?: throw NullPointerException(
        "null cannot be cast to non-null type au.gov.welsarix.elvinor.rad.model.Statement")
    if (isDocument) {
      downloadLetter(statementData as Statement, callbackData.letterId)
    }
    else {
      downloadStatementPdf(statementData as Statement, callbackData.yearIndex)
    }
  }

  /**
   * whom is set to "My Statements" so showLetter handles it as a statement. showLetter is called
   * with false for waiting, unlike the single-letter case in onStatementTaskComplete.
   */
  private fun downloadLetter(statement: Statement, letterId: String) {
    val radService = RadServiceImpl(this, session)

    val letter = Letter()
    letter.setLetterId(letterId)
    letter.setLetterDate(statement.letterDate)
    letter.setWhom("My Statements")
    letter.setUrl(radService.letterUrl(letterId))
    letter.setDescription(statement.getDocType())
    showLetter(letter, false)
  }

  /**
   * A finished, uncancelled task with a statement is split three ways. No letter ids shows an info
   * dialog. One id downloads that letter directly, described for the requested year, with waiting
   * set to true. Several ids list them in StatementsFragment using buildStatementOptions. A
   * faulted or cancelled task, or a null result, logs the task error and shows an alert.
   */
  private fun onStatementTaskComplete(task: Task<Statement>, radService: RadService, yearIndex: Int) {
    val statement: Statement? = task.result
    if (!task.isFaulted && !task.isCancelled && statement != null) {
      val letters = statement.letterIds
      if (letters.isEmpty()) {
        Logger.tag(TAG).error("No letters found.")
        val builder = DhsDialog.createInfo()
        builder.setMessageStyle(R.string.failedToDownload)
        builder.build(this)
        return
      }

      if (letters.size == 1) {
        val letterId = letters[0]
        val letter = Letter()
        letter.setLetterId(letterId)
        letter.setLetterDate(statement.letterDate)
        letter.setWhom("My Statements")
        letter.setUrl(radService.letterUrl(letterId))
        letter.setDescription(statement.getDocTypeForYear(yearIndex))
        showLetter(letter, true)
      }
      else {
        show(
            StatementsFragment.newInstance(buildStatementOptions(statement)),
            "StatementsFragment",
            android.R.animator.fade_in,
            android.R.animator.fade_out,
            android.R.animator.fade_in,
            android.R.animator.fade_out,
            true,
            R.id.landing_page_fragmentHolder,
            true)
      }
      return
    }

    Logger.tag(TAG).exception(task.error, "Failed to get statement.")
    val builder = DhsDialog.createAlert()
    builder.setMessageStyle(R.string.failedToDownload)
    builder.build(this)
  }

  /**
   * The continuation runs when the download task ends in any state. onStatementTaskComplete then
   * decides between success and failure.
   */
  private fun downloadStatementPdf(statement: Statement, yearIndex: Int) {
    val radService = RadServiceImpl(this, session)

    radService
      .downloadStatement(statement, yearIndex)
      .continueWith(bolts.Continuation<Statement, Any?> {
        onStatementTaskComplete(it, radService, yearIndex)
        null
      })
  }

  /**
   * The back stack is reset before the cards load, so the cards fragment is placed directly above
   * the pager.
   */
  private fun showCard() {
    resetBackStack()
    lifecycleScope.launch {
      val listOfCards = landingPageViewModel.awaitCards()

      val cardFragment = CardsFragment.newInstance(true, false, listOfCards)
      showFragment(cardFragment, "CardsFragment")
    }
  }

  /**
   * The task is stored as the view model's current task before dispatch, and handleJspGrantResult
   * reads it later. A null event or null task does nothing. CLAIM_OTHER is ignored on purpose, and
   * any type not listed is logged as unhandled.
   */
  suspend fun processTaskEvent(taskEvent: StartTaskEvent?) {
    lifecycleScope.launch {
      val task = taskEvent?.task ?: return@launch
      landingPageViewModel.currentTaskValue = task
      Logger.tag(TAG).debug("processTaskEvent: ${task.type?.name}")
      when (task.type) {
        TaskTypeEnum.ADD_CHILD -> {
          EventAnalytics.trackEvent(TaskTypeEnum.ADD_CHILD.name)
          EventAnalytics.trackEvent("Add_Newborn_Task")
          openProofOfBirth(task)
        }
        TaskTypeEnum.REPORT -> {
          EventAnalytics.trackEvent(TaskTypeEnum.REPORT.name)

          val reportTask = task as? ReportTask
          // A task that is not a ReportTask falls through to the plain Rei launch.
          if (reportTask?.canReportNow() == true) {
            portalMenuHandler.launchRei(true)
          }
          else {
            portalMenuHandler.launchRei()
          }
        }
        TaskTypeEnum.NLTR -> {
          EventAnalytics.trackEvent(TaskTypeEnum.NLTR.name)

          val transitionTask = task as? NLTRTask
          portalMenuHandler.launchNonLodgement(transitionTask)
        }
        TaskTypeEnum.FIE_DUAL_YEAR -> {
          EventAnalytics.trackEvent(TaskTypeEnum.FIE_DUAL_YEAR.name)
          // The task is marked actioned both on the object and in the presentation model before
          // the income estimate opens with an empty financial year.
          task.setStatus(StatusEnum.ACTIONED)
          val config = landingPageViewModel.remoteConfig
          TasksPresentationModel.getInstance().markActioned(config, task)
          portalMenuHandler.launchFie("")
        }
        TaskTypeEnum.AAC_DLS -> openTaskById(task.id)
        TaskTypeEnum.ACI_DLS -> portalMenuHandler.launchAciMain()
        TaskTypeEnum.APPT_REBOOK -> {
          // The hidden flag is passed in rather than checked here, and openBookAppointment then
          // opens nothing for a hidden task.
          val isHidden = task.type?.isHidden(landingPageViewModel.remoteConfig) == true
          val rebookTask = task as? RebookAppointmentTask
          openBookAppointment(isHidden, rebookTask?.getClaimId())
        }
        TaskTypeEnum.BOOK_APPT -> {
          val isHidden = task.type?.isHidden(landingPageViewModel.remoteConfig) == true
          val appointmentTask = task as? BookAppointmentTask
          openBookAppointment(isHidden, appointmentTask?.claimId)
        }
        TaskTypeEnum.CAQ -> portalMenuHandler.launchUpdateTortaRex()
        TaskTypeEnum.CART -> startTaskFlow(task)
        TaskTypeEnum.CCC -> {
          val cccTask = task as? CccTask
          portalMenuHandler.launchCcr(cccTask)
        }
        TaskTypeEnum.CCS_CTA -> {
          val session = landingPageViewModel.session
          startActivity(CcsCallToActionActivity.createIntent(this@LandingPageActivity, session.customerId, session.gsk, session.baseUrl, session.systemDateObject))
        }
        TaskTypeEnum.CCS_ENROLMENT -> {
          val enrolmentTask = task as? CcsEnrolmentTask
          portalMenuHandler.launchCcsEnrolment(enrolmentTask)
        }
        TaskTypeEnum.CHLD_SCH_DLS -> {
          val childSchoolingTask = task as? ChildSchoolingDetailsTask
          portalMenuHandler.postPicSourceEvent(childSchoolingTask)
        }
        TaskTypeEnum.CLAIM_CCM -> {
          val ccmTask = task as? ClaimCcmTask
          portalMenuHandler.launchCcmFlow(ccmTask?.claimId)
        }
        TaskTypeEnum.CLAIM_DLS -> openTaskById(task.id)
        TaskTypeEnum.CLAIM_GRN -> {
          val grantTask = task as? ClaimGrantTask
          launchJspGrantNotice(grantTask)
        }
        TaskTypeEnum.CLAIM_OTHER -> return@launch
        TaskTypeEnum.ERDI -> {
          val erdiTask = task as? ErdiTask
          portalMenuHandler.launchErdi(erdiTask)
        }
        TaskTypeEnum.ERDI_DLS -> portalMenuHandler.launchErdiDls()
        TaskTypeEnum.FIE_REQUIRED -> portalMenuHandler.launchFie("")
        TaskTypeEnum.IMU_LINKED_ERROR -> portalMenuHandler.launchImmunisation(task)
        TaskTypeEnum.IMU_NOT_LINKED -> portalMenuHandler.launchImmunisation(task)
        TaskTypeEnum.IAA_DLS -> openTaskById(task.id)
        TaskTypeEnum.PCH -> processSelectedService(null, ServicesEnum.PAYMENT_CHOICES)
        TaskTypeEnum.RAI -> portalMenuHandler.launchPrao()
        TaskTypeEnum.RAI_DLS -> portalMenuHandler.launchPraoDls()
        TaskTypeEnum.RFI -> (task as? RFITask)?.let {
          // Null review fields become empty strings. The result comes back under request code 1045
          // in onActivityResult.
          startActivityForResult(RequestForInformationActivity.buildIntent(this@LandingPageActivity, landingPageViewModel.session,
            it.getReviewId() ?: "", it.getReviewGuid() ?: "", it.getBenefitType() ?: "", it.description ?: ""), 1045)
        }
        TaskTypeEnum.TRANSITION2JSP -> launchTransitionToJobSeeker(task.id)
        TaskTypeEnum.UPD_FIE -> portalMenuHandler.launchFie("")
        TaskTypeEnum.UPD_PAY_DEST -> launchDortaVanVerify(taskEvent.task)
        TaskTypeEnum.USD -> portalMenuHandler.launchStudentDeclaration()
        else -> Logger.tag(TAG).error("Unhandled task ${task.type?.name}")
      }
    }
  }

  /**
   * The id must be numeric, since toLong throws NumberFormatException otherwise. The stored task
   * id stays set until a result from the handled request codes resets it to -1.
   */
  private fun openTaskById(id: String?) {
    if (id.isNullOrEmpty()) {
      Logger.tag(TAG).error("Failed to get ID for the task.")
    }
    else {
      setTaskId(id.toLong())
      portalMenuHandler.launchUploadDocuments()
    }
  }

  /**
   * Nothing opens when the task is hidden, has no claim id, or no repository is available. The
   * cached response is read on the io scheduler with no observeOn, so the consumer and log run on
   * that thread. The catch covers only exceptions thrown while the subscription is built.
   */
  private fun openBookAppointment(isHidden: Boolean, claimId: String?) {
    val repository = this.databaseRepository
    if (!isHidden && claimId != null && repository != null) {
      try {
        disposables.add(
            repository
                .read("appointments_rfc_response")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ response ->
                  OpenBookAppointmentConsumer(this, claimId).accept(response)
                  Logger.tag(TAG).debug("openBookAppointment: ${extractClaimId(response)} for $claimId")
                }, { throwable ->
                  Logger.tag(TAG).exception(throwable, "openBookAppointment: Failed to read appointments.")
                })
        )
      } catch (e: Exception) {
        Logger.tag(TAG).exception(e, "openBookAppointment: Failed to launch book appointment.")
      }
    }
  }

  /**
   * Returns "" when the key is missing. A string that is not a JSON object throws JSONException.
   */
  private fun extractClaimId(jsonString: String): String {
    val jsonObj = JSONObject(jsonString)
    return jsonObj.optString("CLAIM_ID", "")
  }

  /**
   * @param position of the landing page pager
   * @return LandingPageFragment or ProfileFragment or InboxFragment or
   * VirtualAssistantFragment or MoreFragment
   */
  internal fun getFragment(position: Int): Fragment {
    // Positions 0 to 4 map to the five fragments built in completeUiSetup, and any other position
    // logs and falls back to the more menu. Calling this before setup throws through the !!, which
    // is why completeUiSetup creates the fragments before the pager.
    val returnViewFragment: Fragment = when (position) {
      0 -> landingPageFragment!!
      1 -> profileFragment!!
      2 -> inBoxFragment!!
      3 -> virtualAssistantFragment!!
      4 -> moreMenuFragment!!
      else -> {
        Logger.tag(TAG).error("getFragment not valid position:${position}.")
        moreMenuFragment!!
      }
    }
    return returnViewFragment
  }

  suspend fun launchAddressAccommodationContactDetails() {
    // The partner name is null when any part of the profile chain is missing. It then reaches
    // launchAddressAccommodation as null.
    val profile = landingPageViewModel.getProfile()
    val partnerName = profile.crmProfile?.personal?.relationship?.partnerName

    portalMenuHandler.launchAddressAccommodation(partnerName?.toPortalModelName())
  }

  private fun launchDortaVanVerify(dhsTask: DHSTask) {
    lifecycleScope.launch {
      val config = landingPageViewModel.remoteConfig
      // Opens only when the DORTAVAN service is neither hidden nor needing an update, and the task
      // is not hidden.
      if (!ServicesEnum.DORTAVAN.isHidden(config) &&
          !ServicesEnum.DORTAVAN.isUpdateRequired(config) &&
          dhsTask.type?.isHidden(config) != true) {
        portalMenuHandler.launchDortaVan(null, true, dhsTask)
      }
      else {
        Logger.tag(TAG).error("UPD_PAY_DEST task is hidden.")
      }
    }
  }

  /**
   * The grant claim id is null when there is no task. The result returns under request code 1050
   * and goes to handleJspGrantResult.
   */
  private fun launchJspGrantNotice(task: ClaimGrantTask?) {
    val currentSession = landingPageViewModel.session
    startActivityForResult(
        JspGrantNoticeActivity.createIntent(this, currentSession, task?.grantClaimId()),
        1050)
  }

  /**
   * Every fragment shown this way fades in and out and is placed in the landing page's fragment
   * holder.
   */
  private fun showFragment(fragment: Fragment?, tag: String?) {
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

  private fun isLocatorService(portalService: PortalService?): Boolean {
    // Compares with the first identName of M_LOCATOR only. A null service is never the locator.
    return portalService != null &&
        ServicesEnum.M_LOCATOR.identNames[0] == portalService.identName
  }

  private fun isRelativeUrl(option: Option): Boolean {
    // A null URL counts as not relative.
    return option.url?.startsWith("/") ?: false
  }

  /**
   * Branches in order: a relative URL goes online through the view model, an option marked for the
   * browser opens an ACTION_VIEW intent, and when the view model reports its ISAM context ready
   * the profile-not-available dialog is shown. Otherwise the URL loads in the portal web view
   * fragment. An option without a URL does nothing.
   */
  private fun handleOptionEventUrl(option: Option) {
    val url = option.url ?: return
    lifecycleScope.launch {
      if (isRelativeUrl(option)) {
        landingPageViewModel.sendUserToOnline(this@LandingPageActivity, url)
      }
      else if (option.isOpenInWebBrowser) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(option.url)))
      }
      else if (landingPageViewModel.isIsamContextReady()) {
        showProfileNotAvailableDialog()
      }
      else {
        showFragment(portalServiceWebViewFragment, "FragmentPortalServiceWebView")
        portalServiceWebViewFragment?.loadUrl(option.url)
      }
    }
  }

  /**
   * This method show Calculator Fragment.
   */
  private fun showCalculator(isCurrentFinancialYear: Boolean) {
    val preferencesManager = AppPreferences.getInstance()
    // The alert appears while the stored value is "0", which is also the default. Only its OK
    // button stores "1". The alert does not block, so the calculator opens right after it either
    // way.
    if ("0" == preferencesManager.getString(PreferencesEnum.CALCULATOR_FIRST_USE_ALERT, "0")) {
      val button = DialogButton(R.string.ok, DialogButton.primaryStyle()) { preferencesManager.setString(PreferencesEnum.CALCULATOR_FIRST_USE_ALERT, "1") }

      val builder = DhsDialog.createInfo()
      builder.setMessageStyle(R.string.calculatorFirstUseAlert)
      builder.setButtons(button)
      builder.build(this)
    }

    val currentSession = landingPageViewModel.session
    val income = portalStore.getIncomeDetails()

    // Without income details, both state and location indicator are empty strings.
    val state = if (income == null) "" else income.state
    val locationIndicator = if (income != null) income.locationIndicator else ""

    Logger.tag(TAG).info("call: SystemDate: ${currentSession.systemDateLong}")
    // The income module is initialised before its fragment is created.
    IncModule.initialise()
    showFragment(
        IncFragment.newInstance(
            currentSession.customerId,
            currentSession.gsk,
            currentSession.baseUrl,
            currentSession.systemDateLong,
            isCurrentFinancialYear,
            state,
            locationIndicator
        ),
        "IncFragment"
    )
  }

  /**
   * This method show TechnicalIssuesFragment.
   */
  fun showTechnicalIssuesFragment() {
    Logger.tag(TAG).debug("showTechnicalIssuesFragment")
    // The flag is set before the page is shown, so a state save during the switch still records
    // it.
    showingTechnicalIssues = true
    tracker?.trackScreen(
        ScreenView(getString(R.string.technicalIssues), false, null)
    )

    // The check and show run on a bolts background executor. Because continueWith runs whether
    // that step succeeds or fails, the web view is always destroyed, removed from the application
    // and recreated afterwards on the UI thread.
    Task.callInBackground(Callable {
      if (FragmentNavigator.getInstance().getActiveFragment(this) !is TechnicalIssuesFragment) {
        showFragment(TechnicalIssuesFragment.newInstance(), "TechnicalIssuesFragment")
      }
    }).continueWith(bolts.Continuation<Unit, Any?> {
      portalServiceWebViewFragment?.destroyWebView()
      DHSApplication.getInstance().removeView(PortalServicesWebView::class.java)
      portalServiceWebViewFragment?.recreateWebView()
      null
    }, Task.UI_THREAD_EXECUTOR)
  }

  /**
   * This method show the ForceUpdate Page.
   */
  private fun showForceUpdatePage(message: String?) {
    Logger.tag(TAG).debug("showForceUpdatePage")
    tracker?.trackScreen(
        ScreenView(getString(R.string.forceUpdate), false, null)
    )

    // A null message becomes an empty string. The upgrade is requested through a sticky
    // force-upgrade LogoutEvent.
    val msg = message ?: ""
    LogoutEvent.forceUpgrade(msg).postSticky()
  }

  fun showOptions(options: List<Option>) {
    BottomSheetOptionsView.show(this, options)
  }

  fun showProfileNotAvailableDialog() {
    Logger.tag(TAG).debug("showProfileNotAvailableForYouDialog")
    val builder = DhsDialog.createInfo()
    builder.setMessageStyle(R.string.update_using_onlines)
    // The dialog cannot be cancelled, so the user must choose between the online profile button
    // and close.
    builder.setCancelable(false)
    val button = DialogButton(R.string.onlines_button, DialogButton.primaryStyle()) {
      landingPageViewModel.openMyProfile(this@LandingPageActivity)
    }
    val exitButton = DialogButton(R.string.close, DialogButton.secondaryStyle())
    builder.setButtons(button, exitButton)
    builder.build(this)
  }

  private fun openProofOfBirth(dhsTask: DHSTask) {
    // The task's JSON is what goes into the intent as the claim id argument. If serialising
    // throws, nothing opens.
    val claimId = try {
      dhsTask.toJsonString()
    } catch (e: Exception) {
      return
    }
    val intent = ProofOfBirthActivity.createIntent(
        this,
        landingPageViewModel.session, claimId, true
    )
    startActivity(intent)
  }

  fun showReiDashboard(moreVisible: Boolean) {
    showFragment(
        ReiDashboardFragment.newInstance(moreVisible, language, landingPageViewModel.session),
        "ReiDashboardFragment"
    )
  }

  private fun launchTransitionToJobSeeker(id: String?) {
    // The id is only checked for being non-empty; the intent is built from the session alone. The
    // result returns under request code 1048.
    if (TextUtils.isEmpty(id)) {
      Logger.tag(TAG).error("Failed to get ID for the task.")
    }
    else {
      val intent = TransitionToJobSeekerActivity.build(this, landingPageViewModel.session)
      startActivityForResult(intent, 1048)
    }
  }

  override fun getBaseUrl(): String? {
    // Reads the lazy session, so it throws ServicesAusException if called before the portal data
    // is stored.
    return session.baseUrl
  }

  override val userId: String?
    get() = getCrn()

  override fun getCrn(): String? {
    return portalStore.getCrn()
  }

  override fun getGsk(): String? {
    return portalStore.getGsk()
  }

  /**
   * On a mismatch, the account is cleared and the base logout handling waits until the user taps
   * the login button. Any other logout goes straight to the base class.
   */
  override fun onEvent(event: LogoutEvent) {
    if (event.isMisMatch) {
      trackMismatchLogout(event)
      AccountUtils.getInstance().clearAccount()
      val button = DialogButton(R.string.bm_login, DialogButton.primaryStyle()) {
        super.onEvent(event)
      }
      val builder = DhsDialog.createDefault()
      builder.setTitleResId(R.string.whoops)
      builder.setMessageStyle(R.string.fullback_explanation)
      builder.setButtons(button)
      builder.build(this)
    }
    else {
      super.onEvent(event)
    }
  }

  private fun trackMismatchLogout(event: LogoutEvent) {
    // A GoogleAnalyticsTracker sends a separate system hit instead of the mismatch action. Any
    // other tracker that is an ActionTracker records the event message as the mismatch action.
    // Trackers of any other type send nothing.
    val tracker = TrackerFactory.getTracker()
    if (tracker is GoogleAnalyticsTracker) {
      initAnalyticsTracker()
      return
    }
    val actionTracker = tracker as? ActionTracker
    val hitBuilder = HitBuilder()
    hitBuilder.setAction("mismatch")
    hitBuilder.setValue(event.message)
    actionTracker?.trackAction("login", hitBuilder.build())
  }

  /**
   * A new tracker is built on every call. It is initialised and given a session before the hit is
   * sent, then dispatched at once.
   */
  private fun initAnalyticsTracker() {
    val hitBuilder = HitBuilder()
    hitBuilder.setCategory("system")
    hitBuilder.setAction("oops")
    hitBuilder.setLabel("System forced logout")
    hitBuilder.setValue(0)
    val analyticsTracker = GoogleAnalyticsTracker(this, "UA-00000000-0", 100.0)
    analyticsTracker.init()
    analyticsTracker.startSession()
    analyticsTracker.send(hitBuilder.build())
    analyticsTracker.dispatch()
  }

  /**
   * With no technical issues page, and a web view fragment that is either null or has finished
   * loading, the logout URL is loaded if the view model exists. In every case logoutApp follows.
   * Its runnable is posted, so the logout URL starts loading before the web view is destroyed.
   */
  private fun logout() {
    logoutInProgress = true
    if (supportFragmentManager.findFragmentByTag("TechnicalIssuesFragment") == null) {
      val webViewFragment = portalServiceWebViewFragment
      if (webViewFragment == null || webViewFragment.isPageLoaded()) {
        if (this::landingPageViewModel.isInitialized) {
          val logoutUrl = landingPageViewModel.portalMenuData.logoutUrl
          Logger.tag(TAG).debug("logout: $logoutUrl")
          portalServiceWebViewFragment?.loadUrl(logoutUrl)
        }
        logoutApp()
        return
      }
    }
    logoutApp()
  }

  fun logoutApp() {
    Logger.tag(TAG).debug("logoutApp")
    val currentTimeMillis = System.currentTimeMillis()
    // Ignore repeated logout requests within a second.
    if (currentTimeMillis - lastLogoutTime < 1000) {
      return
    }
    lastLogoutTime = currentTimeMillis
    // Removing any pending run before posting keeps at most one teardown queued.
    handler.removeCallbacks(logoutRunnable)
    handler.post(logoutRunnable)
  }

  fun onEvent(event: MyGovOrphanEvent) {
    returnToEntryPage()
  }

  fun onEvent(event: MyGovErrorLoggingInEvent) {
    returnToEntryPage()
  }

  fun onEvent(event: NotLinkedEvent) {
    returnToEntryPage()
  }

  fun onEvent(event: DeniedEvent) {
    returnToEntryPage()
  }

  fun onEvent(event: DeviceDeregisteredEvent) {
    returnToEntryPage()
  }

  /**
   * The first SNAEvent reaches the base handler. Every later one on this instance is removed from
   * the sticky store and dropped.
   */
  override fun onEvent(event: SNAEvent) {
    if (!snaEventHandled.compareAndSet(false, true)) {
      event.removeSticky()
      return
    }

    super.onEvent(event)
  }

  /**
   * Sets up the PCH JS context from the view model's session and the fly-up window in the remote
   * config. When the config lacks the keys, the window defaults to 1900-01-01 through 9999-01-01.
   */
  fun onEvent(event: GetSessionDataEvent) {
    Logger.tag(TAG).debug("onEvent: GetSessionDataEvent")
    val session = landingPageViewModel.session
    val remoteConfig = landingPageViewModel.remoteConfig

    val flyUpStart = remoteConfig.getString("fly.up.startdate", "1900-01-01")
    val flyUpEnd = remoteConfig.getString("fly.up.enddate", "9999-01-01")

    PchContextProvider.getJsContext().setupSession(
        session.customerId, session.gsk,
        session.baseUrl, session.systemDate,
        flyUpStart, flyUpEnd
    )
  }

  fun onEvent(event: RetrievePchDataEvent) {
    Logger.tag(TAG).debug("onEvent: RetrievePchDataEvent")
    PchContextProvider.getJsContext().retrieveData(event.url)
  }

  fun onEvent(event: StateChangeEvent) {
    Logger.tag(TAG).debug("onEvent: StateChangeEvent ${event.state.name}")
    // The sticky copy is removed first, so an event that is ignored is not delivered again.
    eventBus.removeStickyEvent(event)
    val jsContext = PchContextProvider.getJsContext()
    val state = event.state
    // A state equal to the current one changes nothing. Otherwise the state is updated before the
    // observables are rebuilt.
    if (state == jsContext.state) {
      Logger.tag(TAG).info("onEvent: StateChange - Ignoring, because no state change found.")
      return
    }
    jsContext.updateState(state)
    jsContext.createObservables()
  }

  /**
   * When FIE demand forecaster requests session data, we provide it.
   */
  fun onEvent(event: au.gov.welsarix.elvinor.fie.events.GetSessionDataEvent) {
    Logger.tag(TAG).debug("onEvent: FIE GetSessionDataEvent")
    val session = landingPageViewModel.session
    val remoteConfig = landingPageViewModel.remoteConfig

    val fifFlyupStartDef = remoteConfig.getString("fly.up.startdate", "1900-01-01")
    val fifFlyupEndDef = remoteConfig.getString("fly.up.enddate", "9999-01-01")

    // Unlike the PCH setup, this passes the system date as a long and adds whether the store
    // offers payment choices under the current config. The fly-up defaults are the same.
    FieJsContext.getInstance().setupSession(
        session.customerId, session.gsk,
        session.baseUrl, session.systemDateLong,
        portalStore.isPaymentChoicesAvailable(remoteConfig), fifFlyupStartDef, fifFlyupEndDef
    )
  }

  /**
   * FIE demand forecaster is requesting a page of data.
   */
  fun onEvent(event: GetFieDataEvent) {
    Logger.tag(TAG).debug("onEvent: GetFieDataEvent")
    val url = event.url
    FieJsContext.getInstance().retrieveFie(url)
  }

  fun onEvent(event: RefreshTaskEngineEvent) {
    Logger.tag(TAG).debug("onEvent: RefreshTaskEngineEvent")
    // Uses a safe call, so before setup the sticky event is removed and nothing refreshes.
    event.removeSticky()
    landingPageFragment?.refreshTasks()
  }

  fun onEvent(event: RefreshAppointmentsEvent) {
    Logger.tag(TAG).debug("onEvent: RefreshAppointmentsEvent")
    event.removeSticky()
    landingPageFragment?.reloadAppointments()
  }

  /**
   * Positions 0 to 5 map to the menu actions, and any other position does nothing. The vault's DLS
   * model takes crn and gsk from the view model's ISAM context and the base URL from the
   * activity's session. The vault is started with request code 7.
   */
  fun openMenuItem(sideMenuItemPosition: Int) {
    lifecycleScope.launch {
      Logger.tag(TAG).debug("Opening Menu Item : $sideMenuItemPosition")

      when (sideMenuItemPosition) {
        0 -> resetBackStack()
        1 -> {
          val currentIsamContext = landingPageViewModel.isamContext
          val dlsModel =
            DLSModel(currentIsamContext.crn, currentIsamContext.gsk, session.baseUrl)
          val intent =
            VaultActivity.createIntent(
                this@LandingPageActivity,
                landingPageViewModel.session,
                dlsModel,
                false
            )
          startActivityForResult(intent, 7)
        }
        2 -> showCard()
        3 -> checkNewReiService(portalStore)
        4 -> showCalculator(true)
        5 -> portalMenuHandler.launchUploadDocuments()
      }
    }
  }

  private fun returnToEntryPage() {
    // Launched on the main dispatcher in GlobalScope rather than lifecycleScope, so the finish is
    // not tied to this activity's lifecycle.
    GlobalScope.launch(Dispatchers.Main) {
      setBackPressed(true)
      setResult(RESULT_CANCELED)
      finish()
    }
  }

  fun onEvent(event: UpdatePaymentDestinationEvent) {
    event.removeSticky()
    lifecycleScope.launch {
      // A null list of payment types does nothing.
      event.paymentTypes?.let {
        portalMenuHandler.onPaymentTypesSelected(it)
      }
    }
  }

  fun onEvent(event: GlobalForceUpdateEvent) {
    Logger.tag(TAG).debug("onEvent: GlobalForceUpdateEvent")
    event.removeSticky()
    showForceUpdatePage(event.message)
  }

  fun onEvent(event: StartLibraryActivityEvent) {
    Logger.tag(TAG).debug("onLaunchLibraryEvent('${event.libraryName}')")

    event.removeSticky()

    handleLibraryEvent(event)
  }

  fun onEvent(event: BmHelpEvent) {
    eventBus.removeStickyEvent(event)
    Logger.tag(TAG).debug("onEvent: BmHelpEvent for ${event.helpContext}")
    lifecycleScope.launch {
      // Service labels are upper-cased in English and null labels are skipped. "APPOINTMENTS" is
      // added whenever an open book or rebook appointment task exists.
      val services = ArrayList<String>()
      for (service in landingPageViewModel.awaitServices()) {
        val name = service.label
        if (name != null) {
          services.add(name.uppercase(Locale.ENGLISH))
        }
      }

      if (TasksPresentationModel.getInstance().getOpenTasks().any { it.type == TaskTypeEnum.BOOK_APPT || it.type == TaskTypeEnum.APPT_REBOOK }) {
        services.add("Appointments".uppercase(Locale.ENGLISH))
      }

      startActivity(
          ActivityHelp.buildIntent(
              this@LandingPageActivity,
              event.backPageTitle,
              event.helpContext.toString(),
              null,
              services
          )
      )
    }
  }

  /**
   * The calculator's update estimate: back from the calculator, then the income estimate for its year.
   */
  fun onEvent(event: OpenFieEvent) {
    onBackPressed()
    portalMenuHandler.launchFie(event.financialYear)
  }

  fun onEvent(event: LaunchPchFieEvent) {
    // The sticky copy is removed so onRestart does not hand the same request on again. The current
    // screen is backed out of before payment choices opens.
    eventBus.removeStickyEvent(event)
    onBackPressed()
    processSelectedService(null, ServicesEnum.PAYMENT_CHOICES)
  }

  /**
   * Events that need no action are removed from the sticky store so they are not delivered again,
   * and their class name is logged.
   */
  private fun handleUnusedEvent(event: Event) {
    eventBus.removeStickyEvent(event)
    Logger.tag(TAG).debug(String.format("Received Unused Event %s", event.javaClass.name))
  }

  fun onEvent(event: FragmentEvent) {
    handleUnusedEvent(event)
  }

  fun onEvent(event: ShowTasksEvent) {
    handleUnusedEvent(event)
  }

  fun onEvent(event: JSErrorEvent) {
    Logger.tag(TAG).debug("Received JSErrorEvent ${event.message}")
    eventBus.removeStickyEvent(event)

    // Errors that arrive before the menu loads are dropped. During a logout, each error calls
    // logoutApp again, which is debounced, and the error is still shown.
    if (!menuLoaded) {
      Logger.tag(TAG).error("MyGov pages js error occurred. Skipping errors")
      return
    }

    if (logoutInProgress) {
      logoutApp()
    }
    portalServiceWebViewFragment?.showJsError(event.message)
  }

  /**
   * A fragment is requesting that a task be started.
   *
   * @see StartTaskEvent
   */
  fun onEvent(taskEvent: StartTaskEvent?) {
    Logger.tag(TAG).debug("StartTaskEvent received")
    // The event may be null; processTaskEvent then does nothing. Processing runs on the main
    // dispatcher in GlobalScope.
    eventBus.removeStickyEvent(taskEvent)
    GlobalScope.launch(Dispatchers.Main) {
      processTaskEvent(taskEvent)
    }
  }

  fun onEvent(event: TaskEvent) {
    eventBus.removeStickyEvent(event)
    // Only removal is handled: the task is marked actioned. Other task events are only cleared
    // from the sticky store.
    when {
      event.isRemove -> {
        GlobalScope.launch(Dispatchers.Main) {
          val config = landingPageViewModel.remoteConfig
          TasksPresentationModel.getInstance().markActioned(config, event.task)
        }
      }
    }
  }

  /**
   * Displays historical results
   */
  fun onEvent(event: ShowHistoricalEvent) {
    event.removeSticky()
    lifecycleScope.launch {
      portalMenuHandler.launchHistoricalAssessmentFor(event.reviewGuid, event.title)
    }
  }

  private fun startTaskFlow(dhsTask: DHSTask) {
    // Uses the view model's system date, unlike the push path, which uses the session's date
    // object.
    val taskHandler = TaskHandler(dhsTask, landingPageViewModel.systemDate)
    taskHandler.setDhsTask(dhsTask)
    taskHandler.start(this@LandingPageActivity)
  }

  fun onEvent(event: OptionEvent) {
    eventBus.removeStickyEvent(event)
    // Checked in order: the "Account Management" title opens income management, then a usable URL
    // that is non-empty and free of "void(0)", then the capture title, then the gallery title. For
    // example, a "javascript:void(0)" URL whose title matches gallery uploads from the gallery.
    // Anything left is handled as a statement option, which throws if it is not one.
    val option = event.option ?: return
    val url = option.url
    Logger.tag(TAG).debug("onEvent OptionEvent title: ${option.normalizedTitle} url: $url")
    if ("Account Management" == option.normalizedTitle) {
      processSelectedService(null, ServicesEnum.INCOME_MANAGEMENT)
    }
    else if (!url.isNullOrEmpty() && !url.contains("void(0)")) {
      handleOptionEventUrl(option)
    }
    else if (getString(R.string.dls_capture) == option.normalizedTitle) {
      capture(landingPageViewModel.session)
    }
    else if (getString(R.string.gallery) == option.normalizedTitle) {
      uploadFromGallery(true, landingPageViewModel.session)
    }
    else {
      handleStatementOption(option)
    }
  }

  fun onEvent(event: OpenInBrowserEvent) {
    Logger.tag(TAG).debug("onEvent(OpenInBrowserEvent('${event.url}'))")
    event.removeSticky()
    // The URL opens only after the user accepts the destination's confirmation text.
    showUrlConfirm(event.destination.confirmationDialogText, event.url, this)
  }

  fun onEvent(event: LaunchCcmEvent) {
    event.removeSticky()
    lifecycleScope.launch {
      portalMenuHandler.launchCcmFlow(event.id)
    }
  }

  fun onEvent(uploadTaskEvent: UploadTaskEvent) {
    uploadTaskEvent.removeSticky()
    // A taskId that is not numeric throws in toLong. A task that is not found shows the
    // no-such-task dialog.
    val task = TasksPresentationModel
      .getInstance()
      .findTaskById(uploadTaskEvent.taskId.toLong())

    if (task != null) {
      openTaskById(task.id)
    }
    else {
      val builder = DhsDialog.createDefault()
      builder.setMessageStyle(R.string.no_such_task)
      builder.build(this)
    }
  }

  override fun onEvent(event: HistoryEvent) {
    // The base class handles the event before the view model records it.
    super.onEvent(event)
    Logger.tag(TAG).debug("HistoryEvent received: $event")
    landingPageViewModel.recordHistoryEvent(event)
  }

  fun onEvent(event: PortalServiceSelectedEvent) {
    eventBus.removeStickyEvent(event)
    processSelectedService(event.portalService, event.servicesEnum)
  }

  fun onEvent(event: LaunchTortaRenEvent) {
    event.removeSticky()
    lifecycleScope.launch {
      portalMenuHandler.launchTortaRen()
    }
  }

  fun onEvent(event: GenerateTaskEvent) {
    event.removeSticky()
    val config = landingPageViewModel.remoteConfig
    // Tasks are regenerated only when the event asks for it. The sticky copy is removed either
    // way.
    if (event.generate) TasksPresentationModel.getInstance().generateTasks(config)
  }

  fun onEvent(event: UnaReceivedEvent) {
    event.removeSticky()
    Logger.tag(TAG).debug("UnaReceivedEvent received")
    // The view model handles the event before the pager's badges are refreshed.
    landingPageViewModel.handleUnaEvent()
    landingPagePagerFragment.refreshBadges()
  }

  /**
   * Starts a Click To Chat.
   */
  fun onEvent(event: NewClickToChat) {
    event.removeSticky()

    Logger.tag(TAG).debug("onEvent(NewClickToChat('${event.json}')")

    // Runs only after the view model invokes the posted callback. An event that maps to no
    // assistant event does nothing. Position 3 is the virtual assistant fragment in getFragment.
    fun resume() {
      val eventToResume = ClickToChatMapper.toVirtualAssistantEvent(event)
      if (eventToResume != null) {
        Logger.tag(TAG).debug("LandingPagePagerFragment has invoked our resume callback")
        landingPageViewModel.virtualAssistantManager.handleNudge(eventToResume)
        landingPagePagerFragment.navigateTo(3)
      }
    }

    landingPageViewModel.postCallback(::resume)

    // popBackStack is asynchronous and pops only the top entry. It is used here when the Rei
    // dashboard is present.
    if (supportFragmentManager.findFragmentByTag("ReiDashboardFragment") != null) {
      supportFragmentManager.popBackStack()
    }
  }

  /**
   * A task or event has generated a task completion command.
   */
  fun onEvent(event: TaskCompletionCommandEvent) {
    event.removeSticky()
    // Marked actioned under the view model's remote config, inside lifecycleScope.
    lifecycleScope.launch {
      val config = landingPageViewModel.remoteConfig
      TasksPresentationModel.getInstance().markActioned(config, event.task)
    }
  }
}
