/*
 * Hosts the employment-income reporting flow, driven by a view model built from a JavaScript file
 * path. onCreate chooses the path: the bundled default, or a filename a download manager delivers
 * later through a SingleSubject. It then hands the path to initViewModel. That method subscribes
 * to the view model's global observable and, on each value, binds it to the layout and turns its
 * state live data into NavController moves. Intent extras written by buildIntent are read by both
 * createFactory and setupNavController, and both throw if the extras are absent. The
 * navController, viewModel, currentState and disposables fields carry state across these steps,
 * and lateinit checks guard calls that can arrive before they are set.
 */
package au.gov.welsarix.elvinor.reportemploymentincome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.core.events.NewClickToChat
import au.gov.welsarix.elvinor.reportemploymentincome.network.JsDownloadManager
import au.gov.welsarix.elvinor.reportemploymentincome.network.JsDownloadRetrofitViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.states.State
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.jscore.events.JsAlertEvent
import au.gov.welsarix.jscore.events.JsConfirmEvent
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.BsHelpDialog

import analytics.Analytics
import app.common.core.base.employmentincome.BindingIds
import app.common.core.base.employmentincome.LayoutIds
import app.common.core.base.employmentincome.MenuIds
import app.common.core.base.employmentincome.StringIds
import app.common.core.base.employmentincome.ViewIds
import app.base.core.feature.income.network.JsDownloadRepository
import app.common.core.base.employmentincome.download.JsDownloadViewModelFactory
import app.common.core.base.employmentincome.events.JsEventAdapter
import app.common.core.base.employmentincome.factory.ReportEmploymentIncomeFactory
import app.common.core.base.model.binding.ObservableHolder
import app.core.common.analytics.actions.NotificationPublisher
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.SingleSubject

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Event-bus handlers below rely on the activity being registered with EventUtils' bus in onCreate.
 */
class MiraVikIncomeActivity : CustomActivity() {

    // <editor-fold desc="Public methods">
    /**
     * Creates an intent that starts this screen.
     */
    @Suppress("unused")
    companion object Build {

        /**
         * Writes all five extras every time, with the three navigation flags defaulting to false.
         * createFactory throws when the session is missing, so the screen should be started from
         * an intent built here.
         */
        @JvmStatic
        fun buildIntent(
            context: Context,
            session: Session,
            isUEIVisible: Boolean,
            toEmploymentDiary: Boolean = false,
            toPreviousReports: Boolean = false,
            toOnboarding: Boolean = false
        ): Intent {

            return Intent(context, MiraVikIncomeActivity::class.java).apply {
                putExtra(SESSION_KEY, session)
                putExtra(TO_EMPLOYMENT_DIARY_KEY, toEmploymentDiary)
                putExtra(TO_PREVIOUS_REPORTS_KEY, toPreviousReports)
                putExtra(IS_UEI_VISIBLE_KEY, isUEIVisible)
                putExtra(TO_ONBOARDING_KEY, toOnboarding)
            }
        }

        /**
         * Channel name passed to Logger for every log line in this activity.
         */
        private const val TAG = "REIActivity"

        /**
         * Bundled script path used when nothing is downloaded; it is also the starting value of
         * jsFileName.
         */
        private const val JS_RELATIVE_PATH = "jssrc/dist/report-employment-income.umd.js"

        /**
         * These keys must match between buildIntent and the readers in createFactory and
         * setupNavController. A missing boolean reads back as false.
         */
        private const val TO_PREVIOUS_REPORTS_KEY = "toPreviousReportsKey"
        private const val IS_UEI_VISIBLE_KEY = "isUEIVisible"
        private const val TO_EMPLOYMENT_DIARY_KEY = "toEmploymentDiary"
        private const val SESSION_KEY = "session"

        private const val TO_ONBOARDING_KEY = "toOnboardingKey"
    }
    // </editor-fold>

    // <editor-fold desc="Public lifecycle methods">

    override fun onCreate(savedInstanceState: Bundle?) {

        // The base class must run first, before the layout is inflated with data binding.
        super.onCreate(savedInstanceState)

        // Set content.
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.miraVikIncome)

