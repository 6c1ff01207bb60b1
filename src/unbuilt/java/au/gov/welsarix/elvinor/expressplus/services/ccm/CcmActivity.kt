/*
 * Hosts a navigation flow whose screen follows a state published by `CcmViewModel`: each observed
 * state moves the `NavController` to that state's destination, either by popping back to it or by
 * navigating forward. Events posted to the activity start other activities through result
 * launchers (booking appointments, uploading documents), and their Boolean results go back to the
 * view model. Back presses from the system and from the toolbar both end in `handleBack`, whose
 * behaviour depends on the current state and destination. The session is read from the intent
 * extras on first use, and the original extras are written back into saved state.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.CalendarContract
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import au.gov.welsarix.elvinor.expressplus.libs.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.BsHelpDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsContract
import au.gov.welsarix.elvinor.expressplus.services.ccm.events.BookAppointmentEvent
import au.gov.welsarix.elvinor.expressplus.services.ccm.events.ResumeClaimEvent
import au.gov.welsarix.elvinor.expressplus.services.ccm.events.UploadDocumentEvent
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.CcmGlobalBinding
import app.documents.UploadDocumentsContract
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Activity hosting the CCM navigation flow.
 */
class CcmActivity : BaseActivity2() {
    @Inject
    lateinit var appUtils: AppUtils
    private lateinit var toolbar: Toolbar
    private val viewModel by viewModels<CcmViewModel>()
    private lateinit var navController: NavController
    /**
     * Set in `onCreate` to the saved state or, on a first launch, the intent extras, and copied
     * into `outState` in `onSaveInstanceState`, so the intent's keys such as `session` and
     * `CLAIM_ID` are carried into every saved state.
     */
    private var stateExtras: Bundle? = null

    // This will handle the result of uploading files.
    private val uploadLauncher: ActivityResultLauncher<Bundle> =
        registerForActivityResult(UploadDocumentsContract()) { success ->
            onUploadResult(success)
        }

    // This will handle the result of booking video appointments.
    private val appointmentLauncher: ActivityResultLauncher<Bundle> =
        registerForActivityResult(AppointmentsContract()) { success ->
            onAppointmentResult(success)
        }

    /**
     * Lazy, so the extras are read only when a launcher first needs the session; that first access
     * throws if the extras are missing.
     */
    private val session: Session by lazy {
        readSessionFromIntent()
    }

    companion object {
        /**
         * Creates a new intent for [CcmActivity] carrying the session and an optional claim id.
         *
         * @param context activity context
         * @param session session object
         * @param claimId the claim id, if any
         *
         * @return [CcmActivity] intent
         */
        fun newIntent(
            context: Context,
            session: Session,
            claimId: String?
        ): Intent {
            val startIntent = createBaseIntent(context, session)
            // A null `claimId` is still stored under the key, so readers see null rather than a
            // missing entry.
            startIntent.putExtra("CLAIM_ID", claimId)
            return startIntent
        }

        private fun createBaseIntent(context: Context, session: Session): Intent =
            Intent(context, CcmActivity::class.java).apply { putExtra("session", session) }
    }

    // Convenience method for getting the session from intent extras
    private fun readSessionFromIntent(): Session {
        // An intent with no extras at all fails here, before the session lookup.
        val extras = intent.extras ?: throw RuntimeException(
            "This activity must be created using the build() factory method."
        )

        // On API 33 and later the typed lookup is used; older versions use the deprecated untyped
        // call with a safe cast, so a value of the wrong type becomes null and fails with "session
        // is null".
        val session = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable("session", Session::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.getParcelable<Parcelable>("session") as? Session
        }) ?: throw RuntimeException("session is null")

