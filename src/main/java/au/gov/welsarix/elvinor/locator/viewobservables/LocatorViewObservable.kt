/*
 * Drives the store-locator screen. It turns the search-text, keyboard, list/map and
 * office/merchant toggle streams into LiveData flags and texts for data binding, and turns search
 * results into sticky map events. When the owner's lifecycle reaches ON_CREATE, init wires the
 * input streams through BehaviorSubjects and combineLatest into the LiveData fields, and
 * ON_DESTROY disposes all of them together. refreshResults loads offices or merchants from the
 * view model. finishLoading then feeds the result count back into the subjects that drive the busy
 * flag, action text and search-action visibility. A suburb click sets the postcode and coordinate,
 * requests a camera move and starts a new search.
 */
package au.gov.welsarix.elvinor.locator.viewobservables

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.databinding.BaseObservable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import au.gov.welsarix.elvinor.locator.adapters.ClusterMarkersAdapter
import au.gov.welsarix.elvinor.locator.adapters.MarkersAdapter
import au.gov.welsarix.elvinor.locator.adapters.SuburbsAdapter
import au.gov.welsarix.elvinor.locator.events.MapCameraEvent
import au.gov.welsarix.elvinor.locator.events.MarkerEvent
import au.gov.welsarix.elvinor.locator.events.MarkerInfoEvent
import au.gov.welsarix.elvinor.locator.events.NavigationEvent
import au.gov.welsarix.elvinor.locator.events.SuburbSelectedEvent
import au.gov.welsarix.elvinor.locator.model.Merchant
import au.gov.welsarix.elvinor.locator.views.MarkerItem
import au.gov.welsarix.database.entities.Office
import au.gov.welsarix.widget.DhsDialog

import com.google.android.gms.maps.model.LatLng

import bridge.observer.JsObservable

import au.gov.welsarix.elvinor.locator.R
import au.gov.welsarix.elvinor.locator.viewmodels.LocatorViewModel
import app.session.Suburb
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.ln

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val TAG = "LocatorViewObservable"

/**
 * Default search radius. refreshResults clamps any radius to 1,000–250,000 metres before using it.
 */
private const val DEFAULT_RADIUS_METRE = 10000

/**
 * The constructor registers this instance as a lifecycle observer, so init and cleanUp run with
 * the owner's ON_CREATE and ON_DESTROY events. The three adapters are also built with this
 * instance.
 */
