/*
 * Hosts a navigation-driven screen. onCreate reads a Session and a JSON string from the intent
 * extras, builds the view model through a factory, and subscribes to the view model's global
 * observable. Each state that observable's LiveData emits is fed back into the view model, and the
 * observable is bound into the layout. The onEvent handlers, registered on the event bus in
 * onCreate and unregistered in onDestroy, turn navigation, title and progress events into
 * NavController calls or observable updates. Both system and toolbar back presses go to the view
 * model. onCreate throws without the extras that createIntent supplies.
 */
package au.gov.welsarix.tortaren

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.base.studydetails.StudyDetailsViewModelFactory
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.MenuIds
import app.core.base.studydetails.res.ViewIds

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.tasks.model.tasks.CARTReviewTask
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.tortaren.events.NavigateUpEvent
import au.gov.welsarix.tortaren.events.PopToStateEvent
import au.gov.welsarix.tortaren.events.ProgressChangeEvent
import au.gov.welsarix.tortaren.events.ShowDeclarationEvent
import au.gov.welsarix.tortaren.events.TitleChangeEvent
import au.gov.welsarix.tortaren.events.TransitionToViewEvent
import au.gov.welsarix.tortaren.viewobservables.TortaRenGlobalObservable
import au.gov.welsarix.widget.BsHelpDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class TortaRenActivity : CustomActivity() {
    private lateinit var toolbar: Toolbar
    private lateinit var progressBar: View
    private lateinit var navController: NavController
    /**
     * Readable from outside but assigned only in onCreate; on configuration changes the provider
     * hands back the same instance.
     */
    lateinit var viewModel: TortaRenViewModel
        private set
    /**
     * Assigned only when the view model's global observable emits, so the title, progress and help
     * paths check isInitialized before touching it.
     */
    private lateinit var globalObservable: TortaRenGlobalObservable

    /**
     * Holds the global-observable subscription so onDestroy can cancel it.
     */
    private val disposables = CompositeDisposable()

    // this is for logging
    private fun readToolbarTitle(): String {
        // The isInitialized check lets logging calls run before onCreate assigns the toolbar
        // without throwing.
        return if (this::toolbar.isInitialized) {
            val title = toolbar.title
            title?.toString() ?: "No title in toolbar"
        } else "No toolbar"
    }

    private fun setNavController(toolbar: Toolbar) {
        Logger.tag(TAG).log("setNavController")

        navController = findNavController(ViewIds.nav_host_fragment)
        // With an empty top-level set, no destination counts as top-level, so the toolbar shows an
        // up arrow everywhere. The fallback returns false, so nothing is done when there is
        // nowhere to go up to.
        val appBarConfiguration = AppBarConfiguration.Builder(setOf<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        toolbar.setupWithNavController(navController, appBarConfiguration)
        // Must follow setupWithNavController, which installs its own click listener. Replacing it
        // sends the up arrow through onBackPressed and the view model instead of letting the
        // NavController pop directly.
        toolbar.setNavigationOnClickListener { onBackPressed() }

    }

    override fun onBackPressed() {
        Logger.tag(TAG).log("onBackPressed() called")
        // super is not called, so the activity never finishes or pops here on its own. The view
        // model decides, and any navigation comes back as an event.
        viewModel.didSelectBackCallMethod()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.tag(TAG).log("onCreate")

        // Sets the content view first, because the toolbar and progress bar lookups below search
        // this binding's root.
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, LayoutIds.sd_activity)

        val eventUtils = EventUtils.getInstance()
        // Paired with the unregister in onDestroy; without that, the bus would keep delivering to
        // a destroyed activity.
        eventUtils.getEventBus().register(this)

        // Fetch Parameters
        val argumentsIntent = intent
        // An Intent built without createIntent, and so carrying no extras, fails here immediately.
        val extra = argumentsIntent.extras ?: throw RuntimeException("This activity must be created using the build() factory method.")

        val args = extra.getParcelable<Session>(ARG_SESSION_PARCELABLE)
                ?: throw RuntimeException("Failed to find session arguments")
        // A missing extra becomes "{}", the same value buildCartReviewJson produces for a null
        // task.
        val cartReviewData = extra.getString(ARG_CART_REVIEW, "{}")

        // Initialise vm

        val viewModelFactory = StudyDetailsViewModelFactory(this, args, cartReviewData)
        viewModel = ViewModelProvider(this, viewModelFactory).get(TortaRenViewModel::class.java)

        // Emissions are moved to the main thread because the consumer calls LiveData.observe and
        // updates the binding, both of which need the main thread.
        disposables.add(
                viewModel.getGlobalObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(
                        Consumer { go ->
                            Logger.tag(TAG).log("Received global observable")
                            globalObservable = go
                            globalObservable.observeLifecycle(this@TortaRenActivity)

                            globalObservable.state.observe(this@TortaRenActivity, Observer { state: State? ->
                                Logger.tag(TAG).log("Received new state: '${state?.name}'")
                                Logger.tag(TAG).log("Current Title: '${readToolbarTitle()}'")

                                // Every state the observable's LiveData emits, including null, is
                                // pushed back into the view model.
                                viewModel.setState(state)
                            })

                            binding.setVariable(BindingVariables.globalObservable, globalObservable)
                        }
                )
        )


        // Gives the binding a lifecycle owner so LiveData-backed binding expressions refresh while
        // the activity is active.
        binding.lifecycleOwner = this@TortaRenActivity

        // The parent content view is required to locate the toolbar and progressbar
        val contentView = binding.root

        // extract the progressbar from the view for later use
        progressBar = contentView.findViewById<View>(ViewIds.progress_bar)
                ?: throw RuntimeException("Failed to find progressbar")
        toolbar = contentView.findViewById<Toolbar>(ViewIds.toolbar)
                ?: throw RuntimeException("Failed to find toolbar")


        setSupportActionBar(toolbar)
        setNavController(toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true makes the inflated menu, including the help item, visible.
        menuInflater.inflate(MenuIds.sd_menu, menu)

        return true
    }

    override fun onDestroy() {
        Logger.tag(TAG).log("onDestroy() called")
        val eventUtils = EventUtils.getInstance()
        eventUtils.getEventBus().unregister(this)
        // Stops further global-observable emissions from reaching this activity after it is
        // destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    fun onEvent(event: TransitionToViewEvent) {
        Logger.tag(TAG).log("onEvent(TransitionToViewEvent(${event.fromState}, ${event.toState.name})")
        Logger.tag(TAG).log("TransitionToViewEvent current title: '${readToolbarTitle()}'")

        // Now transition to the new view
        GlobalScope.launch(Dispatchers.Main) { navController.navigate(event.actionId) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Help is ignored until the global observable has arrived. Either way the item is still
        // passed to super.
        if (item.itemId == ViewIds.help && ::globalObservable.isInitialized) {
            Logger.tag(TAG).log("show help")
            BsHelpDialog.show(
                this,
                globalObservable.helpHtml
            )
        }
        return super.onOptionsItemSelected(item)
    }

    fun onEvent(event: ShowDeclarationEvent) {
        viewModel.showDeclaration(this, event)
    }

    /**
     * Logs the history event and passes it to the super when history items are enabled,
     * otherwise drops the event and clears it as sticky.
     */
    override fun onEvent(event: HistoryEvent) {
        Logger.tag(TAG).log("onEvent(HistoryEvent(${event.receipt.id}, ${event.receipt.description})")
        // The metadata defaults to true when unset. When it is false, removing the sticky event
        // stops it from being delivered again later.
        if (!AppUtils.getInstance().getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            event.removeSticky()
        } else {
            super.onEvent(event)
            // After super handles the history item, a sticky refresh event is posted so that later
            // subscribers also receive it.
            RefreshTaskEngineEvent().postSticky()
        }
    }

    fun onEvent(event: NavigateUpEvent) {
        Logger.tag(TAG).log("onEvent(NavigateUpEvent(${event.fromState}, ${event.toState.name})")
        GlobalScope.launch(Dispatchers.Main) { navController.navigateUp() }
    }

    fun onEvent(event: PopToStateEvent) {
        Logger.tag(TAG).log("onEvent(PopToStateEvent(${event.fromState}, ${event.toState.name})")
        GlobalScope.launch(Dispatchers.Main) {
            // Pops back to destinationId. When inclusive is true, that destination is removed as
            // well.
            navController.popBackStack(event.destinationId, event.inclusive)
        }
    }

    fun onEvent(event: TitleChangeEvent) {
        Logger.tag(TAG).log("onEvent(TitleChangeEvent(${event.title})")
        // A title arriving before the global observable exists is dropped, not queued.
        if (this::globalObservable.isInitialized) globalObservable.setTitle(event.title)
    }

    fun onEvent(event: ProgressChangeEvent) {
        Logger.tag(TAG).log("onEvent(ProgressChangeEvent(${event.progress})")
        GlobalScope.launch(Dispatchers.Main) {
            // A negative progress hides the bar entirely. For example, -1 gives GONE, while 0 or
            // 0.5 give VISIBLE.
            progressBar.visibility = if (event.progress.toDouble() < 0) View.GONE else View.VISIBLE
        }

        // Unlike the visibility change, this update runs on whatever thread delivered the event.
        if (this::globalObservable.isInitialized) globalObservable.setProgress(event.progress)
    }


    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }

    override fun bypassPermissionEnumResultHandling(): Boolean {
        return true
    }

    companion object IntentFactory {
        private const val TAG = "TortaRenActivity"
        private const val ARG_SESSION_PARCELABLE = "session"
        private const val ARG_CART_REVIEW = "cartReview"

        /**
         * JvmStatic lets Java callers invoke this as a static method on the activity class.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            session: Session,
            task: CARTReviewTask?
        ): Intent {
            // Both extras that onCreate requires are set here under the same keys it reads.
            return Intent(context, TortaRenActivity::class.java).apply {
                putExtra(ARG_SESSION_PARCELABLE, session)
                putExtra(ARG_CART_REVIEW, buildCartReviewJson(task))
            }
        }

        /**
         * Puts the task's description under "dueDate" and its status under "dueDateReason". For
         * example, description "a" and status "b" give {"dueDate":"a","dueDateReason":"b"}. A null
         * task yields "{}", and with org.json a null field value leaves its key out.
         */
        fun buildCartReviewJson(task: CARTReviewTask?): String {
            if (task == null) {
                return "{}"
            }

            var json = JSONObject()
            json.put("dueDate", task.description)
            json.put("dueDateReason", task.status)

            var value = json.toString()
            return value
        }
    }

}
