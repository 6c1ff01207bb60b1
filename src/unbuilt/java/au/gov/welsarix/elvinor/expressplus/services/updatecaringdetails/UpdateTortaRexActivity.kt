/*
 * Hosts a multi-step flow whose screens are switched by a NavController, with a view model and an
 * event bus deciding when to move. onCreate sets up the data-bound layout, registers the activity
 * on the event bus, subscribes to the view model's streams, and wires the toolbar and back button.
 * The bus events handled below become navigate, navigate-up and pop calls. The help menu opens a
 * help screen after remembering the current destination, so a back press can return there and
 * restore the saved title. Rx subscriptions collected while binding are disposed in onDestroy.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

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

import app.databinding.ContentDetailsBinding

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.jscore.events.JsAlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.events.TitleChangeEvent
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.events.TransitionToViewEvent

import au.gov.welsarix.centrelinkexpressplus.R

import kotlinx.coroutines.launch

import schedulers.UiSchedulers
import rx.composite.DisposableGroup

import progress.ItemModel

class UpdateTortaRexActivity : UpdateTortaRexBaseActivity() {
    private val viewModel by viewModels<UpdateTortaRexViewModel>()

    private lateinit var navController: NavController
    private lateinit var toolbar: Toolbar
    /**
     * Holds both subscriptions made in bindObservables so onDestroy can dispose them together.
     */
    private val disposables = DisposableGroup()
    private lateinit var globalObservable: UpdateTortaRexGlobalObservable
    /**
     * Id of the destination shown when help was opened. It stays -1 until the help menu is used
     * while a destination is current. handleBackPress pops back to it.
     */
    private var previousDestinationId = -1
    /**
     * Last toolbar title that was not "Help". handleBackPress puts it back when leaving the help
     * screen.
     */
    private var title = ""
    private lateinit var progressViewObservable: ItemModel

    companion object {
        private const val TAG = "UpdateTortaRexActivity"

        /**
         * Stores the session under the "session" extra, so callers must supply one to start this
         * activity.
         */
        @JvmStatic
        fun createIntent(context: Context, session: Session): Intent {
            return buildIntent(context, session)
        }

        private fun buildIntent(context: Context, session: Session): Intent {
            val intent = Intent(context, UpdateTortaRexActivity::class.java)
            intent.putExtra("session", session)
            return intent
        }

    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ContentDetailsBinding>(
            this,
            R.layout.activity_update_caring_detail
        )

        toolbar = binding.toolbar
        progressViewObservable = ItemModel()
        binding.observable = progressViewObservable
        binding.lifecycleOwner = this

        // Registers before the streams and navigation are set up, so the onEvent handlers below
        // can receive events from then on.
        EventBusManager.getInstance().getEventBus().register(this@UpdateTortaRexActivity)

        lifecycleScope.launch { bindObservables(binding) }

        // The main app bar
        setSupportActionBar(toolbar)

        // Set up navController and register a listener to change the app bar title
        setNavController(toolbar)
        DhsLogger.withTag(TAG).debug("onCreate done")

        // The callback is enabled, so each back press, including the toolbar arrow set up in
        // setNavController, goes through handleBackPress instead of the default behaviour.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
    }

    /**
     * On the help screen, pops back to the saved destination without removing it and restores the
     * saved title. Anywhere else, the view model decides the backward step.
     */
    private fun handleBackPress() {
        DhsLogger.withTag(TAG).debug("onBackPressed() called")
        if (navController.currentDestination?.id == R.id.helpInfoFragment) {
            // Pop the help fragment off the navigation stack
            navController.popBackStack(previousDestinationId, false)
            // Reset the title
            toolbar.title = title
        } else {
            viewModel.navigateBack()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater = menuInflater
        inflater.inflate(R.menu.help, menu)
        return true
    }

    /**
     * A "Help" title is shown but not saved. For example, after "Your details" then "Help", the
     * toolbar reads "Help" while title stays "Your details" for handleBackPress to restore.
     */
    @Keep
    fun onEvent(event: TitleChangeEvent) {
        DhsLogger.withTag(TAG).debug("onEvent(TitleChangeEvent(${event.title})")
        if (event.title != "Help") {
            title = event.title
        }
        toolbar.title = event.title
    }

    //This method is called when the user selects an item of the app bar
    //Based on that passed android menu item identifier the method takes proper action
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item is reported as handled even when no help is available, so nothing else
        // acts on it. Other items return false.
        var handled = false

        if (item.itemId == R.id.help_menu) {
            if (viewModel.isHelpAvailable()) {
                // Records where the user was before the help screen replaces it. Without this,
                // handleBackPress would pop to the id -1.
                navController.currentDestination?.let { previousDestinationId = it.id }
                // The help screen receives the current state's name, which may be null when there
                // is no current state.
                val bundle = Bundle().apply { putString("previousTitle", viewModel.currentState()?.name) }
                navController.navigate(R.id.action_global_helpFragment, bundle)
            }
            handled = true
        }

        return handled
    }

    private fun setNavController(toolbar: Toolbar) {
        navController = findNavController(R.id.nav_host_fragment)
        // receiptFragment is the only top-level destination, so the toolbar shows no up arrow
        // there. The fallback listener returning false means navigate-up does nothing extra when
        // the stack cannot go up.
        val navBuilder = AppBarConfiguration.Builder(setOf(R.id.receiptFragment))
        val appBarConfiguration = navBuilder.setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        toolbar.setupWithNavController(navController, appBarConfiguration)
        // setupWithNavController installs its own click listener. Replacing it afterwards sends
        // the arrow through the back dispatcher and so through handleBackPress.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }// Override default nav click behaviour
    }

    override fun onDestroy() {
        // Disposes the subscriptions before the activity is torn down, so no stream callback
        // touches the destroyed views.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Each emission of the first stream replaces globalObservable, attaches it to this lifecycle,
     * forwards its state changes to viewModel.onStateChanged and sets it on the binding. The
     * second stream copies progress and visibility into the item model bound in onCreate.
     */
    private fun bindObservables(binding: ViewDataBinding) {
        disposables.add(viewModel.observeGlobalObservable()
            .observeOn(UiSchedulers.mainThread())
            .subscribe { observable ->
                DhsLogger.withTag(TAG).debug("Received global observable")
                globalObservable = observable
                globalObservable.listenToLifecycle(this@UpdateTortaRexActivity)
                globalObservable.state.observe(this@UpdateTortaRexActivity) { state ->
                    DhsLogger.withTag(TAG).debug("Received new state: '${state?.name}'")
                    viewModel.onStateChanged(state)
                }
                binding.setVariable(205, globalObservable)
            })
        disposables.add(viewModel.observeProgress()
            .observeOn(UiSchedulers.mainThread())
            .subscribe { progressState ->
                progressViewObservable.setProgress(progressState.progress)
                progressViewObservable.setVisible(progressState.isVisible)
            })
    }

    @Keep
    fun onEvent(event: TransitionToViewEvent) {
        DhsLogger.withTag(TAG).debug("onEvent(TransitionToViewEvent(${event.fromState}, ${event.toState.name})")
        // Launched on lifecycleScope, so the navigation is dropped once the activity is destroyed.
        // mainDispatcher keeps NavController calls on the main dispatcher.
        lifecycleScope.launch(mainDispatcher) {
            navController.navigate(event.actionId)
        }
    }

    @Keep
    fun onEvent(event: NavigateUpEvent) {
        DhsLogger.withTag(TAG).debug("onEvent(NavigateUpEvent(${event.fromState}, ${event.toState.name})")
        lifecycleScope.launch(mainDispatcher) {
            navController.navigateUp()
        }
    }

    @Keep
    fun onEvent(event: PopToStateEvent) {
        DhsLogger.withTag(TAG).debug("onEvent(PopToStateEvent(${event.fromState}, ${event.toState.name})")
        lifecycleScope.launch(mainDispatcher) {
            // Pops down to destinationId. When inclusive is true, that destination is removed as
            // well.
            navController.popBackStack(event.destinationId, event.inclusive)
        }
    }

    // Handle event messages
    @Keep
    override fun onEvent(event: JsAlertEvent) {
        eventBus.consume(event)

        lifecycleScope.launch(mainDispatcher) {
            DhsLogger.withTag(TAG).debug("alert msg : ${event.message}")

            // "HELP" shows the view model's help content through HelpLauncher. "ERROR" shows a
            // dialog with the event message. Any other type shows nothing.
            when (event.type) {
                "HELP" -> {
                    HelpLauncher(viewModel.helpContent(), this@UpdateTortaRexActivity).show(
                        event
                    )
                }
                "ERROR" -> DhsDialog.newInstance().withMessage(event.message)
                    .show(this@UpdateTortaRexActivity)
            }
        }
    }

}
