/*
 * Hosts the future reporting dates screens in a navigation host whose navigation is decided by the
 * view model. Each global observable the view model emits is bound to the layout, and its state is
 * fed back through setState. Back presses go to the view model, and the resulting navigation
 * arrives as event-bus events that the onEvent handlers apply to the NavController.
 */
package au.gov.welsarix.elvinor.expressplus.services.frd

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.widget.BsHelpDialog
import au.gov.welsarix.frd.events.NavigateUpEvent
import au.gov.welsarix.frd.events.PopToStateEvent
import au.gov.welsarix.frd.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class FutureReportingDatesActivity : FutureReportingDatesActivityBase() {
    /**
     * Activity-scoped view model from the viewModels delegate, so it survives configuration
     * changes and every read of the viewModel getter returns the same instance.
     */
    private val viewModelDelegate: FutureReportingDatesViewModel by viewModels()
    private val viewModel: FutureReportingDatesViewModel
        get() = viewModelDelegate
    private lateinit var navController: NavController
    private lateinit var globalObservable: FutureReportingDatesGlobalObservable
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.tag(TAG).log("onCreate")

        // Data Binding
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.frd_activity
        )

        // Delivers navigation events to the onEvent handlers below; the unregister in onDestroy
        // must match it so the bus stops calling into this activity once it is destroyed.
        EventBusManager.getInstance().getEventBus().register(this)
        // Emissions are moved to the main thread because onGlobalObservable binds to the layout
        // and attaches lifecycle observers; an error is only logged, and it ends the subscription.
        disposables.add(
            viewModel.getGlobalObservableStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { globalObservable -> this.onGlobalObservable(binding, globalObservable) },
                    { logError(it) }
                )
        )

        binding.lifecycleOwner = this

        // Piggyback on view to access toolbar
        val toolbar = binding.root.findViewById<Toolbar>(R.id.sd_toolbar)
            ?: throw RuntimeException("Failed to find toolbar")

        setSupportActionBar(toolbar)
        setupNavController(toolbar)

        // Enabled from the start, so every system back press is handled here instead of the
        // default finish; the view model decides, and any navigation comes back as an event.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Logger.tag(TAG).log("onBackPressed() called")
                viewModel.didSelectBackDispatchAction()
            }
        })

        Logger.tag(TAG).log("onCreate done")
    }

    private fun onGlobalObservable(
        binding: ViewDataBinding,
        globalObservable: FutureReportingDatesGlobalObservable
    ) {
        Logger.tag(TAG).log("Received global observable")
        // This is the only place globalObservable is set. It is lateinit, so the help menu checks
        // that it is initialised before reading it.
        this.globalObservable = globalObservable
        globalObservable.observeLifecycle(this)
        globalObservable.state.observe(this) { this.onStateChanged(it) }
        binding.setVariable(307, globalObservable)
    }

    private fun onStateChanged(
        state: State?
    ) {
        Logger.tag(TAG).log("Received new state: '${state?.name}'")
        // Each state the global observable reports, including null, becomes the view model's
        // current state.
        viewModel.setState(state)
    }

    private fun logError(error: Throwable) {
        SubscribeErrorReporter.logError(error, TAG)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.frd_menu, menu)
        // Returning true makes the inflated menu, including the help item, visible.
        return true
    }

    override fun onDestroy() {
        Logger.tag(TAG).log("onDestroy() called")
        // Unregistered and disposed before super.onDestroy so no event or emission reaches the
        // activity during teardown.
        EventBusManager.getInstance().getEventBus().unregister(this)
        disposables.dispose()
        super.onDestroy()
    }

    @Keep
    fun onEvent(event: NavigateUpEvent) {
        Logger.tag(TAG).log("onEvent(NavigateUpEvent(${event.fromState}, ${event.toState.name})")
        // Launched in lifecycleScope so the navigation is dropped if the activity is destroyed
        // before it runs.
        lifecycleScope.launch(mainDispatcher) {
            navController.navigateUp()
        }
    }

    @Keep
    fun onEvent(event: PopToStateEvent) {
        Logger.tag(TAG).log("onEvent(PopToStateEvent(${event.fromState}, ${event.toState.name})")
        lifecycleScope.launch(mainDispatcher) {
            navController.popBackStack(event.destinationId, event.inclusive)
        }
    }

    @Keep
    fun onEvent(event: TransitionToViewEvent) {
        Logger.tag(TAG)
            .log("onEvent(TransitionToViewEvent(${event.fromState}, ${event.toState.name})")
        lifecycleScope.launch(mainDispatcher) {
            navController.navigate(event.actionId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Before the first global observable arrives the help item does nothing; either way the
        // click still goes to super.
        if (item.itemId == R.id.frd_help && ::globalObservable.isInitialized) {
            Logger.tag(TAG).log("showBsHelp")
            BsHelpDialog.show(this, globalObservable.helpText)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }

    private fun setupNavController(toolbar: Toolbar) {
        // Get Nav controller reference
        navController =
            findNavController(R.id.nav_host_fragment)

        // Set up Action Bar
        val set: Set<Int> = emptySet()
        // With no top-level destinations every destination shows an Up arrow, and the fallback
        // returns false when there is nothing left to navigate up to.
        val appBarConfiguration = AppBarConfiguration.Builder(set)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener { false })
            .build()

        toolbar.setupWithNavController(navController, appBarConfiguration)
        // Replaces the Up handling installed by setupWithNavController so toolbar Up goes through
        // the back dispatcher and reaches the same view model action as system back.
        toolbar.setNavigationOnClickListener {
            navigateBack(it)
        }
    }

    private fun navigateBack(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        private val TAG = "FutureReportingDatesActivity"

        @Suppress("MemberVisibilityCanPrivate")
        fun createIntent(
            context: Context,
            session: Session
        ): Intent {
            return Intent(context, FutureReportingDatesActivity::class.java).apply {
                putExtra("session", session)
            }
        }

        /**
         * JvmStatic so Java callers can use it without the Companion reference; it only forwards
         * to createIntent.
         */
        @JvmStatic
        fun newIntent(context: Context, session: Session): Intent {
            return createIntent(context, session)
        }
    }
}
