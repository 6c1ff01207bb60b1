/*
 * Shows the office locator map after trying to seed the locator view model with the device's last
 * known location. onCreate builds the view model from a lazily created factory, which reads the
 * locator base URL and API key from AppSettings. The activity also hands the same factory out
 * through the provider interface. It then checks the coarse location permission. If the permission
 * is missing, it asks through EasyPermissions, whose callbacks lead either to reading locations or
 * straight to the map. Each path ends in showMapFragment, so the map appears with or without a
 * location. The toolbar's help button posts a sticky help event, which this activity receives on
 * the event bus between onCreate and onDestroy and turns into a help screen.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.locator.fragments.LocatorFragment
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.centrelinkexpressplus.library.common.model.BmHelpContext
import au.gov.welsarix.centrelinkexpressplus.library.events.BmHelpEvent

import au.gov.welsarix.elvinor.common.utils.AppSettings
import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.elvinor.locator.viewmodels.LocatorViewModel
import au.gov.welsarix.elvinor.locator.viewmodels.LocatorViewModelFactory
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import pub.devrel.easypermissions.EasyPermissions

class LocatorActivity :
    CustomActivity(),
    EasyPermissions.PermissionCallbacks,
    LocatorFragment.LocatorViewModelFactoryProvider {

    /**
     * Returns the same lazy instance used in onCreate, so both uses share one factory.
     */
    override fun buildLocatorViewModelFactory(): LocatorViewModelFactory = locatorViewModelFactory

    private val locatorViewModelFactory by lazy {
        LocatorViewModelFactory(AppSettings.getInstance().locatorBaseUrl, AppSettings.getInstance().locatorApiKey)
    }

    /**
     * Assigned in onCreate before getLocationIfPossibleAndShowMap runs; getMyLocation depends on
     * that order.
     */
    private lateinit var locatorViewModel: LocatorViewModel

    private var progressBar: View? = null
    private var fragmentHolder: View? = null

    companion object {

        private val TAG = "LocatorActivity"

        private val BACK_LABEL_KEY = "backLabel"

        private const val LOCATION_PERMISSION_REQUEST = 1001

        /**
         * The extra carries a string resource id, not text; setupActionBar resolves it with
         * getString.
         */
        private fun buildIntent(context: Context, backButtonLabel: Int): Intent {
            return Intent(context, LocatorActivity::class.java).apply {
                putExtra(BACK_LABEL_KEY, backButtonLabel)
            }
        }

        fun buildEntryPageIntent(context: Context): Intent {
            return buildIntent(context, R.string.bm_sign_in)
        }

        fun buildMoreIntent(context: Context): Intent {
            return buildIntent(context, R.string.bm_more)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_locator)
        // Scoped to this activity and created before any location lookup, because getMyLocation
        // pushes locations into it.
        locatorViewModel = ViewModelProvider(this, locatorViewModelFactory).get(LocatorViewModel::class.java)
        progressBar = findViewById(R.id.pb_locator)
        fragmentHolder = findViewById(R.id.activity_locator_fragmentHolder)
        setupActionBar()
        // Registration is skipped if this instance is already registered, so the bus never holds
        // it twice.
        EventUtils.getInstance().eventBus.let { bus ->
            if (!bus.isRegistered(this)) {
                bus.register(this)
            }
        }
        getLocationIfPossibleAndShowMap()
    }

    /**
     * When the permission is missing, the request uses code 1001 and the permission_locations
     * rationale. The answer comes back through onRequestPermissionsResult to onPermissionsGranted
     * or onPermissionsDenied.
     */
    private fun getLocationIfPossibleAndShowMap() {
        // Check if location ACCESS_COARSE_LOCATION permission is granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Permission is granted.
            getMyLocation()
        } else {
            // Permission is NOT granted
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_locations),
                LOCATION_PERMISSION_REQUEST,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    private fun getMyLocation() {
        // Checked again because onPermissionsGranted calls this for any request code.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission is NOT granted.
            // Continue without setting the map.
            showMapFragment()
            return
        }
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (locationManager == null) {
            Logger.tag(TAG).debug("LOCATION_SERVICE system service is null")
            showMapFragment()
            return
        }

        // Only enabled providers are queried. Each non-null last known fix is passed on in list
        // order, so the fix from the provider listed last wins. For example, with two providers
        // that both hold a fix, the second provider's fix is the final update.
        val providers = locationManager.getProviders(true)
        providers.forEach { provider ->
            val location = locationManager.getLastKnownLocation(provider)
            if (location != null) locatorViewModel.updateLocation(location)
        }
        // Reached even when no provider had a fix, so the map never waits on a location.
        showMapFragment()
    }

    private fun setupActionBar() {
        // Falls back to R.string.back when the intent has no label extra.
        val backButtonText = getString(intent.getIntExtra(BACK_LABEL_KEY, R.string.back))
        val toolbar = findViewById<BmToolbar>(R.id.toolBar)
        toolbar.apply {
            setUpNavClickListener { finish() }
            setUpNavigationLabel(backButtonText)
            // The help button may be absent; when it is present, the posted event is delivered to
            // onEvent below.
            helpButton?.setOnClickListener {
                BmHelpEvent(getString(R.string.bm_office_locator), BmHelpContext.LOCATOR).postSticky()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventUtils.getInstance().eventBus.let { bus ->
            if (bus.isRegistered(this)) {
                bus.unregister(this)
            }
        }
    }

    /**
     * Removing the sticky event first stops it from being delivered again to later subscribers. A
     * null back title is passed on as an empty string.
     */
    fun onEvent(event: BmHelpEvent) {
        event.removeSticky()
        Logger.tag(TAG).debug("onEvent: BmHelpEvent for back page: ${event.backPageTitle} with context: ${event.helpContext}")
        startActivity(ActivityHelp.buildIntent(this, event.backPageTitle.orEmpty(), event.helpContext.toString()))
    }

    private fun showMapFragment() {
        // Dispatching to the main thread keeps the view and fragment changes on the UI thread
        // whichever callback called this. replace swaps in a fresh LocatorFragment, so repeated
        // calls do not stack fragments.
        GlobalScope.launch(Dispatchers.Main) {
            progressBar?.visibility = View.GONE
            fragmentHolder?.visibility = View.VISIBLE
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.activity_locator_fragmentHolder, LocatorFragment())
            ft.commit()
        }
    }

    /**
     * The request code is ignored; getMyLocation re-checks the permission itself.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        getMyLocation()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Just continue without setting the map
        showMapFragment()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets EasyPermissions turn the raw result into the granted or denied callbacks on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
