/*
 * Runs a navigation-graph flow for a Session passed in the launching intent. onCreate reads the
 * session and builds the view model. It then subscribes to the view model's global observable,
 * binds that into the layout and feeds its state LiveData back into viewModel.setState, and
 * finally wires the toolbar to the NavController. Screen changes happen only in the event-bus
 * handlers, which consume sticky TransitionToViewEvent and NavigateUpEvent posts and move the
 * NavController on the main thread. Back presses go to the view model instead of popping the back
 * stack directly.
 */
package au.gov.welsarix.transitiontojobseeker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.shared.transition.BR
import app.core.shared.transition.R
import app.core.shared.transition.TransitionToJobSeekerViewModelFactory
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.transitiontojobseeker.events.NavigateUpEvent
import au.gov.welsarix.transitiontojobseeker.events.TransitionToViewEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TransitionToJobSeekerActivity : CustomActivity() {
    companion object {
        /**
         * The session is stored under the "session" key that onCreate requires; an intent without
         * it makes onCreate throw.
         */
        @JvmStatic
        fun build(context: Context, session: Session) =
            Intent(context, TransitionToJobSeekerActivity::class.java).also {
                it.putExtra("session", session)
            }
    }

    private var toolbar: Toolbar? = null

    lateinit var viewModel: TransitionToJobSeekerViewModel
        private set

    /**
     * Holds the global-observable subscription; onDestroy clears it so the subscription does not
     * outlive the activity.
     */
    private val disposables = CompositeDisposable()

    private lateinit var navController: NavController
    /**
     * Assigned only when the view model's global observable emits; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var globalObservable: TransitionToJobSeekerGlobalObservable
    val tag: String = this::class.java.simpleName

    /**
     * Used only in log lines: gives the toolbar title, or a placeholder when the toolbar or its
     * title is null.
     */
    private val titleOf get() = toolbar?.let { it.title?.toString() ?: "No title in toolbar" } ?: "No toolbar"

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        // The saved state is never handed on
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_transition_to_job_seeker)

        val eventUtils = EventUtils.getInstance()
        // Registration lets the onEvent overloads below receive bus posts, including sticky ones
        // already posted.
        eventUtils.eventBus.register(this)

        val extras = intent.extras ?: throw RuntimeException("This activity must be created using the build() factory method.")
        val session = extras.getParcelable<Session>("session") ?: throw RuntimeException("Failed to find session argument")
        viewModel =
            ViewModelProvider(this, TransitionToJobSeekerViewModelFactory(application, session))[TransitionToJobSeekerViewModel::class.java]

        // Every emission replaces globalObservable, attaches it to this activity's lifecycle and
        // rebinds it into the layout; its state LiveData forwards each state to viewModel.setState
        // while the activity is active.
        disposables.add(viewModel.getGlobalObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { observable ->
                Logger.withTag(tag).debug("Received global observable")
                globalObservable = observable
                observable.attachLifecycle(this)

                observable.state.observe(this) { state ->
                    Logger.withTag(tag).debug("Received new state: '${state?.name}'")
                    Logger.withTag(tag).debug("Current Title: '$titleOf'")
                    viewModel.setState(state)
                }
                binding.setVariable(BR.globalObservable, globalObservable)
            })

        // Lets bound layout expressions observe LiveData held by globalObservable.
        binding.lifecycleOwner = this

        // Looked up after setContentView and throws if the layout lacks R.id.toolbar, which is why
        // the non-null assertion below holds.
        toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar) ?: throw RuntimeException("Failed to find toolbar")
        setSupportActionBar(toolbar)
        setNavController(toolbar!!)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun setNavController(toolbar: Toolbar) {
        navController = findNavController(R.id.nav_host_fragment)
        // With an empty top-level destination set, no destination counts as top-level, so the
        // toolbar shows an Up button on every screen, including the start destination.
        val appBarConfiguration = AppBarConfiguration(
            setOf()
        )

        toolbar.setupWithNavController(navController, appBarConfiguration)
        // Replaces the default Up handling from setupWithNavController, so toolbar clicks also go
        // through onBackPressed and the view model.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        Logger.withTag(tag).debug("onBackPressed() called")

        if (navController.currentDestination?.id == R.id.loadingFragment) {
            // Back presses are ignored on the loading screen.
            return
        } else {
            // The NavController is not popped here; any movement happens only when the view
            // model's handling leads to one of the navigation events below.
            viewModel.didSelectBackDispatchAction()
        }
    }

    fun onEvent(event: TransitionToViewEvent) {
        Logger.withTag(tag).debug("onEvent(TransitionToViewEvent(${event.fromState}, ${event.toState.name})")
        Logger.withTag(tag).debug("TransitionToViewEvent current title: '$titleOf'")
        // Removing the sticky event stops it being delivered again, for example on a later
        // registration, which would repeat the navigation.
        eventBus.removeStickyEvent(event)
        // Launched on Dispatchers.Main so the NavController is touched on the main thread,
        // whatever thread posted the event.
        GlobalScope.launch(Dispatchers.Main) {
            navController.navigate(event.actionId)
        }
    }

    fun onEvent(event: NavigateUpEvent) {
        Logger.withTag(tag).debug("onEvent(NavigateUpEvent(${event.fromState}, ${event.toState.name})")
        eventBus.removeStickyEvent(event)
        GlobalScope.launch(Dispatchers.Main) {
            navController.navigateUp()
            val actual = navController.currentDestination
            // After popping, the new destination's id must match the target state's id; an empty
            // back stack or a mismatch throws instead of leaving the flow on an unexpected screen.
            if (actual == null || actual.id != event.toState.state.id()) {
                throw RuntimeException("Navigate up failed: fromState: ${event.fromState}, toState: ${event.toState.name}. Currently state: \"${navController.currentDestination}\", destination state: \"${event.toState.state.javaClass.name}\"")
            }
        }
    }

    override fun onEvent(event: HistoryEvent) {
        Logger.withTag(tag).debug("onEvent(HistoryEvent(${event.receipt.description})")
        // When the CREATE_HISTORY_ITEM metadata is false (it defaults to true), the event is
        // consumed and dropped without reaching the base handler.
        if (!AppUtils.getInstance().getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            eventBus.removeStickyEvent(event)
            return
        }
        super.onEvent(event)
    }
}
