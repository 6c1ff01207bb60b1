/*
 * Keeps one latitude/longitude pair for a map screen in step with three sources: coordinates
 * pushed from JavaScript, a device location or dropped pin, and two edit-text streams. Every
 * source feeds the two string subjects, and the latLngResults combiner checks format and range,
 * records the last valid point in pinLatLng and emits empty otherwise, with range failures
 * reported on invalidInputs. The add-map button dispatches its action with pinLatLng. The class
 * registers itself as a lifecycle observer so the edit-text subscriptions start on ON_CREATE and
 * end on ON_DESTROY.
 */
package au.gov.welsarix.tortaren.viewobservables.add.homeaddress

import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.tortaren.LatLngError
import app.core.base.location.coordinates.LatLngResult
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.AbstractTortaRenViewObservable
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class GoogleMapViewObservable(
    tortaRenViewModel: TortaRenViewModel,
    lifecycleOwner: LifecycleOwner,
    private val latitudeEditTextObservable: Observable<String>,
    private val longitudeEditTextObservable: Observable<String>
) : AbstractTortaRenViewObservable(tortaRenViewModel) {

    /**
     * Holds the edit-text subscriptions made in startObserving so stopObserving can end them
     * together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Coordinates are kept as strings; BehaviorSubject replays its latest value, so combineLatest
     * can pair a fresh value with the other's last one.
     */
    private val latitudeSubject = BehaviorSubject.create<String>()
    private val longitudeSubject = BehaviorSubject.create<String>()
    private val invalidInput = PublishSubject.create<LatLngError>()
    /**
     * Last valid point, written only by the latLngResults combiner, so it changes only while
     * something subscribes to latLngResults.
     */
    private var pinLatLng: LatLng? = null

    /**
     * Emits once both subjects have a value, then on each change of either. Example: "-33.86" and
     * "151.2" give a result holding that point; "95" passes the regex but fails the range check,
     * reports latError and gives empty; "abc" gives empty with no error.
     */
    val latLngResults = Observable.combineLatest(latitudeSubject, longitudeSubject, BiFunction<String, String, LatLngResult> { latString, lngString ->
        if (latString.matches(coordinateRegex) && lngString.matches(coordinateRegex)) {
            val latValue = latString.toDouble()
            val lngValue = lngString.toDouble()

            if (!validateLatitude(latValue)) {
                pinLatLng = null
                return@BiFunction LatLngResult.empty();
            }

            if (!validateLongitude(lngValue)) {
                pinLatLng = null
                return@BiFunction LatLngResult.empty();
            }

            pinLatLng = LatLng(latValue, lngValue)
            LatLngResult.of(pinLatLng!!)
        } else {
            pinLatLng = null
            LatLngResult.empty()
        }
    })

    val mapButtonHandler = ActionHandler()

    val invalidInputs: Observable<LatLngError> = invalidInput.hide()

    // Plain decimal number with an optional leading minus sign
    private val coordinateRegex = Regex("^-?[0-9]+(\\.[0-9]+)?$")

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Latitude is pushed before longitude, so latLngResults briefly pairs the new latitude with
     * the old longitude before the second emission.
     */
    fun updateFromLocation(myLocation: Location) {
        emitLatitude(myLocation.latitude)
        emitLongitude(myLocation.longitude)
    }

    override fun getInitialObservables(): List<String> {
        return listOf(
            viewObserve("coordinates") { map: Map<String, Any?>? ->
                map?.let { handleCoordinates(it) }
            },
            viewObserve("addMapButton") { map: Map<String, Any?>? ->
                map?.let { handleAddMapButton(it) }
            }
        )
    }

    /**
     * Logs and returns on a missing or malformed value before touching either subject, so both
     * coordinates update together or not at all; the range is checked later by the latLngResults
     * combiner.
     */
    private fun handleCoordinates(data: Map<String, Any?>) {
        val latitude = data["latitude"] as? String
        val longitude = data["longitude"] as? String

        if (latitude == null) {
            Logger.withTag(TAG).logError("latitude from JavaScript is null");
            return
        }

        if (longitude == null) {
            Logger.withTag(TAG).logError("longitude from JavaScript is null");
            return
        }

        if (!latitude.matches(coordinateRegex)) {
            Logger.withTag(TAG).logError("latitude from JavaScript is invalid: '$latitude'");
            return
        }

        if (!longitude.matches(coordinateRegex)) {
            Logger.withTag(TAG).logError("longitude from JavaScript is invalid: '$longitude'");
            return
        }

        latitudeSubject.onNext(latitude)
        longitudeSubject.onNext(longitude)
    }

    private fun handleAddMapButton(value: Map<String, Any?>) {
        // onTapped must be present as a string or this cast throws. Tapping with no valid pin
        // reports a general error instead of dispatching.
        val onTapped = value["onTapped"] as String
        mapButtonHandler.update(value) {
            val latLng = pinLatLng
            if (latLng == null) {
                invalidInput.onNext(LatLngError.generalError())
            } else {
                viewModel.dispatchAction(onTapped, latLng.latitude.toString(), latLng.longitude.toString())
            }
        }
    }

    fun updateFromPin(pinLocation: LatLng) {
        emitLatitude(pinLocation.latitude)
        emitLongitude(pinLocation.longitude)
    }

    private fun emitLatitude(newLat: Double) {
        latitudeSubject.onNext(newLat.toString())
    }

    private fun emitLongitude(newLong: Double) {
        longitudeSubject.onNext(newLong.toString())
    }

    /**
     * Returns whether lat lies in -90 to 90 inclusive, reporting latError on invalidInputs when it
     * does not.
     */
    private fun validateLatitude(lat: Double): Boolean {
        val valid = lat >= -90 && lat <= 90;

        if (!valid) {
            invalidInput.onNext(LatLngError.latError())
        }

        return valid
    }

    private fun validateLongitude(lng: Double): Boolean {
        val valid = lng >= -180 && lng <= 180;

        if (!valid) {
            invalidInput.onNext(LatLngError.lngError())
        }

        return valid
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun startObserving() {
        // Malformed or out-of-range edit-text values are dropped here, so the subject keeps its
        // previous value; only range failures are reported.
        disposables.add(latitudeEditTextObservable
            .filter { it.matches(coordinateRegex) }
            .map { lat: String -> lat.toDouble() }
            .filter { validateLatitude(it) }
            .subscribe({ latitude -> emitLatitude(latitude) }, { e -> Logger.withTag(TAG).logException(e, "Failed to observe latitude") }))

        disposables.add(longitudeEditTextObservable
            .filter { it.matches(coordinateRegex) }
            .map { long: String -> long.toDouble() }
            .filter { validateLongitude(it) }
            .subscribe({ longitude -> emitLongitude(longitude) }, { e -> Logger.withTag(TAG).logException(e, "Failed to observe longitude") }))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopObserving() {
        // A disposed CompositeDisposable also disposes anything added to it later, so observing
        // cannot be restarted on this instance.
        disposables.dispose()
    }

}
