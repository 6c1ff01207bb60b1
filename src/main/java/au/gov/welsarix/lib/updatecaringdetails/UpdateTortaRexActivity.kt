package au.gov.welsarix.lib.updatecaringdetails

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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import au.gov.welsarix.elvinor.core.base.BaseActivity
import au.gov.welsarix.jscore.events.JsAlertEvent
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.updatecaringdetails.events.NavigateUpEvent
import au.gov.welsarix.lib.updatecaringdetails.events.PopToStateEvent
import au.gov.welsarix.lib.updatecaringdetails.events.TitleChangeEvent
import au.gov.welsarix.lib.updatecaringdetails.events.TransitionToViewEvent
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.elvinor.common.utils.EventUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import shared.app.core.features.caring.BR2
import shared.app.core.features.caring.ViewIds
import shared.app.core.features.caring.LayoutIds
import shared.app.core.features.caring.MenuIds
import shared.app.core.features.caring.UpdateCaringDetailsViewModelFactory
import shared.app.core.features.caring.HelpDialog
import shared.app.core.features.caring.observables.ProgressViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The activity which will host the Update Caring Details Nav Graph.
 *
 */
class UpdateTortaRexActivity : BaseActivity() {

    companion object {
        /**
         * This method creates the required [Intent] for launching this activity
         *
         * @param context  The current context.
         * @param session  The current session.
         * @return The intent that will launch this activity with the correct arguments.
         */
        @JvmStatic
        fun createIntent(context: Context, session: Session): Intent {
            return buildIntent(context, session)
        }

        private fun buildIntent(
            context: Context,
            session: Session
        ): Intent {
            val intent = Intent(context, UpdateTortaRexActivity::class.java)
            // The "session" key must match the lookup in getSession, or the activity fails on
            // start.
            intent.putExtra("session", session)
            return intent
        }
    }

    /**
     * The [UpdateTortaRexViewModel]
     */
    private lateinit var viewModel: UpdateTortaRexViewModel

    /**
     * The [UpdateTortaRexGlobalObservable]
     */
    private lateinit var globalObservable: UpdateTortaRexGlobalObservable

    /**
     *  Holds the Rx subscriptions made by this activity.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * The [NavController] which controls the navigation in this activity.
     */
    private lateinit var navController: NavController

    /**
     * The [Toolbar] attached to this activity.
     */
    private lateinit var toolbar: Toolbar

    /**
     * The last title shown outside of the help screen.
     */
    private var currentTitle: String = ""

    /**
     * The id of the destination from which help was opened.
     */
    private var rootDestinationId: Int = -1

