/*
 * Hosts the CCM flow. It takes a session, profile and optional claim id from its extras or saved
 * state, builds a CcmViewModel through a factory, and waits for the view model to publish an
 * observable. That observable is tied to this activity's lifecycle and bound to the layout, and
 * each state it emits is passed to the view model and turned into navigation. Back presses, the
 * toolbar's up button and the upload and appointment activity results all go to the view model
 * once it exists. Callers must build the intent with createIntent, because onCreate fails without
 * the session and profile extras.
 */
package au.gov.welsarix.elvinor.ccm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.text.format.DateUtils
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.context.MetaDataEnum
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.ParcelableProfile
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.BsHelpDialog
import lib.mobile.common.feature.ccm.CcmViewModelFactory
import lib.mobile.common.feature.ccm.R
import lib.mobile.common.feature.ccm.databinding.CcmActivityBinding
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CcmActivity : CustomActivity() {
    private lateinit var toolbar: Toolbar
    private lateinit var navController: NavController
    lateinit var viewModel: CcmViewModel
    private var arguments: Bundle? = null

    /**
     * The hide is queued on the main dispatcher, and with no focused view nothing is hidden.
     */
    private fun closeKeyboard() {
        GlobalScope.launch(Dispatchers.Main) {
            val imm = this@CcmActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            currentFocus?.let {
                imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * A result arriving before the view model exists goes straight to super. For the two handled
     * codes, RESULT_OK maps to true and any other result code, including cancellation, maps to
     * false.
     */
    override public fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logger.debug("onActivityResult: $requestCode")
        if (!::viewModel.isInitialized) {
            logger.error("onActivityResult: $requestCode viewModel is not initialized.")
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        when (requestCode) {
            REQUEST_CODE_UPLOAD_DOCUMENT -> viewModel.onUploadDocumentResult(resultCode == Activity.RESULT_OK)
            REQUEST_CODE_BOOK_APPOINTMENT -> viewModel.onBookAppointmentResult(resultCode == Activity.RESULT_OK)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * While initialising, or before the view model exists, back closes the activity as usual;
     * otherwise the view model decides what back means.
     */
    override fun onBackPressed() {
        logger.debug("Did select back")
        if (!::viewModel.isInitialized) {
            logger.debug("Did select back because of viewModel not Initialized.")
            super.onBackPressed()
            return
        }
        if (viewModel.state == State.INITIALISING) {
            super.onBackPressed()
            return
        }
        viewModel.didSelectBackDispatchAction()
    }

    /**
     * The session and profile are mandatory and fail fast with a RuntimeException when missing,
     * while the claim id may be null.
     */
    private fun createViewModelFactory(): CcmViewModelFactory {
        val args = this.arguments
                ?: throw RuntimeException("getIntent().getExtras() return a null object. The intent must be created by using the build() factory method.")
        val session: Session = args.getParcelable(ARG_SESSION)
                ?: throw RuntimeException("Failed to find Session in extras")
        val profile: ParcelableProfile = args.getParcelable(ARG_PROFILE)
                ?: throw RuntimeException("Failed to find profile in extras")
        val claimId = args.getString(ARG_CLAIM_ID)
        return CcmViewModelFactory(this, this, session, profile, claimId)
    }

    /**
     * arguments must be set before the view model factory runs. Saved state is preferred because
     * onSaveInstanceState copies every original extra into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments = savedInstanceState ?: intent.extras
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<CcmActivityBinding>(this, R.layout.ccm_activity)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this, createViewModelFactory()).get(CcmViewModel::class.java)
        viewModel.observable.observe(this, { ccmViewModelObservable ->
            ccmViewModelObservable?.let {
                // Tying the observable to this lifecycle makes it record its properties on create
                // and unobserve them on destroy.
                it.registerLifecycle(this)
                binding.observable = it
                it.state.observe(this,  { state ->
                    logger.debug("Received new state: '${state?.name}'")
                    // The view model's state is updated before navigating, so a back press
                    // immediately afterwards sees the new state.
                    viewModel.setState(state)
                    navigateToState(state)
                })
            }
        })


        toolbar = binding.ccmToolbar
        setSupportActionBar(toolbar)
        setNavController(toolbar)
    }

    /**
     * INITIALISING never navigates. A state that arrives before the nav controller is set up is
     * dropped rather than queued.
     */
    private fun navigateToState(state: State) {
        logger.debug("Received new state: '${state.name}'")

        if (State.INITIALISING == state || !::navController.isInitialized) {
            logger.debug("Ignoring state:${state.name} or navController is not Initialized.")
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // If the state's destination is already on the back stack, popping back to it (keeping
            // it) returns true and avoids stacking a duplicate. Only when it is absent does the
            // activity take the state's forward transition.
            if ( navController.popBackStack(state.viewId, false)) {
                logger.debug("Found '${state.name}' on the back stack.")
            } else {
                logger.debug("Moving forward to state '${state.name}")
                navController.navigate(state.transitionId)
            }
        }
    }

    /**
     * Copying all launch extras into outState is what lets a recreated activity rebuild the
     * factory from savedInstanceState.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        outState.putAll(arguments)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = this.menuInflater
        inflater.inflate(R.menu.ccm_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.helpMenuItem) {
            logger.debug("show help")

            // The help page is read whole from assets as UTF-8, and use closes the stream even if
            // reading fails.
            val helpWebText = assets.open("jssrc/src/html/ccm_help.html")
                    .bufferedReader(Charsets.UTF_8).use{it.readText()}
            BsHelpDialog.show(this, helpWebText)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onEvent(event: HistoryEvent) {
        logger.debug("onEvent(HistoryEvent(${event.receipt.description})")
        // The metadata flag defaults to true. When it is false, the sticky event is removed and
        // never reaches the base handler, so no history item is created.
        if (!AppUtils.getInstance().getMetaData(MetaDataEnum.CREATE_HISTORY_ITEM, true)) {

            // don't add to history
            event.removeSticky()
            return
        }
        super.onEvent(event)
    }


    private fun setNavController(toolbar: Toolbar) {
        logger.debug("setNavController")
        navController = findNavController(R.id.navHostFragment)
        // With an empty top-level set, no destination counts as top level. The fallback returns
        // false when navigating up finds nothing to go back to.
        val appBarConfiguration = AppBarConfiguration.Builder(emptySet())
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        toolbar.setupWithNavController(navController,  appBarConfiguration)
        // This replaces the click listener that setupWithNavController installed, so the up button
        // goes through onBackPressed and the view model instead of the nav controller.
        toolbar.setNavigationOnClickListener {
            closeKeyboard()
            onBackPressed()
        }
    }

    /** Opens the calendar with the booked video chat appointment (30 minutes when no end is given). */
    fun addToCalendar(
        descriptionString: String,
        startDateInMilliseconds: Number,
        endDateInMilliseconds: Number?
    ) {
        val intent = Intent(Intent.ACTION_EDIT).apply {
            data = CalendarContract.Events.CONTENT_URI
            putExtra(CalendarContract.Events.TITLE, "Elvinor video chat appointment")
            // A blank description is left out rather than sent as an empty field.
            if (descriptionString.isNotBlank()) {
                putExtra(CalendarContract.Events.DESCRIPTION, descriptionString)
            }
            val startMilliSeconds = startDateInMilliseconds.toLong()
            // A missing, zero or negative end falls back to start plus 30 minutes. For example, a
            // start of 1,000,000 ms with no end gives 1,000,000 + 1,800,000 = 2,800,000 ms.
            val endMilliSeconds =
                if (endDateInMilliseconds != null && endDateInMilliseconds.toLong() > 0L) endDateInMilliseconds.toLong() else startMilliSeconds + DateUtils.MINUTE_IN_MILLIS * 30
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMilliSeconds)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMilliSeconds)
        }
        startActivity(intent)
    }

    override fun editOnCreateBundle(savedInstanceState: Bundle?): Bundle? {
        return null
    }

    companion object {
        private const val ARG_SESSION: String = "au.gov.welsarix.elvinor.ccm.SESSION_ARG"
        private const val ARG_PROFILE: String = "au.gov.welsarix.elvinor.ccm.PROFILE_ARG"
        private const val ARG_CLAIM_ID = "CLAIM_ID"
        private const val REQUEST_CODE_UPLOAD_DOCUMENT = START_DLS_REQUEST
        private const val REQUEST_CODE_BOOK_APPOINTMENT = APPOINTMENT_BOOKING_REQUEST

        /**
         * The getter builds a tagged logger on each access instead of holding one.
         */
        private val logger get() = Logger.forTag("CcmActivity")

        /**
         * These extra keys must match the ones createViewModelFactory reads. The claim id is
         * stored even when null and is read back as null.
         */
        fun createIntent(context: Context, session: Session, profile: ParcelableProfile, claimId: String?): Intent {
             return createBaseIntent(context, session, profile).apply {
                putExtra(ARG_CLAIM_ID, claimId)
            }
        }

        private fun createBaseIntent(context: Context, session: Session, profile: ParcelableProfile): Intent {
            return Intent(context, CcmActivity::class.java).apply {
                putExtra(ARG_SESSION, session)
                putExtra(ARG_PROFILE, profile)
            }
        }
    }
}