class LocatorViewObservable(private val context: Context,
                            private val viewModel: LocatorViewModel,
                            lifecycleOwner: LifecycleOwner,
                            private val officeSearchObservable: Observable<Boolean>,
                            private val keyboardVisible: Observable<Boolean>,
                            private val searchTextObservable: Observable<String>,
                            private val showListObservable: Observable<Boolean>
) : BaseObservable(), JsObservable {

    private val noResultsText = context.getString(R.string.bm_locator_no_results)
    private val searchingText = context.getString(R.string.bm_locator_searching)
    private val officesText = context.getString(R.string.bm_locator_offices)
    private val merchantsText = context.getString(R.string.bm_locator_merchants)

    /**
     * Holds every subscription made here so that cleanUp can end them all at once. After it is
     * disposed, RxJava disposes any subscription added later straight away, so a search started
     * after ON_DESTROY delivers nothing.
     */
    private val disposables = CompositeDisposable()

    // indicates if the maps camera must be moved to fit the search results
    private val cameraMoveRequested = AtomicBoolean(false)
    /**
     * Set by a suburb click. While it is true, merchant searches go by postcode instead of
     * coordinate and radius, and an empty merchant result shows an info dialog instead of clearing
     * the map. Nothing in this class sets it back to false.
     */
    private val suburbSelected = AtomicBoolean(false)

    /**
     * True from refreshResults until finishLoading. Suburb searches leave it alone and only drive
     * searchingSubject.
     */
    private val busyState = MutableLiveData<Boolean>()
    val busy: LiveData<Boolean> = busyState

    private val listModeState = MutableLiveData<Boolean>()
    val listMode: LiveData<Boolean> = listModeState

    private val searchTextNotEmptyState = MutableLiveData<Boolean>()
    val searchTextNotEmpty: LiveData<Boolean> = searchTextNotEmptyState

    private val mapListButtonVisibleState = MutableLiveData<Boolean>()
    val mapListButtonVisible: LiveData<Boolean> = mapListButtonVisibleState

    private val searchActionVisibleState = MutableLiveData<Boolean>()
    val searchActionVisible: LiveData<Boolean> = searchActionVisibleState

    private val actionTextState = MutableLiveData<String>()
    val actionText: LiveData<String> = actionTextState

    /**
     * BehaviorSubjects replay their latest value, so each combineLatest in init can emit as soon
     * as init has seeded these subjects.
     */
    private val searchingSubject = BehaviorSubject.create<Boolean>()
    private val recordsFoundSubject = BehaviorSubject.create<Int>()
    private val searchTextNotEmptySubject = BehaviorSubject.create<Boolean>()

    private val searchHintState = MutableLiveData<String>()
    val searchHint: LiveData<String> = searchHintState

    /**
     * Starts in office mode. Each value from the office toggle stream overwrites it, and
     * refreshResults reads it to choose offices or merchants.
     */
    private val officeSearchMode = AtomicBoolean(true)

    // The current postcode selected by the user
    private var postcode = ""

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    val markersAdapter: MarkersAdapter = MarkersAdapter(this)

    val suburbsAdapter: SuburbsAdapter = SuburbsAdapter(this)

    val clusterMarkersAdapter: ClusterMarkersAdapter = ClusterMarkersAdapter(this)

    fun requestCameraMove() = cameraMoveRequested.set(true)

    fun navigateToMarker(markerView: View) {
        try {
            // The coordinates are read back from hidden TextViews in the marker layout. A missing
            // view, a view that is not a TextView, or non-numeric text throws and lands in the
            // catch.
            val latitude = (markerView.findViewById<View?>(R.id.latitude) as TextView).text.toString().toDouble()
            val longitude = (markerView.findViewById<View?>(R.id.longitude) as TextView).text.toString().toDouble()

            NavigationEvent(latitude, longitude).postSticky()
        } catch (ex: Exception) {
            Logger.tag(TAG).error(ex, "Failed to parse latitude and longitude from view.")
            // The alert is built against the marker view's own context, not the constructor
            // context.
            val dhsDialogBuilder = DhsDialog.createAlert()
            dhsDialogBuilder.setMessageText("Failed to part latitude or longitude")
            dhsDialogBuilder.build(markerView.context)
        }
    }

    private fun postMerchantEvents(merchants: List<Merchant>, radiusInMetres: Int) {
        // An empty list only counts as "no merchants" after a suburb has been picked. Without a
        // pick, an empty list still clears the map.
        if (merchants.isEmpty() && suburbSelected.get()) {
            DhsDialog.createInfo().apply {
                setMessageStyle(R.string.bm_locator_no_merchants)
                build(context)
            }
        } else {

            // getAndSet consumes the request, so one requestCameraMove moves the camera for at
            // most one result set.
            if (cameraMoveRequested.getAndSet(false)) {
                MapCameraEvent(viewModel.coordinate, radiusInMetres.toZoom()).postSticky()
            }

            MarkerEvent(offices = null, merchants = merchants, isClearMap = true, myLocation = viewModel.coordinate).postSticky()
        }
    }

    /**
     * Callers that pass no radius, such as the office toggle and a suburb click, search within 10
     * km.
     */
    fun refreshResults(radiusInMet: Int = DEFAULT_RADIUS_METRE) {
        // Busy is set before the coroutine starts. Every success and error path below calls
        // finishLoading, which clears it again.
        busyState.postValue(true)
        GlobalScope.launch {
            searchingSubject.onNext(true)
            // Clamping keeps the argument to toZoom at 1,000 or more, so its scale is at least 2
            // and the logarithm stays finite. For example, 300,000 becomes 250,000 and 200 becomes
            // 1,000.
            val range = radiusInMet.coerceIn(1_000, 250_000)
            if (officeSearchMode.get()) {
                disposables.add(viewModel.offices.subscribe(
                        { offices: List<Office> ->
                            finishLoading(offices.size)
                            // Markers are posted before the camera event, and the map is cleared
                            // of earlier markers first.
                            MarkerEvent(offices = offices, merchants = null, isClearMap = true, myLocation = viewModel.coordinate).postSticky()

                            if (cameraMoveRequested.getAndSet(false)) {
                                MapCameraEvent(viewModel.coordinate, range.toZoom()).postSticky()
                            }
                        },
                        { t: Throwable ->
                            finishLoading(0)
                            Logger.tag(TAG).error(t, "Failed to retrieve offices.")
                        }))
            } else {
                if (suburbSelected.get()) {
                    // Searches by the digits taken from the clicked suburb label.
                    disposables.add(viewModel.getMerchants(postcode)
                            .subscribe(
                                    { merchants: List<Merchant> ->
                                        finishLoading(merchants.size)
                                        postMerchantEvents(merchants, range)
                                    },
                                    { t: Throwable ->
                                        finishLoading(0)
                                        Logger.tag(TAG).error(t, "Failed to fetch merchants for postcode %s", postcode)
                                        DhsDialog.createAlert().apply {
                                            setMessageStyle(R.string.bm_locator_merchants_error)
                                            build(context)
                                        }
                                    }))
                } else {
                    disposables.add(viewModel.getMerchants(viewModel.coordinate, range)
                            .subscribe(
                                    { merchants: List<Merchant> ->
                                        finishLoading(merchants.size)
                                        postMerchantEvents(merchants, range)
                                    },
                                    { t: Throwable ->
                                        finishLoading(0)
                                        Logger.tag(TAG).error(t, "Failed to fetch merchants for location %s and radius %d", viewModel.coordinate, range)
                                        DhsDialog.createAlert().apply {
                                            setMessageStyle(R.string.bm_locator_merchants_error)
                                            build(context)
                                        }
                                    }))
                }
            }
        }
    }

    /**
     * Clears busy and searching and pushes the count into recordsFoundSubject, which drives the
     * action text and search-action visibility in init. The error paths pass 0, so the no-results
     * text appears.
     */
    private fun finishLoading(resultSize: Int) {
        Logger.tag(TAG).debug("Finished being busy")
        busyState.postValue(false)
        searchingSubject.onNext(false)
        recordsFoundSubject.onNext(resultSize)
    }

    fun updateClusterItems(cluster: List<MarkerItem>) {
        clusterMarkersAdapter.setMarkers(cluster)
    }

    fun updateMarkerItems(markers: List<MarkerItem>) {
        markersAdapter.setMarkers(markers)
    }

    /**
     * Clearing the not-empty flag, together with the keyboard flag, lets the map/list button show
     * again. The sticky event is posted before parsing, so it is sent even if the view's fields
     * fail to parse.
     */
    fun onSuburbClicked(suburbView: View) {
        searchTextNotEmptySubject.onNext(false)
        SuburbSelectedEvent().postSticky()
        try {
            val latitude = (suburbView.findViewById<View?>(R.id.latitude) as TextView).text.toString().toDouble()
            val longitude = (suburbView.findViewById<View?>(R.id.longitude) as TextView).text.toString().toDouble()
            val suburbText: String = (suburbView.findViewById<View?>(R.id.suburbName) as TextView).text.toString()
            // Keeps only the digits of the label, so "Suburb 3000" gives "3000". A label with no
            // digits gives an empty postcode.
            postcode = suburbText.replace("[^0-9]".toRegex(), "")
            suburbSelected.set(true)

            val coordinate = LatLng(latitude, longitude)
            // The coordinate is set before refreshResults because that search and its camera event
            // read it.
            viewModel.setCoordinate(coordinate)

            requestCameraMove()
            refreshResults()

            // Runs right after the asynchronous refresh has been launched, setting the origin that
            // the markers are sorted around.
            markersAdapter.setSortOrigin(coordinate)
        } catch (ex: Exception) {
            Logger.tag(TAG).error(ex, "Failed to parse latitude, longitude or postcode from view.")
        }
    }

    fun dismissMarkerInfo() {
        MarkerInfoEvent(null).postSticky()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        // Local helper for suburb lookups. doFinally clears the searching flag whether the lookup
        // succeeds, fails or is disposed.
        fun searchSuburbs(text: String) {
            searchingSubject.onNext(true)
            disposables.add(viewModel.getSuburbs(text)
                    .doFinally { searchingSubject.onNext(false) }
                    .subscribe(
                            { suburbs: List<Suburb> ->
                                Logger.tag(TAG).debug("Suburb search for '%s' found %d suburbs", text, suburbs.size)
                                recordsFoundSubject.onNext(suburbs.size)
                                suburbsAdapter.setSuburbs(suburbs)
                            },
                            CachedSuburbsErrorLogger))
        }

        // Set initial state
        listModeState.postValue(true)
        actionTextState.postValue(searchingText)
        searchActionVisibleState.postValue(true)
        // Seeding 0 results and empty search text lets the combineLatest streams below emit before
        // any real search has run.
        recordsFoundSubject.onNext(0)
        searchTextNotEmptySubject.onNext(false)

        // Synchronise office search mode
        disposables.add(officeSearchObservable.subscribe(
                { officeSearch: Boolean ->
                    Logger.tag(TAG).debug("office search = '%s'", officeSearch)
                    val hintText = if (officeSearch) officesText else merchantsText
                    searchHintState.postValue(hintText)
                    officeSearchMode.set(officeSearch)

                    // Clears the previous mode's markers at once, before the new search result
                    // arrives.
                    MarkerEvent(offices = null, merchants = null, isClearMap = true, myLocation = viewModel.coordinate).postSticky()
                    refreshResults()
                },
                OfficeToggleErrorLogger
        ))

        // Synchronise list/map mode
        disposables.add(showListObservable.subscribe(
                {
                    // Each emission flips list mode whatever value it carries. If no value has
                    // been set yet, the result is true.
                    val listModeChange = listModeState.value?.let { !it } ?: true
                    Logger.tag(TAG).debug("list mode = %b", listModeChange)
                    listModeState.postValue(listModeChange)
                },
                ListToggleErrorLogger))

        // Synchronise map list button visibility
        disposables.add(Observable.combineLatest(
                searchTextNotEmptySubject.distinctUntilChanged(),
                keyboardVisible.distinctUntilChanged(),
                KeyboardSearchTextCombiner
        ).subscribe(
                { hide: Boolean ->
                    Logger.tag(TAG).debug("hide map/list button: %b", hide)
                    mapListButtonVisibleState.postValue(!hide)
                },
                KeyboardErrorLogger))

        // Synchronise search text
        disposables.add(searchTextObservable.subscribe(
                { search: String ->
                    Logger.tag(TAG).debug("search text = '%s'", search)
                    // Blank text, such as spaces only, counts as empty and starts no suburb
                    // search.
                    searchTextNotEmptySubject.onNext(!search.isBlank())

                    if (search.isNotBlank()) {
                        searchSuburbs(search)
                    }
                },
                SearchTextErrorLogger))

        // Synchronise search action visibility
        disposables.add(Observable.combineLatest(
                showListObservable,
                searchingSubject,
                recordsFoundSubject,
                SearchActionCombiner
        ).subscribe(
                { show: Boolean ->
                    Logger.tag(TAG).debug("Showing search action: %b", show)
                    searchActionVisibleState.postValue(show)
                },
                SearchErrorLogger))

        // Synchronise action text with the search state
        disposables.add(Observable.combineLatest(
                searchingSubject,
                recordsFoundSubject,
                BiFunction { searching: Boolean, recordsFound: Int ->
                    when {
                        searching -> searchingText
                        recordsFound < 1 -> noResultsText
                        else -> ""
                    }
                }).subscribe(
                { action: String ->
                    Logger.tag(TAG).debug("Setting action to '%s'", action)
                    actionTextState.postValue(action)
                }, SearchResultsErrorLogger))

        // Synchronise search text empty state
        disposables.add(searchTextNotEmptySubject.distinctUntilChanged()
                .doOnNext { clearText: Boolean -> searchTextNotEmptyState.postValue(clearText) }.subscribe())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cleanUp() {
        // Ends every subscription made in init and refreshResults.
        disposables.dispose()
    }

    /**
     * Marker info from cluster was clicked
     */
    fun onMarkerInfoClicked(markerView: View) {
        try {
            // The index is read from a hidden TextView and looked up in the cluster adapter. If
            // the adapter returns null, no event is posted.
            val markerIndex: Int = (markerView.findViewById<View?>(R.id.markerIndex) as TextView).text.toString().toInt()
            (clusterMarkersAdapter.getMarkerItem(markerIndex))?.run { MarkerInfoEvent(this).postSticky() }
        } catch (ex: Exception) {
            Logger.tag(TAG).error(ex, "Failed to parse index from view.")
        }
    }

    /**
     * @return search zoom level from search radius
     */
    private fun Int.toZoom(): Int {
        // Integer division by 500, then zoom is 16 minus log2 of that scale, truncated. For 10,000
        // m the scale is 20, log2 20 is about 4.32, and 11.68 becomes zoom 11. For 1,000 m the
        // zoom is 15, and for 250,000 m the scale is 500 and the zoom is 7.
        val scale = this / 500
        return (16 - ln(scale.toDouble()) / ln(2.0)).toInt()
    }

    object OfficeToggleErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = Logger.tag(TAG).error(t, "Failed to observe office/basics card toggle.")
    }

    object ListToggleErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = Logger.tag(TAG).error(t, "Failed to observe list/map toggle.")
    }

    object KeyboardErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = Logger.tag(TAG).error(t, "Failed to observe keyboard and search text")
    }

    object SearchTextErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = Logger.tag(TAG).error(t, "Failed to observe search text.")
    }

    object SearchErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = Logger.tag(TAG).error(t, "Failed to observe search related observables.")
    }

    object SearchResultsErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) = Logger.tag(TAG).error(t, "Failed to observe search results.")
    }

    /**
     * Shows the search action only in list mode, and only while searching or when there are no
     * results. In list mode with the search finished and 3 records, it gives false.
     */
    object SearchActionCombiner : Function3<Boolean, Boolean, Int, Boolean> {
        override fun apply(showList: Boolean, searching: Boolean, recordsFound: Int) =
                showList && (searching || recordsFound < 1)
    }

    object CachedSuburbsErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) = Logger.tag(TAG).error(throwable, "Failed to get cached suburbs")
    }

    /**
     * Hide is true if either input is true, so only a closed keyboard with empty text gives false.
     */
    object KeyboardSearchTextCombiner : BiFunction<Boolean, Boolean, Boolean> {
        override fun apply(searchTextNotEmpty: Boolean, keyboardVisible: Boolean) = keyboardVisible || searchTextNotEmpty
    }
}
