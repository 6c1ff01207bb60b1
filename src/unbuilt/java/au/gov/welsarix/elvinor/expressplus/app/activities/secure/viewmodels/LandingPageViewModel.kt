/*
 * Holds the state behind a signed-in landing screen. It reads the session and customer context
 * from saved state, builds repositories and helpers over the injected services, and exposes the
 * menu, inbox, tasks, payments, finances, cards and statements as LiveData or suspend calls.
 * Construction starts one coroutine that runs, in a fixed order: the menu load, letters and task
 * loading, the voice bio eligibility check, push registration and then polling of the payment
 * summary. Menu services reach waiting callers through a replaceable CompletableDeferred, and the
 * virtual assistant handshake result is handed out the same way. Most public methods launch work
 * in viewModelScope and publish results by posting to LiveData.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels

import analytics.Analytics
import analytics.AnalyticsHelper
import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.helpers.DefaultInboxHelper
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.helpers.DefaultProfileHelper
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.helpers.MenuHelper
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.InboxState
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.core.base.TimeoutChecker
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryProvider
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.Card
import au.gov.welsarix.elvinor.expressplus.libs.model.CustomerContext
import au.gov.welsarix.elvinor.expressplus.libs.model.DeepLinkTargetsEnum
import au.gov.welsarix.elvinor.expressplus.libs.model.MenuEligibility
import au.gov.welsarix.elvinor.expressplus.libs.model.MenuService
import au.gov.welsarix.elvinor.expressplus.libs.model.ServicesEnum
import au.gov.welsarix.elvinor.expressplus.libs.model.Statement
import au.gov.welsarix.elvinor.expressplus.libs.model.json.finances.Finances
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.payments.model.PaymentsNextLast
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.DeductionUserInfo
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.ProfileSource
import au.gov.welsarix.elvinor.expressplus.libs.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.expressplus.libs.va.VirtualAssistantHandler
import au.gov.welsarix.elvinor.expressplus.libs.va.VirtualAssistantHandshaker
import au.gov.welsarix.elvinor.expressplus.libs.va.events.VirtualAssistantEvent
import au.gov.welsarix.elvinor.expressplus.repositories.CrmProfileRepository
import au.gov.welsarix.elvinor.expressplus.repositories.DefaultLettersRepository
import au.gov.welsarix.elvinor.expressplus.repositories.DefaultPaymentsRepository
import au.gov.welsarix.elvinor.expressplus.repositories.DefaultStatementsRepository
import au.gov.welsarix.elvinor.expressplus.repositories.LandingPageRepository
import au.gov.welsarix.elvinor.expressplus.repositories.ReceiptLiteralRepository
import au.gov.welsarix.elvinor.expressplus.services.cloudmessaging.CloudMessagingService
import au.gov.welsarix.elvinor.expressplus.services.landingpage.LandingPageTaskService
import au.gov.welsarix.elvinor.expressplus.services.landingpage.ReceiptService
import au.gov.welsarix.elvinor.expressplus.services.landingpage.StatementsService
import au.gov.welsarix.elvinor.expressplus.services.letters.model.LettersAccount
import au.gov.welsarix.elvinor.expressplus.services.letters.model.UpdateReceipt
import au.gov.welsarix.elvinor.expressplus.services.letters.service.LettersService
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskListPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.tasks.repositories.DefaultTaskRepository
import au.gov.welsarix.elvinor.expressplus.services.tasks.services.TaskService
import au.gov.welsarix.elvinor.expressplus.services.virtualassistant.VirtualAssistantService
import au.gov.welsarix.elvinor.expressplus.libs.payments.services.PaymentsService
import au.gov.welsarix.elvinor.expressplus.libs.services.ChannelService
import au.gov.welsarix.elvinor.expressplus.libs.services.CrmProfileService2
import app.tasks.result.TaskResult.ErrorResult
import app.tasks.result.TaskResult.SuccessResult
import au.gov.welsarix.centrelinkexpressplus.R
import channels.Channel2
import app.fullback.FullbackCrnChecker
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class LandingPageViewModel
constructor(
        application: Application,
        private val dhsCloudMessagingService: CloudMessagingService,
        statementsService: StatementsService,
        landingPageService: LandingPageTaskService,
        paymentsService: PaymentsService,
        receiptLiteralService: ReceiptService,
        tasksService: TaskService,
        channelService: ChannelService,
        private val timeoutChecker: TimeoutChecker,
        profileService: CrmProfileService2,
        lettersService: LettersService,
        private val virtualAssistantService: VirtualAssistantService,
        dhsConnectionManager: DhsConnectionManager,
        private val defaultDispatcher: CoroutineDispatcher,
        ioDispatcher: CoroutineDispatcher,
        state: SavedStateHandle
) : AndroidViewModel(application) {
    // Both values must already be in the SavedStateHandle under these keys; if either is absent,
    // error() throws IllegalStateException and the view model cannot be created. They come first
    // because later initializers such as remoteConfig and inboxHelper read session during
    // construction, and Kotlin runs property initializers in declaration order.
    val session: Session = state["session"]
            ?: error("No Session object in SavedStateHandle")
    val customerContext: CustomerContext = state["customerContext"]
            ?: error("No CustomerContext object in SavedStateHandle")

    // Read from the session on every access, so it follows whatever date the session currently
    // reports.
    val systemDate: Date get() = session.systemDateObject
    private val statementsRepository = DefaultStatementsRepository(statementsService)
    private val landingPageRepository = LandingPageRepository(landingPageService)
    private val paymentsRepository = DefaultPaymentsRepository(paymentsService)
    private val receiptLiteralRepository = ReceiptLiteralRepository(receiptLiteralService)
    private val taskRepository = DefaultTaskRepository(tasksService)
    // Only the profile repository is given defaultDispatcher; the other repositories take just
    // their service.
    private val profileHelper = DefaultProfileHelper(
        CrmProfileRepository(profileService, defaultDispatcher)
    )
    val remoteConfig: RemoteConfig
        get() = session.remoteConfig

    // The nominee-hiding flag is read from remote config once here, so a later change to that
    // config value does not reach this helper for the life of the view model.
    private val inboxHelper = DefaultInboxHelper(
        DefaultLettersRepository(lettersService),
        viewModelScope,
        session,
        remoteConfig.isEnabled("letters.nominee.hide")
    )

    private val eligibilityHelper = MenuHelper()
    val readyDeferred = CompletableDeferred<Boolean>()
    val taskPresentationModel = TaskListPresentationModel(session)
    var isFirstLoad: Boolean = false

    // Asks the helper on every read rather than keeping a copy in this class; clearProfileCache
    // invalidates what the helper holds.
    val customerProfile: ProfileSource get() = profileHelper.getProfile(session)

    val inboxVisibility get() = inboxHelper.unreadCount
    val inboxState: LiveData<InboxState> get() = inboxHelper.inboxState
    val summaryModel = inboxHelper.errorState

    // Carries View.VISIBLE while a statement call runs and View.GONE after it, for a loading
    // indicator to observe.
    private val visibilityState = MutableLiveData<Int>()
    val visibilityStateData: LiveData<Int> = visibilityState

    private val paymentsNextLastLiveData = MutableLiveData<PaymentsNextLast>()
    val paymentsNextLast: LiveData<PaymentsNextLast> = paymentsNextLastLiveData
    // Remaining attempts for getPaymentSummary while the summary is pending; it counts down and is
    // never reset, so the budget covers the whole life of the view model.
    private var paymentRetries = 10

    private val cardsLiveData = MutableLiveData<List<Card>>()
    val cards: LiveData<List<Card>> = cardsLiveData

    private val financesLiveData = MutableLiveData<Pair<Finances, List<MenuService>>>()
    val finances: LiveData<Pair<Finances, List<MenuService>>> = financesLiveData
    // Assigned only by subscribe.
    var receipt: UpdateReceipt? = null
        private set

    // Holds every service parsed from the menu JSON, not the built menu; parseServices replaces
    // its contents, and isServiceInMenu and the eligibility helper read it.
    val services: MutableList<MenuService> = mutableListOf()
    val menuItems: LiveData<Set<Int>> = inboxHelper.visibleFragments

    val virtualAssistantHandler = VirtualAssistantHandler(application)
    val handshakeStarted = AtomicBoolean(false)
    // Completed with the handshake payload by doHandshake; after a failure it is swapped for a
    // fresh deferred, so a reference taken before the failure only ever yields that failure's
    // exception.
    var handshakeResult = CompletableDeferred<String>()
        private set
    // Created on first access, at the latest when registerForPush checks it during the startup
    // coroutine.
    val virtualAssistantHandshaker: VirtualAssistantHandshaker by lazy {
        VirtualAssistantHandshaker(
            remoteConfig,
            dhsConnectionManager,
            ioDispatcher
        )
    }

    // Lets background code hand a function to the UI; because postValue is used, several posts
    // before the observer runs deliver only the last one.
    private val callbackLiveData = MutableLiveData<() -> Unit>()
    val callbackData: LiveData<() -> Unit> = callbackLiveData

    var currentTask: DHSTask? = null
    var deepLinkTarget: DeepLinkTargetsEnum? = null

    private var databaseRepository: DatabaseRepository? = null
    // Makes getFullbackData run the CRN check at most once per view model.
    private val crnLookupStarted = AtomicBoolean(false)
    // Replaced whenever services are published a second time; see publishServices.
    private var servicesDeferred = CompletableDeferred<List<MenuService>>()

    private val channelService: ChannelService = channelService

    init {
        DhsLogger.tag("LandingPageViewModel").debug("Creating a new LandingPageViewModel: ${hashCode()}")
        // The steps share one coroutine, so the suspending ones (fetchAndRefreshMenu,
        // getPaymentSummary) finish before the next line runs. fetchCustomerLetters, generateTasks
        // and the voice check only launch their own coroutines and return at once. The menu
        // therefore loads before push registration, and payment polling begins last.
        viewModelScope.launch {
            // Started here and stopped in onCleared, so it runs for as long as this view model
            // lives.
            timeoutChecker.start()
            virtualAssistantHandler.setCrn(session.crn)

            fetchAndRefreshMenu()
            fetchCustomerLetters()

            generateTasks()
            checkEligibilityForVoiceBio(remoteConfig)
            loadContextData2()
            databaseRepository = DatabaseRepositoryProvider.getRepository()
            getPaymentSummary()
        }
    }

    // Pairs the profile read at call time with the result of eligibilityHelper.awaitEligibility.
    // The only call in this class that feeds that helper is applyServicesToHelper, which runs
    // after the menu loads.
    suspend fun getProfileWithMenuEligibility(): Pair<ProfileSource, MenuEligibility> =
            customerProfile to eligibilityHelper.awaitEligibility()

    override fun onCleared() {
        super.onCleared()
        clearInbox()
        timeoutChecker.stop()
    }

    // Removes the task from the local presentation model only; no repository call is made.
    fun updateTask(dhsTask: DHSTask) {
        taskPresentationModel.removeTask(dhsTask)
    }

    fun resetChannel() {
        channelService.reset()
    }

    // Clears at once, then fetchTasks refills the list in a coroutine, so observers may briefly
    // see an empty list.
    fun refreshTasks() {
        taskPresentationModel.clearTasks()

        fetchTasks()
    }

    suspend fun subscribe() {
        receipt = inboxHelper.fetchUpdateReceipt()
    }

    // The landing page URL response is parsed as menu JSON. The order matters: publishServices
    // needs the built menu, and applyServicesToHelper reads the services field that parseServices
    // fills.
    private suspend fun fetchAndRefreshMenu() {
        val result = fetchFullbackToken()
        val services = parseServices(result)
        publishServices(services)
        applyServicesToHelper()
    }

    suspend fun fetchProfile() = profileHelper.fetchProfileDetails(session)

    suspend fun fetchTaskDetails(taskType: String, guid: String) =
            landingPageRepository.fetchTaskResult(taskType, guid, session)

    // Runs the helper's state check first, then picks the letters fragment when there are no
    // nominee accounts and the accounts fragment otherwise; an empty account list shows
    // R.id.lettersFragment.
    fun fetchCustomerLetters() {
        viewModelScope.launch {
            inboxHelper.checkAndUpdateState(getApplication<Application>())
            val list = fetchLettersAccounts()
            applyVisibilityStates(
                    if (list.isEmpty()) R.id.lettersFragment else R.id.accountsFragment
            )
        }
    }

    // Unlike fetchTasks, this clears the list first and takes its tasks from the repository's
    // generateTasks.
    fun generateTasks() {
        viewModelScope.launch {
            taskPresentationModel.clearTasks()
            taskPresentationModel.setTasks(taskRepository.generateTasks(session))
        }
    }

    suspend fun fetchLettersAccount() = inboxHelper.getCustomerAccount()

    private fun applyVisibilityStates(vararg states: Int) = inboxHelper.showFragments(*states)

    fun postCallback(callback: () -> Unit) {
        callbackLiveData.postValue(callback)
    }

    fun setInboxState(theState: InboxState) {
        inboxHelper.setState(theState)
    }

    // The account is set before the state changes to LETTERS, so anything reacting to that state
    // sees the chosen account.
    fun selectLettersAccount(lettersAccount: LettersAccount) {
        inboxHelper.setLettersAccount(lettersAccount)
        inboxHelper.setState(InboxState.LETTERS)
    }

    fun getLettersAccount() = inboxHelper.lettersAccount

    private fun showLoading() {
        visibilityState.postValue(View.VISIBLE)
    }

    private fun hideLoading() {
        visibilityState.postValue(View.GONE)
    }

    // The elvis binds tighter than !=, so the function returns true when nothing is cached.
    // Otherwise it compares the new finances with the cached first element by equals.
    private fun hasFinancesChanged(finances: Finances): Boolean =
            finances != financesLiveData.value?.first ?: return true

    // With ignoreCache, the cached pair is cleared first so observers drop stale data. Fetched
    // finances are posted only if they differ from the cache. Posting waits for the menu services,
    // so a call made before the menu loads suspends its coroutine until publishServices runs.
    fun getFinances(ignoreCache: Boolean) {
        if (ignoreCache) {
            financesLiveData.postValue(null)
        }

        viewModelScope.launch {
            val financesResult = profileHelper.getFinances(session, ignoreCache)

            if (!hasFinancesChanged(financesResult)) return@launch

            financesLiveData.postValue(Pair(financesResult, awaitServices()))
        }
    }

    // The finally block hides the loader on success, failure or cancellation, so the indicator
    // does not stay visible after an exception.
    suspend fun retrieveStatements(): List<Statement> {
        showLoading()
        try {
            return statementsRepository.retrieveStatements(viewModelScope, session)
        } finally {
            hideLoading()
        }
    }

    suspend fun createStatement(statement: Statement, yearIndex: Int): Statement {
        showLoading()
        try {
            return statementsRepository.fetchStatement(session, statement, yearIndex)
        } finally {
            hideLoading()
        }
    }

    // A completed deferred cannot be completed again, so a new one replaces it. Callers already
    // woken keep the earlier list, and later awaitServices calls get this one.
    private fun publishServices(services: List<MenuService>) {
        if (servicesDeferred.isCompleted) servicesDeferred = CompletableDeferred()
        servicesDeferred.complete(services)
    }

    suspend fun awaitServices() = servicesDeferred.await()

    private suspend fun fetchFullbackToken(): String = landingPageRepository.getLandingPageUrl(session)

    suspend fun fetchLettersAccounts(): List<LettersAccount> = inboxHelper.getNomineeAccounts()

    fun recordHistoryEvent(event: HistoryEvent) {
        profileHelper.onHistoryEvent(event)
    }

    fun postReceiptLiteral(receiptLiteral: String) {
        viewModelScope.launch {
            receiptLiteralRepository.postReceiptLiteral(session, receiptLiteral)
        }
    }

    fun retrieveCards() {
        viewModelScope.launch {
            cardsLiveData.postValue(profileHelper.getCards(session))
        }
    }

    fun fetchTasks() {
        viewModelScope.launch {
            taskPresentationModel.setTasks(taskRepository.fetchTasks(session))
        }
    }

    // Polls while the summary reports pending, waiting one second between tries, and posts only a
    // non-pending result. With paymentRetries starting at 10, there are at most 10 requests and 9
    // waits; if the tenth result is still pending, nothing is posted.
    private suspend fun getPaymentSummary() {
        val nextLast = paymentsRepository.getPaymentSummary(viewModelScope, session)

        if (!nextLast.isPending()) {
            paymentsNextLastLiveData.postValue(nextLast)
        } else if (paymentRetries > 1) {
            paymentRetries--
            delay(1000)
            getPaymentSummary()
        }
    }

    // Registers for push with the fullback data for the customer's CRN; the CRN check itself runs
    // only on the first call.
    private fun onProfileLoaded(profile: ProfileSource, customer: CustomerContext) {
        DhsLogger.tag("LandingPageViewModel").debug("profileDataLoaded() called")

        registerForPush(profile, customer, getFullbackData(customer.crn))
    }

    fun openMyProfile(context: Context) {
        launchOnlineUrl(context, "/apps/custonline_entry/customer-summary/my-profile")
    }

    // The feature flag defaults to false when absent. Sessions with a regRating below 3 are
    // skipped, so a rating of 2 returns before the service call. A non-null nudge is counted in
    // analytics and forwarded to the virtual assistant handler.
    private fun checkEligibilityForVoiceBio(remoteConfig: RemoteConfig) {
        val enabled = remoteConfig.getBoolean("vb.enrolment", false)
        DhsLogger.tag("LandingPageViewModel").verbose("checkEligibilityForVoiceBio: $enabled")

        if (enabled) {
            viewModelScope.launch {
                if (session.regRating < 3) return@launch

                val nudge: VirtualAssistantEvent? =
                        virtualAssistantService.checkEligibility(session.baseUrl, session.accessToken)

                if (nudge != null) {
                    Analytics.trackEvent("voiceBioOffersTotal")
                    DhsLogger.tag("LandingPageViewModel").info("Got a virtual assistant nudge event")
                    virtualAssistantHandler.postEvent(nudge)
                }
            }
        }
    }

    private fun startHandshake(profile: ProfileSource, customer: CustomerContext, fullbackData: String?) {
        viewModelScope.launch {
            doHandshake(profile, customer, fullbackData)
        }
    }

    fun clearInbox() = inboxHelper.resetInbox()

    // The first call runs the CRN check; every later call returns the fullback data held by
    // AccountSession, or an empty string when it has none.
    private fun getFullbackData(crn: String?): String {
        return if (crnLookupStarted.compareAndSet(false, true)) {
            FullbackCrnChecker().checkCrn(crn)
        } else AccountSession.getInstance().fullBackData ?: ""
    }

    // Checks against the full parsed services list, so before the menu loads it sees an empty
    // list.
    fun isServiceInMenu(service: ServicesEnum): Boolean {
        return service.isInServicesForMenu(session.remoteConfig, services)
    }

    // The whole services field is replaced, then ServicesEnum.buildMenu turns it into the menu
    // list returned to the caller. The field keeps every parsed service, not only those in the
    // built menu.
    private fun parseServices(crmMenuJsonString: String): List<MenuService> {
        DhsLogger.tag("LandingPageViewModel").info("setServices, crmMenuJsonString: $crmMenuJsonString")
        val allServices = MenuService.getServicesFromJson(crmMenuJsonString)
        services.clear()
        services.addAll(allServices)
        DhsLogger.tag("LandingPageViewModel").info("setServices: allServices size: ${services.size}")

        return ServicesEnum.buildMenu(session, services).toList()
    }

    private fun loadContextData2() {
        DhsLogger.tag("LandingPageViewModel").debug("loadContextData() called")
        onProfileLoaded(customerProfile, customerContext)
    }

    private fun applyServicesToHelper() {
        eligibilityHelper.publishEligibility(services)
    }

    // Returns without registering once the handshaker reports a completed handshake. Otherwise
    // registration runs in a coroutine, and the handshake starts from the callback passed to it.
    private fun registerForPush(profile: ProfileSource, customer: CustomerContext,
                                fullbackData: String?) {
        if (virtualAssistantHandshaker.isHandshakeCompleted()) return

        viewModelScope.launch {
            dhsCloudMessagingService.register(getApplication<Application>(), viewModelScope, session) {
                startHandshake(profile, customer, fullbackData)
            }
        }
    }

    // On failure the current deferred is completed exceptionally, so any waiter gets the
    // exception. A new deferred is then put in place so a later handshake can still complete with
    // a payload.
    private suspend fun doHandshake(profile: ProfileSource, customer: CustomerContext,
                                    fullbackData: String?) {
        try {
            val payload = virtualAssistantHandshaker.sayHello2(customer.crn, fullbackData,
                    session, profile)
            handshakeResult.complete(payload)
        } catch (e: Exception) {
            DhsLogger.tag("LandingPageViewModel").error(e, "Failed to do handshake")
            AnalyticsHelper.trackFailure("handshakeFailure")
            handshakeResult.completeExceptionally(e)
            handshakeResult = CompletableDeferred()
        }
    }

    // A success result's data replaces the task list; an error result is logged and the list is
    // emptied.
    suspend fun updateAndRetrieveTask(dhsTask: DHSTask) {
        viewModelScope.launch {
            when (val result = taskRepository.updateTask(session, dhsTask)) {
                is SuccessResult<*> -> taskPresentationModel.setTasks(result.data as MutableList<DHSTask>)
                is ErrorResult<*> -> {
                    DhsLogger.tag("LandingPageViewModel").warn(result.message)
                    taskPresentationModel.setTasks(emptyList())
                }
            }
        }
    }

    // Both open paths through a Channel2 built from the session; launchOnlineEntry sets the
    // nominee flag when asked for the nominee menu.
    fun launchOnlineUrl(context: Context, targetUrl: String) = launchExternalBrowserForOnlines(context,
            Channel2(session, targetUrl))

    fun launchOnlineEntry(context: Context, isForNomineeMenu: Boolean) = launchExternalBrowserForOnlines(
            context,
            Channel2(session, "/apps/custonline_entry/", nominee = isForNomineeMenu)
    )

    fun buildLetterLink(letterId: String?): String {
        return statementsRepository.getLetterUrl(session, letterId)
    }

    private fun launchExternalBrowserForOnlines(context: Context, channel: Channel2) {
        viewModelScope.launch {
            channelService.launchExternalBrowser(context, viewModelScope, channel)
        }
    }

    fun sendUserToOnlineUsingCustomTab(context: Context, target: String) {
        DhsLogger.tag("LandingPageViewModel").verbose("sendUserToOnlineUsingCustomTab target: '$target'")
        viewModelScope.launch {
            channelService.openCustomTab(context, session, viewModelScope, target)
        }
    }

    fun sendUserToOnlineUsingCustomTabWithNoDialog(context: Context, target: String, returnPath: String) {
        viewModelScope.launch {
            channelService.openCustomTabWithNoDialog(context, session, viewModelScope, target, returnPath)
        }
    }

    // The callback runs in a coroutine on the injected defaultDispatcher rather than the main
    // dispatcher.
    fun retrieveDeductionInfoAndRun(callback: (DeductionUserInfo) -> Unit) {
        viewModelScope.launch(defaultDispatcher) {
            callback(profileHelper.getDeductionUserInfo(session))
        }
    }

    // Drops the helper's cached profile, so the next customerProfile read goes back through the
    // helper.
    fun clearProfileCache() {
        profileHelper.invalidateProfile()
    }

    companion object
}
