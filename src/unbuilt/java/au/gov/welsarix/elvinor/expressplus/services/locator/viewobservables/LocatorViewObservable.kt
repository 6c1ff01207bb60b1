package au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.services.locator.adapters.ClusterMarkersAdapter
import au.gov.welsarix.elvinor.expressplus.services.locator.adapters.MarkersAdapter
import au.gov.welsarix.elvinor.expressplus.services.locator.adapters.SuburbsAdapter
import au.gov.welsarix.elvinor.expressplus.services.locator.events.MapCameraEvent
import au.gov.welsarix.elvinor.expressplus.services.locator.events.MarkerEvent
import au.gov.welsarix.elvinor.expressplus.services.locator.events.MarkerInfoEvent
import au.gov.welsarix.elvinor.expressplus.services.locator.events.NavigationEvent
import au.gov.welsarix.elvinor.expressplus.services.locator.events.SuburbSelectedEvent
import au.gov.welsarix.elvinor.expressplus.services.locator.model.Merchant
import au.gov.welsarix.elvinor.expressplus.services.locator.viewmodels.LocatorViewModel
import au.gov.welsarix.elvinor.expressplus.services.locator.views.MarkerItem
import au.gov.welsarix.centrelinkexpressplus.R
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.a_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import rx.composite.DisposableGroup

/**
 * The view observable for the Locator activity. It contains all the logic needed to interact with the [LocatorViewModel]
 * and the business logic.
 */
