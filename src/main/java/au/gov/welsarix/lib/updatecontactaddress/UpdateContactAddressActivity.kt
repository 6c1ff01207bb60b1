/*
 * Runs a multi-page address-change flow whose page order is decided by a bundled JavaScript
 * script, not by Kotlin code. onCreate binds the layout and view model, then a coroutine loads the
 * script, registers native function groups with the engine, calls the script's init and registers
 * the view model last. Events arriving on the event bus then drive the screen:
 * TransitionToViewEvent fades in a new page and records its state, while declaration and help
 * events open dialogs whose buttons dispatch actions back to the script. Back and up presses go to
 * the script once the flow has moved past its first recorded page.
 */
package au.gov.welsarix.lib.updatecontactaddress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.common.events.HelpEvent
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.updatecontactaddress.events.HideKeyboardViewEvent
import au.gov.welsarix.lib.updatecontactaddress.events.ShowDeclarationEvent
import au.gov.welsarix.lib.updatecontactaddress.events.TransitionToViewEvent
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.*
import app.shared.common.modules.contactaddress.BR
import au.gov.welsarix.lib.updatecontactaddress.views.DomesticAddressView
import au.gov.welsarix.lib.updatecontactaddress.views.ForeignAddressView
import au.gov.welsarix.lib.updatecontactaddress.views.RentAmountView
import au.gov.welsarix.lib.updatecontactaddress.views.RentBoardAndLodgingAmountView
import au.gov.welsarix.lib.updatecontactaddress.views.RentLodgingAmountView
import au.gov.welsarix.lib.updatecontactaddress.views.RentTotalView
import au.gov.welsarix.lib.updatecontactaddress.views.SharerNameView
import au.gov.welsarix.lib.updatecontactaddress.views.*
import au.gov.welsarix.widget.BsDeclarationDialog
import au.gov.welsarix.widget.BsHelpDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

class UpdateContactAddressActivity : CustomActivity() {

    /**
     * Set only in setupJs from the intent extras, so reading it before that coroutine has run
     * throws an uninitialised-property error.
     */
    private lateinit var session: Session
    /**
     * First state after INITIALISING. While it is null, back presses fall through to the default
     * behaviour.
     */
    private var initialState: State? = null
    /**
     * Latest state shown, including INITIALISING. onBackPressed compares it with initialState.
     */
    private var currentState: State? = null
    /**
     * Created with the activity, bound to the layout in onCreate and registered with the engine
     * after the script's init.
     */
    private val viewModel = UpdateContactAddressViewModel()
    /**
     * Gathers, in registration order, the strings returned by each processAnnotations call in
     * setupJs.
     */
    private val annotations = ArrayList<String>()
    /**
     * Set once by compareAndSet, so later updateState calls can never overwrite initialState.
     */
    private val stateRecorded = AtomicBoolean(false)

    /**
     * Reads the whole asset as one string on the IO dispatcher, so the file read stays off the
     * main thread. The use block closes the reader, and a missing asset throws out of setupJs.
     */
    private suspend fun loadJavaScriptSource(): String {
        return withContext(Dispatchers.IO) {
            assets.open("jssrc/dist/dhs-update-contact-address.umd.js").bufferedReader().use {
                it.readText()
            }
        }
    }

    // Remembers the first state after initialising; back presses at that state leave the activity.
    private fun updateState(state: State) {
        // Recorded before the INITIALISING check, so the start-up page also counts as the current
        // state.
        currentState = state
        if (state == State.INITIALISING)
            return

        // Example: INITIALISING, then CONFIRM_ADDRESS, then ADD_AUTO_ADDRESS leaves initialState
        // at CONFIRM_ADDRESS and currentState at ADD_AUTO_ADDRESS.
        if (stateRecorded.compareAndSet(false, true))
            initialState = state
    }

    private suspend fun setupJs() {
        // The extras come from buildIntent. Without them, or without the "session" entry, setup
        // throws instead of running with no session.
        val extras = intent.extras
            ?: throw RuntimeException("This activity must be created using the build() factory method.")
        session = extras.getParcelable<Session>("session")
            ?: throw RuntimeException("Failed to retrieve session from extras")

        // Needs JsBridge.initialise from onCreate to have run first. The same engine is used for
        // every registration below.
        val jsBridge = JsBridge.getEngine()

        // Global functions are registered before the script is loaded. The native and common
        // groups are registered after loading, with the module name.
        annotations += JSSetup.processAnnotations(jsBridge,
            JSGlobalFunctions(jsBridge))

        jsBridge.loadScript(loadJavaScriptSource(), "dhs-update-contact-address")

        annotations += JSSetup.processAnnotations(jsBridge,
            JSDhsNativeFunctions(jsBridge, this, session.remoteConfig, "dhs-update-contact-address"))

        annotations += JSSetup.processAnnotations(jsBridge,
            JSCommonFunctions("dhs-update-contact-address",
                this, jsBridge, session.remoteConfig), "dhs-update-contact-address")

        // The callbacks, built from the session map, are registered before init, so they are in
        // place when init runs.
        annotations += JSSetup.processAnnotations(jsBridge,
            UpdateContactAddressCallbacks(session.asMap(), jsBridge))

        // The view model is registered only after this call returns, so init runs before the view
        // model's annotations are processed.
        jsBridge.callMethod("dhs-update-contact-address", "init")

        annotations += JSSetup.processAnnotations(jsBridge,
            viewModel)
    }

