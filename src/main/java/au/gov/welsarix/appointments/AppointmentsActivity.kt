package au.gov.welsarix.appointments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import au.gov.welsarix.appointments.events.NavigateUpEvent
import au.gov.welsarix.appointments.events.PopToStateEvent
import au.gov.welsarix.appointments.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.events.RefreshAppointmentsEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.jscore.events.JsReturnHomeEvent
import au.gov.welsarix.jscore.model.Session
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Hosts the manage-appointments flow: books an appointment (for a claim when one is given) or
 * shows a booked one. The flow's script decides the steps; this activity shows each step's screen,
 * the script's heading and its loading state, and hands back presses to the script.
 */
class AppointmentsActivity : CustomActivity() {

    lateinit var viewModel: AppointmentsViewModel
        private set
    private var globalObservable: AppointmentsGlobalObservable? = null
    private lateinit var navController: NavController
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appointments_activity)

        val extras = intent.extras
            ?: throw RuntimeException("This activity must be created using the createIntent() factory method.")
        val session = extras.getParcelable<Session>(ARG_SESSION)
            ?: throw RuntimeException("Failed to find session in extras")
        val appointmentId = extras.getString(ARG_APPOINTMENT_ID)
        val claimId = extras.getString(ARG_CLAIM_ID)
        val appointmentsSummary = extras.getString(ARG_APPOINTMENTS_SUMMARY)

        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AppointmentsViewModel(applicationContext, session, session.remoteConfig, appointmentId, claimId, appointmentsSummary) as T
        }).get(AppointmentsViewModel::class.java)

        val toolbar = findViewById<Toolbar>(R.id.appointments_toolbar)
        val loading = findViewById<View>(R.id.appointments_loading)
        setSupportActionBar(toolbar)
        navController = findNavController(R.id.appointments_nav_host_fragment)
        toolbar.setupWithNavController(navController, AppBarConfiguration.Builder(emptySet<Int>())
            .setFallbackOnNavigateUpListener { false }
            .build())
        // The toolbar arrow takes the same path as the system back button.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        disposables.add(viewModel.getGlobalObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { observable ->
                Logger.tag(TAG).debug("Received global observable")
                globalObservable = observable
                observable.observeLifecycle(this)
                observable.state.observe(this) { state -> viewModel.updateState(state) }
                observable.heading.observe(this) { heading -> toolbar.title = heading }
                observable.loading.observe(this) { busy -> loading.visibility = if (busy == true) View.VISIBLE else View.GONE }
            })
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /** The help the script gives for the step on screen. */
    fun helpHtml(): String? =
        viewModel.jsEngine.peek(viewModel.libraryContextName, "helpText") as? String

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.appointments_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.appointments_help) {
            globalObservable?.state?.value?.helpTapped(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back is the script's to decide: it moves to the previous step or closes the flow.
        viewModel.didSelectBackDispatchAction()
    }

    fun onEvent(event: TransitionToViewEvent) {
        Logger.tag(TAG).debug("onEvent(TransitionToViewEvent(${event.fromState}, ${event.toState.name}))")
        runOnUiThread { navController.navigate(event.actionId) }
    }

    fun onEvent(event: NavigateUpEvent) {
        Logger.tag(TAG).debug("onEvent(NavigateUpEvent(${event.fromState}, ${event.toState.name}))")
        runOnUiThread { navController.navigateUp() }
    }

    fun onEvent(event: PopToStateEvent) {
        Logger.tag(TAG).debug("onEvent(PopToStateEvent(${event.fromState}, ${event.toState.name}))")
        runOnUiThread { navController.popBackStack(event.destinationId, event.inclusive) }
    }

    /** The flow leaves (an appointment may have been cancelled): the home page reads the appointments again. */
    override fun onEvent(event: JsReturnHomeEvent) {
        runOnUiThread { RefreshAppointmentsEvent().postSticky() }
        super.onEvent(event)
    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }

    companion object {
        private const val TAG = "AppointmentsActivity"
        private const val ARG_SESSION = "session"
        private const val ARG_APPOINTMENT_ID = "appointmentId"
        private const val ARG_CLAIM_ID = "claimGuid"
        private const val ARG_APPOINTMENTS_SUMMARY = "appointmentsSummary"

        @JvmStatic
        fun createIntent(
            context: Context,
            session: Session,
            appointmentId: String?,
            claimId: String?,
            appointmentsSummary: String?
        ): Intent {
            return Intent(context, AppointmentsActivity::class.java).apply {
                putExtra(ARG_SESSION, session)
                putExtra(ARG_APPOINTMENT_ID, appointmentId)
                putExtra(ARG_CLAIM_ID, claimId)
                putExtra(ARG_APPOINTMENTS_SUMMARY, appointmentsSummary)
            }
        }
    }
}
