/*
 * Runs the secured landing page. Construction starts one coroutine that loads the menu, cards,
 * customer context and letters, checks voice-bio eligibility, and then waits for the profile and
 * customer context before starting push registration and the assistant handshake. Results are
 * handed over through CompletableDeferreds for cards, services, customer and handshaker, so
 * screens can await data that is still loading. The letters inbox state lives in
 * DefaultInboxHelper, which is registered with InboxRepository for the view model's lifetime. Rx
 * subscriptions share one CompositeDisposable, which onCleared disposes. Redirect URLs from the
 * repository open in a browser or a custom-tab confirm dialog, and an error dialog is shown when
 * they can't be built.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.core.events.OpenInBrowserEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.helpers.ProfileHelper
import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.helpers.UserJustLoggedIn
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.Card
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.CustomerContext
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.Profile
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.Finances
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.centrelinkexpressplus.library.va.events.VirtualAssistantEvent
import au.gov.welsarix.centrelinkexpressplus.repositories.DefaultCloudMessagingRepository
import au.gov.welsarix.jscore.model.Session
import shared.app.core.feature.letters.inbox.data.repository.InboxRepository
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.UpdateReceipt
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.helpers.DefaultInboxHelper
import au.gov.welsarix.elvinor.expressplus.repositories.DefaultLettersRepository
import au.gov.welsarix.elvinor.expressplus.services.letters.model.LettersAccount
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.InboxState
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.widget.markwon.openCustomTabConfirmDialog

import analytics.Analytics
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import platform.shared.app.data.network.tasks.model.TaskResponse
import app.core.common.analytics.actions.NotificationPublisher
import platform.shared.app.feature.modules.assistant.VirtualAssistantHandshaker
import platform.shared.app.feature.modules.assistant.VirtualAssistantManager
import platform.shared.app.feature.modules.eligibility.data.EligibilityResult
import platform.shared.app.feature.modules.fullback.data.FullbackResolver
import platform.shared.app.feature.modules.letters.data.remote.LetterService
import platform.shared.app.feature.portal.menu.data.repository.MenuRepository
import shared.common.core.domain.repositories.CloudMessagingRepository
import platform.shared.app.feature.repositories.DefaultVirtualAssistantRepository
import platform.shared.app.feature.repositories.VirtualAssistantRepository
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository
import platform.shared.app.storage.database.DatabaseRepositoryLoader

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.subjects.SingleSubject

import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LandingPageViewModel(application: Application,
                           val isamContext: IsamContext,
                           val portalMenuData: PortalMenuData,
                           val remoteConfig: RemoteConfig) :
        AndroidViewModel(application) {

  private var currentTask: DHSTask? = null
  /**
   * Built once at construction from portalMenuData and remoteConfig; its baseUrl and gsk feed most
   * repository calls below.
   */
  val session =
    Session(portalMenuData.crn, portalMenuData.gsk, portalMenuData.baseUrl, portalMenuData.systemDateAsString, remoteConfig)
  private val profileHelper = ProfileHelper(viewModelScope, portalMenuData.baseUrl)
  private val menuRepository = MenuRepository()
  private val disposables = CompositeDisposable()
  val pushRegistered = AtomicBoolean(false)
  private val cloudMessaging: CloudMessagingRepository = DefaultCloudMessagingRepository()
  private val virtualAssistantRepository: VirtualAssistantRepository = DefaultVirtualAssistantRepository()
  val virtualAssistantManager = VirtualAssistantManager()
  /**
   * Completed by completeHandshaker only; handshakeStarted lets just the first
   * awaitVirtualAssistantHandshaker call launch that completion.
   */
  private val handshakerDeferred = CompletableDeferred<VirtualAssistantHandshaker>()
  private val handshakeStarted = AtomicBoolean(false)
  /**
   * A SingleSubject emits at most one value, so only the first successful handshake URL reaches
   * vaUrl. hide() stops outside code from completing it.
   */
  private val vaUrlSubject = SingleSubject.create<String>()
  val vaUrl: Single<String> = vaUrlSubject.hide()
  private var assistantConfig: DatabaseRepository? = null
  private var menuVisible: Boolean = false

  // Letters inbox: the contact channels tell whether the customer gets letters in the myGov inbox; the
  // landing page's inbox shows the helper's state
  private val inboxHelper = DefaultInboxHelper(
    DefaultLettersRepository(), viewModelScope, session, remoteConfig.isEnabled("letters.nominee.hide"))
  /**
   * Set only by loadUpdateReceipt; it stays null until that runs, and a failed update sets it back
   * to null.
   */
  var receipt: UpdateReceipt? = null
    private set

  /** The inbox page shows the screen of this state; its screens move it on. */
  var inboxState: InboxState
    get() = inboxHelper.state.value ?: InboxState.LOADING
    set(value) = inboxHelper.setState(value)

  /**
   * Observers use this LiveData, while the inboxState property serves one-off reads and writes.
   * The property reads LOADING until the helper has posted a value.
   */
  fun inboxState(): LiveData<InboxState> = inboxHelper.state

  val summaryModel = inboxHelper.errorState

  val lettersAccount get() = inboxHelper.lettersAccount

  /**
   * postValue lets any thread hand a callback to observers. If two callbacks are posted before the
   * main thread dispatches, observers see only the later one.
   */
  private val callbackLiveData = MutableLiveData<() -> Unit>()
  val callbacks: LiveData<() -> Unit> = callbackLiveData

  // Initialise on (first) API invocation
  private val menuFetchStarted = AtomicBoolean(false)
  /**
   * Completed only with a non-null context from fetchCustomerContextAndLetter; retrieveCustomer
   * suspends until then.
   */
  private val customerDeferred = CompletableDeferred<CustomerContext>()
  /**
   * A var, because setServices swaps in a fresh Deferred once the current one is completed;
   * cardsDeferred is completed at most once.
   */
  private var servicesDeferred = CompletableDeferred<List<PortalService>>()
  private var cardsDeferred = CompletableDeferred<List<Card>>()

  /**
   * The steps run one after another in a single coroutine. The customer context is fetched before
   * loadContextData awaits it, and assistantConfig is loaded only after push registration has been
   * started. An exception thrown by an earlier step ends the coroutine, and the later steps don't
   * run.
   */
  init {
    Logger.forTag(TAG).debug("Creating a new LandingPageViewModel: ${hashCode()}")
    // Registered here and unregistered with null in onCleared.
    InboxRepository.getInstance().follow(inboxHelper)

    viewModelScope.launch {
      reportLanguage()
      virtualAssistantManager.crn = isamContext.crn
      fetchAndRefreshMenu()
      fetchCards()
      fetchCustomerContextAndLetter()
      checkEligibilityForVoiceBio(remoteConfig)
      loadContextData()
      assistantConfig = DatabaseRepositoryLoader.fetchAssistantConfig()
    }
  }

  /**
   * Returns true when isamContext reports it is portal-limited.
   */
  fun isIsamContextReady(): Boolean {
    return isamContext.isPortalLimited()
  }

  /**
   * Both async blocks start at once in viewModelScope. profileDataLoaded runs only after both
   * finish, and await rethrows the failure of either block.
   */
  suspend fun loadContextData() {

    val profileAsync = viewModelScope.async {
      getProfile()
    }
    val customerAsync = viewModelScope.async {
      retrieveCustomer()
    }

    profileDataLoaded(isamContext, profileAsync.await(), customerAsync.await())
  }

  /**
   * compareAndSet makes sure only one caller, even among concurrent ones, launches
   * completeHandshaker. Every caller then suspends on the same Deferred and gets the same
   * handshaker.
   */
  suspend fun awaitVirtualAssistantHandshaker(): VirtualAssistantHandshaker {
    if (handshakeStarted.compareAndSet(false, true)) {
      viewModelScope.launch {
        completeHandshaker()
      }
    }
    return handshakerDeferred.await()
  }

  suspend fun getProfile(): Profile {
    Logger.forTag(TAG).debug("getProfile() called.")
    return profileHelper.getProfile(isamContext.gsk)
  }

  /**
   * The profile is fetched first and the eligibility after it, not concurrently.
   */
  suspend fun getProfileWithMenuEligibility(): Pair<Profile, EligibilityResult> {
    val profile = getProfile()
    val eligibility = menuRepository.getMenuEligibility()

    return Pair(profile, eligibility)
  }

  /**
   * The fullback data comes from the customer context's crn and is passed on with the profile to
   * push registration.
   */
  private suspend fun profileDataLoaded(
    isamContext: IsamContext,
    profile: Profile,
    customerContext: CustomerContext
  ) {
    Logger.forTag(TAG).debug("profileDataLoaded() called")

    val fullbackData = resolveFullbackData(customerContext.crn)

    registerForPush(isamContext, profile, customerContext, fullbackData)
  }

  private suspend fun registerForPush(
    isamContext: IsamContext,
    profile: Profile,
    customerContext: CustomerContext,
    fullbackData: String
  ) {
    // Once the handshaker reports itself completed, push registration and a new handshake are
    // skipped.
    if (awaitVirtualAssistantHandshaker().isCompleted()) {
      return
    }

    val context = getApplication<Application>()
    // The handshake starts only from this callback, so it runs after the push server call.
    cloudMessaging.registerWithPushServerCall(context, session.baseUrl) {
      startHandshake(isamContext, profile, customerContext, fullbackData)
    }
  }

  /**
   * The callback is a plain lambda, so the suspending handshake is launched in viewModelScope.
   */
  private fun startHandshake(
    isamContext: IsamContext,
    profile: Profile,
    customerContext: CustomerContext,
    fullbackData: String
  ) {
    viewModelScope.launch {
      doHandshake(isamContext, profile, customerContext, fullbackData)
    }
  }

  private suspend fun doHandshake(
    isamContext: IsamContext,
    profile: Profile,
    customerContext: CustomerContext,
    fullbackData: String
  ) {
    val handshaker = awaitVirtualAssistantHandshaker()
    // The subscription is kept in disposables so onCleared stops it. On success the URL goes to
    // vaUrlSubject; on error it is only logged.
    disposables.add(handshaker
      .startHandshake(session.baseUrl, profile.getParcelableProfile(isamContext),
        customerContext.crn, fullbackData)
      .subscribe(HandshakeSuccessConsumer(this), HandshakeErrorConsumer))
  }

  /**
   * Disposing ends pending handshake and redirect subscriptions, and follow(null) detaches the
   * inbox helper from the shared repository.
   */
  override fun onCleared() {
    super.onCleared()
    disposables.dispose()
    InboxRepository.getInstance().follow(null)
  }

  private suspend fun fetchAndRefreshMenu() {

    // Fetch CRM menu
    val crmMenuJsonString = fetchCrmMenu(session.gsk)

    // Set the menu using both this response and the portal menu data
    setServices(buildServices(remoteConfig, portalMenuData.menuData, crmMenuJsonString))

    // The services are published before the menu JSON is cached.
    cacheCrmMenu(crmMenuJsonString, session.baseUrl)
  }

  private suspend fun fetchCards() {

    val cards = profileHelper.getCards()

    // Only the first list completes the Deferred; this function runs once, from init.
    if (!cardsDeferred.isCompleted) {
      cardsDeferred.complete(cards)
    }
  }

  private suspend fun fetchCustomerContextAndLetter() {

    // Fetch Customer Context
    val customerContext = profileHelper.getCustomerContext(isamContext.gsk)

    // A null context completes nothing; the letters refresh runs either way.
    if (customerContext != null && !customerDeferred.isCompleted) {
      customerDeferred.complete(customerContext)
    }

    refreshLetters()
  }

  /**
   * The inbox check runs in a child coroutine whose exceptions become TECHNICAL_ERROR.
   * LetterService.refresh() starts right away, without waiting for that check.
   */
  private suspend fun refreshLetters() {
    // the inbox is checked in its own coroutine (a failed read stops none of the landing page's loads)
    viewModelScope.launch {
      try {
        inboxHelper.checkAndUpdateState(getApplication<Application>())
      } catch (e: Exception) {
        Logger.forTag(TAG).error(e, "Failed to read the letters contact channels")
        inboxHelper.setState(InboxState.TECHNICAL_ERROR)
      }
    }
    LetterService.getInstance().refresh()
  }

  /** Subscribes the customer to letters in their myGov inbox; no receipt when the update fails. */
  suspend fun loadUpdateReceipt() {
    // Each call replaces the receipt; a failure discards any earlier one.
    receipt = try {
      inboxHelper.fetchUpdateReceipt()
    } catch (e: Exception) {
      Logger.forTag(TAG).error(e, "Failed to subscribe to letters in the myGov inbox")
      null
    }
  }

  fun clearInbox() = inboxHelper.resetInbox()

  /** The customer's own letters account (an empty one when the letters can't be read). */
  suspend fun fetchLettersAccount() = inboxHelper.getCustomerAccount()

  /** The accounts the customer is nominee for (none when the letters can't be read). */
  suspend fun fetchLettersAccounts(): List<LettersAccount> = inboxHelper.getNomineeAccounts()

  /** Shows the letters of the account the customer picked. */
  fun selectLettersAccount(lettersAccount: LettersAccount) {
    // The account is set before the state, so the LETTERS screen shows the picked account.
    inboxHelper.lettersAccount = lettersAccount
    inboxHelper.setState(InboxState.LETTERS)
  }

  /** A letter opened from the inbox is read: one unread letter fewer when it was unread. */
  fun readLetter(letter: Letter) = inboxHelper.letterRead(letter)

  /** How many of the inbox's letters (own and nominee) are unread. */
  val unreadLetters get() = inboxHelper.unreadCount.value ?: 0

  /** Reads the inbox again (after subscribing). */
  fun fetchCustomerLetters() {
    // refreshLetters suspends, so this plain function needs a coroutine to call it.
    viewModelScope.launch { refreshLetters() }
  }

  private suspend fun fetchCrmMenu(gsk: String): String {
    return virtualAssistantRepository.fetchCrmMenuJson(session.baseUrl, gsk)
  }

  /**
   * Fetches the task from the session's base URL and returns the repository's response as it is.
   */
  suspend fun fetchDhsTask(taskType: String, guid: String): TaskResponse {
    return virtualAssistantRepository.fetchDhsTask(session.baseUrl, taskType, guid)
  }

  private fun cacheCrmMenu(crmMenuJsonString: String, baseUrl: String?) {
    menuRepository.cacheMenu(crmMenuJsonString, baseUrl)
  }

  fun recordHistoryEvent(event: HistoryEvent) {
    profileHelper.onHistoryEvent(event)
  }

  /**
   * Fire-and-forget: the refresh result isn't returned to the caller.
   */
  fun refreshCrmProfileData() {
    viewModelScope.launch {
      profileHelper.refreshProfile(isamContext.gsk)
    }
  }

  /** Follows the message waiting for the assistant. */
  fun getAssistantTracker(): VirtualAssistantManager = virtualAssistantManager

  /** The inbox can't be shown in the app when the customer's letters couldn't be read. */
  suspend fun isInboxNotAvailable(): Boolean = inboxState == InboxState.TECHNICAL_ERROR

  fun openMyGovInBrowser() {
    OpenInBrowserEvent("https://my.gov.au/", OpenInBrowserEvent.Destination.MY_GOV).postSticky()
  }

  /**
   * The URL is built asynchronously. OpenInBrowserConsumer posts it when it is non-null, and a
   * failure shows an error dialog on the given context. The subscription lives in disposables
   * until onCleared.
   */
  fun sendUserToOnline(context: Context, target: String) {
    Logger.forTag(TAG).verbose("sendUserToOnline target: '$target'")
    disposables.add(virtualAssistantRepository.buildRedirectUrl(session.baseUrl, target)
      .subscribe(OpenInBrowserConsumer, SendUserToOnlineErrorConsumer(context)))
  }

  /**
   * Same redirect as sendUserToOnline, but the URL goes to a confirm dialog that opens a custom
   * tab.
   */
  fun sendUserToOnlineUsingCustomTab(context: Context, target: String) {
    Logger.forTag(TAG).verbose("sendUserToOnlineUsingCustomTab target: '$target'")
    disposables.add(virtualAssistantRepository.buildRedirectUrl(session.baseUrl, target)
      .subscribe(SendUserToOnlineTabConsumer(context), SendUserToOnlineTabErrorConsumer(context)))
  }

  fun openMyProfile(context: Context) {
    sendUserToOnline(context, "/apps/custonline_entry/customer-summary/my-profile")
  }

  /**
   * Only the first complete() takes effect; a handshaker built later would be dropped.
   */
  private fun completeHandshaker() {
    handshakerDeferred.complete(VirtualAssistantHandshaker(remoteConfig))
  }

  /**
   * Hands the callback to observers of callbacks; see callbackLiveData for how postValue merges
   * calls.
   */
  fun postCallback(callback: () -> Unit) {
    callbackLiveData.postValue(callback)
  }

  /**
   * capPortalLevel runs in a coroutine; the caller doesn't wait for it.
   */
  fun handleUnaEvent() {
    viewModelScope.launch {
      isamContext.capPortalLevel()
    }
  }

  // The first call resolves the data from the CRN; later calls use the value stored for the account
  private fun resolveFullbackData(crn: String): String {
    // Only the first call resolves from the crn. For example, a first profileDataLoaded uses
    // FullbackResolver, and any later call reads AccountUtils, or "" when no value is stored
    // there.
    if (menuFetchStarted.compareAndSet(false, true)) {
      return FullbackResolver().resolve(crn)
    }
    return AccountUtils.getInstance().fullbackData ?: ""
  }

  /**
   * Logs the failure and shows the default dialog with the failed-token message on the context
   * passed to sendUserToOnline.
   */
  class SendUserToOnlineErrorConsumer(private val c: Context) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
      Logger.forTag(TAG).error(error, "Failed to retrieve redirect URL")
      DhsDialog.createDefault()
        .setMessageText(c.getString(R.string.dhs_widgets_failed_to_retrieve_token))
        .build(c)
    }
  }

  /**
   * A null URL is logged but opens no dialog.
   */
  class SendUserToOnlineTabConsumer(private val c: Context) : Consumer<String?> {
    override fun accept(url: String?) {
      Logger.forTag(TAG).verbose("sendUserToOnlineUsingCustomTab url: '$url'")
      url?.let {
        openCustomTabConfirmDialog(R.string.dhs_widgets_redirect_to_onlines,
          it,
          c)
      }
    }

  }

  /**
   * Same handling as SendUserToOnlineErrorConsumer, for the custom-tab path.
   */
  class SendUserToOnlineTabErrorConsumer(private val c: Context) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
      Logger.forTag(TAG).error(error, "Failed to retrieve redirect URL")
      DhsDialog.createDefault()
        .setMessageText(c.getString(R.string.dhs_widgets_failed_to_retrieve_token))
        .build(c)
    }
  }

  /**
   * Plain holder for a task, read and written by callers.
   */
  var currentTaskValue: DHSTask?
    get() = currentTask
    set(value) {
      currentTask = value
    }

  /**
   * Always read from the session built at construction.
   */
  val systemDate: Date
    get() = session.systemDateObject

  /**
   * Plain holder for the menu's visibility, set by callers.
   */
  var isMenuVisibleValue: Boolean
    get() = menuVisible
    set(value) {
      menuVisible = value
    }

  /**
   * ignoreCache is passed unchanged to the helper together with the context's gsk.
   */
  suspend fun getFinances(ignoreCache: Boolean): Finances? {
    return profileHelper.getFinances(isamContext.gsk, ignoreCache)
  }

  /**
   * Suspends until fetchCards has completed the list.
   */
  suspend fun awaitCards() = cardsDeferred.await()

  /**
   * Reads the Deferred current at call time. A caller that was already waiting gets the first
   * list, and a later caller gets the one set most recently.
   */
  suspend fun awaitServices() = servicesDeferred.await()

  suspend fun retrieveCustomer(): CustomerContext {
    Logger.forTag(TAG).debug("retrieveCustomer() called")
    return customerDeferred.await()
  }

  private fun setServices(services: List<PortalService>) {
    // Reset the Deferred if it has already completed, then complete it
    if (servicesDeferred.isCompleted) {
      servicesDeferred = CompletableDeferred()
    }
    // For example, a first call completes the original Deferred with list A. A second call finds
    // it completed, swaps in a new Deferred and completes it with list B, so later awaitServices
    // calls return B.
    servicesDeferred.complete(services)
  }

  private fun checkEligibilityForVoiceBio(remoteConfig: RemoteConfig) {

    // Check if feature flag enabled
    val veiFlag = remoteConfig.getBoolean("vb.enrolment", false)
    Logger.forTag(TAG).verbose("checkEligibilityForVoiceBio: $veiFlag")
    if (veiFlag) {
      viewModelScope.launch {

        // Contexts below level 2 get no voice-bio offer.
        if (isamContext.level < 2) {
          return@launch
        }

        val event: VirtualAssistantEvent? = UserJustLoggedIn.checkVoiceBioEligibility(session.baseUrl)

        // Only a non-null event is counted in analytics and passed to the assistant manager as a
        // nudge.
        if (event != null) {
          Analytics.trackEvent("voiceBioOffersTotal")
          Logger.forTag(TAG).info("Got a virtual assistant nudge event")
          virtualAssistantManager.handleNudge(event)
        }
      }
    }
  }

  /**
   * CRM menu services are added first, then portal services, and ServicesEnum builds the menu
   * order from them. For example, 3 CRM services and 5 portal services give an allServices of size
   * 8 before sorting.
   */
  private fun buildServices(remoteConfig: RemoteConfig,
                            portalServicesJsonString: String,
                            crmMenuJsonString: String): List<PortalService> {
    val allServices = ArrayList<PortalService>()

    Logger.forTag(TAG).info("setServices, portalMenuJsonString: $portalServicesJsonString " +
      "crmMenuJsonString: $crmMenuJsonString")

    // Services from crm menu endpoint
    allServices.addAll(PortalService.parseServices(crmMenuJsonString, true, session.baseUrl))
    Logger.forTag(TAG).info("setServices: allServices size: ${allServices.size}")

    // Services from portal menu data
    allServices.addAll(PortalService.parseServices(portalServicesJsonString, false, session.baseUrl))
    Logger.forTag(TAG).info("setServices: allServices size: ${allServices.size}")

    // Sort using the remote config
    val sortedServices = ServicesEnum.buildServicesForMenu(remoteConfig, allServices, session.baseUrl)

    // The store gets both the unsorted and sorted lists; when getInstance() returns null, nothing
    // is stored.
    PortalStore.getInstance()?.addServices(allServices, sortedServices)

    // Return the sorted services
    return sortedServices.toList()
  }

  private fun reportLanguage() {
    val action = NotificationPublisher.getInstance().startAction("language")
    // Takes the first two letters of the default language code and lowercases them with English
    // rules, so another locale's case mapping can't change the code sent.
    val code = Locale.getDefault().language.substring(0, 2).toLowerCase(Locale.ENGLISH)
    action.reportValue("code", code)
    action.leaveAction()
  }

  /**
   * Keeps a reference to the view model so that it can complete vaUrlSubject.
   */
  private class HandshakeSuccessConsumer(
    private val viewModel: LandingPageViewModel
  ) : Consumer<String> {

    override fun accept(url: String) {
      Logger.forTag(TAG).info(
        "Virtual Assistant handshake completed successfully. url = '%1\$s'", url
      )
      // SingleSubject caches this URL, so subscribers to vaUrl get it even when they subscribe
      // later.
      viewModel.vaUrlSubject.onSuccess(url)
    }
  }

  /**
   * Errors are only logged, and vaUrl never emits after one.
   */
  private object HandshakeErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
      Logger.forTag(TAG).error(error, "Error encountered during VA handshake")
    }
  }

  companion object {

    private const val TAG = "LandingPageViewModel"

    /**
     * Shared by every sendUserToOnline call; a null URL is logged and opens nothing.
     */
    private val OpenInBrowserConsumer = object : Consumer<String?> {
      override fun accept(url: String?) {
        Logger.forTag(TAG).verbose("sendUserToOnline url: '$url'")
        url?.let {
          OpenInBrowserEvent(url).postSticky()
        }
      }
    }
  }
}
