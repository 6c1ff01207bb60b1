/*
 * Runs a multi-step flow in which the screen shown is picked by a state value. onCreate reads a
 * Session from the intent, builds the view model through a factory, binds the layout and registers
 * on the event bus. It then subscribes to the view model's single that delivers the global
 * observable. Each state that observable emits drives navigation, either popping back to that
 * state's destination or moving forward to it. Title changes arrive as bus events. Back presses
 * and toolbar clicks are handed to the view model instead of the navigation controller.
 */
package au.gov.elvinor.paidparentalleave

import android.annotation.SuppressLint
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
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import au.gov.elvinor.paidparentalleave.databinding.ActivityPaidParentalLeaveBinding
import au.gov.elvinor.paidparentalleave.events.TitleChangeEvent
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils as MetaData
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.widget.BsHelpDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PaidParentalLeaveActivity : CustomActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, session: Session): Intent {
            val intent = Intent(context, PaidParentalLeaveActivity::class.java)
            intent.putExtra("session", session)
            return intent
        }

        private const val TAG = "PaidParentalLeaveActivity"
    }

    private lateinit var globalObservable: PaidParentalLeaveGlobalViewObservable

    lateinit var viewModel: PaidParentalLeaveViewModel
    private lateinit var toolbar: Toolbar
    private lateinit var navController: NavController
    private val disposables: CompositeDisposable = CompositeDisposable()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the extras bundle and the session are required, and a missing one throws while the
        // activity is being created.
        val args = this.intent.extras ?: throw RuntimeException("This activity must be created using the build() factory method.")
        val session: Session = args.getParcelable("session") ?: throw RuntimeException("Failed to find session argument")
        val factory = PaidParentalLeaveViewModelFactory(this, session)
        // ViewModelProvider scopes the model to this activity, so the factory's session is only
        // used when no model exists yet for this owner.
        viewModel = ViewModelProvider(this, factory).get(PaidParentalLeaveViewModel::class.java)
        val binding: ActivityPaidParentalLeaveBinding = DataBindingUtil.setContentView(this, R.layout.activity_paid_parental_leave)
        binding.lifecycleOwner = this
        val bus = EventUtils.getInstance()
        val aeb = bus.eventBus
        // Registering lets the onEvent overloads receive TitleChangeEvent and HistoryEvent posts.
        aeb.register(this)
        // The subscription is kept in disposables so onDestroy disposes it. observeOn moves
        // delivery to the main thread, where binding and LiveData observation are done.
        disposables.add(viewModel.globalObservableSingle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { observable: PaidParentalLeaveGlobalViewObservable ->
                            // fields
                            globalObservable = observable
                            binding.globalObservable = globalObservable
                            // observations
                            globalObservable.observeLifecycle(this)
                            // Every state emission goes through navigateToState, which also pushes
                            // the state back into the view model.
                            globalObservable.state.observe(this, Observer { state ->
                                Logger.tag(TAG).debug("Received new state: '${state?.name}'")
                                navigateToState(state)
                            })
                        },
                        GlobalObservableErrorConsumer
                )
        )

        // navigateToState ignores any state that arrives before setNavController has run.
        toolbar = binding.paidParentalLeaveToolbar
        setSupportActionBar(toolbar)
        setNavController(toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.paid_parental_leave_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * The sticky event is removed so it is not delivered again. The title is set on the main
     * dispatcher, so the toolbar is only touched on the main thread whatever thread delivers the
     * event.
     */
    fun onEvent(event: TitleChangeEvent) {
        Logger.tag(TAG).debug("onEvent(TitleChangeEvent(${event.title})")
        event.removeSticky()
        GlobalScope.launch(Dispatchers.Main) {
            toolbar.title = event.title
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.paidParentalLeaveMenuActionHelp) {
            Logger.tag(TAG).debug("show help")
            // The help text falls back to empty when the global observable has not arrived yet or
            // its help value is null.
            val helpText: String = if (this::globalObservable.isInitialized) globalObservable.helpText.value ?: "" else ""
            BsHelpDialog.show(this, helpText)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }

    override fun onEvent(event: HistoryEvent) {
        Logger.tag(TAG).debug("onEvent(HistoryEvent(${event.receipt.id}, ${event.receipt.description})")
        // When the CREATE_HISTORY_ITEM flag is false (true is passed as its default), the sticky
        // event is dropped and the base handling is skipped.
        if (!MetaData.getInstance().getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            event.removeSticky()
            return
        }
        super.onEvent(event)
    }

    /**
     * super is not called; the view model decides what happens, and any new state returns through
     * the state observer.
     */
    override fun onBackPressed() {
        Logger.tag(TAG).debug("onBackPressed()")
        val currentDestinationId: Int? = navController.currentDestination?.id
        viewModel.didSelectBackDispatchAction()
    }

    private fun navigateToState(state: State) {
        viewModel.setState(state)
        Logger.tag(TAG).debug("Received new state: '${state.name}'")
        // setState has already run at this point, so INITIALISING and early states still reach the
        // view model even though no navigation happens.
        if (State.INITIALISING == state || !this::navController.isInitialized) {
            Logger.tag(TAG).debug("Ignoring state:${state.name} or navController is not Initialized.")
            return
        }

        // Pop back to the state or move forward to it.
        GlobalScope.launch(Dispatchers.Main) {
            // popBackStack with inclusive false keeps the target and pops everything above it,
            // returning false if the target is absent. For example, with stack A,B,C, state B pops
            // C, while state D is reached through its transition action.
            if (navController.popBackStack(state.viewId, false)) {
                // Go to this in the back stack.
                Logger.tag(TAG).debug("Found '${state.name} on the back stack.")
            } else {
                Logger.tag(TAG).debug("Moving forward to state '${state.name}")
                navController.navigate(state.transitionId)
            }
        }
    }

    private fun setNavController(toolbar: Toolbar) {
        Logger.tag(TAG).debug("setNavController")
        navController = findNavController(R.id.paidParentalLeaveNavHost)
        // fallback for the up navigation, always returns false
        val auf: () -> Boolean = { false }
        // The main fragment is top-level, so no up arrow shows there. The fallback returning false
        // means up navigation is never handled beyond the graph.
        val appBarConfig = AppBarConfiguration(setOf(R.id.paidParentalLeaveMainFragment), fallbackOnNavigateUpListener = auf)
        toolbar.setupWithNavController(navController, appBarConfig)
        // This listener replaces the up handling installed by setupWithNavController, so the
        // toolbar button follows the same view-model path as the back key.
        toolbar.setNavigationOnClickListener {
            // hide the keyboard if visible
            closeKeyboard()
            onBackPressed()
        }
    }

    private fun closeKeyboard() {
        GlobalScope.launch(Dispatchers.Main) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            currentFocus?.let {
                // Only the focused view's window is used, so with no focus nothing is hidden.
                imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.SHOW_FORCED)
            }
        }
    }

    /**
     * Errors are only logged. globalObservable then stays unset, help text stays empty and no
     * state ever drives navigation.
     */
    private object GlobalObservableErrorConsumer : Consumer<Throwable> {
        override fun accept(err: Throwable) {
            Logger.tag(TAG).error(err, "Failed to observe global observable")
        }
    }
}
