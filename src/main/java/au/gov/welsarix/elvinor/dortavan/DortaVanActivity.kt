package au.gov.welsarix.elvinor.dortavan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.shared.core.feature.dortavan.BR
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.dortavan.databinding.PayDestActivityBinding
import au.gov.welsarix.elvinor.dortavan.events.NavigateToReceipt
import au.gov.welsarix.elvinor.dortavan.events.NavigateUpEvent
import au.gov.welsarix.elvinor.dortavan.events.OnDataLoadedEvent
import au.gov.welsarix.elvinor.dortavan.events.UpdateDortaVanTaskIsComplete
import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanPresentationModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.jscore.model.Session

/**
 * Hosts the payment destination flow: the customer confirms the bank account on file (verify,
 * when started for the payment destination task) or enters new bank details for the chosen
 * payments, then sees the receipt. The flow's script runs in the shared presentation model; this
 * activity starts it with the session and moves between the screens as the script reports.
 */
class DortaVanActivity : CustomActivity() {

    private lateinit var navController: NavController
    private var paymentTypes: ArrayList<String>? = null
    private var showCloseAndSubmitButton = false
    private var taskId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
            ?: throw RuntimeException("This activity must be created using the createIntent() factory method.")
        val session = extras.getParcelable<Session>(ARG_SESSION)
            ?: throw RuntimeException("Failed to find session in extras")
        @Suppress("UNCHECKED_CAST")
        paymentTypes = extras.getSerializable(ARG_PAYMENT_TYPES) as? ArrayList<String>
        showCloseAndSubmitButton = extras.getBoolean(ARG_SHOW_CLOSE_AND_SUBMIT_BUTTON, false)
        taskId = if (extras.containsKey(ARG_TASK_ID)) extras.getLong(ARG_TASK_ID) else null

        val model = DortaVanPresentationModel.getInstance()
        val binding = DataBindingUtil.setContentView<PayDestActivityBinding>(this, Layouts.pay_dest_activity)
        binding.lifecycleOwner = this
        binding.setVariable(BR.model, model)

        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        setNavController(toolbar)

        // A recreated activity keeps the script that is already running.
        if (savedInstanceState == null) {
            model.setSession(session.customerId, session.gsk, session.baseUrl, session.systemDate)
            model.initRhino()
        }
    }

    private fun setNavController(toolbar: Toolbar) {
        navController = findNavController(DortaVanIds.nav_host_fragment)
        val appBarConfiguration = AppBarConfiguration.Builder(setOf(DortaVanIds.loading_destination))
            .setFallbackOnNavigateUpListener { false }
            .build()
        toolbar.setupWithNavController(navController, appBarConfiguration)
        // The toolbar arrow takes the same path as the system back button.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        navController.addOnDestinationChangedListener { _, _, _ -> invalidateOptionsMenu() }
    }

    /** The payment types the flow was started for, which the bank details link to. */
    fun paymentTypes(): MutableList<String>? = paymentTypes

    fun presentationModel(): DortaVanPresentationModel = DortaVanPresentationModel.getInstance()

    /** True when the flow was started to confirm the bank account on file. */
    fun isVerify(): Boolean = showCloseAndSubmitButton

    fun navController(): NavController = navController

    /** The arguments of a screen reached with the given argument: the task the flow works on. */
    fun argument(argumentId: Int): Bundle = Bundle().apply {
        taskId?.let { putLong(resources.getResourceEntryName(argumentId), it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.dortavan_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Only the bank details screen submits through the menu.
        menu.findItem(DortaVanIds.done)?.isVisible =
            navController.currentDestination?.id == DortaVanIds.bank_details_destination
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == DortaVanIds.done) {
            presentationModel().dortaVanEntryPresentationModel?.run {
                submitSelectedPaymentTypes()
                submitDone()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The receipt is the end of the flow: back closes the flow like its confirm button.
        if (navController.currentDestination?.id == DortaVanIds.receipt_destination
            || !navController.navigateUp()) {
            finishFlow()
        }
    }

    override fun onDestroy() {
        if (isFinishing) {
            DortaVanPresentationModel.removeModel()
        }
        super.onDestroy()
    }

    private fun finishFlow() {
        setResult(Activity.RESULT_OK, Intent().putExtra("isVerify", isVerify()))
        finish()
    }

    /** The script has loaded the customer's payment destination: its first screen shows. */
    fun onEvent(event: OnDataLoadedEvent) {
        Logger.tag(TAG).debug("onEvent(OnDataLoadedEvent)")
        event.removeSticky()
        presentationModel().markInitialingDone()
        runOnUiThread {
            if (navController.currentDestination?.id == DortaVanIds.loading_destination) {
                navController.navigate(if (isVerify()) DortaVanIds.action_show_verify else DortaVanIds.action_show_bank_details)
            }
        }
    }

    fun onEvent(event: NavigateToReceipt) {
        Logger.tag(TAG).debug("onEvent(NavigateToReceipt)")
        runOnUiThread { navController.navigate(DortaVanIds.action_show_receipt) }
    }

    fun onEvent(event: NavigateUpEvent) {
        Logger.tag(TAG).debug("onEvent(NavigateUpEvent(${event.fromState}))")
        runOnUiThread { onBackPressed() }
    }

    /** The payment destination task is done: the task list is refreshed before the flow goes on. */
    fun onEvent(event: UpdateDortaVanTaskIsComplete) {
        Logger.tag(TAG).debug("onEvent(UpdateDortaVanTaskIsComplete) task $taskId")
        event.removeSticky()
        RefreshTaskEngineEvent().postSticky()
        event.callback?.let { runOnUiThread(it) }
    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }

    companion object {
        private const val TAG = "DortaVanActivity"
        private const val ARG_SESSION = "au.gov.welsarix.elvinor.dortavan.SESSION_ARG"
        private const val ARG_PAYMENT_TYPES = "au.gov.welsarix.elvinor.dortavan.PAYMENT_TYPES_ARG"
        private const val ARG_SHOW_CLOSE_AND_SUBMIT_BUTTON = "au.gov.welsarix.elvinor.dortavan.SHOW_CLOSE_AND_SUBMIT_BUTTON_ARG"
        private const val ARG_TASK_ID = "au.gov.welsarix.elvinor.dortavan.TASK_ID_ARG"

        @JvmStatic
        fun createIntent(
            context: Context,
            session: Session,
            paymentTypes: ArrayList<String>?,
            showCloseAndSubmitButton: Boolean,
            taskId: Long?
        ): Intent {
            return Intent(context, DortaVanActivity::class.java).apply {
                putExtra(ARG_SESSION, session)
                putExtra(ARG_PAYMENT_TYPES, paymentTypes)
                putExtra(ARG_SHOW_CLOSE_AND_SUBMIT_BUTTON, showCloseAndSubmitButton)
                taskId?.let { putExtra(ARG_TASK_ID, it) }
            }
        }
    }
}
