/*
 * Holds the locator screen's state and forwards searches to a LocatorRepository, which is built
 * from the service and two search URLs read from saved state. createViewObservable hands this view
 * model to a LocatorViewObservable, together with the main and default dispatchers. Location fixes
 * arrive through updatePhoneLocation, which moves mapLocation. cameraPosition reads mapLocation to
 * pick its zoom. The search, connectivity and resource calls are suspend functions that return the
 * repository's results unchanged.
 */
package au.gov.welsarix.elvinor.expressplus.services.locator.viewmodels

import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.locator.LocatorRepository
import app.session.Suburb
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.locator.model.Merchant
import au.gov.welsarix.elvinor.expressplus.services.locator.services.LocatorService
import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.LocatorViewObservable
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("unused")
class LocatorViewModel(
    locatorService: LocatorService,
    private val mainDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    state: SavedStateHandle,
) : ViewModel() {
    companion object {
        /**
         * This is the map centre used before any fix is accepted. cameraPosition checks for this
         * exact value to choose the wide zoom.
         */
        val defaultLocation = LatLng(-25.610111, 134.354806)
    }

    /**
     * Holds the best fix accepted so far. It stays null until the first non-null fix, and only
     * updatePhoneLocation can set it.
     */
    var phoneLocation: Location? = null
        private set
    /**
     * A missing saved-state key passes an empty string to the repository rather than null.
     */
    private val repository = LocatorRepository(
        locatorService,
        state.get<String>("orgCoordinateSearchUrl") ?: "",
        state.get<String>("orgPostcodeSearchUrl") ?: ""
    )
    /**
     * This is public and writable, so callers can move the map centre, but each fix accepted by
     * updatePhoneLocation overwrites it.
     */
    var mapLocation = defaultLocation

    fun createViewObservable(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        keyboardVisible: Observable<Boolean>,
        searchTextObservable: Observable<String>,
        showListObservable: Observable<Boolean>
    ): LocatorViewObservable {
        // Each call creates a new observable bound to this same view model.
        return LocatorViewObservable(
            activity,
            this,
            lifecycleOwner,
            keyboardVisible,
            searchTextObservable,
            showListObservable,
            mainDispatcher,
            defaultDispatcher
        )
    }

    suspend fun searchSuburbs(searchStr: String): List<Suburb> =
        repository.searchOrganisations(searchStr)

    // Zoomed far out while still on the default location, close in once a real location is known
    val cameraPosition: CameraPosition
        get() {
            val zoom = if (mapLocation == defaultLocation) 2f else 12f
            return CameraPosition.fromLatLngZoom(
                mapLocation,
                zoom)
        }

    // Only a more accurate fix replaces the current phone location
    fun updatePhoneLocation(newLocation: Location?) {
        if (newLocation == null) return
        // With no current fix the old accuracy counts as Float.MAX_VALUE, so the first fix is
        // always taken. Because the test is strict, a fix of 20 replaces one of 25, but a second
        // fix of 20 does not.
        val oldAccuracy = phoneLocation?.accuracy ?: Float.MAX_VALUE
        if (newLocation.accuracy < oldAccuracy) {
            DhsLogger.withTag("LocatorViewModel").debug("Updating phone location to $newLocation")
            phoneLocation = newLocation
            // Once mapLocation differs from defaultLocation, cameraPosition switches from zoom 2
            // to zoom 12.
            mapLocation = LatLng(newLocation.latitude, newLocation.longitude)
        }
    }

    suspend fun checkConnectivity(): Boolean =
        repository.isAvailable()

    suspend fun requestLocationPermission(context: Context, res: Int): Boolean
    {
        return repository.checkResource(context, res)
    }

    suspend fun searchMerchantsNearby(location: LatLng, radius: Int): List<Merchant> =
        repository.getMerchantsByLocation(location, radius)


    suspend fun searchMerchantsByPostcode(searchPostcode: String): List<Merchant> =
        repository.getMerchantsByPostcode(searchPostcode)

}
