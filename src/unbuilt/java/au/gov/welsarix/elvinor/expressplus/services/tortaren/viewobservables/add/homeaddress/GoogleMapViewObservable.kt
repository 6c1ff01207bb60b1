/*
 * Collects a map location as a latitude and longitude string pair from three sources: the two
 * edit-text streams subscribed in onCreate, the view's coordinates property, and pin or device
 * locations passed to the update methods. Every source feeds latitudeSubject and longitudeSubject,
 * and locationResults derives each result from both through validateCoordinates, which also
 * records or clears selectedLocation. Out-of-range values emit a LatLngError on invalidInputs as a
 * side effect of the range checks. Tapping the add-map button reads selectedLocation and either
 * dispatches it as two strings or emits a general error.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.homeaddress

import android.location.Location
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.AbstractTortaRenViewObservable
import com.google.android.gms.maps.model.LatLng
import rx.composite.DisposableGroup
import app.tortaren.LatLngError
import app.tortaren.OptionalLatLng
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.a_2

class GoogleMapViewObservable(
    tortaRenViewModel: TortaRenViewModel,
    lifecycleOwner: LifecycleOwner,
    latitudeEditTextObservable: Observable<String>,
    longitudeEditTextObservable: Observable<String>)
    : AbstractTortaRenViewObservable(tortaRenViewModel) {
    /**
     * Holds the last pair that passed validateCoordinates, or null once the latest pair fails; the
     * add-map button handler reads it.
     */
    private var selectedLocation: LatLng? = null

    private val latitudeInput = latitudeEditTextObservable
    private val longitudeInput = longitudeEditTextObservable
    private val disposables = DisposableGroup()
    private val latitudeSubject = a_2.Z<String>()
    private val longitudeSubject = a_2.Z<String>()
    /**
     * As a PublishSubject it delivers each error only to subscribers present when it is emitted;
     * invalidInputs exposes it without its onNext.
     */
    private val invalidInputSubject = PublishSubject.create<LatLngError>()

    /**
     * The combining lambda gets a latitude and a longitude string and returns validateCoordinates'
     * result, so each emission here also updates selectedLocation.
     */
    val locationResults: Observable<OptionalLatLng> = Observable.d(latitudeSubject, longitudeSubject)
        { latitude, longitude -> validateCoordinates(latitude, longitude) }

    // View observables
    val mapModel = ButtonModel()
    val invalidInputs: Observable<LatLngError> = invalidInputSubject.hide()

    /**
     * Checks the syntax of both strings first, then latitude range before longitude range; because
     * the when stops at the first failure, "91" with "200" emits only a latitude error and yields
     * empty. Every failing path clears selectedLocation so the button never dispatches a location
     * older than the latest pair.
     */
    private fun validateCoordinates(latitude: String, longitude: String): OptionalLatLng {
        when {
            matchesLatitude(latitude) && matchesLongitude(longitude) -> {
                val lat = parseLatitude(latitude)
                val lng = parseLongitude(longitude)

                when {
                    !isLatitudeInRange(lat) -> {
                        unsetLocation()
                        return OptionalLatLng.factory.empty()
                    }
                    !isLongitudeInRange(lng) -> {
                        unsetLocation()
                        return OptionalLatLng.factory.empty()
                    }
                    else -> {
                        setLocation(lat, lng)
                        return OptionalLatLng.factory.of(getLocation()!!)
                    }
                }
            }
            else -> {
                unsetLocation()
                return OptionalLatLng.factory.empty()
            }
        }
    }

    // Coordinate recognition
    private val coordinateRegex = Regex("^-?[0-9]+(\\.[0-9]+)?$")

    /**
     * Registering lets the lifecycle owner call onCreate and onDestroy below.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun matchesLatitude(latitude: String) = latitude.matches(coordinateRegex)
    private fun parseLatitude(latitude: String) = latitude.toDouble()
    private fun isLatitudeInRange(latitude: Double) = isLatitudeInRangeValue(latitude)
    private fun matchesLongitude(longitude: String) =  longitude.matches(coordinateRegex)
    private fun parseLongitude(longitude: String) = longitude.toDouble()
    private fun isLongitudeInRange(longitude: Double) = isLongitudeInRangeValue(longitude)
    private fun logLatitudeError(e: Throwable) = DhsLogger.tag(TAG).errorWithStack(e, "Failed to observe latitude")
    private fun logLongitudeError(e: Throwable) = DhsLogger.tag(TAG).errorWithStack(e, "Failed to observe longitude")

    /**
     * The bounds are inclusive, so exactly -90 or 90 passes; a failure emits a latitude error
     * before returning false, including for edit-text input checked in onCreate.
     */
    private fun isLatitudeInRangeValue(latitude: Double): Boolean {
        if (!(latitude in -90.0..90.0)) {
            invalidInputSubject.onNext(LatLngError.factory.latError())
            return false
        }
        return true
    }
    private fun isLongitudeInRangeValue(longitude: Double): Boolean {
        if (!(longitude in -180.0..180.0)) {
            invalidInputSubject.onNext(LatLngError.factory.lngError())
            return false
        }
        return true
    }

    private fun unsetLocation() {
        selectedLocation = null
    }

    private fun setLocation(latitude: Double, longitude: Double) {
        selectedLocation = LatLng(latitude, longitude)
    }

    private fun getLocation(): LatLng? = selectedLocation

    private fun pushLatitude(latitude: Double) {
        latitudeSubject.onNext(latitude.toString())
    }

    private fun pushLongitude(longitude: Double) {
        longitudeSubject.onNext(longitude.toString())
    }

    private fun forwardAddMapButton(value: Map<String, Any?>) {
        // Throws if the entry is missing or not a string.
        val onTapped = value["onTapped"] as String
        mapModel.update(value) {
            // The location is read each time this block runs, so it reflects the latest validated
            // pair at that moment.
            val location: LatLng? = this.getLocation()
            when {
                location == null ->
                    invalidInputSubject.onNext(LatLngError.factory.generalError())
                else -> {
                    getViewModel().dispatchAction(onTapped, location.latitude.toString(), location.longitude.toString())
                }
            }
        }
    }

    /**
     * Only checks that both values are present strings matching coordinateRegex, logging and
     * dropping the whole update otherwise; range checks happen later in validateCoordinates.
     */
    private fun forwardCoordinates(data: Map<String, Any?>) {
        val latitude = data["latitude"] as? String
        val longitude = data["longitude"] as? String

        when { // Reject missing or malformed coordinates
            latitude == null -> {
                DhsLogger.tag(TAG).warn("latitude from JavaScript is null")
                return
            }
            longitude == null -> {
                DhsLogger.tag(TAG).warn("longitude from JavaScript is null")
                return
            }
            !latitude.matches(coordinateRegex) -> {
                DhsLogger.tag(TAG).warn("latitude from JavaScript is invalid: '$latitude'")
                return
            }
            !longitude.matches(coordinateRegex) -> {
                DhsLogger.tag(TAG).warn("longitude from JavaScript is invalid: '$longitude'")
                return
            }
        }

        // Both values are smart-cast to non-null here; latitude is pushed before longitude.
        latitudeSubject.onNext(latitude)
        longitudeSubject.onNext(longitude)
    }

    /**
     * Pin coordinates skip the regex and range checks here; validateCoordinates applies them once
     * the pair is combined.
     */
    fun updateFromLatLng(pinLocation: LatLng) {
        latitudeSubject.onNext(pinLocation.latitude.toString())
        longitudeSubject.onNext(pinLocation.longitude.toString())
    }

    fun updateFromLocation(myLocation: Location) {
        pushLatitude(myLocation.latitude)
        pushLongitude(myLocation.longitude)
    }

    /**
     * Null property values are ignored rather than forwarded.
     */
    override fun getObservableIds() = listOf(
        viewObserve("coordinates") { if (it != null) { forwardCoordinates(it) } },
        viewObserve("addMapButton") { if (it != null) { forwardAddMapButton(it) } })

    /**
     * The latitude chain applies matchesLatitude, then parseLatitude, then isLatitudeInRange,
     * which emits a latitude error for out-of-range input; pushLatitude re-serialises the Double,
     * so "-33.860" enters latitudeSubject as "-33.86".
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Push valid edit text coordinates into the subjects
        disposables.add(latitudeInput
            .t(::matchesLatitude)
            .map(::parseLatitude)
            .t(::isLatitudeInRange)
            .subscribe(::pushLatitude, ::logLatitudeError)
        )

        // Mirrors the latitude chain with the longitude checks; both subscriptions stay in
        // disposables until onDestroy.
        disposables.add(longitudeInput
            .t(::matchesLongitude)
            .map(::parseLongitude)
            .t(::isLongitudeInRange)
            .subscribe(::pushLongitude, ::logLongitudeError)
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Disposing ends both edit-text subscriptions made in onCreate.
        disposables.dispose()
    }
}