        return session
    }

    /**
     * The checks run in a fixed order. While initialising, the activity simply finishes. The
     * timezone screen is popped locally without involving the view model. At the add-to-calendar
     * state back is swallowed. In every other case the view model decides what back means.
     */
    private fun handleBack() {
        DhsLogger.tag("CcmActivity").log("Did select back")
        if (viewModel.state == State.INITIALISING) {
            finish()
        } else {
            if (navController.currentDestination?.id == R.id.videoApptTimezoneFragment) {
                navController.popBackStack()
            } else if (viewModel.state == State.VIDEO_APPT_ADD_TO_CALENDAR) {
                // Going back is not allowed at the VIDEO_APPT_ADD_TO_CALENDAR state.
                DhsLogger.tag("CcmActivity").log("Not allowing back for this state:${viewModel.state}.")
            } else {
                viewModel.didSelectBackDispatchAction()
            }
        }
    }

    private fun navigateToState(state: State) {
        DhsLogger.tag("CcmActivity").log("Received new state: '${state.name}'")
        // Navigation is only ever triggered by a state change, never directly by a fragment, so
        // each state needs a matching `viewId` and `transitionId`.
        when (state) {
            State.INITIALISING -> {
                /*
                 * Not much to do here...
                 */
                DhsLogger.tag("CcmActivity")
                    .log("Ignoring state:${state.name} or navController is not Initialized.")
            }

            else -> {
                /*
                 * Navigate to new section, if it is available
                 */
                when (this::navController.isInitialized) {
                    true -> {
                        // Running in `lifecycleScope` ties the navigation to the activity's
                        // lifetime, so a pending navigation is cancelled if the activity is
                        // destroyed.
                        lifecycleScope.launch(mainDispatcher) {
                            // `popBackStack(viewId, false)` returns true and pops down to the
                            // destination, keeping it, when that destination is already on the
                            // stack. For example, returning to an earlier state reuses its
                            // existing entry instead of pushing a duplicate. Otherwise the state's
                            // action is followed forward.
                            if (!navController.popBackStack(state.viewId, false)) {
                                DhsLogger.tag("CcmActivity").log("Moving forward to state '${state.name}")
                                navController.navigate(state.transitionId)
                            } else {
                                DhsLogger.tag("CcmActivity")
                                    .log("Found '${state.name}' on the back stack.")
                            }
                        }
                    }
                    false -> {
                        DhsLogger.tag("CcmActivity")
                            .log("Ignoring state:${state.name} or navController is not Initialized.")
                    }
                }
            }
        }
    }

    private fun setUpNavController(toolbar: Toolbar) {
        DhsLogger.tag("CcmActivity").log("setNavController")
        this.navController = findNavController(R.id.ccm_nav_host_fragment)

        // The add-to-calendar screen is the only top-level destination, so the toolbar shows no up
        // arrow there, which matches back being blocked in that state.
        val topLevelDestinationIds = setOf(R.id.videoApptAddToCalendarFragment)

        // The fallback listener does not handle navigating up from a top level destination.
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener { false })
            .build()
        toolbar.setupWithNavController(navController, appBarConfiguration)
        // This replaces the click handler installed by `setupWithNavController`, so the toolbar's
        // up button hides the keyboard and then goes through the same `handleBack` path as a
        // system back press.
        toolbar.setNavigationOnClickListener { view ->
            closeKeyboard()
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Captured before `super.onCreate`, so the extras are available for later saving however
        // the base class uses the bundle.
        stateExtras = savedInstanceState ?: intent.extras
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<CcmGlobalBinding>(this, R.layout.ccm_activity)
        binding.lifecycleOwner = this
        // Each observable the view model emits is attached to this activity and bound to the
        // layout, and its `stateLiveData` is observed. That observer is what drives all
        // navigation.
        viewModel.observable.observe(this) { observable ->
            observable?.let {
                it.attachActivity(this)
                binding.globalObservable = it
                it.stateLiveData.observe(this@CcmActivity) { state -> logStateChange(state) }
            }
        }
        toolbar = binding.ccmToolbar
        setSupportActionBar(toolbar)
        setUpNavController(toolbar)
        // The callback is enabled from the start, so the default finish-on-back never runs and
        // every back press reaches `handleBack`.
        onBackPressedDispatcher.addCallback(object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    /**
     * The state is first handed back to the view model through `updateState` and only then used
     * for navigation, so the `viewModel.state` checks in `handleBack` see the latest value.
     */
    private fun logStateChange(state: State) {
        DhsLogger.tag("CcmActivity").log("Received new state: '${state.name}'")
        viewModel.updateState(state)
        navigateToState(state)
    }

    private fun onUploadResult(success: Boolean) {
        viewModel.handleUploadDocumentResult(success)
    }

    private fun onAppointmentResult(success: Boolean) {
        viewModel.handleBookAppointmentResult(success)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.ccm_menu, menu)
        return true
    }

    @Keep
    override fun onEvent(event: HistoryEvent) {
        DhsLogger.tag("CcmActivity").log("onEvent(HistoryEvent(${event.receipt.description})")
        // When the `CREATE_HISTORY_ITEM` metadata flag (looked up with `true` as the second
        // argument) is true, the event goes to the base handler. Otherwise its sticky copy is
        // removed so it is not delivered again.
        if (appUtils.getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            super.onEvent(event)
        } else {
            // Remove event -- don't log history event.
            event.removeSticky()
        }
    }

    /**
     * On the click of help menu item show relevant help text
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.ccm_menu_help) {
            DhsLogger.tag("CcmActivity").log("show help")
            // Get file content into a string
            val helpContent = assets.open("jssrc_ccm/src/html/ccm_help.html").bufferedReader()
                .use { it.readText() }
            BsHelpDialog.show(this, helpContent, mainDispatcher)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putAll(stateExtras)
        super.onSaveInstanceState(outState)
    }

    fun addToCalendar(
        descriptionString: String,
        startDateInMilliseconds: Number,
        endDateInMilliseconds: Number?
    ) {
        // `ACTION_EDIT` on the events URI opens a calendar app's event editor prefilled with these
        // extras; the user still confirms the event there.
        val intent = Intent(Intent.ACTION_EDIT).apply {
            data = CalendarContract.Events.CONTENT_URI
            putExtra(CalendarContract.Events.TITLE, "Elvinor video chat appointment")
            // A blank description is left out, so no empty description field is set.
            if (descriptionString.isNotBlank()) {
                putExtra(CalendarContract.Events.DESCRIPTION, descriptionString)
            }
            // `toLong()` drops any fractional milliseconds from the `Number` argument.
            val startMilliSeconds = startDateInMilliseconds.toLong() - 0L
            // Without a positive end time the appointment lasts 30 minutes.
            val endMilliSeconds =
                if (endDateInMilliseconds != null && endDateInMilliseconds.toLong() > 0L) endDateInMilliseconds.toLong() - 0L else startMilliSeconds + DateUtils.MINUTE_IN_MILLIS * 30
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMilliSeconds)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMilliSeconds)
        }
        // When no installed app can handle the intent, a dialog is shown instead of starting the
        // activity.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            DhsDialog.builder()
                .message("Failed to launch calendar app to add appointment into.")
                .show(this)
        }
    }

    private fun closeKeyboard(): Unit {
        fun performJob(): Unit {
            // The keyboard is hidden using the focused view's window token; when nothing has
            // focus, nothing happens.
            val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val view: View? = this.currentFocus
            view?.let {
                imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        lifecycleScope.launch { performJob() }
    }

    @Keep
    fun onEvent(event: BookAppointmentEvent) {
        DhsLogger.tag("CcmActivity").log("bookAppointment: ${event.claimId}")
        // The sticky event is cleared before any work is done, so it is not handled again even if
        // the launch below fails or is skipped.
        event.removeSticky()

        // With no repository, the event is dropped after logging nothing beyond the first line; no
        // appointment screen is opened.
        databaseRepository?.let { databaseRepository ->
            DhsLogger.tag("CcmActivity").log("bookAppointment there is repo: ${event.claimId}")
            lifecycleScope.launch {
                // Failures from reading the stored RFC response or from launching are caught and
                // logged, so the flow stays on its current screen.
                try {
                    appointmentLauncher.launch(
                        AppointmentsContract.createArguments(
                            session = session,
                            data = "",
                            claimGuid = event.claimId,
                            rfcData = databaseRepository.getValue(
                                "appointments_rfc_response"
                            )
                        )
                    )
                } catch (exception: Exception) {
                    DhsLogger.tag("CcmActivity")
                        .error(exception, "onEvent: Failed to launch book appointment.")
                }
            }
        }
    }

    @Keep
    fun onEvent(event: ResumeClaimEvent) {
        event.removeSticky()
        // The activity itself is passed so the view model can start the resume flow from it.
        viewModel.resumeClaimOnline(this, event.claimUrl)
    }

    @Keep
    fun onEvent(event: UploadDocumentEvent) {
        event.removeSticky()
        // The upload's result returns through `uploadLauncher` to `onUploadResult` and then to the
        // view model.
        uploadLauncher.launch(
            UploadDocumentsContract.createArguments(
                session = session,
                data = null,
                taskGuid = event.taskGuid,
                claimGuid = event.claimGuid,
                docDescription = event.description,
                docType = event.type
            )
        )
    }

}
