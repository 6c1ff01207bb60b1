/*
 * Runs the appointments flow: it shows a data-bound toolbar layout, sends back presses to its view
 * model, and turns event-bus events into Navigation component moves (navigate by action, navigate
 * up, pop to a destination). Screen state comes from a global observable that is fetched inside a
 * coroutine; its LiveData state is passed on to the view model. The activity registers on the
 * event bus in onCreate and unregisters in onDestroy. Home-return and history events end by
 * posting sticky finish or refresh events. The companion builds launch intents that carry the
 * session and optional ids as extras.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.databinding.AppointmentsToolbarBinding
import analytics.Analytics
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.RefreshAppointmentsEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsReturnHomeEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.appointments.events.TransitionToViewEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class AppointmentsActivity : BaseActivity2() {
    val viewModel by viewModels<AppointmentsViewModel>()
    private lateinit var navController: NavController
    /**
     * Assigned only inside the coroutine in buildViewModel; reading it before that coroutine sets
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var globalObservable: AppointmentsGlobalObservable
    @Inject
    lateinit var appUtils: AppUtils

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }

    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState )
        DhsLogger.tag( TAG ).log( "onCreate" )

        // Inflates appointments_activity and returns its binding typed as
        // AppointmentsToolbarBinding.
        val binding: AppointmentsToolbarBinding = DataBindingUtil.setContentView( this, R.layout.appointments_activity )

        // Paired with the unregister in onDestroy; while registered, the onEvent methods below
        // receive bus events.
        EventBusManager.getInstance().getEventBus().register( this )

        buildViewModel( binding )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this

        // Setup the toolbar for the app
        val toolbar = binding.root.findViewById<Toolbar>( R.id.sd_toolbar )
            ?: throw RuntimeException( "Failed to find toolbar" )

        // The nav controller is set up here, and the onEvent navigation handlers depend on it.
        setSupportActionBar( toolbar )
        setNavController( toolbar )
        // The callback is enabled from the start, so it takes every back press and leaves the
        // decision to the view model instead of the default finish; toolbar Up clicks also arrive
        // here through onNavigationClicked.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback( true ) {
                override fun handleOnBackPressed() {
                    DhsLogger.tag( TAG ).log( "onBackPressed() called" )
                    viewModel.didSelectBackDispatchAction()
                }
            }
        )

        DhsLogger.tag( TAG ).log( "onCreate done" )
    }

    override fun onDestroy() {
        DhsLogger.tag( TAG ).log( "onDestroy() called" )
        EventBusManager.getInstance().getEventBus().unregister( this )
        super.onDestroy()
    }

    @Keep
    fun onEvent( event: TransitionToViewEvent ) {
        DhsLogger.tag( TAG ).log( "onEvent(TransitionToViewEvent(${event.fromState}, ${event.toState.name})" )

        // Removing the sticky copy stops the event being delivered again to a later subscriber,
        // which would repeat the navigation.
        eventBus.removeStickyEvent( event )

        // Transition between views
        lifecycleScope.launch {
            navController.navigate( event.actionId )
        }
    }

    @Keep
    fun onEvent(event: NavigateUpEvent) {
        DhsLogger.tag( TAG ).log( "onEvent(NavigateUpEvent(${event.fromState}, ${event.toState.name})" )

        eventBus.removeStickyEvent( event )

        lifecycleScope.launch {
            navController.navigateUp()
        }
    }

    @Keep
    fun onEvent(event: PopToStateEvent) {
        DhsLogger.tag( TAG ).log( "onEvent(PopToStateEvent(${event.fromState}, ${event.toState.name})" )

        eventBus.removeStickyEvent( event )

        lifecycleScope.launch {
            // Pops entries until destinationId is on top; when inclusive is true, that destination
            // is popped as well.
            navController.popBackStack(event.destinationId, event.inclusive)
        }
    }

    @Keep
    override fun onEvent(event: JsReturnHomeEvent) {
        event.removeSticky()

        // Finish with OK or CANCELED depending on the view model
        val resultCode = if (viewModel.hasChanges()) Activity.RESULT_OK else Activity.RESULT_CANCELED
        FinishEvent(true, resultCode, null)
            .postSticky()
    }

    /**
     * Handles a finished History, refreshing the appointments and, when history items
     * are created, the Task Engine.
     */
    @Keep
    override fun onEvent(event: HistoryEvent) {
        DhsLogger.tag( TAG ).log( "onEvent(HistoryEvent(${event.receipt.description})" )
        // The appointments refresh is posted whatever the metadata setting is.
        RefreshAppointmentsEvent().postSticky()

        // If the setting is false, no history item is created here.
        if (!appUtils.getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            eventBus.removeStickyEvent( event )
            return
        }
        else super.onEvent(event)

        // Reached only after super.onEvent has handled the history event.
        RefreshTaskEngineEvent().postSticky() // Refresh Task Engine
    }


    /**
     * Opens the device calendar's insert screen prefilled with the appointment, after recording an
     * analytics event tagged with the source.
     */
    fun addToCalendar(
        source: String,
        title: String,
        location: String?,
        descriptionString: String,
        startDateInMilliseconds: Number,
        endDateInMilliseconds: Number) {

        Analytics.trackEvent("AppointmentsAddToCalendar", mapOf("Source" to source))

        val calendarIntent = Intent(Intent.ACTION_INSERT).apply {
            data = CalendarContract.Events.CONTENT_URI
            putExtra(CalendarContract.Events.TITLE, title)
            // A blank description is left out so the calendar field is not filled with whitespace.
            if (descriptionString.isNotBlank()) putExtra(CalendarContract.Events.DESCRIPTION, descriptionString)
            putExtra(CalendarContract.Events.EVENT_LOCATION, location)
            val startTimeInMilliSeconds = startDateInMilliseconds.toLong()
            // A non-positive end falls back to one hour after the start, for example start
            // 1_000_000 and end 0 give an end of 1_000_000 + 3_600_000 = 4_600_000. toLong() drops
            // any fraction of a floating-point Number.
            val endTimeInMilliseconds = if (endDateInMilliseconds.toLong() > 0) {
                endDateInMilliseconds.toLong()
            } else {
                startTimeInMilliSeconds + 60 * 60 * 1000
            }

            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTimeInMilliSeconds)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME,endTimeInMilliseconds)
        }

        // resolveActivity returns null when no installed app handles the insert, and the dialog is
        // shown instead of calling startActivity.
        if (calendarIntent.resolveActivity(packageManager)!= null) {
            startActivity(calendarIntent)
        } else {
            DhsDialog.builder().message("Failed to launch calendar app to add appointment into.").show(this)
        }
    }

    /**
     * Loads the global observable, observes its state and binds it to the layout
     */
    private fun buildViewModel(binding: AppointmentsToolbarBinding) {
        // binding.appointmentsGlobal is set only once the observable is obtained, so until then
        // the layout has no global observable bound.
        lifecycleScope.launch {
            // Keep the global observable and forward its state changes to the view model
            globalObservable = viewModel.getGlobalObservable().apply {
                attach( this@AppointmentsActivity )
                val data = getState()
                // Observing with the activity as owner delivers states only while it is at least
                // started and removes the observer on destroy; the state can be null, hence
                // it?.name.
                data.observe( this@AppointmentsActivity ) {
                    DhsLogger.tag(TAG).log("Received new state: '${it?.name}'")
                    viewModel.onStateChanged(it)
                }
            }

            binding.appointmentsGlobal = globalObservable
        }
    }

    private fun setNavController( toolbar: Toolbar ) {
        navController = findNavController( R.id.nav_host_fragment )

        // Note: We want up navigation, so this has no top level destinations
        val appBarConfiguration = AppBarConfiguration
            .Builder(setOf())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        toolbar.setupWithNavController( navController, appBarConfiguration )
        // This replaces the click listener that setupWithNavController installed, so Up goes
        // through the back dispatcher and the view model rather than straight to navigateUp.
        toolbar.setNavigationOnClickListener { onNavigationClicked(it) }
    }

    private fun onNavigationClicked(view: View) = onBackPressedDispatcher.onBackPressed()

    companion object Launcher {
        private const val TAG = "AppointmentsActivity"

        @JvmStatic
        fun newIntent(
            context: Context,
            session: Session,
            appointmentId: String? = null,
            claimId: String? = null,
            appointmentsSummary: String? = null
        ): Intent {
            // Builds the argument bundle with createArguments and wraps it in an explicit intent
            // with intentFromBundle.
            val intent = intentFromBundle( context, createArguments( session, appointmentId, claimId, appointmentsSummary ) )
            return intent
        }

        @JvmStatic
        fun intentFromBundle(context: Context, bundle: Bundle): Intent {
            return Intent(context, AppointmentsActivity::class.java).apply {
                putExtras(bundle)
            }
        }

        /**
         * Create the [Bundle] needed to invoke [AppointmentsActivity].
         *
         * @return The result [Bundle]
         * */
        @JvmStatic
        fun createArguments(
            session: Session,
            appointmentId: String?,
            claimId: String?,
            appointmentsSummary: String?
        ): Bundle {
            // The claim id is stored under the key "claimGuid", not "claimId", so any reader must
            // use that key. Null ids are stored as null string values.
            return Bundle().apply {
                putParcelable( "session", session )
                putString("appointmentId", appointmentId)
                putString("claimGuid", claimId)
                putString("appointmentsSummary", appointmentsSummary)
            }
        }
    }
}
