/*
 * Runs a navigation-graph flow whose screen follows a state value published by a global observable
 * from the view model. Each new state is stored on the view model, then either pops back to that
 * state's screen or navigates forward to it. The system back button and the toolbar arrow share
 * one handler, and its result depends on the current destination. Event handlers close the
 * activity when a library activity starts or a finish event arrives. History events are honoured
 * only when a metadata flag allows them.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import app.databinding.AddressAccommodationContactBinding
import au.gov.welsarix.elvinor.expressplus.libs.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.RefreshTaskEngineEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.StartLibraryActivityEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.centrelinkexpressplus.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddressAccommodationContactActivity : BaseActivity() {

    val viewModel: AddressAccommodationContactViewModel by viewModels()
    private lateinit var navController: NavController

    private var intentExtras: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are captured before super.onCreate, and a restored state bundle takes precedence
        // over the launching intent's extras.
        intentExtras = savedInstanceState ?: intent.extras
        super.onCreate(savedInstanceState)

        val binding =
            DataBindingUtil.setContentView<AddressAccommodationContactBinding>(
                this,
                R.layout.activity_address_accommodation_contact
            )
        val toolbar = binding.toolbar

        // The observable is obtained inside a coroutine, so a state may arrive before or after
        // setNavController has run; navigateToState guards against the second case.
        lifecycleScope.launch(mainDispatcher) {
            val observable = viewModel.getGlobalObservable()
            DhsLogger.tag(TAG).debug("Received global observable")
            observable.observeLifecycle(this@AddressAccommodationContactActivity)
            observable.state.observe(this@AddressAccommodationContactActivity) { newState ->
                DhsLogger.tag(TAG).debug("Received new state: '${newState?.name}'")
                DhsLogger.tag(TAG).debug("Current Title: '${readToolbarTitle(toolbar)}'")
                viewModel.flowState = newState
                navigateToState(newState)
            }
            binding.globalObservable = observable
        }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                DhsLogger.tag(TAG).debug("onBackPressed() called")

                // The dashboard and initial screens leave the flow, the receipt and next-step
                // screens ignore back, and any other destination hands back handling to the view
                // model.
                when (navController.currentDestination?.id) {
                    R.id.dashboardFragment,
                    R.id.initialFragment,
                    -> finish()

                    R.id.receiptFragment,
                    R.id.nextStepFragment,
                    -> {
                        // NB: Do nothing. User must use buttons on screen
                    }

                    else -> viewModel.didSelectBackCallMethod()
                }
            }
        })

        binding.lifecycleOwner = this
        setSupportActionBar(toolbar)
        setNavController(toolbar)
    }

    @Keep
    fun onEvent(event: StartLibraryActivityEvent) {
        DhsLogger.tag(TAG).debug("onEvent(StartLibraryActivityEvent('${event.libraryName}'))")
        finish()
    }

    private fun readToolbarTitle(toolbar: Toolbar): String =
        toolbar.title?.toString() ?: "No title in toolbar"

    private fun navigateToState(state: State) {
        DhsLogger.tag(TAG).debug("Received new state: '${state.name}'")

        // INITIAL never causes navigation, and a state that arrives before the nav controller is
        // set is dropped, not queued.
        if (State.INITIAL == state || !::navController.isInitialized) {
            DhsLogger.tag(TAG).debug("Ignoring state:${state.name} or navController is not Initialized.")
            return
        }

        lifecycleScope.launch(mainDispatcher) {
            // popBackStack returns true only when the state's screen is already on the back stack,
            // and leaves that screen on top. For a stack A, B, C and a state whose viewId is B, C
            // is popped and nothing is recreated. Otherwise the state's transition action moves
            // forward.
            if (navController.popBackStack(state.viewId, false)) {
                DhsLogger.tag(TAG).debug("Found '${state.name}' on the back stack.")
            } else {
                DhsLogger.tag(TAG).debug("Moving forward to state '${state.name}")
                navController.navigate(state.transitionId)
            }
        }
    }

    private fun setNavController(toolbar: Toolbar) {
        navController = findNavController(R.id.nav_host_fragment)
        // These destinations count as top level, so the toolbar shows no up arrow on them, and the
        // fallback listener returning false means up never leaves the activity by itself.
        val appBarConfiguration =
            AppBarConfiguration.Builder(
                setOf(
                    R.id.declarationFragment,
                    R.id.receiptFragment,
                    R.id.nextStepFragment,
                )
            )
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        toolbar.setupWithNavController(navController, appBarConfiguration)
        // Replaces the default up handling so the toolbar arrow runs the same back logic as the
        // system back button.
        toolbar.setNavigationOnClickListener {

            onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {

        private const val TAG = "AddrAccommContActivity"

        @JvmStatic
        fun createIntent(context: Context, session: Session, partnerFirstName: String?): Intent =
            Intent(context, AddressAccommodationContactActivity::class.java).apply {
                putExtra("session", session)
                putExtra("partnerFirstNameKey", partnerFirstName.orEmpty())
            }
    }

    @Inject
    lateinit var appUtils: AppUtils

    @Keep
    override fun onEvent(event: HistoryEvent) {
        DhsLogger.tag(TAG).debug("onEvent(HistoryEvent(${event.receipt.description})")
        // History items are only created when the metadata flag allows it
        if (!appUtils.getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {
            event.removeSticky()
        } else {
            super.onEvent(event)
            RefreshTaskEngineEvent().postSticky()
        }
    }

    @Keep
    override fun onEvent(event: FinishEvent) {
        DhsLogger.tag(TAG).debug("onEvent(Finish)")
        event.removeSticky()
        finish()
    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? = null

}