internal class LocatorViewObservable(
    private val context: Context,
    private val viewModel: LocatorViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val keyboardVisible: Observable<Boolean>, // true if keyboard is visible, false if not.
    private val searchTextObservable: Observable<String>,
    private val showListObservable: Observable<Boolean>,
    mainDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher
) : BaseObservable(), LifecycleEventObserver {

    companion object {
        private const val MIN_MAP_ZOOM_RADIUS = 1000 // metres
        private const val MAX_MAP_ZOOM_RADIUS = 250000 // metres
        private const val ZOOM_LEVEL_BASE = 2
        private const val MAX_DEFAULT_RANGE = 10000
    }

    private val noResultsText: String = context.getString(R.string.bm_locator_no_results)
    private val searchingText: String = context.getString(R.string.bm_locator_searching)
    private val merchantsText: String = context.getString(R.string.bm_locator_merchants)
    private val disposables = DisposableGroup()

    /** Determines if the camera should be re-centered on the new markers when they get published. */
    private val shouldMoveCamera = AtomicBoolean(false)

    /** Tells us that a suburb was selected and we should not refresh map based on location. */
    private val suburbSelected = AtomicBoolean(false)

    private val busyData = MutableLiveData<Boolean>()
    val busy: LiveData<Boolean> = busyData

    private val listModeData = MutableLiveData<Boolean>()
    val listMode: LiveData<Boolean> = listModeData

    private val searchNotBlankData = MutableLiveData<Boolean>()
    val searchNotBlank: LiveData<Boolean> = searchNotBlankData

    private val hideMapListButtonData = MutableLiveData<Boolean>()
    val hideMapListButton: LiveData<Boolean> = hideMapListButtonData

    private val showSearchActionData = MutableLiveData<Boolean>()
    val showSearchAction: LiveData<Boolean> = showSearchActionData

    private val actionTextData = MutableLiveData<String>()
    val actionText: LiveData<String> = actionTextData

    private val searchingSubject = a_2.Z<Boolean>()
    private val recordsFoundSubject = a_2.Z<Int>()
    private val searchNotBlankSubject = a_2.Z<Boolean>()

    private val statusTextData = MutableLiveData<String>()
    val statusText: LiveData<String> = statusTextData

    private var postcode: String = ""

    /**
     * Properties are initialised in declaration order. If the owner is already created, adding the
     * observer can deliver ON_CREATE straight away, so anything subscribeToStreams reads must be
     * declared above this block. The adapters below are not.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    val markersAdapter = MarkersAdapter(this, mainDispatcher)
    val suburbsAdapter = SuburbsAdapter(this, mainDispatcher)
    val clusterMarkersAdapter = ClusterMarkersAdapter(this, mainDispatcher)

    fun enableCameraMove() {
        shouldMoveCamera.set(true)
    }

    fun onNavigateToMarker(markerView: View) {
        // If either coordinate fails to parse, the error dialog is shown and no navigation event
        // is posted.
        try {
            // Todo: UI code should not access any business logic. This code can be changed to read tag data instead if coordinates
            val latitude = markerView.findViewById<TextView>(R.id.latitude).text.toString().toDouble()
            val longitude = markerView.findViewById<TextView>(R.id.longitude).text.toString().toDouble()

            // Post a sticky navigation event
            NavigationEvent(latitude, longitude).postSticky()
        } catch (ex: Exception) {
            DhsLogger.tag("LocatorViewObservable").errorWithStack(ex, "Failed to parse latitude and longitude from view.")
            val dialog = DhsDialog.errorBuilder()
                .message("Failed to part latitude or longitude")
            dialog.show(markerView.context)
        }
    }

    /**
     * Publishes a list of merchants to the map if one exists, otherwise displays a dialog to notify the user that
     * there are no merchants within the selected suburb.
     */
    private fun publishMerchants(
        merchants: List<Merchant>,
        radiusInMetres: Int
    ) {
        // An empty result with a suburb selected shows only the dialog and posts no MarkerEvent.
        // An empty result without a suburb still posts an empty marker list.
        if (merchants.isEmpty() && suburbSelected.get()) {
            DhsDialog.infoBuilder()
                .messageRes(R.string.noMerchantsFound)
                .show(context)
        } else {

            // Only move the camera when it has been enabled.
            if (shouldMoveCamera.get()) {
                // Nothing in this class resets shouldMoveCamera, so once it is enabled every later
                // publish also moves the camera.
                MapCameraEvent(viewModel.mapLocation, zoomForRadius(radiusInMetres)).postSticky()
            }

            MarkerEvent(
                null,
                merchants,
                shouldUpdateMapLocation = true,
                mapLocation = viewModel.mapLocation
            ).postSticky()
        }
    }

    /**
     * Refreshes the merchants shown on the map and list.
     *
     * @param radiusInMet: the size of the map/view range
     * @param mapLocation: the center of the map location
     */
    fun refreshMerchants(
        radiusInMet: Int = MAX_DEFAULT_RANGE, // Default map/view range
        mapLocation: LatLng = viewModel.mapLocation, // default map position
    ) {
        // Initially set the loading indicator to visible
        busyData.postValue(true)

        // Busy is posted before launching, so the indicator shows even while the coroutine waits
        // for a thread.
        lifecycleOwner.lifecycleScope.launch(defaultDispatcher) {
            searchingSubject.onNext(true)

            // Validate that the radius is within our min and max bounds
            val adjustedRadiusInMet = min(max(radiusInMet, MIN_MAP_ZOOM_RADIUS), MAX_MAP_ZOOM_RADIUS)

            // Determine whether the merchants that need to be displayed are either from a given location
            // or from a selected postcode
            val merchants =
                if (!suburbSelected.get()) {
                    // Nothing here sets suburbSelected back to false, so after a suburb is chosen
                    // every refresh searches by postcode and ignores the radius and location.
                    fetchMerchantsForLocation(adjustedRadiusInMet, mapLocation)
                } else {
                    fetchMerchantsForPostcode()
                }

            // After all the data has been retrieved we no longer need to show the loading indicator
            onRefreshFinished(merchants.size)
            // The count is reported before markers are published, so an empty result reaches
            // recordsFoundSubject as 0 even when only the dialog is shown. For example, a radius
            // of 500 is clamped up to 1000 before the fetch and the zoom.
            publishMerchants(merchants, adjustedRadiusInMet)
        }
    }

    private fun onRefreshFinished(resultSize: Int) {
        DhsLogger.tag("LocatorViewObservable").debug("Finished being busy")
        // This runs on defaultDispatcher, so postValue is used because it may be called from any
        // thread.
        busyData.postValue(false)
        searchingSubject.onNext(false)
        recordsFoundSubject.onNext(resultSize)
    }

    /**
     * Replaces all of the old cluster markers with the newly passed in markers.
     * @param cluster the new set of markers to initialize the list of merchants.
     */
    fun updateClusterMarkers(cluster: List<MarkerItem>) {
        clusterMarkersAdapter.updateMarkers(cluster)
    }

    /**
     * Replaces all of the old markers with the newly passed in markers.
     * @param markers the new set of markers to initialize the list of merchants.
     */
    fun updateMarkers(markers: List<MarkerItem>, myLocation: LatLng) {
        markersAdapter.updateMarkers(markers, myLocation) // and update markerlist adapter
    }

    /**
     * Fired when the user selects one of the suburbs.
     */
    fun onSuburbSelected(suburbView: View) {
        // hide button
        searchNotBlankSubject.onNext(false)

        // Post the sticky event that a suburb was selected.
        SuburbSelectedEvent().postSticky()

        // The selected event has already been posted and the search button hidden, even if parsing
        // below fails and no refresh happens.
        try {
            // Todo: UI code should not access any business logic. This can be changed to read tag data instead of coordinates
            // Read the latitude, longitude and description. The description contains the suburb text + postcode.
            val latitude = suburbView.findViewById<TextView>(R.id.latitude).text.toString().toDouble()
            val longitude = suburbView.findViewById<TextView>(R.id.longitude).text.toString().toDouble()
            val description = suburbView.findViewById<TextView>(R.id.description).text.toString()

            // Extract the postcode from the description. We use regex replace to strip out all non numerics.
            postcode = description.replace("[^0-9]".toRegex(), "")
            // The postcode is stored before the flag is set and the refresh starts, so
            // fetchMerchantsForPostcode reads the new value.
            suburbSelected.set(true)

            // Get the lat long of the given suburb and set it as the new location.
            val mapLocation = LatLng(latitude, longitude)

            // Make sure to set it against the view model as well for persistence.
            viewModel.mapLocation = mapLocation

            // Manually init merchants for given suburb. This will search by postcode since suburbSelected == true.
            refreshMerchants(mapLocation = mapLocation)
        } catch (ex: Exception) {
            DhsLogger.tag("LocatorViewObservable").errorWithStack(ex, "Failed to parse latitude, longitude or postcode from view.")
        }
    }

    /**
     * Disposes all the disposables that were created for this view observable. This is required to avoid leaks.
     */
    private fun disposeSubscriptions() = disposables.dispose()

    /**
     * Clears the marker info. This is necessary when switching from single marker vs 'cluster of markers' as we only
     * want to show either one of them at a time.
     */
    fun clearMarkerInfo() = MarkerInfoEvent(null).postSticky()

    /**
     * Fired when the marker is selected when in map mode.
     */
    fun onMarkerSelected(markerView: View) {
        try {
            // Todo: UI code should not access any business logic. This can be changed to read tag data instead of coordinates
            val index = (markerView.findViewById<View>(R.id.list_index) as? TextView)?.text.toString().toInt()
            // An index with no matching item is ignored, and no info event is posted.
            val selectedMarkerItem = clusterMarkersAdapter.getMarkerItem(index) ?: return
            MarkerInfoEvent(selectedMarkerItem).postSticky()
        } catch (ex: Exception) {
            DhsLogger.tag("LocatorViewObservable").errorWithStack(ex, "Failed to parse index from view.")
        }
    }

    /**
     * This method will query the cache db for suburbs that match the search criteria and will publish the result into the
     * suburbs adapter. This method will be called every time the search text changes to a non-blank value.
     *
     * @param searchStr = the text entered by user to search the suburbs against
     */
    private fun fetchSuburbs(searchStr: String) {
        // This is set before the launch, so the searching state is already on when the coroutine
        // is queued.
        searchingSubject.onNext(true)
        lifecycleOwner.lifecycleScope.launch {
            try {
                // Fetch from db
                val suburbs = viewModel.searchSuburbs(searchStr)
                DhsLogger.tag("LocatorViewObservable").debug("Suburb search for '%s' found %d suburbs", searchStr, suburbs.count())

                // Publish back into observable
                recordsFoundSubject.onNext(suburbs.count())
                suburbsAdapter.updateSuburbs(suburbs)
            } catch (ex: Exception) {
                DhsLogger.tag("LocatorViewObservable").errorWithStack(ex, "Failed to get cached suburbs")
            } finally {
                // Clearing in finally means a failed lookup also ends the searching state.
                searchingSubject.onNext(false)
            }
        }
    }

    /**
     * Fetches the merchants within the given range of the given location
     *
     * @param radiusInMetres: the range relative to the center location we want to include the merchants (measured in metres)
     * @param mapLocation: the LatLng location for the center of the range
     */
    private suspend fun fetchMerchantsForLocation(
        radiusInMetres: Int,
        mapLocation: LatLng
    ): List<Merchant> {
        // A failed fetch shows the error dialog and returns an empty list, so the refresh still
        // finishes. With a suburb selected, the no-merchants dialog then follows.
        var merchants: List<Merchant> = emptyList()
        try {
            // Todo: This should be throttled to avoid aggressive api calls
            merchants = viewModel.searchMerchantsNearby(mapLocation, radiusInMetres)
        } catch (ex: Exception) {
            DhsLogger.tag("LocatorViewObservable")
                .errorWithStack(ex, "Failed to fetch merchants for location %s and radius %d", mapLocation, radiusInMetres)
            DhsDialog.errorBuilder().messageRes(R.string.failedLoadingMerchants).show(context)
        }

        return merchants
    }

    /**
     * Fetches the merchants for the postcode of the user selected suburb
     */
    private suspend fun fetchMerchantsForPostcode(): List<Merchant> {
        // Like the location fetch, a failure returns an empty list after showing the error dialog.
        var merchants: List<Merchant> = emptyList()
        try {
            // Todo: This should be throttled to avoid aggressive api calls
            // Get a list of merchants for the given postcode.
            merchants = viewModel.searchMerchantsByPostcode(postcode)
        } catch (ex: Exception) {
            DhsLogger.tag("LocatorViewObservable").errorWithStack(ex, "Failed to fetch merchants for postcode %s", postcode)
            DhsDialog.errorBuilder().messageRes(R.string.failedLoadingMerchants).show(context)
        }

        return merchants
    }

    /**
     * Subscribes to the streams when created and disposes them when destroyed.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only creation and destruction are handled. Other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_CREATE) {
            subscribeToStreams()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // This disposes the stream subscriptions only. Launched coroutines belong to
            // lifecycleScope.
            disposeSubscriptions()
        }
    }

    private fun subscribeToStreams() {
        listModeData.postValue(true)
        actionTextData.postValue(searchingText)
        showSearchActionData.postValue(true)
        // Start with zero records and a blank search before the first refresh reports its results.
        recordsFoundSubject.onNext(0)
        searchNotBlankSubject.onNext(false)
        statusTextData.postValue(merchantsText)

        MarkerEvent(
            null,
            null,
            shouldUpdateMapLocation = true,
            mapLocation = viewModel.mapLocation
        ).postSticky()

        refreshMerchants()

        // Todo: convert the rest of the code to observe on viewmodel live data objects

        // List/map flag
        disposables.add(
            // This observable fires every time the show/list button is clicked
            showListObservable.M(
                { _ ->
                    // When any listener has a new value we should just simply map it the opposite of its 'current' boolean value
                    val isVisible = listModeData.value != true

                    // Reflect this onto the buttons visibility property.
                    DhsLogger.tag("LocatorViewObservable").debug("list mode = %b", isVisible)
                    // A null value counts as not in list mode, so the first toggle from an unset
                    // value gives true.
                    listModeData.postValue(isVisible)
                },
                { e -> DhsLogger.tag("LocatorViewObservable").errorWithStack(e, "Failed to observe list/map toggle.") }
            )
        )

        // Button visibility
        disposables.add(
            // Waits for keyboard visibility and whenever there is a change of value of the search-text, both of which determines
            // the visibility of the map/list button
            Observable.d(
                searchNotBlankSubject.m(),
                keyboardVisible.m(),
                { searchNotBlank: Boolean, keyboardVisible: Boolean ->
                    // If there is text in the search bar OR the keyboard is shown then we need to hide the button
                    keyboardVisible || searchNotBlank
                }
            ).M(
                { hide ->
                    // Reflect this onto the buttons visibility property.
                    DhsLogger.tag("LocatorViewObservable").debug("hide map/list button: %b", hide)
                    // The value posted is the inverse of hide, so true means the button should be
                    // visible.
                    hideMapListButtonData.postValue(!hide)
                },
                { e -> DhsLogger.tag("LocatorViewObservable").errorWithStack(e, "Failed to observe keyboard and search text") }
            )
        )

        disposables.add(
            searchTextObservable.M(
                { str ->
                    // 1. Log the search term
                    DhsLogger.tag("LocatorViewObservable").debug("search text = '%s'", str)

                    // 2. Reflect this onto the search for locations visibility property.
                    searchNotBlankSubject.onNext(!str.isBlank())

                    // 3. Publish the entered text to the suburbs list via the suburbsAdapter
                    if (!str.isBlank()) {
                        // Blank text starts no lookup, so the suburbs adapter keeps its last
                        // results. Each non-blank change starts its own fetch.
                        fetchSuburbs(str)
                    }
                },
                { e -> DhsLogger.tag("LocatorViewObservable").errorWithStack(e, "Failed to observe search text.") }
            )
        )

        // Search action visibility
        disposables.add(
            Observable.c(
                showListObservable,
                searchingSubject,
                recordsFoundSubject,
                { show, search, records ->
                    // Show the button if it is currently showing the list and there is an active loading spinner
                    // or no records have been loaded
                    show && (search || records < 1)
                }
            ).M(
                { showSearchAction ->
                    DhsLogger.tag("LocatorViewObservable").debug("Showing search action: %b", showSearchAction)
                    showSearchActionData.postValue(showSearchAction)
                },
                { e -> DhsLogger.tag("LocatorViewObservable").errorWithStack(e, "Failed to observe search related observables.") }
            )
        )

        // Action text
        disposables.add(
            Observable.d(
                searchingSubject,
                recordsFoundSubject,
                { search, records ->
                    // Show the searching text while loading, the no results text if no records have been found,
                    // otherwise an empty string
                    when {
                        // Searching takes priority, so the searching text shows even when the
                        // previous search found records.
                        search -> searchingText
                        // Zero records shows the no-results text. Any positive count gives an
                        // empty string.
                        records < 1 -> noResultsText
                        else -> ""
                    }
                }
            ).M(
                { actionText ->
                    DhsLogger.tag("LocatorViewObservable").debug("Setting action to '%s'", actionText)
                    actionTextData.postValue(actionText)
                },
                { e -> DhsLogger.tag("LocatorViewObservable").errorWithStack(e, "Failed to observe search results.") }
            )
        )

        disposables.add(
            // Mirrors whether the search text is not blank onto its live data
            searchNotBlankSubject.m()
                .r { searchNotBlank: Boolean -> searchNotBlankData.postValue(searchNotBlank) }
                .K()
        )
    }

    /**
     * Helper method to appropriately zoom in depending on the max radius specified.
     *
     * @param radiusInMetres: the radius in metres to determine the appropriate zoom level from
     */
    private fun zoomForRadius(radiusInMetres: Int): Int =
        (16 - ln((radiusInMetres / 500).toDouble()) / ln(ZOOM_LEVEL_BASE.toDouble())).toInt()
}
