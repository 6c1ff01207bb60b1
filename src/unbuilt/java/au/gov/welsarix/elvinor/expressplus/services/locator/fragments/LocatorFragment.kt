/*
 * Shows an office locator as a map plus a list, driven by an activity-scoped LocatorViewModel and
 * by events from the shared EventBus2. onCreateView builds a LocatorViewObservable from three
 * subjects (keyboard visible, search text, show list), binds it to the layout and wires two
 * RecyclerViews, the search field and the list/map toggle. onResume creates the map fragment once,
 * and its async callback stores map and then runs initMapListeners once, which builds
 * clusterManager. The @Keep onEvent handlers then load and plot markers, move the camera, open
 * navigation URLs and show info windows. Most of them do nothing for the map until map has been
 * set.
 */
package au.gov.welsarix.elvinor.expressplus.services.locator.fragments

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.LocatorDetailBindingBase

import au.gov.welsarix.elvinor.expressplus.libs.common.events.AlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ProgressEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBus2
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.GrayDividerDecoration
import au.gov.welsarix.elvinor.expressplus.services.locator.events.MapCameraEvent
import au.gov.welsarix.elvinor.expressplus.services.locator.events.MarkerEvent
import au.gov.welsarix.elvinor.expressplus.services.locator.events.MarkerInfoEvent
import au.gov.welsarix.elvinor.expressplus.services.locator.events.NavigationEvent
import au.gov.welsarix.elvinor.expressplus.services.locator.events.RefreshMapEvent
import au.gov.welsarix.elvinor.expressplus.services.locator.events.SuburbSelectedEvent
import au.gov.welsarix.elvinor.expressplus.services.locator.viewmodels.LocatorViewModel
import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.LocatorViewObservable
import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.MarkerViewModel
import au.gov.welsarix.elvinor.expressplus.services.locator.views.MarkerItem

import au.gov.welsarix.centrelinkexpressplus.R

import analytics.CallLauncher

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent

import ec.c
import ec.g_2

