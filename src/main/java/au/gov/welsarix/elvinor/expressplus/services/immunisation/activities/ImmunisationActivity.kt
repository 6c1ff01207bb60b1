package au.gov.welsarix.elvinor.expressplus.services.immunisation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.immunisation.State
import au.gov.welsarix.immunisation.events.NavigateUpEvent
import au.gov.welsarix.immunisation.events.ShowErrorEvent
import au.gov.welsarix.immunisation.events.ShowLoadingEvent
import au.gov.welsarix.immunisation.events.ShowWarningEvent
import au.gov.welsarix.immunisation.events.TransitionEvent
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.immunisation.viewobservables.ImmunisationViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ImmunisationActivity : ImmunisationActivityBase() {

    private var currentState: State? = null
    private lateinit var globalObservable: ImmunisationViewObservable
    private val viewModelLazy: Lazy<ImmunisationViewModel> = viewModels()

    private lateinit var navController: NavController
    private val viewModel get() = viewModelLazy.value
    private val disposables = CompositeDisposable()


    companion object {
        /**
         * Helper method to easily create an Intent to this activity
         */
        @JvmStatic
        fun createIntent(
                context: Context,
                session: Session,
                childCRN: String,
                childName: String,
                childDOB: String,
                linkType: String
        ): Intent {
            val order = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
            order.timeZone = TimeZone.getTimeZone("Australia/Sydney")
            return Intent(context, ImmunisationActivity::class.java).apply {
                putExtra("session", session)
                putExtra("childCrn", childCRN)
                putExtra("childName", childName)
                putExtra("childDOB", childDOB)
                putExtra("linkType", linkType)
            }
        }
    }


    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DhsLogger.tag("Immunisation").debug("onCreate start")

        // setup View and DataBinding
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.immunisation_activity)

        // These lambdas capture the activity. The subscription kept in disposables is released in
        // onDestroy.
        val activity = this

        // hook up view model to receive the view state observable
        disposables.add(viewModel.getGlobalObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {onGlobalObservable(activity,binding, it) }
        )

        // hook up binding to receive state updates
        binding.setLifecycleOwner(this)
        // This is a placeholder binding until the view model delivers the real observable, which
        // replaces it in onGlobalObservable.
        binding.setVariable(307, viewModel.observable)

        // Setup toolbar
        val toolbar = binding.root.findViewById<Toolbar>(R.id.immunisation_toolbar)
        setSupportActionBar(toolbar)

        // Setup navigation controller.
        navController = findNavController(R.id.immunisation_nav_host_fragment)
        // With an empty top-level set, no destination counts as top level, so the Up arrow shows
        // on every screen. The fallback returns false, so nothing extra happens when there is
        // nowhere to go up to.
        val appBarConfiguration = AppBarConfiguration.Builder(setOf<Int>())
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        toolbar.setupWithNavController(navController, appBarConfiguration)
        // This must come after setupWithNavController, which installs its own click listener.
        // Toolbar Up now goes through the back dispatcher, so it takes the same view model path as
        // the hardware back button.
        toolbar.setNavigationOnClickListener{ onNavigationClick(activity,it) }

        // Handle the hardware 'back' button, via the view model
        val callback = object : OnBackPressedCallback(true) { // default to enabled
            override fun handleOnBackPressed() {
                DhsLogger.tag("Immunisation").debug("Did select back")
                viewModel.dispatchAction("didSelectBack")
            }
        }
        onBackPressedDispatcher.addCallback(callback)
    }

    private fun onStateChanged(activity: ImmunisationActivity,state: State?) {
        DhsLogger.tag("Immunisation").debug("Received new state: '" + state?.name + "'")
        activity.viewModel.updateState(state)
    }

    private fun onGlobalObservable(activity: ImmunisationActivity,binding: ViewDataBinding, viewModel: ImmunisationViewObservable) {
        DhsLogger.tag("Immunisation").debug("Received global observable")

        // receive the global data observable from the view model, and provide it back to our children
        activity.globalObservable = viewModel
        viewModel.registerLifecycle(activity)// give the observable a reference to this activity

        // observable state changes & propagate them to the view model
        activity.globalObservable.state.observe(activity, Observer { onStateChanged(activity,it) })
        binding.setVariable(307, activity.globalObservable)
    }

    override fun onDestroy() {
        DhsLogger.tag("Immunisation").debug("onDestroy() called")
        EventBusManager.getInstance().getBus().unregister(this)
        // Subscriptions are released before super.onDestroy, so no update reaches a destroyed
        // activity.
        disposables.dispose()
        super.onDestroy()
    }


    private fun onNavigateBack(activity: ImmunisationActivity,it: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }


    private fun onNavigationClick(activity: ImmunisationActivity,it: View) {
        onNavigateBack(activity,it)
    }


    // - Events

    /**
     * Handlers for EventBus events.
     */
    @Keep
    fun onEvent(event: TransitionEvent) {
        // The sticky copy is removed first so the event is not delivered again to a later
        // subscriber, such as the activity after recreation.
        eventBus.removeStickyEvent(event)
        // navigate() throws IllegalArgumentException when the action does not belong to the
        // current destination. That error is rethrown with the from and to state names added.
        try {
            transitionTo(event.state)
        } catch (exp: IllegalArgumentException) {
            reportCrash(RuntimeException("Encountered an exception while trying to move from ${currentState?.name} to ${event.state.name}", exp))
        }
    }


    @Keep
    fun onEvent(event: ShowLoadingEvent) {
        eventBus.removeStickyEvent(event)
        // The event is handed on to the view model's own bus once it is no longer sticky here.
        viewModel.getEventBus().post(event)
    }


    @Keep
    fun onEvent(event: ShowErrorEvent) {
        eventBus.removeStickyEvent(event)
        DhsDialog.createConfirm()
            .setTitleResId(event.title)
            .setMessageStyle(event.message)
            .build(this)
    }

    @Keep
    fun onEvent(event: ShowWarningEvent) {
        eventBus.removeStickyEvent(event)
        DhsDialog.createDefault()
            .setTitleResId(event.title)
            .setMessageStyle(event.message)
            .build(this)

    }


    @Keep
    fun onEvent(event: NavigateUpEvent) {
        // This navigates up through the nav controller directly, without calling the view model.
        eventBus.removeStickyEvent(event)
        navController.navigateUp()
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // retrieve name of current screen
        val currentStateName: String? = savedInstanceState.getString("currentState")
        // A null name means nothing was saved, which is also the case when currentState was null
        // at save time. An empty name is skipped too.
        if (!(currentStateName == null)) {
            if (TextUtils.isEmpty(currentStateName)) {
                DhsLogger.tag("Immunisation").verbose("onRestoreInstanceState: currentStateName not saved.")
                return
            }
            // valueOf throws IllegalArgumentException for any name that is not a State constant.
            currentState = State.valueOf(currentStateName)

            DhsLogger.tag("Immunisation").debug("restoring state ${currentState?.name} ")
            transitionTo(currentState!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // save name of current screen
        outState.putString("currentState", currentState?.name)
    }


    // - screen transitions

    /**
     * Handler to transition the current state of the immunisation flow to a new state.
     * During this method we'll perform the navigation action for the current destination.
     */
    fun transitionTo(newState: State) {
        DhsLogger.tag("Immunisation").debug("stateStack choreographState: ${newState.name} old: $currentState")

        // guard against unchanged state
        if (newState == currentState) {
            return
        }

        // This is null when the graph has no current destination. Every state except INITIAL then
        // falls to its else branch.
        val dest = navController.currentDestination?.id

        // Navigate backwards or forwards
        when (newState) {
            State.INITIAL -> {
            }
            // Forward moves use the generated navigation actions. Moves back to an earlier screen
            // go through viewModel.navigateUp instead.
            State.CHILD_MEDICARE_CARD_DETAILS -> when (dest) {
                R.id.initialisingFragment -> {
                    navController.navigate(R.id.action_initialisingFragment_to_medicareCardFragment)
                }

                R.id.noMedicareCardFragment,
                R.id.reviewFragment -> {
                    // navigate back
                    viewModel.navigateUp()
                }
                // Starting again from the receipt clears the flow data first. The pop keeps
                // medicareCardFragment (inclusive = false) and drops every screen stacked above
                // it.
                R.id.receiptFragment -> {
                    viewModel.reset(true)
                    navController.popBackStack(R.id.medicareCardFragment, false)
                }
                else -> {
                    // Note: Check previous state and handle inappropriate state change
                    reportCrash(RuntimeException("Unhandled state: ${newState.name} oldState: ${currentState?.name}"))
                }
            }
            State.NO_MEDICARE_CARD -> when (dest) {
                R.id.medicareCardFragment -> {
                    // navigate to the reasoning fragment
                    navController.navigate(R.id.action_medicareCardFragment_to_reasonFragment)
                }

                R.id.reviewFragment -> {
                    // Navigate back to reason fragment
                    viewModel.navigateUp()
                }
                else -> {
                    // Check previous state and handle inappropriate state change
                    reportCrash(RuntimeException("Unhandled state: ${newState.name} oldState: ${currentState?.name}"))
                }
            }
            State.REVIEW_AND_SUBMIT -> when (dest) {
                R.id.medicareCardFragment -> {
                    // navigate to the review fragment
                    navController.navigate(R.id.action_medicareCardFragment_to_reviewFragment)
                }

                R.id.noMedicareCardFragment -> {
                    // navigate to the review fragment
                    navController.navigate(R.id.action_reasonFragment_to_reviewFragment)
                }

                R.id.declarationFragment -> {
                    // navigate back to the review fragment
                    viewModel.navigateUp()
                }
                else -> {
                    // Note: Check previous state and handle inappropriate state change
                    reportCrash(RuntimeException("Unhandled state: ${newState.name} oldState: ${currentState?.name}"))
                }
            }
            State.DECLARATION -> when (dest) {
                R.id.reviewFragment -> {
                    // navigate to the declaration fragment
                    navController.navigate(R.id.action_reviewFragment_to_declarationFragment)
                }
                else -> {
                    // Note: Check previous state and handle inappropriate state change
                    reportCrash(RuntimeException("Unhandled state: ${newState.name} oldState: ${currentState?.name}"))
                }
            }
            State.RECEIPT -> when (dest) {
                R.id.declarationFragment -> {
                    // navigate to receipt
                    navController.navigate(R.id.action_declarationFragment_to_receiptFragment)
                }
                else -> {
                    // Note: Check previous state and handle inappropriate state change
                    reportCrash(RuntimeException("Unhandled state: ${newState.name} oldState: ${currentState?.name}"))
                }
            }
            else -> {
                // Note: Check previous state and handle inappropriate state change
                val exp = RuntimeException("Unhandled state: ${newState.name} oldState: ${currentState?.name}")
                reportCrash(exp)
            }
        }


        // This is recorded for every branch, including INITIAL and the unhandled ones that only
        // report a crash. A later TransitionEvent for the same state is then ignored by the guard
        // above.
        currentState = newState
    }

    /**
     * Crashes with the given exception on the main dispatcher
     */
    private fun reportCrash(exp: RuntimeException) {
        lifecycleScope.launch(mainDispatcher) {
            // The exception is thrown inside a coroutine rather than in the caller, so
            // transitionTo keeps running and still records the new state. The crash surfaces
            // later, on the main thread. If the lifecycle scope is already cancelled, the launch
            // is dropped and nothing is thrown.
            throw(exp)
        }
    }
}