    override fun onBackPressed() {
        // Copied to a local so the null check and the comparison see the same value.
        val initialState = this.initialState
        // Example: with initialState CONFIRM_ADDRESS and currentState RENT_TYPE, the script
        // receives didSelectBack. On CONFIRM_ADDRESS itself, or before any page is recorded, the
        // activity handles back normally.
        if (initialState != null && initialState != currentState)
            JsBridge.getEngine().dispatchAction("dhs-update-contact-address", "didSelectBack")
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupJs, which fetches the engine.
        JsBridge.initialise(this)

        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_contact_address)
        // Setting the lifecycle owner lets LiveData bound in the layout refresh while the activity
        // is active.
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The coroutine is tied to the activity's lifecycle and starts on the main thread. Only
        // the file read switches to IO.
        lifecycleScope.launch {
            setupJs()
        }
    }


    override fun onResume() {
        // The script reports its state while it starts, before the base class registers this
        // activity: sticky delivery hands it over.
        if (!eventBus.isRegistered(this)) eventBus.registerSticky(this)
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates the help menu, whose item is handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    fun onEvent(event: TransitionToViewEvent) {
        // If the root view is missing, the event is ignored and no state is recorded.
        val root = findViewById<ViewGroup>(R.id.root)
        if (root != null) {
            hideKeyboard()
            updateState(event.state)
            // A transition still waiting for its first frame would make go() drop this one.
            TransitionManager.endTransitions(root)
            // A new view and view model are built on every transition, so returning to a page
            // never reuses its earlier instance.
            TransitionManager.go(Scene(root, createView(event.state)), Fade())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Help is passed to the view model, and the base class result is still returned for
            // every item.
            R.id.menu_item_help -> viewModel.helpClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow follows the same script-or-finish rule as the system back button.
        onBackPressed()
        return true
    }

    override fun onEvent(event: HelpEvent) {
        // Removing the sticky copy stops the dialog from reopening when registerSticky in onResume
        // delivers the event again.
        eventBus.removeStickyEvent(event)
        BsHelpDialog.show(this, event.helpHtml)
    }

    fun onEvent(event: ShowDeclarationEvent) {
        // Accepting or cancelling sends the event's matching action name to the script. Each
        // action is cast to String when its button is pressed, and that cast throws if the action
        // is not a String.
        BsDeclarationDialog.show(this, R.layout.bs_declaration_dialog,
            event.model,
            {
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", event.acceptAction as String)
            },
            {
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", event.cancelAction as String)
            })
    }

    fun onEvent(event: HideKeyboardViewEvent) {
        // Lets the script close the soft keyboard without changing pages.
        hideKeyboard()
    }

    // Builds the page view shown for each state of the flow.
    private fun createView(state: State): ViewGroup = when (state) {
        // Each branch pairs a page view with a new view model, and some view models get this
        // activity as a context.
        State.INITIALISING -> InitialisingView(this)
        State.INELIGIBLE -> IneligibleView(this, IneligibleViewModel())
        State.CONFIRM_PARTNER -> MovingWithPartnerView(this,
            MovingWithPartnerViewModel())
        State.CONFIRM_ADDRESS -> MyGovAddressView(this, MyGovAddressViewModel(this))
        State.ADD_AUTO_ADDRESS -> AutoAddressView(this, AutoAddressViewModel(this))
        State.ADD_FOREIGN_ADDRESS -> ForeignAddressView(this, ForeignAddressViewModel(this))
        State.ADD_DOMESTIC_ADDRESS -> DomesticAddressView(this, DomesticAddressViewModel(this))
        State.ADD_ADDRESS_START_DATE -> AddressStartDateView(this, AddressStartDateViewModel(this))
        State.ACCOMMODATION_START_DATE -> AccommodationStartDateView(
            this,
            AccommodationStartDateViewModel(this)
        )
        State.ACCOMMODATION_DO_YOU_OWN_A_HOME -> OwnHomeView(this, OwnHomeViewModel())
        State.ACCOMMODATION_DO_OTHERS_OWN_THE_HOME -> OthersOwnHomeView(this,
            OthersOwnHomeViewModel())
        State.ACCOMMODATION_SHARED -> SharedView(this, SharedViewModel())
        State.ACCOMMODATION_REASON -> ReasonView(this, ReasonViewModel(this))
        State.ACCOMMODATION_OVER_16 -> Over16View(this, Over16ViewModel())
        State.ACCOMMODATION_SELF_CONTAINED -> SelfContainedView(this, SelfContainedViewModel())
        State.LIVING_CIRCUMSTANCES_TYPE -> CircumstancesTypeView(this,
            CircumstancesTypeViewModel(this))
        State.LIVING_CIRCUMSTANCES_DETAILS -> CircumstancesDetailsView(this,
            CircumstancesDetailsViewModel())
        State.LIVING_CIRCUMSTANCES_NO_RENT -> CircumstancesNoRentView(this,
            CircumstancesNoRentViewModel())
        State.LIVING_CIRCUMSTANCES_START_DATE -> CircumstancesStartDateView(this,
            CircumstancesStartDateViewModel(this))
        State.LIVING_CIRCUMSTANCES_LIVE_WITH_PRIMARY_TENANT -> CircumstancesTenantView(this,
            CircumstancesTenantViewModel())
        State.LIVING_CIRCUMSTANCES_MARKET_RATE -> CircumstancesMarketRateView(this,
            CircumstancesMarketRateViewModel())
        State.LIVING_CIRCUMSTANCES_AGREEMENT_DATE -> CircumstancesAgreementDateView(this,
            CircumstancesAgreementDateViewModel(this))
        State.LIVING_CIRCUMSTANCES_PRIMARY_TENANT -> CircumstancesPrimaryTenantView(
            this,
            CircumstancesPrimaryTenantViewModel()
        )
        State.LIVING_CIRCUMSTANCES_TAKEN_INCOME -> CircumstancesIncomeView(this,
            CircumstancesIncomeViewModel())
        State.ACCOMMODATION_HAVE_YOU_RECENTLY_SOLD_YOUR_HOME -> RecentlySoldView(this, RecentlySoldViewModel())
        State.HOME_OWNER_SIZE -> HomeSizeView(this, HomeSizeViewModel())
        State.HOME_OWNER_TITLE -> HomeTitleView(this, HomeTitleViewModel())
        State.HOME_OWNER_INCOME -> IncomeView(this, IncomeViewModel())
        State.HOME_OWNER_PRIVATE_COMPANY_OR_TRUST -> CompanyOrTrustView(this,
            CompanyOrTrustViewModel())
        State.ACCOMMODATION_SITE_FEES -> SiteFeesView(this, SiteFeesViewModel())
        State.RENT_ACCOMMODATION_TYPE -> RentAccommodationTypeView(this,
            RentAccommodationTypeViewModel(this))
        State.RENT_TYPE -> RentTypeView(this, RentTypeViewModel(this))
        State.RENT_AMOUNT -> RentAmountView(this, RentAmountViewModel(this))
        State.RENT_START_DATE -> RentStartDateView(this, RentStartDateViewModel(this))
        State.RENT_SEPARATE_BOARD_AND_LODGINGS -> RentSeparateView(this, RentSeparateViewModel())
        State.RENT_BOARD_AND_LODGING_AMOUNT -> RentBoardAndLodgingAmountView(
            this,
            RentBoardAndLodgingAmountViewModel(this)
        )
        State.RENT_LODGING_AMOUNT -> RentLodgingAmountView(this,
            RentLodgingAmountViewModel(this))
        State.RENT_TOTAL -> RentTotalView(this, RentTotalViewModel(this))
        State.SHARER_SUMMARY -> SharerSummaryView(this, SharerSummaryViewModel())
        State.SHARER_ADD_NAME -> SharerNameView(this, SharerNameViewModel())
        State.SHARER_ADD_SEX -> SharerSexView(this, SharerSexViewModel())
        State.SHARER_ADD_AGE -> SharerAgeView(this, SharerAgeViewModel())
        State.SHARER_ADD_MOVE_IN_DATE -> SharerMoveDateView(this, SharerMoveDateViewModel(this))
        State.SHARER_RELATIONSHIP -> SharerRelationshipView(this,
            SharerRelationshipViewModel())
        State.SHARER_LIVED_TOGETHER -> SharerLivedTogetherView(this,
            SharerLivedTogetherViewModel())
        State.SHARER_SAFETY -> SharerSafetyView(this, SharerSafetyViewModel())
        State.SHARER_REVIEW -> SharerReviewView(this, SharerReviewViewModel())
        State.SHARER_INFORMATION -> SharerInformationView(this,
            SharerInformationViewModel())
        State.SHARER_DETAILS -> SharerDetailsView(this, SharerDetailsViewModel())
        State.CARING_FOR_SOMEONE -> CaringView(this, CaringViewModel())
        State.MOVING_TO_A_NEW_LOCATION -> NewLocationView(this, NewLocationViewModel())
        State.MOVING_OTHER_REASON -> MovingOtherView(this, MovingOtherViewModel())
        State.ADD_REVIEW -> ReviewView(this, ReviewViewModel())
        State.ADD_FAILURE -> FailureView(this, FailureViewModel())
        State.ADD_SUCCESS -> SuccessView(this, SuccessViewModel())
        else -> throw RuntimeException("$state view not specified")
    }

    companion object {

        /**
         * JvmStatic lets Java callers write UpdateContactAddressActivity.createIntent directly. It
         * only delegates to buildIntent.
         */
        @JvmStatic
        fun createIntent(context: Context, session: Session) =
            buildIntent(context, session)

        /**
         * Puts the session under the "session" key that setupJs reads. Starting the activity any
         * other way makes setup throw.
         */
        fun buildIntent(context: Context, session: Session) =
            Intent(context, UpdateContactAddressActivity::class.java).apply {
                putExtra("session", session)
            }
    }
}
