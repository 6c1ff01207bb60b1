/*
 * Runs the add-child flow in one activity. onCreate reads a session, claim id and claim guid from
 * the intent, builds the view model through a factory and binds the data-binding layout. It then
 * subscribes to two view model streams: a global observable whose state LiveData is fed back into
 * the view model, and a result stream that sets the activity result and finishes. Navigation is
 * driven by NavigateUp, PopToState and TransitionToView events from the shared event bus, each
 * applied to the NavController on the main thread. Back presses and toolbar up taps become view
 * model actions, and both subscriptions are disposed in onDestroy.
 */
package au.gov.welsarix.lib.sellanor.addchild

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

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.addchild.events.NavigateUpEvent
import au.gov.welsarix.lib.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.lib.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.widget.BsHelpDialog

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.common.utils.EventUtils
import app.shared.base.modules.childcare.LayoutIds
import app.shared.base.modules.childcare.MenuIds
import app.shared.base.modules.childcare.ViewIds
import app.shared.base.modules.childcare.addchild.SellaNorAddChildViewModelFactory
import app.shared.base.modules.childcare.databinding.AddChildBinding
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SellaNorAddChildActivity : CustomActivity() {

    private lateinit var toolbar: Toolbar

    private lateinit var navController: NavController
    /**
     * Publicly readable but assigned only in onCreate, from the ViewModelProvider.
     */
    lateinit var viewModel: SellaNorAddChildViewModel
        private set
    /**
     * Assigned only when the global observable first emits, so code that reads it must check
     * isInitialized first.
     */
    private lateinit var globalObservable: SellaNorAddChildGlobalViewObservable

    /**
     * Holds both view model subscriptions so that onDestroy can end them together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    companion object {
        @JvmStatic
        fun createIntent(context: Context, session: Session, claimId: String?, claimGuid: String?): Intent {
            val intent = Intent(context, SellaNorAddChildActivity::class.java)
            intent.putExtra("session", session)
            intent.putExtra("claimId", claimId ?: "")
            intent.putExtra("claimGuid", claimGuid ?: "")
            return intent
        }
    }

    private fun closeKeyboard() {
        // The keyboard is hidden inside a coroutine launched on the main dispatcher. If nothing
        // has focus, no call is made.
        GlobalScope.launch(Dispatchers.Main) {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            currentFocus?.let {
                imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    private fun setupNavController(toolbar: Toolbar) {

        Logger
                .channel("CcsAddChildActivity")
                .log("setNavController")

        navController = findNavController(ViewIds.navHostFragment)
        // Only addChildFragment is top-level, so the toolbar shows an up arrow on every other
        // destination.
        val topLevelSet = setOf(ViewIds.addChildFragment)
        val topLevelBuilder = AppBarConfiguration.Builder(topLevelSet)
        topLevelBuilder.setOpenableLayout(null)
        topLevelBuilder.setFallbackOnNavigateUpListener { false }
        val topLevelDestinations = topLevelBuilder.build()
        toolbar.setupWithNavController(navController, topLevelDestinations)
        // This replaces the click listener installed by setupWithNavController, so up taps go
        // through onBackPressed and its view model routing rather than straight to navigateUp.
        toolbar.setNavigationOnClickListener {
            closeKeyboard()
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        Logger
                .channel("CcsAddChildActivity")
                .log("onBackPressed()")

        // Only the load destination is popped directly. The decline-declaration confirmation
        // dispatches its own action, and every other destination, including a null current
        // destination, hands back handling to the view model.
        when (navController.currentDestination?.id) {
            ViewIds.load -> {
                navController.popBackStack()
            }
            ViewIds.confirmDeclineDeclarationFragment -> {
                viewModel.dispatchAction("didSelectDeclineDeclaration")
            }
            else -> {
                viewModel.didSelectBackDispatchAction()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Determine session/claim ids and guid
        val extras = intent.extras
                ?: throw RuntimeException("This activity must be created using the build() factory method.")

        // Each required extra throws if it is absent, so this activity cannot start without an
        // intent built by createIntent.
        val sessionArg: Session = extras.getParcelable("session")
                ?: throw RuntimeException("Failed to find session argument")

        val claimId = extras.getString("claimId")
                ?: throw RuntimeException("Failed to find claimId in extras")

        val claimGuid = extras.getString("claimGuid")
                ?: throw RuntimeException("Failed to find claimGuid in extras")

        // Bind view model
        val factory = SellaNorAddChildViewModelFactory(this, sessionArg, claimId, claimGuid)
        // The provider returns the view model already held for this activity if there is one, so
        // the factory's arguments take effect only on first creation.
        viewModel = ViewModelProvider(this, factory)[SellaNorAddChildViewModel::class.java]

        // Bind layout
        val binding: AddChildBinding =
                DataBindingUtil.setContentView(this, LayoutIds.addChildActivity)
        binding.lifecycleOwner = this // allow ui to see live data changes

        // Register for events
        EventUtils.getInstance().getEventBus().register(this)

        // Bind global observable and manage view updates based on state changes
        disposables.add(viewModel
                .observeGlobalObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    this.globalObservable = it
                    binding.globalObservable = it

                    // The state LiveData is observed with this activity as lifecycle owner. Each
                    // state change is logged and then passed to viewModel.setState.
                    it.addLifecycleObserver(this)
                    it.stateLiveData.observe(this, Observer { observableState ->
                        Logger
                                .channel("CcsAddChildActivity")
                                .log("Received new state: '${observableState?.name}'")
                        viewModel.setState(observableState)
                    })
                }, GlobalObservableErrorLogger.instance))

        // Finish with the activity result from the view model
        disposables.add(viewModel
                .observeResult()
                .subscribe({
                    // setResult must come before finish so that the caller receives this result
                    // code and data.
                    setResult(it.resultCode, it.data)
                    finish()
                }, ActivityResultErrorLogger.instance))

        // Bind action bar toolbar
        toolbar = binding.toolbar
        // Making the toolbar the support action bar is what lets onCreateOptionsMenu inflate the
        // help menu into it.
        setSupportActionBar(toolbar)

        // Bind navigation to navigation host
        setupNavController(toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        // Returning true shows the menu, whose help item is handled in onOptionsItemSelected.
        inflater.inflate(MenuIds.addChild, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops both subscriptions, so neither can call setResult, finish or bind
        // views on a destroyed activity.
        disposables.dispose()
    }

    /**
     * When the CREATE_HISTORY_ITEM metadata reads false, the sticky event is removed and never
     * reaches CustomActivity. Otherwise the superclass handles it.
     */
    override fun onEvent(event: HistoryEvent) {
        Logger
                .channel("CcsAddChildActivity")
                .log("onEvent(HistoryEvent(${event.receipt.id}, ${event.receipt.description})")

        // manage create history item metadata
        if (!AppUtils
                        .getInstance()
                        .getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            // drop the event without passing it on
            event.removeSticky()
        } else {
            super.onEvent(event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            ViewIds.optionsMenuHelpBtn -> {
                Logger
                        .channel("CcsAddChildActivity")
                        .log("show help")

                // globalObservable is only set once the global observable has emitted, so help
                // shows only after that.
                if (::globalObservable.isInitialized) BsHelpDialog.show(this, globalObservable.helpText)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Always returns null, whatever bundle is passed in.
     */
    override fun editOnCreateBundle(bundle: Bundle?): Bundle? {
        return null
    }

    /**
     * The sticky event is removed before acting on it, so it is not delivered again. Navigation is
     * posted to the main thread because the NavController must be used there.
     */
    fun onEvent(event: NavigateUpEvent) {
        Logger
                .channel("CcsAddChildActivity")
                .log("onEvent(NavigateUpEvent(${event.fromState}, ${event.toState.name})")
        event.removeSticky()
        GlobalScope.launch(Dispatchers.Main) {
            navController.navigateUp()
        }
    }

    /**
     * Pops back to event.viewId. When inclusive is true, that destination is removed as well.
     */
    fun onEvent(event: PopToStateEvent) {
        Logger
                .channel("CcsAddChildActivity")
                .log("onEvent(PopToStateEvent(${event.fromState}, ${event.toState.name})")
        event.removeSticky()
        GlobalScope.launch(Dispatchers.Main) {
            navController.popBackStack(event.viewId, event.inclusive)
        }
    }

    /**
     * event.actionId must be an action reachable from the current destination for navigate to
     * succeed.
     */
    fun onEvent(event: TransitionToViewEvent) {
        Logger
                .channel("CcsAddChildActivity")
                .log("onEvent(TransitionToViewEvent(${event.fromState}, ${event.toState.name})")
        event.removeSticky()
        GlobalScope.launch(Dispatchers.Main) {
            navController.navigate(event.actionId)
        }
    }

    /**
     * Observable consumers
     */

    private class GlobalObservableErrorLogger<T> : Consumer<Throwable?> {
        /**
         * In RxJava an error ends the stream, so after this logs, no further global observable
         * emissions arrive.
         */
        override fun accept(exception: Throwable?) {
            Logger
                    .channel("CcsAddChildActivity")
                    .error(exception, "Failed to observe global observable")
        }

        /**
         * One shared instance serves as the error consumer for the subscription in onCreate.
         */
        companion object {
            val instance =
                    GlobalObservableErrorLogger<Any>()
        }
    }

    private class ActivityResultErrorLogger<T> : Consumer<Throwable?> {
        /**
         * After this logs, the result stream has terminated, so the activity will not finish
         * through it.
         */
        override fun accept(exception: Throwable?) {
            Logger
                    .channel("CcsAddChildActivity")
                    .error(exception, "Failed to observe activity result")
        }

        companion object {
            val instance =
                    ActivityResultErrorLogger<Any>()
        }
    }
}