import io.reactivex.rxjava3.subjects.a_2
import io.reactivex.rxjava3.subjects.b_2

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class LocatorFragment : LocatorFragmentBase() {

    /**
     * Stays null when onCreateView runs without an activity, so every later use goes through a
     * safe call and silently does nothing in that case.
     */
    private var viewObservable: LocatorViewObservable? = null
    /**
     * Set only in the requestMapAsync callback; until then RefreshMapEvent returns early, and
     * MapCameraEvent and the map calls in MarkerEvent are skipped.
     */
    private var map: c? = null
    /**
     * Built once by setupClusterManager after map arrives; marker plotting skips all its calls
     * while it is null.
     */
    private var clusterManager: hf.c<MarkerItem>? = null
    private lateinit var mapInfoContainer: ViewGroup
    private var clusterDialog: AppCompatDialog? = null
    private var mapFragment: g_2? = null
    /**
     * Tallest root height seen so far; it only ever grows, so it serves as the baseline for
     * keyboard detection.
     */
    private var mapHeight: Int = 0
    /**
     * Must be assigned before updateSuburbs runs, or reading this lateinit field throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultDispatcher: CoroutineDispatcher

    private val disposables = uj.a_2()
    private val eventBus: EventBus2 = EventBusManager.getInstance().getEventBus()
    /**
     * Guards initMapListeners so listeners and the cluster manager are created at most once per
     * fragment instance.
     */
    private val clusterSetupDone: AtomicBoolean = AtomicBoolean()
    /**
     * Set on the first initMapFragment call and never reset, so later resumes reuse the existing
     * map fragment.
     */
    private val mapInitialized = AtomicBoolean(false)

    private val viewModel by activityViewModels<LocatorViewModel>()
    /**
     * This subject and the two below are handed to createViewObservable through B(); the fragment
     * only pushes values into them.
     */
    private val searchTextSubject: b_2<String> = a_2.Z()
    private val showListSubject = a_2.Z<Boolean>()
    private val keyboardVisibleSubject = a_2.Z<Boolean>()
    /**
     * Counts overlapping showProgress calls so only the first posts a show event and only the last
     * hide posts a hide event.
     */
    private val progressCount = AtomicInteger()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The same guarded registration is repeated in onStart and onResume, so whichever runs
        // first registers and the others do nothing; onStop undoes it.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }

        activity?.let {
            val observable = viewModel.createViewObservable(
                it,
                viewLifecycleOwner,
                keyboardVisibleSubject.B(),
                searchTextSubject.B(),
                showListSubject.B()
            )
            // Markers are requested as soon as the observable exists, before the layout is
            // inflated.
            observable.loadMarkers()
            viewObservable = observable
        }

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_locator, container, false
        )
        // The observable may be null here if the activity was missing.
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        val root = binding.root
        // Runs on every layout pass. Example: tallest height 1800, current 1500 gives 1500 < 1720,
        // so true; current 1750 gives false. The subject receives a value on each pass, repeats
        // included.
        root.viewTreeObserver.addOnGlobalLayoutListener {
            if (root.height > mapHeight) {
                mapHeight = root.height
            }

            //Remember the tallest layout height; a noticeably shorter layout
            //means the soft keyboard is being shown.
            keyboardVisibleSubject.onNext(root.height < (mapHeight - 80))
        }

        // Assigned before any map listener or showMarkerInfoWindow can run, because those need
        // map, which only arrives after onResume.
        mapInfoContainer = root.findViewById(R.id.mapInfoViewHolder)

        // The toggle is set up first; it pushes the initial true into showListSubject once its
        // observer is attached.
        setupListStyleToggle(root)
        setupSearch(root)

        // Without an activity, the view is returned without the connectivity check or RecyclerView
        // setup.
        val context = activity ?: return root

        // Suburbs are only updated when checkConnectivity returns true.
        lifecycleScope.launch {
            if (viewModel.checkConnectivity()) {
                updateSuburbs()
            }
        }

        //Setup main rv
        root.findViewById<RecyclerView>(R.id.rv_offices).apply {
            adapter = viewObservable?.getMarkersAdapter()
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(GrayDividerDecoration(context))
        }

        //Setup suburbs rv
        root.findViewById<RecyclerView>(R.id.lv_suburbs).apply {
            adapter = viewObservable?.getSuburbsAdapter()
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(GrayDividerDecoration(context))
        }

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Dismissing here keeps the cluster dialog from outliving the view, and clearing the field
     * stops a later MarkerInfoEvent from dismissing a stale dialog.
     */
    override fun onDestroyView() {
        clusterDialog?.dismiss()
        clusterDialog = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }

        // Called on every resume, but initMapFragment returns at once after the first time.
        initMapFragment()
    }

    override fun onStart() {
        super.onStart()
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    /**
     * While stopped the fragment is unregistered, so none of the onEvent handlers run.
     */
    override fun onStop() {
        super.onStop()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    @Keep
    fun onEvent(message: RefreshMapEvent) {
        message.removeSticky()
        // Ignored until the map has been delivered by requestMapAsync.
        val map = map ?: return

        if (message.isUseDefaultRadius) {
            refreshMarkers()
        } else {
            val region = map.e().a()
            val bounds = region.latLngBounds

            //Radius is the distance from the centre to the east edge of the visible region
            val lat = bounds.center.latitude
            val longitude = bounds.center.longitude
            val farLongitude = bounds.northeast.longitude

            // Example: centre (-33.87, 151.20) and north-east longitude 151.25 give about 4,620 m,
            // passed as 4620. If distanceMeters fails it returns Double.MAX_VALUE, and toInt turns
            // that into Int.MAX_VALUE.
            val radius = distanceMeters(lat, longitude, lat, farLongitude).toInt()
            AppLogger.tag("LocatorFragment").debug("Calculated screen radius is $radius")

            viewObservable?.loadMarkers(radius)
        }
    }

    @Keep
    fun onEvent(message: NavigationEvent) {
        message.removeSticky()
        val phoneLocation = viewModel.phoneLocation
        // The destination goes in daddr and the origin in saddr. For a phone at (-35.28, 149.13)
        // the suffix is "&saddr=-35.28,149.13".
        val appendage = if (phoneLocation == null) {
            //Without the phone location we navigate to the marker without a starting point.
            ""
        } else {
            "&saddr=${phoneLocation.latitude},${phoneLocation.longitude}"
        }
        // requireContext throws if the fragment is no longer attached when the event arrives.
        CallLauncher.openUrl("http://maps.google.com/maps?daddr=${message.latitude},${message.longitude}$appendage", requireContext())
    }

    @Keep
    fun onEvent(message: MapCameraEvent) {
        message.removeSticky()
        AppLogger.tag("LocatorFragment").debug("received MapCameraEvent")
        map?.let {
            // Launching in the view lifecycle scope runs the camera call on the main thread and
            // cancels it if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                it.b(ec.b_2.b(message.position, message.zoomLevel))
            }

        }
    }

    @Keep
    fun onEvent(markerEvent: MarkerEvent) {
        markerEvent.removeSticky()
        AppLogger.tag("LocatorFragment").debug("received MarkerEvent")

        viewLifecycleOwner.lifecycleScope.launch {
            val markers = markerEvent.markers
            // The list is updated before any map work, so it reflects the markers even while
            // clusterManager and map are still null.
            viewObservable?.updateMarkers(
                markers,
                markerEvent.myLocation
            )

            AppLogger.tag("LocatorFragment").info("Plotting markers...")
            // When isClearMap is set, f() on clusterManager and c() on map run before the new
            // markers are added.
            if (markerEvent.isClearMap) {
                AppLogger.tag("LocatorFragment").debug("Clearing markers...")
                clusterManager?.f()
                map?.c()
            }

            if (markers.isNotEmpty()) {
                AppLogger.tag("LocatorFragment").info("Found %d markers", markers.size)

                // Each marker is passed to d individually; g() below then runs once, even when the
                // list is empty.
                markers.forEach { clusterManager?.d(it) }
            }

            clusterManager?.g()
        }
    }

    @Keep
    fun onEvent(message: SuburbSelectedEvent) {
        message.removeSticky()
        AppLogger.tag("LocatorFragment").debug("received SuburbSelectedEvent")
        hideKeyboard()
    }

    @Keep
    fun onEvent(markerEvent: MarkerInfoEvent) {
        markerEvent.removeSticky()
        AppLogger.tag("LocatorFragment").debug("received MarkerInfoEvent")

        val activity = this.activity ?: return
        // Any open cluster dialog is closed first, so the info window does not appear behind it.
        activity.runOnUiThread {
            clusterDialog?.dismiss()
            clusterDialog = null

            showMarkerInfoWindow(markerEvent.markerItem)
        }
    }

    /**
     * Trimming makes "  post office " and "post office" the same search.
     */
    private fun getTrimmedSearchText(event: TextViewAfterTextChangeEvent) = event.view.text.toString().trim()

    private fun setupSearch(root: View) {
        val container = root.findViewById<View>(R.id.searchContainer)
        val et = root.findViewById<View>(R.id.locatorSearch) as EditText

        val textChangeEvents = rg.d_2.a(et)

        //Open keyboard and focus the text field
        disposables.b(qg.a_2.a(container).F(sj.b_2.c()).L({
            et.requestFocus()
            activity?.let {
                (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .apply {
                        showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
                    }
            }
        }))

        // Trimmed text from the field is forwarded into searchTextSubject, which the observable
        // consumes.
        disposables.b(
            textChangeEvents
                .i(150, TimeUnit.MILLISECONDS)
                .E { getTrimmedSearchText(it) }
                .L({
                    searchTextSubject.onNext(it)
                })
        )

        et.setOnEditorActionListener { _, actionId, _ ->
            //On the search action clear the focus and close the keyboard
            var consumed: Boolean
            // Only the search action is consumed; any other action returns false so the default
            // editor handling still runs.
            consumed = actionId == EditorInfo.IME_ACTION_SEARCH
            if (consumed) {
                et.clearFocus()
                (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.apply {
                        hideSoftInputFromWindow(et.windowToken, 0)
                    }
            }
            consumed
        }
    }

    private fun setupListStyleToggle(root: View) {
        val textView = root.findViewById<View>(R.id.locatorStyleTv) as TextView
        val imageView = root.findViewById<View>(R.id.locatorStyleIv) as ImageView

        // When viewObservable is null this is null, and the toggle labels never change.
        val listMode = viewObservable?.listMode
        listMode?.observe(viewLifecycleOwner, Observer {
            // true means the list is showing, so the button offers the map, and vice versa.
            if (it) {
                textView.setText(R.string.bm_show_map)
                imageView.setImageResource(R.drawable.bm_ic_map_marker)
            } else {
                textView.setText(R.string.bm_show_list)
                imageView.setImageResource(R.drawable.bm_ic_list)
            }
        })

        root.findViewById<View>(R.id.locatorStyleLl).also {
            disposables.b(
                qg.a_2.a(it as LinearLayout)
                    .L {
                        // listView is true only when a0() returns false; a true or null result
                        // gives false.
                        val listView = showListSubject.a0() == false
                        AppLogger.tag("LocatorFragment").debug("Show list view: %b", listView)
                        showListSubject.onNext(listView)
                    })
        }

        //By default we want to show the list view first
        showListSubject.onNext(true)
    }

    /**
     * Returns Double.MAX_VALUE instead of throwing, so callers always get a number.
     */
    private fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        return try {
            val floats = FloatArray(1)
            Location.distanceBetween(lat1, lng1, lat2, lng2, floats)
            floats[0].toDouble()
        } catch (e: Exception) {
            Double.MAX_VALUE
        }
    }

    private fun hideKeyboard() {
        val activity = activity ?: return
        activity.currentFocus?.let { focusedView ->
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        }
    }

    private fun showProgress() {
        // Increment showProgress count unless it's already showing
        if (progressCount.getAndIncrement() < 1) {
            ProgressEvent(true, getString(R.string.Updating)).postSticky()
        }
    }

    private fun hideProgress() {
        // Decrement showProgress count and send hide event if it reaches 0
        if (progressCount.decrementAndGet() < 1) {
            ProgressEvent(false, null).postSticky()
        }
    }

    private fun refreshMarkers() {
        viewObservable?.loadMarkers()
    }

    private fun setupClusterManager(context: Context) {
        // The renderer is passed to n, the cluster lambda to l, and the item lambda to m; all
        // three are set before initMapListeners hands the manager to the map.
        clusterManager = hf.c<MarkerItem>(context, map).also { manager ->
            manager.n(MarkerClusterRenderer(context, map, manager))

            manager.l { cluster ->
                AppLogger.tag("LocatorFragment").debug("onClusterClick")
                mapInfoContainer.removeAllViews()

                // A cluster is zoomed into first; the list dialog is shown only when its items lie
                // within 10 m of each other and no zoom happens.
                if (zoomToClusterBounds(cluster)) {
                    //Event gets consumed
                    true
                } else {
                    // The items from cluster.b() are copied into a new ArrayList before being
                    // given to the observable.
                    val items = ArrayList(cluster.b())
                    viewObservable?.updateClusterMarkers(items)

                    val dialogView = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(context),
                        R.layout.bm_view_cluster_info_window,
                        null,
                        false
                    )
                    val root = dialogView.root
                    dialogView.setVariable(307, viewObservable)
                    dialogView.lifecycleOwner = viewLifecycleOwner

                    //Setup rv
                    root.findViewById<RecyclerView>(R.id.lv_markers).apply {
                        adapter = viewObservable?.getClusterMarkersAdapter()
                        layoutManager = LinearLayoutManager(context)
                        setHasFixedSize(true)
                        addItemDecoration(GrayDividerDecoration(context))
                    }

                    //Show dialog
                    clusterDialog =
                        AppCompatDialog(context, R.style.ClusterDialog).also { dialog ->
                            dialog.setContentView(root)
                            dialog.show()
                        }

                    //Event gets consumed
                    true
                }
            }

            manager.m { marker ->
                AppLogger.tag("LocatorFragment").debug("onClusterItemClick")
                showMarkerInfoWindow(marker)

                //Not consumed, so the map's default marker click handling still runs
                false
            }
        }
    }

    /**
     * A nested class, not inner, so it keeps only the context and not a reference to the fragment.
     */
    class MarkerClusterRenderer(
        private val context: Context,
        map: c?,
        manager: hf.c<MarkerItem>
    ) :
        jf.b_2<MarkerItem>(context, map, manager) {

        override fun O(cluster: hf.a_2<MarkerItem>, markerOptions: MarkerOptions) {
            of.b_2(context).apply {
                e(null)
                val inflatedView = LayoutInflater.from(context).inflate(R.layout.bm_locator_cluster, null, false)
                g(inflatedView)

                // Example: 42 items show "42", while 99 and 150 both show "99+".
                val displayText = if (cluster.size < 99) {
                    cluster.size.toString()
                } else {
                    "99+"
                }
                markerOptions.B0(gc.b_2.a(d(displayText)))
            }
        }

        /**
         * Returns true only for clusters of two or more items.
         */
        override fun U(cluster: hf.a_2<MarkerItem>) = cluster.size > 1

        override fun N(item: MarkerItem, markerOptions: MarkerOptions) {
            // Every single item uses the same bm_ic_marker drawable.
            markerOptions.B0(gc.b_2.b(R.drawable.bm_ic_marker))
        }
    }

    /**
     * @return true if zoom is applied, otherwise false.
     */
    private fun zoomToClusterBounds(cluster: hf.a_2<MarkerItem>): Boolean {
        val builder = LatLngBounds.builder()
        cluster.b().forEach {
            builder.include(it.position)
        }
        val bounds = builder.build()

        // distanceBetween writes the distance in metres to index 0, and the initial bearing to
        // index 1 when the array is that long.
        val results = FloatArray(2)
        Location.distanceBetween(
            bounds.northeast.latitude,
            bounds.northeast.longitude,
            bounds.southwest.latitude,
            bounds.southwest.longitude,
            results
        )
        // Example: items spread over 2 km give 2000 > 10, so the camera moves to the bounds and
        // true is returned. Items all at one address give 0, so false is returned and the dialog
        // is shown.
        if (results[0] > 10) {
            map?.b(ec.b_2.a(bounds, 100))
            return true
        }
        return false
    }

    private fun initMapListeners(context: Context) {
        val internalMap = map ?: return
        // compareAndSet lets only the first caller with a map run this block, so each callback is
        // registered once.
        if (clusterSetupDone.compareAndSet(false, true)) {
            internalMap.f().d(false)

            // Cluster manager setup
            setupClusterManager(context)

            // Listeners for views
            internalMap.j {
                // This callback calls a() on clusterManager and stores the centre of
                // e().a().latLngBounds in the view model.
                clusterManager?.a()
                viewModel.setMapLocation(internalMap.e().a().latLngBounds.center)
            }
            // These three calls come after setupClusterManager, so clusterManager is non-null when
            // passed.
            internalMap.p(clusterManager)
            internalMap.h(clusterManager?.k())
            internalMap.k(clusterManager)

            // Other stuff
            internalMap.n {
                viewObservable?.enableCameraMove()
            }
            internalMap.m {
                mapInfoContainer.removeAllViews()
            }
        }
    }

    private fun requestMapAsync() {
        val activity = this.activity ?: return
        // When the check fails, an alert is posted and map is never set. mapInitialized is already
        // true, so later resumes do not repeat the check.
        val avail = com.google.android.gms.common.f_2.n().g(activity)
        if (avail != ConnectionResult.SUCCESS) {
            AlertEvent(
                getString(R.string.Alert),
                getString(R.string.ServiceNotAvailable),
                true,
                getString(R.string.Ok),
                false,
                null
            ).postSticky()
            return
        }
        // If mapFragment is null nothing happens. Otherwise the callback stores the map and wires
        // listeners with the activity as context.
        this.mapFragment?.i {
            this@LocatorFragment.map = it
            initMapListeners(activity)
        }
    }

    private fun initMapFragment() {
        // Prevent multiple calls to getMapAsync
        if (!mapInitialized.compareAndSet(false, true)) {
            return
        }

        // The starting camera position comes from viewModel.cameraPosition().
        val options = GoogleMapOptions().apply {
            N(true)
            H0(1)
            K0(true)
            L0(true)
            N0(true)
            Q0(false)
            R0(true)
            B(viewModel.cameraPosition())
        }

        // The new map fragment replaces whatever is in mapFragmentHolder, under the tag "map",
        // through the child fragment manager.
        mapFragment = g_2.j(options)?.also { mapFragment ->
            childFragmentManager
                .beginTransaction()
                .replace(R.id.mapFragmentHolder, mapFragment, "map")
                .commit()
        }

        requestMapAsync()
    }

    private fun showMarkerInfoWindow(markerItem: MarkerItem?) {
        // A null item or a missing activity leaves the current info window unchanged.
        markerItem ?: return
        val activity = this.activity ?: return

        val marker = MarkerViewModel(markerItem, markerItem.listIndex)
        // The container's previous content is removed, so it always holds exactly this one view,
        // filling it. A failed bind throws RuntimeException.
        LayoutInflater.from(activity).inflate(R.layout.bm_list_view_item, null).also { root ->
            val dataBind = DataBindingUtil.bind<LocatorDetailBindingBase>(root)
                ?: throw RuntimeException("Failed to inflate view")
            dataBind.setMarker(marker)
            dataBind.root.setOnClickListener(::onMarkerInfoClick)
            mapInfoContainer.removeAllViews()
            mapInfoContainer.addView(
                root,
                0,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    private fun onMarkerInfoClick(view: View) {
        // The clicked view is passed on unchanged; navigation itself is handled by the observable.
        viewObservable?.onNavigateToMarker(view)
    }

    private fun updateSuburbs() {
        // Runs on defaultDispatcher in the view lifecycle scope and is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch(defaultDispatcher) {
            showProgress()
            try {
                viewModel.requestLocationPermission(requireContext(), R.raw.suburbs)
            } catch (e: Exception) {
                AppLogger.tag("LocatorFragment").error(e, "Failed to update suburbs.")
            } finally {
                // Because hideProgress runs in finally, each showProgress is balanced even when
                // the request throws.
                hideProgress()
            }
        }
    }

    companion object
}
