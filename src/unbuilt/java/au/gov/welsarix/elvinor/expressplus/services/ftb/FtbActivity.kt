/*
 * Hosts a navigation-driven flow in one activity that data-binds its layout, makes the toolbar the
 * action bar and wires it to the nav host's controller. Hardware and toolbar back presses both go
 * to the view model's didSelectBackDispatchAction rather than to the navigation controller. A
 * global observable arrives from the view model through an Rx subscription and is bound to the
 * layout, and each state from its stateData is passed back to viewModel.updateState. Navigation
 * runs through three event types received on an event bus registered in onCreate and unregistered
 * in onDestroy. Each handler clears the event's sticky status before calling the NavController.
 */
package au.gov.welsarix.elvinor.expressplus.services.ftb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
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
import app.databinding.FtbGlobalBinding
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.BsHelpDialog
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.launch
import rx.composite.DisposableGroup
import rx.android.b_2

class FtbActivity : VaultItemModel() {
    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel: FtbViewModel by viewModels()

    /**
     * Holds the global observable subscription, which is disposed in onDestroy so no emission
     * reaches a destroyed binding.
     */
    private val disposables = DisposableGroup()

    private var toolbar: Toolbar? = null

    private var navController: NavController? = null

    /**
     * Stays null until the first emission arrives, so the help dialog falls back to an empty key
     * before then.
     */
    private var globalObservable: FtbGlobalViewObservable? = null

    companion object {
        private const val TAG = "FtbActivity"

        @JvmStatic
        fun createIntent(context: Context, session: Session, claimId: String?, claimGuid: String?): Intent {
            return Intent(context, FtbActivity::class.java).apply {
                putExtra("session", session)
                putExtra("claimId", claimId ?: "")
                putExtra("claimGuid", claimGuid ?: "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Add support for data binding
        val globalBinding = DataBindingUtil.setContentView<FtbGlobalBinding>(this, R.layout.activity_ftb)
        globalBinding.lifecycleOwner = this
        subscribeGlobalObservable(globalBinding)

        // Lets the onEvent handlers below receive navigation events until onDestroy unregisters
        // this activity.
        EventBusManager.getDefault().eventBus().register(this)

        // Must be assigned before setupNavController runs, because both the app bar wiring and the
        // navigation click listener are skipped while this is null.
        toolbar = globalBinding.toolbar

        // Setup the toolbar as the action bar.
        setSupportActionBar(toolbar)

        // Setup the navigation controller.
        setupNavController()

        // Intercept the back button press.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is enabled from the start and replaces the default finish-on-back,
                // leaving the view model to decide what back means.
                viewModel.didSelectBackDispatchAction()
            }
        })
    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        // No-op
        return null
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        EventBusManager.getDefault().eventBus().unregister(this)
    }

    @Keep
    fun onEvent(event: NavigateUpEvent) {
        // Navigation is launched in lifecycleScope, so it is cancelled if the activity is
        // destroyed first, and it does nothing while navController is null.
        AppLogger.tag(TAG).debug("onEvent(NavigateUpEvent(${event.fromState}, ${event.toState.name})")

        // Remove the event once it has been handled
        event.removeSticky()

        // Delegate the navigation to the navigation controller.
        lifecycleScope.launch { navController?.navigateUp() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_help -> {
                AppLogger.tag(TAG).debug("show help")
                BsHelpDialog.show(this, globalObservable?.helpKey() ?: "", mainDispatcher)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @Keep
    fun onEvent(event: PopToStateEvent) {
        // Pops entries until viewId is on top, and when inclusive is true it also removes viewId
        // itself.
        AppLogger.tag(TAG).debug("onEvent(PopToStateEvent(${event.fromState}, ${event.toState.name})")


        // Remove the event once it has been handled
        event.removeSticky()

        // Delegate the navigation to the navigation controller.
        lifecycleScope.launch { navController?.popBackStack(event.viewId, event.inclusive) }
    }

    private fun subscribeGlobalObservable(globalBinding: FtbGlobalBinding) {
        // Errors are only logged, and under Rx rules an error ends this subscription, so later
        // emissions are not bound.
        disposables.add(viewModel.globalObservable().observeOn(b_2.c()).subscribe({
            bindGlobalObservable(globalBinding, it)
        }, { onObservableError(it) }))
    }

    @Keep
    fun onEvent(event: TransitionToViewEvent) {
        // The action id is resolved against the destination that is current when the coroutine
        // runs.
        AppLogger.tag(TAG).debug("onEvent(TransitionToViewEvent(${event.fromState}, ${event.toState.name})")

        // Remove the event once it has been handled
        event.removeSticky()

        // Delegate the navigation to the navigation controller.
        lifecycleScope.launch { navController?.navigate(event.actionId) }
    }

    private fun setupNavController() {
        AppLogger.tag(TAG).debug("setNavController")

        // Works only after the content view is set, since it looks up nav_host_fragment in that
        // layout.
        navController = findNavController(R.id.nav_host_fragment)

        // Configure the app bar.
        val topLevelDestinations = setOf(
                R.id.initialFragment
        )

        // Only initialFragment counts as top level, so the toolbar shows an up arrow on every
        // other destination. No drawer layout is used, and the fallback listener declines to
        // handle up.
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // Integrate the navigation controller with the app bar.
        navController?.let {
            toolbar?.setupWithNavController(it, appBarConfiguration)
        }

        // Override the default behavior of the navigation button.
        toolbar?.setNavigationOnClickListener {
            // Dismiss the keyboard
            closeKeyboard()

            // Dispatch a back press.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Each emission replaces the stored observable and the binding variable, then attaches the new
     * observable to this activity.
     */
    fun bindGlobalObservable(globalBinding: FtbGlobalBinding, globalViewObservable: FtbGlobalViewObservable) {
        globalObservable = globalViewObservable
        globalBinding.globalViewObservable = globalViewObservable
        globalViewObservable.attach(this)
        // The observer is bound to this activity's lifecycle, so it only receives states while the
        // activity is active.
        globalViewObservable.stateData().observe(this, { state -> onStateChanged(state) })
    }

    private fun onStateChanged(state: State?) {
        AppLogger.tag(TAG).debug("Received new state: '${state?.name}'")
        // A null state is forwarded unchanged.
        viewModel.updateState(state)
    }

    private fun closeKeyboard() {
        lifecycleScope.launch {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = currentFocus
            // Nothing is hidden when no view has focus.
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    private fun onObservableError(t: Throwable) {
        AppLogger.tag(TAG).errorWithStack(t, "Failed to observe global observable")
    }
}
