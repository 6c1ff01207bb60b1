package au.gov.welsarix.elvinor.expressplus.services.locator

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.app.activities.anonymous.ActivityHelp
import au.gov.welsarix.elvinor.expressplus.libs.base.views.BmToolbar
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.events.BmHelpEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.BmHelpContext
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.services.locator.fragments.LocatorFragment
import au.gov.welsarix.elvinor.expressplus.services.locator.viewmodels.LocatorViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.launch
import analytics.PermissionHelper

/**
 * Entry point for the [LocatorActivity]. This is responsible for configuring the toolbar,
 * checking the location permission and retrieving the last known location of the phone.
 */
class LocatorActivity : LocatorActivityBase() {

    private var progressBar: View? = null
    private var fragmentHolder: View? = null
    private val viewModel: LocatorViewModel by viewModels()

    /**
     * A notification to the activity that the location permission has been provided or not.
     * @param isGranted True if the permission was granted, false otherwise
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // This is registered as a property initializer so it exists before the activity starts,
        // which the Activity Result API requires.
        onPermissionResult(it)
    }

    /***** EVENT LISTENERS *****/

    /**
     * Event listener for the toolbar's back button click.
     * @param view the back button
     */
    private fun onNavButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        finishActivity(view)
    }

    /**
     * Event listener for the toolbar's help button click.
     * @param view the help button
     */
    private fun onHelpButtonClick(view: View) {
        postLocatorHelp(view)
    }

    /**
     * Triggers the posting of the Locator help to the Help activity.
     * @param view the click target
     */
    private fun postLocatorHelp(@Suppress("UNUSED_PARAMETER") view: View) {
        val pageTitle = getString(R.string.bm_basics_cards_stores)
        // The event is posted sticky so a subscriber registered later still receives it; this
        // activity's own onEvent opens the help screen.
        BmHelpEvent(pageTitle, BmHelpContext.LOCATOR).postSticky()
    }

    /**
     * Callback triggered when the user taps the back button. Finishes this activity.
     * @param view the target view
     */
    private fun finishActivity(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    /**
     * Handles the result of the location permission request. When it is refused, a dialog is
     * shown and the map is displayed without a phone location.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        // A rationale flag of true means the user refused but can be asked again. False after a
        // refusal means the request will not be shown again. Either way the map still opens
        // without a phone location.
        if (isGranted) {
            loadLastKnownLocations()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            DhsDialog.create()
                .title(R.string.permission_required)
                .message(R.string.permission_locations)
                .show(this)
            showMapFragment()
        } else {
            DhsDialog.newInstance()
                .title(R.string.permission_denied)
                .message(R.string.sd_location_denied)
                .show(this)
            showMapFragment()
        }
    }

    /**
     * Hides the progress view and show the map fragment.
     */
    private fun showMapFragment() {
        // Fragment work is deferred to the lifecycle scope, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            progressBar?.visibility = View.GONE
            fragmentHolder?.visibility = View.VISIBLE
            val fm = supportFragmentManager
            fm.beginTransaction().add(R.id.activity_locator_fragmentHolder, LocatorFragment()).let {
                // The block can run after the activity's state has been saved, when a plain commit
                // would throw, so state loss is allowed; a destroyed manager is skipped because
                // committing on it throws too.
                if (!fm.isDestroyed && fm.findFragmentById(R.id.activity_locator_fragmentHolder) == null) it.commitAllowingStateLoss()
            }
        }
    }

    /***** LIFECYCLE *****/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_locator)
        progressBar = findViewById(R.id.pb_locator)
        fragmentHolder = findViewById(R.id.activity_locator_fragmentHolder)
        setupToolbar()
        // This guard keeps the activity from registering twice. Registration lets onEvent receive
        // the sticky help event posted by postLocatorHelp.
        EventBusManager.getInstance().getEventBus().let { eb ->
            if (!eb.isRegistered(this)) {
                eb.register(this)
            }
        }
        checkLocationPermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().getEventBus().let { eb ->
            if (eb.isRegistered(this)) eb.unregister(this)
        }
    }

    /***** EVENTS *****/

    @Keep // Do not remove
    @Suppress("UNUSED_PARAMETER")
    fun onEvent(event: BmHelpEvent) {
        // The sticky event is removed first so that a later registration does not get it again and
        // reopen help. This method is found by name at runtime, which is why it is kept from
        // shrinking.
        event.removeSticky()
        DhsLogger.tag("LocatorActivity").debug("onEvent: BmHelpEvent for back page: ${event.backPageTitle} with context: ${event.helpContext}")
        startActivity(ActivityHelp.buildIntent(this, event.backPageTitle, event.helpContext.toString()))
    }

    /***** FUNCTIONS *****/

    /**
     * Checks if the user has already granted the location permission. If so, this will load the
     * last known locations. Otherwise, this will trigger the permission request.
     */
    private fun checkLocationPermission() {
        if (PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            loadLastKnownLocations()
        } else {
            // Reading viewModel here creates it before the permission request is launched.
            DhsLogger.tag("LocatorActivity").info("${viewModel.hashCode()}")
            permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    /**
     * Retrieves the phone's last known location, if any, over all enabled location providers.
     * This will not request an update from the GPS provider.
     */
    @SuppressLint("MissingPermission")
    private fun loadLastKnownLocations() {
        // getLastKnownLocation throws a SecurityException without this permission; this check is
        // what the lint suppression relies on.
        if (!PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            showMapFragment()
            return
        }
        getSystemService(Context.LOCATION_SERVICE).let {
            // getSystemService may return null; the type check covers that as well as an
            // unexpected type.
            if (it !is LocationManager) {
                DhsLogger.tag("LocatorActivity").debug("LOCATION_SERVICE system service is null")
                showMapFragment()
                return
            }
            val manager = it
            // Each enabled provider that has a cached fix passes it to the view model in turn.
            // Providers with no fix are skipped, and no fresh fix is requested.
            manager.getProviders(true).forEach { provider ->
                manager.getLastKnownLocation(provider)?.let { location ->
                    viewModel.updatePhoneLocation(location)
                }
            }
        }
        // The map is shown even when no provider had a location.
        showMapFragment()
    }

    /**
     * Configure the toolbar with the correct back button label and click listeners
     */
    private fun setupToolbar() {
        // If the caller gave no label, the plain back label is used.
        val labelResId = intent.getIntExtra("backLabel", R.string.back)
        val toolbar = findViewById<BmToolbar>(R.id.toolBar)
        toolbar.setUpNavClickListener { v ->
            onNavButtonClick(v)
        }
        toolbar.setUpNavigationLabel(getString(labelResId))
        toolbar.helpButton?.setOnClickListener { v ->
            onHelpButtonClick(v)
        }
    }

    /**
     * An object that collates functionality relating to the start intent construction of 'this'
     * activity. Callers should use the appropriate builder method to create the intent.
     */
    companion object intents {
        /**
         * Builds this activity's Intent with the Sign In back button label.
         * @param context
         */
        fun createSignInIntent(context: Context, orgCoordinateSearchUrl: String, orgPostcodeSearchUrl: String) =
            buildIntent(context, R.string.bm_sign_in, orgCoordinateSearchUrl, orgPostcodeSearchUrl)

        /**
         * Builds this activity's Intent with the More back button label.
         * @param context
         */
        fun createMoreIntent(context: Context, orgCoordinateSearchUrl: String, orgPostcodeSearchUrl: String) =
            buildIntent(context, R.string.bm_more, orgCoordinateSearchUrl, orgPostcodeSearchUrl)

        /**
         * Builds this activity's Intent.
         * @param context
         * @param backButtonLabel the string res id of the label to set for the back button in the toolbar.
         */
        private fun buildIntent(context: Context, backButtonLabel: Int, orgCoordinateSearchUrl: String, orgPostcodeSearchUrl: String): Intent =
            Intent(context, LocatorActivity::class.java).apply {
                // Extras
                putExtra("backLabel", backButtonLabel)
                putExtra("orgCoordinateSearchUrl", orgCoordinateSearchUrl)
                putExtra("orgPostcodeSearchUrl", orgPostcodeSearchUrl)
            }
    }
}