    /**
     * An observable used to control the progress view of this activity.
     */
    private lateinit var progressViewObservable: ProgressViewObservable

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in onSaveInstanceState(Bundle). Note: Otherwise it is null.
     *
     * This value may be null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.activityUpdateCaringDetail)

        toolbar = binding.root.findViewById(ViewIds.toolbar)

        progressViewObservable = ProgressViewObservable()
        binding.setVariable(BR2.progressViewObservable, progressViewObservable)
        // This lets LiveData values bound in the layout update it while this activity is active.
        binding.lifecycleOwner = this

        val eventBus = EventUtils.getInstance().eventBus
        eventBus.register(this)

        // This is tied to the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            observeViewModel(binding)
        }

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
            ?: throw RuntimeException("Failed to find toolbar")

        setSupportActionBar(toolbar)
        setupNavController(toolbar)

        Logger.tag("UpdateTortaRexActivity").log("onCreate done")
    }

    /**
     * Sets up and binds the [UpdateTortaRexViewModel].
     */
    private fun observeViewModel(binding: ViewDataBinding) {
        // This throws if the activity was started without the extras that createIntent adds.
        val session = getSession()
        val viewModelFactory = UpdateCaringDetailsViewModelFactory(this, session, session.remoteConfig)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(UpdateTortaRexViewModel::class.java)

        disposables.add(viewModel.getGlobalObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { globalObservable: UpdateTortaRexGlobalObservable ->
                Logger.tag("UpdateTortaRexActivity")
                    .log("Received global observable")
                this.globalObservable = globalObservable
                globalObservable.listenToLifecycle(this)
                // Observation follows this activity's lifecycle. Every emitted state, null
                // included, is forwarded to the view model.
                globalObservable.state.observe(this, Observer { state ->
                    Logger.tag("UpdateTortaRexActivity")
                        .log("Received new state: '${state?.name}'")

                    viewModel.stateChanged(state)
                })

                binding.setVariable(BR2.globalObservable, this.globalObservable)
            })

        disposables.add(viewModel.globalProgressObservableRx
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                event?.let {
                    progressViewObservable.setMessage(it.progress)
                    progressViewObservable.setVisible(it.visible)
                }
            })
    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * This method gets the current session from the arguments from our [Intent]. If the session
     * is not set, then a [RuntimeException] is thrown.
     *
     * @return The current [Session].
     */
    private fun getSession(): Session {
        // A missing extras bundle or a missing "session" entry ends in a RuntimeException rather
        // than running without a session.
        val extras = this.intent.extras
            ?: throw RuntimeException("This activity must be created using the build() factory method.")
        return extras.getParcelable<Session>("session")
            ?: throw RuntimeException("Failed to find session arguments")
    }

    /**
     * Set up the navigation controller. The [Toolbar] will automatically hide the back arrow
     * when on the root destination.
     *
     * @param toolbar  The toolbar to associate the [NavController]
     */
    private fun setupNavController(toolbar: Toolbar) {
        navController = findNavController(ViewIds.navHostFragment)

        // Only the root destination is top level, so the back arrow shows on every other
        // destination, including help.
        val topLevelDestinations: Set<Int> = setOf(ViewIds.rootDestination)
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                // Navigating up with nothing left to pop is reported as unhandled instead of
                // leaving the activity.
                false
            }
            .build()

        // By using this method, it will take care of automatically showing/hiding the "back"
        // button plus provide us with an action bar title for each destination (from NavDest).
        toolbar.setupWithNavController(navController, appBarConfiguration)

        // This replaces the navigate-up listener that setupWithNavController installs, so the
        // toolbar arrow takes the same path as the system back button. It must come after that
        // call or it would be overwritten.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * @see [androidx.activity.ComponentActivity.onBackPressed]
     */
    @Suppress("warnings")
    override fun onBackPressed() {
        Logger.tag("UpdateTortaRexActivity").log("onBackPressed() called")

        val currentDestination = navController.currentDestination
        val destinationId = currentDestination?.id

        // Any destination other than help, including no destination at all, is handed to the view
        // model to decide. Only the help screen is unwound here, because help is opened by this
        // activity from the menu rather than by a state change.
        if (destinationId == null || destinationId != ViewIds.helpDestination) {
            viewModel.didSelectBack()
        } else {
            // Leave the help screen by returning to the destination it was opened from
            navController.popBackStack(rootDestinationId, false)
            // This restores the last title seen before help opened. The TitleChangeEvent handler
            // never stores "Help", so this is the screen underneath; it is an empty string if no
            // title event has arrived yet.
            toolbar.title = currentTitle
        }
    }

    /**
     * Inflates the options menu of this activity.
     *
     * @param menu  The [Menu] which to inflate.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.optionsMenu, menu)
        return true
    }

    /**
     * This method handles any events [Menu] which may have been selected.
     *
     * @param item  The [MenuItem] which was selected.
     */
    @Suppress("warnings")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false

        when (item.itemId) {
            ViewIds.helpMenuItem -> {
                // When help is unavailable, the tap is still consumed without navigating.
                if (viewModel.isHelpAvailableForCurrentState()) {
                    // This records where help was opened from, so back pops straight to it
                    // (non-inclusively) rather than stepping through help's own stack. If there is
                    // no current destination, the previous value is kept, initially -1.
                    navController.currentDestination?.let {
                        rootDestinationId = it.id
                    }
                    val bundle = Bundle()
                    // The help destination receives the current state's name, or null when there
                    // is no state, under "previousTitle".
                    bundle.putString("previousTitle",
                        viewModel.currentState()?.name)
                    navController.navigate(ViewIds.showHelpAction, bundle)
                }

                handled = true
            }
        }

        // This is true only for the help item; every other item is reported unhandled.
        return handled
    }

    /**
     * This method receives events posted by our own [EventBus] which is used to inform our
     * activity when the title needs to be changed.
     *
     * @param event  The event object.
     */
    @Suppress("unused")
    fun onEvent(event: TitleChangeEvent) {
        Logger.tag("UpdateTortaRexActivity")
            .log("onEvent(TitleChangeEvent(${event.title})")

        // A "Help" title is shown but not remembered, so that leaving help can put back the
        // previous title.
        if (event.title != "Help") {
            currentTitle = event.title
        }

        toolbar.title = event.title
    }

    /**
     * This method receives events posted by our own [EventBus] which is used to inform this
     * activity to transition to another view.
     *
     * @param event  The event.
     */
    @Suppress("unused")
    fun onEvent(event: TransitionToViewEvent) {
        Logger.tag("UpdateTortaRexActivity")
            .log("onEvent(TransitionToViewEvent(${event.fromState}, ${event.toState.name})")

        // Navigation always runs on the main thread, whatever thread delivered the event.
        GlobalScope.launch(context = Dispatchers.Main) {
            navController.navigate(event.actionId)
        }
    }

    /**
     * This method receives events posted by our own [EventBus] to inform our [UpdateTortaRexActivity]
     * to navigate up in the navigation graph.
     *
     * @param event  The event.
     */
    @Suppress("unused")
    fun onEvent(event: NavigateUpEvent) {
        Logger.tag("UpdateTortaRexActivity")
            .log("onEvent(NavigateUpEvent(${event.fromState}, ${event.toState.name})")

        GlobalScope.launch(context = Dispatchers.Main) {
            navController.navigateUp()
        }
    }

    /**
     * This method receives events posted by our own [EventBus] to inform our [UpdateTortaRexActivity]
     * to pop the back stack to a given destination.
     *
     * @param event  The event.
     */
    @Suppress("unused")
    fun onEvent(event: PopToStateEvent) {
        Logger.tag("UpdateTortaRexActivity")
            .log("onEvent(PopToStateEvent(${event.fromState}, ${event.toState.name})")

        GlobalScope.launch(context = Dispatchers.Main) {
            // When inclusive is true, the destination itself is also removed from the back stack.
            navController.popBackStack(event.destinationId, event.inclusive)
        }
    }

    /**
     * This method receives events posted by our own [EventBus] which are posted
     * by our javascript code. The messages are either simple alert messages plus simple
     * help messages.
     *
     * @param event  The alert event object.
     */
    override fun onEvent(event: JsAlertEvent) {
        eventBus.removeStickyEvent(event)

        GlobalScope.launch(context = Dispatchers.Main) {
            Logger.tag("UpdateTortaRexActivity")
                .log("alert msg : ${event.message}")

            // Alert types other than "ERROR" and "HELP" are dropped without showing anything.
            when (event.type) {
                "ERROR" -> {
                    DhsDialog.createDefault().apply {
                        setMessageText(event.message)
                    }.build(this@UpdateTortaRexActivity)
                }
                "HELP" -> {
                    val markwon = viewModel.markwon
                    val dlgHelp = HelpDialog.Builder(markwon, this@UpdateTortaRexActivity)
                    dlgHelp.show(event)
                }
                else -> {
                    // do-nothing
                }
            }
        }
    }

}
