/*
 * Hosts a multi-step flow whose screens are destinations in a navigation graph, with the view
 * model holding the current state. onCreate inflates the layout, registers with the event bus and
 * subscribes to the view model's global observables. It binds each one into the layout and feeds
 * its state changes back into the view model. The view model's state live data then drives
 * navigateToState, which stays put, pops back or navigates forward. Event-bus events update the
 * title, progress bar and history, and onDestroy undoes the registration and subscription made in
 * onCreate.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren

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

import au.gov.welsarix.elvinor.expressplus.libs.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.BsHelpDialog
import au.gov.welsarix.elvinor.expressplus.services.tortaren.events.ProgressChangeEvent
import au.gov.welsarix.elvinor.expressplus.services.tortaren.events.ShowDeclarationEvent
import au.gov.welsarix.elvinor.expressplus.services.tortaren.events.TitleChangeEvent
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.TortaRenGlobalObservable
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.CARTReviewTask
import au.gov.welsarix.centrelinkexpressplus.R

import kotlinx.coroutines.launch

import org.json.JSONObject

import schedulers.UiSchedulers
import rx.composite.DisposableGroup

class TortaRenActivity : TortaRenInjectableActivity() {
    private lateinit var progressBar: View
    private lateinit var toolbar: Toolbar
    private lateinit var navController: NavController

    /**
     * Assigned only in bindGlobalObservable, so the help menu and the title and progress handlers
     * depend on the view model having emitted at least one global observable first.
     */
    private lateinit var globalObservable: TortaRenGlobalObservable

    private val viewModel: TortaRenViewModel by viewModels()
    private val disposables = DisposableGroup()
    lateinit var appUtils: AppUtils

    companion object {

        @JvmStatic
        fun createIntent(context: Context, session: Session, task: CARTReviewTask?): Intent {
            val intent = Intent(context, TortaRenActivity::class.java)
            intent.putExtra("session", session)
            // The task is flattened into a JSON string so the extra is a plain String; a null task
            // is sent as "{}".
            intent.putExtra("cartReview", cartReviewToJson(task))
            return intent
        }

        fun cartReviewToJson(task: CARTReviewTask?): String {
            if (task == null) return "{}"

            val json = JSONObject()
            json.put("dueDate", task.dueDate)
            json.put("dueDateReason", task.dueDateReason)

            return json.toString()
        }
    }

    private fun bindGlobalObservable(
        binding: ViewDataBinding,
        globalObservable: TortaRenGlobalObservable
    ) {
        DhsLogger.tag("TortaRenActivity").log("Received global observable")
        this.globalObservable = globalObservable
        globalObservable.attach(this)

        // install a listener for the state changes of the global observable
        globalObservable.stateChanges.observe(this) { state: State? -> onStateChanged(state) }

        // we should really figure out how we want to separate out the concerns here
        // we don't want to expose the globalObservible here,
        // which eliminates the map function approach
        // we also don't want to be directly mutating global observable
        // but if we start doing everything in the reactive style,
        // then the current code structure leads to a proliferation of classes

        // data binding variable id of the global observable
        binding.setVariable(307, globalObservable)
    }

    /**
     * The state makes a round trip: the global observable emits, the view model stores it, its
     * live data fires, and onViewModelState passes it to navigateToState.
     */
    private fun onStateChanged(state: State?) {
        DhsLogger.tag("TortaRenActivity").log("Received new state: '${state?.name}'")
        DhsLogger.tag("TortaRenActivity").log("Current Title: '$toolbarTitle'")
        viewModel.setState(state)
    }

    fun onViewModelState(state: State?) {
        navigateToState(state)
    }

    /**
     * Returns null instead of an edited copy of the saved state.
     */
    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DhsLogger.tag("TortaRenActivity").log("onCreate")

        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.sd_activity)

        // add the binding for the global observable
        EventBusManager.getInstance().bus.register(this)
        // observeOn moves the binding onto the main thread, where LiveData.observe must be called;
        // the subscription is kept in disposables so onDestroy can end it.
        this.disposables.add(
            viewModel.globalObservables()
                .observeOn(UiSchedulers.mainThread())
                .subscribe { globalObservable ->
                    bindGlobalObservable(
                        binding,
                        globalObservable
                    )
                })

        // Needed so LiveData expressions in the bound layout update the views while this activity
        // is active.
        binding.lifecycleOwner = this

        val root: View = binding.root

        // setup the progressbar
        progressBar = binding.root.findViewById(R.id.sd_progressbar)
            ?: throw RuntimeException("Failed to find progressbar")

        // retrieve the views
        toolbar = root.findViewById(R.id.sd_toolbar)
            ?: throw RuntimeException("Failed to find toolbar")

        //set the toolbar
        setSupportActionBar(toolbar)

        // setup the nav controller
        setupNavController(toolbar)

        // add a callback for the backpress
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // Because the callback is enabled, the system's default back handling (finishing the
            // activity) is replaced; the view model decides what back means, and the toolbar's up
            // button is routed here too.
            override fun handleOnBackPressed() {
                DhsLogger.tag("TortaRenActivity").log("onBackPressed() called")
                viewModel.didSelectBackCallMethod()
            }
        })

        // add an observable for the current state
        viewModel.getStateLiveData().observe(this) { state -> onViewModelState(state) }
    }

    /**
     * Returning true makes the inflated menu, including the help item, visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // inflate the explicit menu
        menuInflater.inflate(R.menu.sd_menu, menu) // actions
        return true
    }

    override fun onDestroy() {
        DhsLogger.tag("TortaRenActivity").log("onDestroy() called")
        // Tears down in reverse of onCreate: the bus registration first, then the view-model
        // subscription, before the base class is destroyed.
        EventBusManager.getInstance().bus.unregister(this)
        disposables.dispose()
        super.onDestroy()
    }

    // Event bus listeners
    @Keep
    fun onEvent(event: ShowDeclarationEvent) {
        viewModel.showDeclaration(this, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.sd_menu_help) {
            DhsLogger.tag("TortaRenActivity").log("show help")
            // The help content comes from the bound global observable, so the dialog reflects
            // whatever the current flow step supplies.
            BsHelpDialog.show(this, globalObservable.helpContent(), mainDispatcher)
        }
        return super.onOptionsItemSelected(item)
    }


    private val toolbarTitle: String
        get() {
            // Checks isInitialized so logging can read the title even before onCreate has found
            // the toolbar.
            return if (::toolbar.isInitialized) toolbar.title?.toString() ?: "No title in toolbar" else "No toolbar"
        }

    /**
     * Three cases, checked in order. With back stack A, B, C and current destination C, a state
     * for C does nothing. A state for B pops C and keeps B, because inclusive is false. A state
     * for D, which is not on the stack, navigates forward to D.
     */
    private fun navigateToState(newState: State?) {
        if (newState == null) {
            DhsLogger.tag("TortaRenActivity").log("newState is null. Exiting early.")
            return
        }

        // is the new state the same as the current state?
        // if so, we return
        when {
            // currentDestination can be null before the graph starts; the comparison is then false
            // and the pop or navigate branches run.
            navController.currentDestination?.id == newState.tortaRenState.destinationId() -> {
                DhsLogger.tag("TortaRenActivity").log("New state is the same as the current state. Ignoring...")
            }
            // popBackStack returns false when the destination is not on the back stack, which is
            // what sends a new state to the forward navigate branch.
            navController.popBackStack(newState.tortaRenState.destinationId(), false) -> {
                DhsLogger.tag("TortaRenActivity").log("Popping to state ${newState.name}")
            }
            else -> {
                navController.navigate(newState.tortaRenState.navDirections())
            }
        }
    }

    private fun setupNavController(toolbar: Toolbar) {
        DhsLogger.tag("TortaRenActivity").log("setNavController")

        navController = findNavController(R.id.nav_host_fragment)
        // No top-level destination IDs are given, so every destination, including the start one,
        // shows the up arrow; the fallback returns false, so an up action with nothing left to pop
        // is not handled further.
        val configuration = AppBarConfiguration.Builder(setOf<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }.build()

        toolbar.setupWithNavController(navController, configuration)
        // Must follow setupWithNavController, which installs its own navigation listener; this
        // replaces it so up presses take the same view-model path as the back button.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    @Keep
    override fun onEvent(event: HistoryEvent) {
        DhsLogger.tag("TortaRenActivity")
            .log("onEvent(HistoryEvent(${event.receipt.id}, ${event.receipt.description})")

        // without history item creation the event is handed back to the event bus
        if (!appUtils.getBoolean(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            eventBus.post(event)
            return
        }

        super.onEvent(event)
        // Posted sticky so that subscribers registering later still receive the refresh request.
        RefreshTaskEngineEvent().postSticky()
    }

    @Keep
    fun onEvent(event: TitleChangeEvent) {
        DhsLogger.tag("TortaRenActivity").log("onEvent(TitleChangeEvent(${event.title})")
        globalObservable.updateTitle(event.title)
    }

    @Keep
    fun onEvent(event: ProgressChangeEvent) {
        DhsLogger.tag("TortaRenActivity").log("onEvent(ProgressChangeEvent(${event.progress})")
        // lifecycleScope runs on the main dispatcher, so the view change happens on the UI thread
        // whatever thread posted the event; the launch is skipped once the activity is destroyed.
        lifecycleScope.launch {
            // Any negative progress hides the bar: -1 gives GONE, while 0 or 40 gives VISIBLE.
            progressBar.setVisibility(if (event.progress < 0) View.GONE else View.VISIBLE)
        }
        // Runs immediately on the posting thread, not inside the launch, so the observable may
        // update before the bar's visibility changes.
        globalObservable.updateProgress(event.progress)

    }

}
