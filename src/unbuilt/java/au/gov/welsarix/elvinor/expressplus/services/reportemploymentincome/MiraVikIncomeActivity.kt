/*
 * Hosts a multi-screen flow whose screens live in a navigation graph and whose movement between
 * them is driven by State values from the view model's global observable. onCreate binds the
 * layout, starts observing that observable, registers for event-bus callbacks, sets up the toolbar
 * and NavController, and routes every back press to handleBackPress. Each emitted state either
 * pops back to a screen already on the back stack or navigates forward to it. Alert and confirm
 * events from the JavaScript layer are localised before the base class handles them, and chat or
 * TalviTra events close the screen with a result. The launch intent must carry the extras put by
 * createIntent, because setupToolbar throws without them.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.databinding.MiraVikIncomeBinding
import app.rei.text.ReiMessageResolver
import analytics.Analytics
import au.gov.welsarix.elvinor.expressplus.libs.base.models.ReturnUri
import au.gov.welsarix.elvinor.expressplus.libs.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.core.events.TalviTraEvent
import au.gov.welsarix.elvinor.expressplus.libs.core.events.NewClickToChat
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsAlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsConfirmEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.services.ChannelService
import au.gov.welsarix.elvinor.expressplus.libs.widget.BsHelpDialog
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.states.State
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.titlefit.ToolbarTitleShrinker

class MiraVikIncomeActivity : BaseFragment() {

    @Inject
    lateinit var serviceHelper: ChannelService

    @Inject
    lateinit var appUtils: AppUtils

    val viewModel by viewModels<MiraVikIncomeViewModel>()

    val dispatchHelper = ToolbarTitleShrinker()

    /**
     * Last state applied by navigateToState; it starts as INITIAL and is read only by the help
     * menu to decide whether to log STP analytics.
     */
    private var state = State.INITIAL
    /**
     * Assigned inside a coroutine in setupToolbar, so navigateToState checks isInitialized, and
     * any state emitted before assignment is dropped rather than queued.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<MiraVikIncomeBinding>(this, R.layout.activity_report_employment_income)
        binding.lifecycleOwner = this

        lifecycleScope.launch { observeGlobalObservable(binding) }

        EventBusManager.getInstance().getEventBus().register(this)

        setSupportActionBar(binding.toolbar)
        setupToolbar(binding.toolbar)
        // Enabled from the start, so every system back press goes to handleBackPress instead of
        // the default finish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { handleBackPress() }
        })
    }

    @Keep
    override fun onEvent(event: JsAlertEvent) {
        DhsLogger.tag(TAG).debug("onEvent(JsAlertEvent()")
        // The unmodified event is reposted on the bus first, and only the localised copy reaches
        // the base handler.
        eventBus.post(event)
        val newEvent = ReiMessageResolver.localiseAlertEvent(this, event)
        super.onEvent(newEvent)
    }

    @Keep
    override fun onEvent(event: JsConfirmEvent) {
        DhsLogger.tag(TAG).debug("onEvent(JsConfirmEvent()")
        eventBus.post(event)
        val newEvent = ReiMessageResolver.localiseConfirmEvent(this, event)
        super.onEvent(newEvent)
    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? = null
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Pending work is reset before the intent is parsed, so it is cleared even when no
        // ReturnUri can be read.
        viewModel.resetPending()

        val res = intent?.let {
            // API 33 and later use the typed lookup; older versions use the untyped one with a
            // safe cast, so an extra of another type also becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("ReturnUri", ReturnUri::class.java)
            } else {
                @Suppress("DEPRECATION")
                val newParcel = it.getParcelableExtra<Parcelable>("ReturnUri")
                newParcel as? ReturnUri
            }
        }

        // A null intent, a missing extra or a wrong type all end here, leaving the view model's
        // return URI as it was.
        if (res == null) {
            DhsLogger.tag(TAG).warn("Failed to construct ReturnUri from intent")
            return
        } else {
            viewModel.setReturnUri(res)
        }
    }

    @Keep
    fun onEvent(event: NewClickToChat) {
        DhsLogger.tag(TAG).debug("onEvent(NewClickToChat('" + event.json + "'))")
        closeWithResult()
    }

    fun onEvent(event: TalviTraEvent) {
        DhsLogger.tag(TAG).debug("onEvent(TalviTra('" + event + "'))")
        closeWithResult()
    }

    @Keep
    override fun onEvent(event: HistoryEvent) {
        DhsLogger.tag(TAG).debug("onEvent(HistoryEvent(" + event.receipt.id + ", " + event.receipt.description + ")")
        // The flag defaults to true; only when it is false is the event reposted instead of being
        // handled by the base class.
        if (!appUtils.getFlag(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            eventBus.post(event)
        } else {
            super.onEvent(event)
        }
    }

    private fun closeWithResult() {
        hideKeyboard()
        // Shared by both close events, so the keyboard is always hidden before finishing with the
        // same result arguments.
        finishWithResult(true, 8)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_rei_help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.ic_help) {
            // Analytics are logged only for these four STP states, but the help dialog opens from
            // any state.
            if (state == State.STP_CONFIRM_EMPLOYER_SUMMARY ||
                state == State.STP_CONFIRM_EMPLOYER ||
                state == State.STP_EMPLOYER_MATCH ||
                state == State.STP_START_DATE
            ) {
                Analytics.logEvent("DidSelectSTPHelp")
            }
            val helpBody = getString(R.string.T9)
            val helpTitle = getHelpTitle()
            val helpButton = getString(R.string.T7)
            BsHelpDialog.show(this, helpTitle, helpBody, helpButton, getMainDispatcher())

            return true
        }
        return false
    }

    override fun isMultiLanguageSupported(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        viewModel.refresh()
    }

    @Suppress("SpellCheckingInspection")
    fun getHelpTitle(): String {
        return getString(R.string.HELP)
    }

    private fun handleBackPress() {
        val tag = DhsLogger.tag(TAG)
        tag.debug("onBackPressed() called")
        // A null current destination falls through to the else branch and is handled by the view
        // model.
        when (navController.currentDestination?.id) {
            R.id.reportIncomeSummaryDashboardFragment -> {
                // On the summary dashboard, back returns to the previous-reports screen only if it
                // is the entry directly below; otherwise the activity finishes, as when the flow
                // opens straight onto the dashboard.
                val isPreviouslyReportedOnBackStack = navController.previousBackStackEntry?.destination?.id == State.PREVIOUS_REPORTS.viewId
                if (isPreviouslyReportedOnBackStack) {
                    DhsLogger.tag(TAG).debug("Found '${State.PREVIOUS_REPORTS.name} on the back stack.")
                    viewModel.didSelectBackDispatchAction()
                } else {
                    DhsLogger.tag(TAG).debug("Finishing activity as ${State.PREVIOUS_REPORTS.name} is not on the backstack")
                    finish()
                }
            }
            R.id.camOnBoardingFragment, R.id.initialFragment, R.id.ineligibleFragment -> {
                finish()
            }
            // These screens swallow back presses entirely, so the user must leave by another
            // route.
            R.id.receiptFragment, R.id.declarationFragment, R.id.requirementsNotMetFragment -> {
                // Cannot go back, do nothing
            }
            else -> {
                viewModel.didSelectBackDispatchAction()
            }
        }
    }

    private fun navigateToState(state: State) {
        DhsLogger.tag(TAG).debug("Received new state: '" + state.name + "'")
        // When returning early, the state field keeps its old value, so the help menu still sees
        // the previous state.
        if (State.INITIAL == state || !::navController.isInitialized) {
            DhsLogger.tag(TAG).debug("Ignoring state:" + state.name + " or navController is not Initialized.")
            return
        }

        this.state = state
        lifecycleScope.launch {
            // popBackStack with inclusive false keeps the target screen; if it is already on the
            // stack, everything above it is removed, for example returning to an earlier step,
            // otherwise the state's transition action moves forward.
            if (navController.popBackStack(state.viewId, false)) {
                DhsLogger.tag(TAG).debug("Found '" + state.name + " on the back stack.")
            } else {
                DhsLogger.tag(TAG).debug("Moving forward to state '" + state.name)
                navController.navigate(state.transitionId)
            }
        }
    }

    /** Setup the toolbar, and define the top level navs. */
    private fun setupToolbar(toolbar: Toolbar) {
        // Fails fast when the activity is started without extras, such as from an intent not made
        // by createIntent.
        val extras = intent.extras ?: run { throw RuntimeException("This activity must be created using the build() factory method.")}
        val toPreviousReports = extras.getBoolean("toPreviousReportsKey")

        lifecycleScope.launch {
            navController = findNavController(R.id.nav_host_fragment)
            // Destinations in this set show no up arrow, and the fallback listener returning false
            // means up does nothing extra when the graph cannot navigate up.
            val topLevelDestinations = setOf(R.id.camOnBoardingFragment, R.id.camTransitionPreviouslyReportedFragment, R.id.receiptFragment)
            toolbar.setupWithNavController(navController, AppBarConfiguration.Builder(topLevelDestinations).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build())
            // Replaces the listener installed by setupWithNavController, so the toolbar arrow goes
            // through handleBackPress just like the system back button.
            toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

            // Uses the previous-reports flag from the intent to pick the title string.
            @StringRes val title = if (toPreviousReports) R.string.T231 else R.string.T58
            toolbar.title = getString(title)
        }
    }

    private suspend fun observeGlobalObservable(binding: MiraVikIncomeBinding) {
        val globalObservable = viewModel.getGlobalObservable()
        DhsLogger.tag("REIActivity").debug("Received global observable")
        // Attached before the observers are registered, and null values from any of the three
        // streams are skipped.
        globalObservable.attach(this)
        globalObservable.stateChanges.observe(this) {
            if (it != null ) navigateToState(it)
        }
        globalObservable.editingPartner.observe(this) {
            DhsLogger.tag(TAG).debug("editingPartner: '$it'")
            it?.let { x -> viewModel.setEditingPartner(x)}
        }
        globalObservable.parentsNextSubject.observe(this) {
            DhsLogger.tag(TAG).debug("isParentsNextSubject: '$it'")
            it?.let { x -> viewModel.setParentsNextSubject(x)}
        }

        // Set after the observers are registered, so layout bindings use the same observable
        // instance that drives navigation.
        binding.globalObservable = globalObservable
    }

    companion object {
        private const val TAG = "REIActivity"

        @JvmStatic
        fun createIntent(context: Context, session: Session, isUEIVisible: Boolean, toPreviousReports: Boolean, toOnboarding: Boolean): Intent {
            return Intent(context, MiraVikIncomeActivity::class.java).apply {
                putExtra("session", session)
                putExtra("toPreviousReportsKey", toPreviousReports)
                putExtra("isUEIVisible", isUEIVisible)
                putExtra("toOnboardingKey", toOnboarding)
            }
        }
    }
}
