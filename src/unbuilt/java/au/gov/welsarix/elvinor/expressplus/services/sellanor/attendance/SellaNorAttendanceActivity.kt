/*
 * Hosts the attendance flow. onCreate reads a Session and a child CRN from the launching intent,
 * binds the layout and connects the view model's global observable so every emitted State is
 * passed back to the view model. Navigation is driven by TransitionToViewEvent, which maps a State
 * to a fragment destination. Hardware back presses and the toolbar up button both go through the
 * back-press dispatcher into handleBackPress, which either finishes the activity or sends a JS
 * engine action depending on the current fragment. Intents must be built with create or
 * buildIntent, because onCreate throws if the extras or the session are missing.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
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
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ReturnToDashboardEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.history.HistoryHelper
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.BsHelpDialog
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.events.ChildSelected
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.events.TransitionToViewEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.state.State
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.viewmodels.SellaNorAttendanceViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.SellaNorAttendanceBinding
import kotlinx.coroutines.launch

class SellaNorAttendanceActivity : BaseActivity() {

    private val viewModel by viewModels<SellaNorAttendanceViewModel>()
    /**
     * Assigned only in setupNavigation, the last step of onCreate. handleBackPress and the
     * TransitionToViewEvent handler both read it, so they must not run before onCreate has
     * finished.
     */
    private lateinit var navController: NavController
    /**
     * Assigned inside the coroutine launched in onCreate, not directly in onCreate itself.
     */
    private lateinit var globalViewObservable: SellaNorAttendanceGlobalViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // buildIntent always sets both extras, so a null bundle means the intent was built some
        // other way.
        val extras = intent.extras ?: throw RuntimeException(
            "This activity must be created using the build() factory method."
        )
        // The typed getParcelable exists only from API 33. Older versions use the untyped call
        // with a safe cast, so a value of the wrong type becomes null and fails the same way as a
        // missing one.
        val session = (if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable("session", Session::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.getParcelable<Parcelable>("session") as? Session
        }) ?: throw RuntimeException("Failed to find session argument")

        // Falls back to an empty string when the extra is absent.
        val childCrn = extras.getString("childCrn", "")
        HashMap(session.asMap()).put("childCrn", childCrn)
        
        val binding = DataBindingUtil.setContentView<SellaNorAttendanceBinding>(
            this,
            R.layout.activity_ccs_attendance
        )

        binding.lifecycleOwner = this

        // Each State emitted by the observable goes to viewModel.stateChanged. The observation is
        // tied to this activity's lifecycle.
        lifecycleScope.launch {
            globalViewObservable = viewModel.getGlobalObservable()
            binding.viewObservable = globalViewObservable
            globalViewObservable.startObserving(
                this@SellaNorAttendanceActivity
            )
            globalViewObservable.stateLiveData().observe(
                this@SellaNorAttendanceActivity
            ) { state: State ->
                viewModel.stateChanged(state)
            }
        }

        // An always-enabled callback catches every back press, so the default finish never runs
        // and handleBackPress decides what happens.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })

        setSupportActionBar(binding.toolbar)
        setupNavigation(binding.toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.menu_att_help, menu)
        return true
    }

    @Keep
    override fun onEvent(event: HistoryEvent) {
        // Removing the sticky event stops it from being delivered again on a later registration.
        eventBus.removeStickyEvent(event)

        // Receipts are not added to the history when started in debug mode
        if (intent?.extras?.getBoolean("debug", false) == true) {
            return
        }

        // When the event carries no receipt, nothing is saved.
        event.receipt?.let {
            HistoryHelper.saveReceipt(this, it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var consumed = false
        // Only the help item is consumed; every other item returns false.
        if (item.itemId == R.id.ic_help) {
            BsHelpDialog.show(
                context = this,
                helpItems = viewModel.helpInfo(),
                title = getString(R.string.att_title_help),
                buttonTitle = getString(R.string.att_title_close),
                mainDispatcher = mainDispatcher
            )

            consumed = true
        }
        return consumed
    }

    private fun handleBackPress() {
        // A null destination, or one not listed here such as the child selection screen, makes the
        // back press do nothing.
        when (navController.currentDestination?.id) {
            R.id.attendanceSummaryFragment -> this.finish()
            R.id.attendanceDeclarationFragment -> viewModel.jsEngine
                .dispatchAction("dhs-ccs-attendance", "didCancelDeclaration")
            R.id.attendanceReceiptFragment -> viewModel.jsEngine
                .dispatchAction("dhs-ccs-attendance", "didReturnToSummary")
            R.id.attendanceDetailsFragment, R.id.attendaceReasonFragment -> {
                viewModel.didSelectBackDispatchAction()
            }
        }
    }

    private fun setupNavigation(toolbar: Toolbar) {
        DhsLogger.tag("SellaNorAttendanceActivity").debug("setNavController")
        navController = findNavController(R.id.nav_host_fragment)
        // With an empty set of top-level destinations, every destination shows an up arrow. The
        // fallback returns false, so nothing leaves the activity on its own.
        val appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>()).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }.build()
        toolbar.setupWithNavController(navController, appBarConfiguration)

        // Replaces the default up handling set by setupWithNavController. Toolbar clicks then
        // reach handleBackPress instead of popping the back stack directly.
        val navigationClickListener = View.OnClickListener {
            dispatchBackPress(it)
        }

        toolbar.setNavigationOnClickListener(navigationClickListener)
    }

    private fun dispatchBackPress(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    @Keep
    fun onEvent(event: ChildSelected) {
        eventBus.removeStickyEvent(event)
    }

    @Keep
    fun onEvent(event: TransitionToViewEvent) {
        lifecycleScope.launch(mainDispatcher) {
            // Any state without its own branch opens the summary fragment.
            val destinationId = when (event.toState) {
                State.ChildSelection -> R.id.ccsAttendanceChildSelectionFragment
                State.AttendanceDetails -> R.id.attendanceDetailsFragment
                State.Reason -> R.id.attendaceReasonFragment
                State.Declaration -> R.id.attendanceDeclarationFragment
                State.Receipt -> R.id.attendanceReceiptFragment
                else -> R.id.attendanceSummaryFragment
            }
            navController.navigate(destinationId)
        }
    }

    @Keep
    fun onEvent(event: ReturnToDashboardEvent) {
        // Clears the sticky event before finishing, so it is not delivered again.
        event.removeSticky()
        this.finish()
    }

    companion object {

        @JvmStatic
        fun create(context: Context, session: Session, childCrn: String): Intent {
            return buildIntent(context, session, childCrn)
        }

        fun buildIntent(context: Context, session: Session, childCrn: String): Intent =
            Intent(context, SellaNorAttendanceActivity::class.java)
                .putExtra("session", session)
                .putExtra("childCrn", childCrn)
    }
}
