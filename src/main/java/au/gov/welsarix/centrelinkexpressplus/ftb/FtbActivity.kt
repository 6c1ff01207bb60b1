/*
 * Hosts the FTB flow. onCreate binds the layout, builds the view model from the session passed in
 * the intent, registers on the event bus and wires the toolbar to the navigation host. The view
 * model's global observable is bound to the layout when it arrives, and its state changes are fed
 * back through viewModel.updateState. Back presses go to the view model rather than the navigation
 * stack. The view model's answers come back as bus events whose onEvent handlers drive
 * navController.
 */
package au.gov.welsarix.centrelinkexpressplus.ftb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.BsHelpDialog

import au.gov.welsarix.elvinor.common.utils.EventUtils
import app.shared.core.feature.binding.FtbBinding
import app.shared.core.feature.ftb.FtbViewModelFactory
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FtbActivity : CustomActivity() {

    /**
     * Assigned only inside setupViewModel, so onBackPressed and the state observer depend on setup
     * having run.
     */
    lateinit var viewModel: FtbViewModel
        private set
    /**
     * Stays unset until the global observable first emits; the help menu checks isInitialized for
     * that reason.
     */
    private lateinit var globalObservable: FtbGlobalViewObservable
    private val disposables = CompositeDisposable()

    private lateinit var toolbar: Toolbar

    /**
     * Passed as the subscription's error handler, so a failing global stream is logged instead of
     * going to RxJava's global error handler.
     */
    private object ObserveErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Logger.tag("FtbActivity").error(e, "Failed to observe global observable")
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, session: Session, claimId: String?, claimGuid: String?): Intent {
            return Intent(context, FtbActivity::class.java).apply {
                putExtra("session", session)
                putExtra("claimId", claimId ?: "")
                putExtra("claimGuid", claimGuid ?: "")
            }
        }
    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? = null

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<FtbBinding>(this, R.layout.activity_ftb)
        binding.lifecycleOwner = this
        lifecycleScope.launch {
            setupViewModel(binding)
        }

        val eventBus = EventUtils.getInstance()
        // Registers the onEvent handlers below; onDestroy unregisters them.
        eventBus.getEventBus().register(this)

        toolbar = binding.ftbToolbar
        setSupportActionBar(toolbar)

        setupNavController(toolbar)
    }

    private fun setupViewModel(binding: FtbBinding) {
        val intent = intent.extras
                ?: throw RuntimeException("This activity must be created using the build() factory method.")

        // A missing session stops the activity with an exception, because the view model factory
        // cannot be built without it.
        val session = intent.getParcelable<Session>("session")
                ?: throw RuntimeException("Failed to find session argument")

        val config = session.remoteConfig

        val viewModelFactory = FtbViewModelFactory(this, session, config)

        viewModel = ViewModelProvider(this, viewModelFactory).get(FtbViewModel::class.java)

        // Each emission replaces globalObservable and rebinds it. Each one also adds another
        // lifecycle observer and another stateData observer, so the stream is expected to emit
        // once.
        disposables.add(viewModel.observeGlobalObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { global: FtbGlobalViewObservable ->
                    globalObservable = global
                    binding.setGlobalObservable(globalObservable)
                    globalObservable.observeLifecycle(this)

                    // Uses the activity as owner, so state updates stop after it is destroyed.
                    globalObservable.stateData.observe(this, Observer<State> {
                            state ->
                        Logger.tag("FtbActivity").debug("Received new state: '${state?.name}'")
                        viewModel.updateState(state)
                    })

                }, ObserveErrorConsumer))
    }

    private fun closeKeyboard() {
        // Hides the soft keyboard on the main thread, and only when some view currently holds
        // focus.
        GlobalScope.launch(Dispatchers.Main){
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            var view = this@FtbActivity.currentFocus
            view?.let { v ->
                imm?.hideSoftInputFromWindow(v.windowToken, 2)
            }
        }
    }

    private fun setupNavController(toolbar: Toolbar) {
        Logger.tag("FtbActivity").debug("setNavController")
        // The layout must contain nav_host_fragment, or findNavController throws.
        navController = findNavController(R.id.nav_host_fragment)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val appBarConfiguration = AppBarConfiguration.Builder(
                setOf(R.id.initialFragment))
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener {
                    false
                }
                .build()

        toolbar.setupWithNavController(navController, appBarConfiguration)

        // Replaces the click listener that setupWithNavController installed. The up arrow then
        // closes the keyboard and goes through onBackPressed, not navController.
        toolbar.setNavigationOnClickListener {
            //hide keyboard
            closeKeyboard()
            onBackPressed()
        }
    }

    /**
     * Never calls super. The view model decides where back leads and answers with one of the
     * navigation events handled below.
     */
    override fun onBackPressed() {
        Logger.tag("FtbActivity").debug("onBackPressed()")
        val viewId = navController.currentDestination?.id
        viewModel.didSelectBackDispatchAction()
    }

    fun onEvent(event: NavigateUpEvent) {
        Logger.tag("FtbActivity").debug("onEvent(NavigateUpEvent(${event.fromState}, ${event.toState.name})")
        // Each handler clears the event's sticky state first, then posts the navigation to the
        // main thread.
        event.removeSticky()
        GlobalScope.launch(Dispatchers.Main){
            navController.navigateUp()
        }
    }

    fun onEvent(event: PopToStateEvent) {
        Logger.tag("FtbActivity").debug("onEvent(PopToStateEvent(${event.fromState}, ${event.toState.name})")
        event.removeSticky()
        GlobalScope.launch(Dispatchers.Main){
            // With inclusive true, the destination event.viewId is popped as well; otherwise it
            // becomes the top.
            navController.popBackStack(event.viewId, event.inclusive)
        }
    }

    fun onEvent(event: TransitionToViewEvent) {
        Logger.tag("FtbActivity").debug("onEvent(TransitionToViewEvent(${event.fromState}, ${event.toState.name})")
        event.removeSticky()
        GlobalScope.launch(Dispatchers.Main){
            // event.actionId must be an action available from the current destination.
            navController.navigate(event.actionId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the global-observable subscription so it no longer refers to this activity.
        disposables.dispose()
        EventUtils.getInstance().getEventBus().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_help -> {
                Logger.tag("FtbActivity").debug("show help")
                // Before the global observable arrives the tap is still consumed, but no dialog is
                // shown.
                if (::globalObservable.isInitialized) {
                    BsHelpDialog.show(this, globalObservable.helpHtml)
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)  // let the superclass handle other options
            }
        }
    }
}