        // Need to determine if this js needs to be updated via remote server download.
        if (shouldDownloadJs()) {

            // Records an analytics action only on the download branch.
            NotificationPublisher.getInstance()
                .enterAction("downloading javascript enabled")
                .leaveAction()

            // Download...
            Logger.channel(TAG).log("downloadJsSource is true so downloading JS.")

            val downloadViewModel =
                ViewModelProvider(this, JsDownloadViewModelFactory())
                    .get(JsDownloadRetrofitViewModel::class.java)

            val repository = JsDownloadRepository(downloadViewModel.jsDownloadService)

            // A SingleSubject emits at most one value, so initViewModel runs once, only after
            // JsDownloadManager supplies the filename. Until then viewModel stays uninitialised.
            val umdFilenameSubject = SingleSubject.create<String>()

            umdFilenameSubject
                .subscribe {

                    Logger.channel(TAG).log("umdFilenameSubject result: '$it'")
                    initViewModel(binding, it)
                }

            val downloadManager = JsDownloadManager(this, repository, umdFilenameSubject)

            // Starts the download; its result arrives asynchronously through umdFilenameSubject.
            downloadManager.downloadConfigFile()

        } else {

            // ... else, get default js file.
            initViewModel(binding, JS_RELATIVE_PATH)
        }

        // Set up event bus.
        EventUtils.getInstance()
            .eventBus
            .register(this)

        // Set lifecycle owner for activity. (Needs to observe global observable.)
        binding.lifecycleOwner = this

        // The layout must contain this view id; otherwise onCreate fails with a RuntimeException.
        toolbar = binding.root.findViewById<Toolbar>(ViewIds.toolbar)
            ?: throw RuntimeException("Failed to find toolbar")

        setSupportActionBar(toolbar)

