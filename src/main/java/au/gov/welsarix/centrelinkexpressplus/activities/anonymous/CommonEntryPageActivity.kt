/*
 * Drives the signed-out entry screen. onCreate binds the layout to an EntryPageViewModel, finds
 * the navigation controller, sets up logging, and may fetch a public announcement. The onEvent
 * handlers answer event-bus events for start, sign-in, logout, timeout, account linking and help.
 * Most of them remove the sticky event, clear stored state, or move the navigation graph to
 * another destination. Push "action"/"params" extras sit in fields until
 * StartLandingPageActivityEvent hands them, with the launch link, to LandingPageActivity.
 * Subclasses supply startNewSession and navigateForSignIn.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.FragmentEvent
import au.gov.welsarix.elvinor.common.events.LogoutEvent
import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.common.events.SessionTimeoutEvent
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.core.session.Session
import au.gov.welsarix.elvinor.core.session.Type
import au.gov.welsarix.elvinor.permissions.PermissionEvent
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.base.views.PortalServicesWebView
import au.gov.welsarix.centrelinkexpressplus.events.EntryPageTransition
import au.gov.welsarix.centrelinkexpressplus.events.StartLandingPageActivityEvent
import au.gov.welsarix.centrelinkexpressplus.library.events.BmHelpEvent
import au.gov.welsarix.centrelinkexpressplus.library.events.ChangeMyGovUserEvent
import au.gov.welsarix.centrelinkexpressplus.library.login.events.SignInEvent
import au.gov.welsarix.centrelinkexpressplus.library.login.events.StartLocatorEvent
import au.gov.welsarix.centrelinkexpressplus.library.login.events.StartNowEvent
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginStore
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore
import au.gov.welsarix.elvinor.expressplus.libs.mygov.events.MyGovAbortLogin
import au.gov.welsarix.mygov.auth.events.DeniedEvent
import au.gov.welsarix.mygov.auth.events.DeviceDeregisteredEvent
import au.gov.welsarix.mygov.auth.events.MyGovErrorLoggingInEvent
import au.gov.welsarix.mygov.auth.events.MyGovOrphanEvent
import au.gov.welsarix.mygov.auth.events.NotLinkedEvent
import au.gov.welsarix.mygov.auth.events.RefreshTokenEvent
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.widget.markwon.DhsMarkdown

import bolts.Task

import common.app.core.base.auth.DeviceRegistrationHelper
import common.app.core.base.data.json.wrapper.JsonWrapper
import common.app.core.base.notification.NotificationBuilder
import common.app.core.base.notification.NotificationPublisher
import au.gov.welsarix.elvinor.common.security.SecureStore
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.common.preferences.AppPreferences
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryFactory
import common.app.core.feature.config.remote.AppConfig
import notifications.local.LocalNotificationHelper
import common.app.core.feature.entry.page.model.EntryPageViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import common.app.core.mygov.task.DeviceDeregisterTask
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog

import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import io.reactivex.disposables.CompositeDisposable

import okhttp3.OkHttpClient
import okhttp3.Request

import timber.log.Timber

abstract class CommonEntryPageActivity : CustomActivity() {

    /**
     * Assigned in onCreate; any handler or fetch that runs before then would throw for an
     * uninitialised lateinit property.
     */
    lateinit var entryPageViewModel: EntryPageViewModel

    private lateinit var navController: NavController

    /**
     * Nullable because a lifecycleScope coroutine in onCreate fills it later; onActivityResult
     * uses safe calls, so a result that arrives before then skips the refresh and the export.
     */
    private var dhsDatabaseRepository: DatabaseRepository? = null
    /**
     * Push extras, taken from the launching intent or from onNewIntent;
     * StartLandingPageActivityEvent forwards them and then resets both to null, so each value is
     * handed on once.
     */
    private var pushAction: String? = null
    private var pushParams: String? = null

    /**
     * Collects the database-export subscriptions made in onActivityResult, so onDestroy can
     * dispose of them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Called by the StartNowEvent handler after sticky events are cleared and store setup has been
     * posted.
     */
    protected abstract fun startNewSession()

    /**
     * Called from the SignInEvent handler, but only when the terms do not need to be accepted
     * again.
     */
    protected abstract fun navigateForSignIn()

    /**
     * The work is posted to the main dispatcher because a WebView must be built on the UI thread.
     * resumeTimers on this throwaway WebView resumes timers for every WebView in the process. The
     * coroutine is in GlobalScope, so it is not cancelled with the activity.
     */
    fun initWebViewAndSetupStore() {
        GlobalScope.launch(Dispatchers.Main) {
            WebView(this@CommonEntryPageActivity).resumeTimers()
            setupStores()

            setupAppInstallId()
        }
    }

    override fun onNewIntent(intent: Intent) {
        Logger.tag(TAG).debug("onNewIntent: ")

        super.onNewIntent(intent)

        val extras = intent.extras

        // Only an intent that carries extras changes the fields; an intent with no extras keeps
        // the earlier push values.
        if (extras != null) {
            // Both fields are overwritten together, so a key absent from these extras sets its
            // field to null.
            pushAction = extras.getString("action")
            pushParams = extras.getString("params")

            Logger.tag(TAG).debug("pushAction: $pushAction")
            Logger.tag(TAG).debug("pushParams: $pushParams")
        }
    }

    /**
     * onCreate passes the launching intent's extras here, not saved state; a null bundle leaves
     * both fields as they were.
     */
    fun loadExtras(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            pushAction = it.getString("action")
            pushParams = it.getString("params")

            Logger.tag(TAG).debug("onCreate() pushAction: $pushAction")
            Logger.tag(TAG).debug("onCreate() pushParams: $pushParams")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first, so currentInstance points at this activity for the rest of its life until
        // onDestroy.
        setCurrentInstance(this)

        loadExtras(intent.extras)

        // The view model is scoped to this activity, so it outlives recreation; that lets its
        // messages-requested flag stop a second announcement fetch after rotation.
        entryPageViewModel = ViewModelProvider(this).get(EntryPageViewModel::class.java)

        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_entry_page)
        // Data binding variable id of the entry page view model
        binding.setVariable(366, entryPageViewModel)
        binding.lifecycleOwner = this

        // Must come after setContentView, since the nav host fragment is part of the inflated
        // layout.
        navController = findNavController(R.id.entry_nav_host_fragment)

        initLogging()

        // init runs this lambda only when remote config enables public messages; otherwise no
        // fetch happens and progress is never shown.
        init {
            fetchUnauthenticatedMessages()
        }

        // lifecycleScope runs on the main dispatcher and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            dhsDatabaseRepository = DatabaseRepositoryFactory.getInstance()
        }

        // The channel that LocalNotificationReceiver posts on.
        LocalNotificationHelper().createDefaultChannel(this)
    }

    private fun initLogging() {
        // Logging is only set up once
        if (Timber.treeCount != 0) {
            return
        }

        // The infix and binds tighter than !=, so this tests the masked bit: if flags has
        // FLAG_DEBUGGABLE set, the result is true. Logger.setup therefore receives true only for a
        // production build that is not debuggable.
        val isDebuggable = 0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        Logger.setup(AppUtils.getInstance().isProductionBuild() && !isDebuggable)
    }

    override fun onResume() {
        super.onResume()

        Logger.tag(TAG).verbose("onResume")
        // Each return to this screen marks the application as logged out and hides any progress
        // bar left from an earlier flow.
        DHSApplication.getInstance().setLoggedIn(false)
        hideProgressBar()
    }

    override fun onBackPressed() {
        Logger.tag(TAG).debug("onBackPressed() called")

        // navigateUp returns false at the graph's start destination; only then does the default
        // back handling run.
        if (!navController.navigateUp()) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Runs for every result, whatever the request code.
        dhsDatabaseRepository?.refresh()

        // Only in non-production builds: each activity result also exports the database, and the
        // subscription is kept so it can be disposed.
        if (!AppUtils.getInstance().isProductionBuild()) {
            dhsDatabaseRepository?.exportDatabase(this)?.let {
                disposables.add(it.subscribe())
            }
        }

        // This tests resultCode, not requestCode. A result code of 6 shows the timed-out warning,
        // clears, and returns before the request-code switch below.
        if (resultCode == MYGOV_REGISTRATION_HELP_ACTIVITY_REQUEST_CODE) {
            DhsDialog.createWarning().apply {
                setTitleResId(R.string.alert)
                setMessageStyle(R.string.timedOut)
                build(this@CommonEntryPageActivity)
            }
            clear()
            return
        }

        // Requests 5 and 6 both clear state; any other request code, including
        // LANDING_PAGE_ACTIVITY_REQUEST_CODE, does nothing more here.
        when (requestCode) {
            LOGIN_ACTIVITY_REQUEST_CODE -> clear()
            MYGOV_REGISTRATION_HELP_ACTIVITY_REQUEST_CODE -> clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending export subscriptions, then drops the static reference so
        // currentInstance does not keep a destroyed activity.
        disposables.dispose()
        setCurrentInstance(null)
    }

    private fun fetchUnauthenticatedMessages() {
        // compareAndSet lets only the first caller per view model start the request; later calls
        // return at once and leave progress visibility unchanged.
        if (entryPageViewModel.getMessagesRequested().compareAndSet(false, true)) {
            // Show progress bar
            entryPageViewModel.setProgressVisibility(View.VISIBLE)

            GlobalScope.launch(Dispatchers.IO) {
                // Starts blank, so a timeout, an exception or a null body all reach the handler as
                // blank input, which only hides the progress bar.
                var responseBody = ""
                // Connect, read and write are each limited to 5 seconds, which bounds how long the
                // progress bar can stay up on a stalled network.
                val okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(5L, TimeUnit.SECONDS)
                    .readTimeout(5L, TimeUnit.SECONDS)
                    .writeTimeout(5L, TimeUnit.SECONDS)
                    .build()

                try {
                    // Build request for azure function
                    val request = Request.Builder()
                        .url(AppConfig.getInstance().getPublicMessagesUrl())
                        .get()
                        .build()

                    // Get azure function response for the request
                    val response = okHttpClient
                        .newCall(request)
                        .execute()
                    response.body?.string()?.let { myResponseBody ->
                        responseBody = myResponseBody
                    }

                    // The HTTP status is only logged; the body of a non-success response is still
                    // passed on and parsed.
                    Logger.tag(TAG).debug("Azure public messages response: ${response.code}\n$responseBody")
                } catch (e: Throwable) {
                    Logger.tag(TAG).error(e, "Failed to make request for public announcement.")
                }
                // Runs on both the success and the failure path, so the progress bar set visible
                // above is always handed to code that hides it.
                handlePublicMessagesResponse(responseBody)
            }
        }
    }

    // Handle the public message response
    // Create the alert modal
    private fun handlePublicMessagesResponse(response: String) {
        // Every branch below, including parse failures, ends at the call that hides the progress
        // bar.
        if (response.isBlank()) {
            Logger.tag(TAG).debug("Not showing dialog as response is blank")
        } else {
            try {
                val responseJson = JsonWrapper(response)

                // Only a true flagShow goes on; otherwise nothing is shown and the block flag is
                // left as it was.
                val showDialog = responseJson.optBoolean("flagShow")
                if (!showDialog) {
                    Logger.tag(TAG).debug("Not showing dialog as flagShow is not true: '$showDialog'")
                } else {
                    // The block flag is applied before the message checks, so the app can be
                    // blocked even when no dialog follows (no message object, blank body or
                    // another platform).
                    entryPageViewModel.setAppBlocked(responseJson.optBoolean("flagBlock"))

                    // Check for message objects in response
                    val messageObject = responseJson.optJsonObject("message")
                    if (messageObject == null) {
                        Logger.tag(TAG).warn("Not showing dialog as message object is empty")
                    } else {
                        // Restyle alert according to alert type
                        val modalType = responseJson.optString("alertType", "info")
                        val platformDisplay = responseJson.optString("platform", "b")
                        val title = messageObject.getString("title")
                        val message = messageObject.getString("body")

                        // Lowercased with an English locale, so "A" or "B" still match; a value
                        // such as "i" suppresses the dialog.
                        if (message.isBlank() || isDialogNotForAndroid(platformDisplay.toLowerCase(Locale.ENGLISH))) {
                            // Display nothing here
                        } else {
                            val dialog = getDialogFromType(modalType)
                            // The markdown layout is set before the title and the spanned message
                            // are applied to the builder.
                            dialog.setLayout(R.layout.dhs_dialog_markdown_message_modal)
                            if (title.isNotBlank()) {
                                dialog.setTitleText(title)
                            }

                            // Create and show the modal
                            val builder = DhsMarkdown.Builder(this)
                            // Tapping a link in the rendered markdown sends it to openUrl instead
                            // of handling it inside the dialog.
                            builder.withLinkHandler {
                                openUrl(it)
                            }
                            val markdown = builder.build()
                            dialog.setMessageSpanned(markdown.renderMarkdown(message))

                            dialog.build(this)
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.tag(TAG).error(e, "Failed to parse JSON\n$response")
            }
        }

        // Hide the progress bar
        entryPageViewModel.setProgressVisibility(View.GONE)
    }

    // Builds the dialog for the alert type
    private fun getDialogFromType(type: String): DhsDialog.Builder {
        // Worked cases: "warning" gives a warning dialog, "error" a confirm dialog, and "info" or
        // any unknown string a plain alert.
        return when (type) {
            "help" -> DhsDialog.createHelp()
            "warning" -> DhsDialog.createWarning()
            "error" -> DhsDialog.createConfirm()
            else -> DhsDialog.createAlert()
        }
    }

    // Opens a link from the markdown message
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets the external viewer start in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    // Checks which platform the modal is for
    private fun isDialogNotForAndroid(platformDisplay: String): Boolean {
        // Only "a" and "b" count as shown on this platform; any other string returns true and
        // hides the announcement.
        return when (platformDisplay) {
            "b" -> false
            "a" -> false
            else -> true
        }
    }

    fun onEvent(event: EntryPageTransition) {
        Logger.tag(TAG).debug("onEvent(TransitionToViewEvent(" + event.fromState + ")")
        // The sticky copy is removed first so it is not delivered again on a later subscription.
        eventBus.removeStickyEvent(event)

        navigationToDestination(event.actionId)
        // navigationToDestination posts its work to the main dispatcher, so this dialog is built
        // before the navigation itself runs.
        event.dialog?.build(this)
    }

    /**
     * navigate throws when the action is not valid from the current destination; the error is
     * logged with both ids and the screen stays where it is.
     */
    fun navigationToDestination(destinationId: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            Logger.tag(TAG).debug("navigationToDestination currentDestination:${navController.currentDestination?.id} new destination:$destinationId")
            try {
                navController.navigate(destinationId)
            } catch (e: Throwable) {
                Logger.tag(TAG).error(e, "Failed to make transition from ${navController.currentDestination?.id} to destination $destinationId")
            }
        }
    }

    fun onEvent(event: StartLandingPageActivityEvent) {
        Logger.tag(TAG).debug("onEvent StartLandingPageActivityEvent")

        event.removeSticky()
        val intent =
            Intent(this@CommonEntryPageActivity, LandingPageActivity::class.java)

        pushAction?.let { intent.putExtra("action", it) }
        pushParams?.let { intent.putExtra("params", it) }
        // The link the app was opened with goes on to the landing page once, like the push extras.
        intent.data = this@CommonEntryPageActivity.intent?.data
        this@CommonEntryPageActivity.intent?.data = null

        pushAction = null
        pushParams = null

        // Started for a result with request code 7; onActivityResult's request-code switch takes
        // no action for that code.
        startActivityForResult(
            intent,
            LANDING_PAGE_ACTIVITY_REQUEST_CODE
        )
    }

    fun onEvent(event: RefreshTokenEvent) {
        eventBus.removeStickyEvent(event)
        Logger.tag(TAG).debug("RefreshTokenEvent received")
        val accountUtils = AccountUtils.getInstance()
        // Persists the token carried by the event through AccountUtils; ChangeMyGovUserEvent later
        // reads it back.
        accountUtils.setRefreshToken(event.token)
    }

    override fun onEvent(event: SessionTimeoutEvent?) {
        Logger.tag(TAG).debug("onEvent SessionTimeoutEvent")
        // The event may be null; clear runs either way.
        event?.let { eventBus.removeStickyEvent(it) }
        clear()
    }

    fun onEvent(event: PermissionEvent) {
        Logger.tag(TAG).debug("onEvent PermissionEvent")

        // Removed so the sticky permission result is not replayed.
        eventBus.removeStickyEvent(event)
    }

    override fun onEvent(event: LogoutEvent) {
        Logger.tag(TAG).info("onEvent: LogoutEvent: isMismatch() ${event.isMisMatch}")

        // Order: drop the event, clear published notifications, reset stores and the back stack,
        // then either force an update or show the logoff popup.
        eventBus.removeStickyEvent(event)

        NotificationPublisher.getInstance().clear()

        clear()

        NotificationBuilder().apply {
            setCategory(getString(R.string.GAC_System))
            setAction(getString(R.string.GAA_Logoff))
            setLabel(getString(R.string.GAE_TheLogoffPopupMessage))
        }

        // Starts ForceUpdateActivity with a fade transition and finishes this activity; no logoff
        // popup is shown on this path.
        if (event.isForceUpdate) {
            // Update required
            startActivity(ForceUpdateActivity.buildIntent(this, event.message))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

            finish()
        } else {
            // Show a logoff popup if there was a mismatch or logoff notification.
            val itemTitle = event.title

            // Title and message depend on the reason for logoff
            val message: String? = if (event.isMisMatch) {
                // Session / user mismatch messages
                getString(R.string.successfullyLoggedOut)
            } else {
                // Remote initiated session end
                event.message
            }
            // Example: a mismatch shows the event title (or the generic alert title) with the
            // logged-out text; a remote logoff with an empty message shows no dialog.
            if (event.isMisMatch || !TextUtils.isEmpty(event.message)) {
                val title = itemTitle ?: getString(R.string.alert)
                DhsDialog.createAlert().apply {
                    setTitleText(title)
                    setMessageText(message)
                }.build(this)
            }
        }
    }

    open fun onEvent(event: StartNowEvent) {
        Logger.tag(TAG).debug("onEvent StartNowEvent")

        eventBus.removeStickyEvent(event)
        // Clearing every sticky event keeps leftovers from an earlier flow from firing into the
        // new session.
        eventBus.removeAllStickyEvents()

        // Store setup runs in a posted coroutine, so it may not have run yet when startNewSession
        // is called.
        initWebViewAndSetupStore()

        startNewSession()
    }

    fun onEvent(event: ChangeMyGovUserEvent) {
        Logger.tag(TAG).debug("onEvent(ChangeMyGovUserEvent event) called")

        eventBus.removeStickyEvent(event)

        // With no registered device, only local account data is cleared; proceedWithLogin is true,
        // so no de-registration alert is shown.
        if (!entryPageViewModel.hasRegisteredDevice()) {
            doDeviceDeRegistration(true)
            return
        }

        val refreshToken = AccountUtils.getInstance().getRefreshToken()
        // With no stored token, the remote de-registration is skipped and only the token entry is
        // cleared.
        if (TextUtils.isEmpty(refreshToken)) {
            Logger.tag(TAG).warn("onEvent(ChangeMyGovUserEvent): Failed to get refresh token for account when attempting to de-register device.")
            AccountUtils.getInstance().clearRefreshToken()
            return
        }

        val appConfig = AppConfig.getInstance()
        val isProductionBuild = AppUtils.getInstance().isProductionBuild()
        val registrationHelper = DeviceRegistrationHelper(this, isProductionBuild)
        val clientId = appConfig.getAuthClientId()
        val authEndpoint = appConfig.getAuthEndpoint()
        val redirectUrl = getString(R.string.mygov_auth_redirectUrl)

        // De-register the device in the background, then drop the saved refresh token
        Task.callInBackground(DeviceDeregisterTask(this, registrationHelper, clientId, authEndpoint, redirectUrl, refreshToken))
            .continueWith { AccountUtils.getInstance().clearRefreshToken() }
    }

    open fun onEvent(event: SignInEvent) {
        Logger.tag(TAG).debug("onEvent SignInEvent")

        eventBus.removeStickyEvent(event)
        eventBus.removeAllStickyEvents()

        initWebViewAndSetupStore()

        val appPreferences = AppPreferences.getInstance()
        // The stored version defaults to "0", which means terms were never accepted.
        val acceptedVersion = appPreferences.getString(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION, "0").toInt()
        val currentVersion: Int = AppUtils.getInstance().getTermsAndConditionsVersion()!!

        // Example: accepted 3 and current 4 opens the terms screen. Accepted 0 stores 4 and signs
        // in. Accepted 4 and current 4 signs in without writing anything.
        if (acceptedVersion != 0 && currentVersion > acceptedVersion) {
            navigationToDestination(R.id.action_entryPageFragment_to_termsAndConditionsFragment)
        } else {
            if (acceptedVersion == 0) {
                appPreferences.setString(PreferencesEnum.TERMS_CONDITIONS_ACCEPTED_VERSION, "$currentVersion")
            }

            GlobalScope.launch(Dispatchers.Main) {
                // The portal web view is preloaded in a posted coroutine while sign-in navigation
                // goes on.
                DHSApplication.getInstance().preloadWebView(PortalServicesWebView::class.java)
            }

            navigateForSignIn()
        }
    }

    /**
     * Removes every trace of the saved account: persisted token, secure store contents, and the
     * view model's saved account.
     */
    private fun clearSavedAccount() {
        //Clear the persisted refresh token
        AccountUtils.getInstance().clearRefreshToken()

        SecureStore.clear()

        entryPageViewModel.getSavedAccount().clear()
    }

    private fun doDeviceDeRegistration(proceedWithLogin: Boolean) {
        Logger.tag(TAG).debug("doDeviceDeRegistration")

        clearSavedAccount()

        //Show user that the device has been de-registered from mygov auth
        if (!proceedWithLogin) {
            // Only when login is not going on, a sticky alert tells the user the device was
            // de-registered; it is posted on the main dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                AlertEvent("", "This device has been de-registered.", false, getString(R.string.Ok), false, null).postSticky()
            }
        }
    }

    private fun init(onComplete: () -> Unit) {
        // The callback runs only when remote config enables public messages; otherwise it is
        // dropped.
        if (AppConfig.getInstance().isPublicMessagesEnabled()) {
            onComplete()
        }
    }

    override fun onEvent(event: FinishEvent) {
        Logger.tag(TAG).debug("onEvent FinishEvent:" +event.resultCode)
        eventBus.removeStickyEvent(event)

       // Only result codes 2, 6 and 7 pop back to the entry page; null or any other code only
       // removes the event.
       if (event.resultCode != null &&
            (event.resultCode == 2 ||
                    event.resultCode == 6 ||
                    event.resultCode == 7)) {

           popBackToEntryPageFragment()
        }
    }

    private fun popBackToEntryPageFragment() {
        Logger.tag(TAG).debug("popBackToEntryPageFragment")
        // Posts a sticky ProgressEvent to hide progress, then pops to entryPageFragment without
        // removing that fragment itself.
        ProgressEvent(false, null).postSticky()

        navController.popBackStack(R.id.entryPageFragment, false)
    }

    fun onEvent(event: FragmentEvent) {
        Logger.tag(TAG).debug("onEvent FragmentEvent")

        // Removed so the sticky fragment event is not replayed.
        eventBus.removeStickyEvent(event)
    }

    fun onEvent(event: NotLinkedEvent) {
        Logger.tag(TAG).debug("onEvent NotLinkedEvent")

        eventBus.removeStickyEvent(event)

        // The saved account is cleared before navigating; the action used starts from the portal
        // service fragment, so from any other destination the move fails and is only logged.
        clearSavedAccount()

        navigationToDestination(R.id.action_portalServiceFragment_to_myGovNotLinkedFragment)
    }

    fun onEvent(event: MyGovOrphanEvent) {
        Logger.tag(TAG).debug("onEvent MyGovOrphanEvent")

        eventBus.removeStickyEvent(event)

        // Same sequence as NotLinkedEvent, leading to the orphan screen instead.
        clearSavedAccount()

        navigationToDestination(R.id.action_portalServiceFragment_to_myGovOrphanFragment)
    }

    fun onEvent(event: MyGovErrorLoggingInEvent) {
        Logger.tag(TAG).debug("onEvent MyGovErrorLoggingInEvent")

        eventBus.removeStickyEvent(event)
        // Returns to the entry page, records the error in AppLog, then posts SNAEvent(false,
        // false).
        navigationToDestination(R.id.action_global_entryPageFragment)

        AppLog.record("MyGovErrorLoggingInEvent")
        SNAEvent(false, false).postSticky()
    }

    open fun onEvent(event: DeviceDeregisteredEvent) {
        Logger.tag(TAG).debug("onEvent DeviceDeregisteredEvent")

        eventBus.removeStickyEvent(event)

        // The event decides whether the de-registration alert is shown.
        doDeviceDeRegistration(event.isProceedWithLogin)
    }

    fun onEvent(event: DeniedEvent) {
        eventBus.removeStickyEvent(event)

        // Denied and aborted logins both return to the entry page through the global action.
        navigationToDestination(R.id.action_global_entryPageFragment)
    }

    fun onEvent(event: MyGovAbortLogin) {
        eventBus.removeStickyEvent(event)

        navigationToDestination(R.id.action_global_entryPageFragment)
    }

    override fun onEvent(event: SNAEvent) {
        // SNAEvent is only taken off the bus here.
        event.removeSticky()
    }

    fun onEvent(event: StartLocatorEvent) {
        eventBus.removeStickyEvent(event)
        // All sticky events are cleared before the locator opens.
        eventBus.removeAllStickyEvents()

        startActivity(LocatorActivity.buildEntryPageIntent(this))
    }

    fun onEvent(event: BmHelpEvent) {
        eventBus.removeStickyEvent(event)

        Logger.tag(TAG).debug("onEvent: BmHelpEvent for back page: ${event.backPageTitle} with context: ${event.helpContext}")

        // helpContext is passed on as its string form.
        startActivity(ActivityHelp.buildIntent(this, event.backPageTitle, event.helpContext.toString()))
    }

    companion object {

        /**
         * Called only by onCreate and onDestroy, which keeps writes to currentInstance inside this
         * class.
         */
        private  fun setCurrentInstance(currentInstance: CommonEntryPageActivity?) {
            Companion.currentInstance = currentInstance
        }

        private const val LOGIN_ACTIVITY_REQUEST_CODE = 5
        private const val MYGOV_REGISTRATION_HELP_ACTIVITY_REQUEST_CODE = 6

        /**
         * Public so that other code can recognise results from the landing page.
         */
        const val LANDING_PAGE_ACTIVITY_REQUEST_CODE = 7

        @JvmStatic
        val MYGOV_LOGIN_TYPE = "mygovLoginType"
        @JvmStatic
        val MYGOV_SIGNIN = "mygovSignIn"
        @JvmStatic
        val MYGOV_REGISTER = "mygovRegister"

        /**
         * Readable anywhere, writable only here; null before the first onCreate and after
         * onDestroy.
         */
        var currentInstance: CommonEntryPageActivity? = null
            private set

        init {
            // Runs once when the class is loaded and enables vector resources for AppCompat across
            // the process.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        private const val TAG = "EntryPageActivity"

    }

    private fun setupStores() {
        Logger.tag(TAG).debug("setupStores")

        // A PortalStore is created only when none exists; an existing one is kept.
        PortalStore.getInstance() ?: PortalStore.create()
        LoginStore.getInstance()

        // Cookies are cleared each time the stores are set up, so a new start or sign-in begins
        // without old web cookies.
        DHSApplication.getInstance().clearCookies()
    }

    private fun setupAppInstallId() {
        val appPreferences = AppPreferences.getInstance()

        // Generated once; after that the same install id persists in preferences.
        if (TextUtils.isEmpty(appPreferences.getString(PreferencesEnum.APP_INSTALL_ID, ""))) {
            appPreferences.setString(PreferencesEnum.APP_INSTALL_ID, UUID.randomUUID().toString())
        }
    }

    private fun clear() {
        Logger.tag(TAG).debug("clear")

        // Posted to the main dispatcher because it pops the navigation back stack.
        GlobalScope.launch(Dispatchers.Main) {
            popBackToEntryPageFragment()

            val app = DHSApplication.getInstance()

            // Keep the shared file across the reset
            val shareUri = Session.getInstance().getObject(Type.OBJECT, "DLS_FILE_URI") as? Uri
            val shareMime = Session.getInstance().getObject(Type.OBJECT, "DLS_FILE_MIME") as? String

            // The shared-file values were read above and are written back below, so clearing the
            // stores and cookies leaves them in the session.
            app.clearStores()
            app.clearCookies()

            Logger.tag(TAG).debug("clear: ShareUri: $shareUri")
            Session.getInstance().putObject(Type.OBJECT, "DLS_FILE_URI", shareUri, false)
            Session.getInstance().putObject(Type.OBJECT, "DLS_FILE_MIME", shareMime, false)
        }
    }
}
