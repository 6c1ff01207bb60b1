/*
 * Hosts a fragment navigation flow whose state comes from the view model. The view model sends a
 * global view observable, which is bound to the layout, and the observable's state changes are fed
 * back to the view model. Fragment moves come from sticky bus events, each cleared and then
 * carried out on the navigation controller. Back presses from the system and from the toolbar
 * arrow both reach one callback that picks its action by the current destination. A result from
 * the view model sets the activity result and finishes the activity.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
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
import app.databinding.SellaNorAddChildBinding
import au.gov.welsarix.elvinor.expressplus.libs.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.BsHelpDialog
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.PopToStateEvent
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import result.ActivityResultData
import schedulers.UiSchedulers
import rx.composite.DisposableGroup

class SellaNorAddChildActivity : InjectableAddChildActivity() {
    /**
     * Created through the viewModels delegate, so the view model is scoped to this activity and
     * survives configuration changes.
     */
    private val viewModel by viewModels<SellaNorAddChildViewModel>()
    /**
     * Holds both stream subscriptions made in onCreate and is disposed in onDestroy.
     */
    private val disposables = DisposableGroup()

    lateinit var progressBar: View
    lateinit var toolbar: Toolbar

    private lateinit var navController: NavController
    /**
     * Assigned only when the view model first emits, so code that reads it must check
     * isInitialized.
     */
    private lateinit var globalObservable: SellaNorAddChildGlobalViewObservable

    @Inject
    lateinit var appUtils: AppUtils

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<SellaNorAddChildBinding>(this, R.layout.activity_child_care_subsidy_add_child)
        binding.lifecycleOwner = this

        // Injection fills appUtils, which the HistoryEvent handler needs.
        EventBusManager.getInstance().getComponent().inject(this)

        // Moved to the main thread because binding and LiveData observation must run there; every
        // emission binds again.
        disposables.add(viewModel.globalObservableUpdates()
            .observeOn(UiSchedulers.mainThread())
            .subscribe({ observable -> bindGlobalObservable(binding, observable) }, { onGlobalObservableError(it) }))

        // Has no observeOn, so finishWithResult runs on whichever thread emits the result.
        disposables.add(viewModel.activityResults()
            .subscribe({ result -> finishWithResult(result) }, { onActivityResultError(it) }))

        // Enabled from the start, so it takes every back press. navController is read only when a
        // press happens, after setupNavigation has assigned it.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                DhsLogger.tag(TAG).debug("onBackPressed()")
                when (navController.currentDestination?.id) {
                    R.id.ccsAddChildPrivacyFragment -> navController.popBackStack()
                    // Backing out of the declaration sends the decline action instead of popping
                    // the fragment.
                    R.id.declarationFragment -> viewModel.dispatchAction(DECLARATION_DECLINED_ACTION)
                    else -> viewModel.didSelectBackDispatchAction()
                }
            }
        })

        progressBar = binding.pbGlobalProgress
        toolbar = binding.toolbar

        setSupportActionBar(toolbar)
        setupNavigation(toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.ccs_add_child_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.ccs_add_child_menu_help -> {
                DhsLogger.tag(TAG).debug("show help")
                // Before the first global observable arrives, the help item is consumed and does
                // nothing.
                if (!::globalObservable.isInitialized) return true
                BsHelpDialog.show(this, globalObservable.helpContent(), mainDispatcher)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    @Keep
    override fun onEvent(event: HistoryEvent) {
        DhsLogger.tag(TAG).debug("onEvent(HistoryEvent(${event.receipt.id}, ${event.receipt.description})")
        // Defaults to true when the metadata is absent; when false, the sticky event is cleared
        // without the inherited history handling.
        if (appUtils.getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            super.onEvent(event)
        } else {
            event.removeSticky()
        }
    }

    @Keep
    fun onEvent(event: NavigateUpEvent) {
        DhsLogger.tag(TAG).debug("onEvent(NavigateUpEvent(${event.fromState}, ${event.toState.name})")
        // Clears the sticky copy first, so a later registration does not replay the same
        // navigation.
        event.removeSticky()
        // Launched on lifecycleScope, which runs on the main thread and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            navController.navigateUp()
        }
    }

    @Keep
    fun onEvent(event: PopToStateEvent) {
        DhsLogger.tag(TAG).debug("onEvent(PopToStateEvent(${event.fromState}, ${event.toState.name})")
        event.removeSticky()

        lifecycleScope.launch {
            // inclusive decides whether the viewId destination itself is popped along with those
            // above it.
            navController.popBackStack(event.viewId, event.inclusive)
        }
    }

    @Keep
    fun onEvent(event: TransitionToViewEvent) {
        DhsLogger.tag(TAG).debug("onEvent(TransitionToViewEvent(${event.fromState}, ${event.toState.name})")
        event.removeSticky()
        lifecycleScope.launch {
            navController.navigate(event.actionId)
        }
    }

    private fun bindGlobalObservable(binding: SellaNorAddChildBinding, observable: SellaNorAddChildGlobalViewObservable) {
        this.globalObservable = observable

        binding.viewObservable = globalObservable
        globalObservable.attach(this)
        // Observed with this activity as lifecycle owner; each new state goes back to the view
        // model through onStateChanged.
        globalObservable.stateLiveData().observe(this@SellaNorAddChildActivity, { onStateChanged(it) })
    }

    private fun finishWithResult(result: ActivityResultData) {
        // The result must be set before finish so the caller receives it.
        setResult(result.resultCode, result.data)
        finish()
    }

    private fun hideKeyboard() {
        lifecycleScope.launch {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Nothing happens when no view has focus.
            currentFocus?.let { inputManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS) }
        }
    }

    private fun setupNavigation(toolbar: Toolbar) {
        DhsLogger.tag(TAG).debug("setNavController")
        navController = findNavController(R.id.nav_host_fragment)
        // claimDashboardFragment is the only top-level destination

        val appBarConfig = AppBarConfiguration.Builder(setOf(R.id.claimDashboardFragment))
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        // The arrow shows on every destination except the dashboard; the fallback returning false
        // keeps navigate up from leaving the activity.
        toolbar.setupWithNavController(navController, appBarConfig)
        // Replaces the navigate-up listener that setupWithNavController installs, so the toolbar
        // arrow goes through the same back callback as the system back button.
        toolbar.setNavigationOnClickListener { onBackButtonClick(it) }
    }
    private fun onBackButtonClick(view: View) {
        hideKeyboard()
        // Dispatches to the callback registered in onCreate rather than to the default back
        // behaviour.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onStateChanged(state: State?) {
        DhsLogger.tag(TAG).debug("Received new state: '${state?.name}'")
        // A null state is passed on unchanged.
        viewModel.updateState(state)
    }

    private fun onGlobalObservableError(throwable: Throwable) {
        DhsLogger.tag(TAG).errorWithStack(throwable, "Failed to observe global observable")
    }

    private fun onActivityResultError(throwable: Throwable) {
        DhsLogger.tag(TAG).errorWithStack(throwable, "Failed to observe activity result")
    }

    companion object {
        private const val TAG = "CcsAddChildActivity"
        /**
         * The action name the view model receives when back is pressed on the declaration
         * destination.
         */
        private const val DECLARATION_DECLINED_ACTION = "didSelectDeclineDeclaration"

        @JvmStatic
        fun createIntent(context: Context, session: Session, claimId: String?, claimGuid: String?): Intent {
            return Intent(context, SellaNorAddChildActivity::class.java).apply {
                putExtra("session", session)
                putExtra("claimId", claimId ?: "")
                putExtra("claimGuid", claimGuid ?: "")
            }
        }
    }
}