        // Setup navigation.
        setupNavController(toolbar)
    }

    /**
     * Disposing the composite cancels the global-observable subscription and both subject
     * subscriptions added in initViewModel.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {

        Logger.channel(TAG).log("onBackPressed() called")

        // currentDestination is null before the nav graph is ready. A null id matches none of the
        // ids below, so it falls through to the view-model dispatch.
        val currentId = navController.currentDestination?.id

        // These four destinations close the whole screen rather than stepping back.
        if (currentId == ViewIds.startDestination
            || currentId == ViewIds.topLevelOne
            || currentId == ViewIds.exitOne
            || currentId == ViewIds.exitTwo
        ) {
            finish()

        } else if (currentId != ViewIds.topLevelThree
            && currentId != ViewIds.exitThree
        ) {
            // Back is ignored on the remaining two destinations.
            viewModel.didSelectBackDispatchAction()
        }
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        // Add menu items to the action bar if it is present.
        menuInflater.inflate(MenuIds.miraVikIncome, menu)

        return true
    }

    /**
     * The metadata flag defaults to true when it is absent.
     */
    override fun onEvent(event: HistoryEvent) {

        Logger.channel(TAG).log("onEvent(HistoryEvent(${event.receipt.id}, ${event.receipt.description})")

        // Only create history items when the metadata flag allows it.
        if (AppUtils.getInstance().getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            super.onEvent(event)

        } else {
            // The sticky event is dropped so the bus does not deliver it again.
            eventBus.removeStickyEvent(event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {

            // Only the help item is handled; any other id returns false so it is not consumed
            // here.
            ViewIds.helpMenuItem -> {

                // Check that ViewModel was initialised.
                if (!this::viewModel.isInitialized) {
                    // Reporting false leaves the item unhandled while the view model is still
                    // missing, for example before the JS filename arrives.
                    return false
                }

                // Check if we're in STP path.
                val currentState = currentState

                // Help opened in any of these four STP states also records an analytics event
                // before the dialog is shown.
                if (currentState == State.STP_CONFIRM_EMPLOYER_SUMMARY
                    || currentState == State.STP_CONFIRM_EMPLOYER
                    || currentState == State.STP_EMPLOYER_MATCH
                    || currentState == State.STP_START_DATE
                ) {

                    Analytics.trackEvent("DidSelectSTPHelp")
                }

                // Show help.
                BsHelpDialog.showWithTitles(
                    this, getHelpText(), getString(StringIds.helpTitle),
                    getString(StringIds.helpClose)
                )

                true
            }

            else -> false
        }
    }

    override fun onEvent(event: JsAlertEvent) {

        Logger.channel(TAG).log("onEvent(JsAlertEvent()")
        // Removing the sticky event first stops a re-registration from replaying the same alert.
        // The adapted event then goes to the base handler.
        eventBus.removeStickyEvent(event)
        super.onEvent(JsEventAdapter.alert(this, event))
    }

    override fun onEvent(event: JsConfirmEvent) {

        Logger.channel(TAG).log("onEvent(JsConfirmEvent()")
        eventBus.removeStickyEvent(event)
        // Same pattern as the alert: remove the sticky copy, then pass the adapted confirm event
        // to the base class.
        super.onEvent(JsEventAdapter.confirm(this, event))
    }

    fun onEvent(event: NewClickToChat) {

        Logger.channel(TAG).log("onEvent(NewClickToChat('${event.json}'))")

        hideKeyboard()
        // Returns result code 8 to the caller and marks the back action before finishing, with the
        // keyboard hidden first.
        setResult(8)
        setBackPressed(true)
        finish()
    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }

    /**
     * Always reports multi-language support to the base class.
     */
    override val isMultiLanguageSupported: Boolean
        get() = true
    // </editor-fold>

    // <editor-fold desc="Private methods">

    private fun initViewModel(
        binding: ViewDataBinding,
        filename: String
    ) {
        // Get viewModel.
        viewModel = ViewModelProvider(this, createFactory(filename)).get(MiraVikIncomeViewModel::class.java)

        // Get ViewModel's reference to JS global observable.
        disposables.add(
            viewModel.getGlobalObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Observable value received.
                    Logger.channel(TAG).log("Received global observable")

                    // Register for lifecycle callbacks.
                    it.registerLifecycleObserver(this)

                    // Update the activity as the observable values change.
                    GlobalScope.launch(Dispatchers.Main) {

                        // Observe state live data.
                        it.stateLiveData.observe(this@MiraVikIncomeActivity, Observer { newState ->
                            newState?.let { navigateToState(it) }
                        })

                        // Observe editing partner subject.
                        disposables.add(it.editingPartnerSubject.subscribe { b ->
                            Logger.channel(TAG).log("editingPartner: '$b'")
                            // Null values are skipped; any other value is forwarded to the view
                            // model's onFlagChanged.
                            b?.let {
                                viewModel.onFlagChanged(it)
                            }
                        })

                        // Observe parents next subject.
                        disposables.add(it.parentsNextSubject.subscribe { b ->
                            Logger.channel(TAG).log("isParentsNextSubject: '$b'")
                            b?.let {
                                // This flag later selects which help text getHelpText builds.
                                viewModel.clickToChatEnabled = it
                            }
                        })
                    }

                    // Associate the live data with the screen's binding (it's layout).
                    binding.setVariable(BindingIds.globalObservable, it)

                }, {
                    // Errors are only logged. In that case the layout never gets the
                    // globalObservable variable and no state navigation is wired.
                    Logger.channel(TAG).log("Error loading global observable: $it")
                })
        )
    }

    /**
     * Records the filename in jsFileName so the viewModelFactory getter reuses it. The factory is
     * built once and cached, so a later call with a different filename still returns the first
     * factory.
     */
    @Suppress("TooGenericExceptionThrown")
    private fun createFactory(filename: String): ViewModelProvider.Factory {
        // Get reference to JS file.
        jsFileName = filename

        // Returns the cached factory when present; only the first call reads the intent.
        return factory
            ?: run {
                // Get the session and check if it was passed in.
                val intent = intent

                // Null extras take the outer throw, and a missing session parcel takes the inner
                // throw.
                intent.extras?.let { extras ->

                    val session = extras.getParcelable<Session>(SESSION_KEY)
                        ?: throw RuntimeException("Failed to find session argument")

                    val toPreviousReports = extras.getBoolean(TO_PREVIOUS_REPORTS_KEY)
                    val isUEIVisible = extras.getBoolean(IS_UEI_VISIBLE_KEY)
                    val toEmploymentDiary = extras.getBoolean(TO_EMPLOYMENT_DIARY_KEY)
                    val toOnboardingTutorial = extras.getBoolean(TO_ONBOARDING_KEY)

                    Logger.channel(TAG)
                        .log("toEmploymentDiary = $toEmploymentDiary, toOnboardingTutorial:${toOnboardingTutorial}" +
                                ", isUEIVisible:${isUEIVisible} filename:${filename}")

                    // Save back to class ivar.
                    factory = ReportEmploymentIncomeFactory(
                        this,
                        session,
                        filename,
                        toEmploymentDiary,
                        toPreviousReports,
                        toOnboardingTutorial,
                        isUEIVisible
                    )

                    // The run block's result is the new factory, which was stored in the field
                    // just above.
                    factory

                } ?: throw RuntimeException("This activity must be created using the build() factory method.")
            }
    }

    /**
     * Reads only the two flags that choose the toolbar title.
     */
    private fun setupNavController(toolbar: Toolbar) {

        val intent = intent

        val extras = intent.extras
            ?: throw RuntimeException("This activity must be created using the build() factory method.")

        val toPreviousReports = extras.getBoolean(TO_PREVIOUS_REPORTS_KEY)
        val toEmploymentDiary = extras.getBoolean(TO_EMPLOYMENT_DIARY_KEY)

        // Set-up the navigation controller and it's related support for the Toolbar.
        GlobalScope.launch(Dispatchers.Main) {

            // Dispatchers.Main posts this block rather than running it inline, so navController is
            // assigned after onCreate returns. navigateToState checks isInitialized to cover that
            // gap.
            navController = findNavController(ViewIds.navHostFragment)

            // On these destinations the toolbar shows no up arrow.
            val topLevelDestinationIds = setOf(ViewIds.topLevelOne, ViewIds.topLevelTwo, ViewIds.topLevelThree)

            // No drawer is attached, and the fallback listener returns false when navigateUp
            // cannot go further.
            val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener { false })
                .build()

            // configure nav-controller and toolbar
            toolbar.setupWithNavController(navController, appBarConfiguration)
            // The toolbar's navigation button is routed to onBackPressed, so up and back follow
            // the same destination rules.
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            // set the title of the activity, based on the starting fragment
            toolbar.title =
                getString((if (toEmploymentDiary) {
                    // The diary flag takes priority: if both flags are true, the diary title is
                    // shown; if neither is, the income title is shown.
                    StringIds.diaryTitle
                } else {
                    if (toPreviousReports) {
                        StringIds.previousReportsTitle
                    } else {
                        StringIds.incomeTitle
                    }
                }))
        }
    }

    /**
     * Moves the NavController to the destination tied to a state received from the global
     * observable's live data.
     */
    private fun navigateToState(
        state: State
    ) {
        Logger.channel(TAG).log("Received new state: '${state.name}'")

        // Only navigate if we are told to and the NavController has been created.
        if (State.INITIAL != state && this::navController.isInitialized) {
            // Change current state.
            currentState = state
            // currentState is set before this posted block runs, so the help menu sees the new
            // state even before navigation completes.
            GlobalScope.launch(Dispatchers.Main) {
                // Check to see if the new destination is either in our back stack.
                if (!navController.popBackStack(state.viewId, false)) {
                    // No - move forward instead.
                    Logger.channel(TAG).log("Moving forward to state '${state.name}")
                    navController.navigate(state.transitionId)

                } else {
                    Logger.channel(TAG).log("Found '${state.name} on the back stack.")
                }
            }

        } else {
            // Not ready to navigate.
            Logger.channel(TAG).log("Ignoring state:${state.name} or navController is not Initialized.")
        }
    }

    /**
     * Four outcomes: the chat flag picks the base string, and the language code "fa" appends an
     * extra string after a space. For example, chat enabled with "fa" gives HELP_PNX, a space,
     * then helpPnxExtra. This reads viewModel, which onOptionsItemSelected checks first.
     */
    private fun getHelpText(): String {

        val language = Locale.getDefault().language
        var helpText: String

        if (viewModel.clickToChatEnabled) {

            helpText = if (language != "fa") {
                getString(StringIds.HELP_PNX)

            } else {
                "${getString(StringIds.HELP_PNX)} ${getString(StringIds.helpPnxExtra)}"
            }

        } else {

            helpText = if (language != "fa") {
                getString(StringIds.HELP)

            } else {
                "${getString(StringIds.HELP)} ${getString(StringIds.helpExtra)}"
            }
        }

        return helpText
    }

    /**
     * onCreate calls this once; the false result sends it down the bundled JS_RELATIVE_PATH
     * branch.
     */
    private fun shouldDownloadJs(): Boolean {
        val appUtils = AppUtils.getInstance()

        // The flag is read, but downloading stays disabled.
        appUtils.isDownloadJsSource

        return false
    }
    // </editor-fold>

    // <editor-fold desc="Instance variables">
    private lateinit var navController: NavController
    /**
     * Set in onCreate, then passed to setupNavController.
     */
    private lateinit var toolbar: Toolbar

    /**
     * Cache filled by the first createFactory call and returned by every later call.
     */
    private var factory: ReportEmploymentIncomeFactory? = null

    /**
     * Assigned in initViewModel. It is publicly readable, but only this class can replace it.
     */
    lateinit var viewModel: MiraVikIncomeViewModel
        private set
    /**
     * Collects the subscriptions made in initViewModel until onDestroy disposes them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Updated by each createFactory call; the viewModelFactory getter passes it back in.
     */
    private var jsFileName = JS_RELATIVE_PATH

    /**
     * Changed only by navigateToState, for non-INITIAL states once navController exists; the help
     * menu compares it against the STP states.
     */
    private var currentState = State.INITIAL
    // </editor-fold>

    // <editor-fold desc="Internal class variables">
    val observable = ObservableHolder()

    // Factory for this screen's view models, using the current JS file.
    val viewModelFactory: ViewModelProvider.Factory
        get() = createFactory(jsFileName)
    // </editor-fold>
}
