/*
 * Hosts the signed-out entry screens and routes event-bus events into navigation, dialogs and
 * session resets. On resume it fetches a public notice once and shows it as a dialog in either of
 * two JSON formats. A StartLandingPageActivityEvent fetches the customer context and remote
 * config, builds a Session and launches the landing page for a Boolean result. That result resets
 * the stores and returns to the entry page, with a timeout alert when it is true. Subclasses
 * supply the layout, navigation ids, view model and sign-in steps through the abstract methods.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.anonymous

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.LandingPageActivity
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.EntryPageViewModel
import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.common.events.AlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.LogoutEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ProgressEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryProvider
import au.gov.welsarix.elvinor.expressplus.libs.events.BmHelpEvent
import au.gov.welsarix.elvinor.expressplus.libs.events.ChangeMyGovUserEvent
import au.gov.welsarix.elvinor.expressplus.libs.events.EntryPageTransition
import au.gov.welsarix.elvinor.expressplus.libs.events.StartLandingPageActivityEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.login.events.SignInEvent
import au.gov.welsarix.elvinor.expressplus.libs.login.events.StartLocatorEvent
import au.gov.welsarix.elvinor.expressplus.libs.login.events.StartNowEvent
import au.gov.welsarix.elvinor.expressplus.libs.model.AppLaunchIntentData
import au.gov.welsarix.elvinor.expressplus.libs.model.CustomerContext
import au.gov.welsarix.elvinor.expressplus.libs.model.IsamTokenData
import au.gov.welsarix.elvinor.expressplus.libs.model.PublicMessage
import au.gov.welsarix.elvinor.expressplus.libs.mygov.events.DeniedEvent
import au.gov.welsarix.elvinor.expressplus.libs.mygov.events.DeviceDeregisteredEvent
import au.gov.welsarix.elvinor.expressplus.libs.mygov.events.MyGovAbortLogin
import au.gov.welsarix.elvinor.expressplus.libs.mygov.events.MyGovErrorLoggingInEvent
import au.gov.welsarix.elvinor.expressplus.libs.mygov.events.MyGovOrphanEvent
import au.gov.welsarix.elvinor.expressplus.libs.mygov.events.NotLinkedEvent
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.DialogButton
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.openLink
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.services.DhsOfficesAndMerchantsService
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.repositories.StartUpRepository
import au.gov.welsarix.elvinor.expressplus.services.locator.LocatorActivity
import au.gov.welsarix.centrelinkexpressplus.R
import analytics.Analytics
import analytics.CallLauncher
import analytics.StudyDetailNotificationHelper
import notifications.local.LocalNotificationHelper
import app.prefs.PreferenceStore
import app.crm.DhsJsonObject
import environment.AppEnvironment
import income.api.DefaultIncomeService
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

abstract class CommonEntryPageActivity : Hilt_CommonEntryPageActivity() {
    companion object {
        private const val TAG = "EntryPageActivity"
        const val PUSH_ACTION = "action"
        const val PUSH_PARAMS = "params"

        @JvmStatic
        val MYGOV_SIGNIN = "mygovSignIn"
        @JvmStatic
        val MYGOV_REGISTER = "mygovRegister"

        /**
         * Runs once when the companion is first loaded, so vector resources are enabled before any
         * instance inflates its views.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Set in onCreate and reset to null in onDestroy; the private setter keeps other classes
         * from changing it.
         */
        var currentInstance: CommonEntryPageActivity? = null
            private set
    }

    /**
     * Assigned in onCreate's background launch and closed in handleActivityResult; the safe call
     * there skips the close while it is still null.
     */
    private var dhsDatabaseRepository: au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository? =
        null

    @Inject
    lateinit var appUtils: AppUtils

    private lateinit var navController: NavController

    abstract fun getNavHostFragmentId(): Int
    abstract fun inflateAndBindView(): ViewDataBinding
    abstract fun navigateForSignIn()
    abstract fun startNewSession()
    abstract fun getGlobalActionIdForEntryPageFragment(): Int
    abstract fun getEntryPageFragmentDestinationId(): Int
    abstract fun getTermsAndConditionsDestinationId(): Int
    abstract fun getEntryPageViewModelImplementation(): EntryPageViewModel

    /**
     * Resolved on first access, after construction, so the subclass implementation can rely on its
     * own injected state.
     */
    val entryPageViewModel: au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.EntryPageViewModel by lazy {
        getEntryPageViewModelImplementation()
    }

    /**
     * Taken from the launch intent in onCreate and replaced in onNewIntent; it is passed to the
     * landing page once and then cleared so the same launch data is not delivered twice.
     */
    private var appLaunchData: AppLaunchIntentData? = null


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; the Boolean from parseResult arrives in handleActivityResult
     * as timedOut.
     */
    private val launchLandingPageActivity =
        registerForActivityResult(LaunchLandingPage()) {
            handleActivityResult(it)
        }

    /**
     * Requests the notification permission and shows the rationale when it is denied.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The SDK check comes first, so below API 33 a denial never shows the rationale.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    showNotificationPermissionRationale()
                }
            }
        }


    /**
     * Builds the landing page intent from the three inputs and turns its result code into the
     * timeout flag.
     */
    class LaunchLandingPage : ActivityResultContract<LaunchLandingPageInputs, Boolean>() {
        override fun createIntent(context: Context, input: LaunchLandingPageInputs): Intent {
            return LandingPageActivity.newIntent(context, input.session, input.customerContext, input.appLaunchData)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // True only for result code 6; any other code, including a cancelled result, gives
            // false.
            return resultCode == 6
        }
    }

    /**
     * Bundles everything createIntent needs, because an ActivityResultContract takes a single
     * input object.
     */
    data class LaunchLandingPageInputs(val session: Session, val customerContext: CustomerContext, val appLaunchData: AppLaunchIntentData?)

    @Inject
    lateinit var startUpRepository: au.gov.welsarix.elvinor.expressplus.repositories.StartUpRepository

    @Inject
    lateinit var dhsOfficesAndMerchantsService: au.gov.welsarix.elvinor.expressplus.libs.services.DhsOfficesAndMerchantsService

    /**
     * Launched on lifecycleScope, so store setup is cancelled if the activity is destroyed first.
     */
    fun initWebViewAndSetupStore() {
        lifecycleScope.launch {
            setupStores()
        }
    }

    private fun setupStores() {
        DhsLogger.tag(TAG).debug("setupStores")

        // Initialize the necessary stores
        val dhsApplication = DHSApplication.getInstance()
        dhsApplication.initStores()
    }

    /**
     * The stores are cleared and rebuilt inside a coroutine, but appLaunchData is reset straight
     * away, before that coroutine has run.
     */
    private fun clear() {
        DhsLogger.tag(TAG).debug("clear")

        lifecycleScope.launch {
            DHSApplication.getInstance().apply {
                clearStores()
                initStores()
            }
        }
        appLaunchData = null
    }

    /**
     * Replaces any earlier launch data, even when the intent is null.
     */
    fun loadExtras(savedIntent: Intent?) {
        appLaunchData = AppLaunchIntentData(savedIntent)
    }

    /**
     * Handles the landing page result; a timed out session shows an alert.
     */
    private fun handleActivityResult(timedOut: Boolean) {
        // The repository is closed before the stores are cleared, so nothing uses it during the
        // reset.
        dhsDatabaseRepository?.close()

        clear()

        returnToEntryPage()

        // Show dialog if the session is ended due to time out
        if (timedOut) {
            // The OK button runs returnToEntryPage a second time, so the entry page is on screen
            // again after the alert is dismissed.
            val okDialogButton =
                DialogButton(R.string.ok, R.style.bt_button_primary_modal_warning) { returnToEntryPage() }
            DhsDialog.warning()
                .setTitleRes(R.string.alert)
                .setMessageRes(R.string.timedOut)
                .setCancelable(false)
                .addButton(okDialogButton).show(this)
        }
    }


    /**
     * Order matters here: the binding must be inflated before findNavController can find the nav
     * host view, and navController must be set before the back callback or any event handler uses
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentInstance = this

        loadExtras(intent)

        val binding: ViewDataBinding = inflateAndBindView()
        binding.setLifecycleOwner(this)

        navController = findNavController(getNavHostFragmentId())

        // Runs on defaultDispatcher, so dhsDatabaseRepository stays null until this coroutine has
        // fetched it.
        lifecycleScope.launch(defaultDispatcher) {
            dhsDatabaseRepository = DatabaseRepositoryProvider.getRepository()
            StudyDetailNotificationHelper.deleteStudyDetailNotifications(this@CommonEntryPageActivity)
        }

        LocalNotificationHelper().createDefaultChannel(this)

        // navigateUp returns false at the graph's start destination, so back closes the activity
        // only when there is nothing left to pop.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    DhsLogger.tag(TAG).debug("onBackPressed() called")

                    if (!navController.navigateUp()) {
                        finish()
                    }
                }
            }
        )

        // Ask for push notification permission up-front.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS
            )
        }
    }

    /**
     * Clears the static reference so the destroyed activity is not held after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        currentInstance = null
    }

    override fun onResume() {
        super.onResume()
        DhsLogger.tag(TAG).info("onResume")
        // The progress indicator is hidden first, and fetchUnauthenticatedMessages shows it again
        // only if it starts a new fetch.
        EventBusManager.getInstance().getCurrent().update()

        entryPageViewModel.setVisibility(View.GONE)

        fetchUnauthenticatedMessages()
    }

    /**
     * compareAndSet makes this atomic: only the caller that flips fetchInProgress from false to
     * true starts a fetch, and every later call returns early while the flag stays true.
     */
    private fun fetchUnauthenticatedMessages() {
        val startFetchingPublicMessages = entryPageViewModel.fetchInProgress.compareAndSet(false, true)
        if (!startFetchingPublicMessages) {
            return
        }

        entryPageViewModel.setVisibility(View.VISIBLE)

        lifecycleScope.launch(defaultDispatcher) {
            try {
                // withTimeoutOrNull gives null after 5000 ms, so apply is skipped; a failed
                // request instead returns "", which the handler treats as blank.
                withTimeoutOrNull(5000) {
                    retrievePublicNotices()
                }?.apply {
                    handlePublicMessagesResponse(this)
                }
            } finally {
                // finally hides the indicator on success, timeout, failure or cancellation alike.
                entryPageViewModel.setVisibility(View.GONE)
            }
        }
    }

    /**
     * The newer JSON format is tried first; only when it yields no dialog details is the original
     * format parsed.
     */
    private fun handlePublicMessagesResponse(publicMessageResponse: String) {
        if (publicMessageResponse.isBlank()) {
            DhsLogger.tag(TAG).debug("Not showing dialog as response is blank")
            return
        }

        if (handleNewPublicMessage(publicMessageResponse)) {
            DhsLogger.tag(TAG).debug("Public message was handled by new JSON handler.")
            return
        }
        handleOriginalPublicMessage(publicMessageResponse)
    }

    /**
     * Only the platform values "a" and "b" give false, meaning the dialog is shown; callers
     * lowercase first, so "A" also passes and any other value, such as "c", suppresses the dialog.
     */
    private fun isDialogNotForAndroid(platformFromDialog: String): Boolean {
        return when (platformFromDialog) {
            "a", "b" -> {
                return false
            }

            else -> {
                true
            }
        }
    }

    /**
     * Any type other than "error" or "warning", including a missing or misspelled one, falls back
     * to an info dialog.
     */
    private fun getDialogFromType(alertType: String): DhsDialog.DialogBuilder {
        return when (alertType) {
            "error" -> DhsDialog.error()
            "warning" -> DhsDialog.warning()
            else -> DhsDialog.info()
        }
    }

    /**
     * Returns false when the response has no dialog details, so the caller falls back to the
     * original format. Blocking is set before the dialog is shown, a blank title leaves the dialog
     * untitled, and links in the markdown body open through openLink.
     */
    private fun handleNewPublicMessage(publicMessageResponse: String): Boolean {
        val dialogDetails = PublicMessage.fromJsonString(publicMessageResponse).getDialogDetails() ?: return false
        val dhsDialog: DhsDialog.DialogBuilder = getDialogFromType(dialogDetails.alertType)

        dhsDialog.setLayoutRes(R.layout.dhs_dialog_markdown_message_modal)
        entryPageViewModel.setBlocking(dialogDetails.blocking)
        if (dialogDetails.title.isNotBlank()) {
            dhsDialog.setTitleText(dialogDetails.title)
        }
        dhsDialog.setMessageContent(
            DhsMarkdown.Builder(this)
                .onLinkClicked { url ->
                    openLink(this, url)
                }
                .build()
                .render(dialogDetails.body)
        )

        dhsDialog.show(this)
        return true
    }

    /**
     * Parses the original format. flagShow must be true, and flagBlock is applied before the
     * message object is checked, so blocking can change even when no dialog appears. alertType
     * defaults to "info" and platform to "b", so a notice without a platform is shown. Example:
     * flagShow true, platform "A", body "x" and title "" give an untitled info dialog. Any
     * exception is caught and logged with the raw response.
     */
    private fun handleOriginalPublicMessage(publicMessageResponse: String) {
        try {
            val jsonObject = DhsJsonObject(publicMessageResponse)
            if (!jsonObject.getBoolean("flagShow")) {
                DhsLogger.tag(TAG).debug("Not showing dialog as flag show is not true")
                return
            }
            entryPageViewModel.setBlocking(jsonObject.getBoolean("flagBlock"))
            val messageObject = jsonObject.optJsonObject("message")
            if (messageObject == null) {
                DhsLogger.tag(TAG).warn("Not showing dialog as message object is empty")
                return
            }

            val alertType = jsonObject.getStringOrDefault("alertType", "info")
            val platformFromDialog = jsonObject.getStringOrDefault("platform", "b")
            val title = messageObject.getString("title")
            val body = messageObject.getString("body")

            // Both conditions are needed: a blank body shows nothing even on a matching platform.
            if (body.isNotBlank() && !isDialogNotForAndroid(platformFromDialog.lowercase(Locale.ENGLISH))) {
                val dhsDialog: DhsDialog.DialogBuilder = getDialogFromType(alertType)
                dhsDialog.setLayoutRes(R.layout.dhs_dialog_markdown_message_modal)

                if (title.isNotBlank()) {
                    dhsDialog.setTitleText(title)
                }

                dhsDialog.setMessageContent(
                    DhsMarkdown.Builder(this)
                        .onLinkClicked { url -> openUrl(url) }
                        .build()
                        .render(body)
                )

                dhsDialog.show(this)
            }
        } catch (e: Exception) {
            DhsLogger.tag(TAG).errorWithStack(e, "Failed to parse JSON\n$publicMessageResponse")
        }
    }

    /**
     * Links in the original format open through CallLauncher rather than openLink.
     */
    private fun openUrl(url: String) {
        CallLauncher.launchUrl(url, this)
    }

    /**
     * Navigation runs inside lifecycleScope, so it is dropped once the activity is destroyed;
     * navigate throws when the id is not reachable from the current destination, and that is
     * caught and logged here.
     */
    fun navigateToDestination(destination: Int) {
        lifecycleScope.launch {
            DhsLogger.tag(TAG).debug("navigateToDestination currentDestination: ${navController.currentDestination?.id} new destination: $destination")
            try {
                navController.navigate(destination)
            } catch (t: Throwable) {
                DhsLogger.tag(TAG)
                    .errorWithStack(t, "Failed to make transition from ${navController.currentDestination?.id} to destination $destination")
            }
        }
    }

    /**
     * Queues the pop through lifecycleScope; popBackToEntryPageFragment queues its own coroutine
     * as well.
     */
    private fun returnToEntryPage() {
        DhsLogger.tag(TAG).debug("returnToEntryPage")
        lifecycleScope.launch {
            popBackToEntryPageFragment()
        }
    }

    @Keep
    fun onEvent(event: EntryPageTransition) {
        DhsLogger.tag(TAG).debug("onEvent(EntryPageTransition(${event.fromState})")
        event.removeSticky()

        navigateToDestination(event.actionId)
        event.dialogBuilder?.show(this)
    }

    /**
     * Open so subclasses can change how a de-registered device is handled; isProceedWithLogin
     * decides whether the de-registration alert is posted.
     */
    @Keep
    open fun onEvent(event: DeviceDeregisteredEvent) {
        DhsLogger.tag(TAG).debug("onEvent DeviceDeregisteredEvent")
        event.removeSticky()

        doDeviceDeRegistration(event.isProceedWithLogin)
    }

    @Keep
    fun onEvent(event: FinishEvent) {
        DhsLogger.tag(TAG).debug("onEvent FinishEvent:${event.resultCode}")
        event.removeSticky()

        // Only result codes 6 and 7 return to the entry page; any other code is logged and
        // ignored.
        when (event.resultCode) {
            6,
            7 -> popBackToEntryPageFragment()
        }
    }

    /**
     * Starts store setup before the subclass begins its new session.
     */
    @Keep
    open fun onEvent(event: StartNowEvent) {
        DhsLogger.tag(TAG).debug("onEvent StartNowEvent")
        event.removeSticky()

        initWebViewAndSetupStore()

        startNewSession()
    }

    /**
     * Analytics, stores and navigation are reset before anything else. A forced update then opens
     * ForceUpdateActivity and finishes this one. Otherwise a dialog appears only for a mismatch,
     * which uses the fixed signed-out text, or for a non-empty message, and its title defaults to
     * the signed-out string.
     */
    @Keep
    fun onEvent(event: LogoutEvent) {
        DhsLogger.tag(TAG).wtf("onEvent: LogoutEvent: isMismatch() ${event.isMisMatch}")
        event.removeSticky()

        Analytics.clearOnLogout()
        clear()
        returnToEntryPage()
        if (event.isForceUpdate) {
            startActivity(ForceUpdateActivity.buildIntent(this, event.message))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            this.finish()
        } else {
            val message = if (event.isMisMatch) {
                getString(R.string.successfullyLoggedOut)
            } else {
                event.message
            }

            if (event.isMisMatch || event.message.isNotEmpty()) {
                DhsDialog.info()
                    .setTitleText(event.title ?: getString(R.string.dhs_signed_out))
                    .setMessageText(message)
                    .show(this)
            }
        }
    }

    @Keep
    open fun onEvent(event: SignInEvent) {
        DhsLogger.tag(TAG).debug("onEvent SignInEvent")
        event.removeSticky()

        initWebViewAndSetupStore()

        val preferenceStore = PreferenceStore(this)

        // A stored version of 0 means none was ever recorded. Example: stored 40 with app version
        // 42 opens terms and conditions; stored 42 with app 42 goes to sign-in; stored 0 records
        // 42 and goes to sign-in. A null app version counts as 0, so with any recorded version the
        // terms page is not shown.
        val termsVersion = preferenceStore.getStringOrDefault(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION, "0").toInt()
        val appVersion = appUtils.getAppVersionCode() ?: 0
        if (termsVersion != 0 && appVersion > termsVersion) {
            navigateToDestination(getTermsAndConditionsDestinationId())
        } else {
            if (termsVersion == 0) {
                preferenceStore.setString(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION, appVersion.toString())
            }
            navigateForSignIn()
        }
    }

    /**
     * Clears the saved account and returns to the entry page only when OK is tapped; the dialog
     * cannot be answered any other way here.
     */
    @Keep
    fun onEvent(event: NotLinkedEvent) {
        DhsLogger.tag(TAG).debug("onEvent NotLinkedEvent")
        event.removeSticky()

        clearSavedAccount()
        DhsDialog.error()
            .setTitleRes(R.string.myGovNotLinked)
            .setMessageRes(R.string.myGovYourElvinorAccountIsCurrentlyNotLinked)
            .addButton(
                DialogButton(
                    R.string.ok,
                    R.style.bt_button_primary_modal_error
                ) { navigateToDestination(getGlobalActionIdForEntryPageFragment()) }
            )
            .show(this)
    }

    /**
     * Same flow as NotLinkedEvent, with the orphan account message.
     */
    @Keep
    fun onEvent(event: MyGovOrphanEvent) {
        DhsLogger.tag(TAG).debug("onEvent MyGovOrphanEvent")
        event.removeSticky()

        clearSavedAccount()
        DhsDialog.error()
            .setTitleRes(R.string.myGovNotLinked)
            .setMessageRes(R.string.myGovOrphanAccount)
            .addButton(
                DialogButton(
                    R.string.ok,
                    R.style.bt_button_primary_modal_error
                ) { navigateToDestination(getGlobalActionIdForEntryPageFragment()) }
            )
            .show(this)
    }

    @Keep
    fun onEvent(
        event:
        MyGovErrorLoggingInEvent
    ) {
        DhsLogger.tag(TAG).debug("onEvent MyGovErrorLoggingInEvent")
        event.removeSticky()

        navigateToDestination(getGlobalActionIdForEntryPageFragment())

        // Posts a sticky SNAEvent, which the SNAEvent handler below shows as a service-unavailable
        // error unless its isSilent is set.
        SNAEvent(false, false).postSticky()
    }

    /**
     * Sends the user back to the entry page and shows nothing else.
     */
    @Keep
    fun onEvent(event: MyGovAbortLogin) {
        DhsLogger.tag(TAG).debug("onEvent(MyGovAbortLogin)")
        event.removeSticky()

        navigateToDestination(getGlobalActionIdForEntryPageFragment())
    }


    @Keep
    fun onEvent(event: ChangeMyGovUserEvent) {
        DhsLogger.tag(TAG).debug("onEvent(ChangeMyGovUserEvent event) called")
        event.removeSticky()

        // A user who is not on myGov only gets local de-registration with proceedWithLogin true,
        // so no alert is posted.
        if (!entryPageViewModel.isMyGovUser()) {
            doDeviceDeRegistration(true)
            return
        }

        val tag = "onEvent(ChangeMyGovUserEvent)"
        val refreshToken = AccountSession.getInstance().getRefreshToken()
        // Without a refresh token the remote de-registration is skipped and only the session is
        // cleared.
        if (refreshToken.isNullOrEmpty()) {
            DhsLogger.tag(TAG).warn("$tag: Failed to get refresh token for account when attempting to de-register device.")
            AccountSession.getInstance().clearSession()
            return
        } else {
            // deregisterDevice suspends, so the local clean-up and session clear run only after it
            // returns.
            lifecycleScope.launch {
                entryPageViewModel.deregisterDevice(refreshToken)
                doDeviceDeRegistration(true)
                AccountSession.getInstance().clearSession()
            }
        }
    }

    /**
     * Always clears the saved account; only when login will not proceed does it post a sticky
     * alert saying the device was de-registered.
     */
    private fun doDeviceDeRegistration(proceedWithLogin: Boolean) {
        DhsLogger.tag(TAG).debug("doDeviceDeRegistration: $proceedWithLogin")
        clearSavedAccount()

        if (!proceedWithLogin) {
            lifecycleScope.launch {
                AlertEvent(
                    "",
                    "This device has been de-registered.",
                    false,
                    getString(R.string.Ok),
                    false,
                    null
                ).postSticky()
            }
        }
    }

    /**
     * Session, income service and the view model's store are all reset together, so no part of the
     * old account is left in memory.
     */
    private fun clearSavedAccount() {
        AccountSession.getInstance().clearSession()
        DefaultIncomeService.reset()
        entryPageViewModel.getStore().clearAll()
    }

    override fun onNewIntent(intent: Intent) {
        DhsLogger.tag(TAG).debug("onNewIntent: ")
        super.onNewIntent(intent)
        // Replaces the launch data with the new intent, so the next landing page launch receives
        // it.
        appLaunchData = AppLaunchIntentData(intent)
    }

    /**
     * Runs on ioDispatcher because execute blocks. Any Throwable is logged and "" is returned; a
     * missing body also gives "". The body text is returned whatever the status code, and the
     * handlers above decide whether it is displayable.
     */
    private suspend fun retrievePublicNotices(): String {
        return withContext(ioDispatcher) {
            var responseBody = ""
            try {
                val url = AppEnvironment.getPublicMessagesUrl()
                DhsLogger.tag(TAG).debug("publicMessagesUrl = '$url'")
                // A new client is built for every fetch.
                val okHttpClient = OkHttpClient.Builder()
                    .e(5, TimeUnit.SECONDS)
                    .L(5, TimeUnit.SECONDS)
                    .M(5, TimeUnit.SECONDS)
                    .build()
                val request =
                    Request.Builder().url(url).get().build()

                DhsLogger.logRequestUrl(url)

                val callResponse = okHttpClient.newCall(request).execute()
                responseBody = callResponse.body?.string()
                    ?: ""

                DhsLogger.logText(url, responseBody)
                DhsLogger.tag(TAG).debug("Azure public messages response: ${callResponse.e()}\n$responseBody")
            } catch (t: Throwable) {
                DhsLogger.tag(TAG).errorWithStack(t, "Failed to make request for public announcement.")
            }
            return@withContext responseBody
        }
    }

    /**
     * Posts a sticky ProgressEvent(false, null) before popping; inclusive false keeps the entry
     * page fragment on the back stack as the top destination.
     */
    private fun popBackToEntryPageFragment() {
        DhsLogger.tag(TAG).debug("popBackToEntryPageFragment")
        ProgressEvent(false, null).postSticky()

        lifecycleScope.launch {
            navController.popBackStack(getEntryPageFragmentDestinationId(), false)
        }
    }

    @Keep
    fun onEvent(event: DeniedEvent) {
        DhsLogger.tag(TAG).debug("DeniedEvent")
        event.removeSticky()
        // Returns to the entry page with no dialog.
        navigateToDestination(getGlobalActionIdForEntryPageFragment())
    }

    @Keep
    fun onEvent(event: StartLandingPageActivityEvent) {
        DhsLogger.tag(TAG).debug("onEvent StartLandingPageActivityEvent")
        event.removeSticky()

        // Runs on defaultDispatcher because both fetches suspend. When createSession returns null
        // nothing is launched and appLaunchData is kept; otherwise it is copied into the inputs
        // and cleared, so a deep link goes to one landing page only.
        lifecycleScope.launch(defaultDispatcher) {
            val isamTokenData = event.isamTokenData
            val customerContext = getCustomerContext(isamTokenData)
            val session = createSession(isamTokenData, customerContext)
            if (session != null) {
                val data = LaunchLandingPageInputs(session, customerContext, appLaunchData)
                appLaunchData = null
                launchLandingPageActivity.launch(data)
            }
        }
    }


    /**
     * Retrieves the customer context for the given token data.
     */
    private suspend fun getCustomerContext(isamTokenData: IsamTokenData): CustomerContext {
        // Uses the token's gsk and access token against the environment's base URL.
        val customContext = startUpRepository.fetchCustomerContext(AppEnvironment.getBaseUrl(), isamTokenData.gsk, isamTokenData.accessToken)
        return customContext
    }

    /**
     * Create a session object from the Isam token data
     */
    private suspend fun createSession(isamTokenData: IsamTokenData, customerContext: CustomerContext): Session? {
        val baseUrl = AppEnvironment.getBaseUrl()
        // A null remote config makes this function return null, and then no landing page is
        // started.
        val config = startUpRepository.fetchRemoteConfig(this, baseUrl, isamTokenData.accessToken)

        config?.apply {
            // The return inside apply leaves createSession itself, so the final return null is
            // reached only when config is null.
            return Session(
                isamTokenData.can,
                isamTokenData.crn,
                isamTokenData.gsk,
                AppEnvironment.getBaseUrl(),
                AppEnvironment.getEnvironmentName(),
                customerContext.systemDateString,
                customerContext.systemDate,
                config,
                isamTokenData.accessToken,
                isamTokenData.accessLevelAsInt,
                isamTokenData.regRatingAsInt,
                AppEnvironment.getClientId(),
                AppEnvironment.getClientSecret(),
                AppEnvironment.getPublicMessagesUrl(),
                appUtils.getDeviceDetails(),
                isamTokenData.isNominee
            )
        }
        return null
    }

    @Keep
    fun onEvent(event: StartLocatorEvent) {
        event.removeSticky()

        // The locator activity starts only once the service reports that location is ready.
        dhsOfficesAndMerchantsService.runWhenLocationReady(this) {
            startActivity(
                LocatorActivity.intents.createSignInIntent(
                    this,
                    AppEnvironment.getClientId(),
                    AppEnvironment.getClientSecret()
                )
            )
        }
    }

    @Keep
    fun onEvent(event: SNAEvent) {
        event.removeSticky()

        // Silent events are consumed without any dialog.
        if (!event.isSilent) {
            DhsDialog.error()
                .setMessageRes(R.string.ServiceNotAvailable)
                .show(this)
        }
    }

    @Keep
    fun onEvent(event: BmHelpEvent) {
        event.removeSticky()

        DhsLogger.tag(TAG).debug("onEvent: BmHelpEvent for back page: ${event.backPageTitle} with context: ${event.helpContext}")
        // helpContext is passed as its string form alongside the back page title.
        val intent = ActivityHelp.buildIntent(this, event.backPageTitle, event.helpContext.toString())
        startActivity(intent)
    }

    private fun showNotificationPermissionRationale() {
        // The dialog only offers a close button labelled with the no-thanks string, and it does
        // not ask for the permission again.
        DhsDialog.withCloseButton(this, R.string.dhs_widgets_no_thanks)
            .setTitleRes(R.string.warning)
            .setMessageRes(R.string.push_notification_rationale)
            .show(this)
    }
}
