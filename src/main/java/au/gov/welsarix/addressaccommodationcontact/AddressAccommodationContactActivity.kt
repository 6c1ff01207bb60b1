/*
 * Hosts a navigation-graph flow that is driven by a view model and a sticky event bus. onCreate
 * reads the session and partner name that createIntent puts in the intent, builds the view model,
 * and subscribes to its global observable, whose state LiveData is forwarded back to the view
 * model. Screen changes arrive as bus events; most handlers remove their sticky event and then
 * navigate, pop the back stack, or start another activity and finish. Three event types are
 * rewritten into a TransitionToViewEvent and reposted, so forward navigation runs through one
 * handler. Hardware back and the toolbar up button share one path that checks the current
 * destination first.
 */
package au.gov.welsarix.addressaccommodationcontact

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
import app.shared.core.addresscontact.AddressAccommodationContactViewModelFactory
import app.shared.core.addresscontact.BindingIds
import app.shared.core.addresscontact.IdResources
import app.shared.core.addresscontact.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.addressaccommodationcontact.events.NavigateUpEvent
import au.gov.welsarix.addressaccommodationcontact.events.PopToStateEvent
import au.gov.welsarix.addressaccommodationcontact.events.ShowContinueScreenEvent
import au.gov.welsarix.addressaccommodationcontact.events.ShowReturnHomeScreenEvent
import au.gov.welsarix.addressaccommodationcontact.events.TitleChangeEvent
import au.gov.welsarix.addressaccommodationcontact.events.TransitionSubflowEvent
import au.gov.welsarix.addressaccommodationcontact.events.TransitionToCarersEvent
import au.gov.welsarix.addressaccommodationcontact.events.TransitionToDLSEvent
import au.gov.welsarix.addressaccommodationcontact.events.TransitionToViewEvent
import au.gov.welsarix.addressaccommodationcontact.states.State
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddressAccommodationContactActivity : CustomActivity() {

    /**
     * Holds the global-observable subscription so onDestroy can dispose it and the callback stops
     * running once the activity is destroyed.
     */
    private val disposables = CompositeDisposable()
    val tag: String = this.javaClass.simpleName

    private lateinit var toolbar: Toolbar
    /**
     * Assigned once in onCreate, inside the session block, which always runs because onCreate
     * throws earlier when the session is missing.
     */
    lateinit var viewModel: AddressAccommodationContactViewModel
        private set
    /**
     * Assigned only when the view model's global observable first emits, so handlers that read it,
     * such as the title handler, need that emission to have happened first.
     */
    private lateinit var globalObservable: AddressAccommodationContactGlobalObservable
    private lateinit var navController: NavController
    /**
     * Nullable, but onCreate throws when it is absent, so it is non-null after onCreate; the let
     * blocks in the transition handlers still guard it.
     */
    private var session: Session? = null

    @Suppress("MagicNumber")
    override fun onBackPressed() {
        Logger.withTag(tag).log("onBackPressed() called")
        // A null current destination matches no branch below and falls through to the view model.
        val id = navController.currentDestination?.id

        // Some destinations close the activity, others ignore the back press
        when (id) {
            IdResources.dashboard_fragment -> {
                finish()
                return
            }
            IdResources.close_on_back_fragment -> {
                finish()
                return
            }
            IdResources.back_disabled_fragment -> return
            IdResources.second_back_disabled_fragment -> return
        }
        // Every destination not listed above, including a null one, hands the back press to the
        // view model.
        viewModel.didSelectBackCallMethod()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_address_accommodation_contact)
        EventUtils.getInstance().eventBus.register(this)
        // No extras means the intent was not built by createIntent, which always adds both extras.
        val extras = intent.extras ?: throw RuntimeException("This activity must be created using the build() factory method.")
        session = extras.getParcelable("session")

        session ?: throw RuntimeException("Failed to find session argument")
        // createIntent always stores a non-null string, so this throws only for intents built some
        // other way; a null partner name arrives here as an empty string.
        val partnerName = extras.getString("partnerNameKey") ?: throw RuntimeException("Failed to find partnerName argument")

        Logger.withTag(tag).log("partnerName = $partnerName")

        session?.let { currentSession ->
            val factory = AddressAccommodationContactViewModelFactory(this, currentSession, partnerName)
            viewModel = ViewModelProvider(this, factory).get(AddressAccommodationContactViewModel::class.java)

            // The subscription is moved to the main thread because LiveData.observe and the
            // binding updates below must be called there.
            disposables.add(viewModel.getGlobalObservable().observeOn(AndroidSchedulers.mainThread()).subscribe { observable ->
                Logger.withTag(tag).log("Received global observable")
                globalObservable = observable
                globalObservable.registerLifecycle(this@AddressAccommodationContactActivity)
                globalObservable.state.observe(
                    this@AddressAccommodationContactActivity,
                    androidx.lifecycle.Observer<State> { state ->
                        Logger.withTag(tag).log("Received new state: '${state?.name}'")
                        Logger.withTag(tag).log("Current Title: '${getToolbarTitle()}'")
                        // Every state emitted by the global observable is passed to the view
                        // model, logged together with the toolbar title at that moment.
                        viewModel.updateState(state)
                    })
                // The layout sees the global observable only after the first emission; until then
                // the binding variable keeps its default value.
                binding.setVariable(BindingIds.globalObservable, globalObservable)
            })
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            binding.lifecycleOwner = this
            toolbar = binding.root.findViewById<Toolbar>(IdResources.toolbar)
                ?: throw RuntimeException("Failed to find toolbar")
            setSupportActionBar(toolbar)
            // Depends on the toolbar and the nav host fragment both being present in the layout
            // that was just set.
            setNavController(toolbar)
        }
    }

    fun setNavController(toolbar: Toolbar) {
        navController = findNavController(IdResources.main_nav_host_fragment)
        // The toolbar shows no up arrow on these three destinations; the two back-disabled ones
        // are the same destinations that onBackPressed ignores.
        val appBarConfiguration = AppBarConfiguration(setOf(
            IdResources.top_level_fragment,
            IdResources.back_disabled_fragment,
            IdResources.second_back_disabled_fragment
        ), fallbackOnNavigateUpListener = {
            false
        })
        toolbar.setupWithNavController(navController, appBarConfiguration)

        // Replaces the click listener installed by setupWithNavController, so the up button goes
        // through the same destination checks and view model call as hardware back.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Used only in log messages, and returns placeholder text when the toolbar is unset or has no
     * title.
     */
    private fun getToolbarTitle(): String {
        return if (this::toolbar.isInitialized) {
            toolbar.title?.toString() ?: "No title in toolbar"
        } else {
            "No toolbar"
        }
    }

    fun onEvent(event: TransitionToViewEvent) {
        Logger.withTag(tag).log("onEvent(TransitionToViewEvent(${event.fromState}, ${event.toState.name})")
        Logger.withTag(tag).log("TransitionToViewEvent current title: '${getToolbarTitle()}'")
        // The sticky event is removed so it is not delivered again to a later registration and
        // does not repeat the navigation.
        eventBus.removeStickyEvent(event)
        // Navigation runs on the main thread no matter which thread delivered the event.
        GlobalScope.launch(Dispatchers.Main) {
            navController.navigate(event.actionId)
        }
    }

    fun onEvent(event: TransitionSubflowEvent) {
        eventBus.removeStickyEvent(event)
        Logger.withTag(tag).log("onEvent(TransitionToViewEvent(${event.fromState}, ${event.toState.name})")
        // Reposts the same states and destination as a sticky TransitionToViewEvent, so the
        // handler above performs the navigation.
        TransitionToViewEvent(event.fromState, event.toState, event.destinationFragment).postSticky()
    }

    fun onEvent(event: ShowContinueScreenEvent) {
        eventBus.removeStickyEvent(event)
        Logger.withTag(tag).log("onEvent(TransitionToViewEvent(${event.fromState}, ${State.HOME_CONTINUE.name})")
        // The target state and fragment are fixed here; only the source state comes from the
        // incoming event.
        TransitionToViewEvent(event.fromState, State.HOME_CONTINUE, IdResources.home_continue_fragment).postSticky()
    }

    fun onEvent(event: ShowReturnHomeScreenEvent) {
        eventBus.removeStickyEvent(event)
        Logger.withTag(tag).log("onEvent(TransitionToViewEvent(${event.fromState}, ${State.HOME_CONTINUE.name})")
        TransitionToViewEvent(event.fromState, State.ADDRESS_SINGLE_SCREENS_RETURN_HOME, IdResources.return_home_fragment).postSticky()
    }

    fun onEvent(event: TitleChangeEvent) {
        Logger.withTag(tag).log("onEvent(TitleChangeEvent(${event.title})")
        eventBus.removeStickyEvent(event)
        // The title is always stored, but the toolbar is overwritten only on the dynamic-title
        // destination; on other destinations setupWithNavController sets the toolbar title from
        // the destination label.
        globalObservable.updateTitle(event.title)

        val destination = navController.currentDestination
        if (destination?.id == IdResources.dynamic_title_fragment) {
            toolbar.title = event.title
        }
    }

    /**
     * This function contains the code to move the app back to a selected destination.
     */
    fun onEvent(event: PopToStateEvent) {
        Logger.withTag(tag).log("onEvent(PopToStateEvent(${event.fromState}, ${event.toState.name})")
        eventBus.removeStickyEvent(event)
        GlobalScope.launch(Dispatchers.Main) {
            // With inclusive true the target destination is popped as well; if the destination is
            // not on the back stack, popBackStack returns false, which is ignored here.
            navController.popBackStack(event.destinationId, event.inclusive)
        }
    }

    fun onEvent(event: ReturnToDashboardEvent){
        eventBus.removeStickyEvent(event)
        // Return directly to the dashboard
        GlobalScope.launch(Dispatchers.Main) {
            // Passing false keeps the dashboard itself on top of the stack.
            navController.popBackStack(IdResources.dashboard_fragment, false)
        }
    }

    fun onEvent(event: NavigateUpEvent) {
        Logger.withTag(tag).log("onEvent(NavigateUpEvent(${event.fromState}, ${event.toState.name})")
        eventBus.removeStickyEvent(event)
        GlobalScope.launch(Dispatchers.Main) {
            navController.navigateUp()

            // After moving up, the destination must match the one tied to the event's target
            // state; otherwise the exception is thrown inside a GlobalScope coroutine and reaches
            // the main thread's uncaught-exception handler.
            if (navController.currentDestination?.id != event.toState.state.destinationId) {
                throw RuntimeException("Navigate up failed: " +
                        "fromState: ${event.fromState}\n" +
                        ", toState: ${event.toState.name}\n" +
                        " Currently state: ${navController.currentDestination?.toString()}\n" +
                        ", destination state: ${event.toState.name}\n"
                )
            }
        }
    }

    fun onEvent(event: TransitionToDLSEvent) {
        Logger.withTag(tag).log("onEvent(taskId:${event.taskId})")
        eventBus.removeStickyEvent(event)
        // The task id is only logged; the next activity receives just the session, and this
        // activity finishes even if no activity was started.
        session?.let {
            startActivity(UploadDocumentsActivity.createIntent(this, it))
        }
        finish()
    }

    fun onEvent(event: TransitionToCarersEvent) {
        Logger.withTag(tag).log("onEvent(TransitionToCarersEvent)")
        eventBus.removeStickyEvent(event)
        session?.let {
            // Same pattern as the upload handler: start the next activity with the session, then
            // finish so this flow leaves the back stack.
            startActivity(UpdateTortaRexActivity.createIntent(this,
                it))
        }
        finish()
    }

    override fun onEvent(event: FinishEvent) {
        Logger.withTag(tag).log("onEvent(Finish)")
        eventBus.removeStickyEvent(event)
        finish()
    }

    override fun onEvent(event: HistoryEvent) {
        Logger.withTag(tag).log("onEvent(HistoryEvent(${event.receipt.description})")
        // The flag defaults to true when the metadata entry is absent.
        val createHistoryItem = AppUtils.getInstance().getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)

        // When history items are disabled, the event is consumed without calling the base handler;
        // otherwise the base handler runs and a sticky refresh event follows.
        if (!createHistoryItem) {
            eventBus.removeStickyEvent(event)
        } else {
            super.onEvent(event)
            RefreshTaskEngineEvent().postSticky()
        }
    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops the subscription before the activity is torn
        // down.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, session: Session, partnerName: String?): Intent {
            val intent = Intent(context, AddressAccommodationContactActivity::class.java)
            intent.putExtra("session", session)
            intent.putExtra("partnerNameKey", partnerName ?: "")
            return intent
        }
    }

}
