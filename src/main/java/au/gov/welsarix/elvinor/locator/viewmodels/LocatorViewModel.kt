package au.gov.welsarix.elvinor.locator.viewmodels

import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.session.Suburb
import au.gov.welsarix.database.entities.Office
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.locator.dao.LocatorDatabase
import au.gov.welsarix.elvinor.locator.dao.SuburbSearch
import au.gov.welsarix.elvinor.locator.data.OfficeDataVersions
import au.gov.welsarix.elvinor.locator.model.Merchant
import au.gov.welsarix.elvinor.locator.viewobservables.LocatorViewObservable
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.Headers
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URLEncoder
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The office locator's data: where the search is centred, the offices held on the device (kept up
 * to date from the backend's office locator service), the bundled suburbs and the merchant search.
 * Work runs on the io scheduler; results arrive there.
 */
class LocatorViewModel(private val baseUrl: String, private val apiKey: String) : ViewModel() {

    private val database: LocatorDatabase by lazy { LocatorDatabase(DHSApplication.getInstance()) }

    private var lastLocation: Location? = null
    private var searchCentre: LatLng = DEFAULT_LOCATION

    /** Where searches are centred: the phone's location, a chosen suburb or the map's centre. */
    val coordinate: LatLng
        get() = searchCentre

    fun setCoordinate(coordinate: LatLng) {
        searchCentre = coordinate
    }

    /** A fix of the phone's position: it is kept for directions and centres the search. */
    fun updateLocation(location: Location) {
        lastLocation = location
        searchCentre = LatLng(location.latitude, location.longitude)
    }

    fun getLastLocation(): Location? = lastLocation

    fun updateMapCenter(center: LatLng) {
        searchCentre = center
    }

    fun createLocatorViewObservable(
        hostActivity: Activity,
        lifecycleOwner: LifecycleOwner,
        officeSearch: Observable<Boolean>,
        keyboardVisible: Observable<Boolean>,
        searchText: Observable<String>,
        showList: Observable<Boolean>
    ): LocatorViewObservable =
        LocatorViewObservable(hostActivity, this, lifecycleOwner, officeSearch, keyboardVisible, searchText, showList)

    /** The offices held on the device nearest the search centre, nearest first. */
    val offices: Observable<List<Office>>
        get() = Observable.fromCallable { nearestOffices(database.getOffices(), coordinate, MAX_OFFICES) }
            .subscribeOn(Schedulers.io())

    /** The versions held on the device against those the backend offers. */
    fun checkForOfficesUpdate(): Observable<OfficeDataVersions> =
        Observable.fromCallable {
            val remote = JSONObject(get(officeServiceUrl("OfficeVersionSet"))).getJSONObject("d")
            OfficeDataVersions(
                localOfficesVersion = database.getVersion(LocatorDatabase.OFFICES),
                remoteOfficesVersion = remote.getInt("OFFICES_VERSION"),
                localContactsVersion = database.getVersion(LocatorDatabase.CONTACTS),
                remoteContactsVersion = remote.getInt("CONTACTS_VERSION")
            )
        }.subscribeOn(Schedulers.io())

    /** Downloads the offices and keeps them with the versions offered; true when stored. */
    fun updateOfficesAndContacts(versions: OfficeDataVersions): Observable<Boolean> =
        Observable.fromCallable {
            val results = JSONObject(get(officeServiceUrl("OfficeSet"))).getJSONObject("d").getJSONArray("results")
            val offices = (0 until results.length()).map { Office.fromJson(results.getJSONObject(it)) }
            database.replaceOffices(offices, versions.remoteOfficesVersion, versions.remoteContactsVersion)
            Logger.tag(TAG).info("Stored %d offices", offices.size)
            true
        }.subscribeOn(Schedulers.io())

    fun checkSuburbsEmpty(): Observable<Boolean> =
        Observable.fromCallable { database.countSuburbs() == 0 }.subscribeOn(Schedulers.io())

    /**
     * Loads the suburbs from the raw CSV resource (postcode,suburb,state,latitude,longitude).
     * Lines that can't be read are logged and skipped.
     */
    fun updateSuburbs(context: Context, resourceId: Int): Observable<Boolean> =
        Observable.fromCallable {
            val suburbs = ArrayList<Suburb>()
            BufferedReader(InputStreamReader(context.resources.openRawResource(resourceId))).use { reader ->
                reader.lineSequence().filter { it.isNotBlank() }.forEach { line ->
                    try {
                        suburbs.add(LocatorDatabase.parseSuburb(line))
                    } catch (e: Exception) {
                        Logger.tag(TAG).error(e, "Skipped suburb line '%s'", line)
                    }
                }
            }
            database.replaceSuburbs(suburbs)
            true
        }.subscribeOn(Schedulers.io())

    fun getSuburbs(text: String): Observable<List<Suburb>> =
        Observable.fromCallable { database.searchSuburbs(SuburbSearch.parse(text)) }.subscribeOn(Schedulers.io())

    fun getMerchants(postcode: String): Observable<List<Merchant>> =
        Observable.fromCallable {
            Merchant.parseMerchants(get("$baseUrl/locator/organisations?postcode=" + URLEncoder.encode(postcode, "UTF-8")))
        }.subscribeOn(Schedulers.io())

    /** Merchants within [radiusMetres] of [coordinate]; the search takes whole kilometres. */
    fun getMerchants(coordinate: LatLng, radiusMetres: Int): Observable<List<Merchant>> =
        Observable.fromCallable {
            val url = String.format(
                Locale.ENGLISH, "%s/locator/organisations?latitude=%f&longitude=%f&radius=%d",
                baseUrl, coordinate.latitude, coordinate.longitude, (radiusMetres / 1000.0).roundToInt()
            )
            Merchant.parseMerchants(get(url))
        }.subscribeOn(Schedulers.io())

    private fun officeServiceUrl(entitySet: String) = "$baseUrl/sap/opu/odata/sap/$OFFICE_SERVICE/$entitySet"

    private fun get(url: String): String {
        val headers = Headers.Builder().add("apikey", apiKey).add("Accept", "application/json").build()
        val response = HttpConnectionManager.getDefault().executeHttp(url, headers, null, null, null)
        if (!response.isSuccess()) {
            throw IllegalStateException("Locator request failed with ${response.statusCode}: $url")
        }
        return response.getBodyAsString()
    }

    companion object {
        private const val TAG = "LocatorViewModel"
        private const val OFFICE_SERVICE = "ZGEN_OFFICE_LOCATOR_SRV"
        private const val MAX_OFFICES = 50

        private val DEFAULT_LOCATION = LatLng(-25.610111, 134.354806)

        /** The middle of the country, where the map opens until a location is known. */
        @JvmStatic
        fun defaultLocation(): LatLng = DEFAULT_LOCATION

        /**
         * The [max] offices nearest [centre], nearest first. Offices without coordinates are left
         * out; equal distances keep their order.
         */
        fun nearestOffices(offices: List<Office>, centre: LatLng, max: Int): List<Office> {
            val result = FloatArray(1)
            return offices
                .filter { it.latitude != null && it.longitude != null }
                .map { office ->
                    Location.distanceBetween(centre.latitude, centre.longitude, office.latitude!!, office.longitude!!, result)
                    office to result[0]
                }
                .sortedBy { it.second }
                .take(max)
                .map { it.first }
        }
    }
}
