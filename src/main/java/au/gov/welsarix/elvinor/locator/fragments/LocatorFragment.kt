/*
 * Runs the office locator screen: a map with clustered office markers, office and suburb lists, a
 * search box, two tabs and a list/map toggle. The view model turns four BehaviorSubjects into a
 * LocatorViewObservable, which supplies the adapters, list mode and results. The subjects are fed
 * by tab clicks, keyboard visibility, debounced search text and the toggle. EventBus `onEvent`
 * handlers react to marker, camera, refresh, navigation, suburb and marker-info events. The map is
 * built once on the first resume, loaded asynchronously, then wired up by `initMap`. The host
 * activity must implement `LocatorViewModelFactoryProvider`, and `onCreate` must run before
 * `onCreateView`, which uses the view model.
 */
package au.gov.welsarix.elvinor.locator.fragments

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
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

import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.elvinor.locator.BR
import au.gov.welsarix.elvinor.locator.R
import au.gov.welsarix.elvinor.locator.data.OfficeDataVersions
import app.core.common.features.locator.databinding.MarkerBinding
import au.gov.welsarix.elvinor.locator.events.MapCameraEvent
import au.gov.welsarix.elvinor.locator.events.MarkerEvent
import au.gov.welsarix.elvinor.locator.events.MarkerInfoEvent
import au.gov.welsarix.elvinor.locator.events.NavigationEvent
import au.gov.welsarix.elvinor.locator.events.RefreshMapEvent
import au.gov.welsarix.elvinor.locator.events.SuburbSelectedEvent
import app.core.common.features.locator.models.ClusterMarker
import au.gov.welsarix.elvinor.locator.viewmodels.LocatorViewModel
import au.gov.welsarix.elvinor.locator.viewmodels.LocatorViewModelFactory
import au.gov.welsarix.elvinor.locator.viewobservables.LocatorViewObservable
import au.gov.welsarix.elvinor.locator.views.MarkerItem
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.ui.DialogButton
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.GrayDividerDecoration as DividerDecoration
import au.gov.welsarix.widget.DhsDialog

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

import de.greenrobot.event.EventBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import io.reactivex.functions.Function

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LocatorFragment : Fragment() {

    /**
     * One bus instance from EventUtils; EventBus finds the `onEvent(...)` methods below by name
     * and single parameter type once this fragment is registered.
     */
    private val eventBus: EventBus = EventUtils.getInstance().eventBus
    /**
     * Flipped to true by the first `createMapFragment` call, so the map fragment is created and
     * committed once per fragment instance even though `onResume` runs on every resume.
     */
    private val mapOptionsApplied = AtomicBoolean(false)
    /**
     * Holds data-update subscriptions that may outlive the view; they are disposed in `onDestroy`.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds subscriptions tied to the current view. It is cleared, not disposed, in
     * `onDestroyView`, so it can take new subscriptions when the view is created again.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * BehaviorSubjects replay their latest value, so the observable built in `onCreateView` gets
     * the current state. This one has no seed, so its value is null until a tab is clicked.
     */
    private val officeSearchSubject = BehaviorSubject.create<Boolean>()
    /**
     * Receives trimmed search text from the debounced text-change stream in `bindSearch`.
     */
    private val searchTextSubject: Subject<String> = BehaviorSubject.create<String>()
    /**
     * Seeded with true at the end of `bindListStyleToggle`; each toggle click pushes the opposite
     * value.
     */
    private val showListSubject = BehaviorSubject.create<Boolean>()
    /**
     * Fed by the global layout listener in `onCreateView` whenever the root view is laid out
     * again.
     */
    private val keyboardVisibleSubject = BehaviorSubject.create<Boolean>()

    /**
     * Assigned in `onCreateView` only when an activity is attached; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locator: LocatorViewObservable
    /**
     * Null until `onMapReady` delivers a map, so handlers that go through `map?.` do nothing
     * before then.
     */
    private var map: GoogleMap? = null
    /**
     * Created in `setupMapClusters`; marker handlers use `?.` and skip their work while it is
     * null.
     */
    private var clusterManager: ClusterManager<MarkerItem>? = null
    /**
     * Holds the marker info window that is shown when a marker is clicked.
     */
    private lateinit var mapInfoViewHolder: ViewGroup
    /**
     * Cluster list dialog opened from a cluster click; it is dismissed on a MarkerInfoEvent and in
     * `onDestroyView`.
     */
    private var dialog: AppCompatDialog? = null

    /**
     * Set in `createMapFragment`; `loadMapAsync` asks it for the map.
     */
    private var mapFragment: SupportMapFragment? = null
    /**
     * Makes `initMap` wire listeners and the cluster manager at most once, even if a map is
     * delivered again.
     */
    private val mapSetupStarted = AtomicBoolean(false)

    /**
     * Counts running background loads so one progress indicator covers overlapping work.
     */
    private val progressCounter = AtomicInteger(0)

    /**
     * Obtained in `onCreate` with activity scope, so the same instance is shared with the host
     * activity.
     */
    private lateinit var locatorViewModel: LocatorViewModel

    /**
     * Tallest root height seen so far, used as the keyboard-hidden reference.
     */
    private var screenHeight: Int = 0

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * `LocatorViewModelFactoryProvider`; the factory it returns builds the activity-scoped view
     * model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = requireActivity() as LocatorViewModelFactoryProvider
        val factory = activity.buildLocatorViewModelFactory()
        locatorViewModel = ViewModelProvider(requireActivity(), factory).get(LocatorViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Registers here as well as in `onStart` and `onResume`, so events are received as soon as
        // the view exists; the check avoids registering the same subscriber twice.
        if (!eventBus.isRegistered(this)) { eventBus.register(this) }

        // Passes `hide()` views of the subjects, so the observable can read them but cannot emit
        // into them, then loads results with the default radius straight away.
        getActivity()?.also { activity ->
            locator = locatorViewModel.createLocatorViewObservable(
                    hostActivity = activity,
                    lifecycleOwner = viewLifecycleOwner,
                    officeSearch = officeSearchSubject.hide(),
                    keyboardVisible = keyboardVisibleSubject.hide(),
                    searchText = searchTextSubject.hide(),
                    showList  = showListSubject.hide()
            ).apply { refreshResults() }
        }

        // Inflate the layout and bind the viewModel to it
        val root = DataBindingUtil
                .inflate<ViewDataBinding>(inflater, R.layout.fragment_locator, container, false)
                .apply { setVariable(BR.viewModel, locator) }
                .apply { lifecycleOwner = viewLifecycleOwner }
                .root

        (root.viewTreeObserver).addOnGlobalLayoutListener {
            // The largest height seen stands for the keyboard-hidden screen. The keyboard counts
            // as visible when the view is more than 80 pixels shorter; e.g. tallest 1800 and now
            // 1100 gives 1100 < 1720, so true.
            if (root.height > this.screenHeight) {
                this.screenHeight = root.height
            }
            keyboardVisibleSubject.onNext(root.height < (this.screenHeight - 80))
        }

        // Container for the single marker info view; it is filled by `showMarkerInfoWindow` and
        // emptied by map and cluster clicks.
        mapInfoViewHolder = root.findViewById(R.id.mapInfoViewHolder)

        // These binders run after `locator` is assigned above; `bindListStyleToggle` reads
        // `locator.listMode`.
        bindOfficeTabs(root = root)
        bindListStyleToggle(root = root)
        bindSearch(root = root)

        getActivity()?.also { activity ->

            viewDisposables.add(
                    locatorViewModel.checkForOfficesUpdate()
                            .subscribe(
                                    { officeDataVersions ->
                                        if (officeDataVersions.isUpdateAvailable()) {
                                            // The activity is looked up again because this result
                                            // can arrive after the fragment has been detached.
                                            getActivity()?.also { activity ->
                                                DhsDialog.Builder().apply {
                                                    // Confirming starts the offices update; cancelling
                                                    // only closes the dialog.
                                                    setTitleResId(R.string.office_update_title)
                                                    setMessageStyle(R.string.office_update_large_message)
                                                    setButtons(
                                                            DialogButton(
                                                                    R.string.dialog_confirm,
                                                                    DialogButton.primaryStyle()
                                                            ) {
                                                                checkOfficesUpdate(officeDataVersions)
                                                            },
                                                            DialogButton(R.string.dialog_cancel, DialogButton.secondaryStyle())
                                                    )
                                                    build(activity)
                                                }
                                            }
                                        } else {
                                            Logger.withTag(LOG_TAG).info( "No offices update available." )
                                        }
                                    },
                                    OfficesUpdateErrorHandler.instance
                            )
            )


            // Suburbs are imported from the bundled CSV only when the check reports the suburb
            // store as empty.
            viewDisposables.add(
                    locatorViewModel.checkSuburbsEmpty()
                            .subscribe(
                                    { isEmpty ->
                                        if (isEmpty) {
                                            loadSuburbs()
                                        }
                                    },
                                    SuburbsUpdateErrorHandler.instance
                            )
            )

            // Office list shows `locator.markersAdapter`; the suburb list below uses
            // `locator.suburbsAdapter`, with the same layout manager and dividers.
            root.findViewById<RecyclerView>(R.id.rv_offices)
                    .also {
                        it.adapter = locator.markersAdapter
                        it.layoutManager = LinearLayoutManager(activity)
                        it.setHasFixedSize(true)
                        it.addItemDecoration(DividerDecoration(activity))
                    }

            root.findViewById<RecyclerView>(R.id.lv_suburbs)
                    .also {
                        it.adapter = locator.suburbsAdapter
                        it.layoutManager = LinearLayoutManager(activity)
                        it.setHasFixedSize(true)
                        it.addItemDecoration(DividerDecoration(activity))
                    }
        }

        return root
    }

    /**
     * Dismissing the cluster dialog here keeps it from outliving the view it was built for;
     * clearing `viewDisposables` stops click, text and update-check streams bound to the old
     * views.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
        viewDisposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every subscription added through disposables ends here.
        disposables.dispose()
    }

    /**
     * Handlers may be called on the posting thread, so UI work is moved to the main thread. Any
     * open cluster dialog is closed before the chosen marker's info is shown.
     */
    fun onEvent(event: MarkerInfoEvent) {
        event.removeSticky()
        Logger.withTag(LOG_TAG).debug( "received MarkerInfoEvent" )

        getActivity()?.runOnUiThread {
            dialog?.also {
                it.dismiss()
                dialog = null
            }
            showMarkerInfoWindow(markerItem = event.markerItem)
        }
    }

    /**
     * Registers in case `onStop` unregistered, then creates the map fragment, which does real work
     * only on the first resume.
     */
    override fun onResume() {
        super.onResume()
        if (!eventBus.isRegistered(this)) { eventBus.register(this) }
        createMapFragment()
    }

    /**
     * Pairs with `onStop`: the fragment receives bus events only while it is started.
     */
    override fun onStart() {
        super.onStart()
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    /**
     * Between `onStop` and the next `onStart` or `onResume`, none of the `onEvent` handlers are
     * called.
     */
    override fun onStop() {
        super.onStop()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    /**
     * With the default-radius flag, results reload with the view model's default radius. Otherwise
     * the radius is the east-west distance from the visible centre to the right edge at the centre
     * latitude. Nothing happens before the map is ready.
     */
    fun onEvent(event: RefreshMapEvent) {
        event.removeSticky()
        map?.also {
            if (event.isUseDefaultRadius) {
                refreshDefaultRadius()
            } else {
                val latLngBounds = it.projection.visibleRegion.latLngBounds
                val center = latLngBounds.center
                val latitude = center.latitude
                // E.g. centre at longitude 151.0 and edge at 151.5, both at latitude -33.9, gives
                // about 46 km, so roughly 46000 is passed as the radius.
                val radius = distanceMeters(
                        lat1 = latitude,
                        lon1 = center.longitude,
                        lat2 = latitude,
                        lon2 = latLngBounds
                                .northeast
                                .longitude ).toInt()
                Logger.withTag(LOG_TAG).debug( "Calculated screen radius is $radius" )

                locator.refreshResults(radiusInMet = radius)
            }
        }
    }

    /**
     * Opens a maps URL with the destination, adding the last known location as the source when
     * there is one. ACTION_VIEW lets the system choose the app that handles it.
     */
    fun onEvent(event: NavigationEvent) {
        event.removeSticky()

        val lastLocation = locatorViewModel.getLastLocation()

        val destination = "daddr=" + event.latitude + "," + event.longitude
        // E.g. destination -35.28,149.13 with no last location gives the query
        // "daddr=-35.28,149.13" with no source part.
        val sourceLocation = if (lastLocation == null) "" else "&saddr=" + lastLocation.latitude + "," + lastLocation.longitude
        val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?$destination$sourceLocation")
        )
        getActivity()?.startActivity(intent)
    }

    /**
     * The camera animation is launched on the main dispatcher because GoogleMap must be used on
     * the main thread, while this handler may run on another thread.
     */
    fun onEvent(event: MapCameraEvent) {
        event.removeSticky()
        Logger.withTag(LOG_TAG).debug( "received MapCameraEvent" )

        map?.also { map ->
            GlobalScope.launch(Dispatchers.Main) {
                map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(event.position, event.zoomLevel.toFloat())
                )
            }
        }
    }

    /**
     * The list is updated before the map. When `isClearMap` is set, both cluster items and map
     * overlays are removed. `cluster()` runs even with no new markers, so a clear is redrawn too.
     */
    fun onEvent(event: MarkerEvent) {
        event.removeSticky()
        Logger.withTag(LOG_TAG).debug( "received MarkerEvent" )

        GlobalScope.launch(Dispatchers.Main) {
            val markerItems = event.markers
            locator.updateMarkerItems(markerItems)

            Logger.withTag(LOG_TAG).info( "Plotting markers...")
            // Clear map if necessary
            if (event.isClearMap) {
                Logger.withTag(LOG_TAG).debug( "Clearing markers..." )
                clusterManager?.clearItems()
                map?.clear()
            }

            if (!markerItems.isEmpty()) {
                Logger.withTag(LOG_TAG).info( "Found %d markers", markerItems.size )

                markerItems.forEach { clusterManager?.addItem(it) }
            }
            clusterManager?.cluster()
        }
    }

    /**
     * Choosing a suburb closes the soft keyboard so the results are not hidden behind it.
     */
    fun onEvent(event: SuburbSelectedEvent) {
        event.removeSticky()
        Logger.withTag(LOG_TAG).debug( "received SuburbSelectedEvent" )
        hideKeyboard()
    }

    /**
     * Keeps two tabs in step with `officeSearchSubject`; each click handler pushes a value only
     * when that tab is not already selected, which avoids duplicate emissions.
     */
    private fun bindOfficeTabs(root: View) {
        val officeLocatorTab = root.findViewById<View>(R.id.officeLocatorTab)
        val officeLocatorTitle = root.findViewById<TextView>(R.id.officeTextView)

        val basicsCardTab = root.findViewById<View>(R.id.basicsCardTab)
        val basicsCardTitle = root.findViewById<TextView>(R.id.basicsCardTextView)

        viewDisposables.add(
                RxView.clicks(officeLocatorTab)
                        .subscribe( Consumer {
                            // Only an explicit false switches back. While the subject is still
                            // null, as before any click, this tab does nothing.
                            if (officeSearchSubject.value == false) {
                                officeSearchSubject.onNext(true)
                                updateTabStyle(officeLocatorTab, officeLocatorTitle, true, true)
                                updateTabStyle(basicsCardTab, basicsCardTitle, false, false)
                            }
                        })
        )

        viewDisposables.add(
                RxView.clicks(basicsCardTab)
                    .subscribe( Consumer {
                        // Null also passes this check, so the first click on this tab switches the
                        // value to false.
                        if (officeSearchSubject.value != false) {
                            officeSearchSubject.onNext(false)
                            updateTabStyle(officeLocatorTab, officeLocatorTitle, false, true)
                            updateTabStyle(basicsCardTab, basicsCardTitle, true, false)
                        }
                    })
        )
    }

    /**
     * Wires the search button to focus the field and show the keyboard, debounced text into
     * `searchTextSubject`, and the keyboard search action to close the keyboard.
     */
    private fun bindSearch(root: View) {
        val searchButton = root.findViewById<View>(R.id.search_button)
        val searchEditText = root.findViewById<EditText>(R.id.locatorSearch)

        // RxBinding's after-text-change stream also emits the current text when subscribed, so the
        // subject gets an initial value after the debounce.
        val textChanges = RxTextView.afterTextChangeEvents(searchEditText)

        viewDisposables.add(
                RxView.clicks(searchButton)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { _ ->
                            searchEditText.requestFocus()
                            activity?.let {
                                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
                            }
                        }
        )

        // Emits only after typing pauses for 150 ms, so fast typing of "can" yields one "can".
        // `debounce` emits on the computation scheduler, so subject subscribers receive values off
        // the main thread.
        viewDisposables.add(
                textChanges
                        .debounce(
                                150,
                                TimeUnit.MILLISECONDS
                        )
                        .map( SearchTextMapper.instance )
                        .subscribe( Consumer<String> {
                            searchTextSubject.onNext( it )
                        })
        )

        // Returning true consumes the search action after hiding the keyboard; returning false for
        // other actions leaves them to the default handling.
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            When@ when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchEditText.clearFocus()
                    val inputMethodManager = activity?.getSystemService(
                            Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager
                            ?.hideSoftInputFromWindow(searchEditText.windowToken, 0)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * The label and icon follow `locator.listMode`; each click flips `showListSubject`.
     */
    private fun bindListStyleToggle(root: View) {
        val listStyleTextView = root.findViewById<TextView>(R.id.locatorStyleTv)
        val listStyleImageView = root.findViewById<ImageView>(R.id.locatorStyleIv)

        locator.listMode.observe( viewLifecycleOwner, ListModeObserver(listStyleTextView, listStyleImageView) )

        val listStyleToggle = root.findViewById<LinearLayout>(R.id.locatorStyleLl)
            viewDisposables.add(
                    RxView.clicks(listStyleToggle)
                            .subscribe( Consumer {
                                // A missing value counts as true, so the first flip gives false;
                                // after the seed below, true becomes false, then true again.
                                val value = !(showListSubject.value ?: true )

                                Logger.withTag(LOG_TAG).debug( "Show list view: %b", value )
                                showListSubject.onNext(value)
                            }))

        showListSubject.onNext(true)
    }

    /**
     * Uses `Location.distanceBetween`, which puts the distance in metres in the first array slot.
     * If the call throws, `Double.MAX_VALUE` is returned, and `toInt()` on it gives
     * `Int.MAX_VALUE`.
     */
    private fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        var distance = Double.MAX_VALUE
        try {
            val returnValue = FloatArray(1)
            Location.distanceBetween(lat1, lon1, lat2, lon2, returnValue)
            distance = returnValue[0].toDouble()
        } catch (npex: Exception) {
            // Fall back to the maximum distance when it can't be computed.
        }

        return distance
    }

    /**
     * Hides the keyboard through the focused view's window token; with no focused view or no
     * activity, nothing happens.
     */
    private fun hideKeyboard() {
        val activity = getActivity() ?: return
        val focusedView = activity.currentFocus
        if (focusedView != null) {
            val inputMethodManager = getActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
    }

    /**
     * A selected tab gets the left or right rounded background depending on its position, and the
     * selected text colour; an unselected tab loses its background.
     */
    private fun updateTabStyle(tab: View, title: TextView, isSelected: Boolean, isLeft: Boolean) {
        if (isSelected) {
            tab.setBackgroundResource(if (isLeft) R.drawable.tab_selected_left else R.drawable.tab_selected_right)
            title.setTextColor(ContextCompat.getColor(title.context, R.color.tab_text_selected))
        } else {
            tab.setBackgroundDrawable(null)
            title.setTextColor(ContextCompat.getColor(title.context, R.color.tab_text_unselected))
        }
    }

    /**
     * `getAndIncrement` returns the old count, so only the 0 to 1 step posts "show". With two
     * loads the first posts and the second does not.
     */
    private fun showProgress() {
        if (progressCounter.getAndIncrement() < 1) {
            ProgressEvent(true, getString(R.string.progress_loading)).postSticky()
        }
    }

    /**
     * Only the step back to 0 posts "hide". With two loads running, the first finish leaves 1 and
     * posts nothing; the second reaches 0 and posts.
     */
    private fun hideProgress() {
        if (progressCounter.decrementAndGet() < 1) {
            ProgressEvent(false, null).postSticky()
        }
    }

    private fun refreshDefaultRadius() {
        locator.refreshResults()
    }

    /**
     * Needs a non-null `map`, so it is called from `initMap` after the map is ready. It installs a
     * custom renderer and the cluster and item click listeners.
     */
    private fun setupMapClusters() {
        val activity = activity ?: return

        clusterManager = ClusterManager(activity, map)

        clusterManager
                ?.setRenderer(
                    // Renders clusters with their item count and single offices with the office marker.
                    object : DefaultClusterRenderer<MarkerItem>(activity, map, clusterManager) {

                        // One generator is reused for every cluster icon, and its content view is
                        // replaced each time.
                        private val iconGenerator = IconGenerator(activity.applicationContext)

                        private val markerInflater = LayoutInflater.from(activity)

                        /**
                         * Draws the cluster icon showing the number of items, capped at "99+".
                         */
                        override fun onBeforeClusterRendered(
                                cluster: Cluster<MarkerItem>,
                                markerOptions: MarkerOptions
                        ) {
                            iconGenerator.setBackground(null)
                            val icon = markerInflater.inflate(R.layout.dhs_map_marker_cluster, null, false)

                            iconGenerator.setContentView(icon)
                            // Counts below 99 show as numbers: 5 gives "5" and 98 gives "98",
                            // while 99 or 150 give "99+".
                            val clusterCount = if (cluster.size < 99) cluster.size.toString() else "99+"
                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(clusterCount)))
                        }

                        /**
                         * Renders a cluster only when it holds more than one item.
                         */
                        override fun shouldRenderAsCluster(cluster: Cluster<MarkerItem>): Boolean {
                            // Groups of two or more items are drawn as a cluster; a single item
                            // gets its own office marker.
                            return cluster.size > 1
                        }

                        /**
                         * Uses the office marker icon for a single item.
                         */
                        override fun onBeforeClusterItemRendered(item: MarkerItem?, markerOptions: MarkerOptions?) {
                            markerOptions?.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_office_marker))
                        }

                    }
                )


        // Returning true from this listener stops the map's default marker handling. A spread-out
        // cluster is zoomed into, while a cluster too tight to split by zooming is shown as a list
        // dialog.
        clusterManager?.setOnClusterClickListener(
                object : ClusterManager.OnClusterClickListener<MarkerItem> {
                    override fun onClusterClick(cluster: Cluster<MarkerItem>) :Boolean {
                        Logger.withTag(LOG_TAG).debug( "onClusterClick" )
                        mapInfoViewHolder.removeAllViews()

                        if (zoomToClusterBounds(markerItemCluster = cluster)) {
                            return true
                        }

                        // The cluster's items are copied into a new list before being passed on.
                        locator.updateClusterItems(ArrayList(cluster.items))

                            val bind = DataBindingUtil.inflate<ViewDataBinding>(
                                    LayoutInflater.from(activity),
                                    R.layout.cluster_info_window,
                                    null,
                                    false
                            )
                                    .apply {
                                        setVariable(BR.viewModel, locator)
                                        lifecycleOwner = viewLifecycleOwner
                                    }

                            val root = bind.root

                            val listView = root.findViewById<RecyclerView>(R.id.lv_markers)

                            listView.adapter = locator.clusterMarkersAdapter
                            listView.layoutManager = LinearLayoutManager(activity)
                            listView.setHasFixedSize(true)
                            listView.addItemDecoration(DividerDecoration(activity))

                            // Stored in the field so a MarkerInfoEvent or `onDestroyView` can
                            // dismiss it.
                            dialog = AppCompatDialog(activity, R.style.ClusterDialog)
                                    .apply { setContentView(root) }

                            dialog?.show()

                        return true
                    }
                })


        clusterManager?.setOnClusterItemClickListener(
                object : ClusterManager.OnClusterItemClickListener<MarkerItem> {
                    // Returning false lets the map also run its default marker-click handling
                    // after the info view is shown.
                    override fun onClusterItemClick(markerItem: MarkerItem?): Boolean {
                        Logger.withTag(LOG_TAG).debug( "onClusterItemClick" )
                        showMarkerInfoWindow(markerItem = markerItem )
                        return false
                    }
                })
    }

    /**
     * Returns early until a map exists. The compare-and-set makes the rest run at most once, even
     * if it is reached again.
     */
    private fun initMap() {
        val localMap = map ?: return
        if (!mapSetupStarted.compareAndSet(false, true)) return

        localMap.uiSettings?.setMapToolbarEnabled(false)

        // The cluster manager must exist before the listeners below hand events to it.
        setupMapClusters()

        localMap.setOnCameraIdleListener(
                object : GoogleMap.OnCameraIdleListener {
                    // Forwarding to the cluster manager re-clusters after zoom or pan; the view
                    // model then receives the new visible centre.
                    override fun onCameraIdle() {
                        clusterManager?.onCameraIdle()

                        val projection = localMap.projection
                        val latLngBounds = projection.visibleRegion.latLngBounds
                        val center = latLngBounds.center
                        locatorViewModel.updateMapCenter(center)
                    }
                }
        )

        // The cluster manager takes marker clicks and info windows, which is how its cluster and
        // item click listeners get called.
        localMap.setOnMarkerClickListener(clusterManager)
        localMap.setInfoWindowAdapter(clusterManager?.markerManager)
        localMap.setOnInfoWindowClickListener(clusterManager)
        localMap.setOnMapLoadedCallback(
                object : GoogleMap.OnMapLoadedCallback {
                    override fun onMapLoaded() {
                        // Once the map has finished loading, the observable is asked to move the
                        // camera.
                        locator.requestCameraMove()
                    }
                })
        localMap.setOnMapClickListener(
                object : GoogleMap.OnMapClickListener {
                    override fun onMapClick(latLng: LatLng) {
                        // Tapping empty map closes the marker info view.
                        mapInfoViewHolder.removeAllViews()
                    }
                }
        )
    }

    /**
     * Without usable Play Services, an alert is posted and the map is never requested. A null map
     * in the callback logs an error and leaves the screen through the back action.
     */
    private fun loadMapAsync() {
        val activity = activity ?: return
        val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
        if (availability != ConnectionResult.SUCCESS) {
            AlertEvent(getString(R.string.generic_error_title), getString(R.string.map_connection_failed), true, getString(R.string.dialog_confirm), false, null).postSticky()
            return
        }
        mapFragment?.getMapAsync(
                object : OnMapReadyCallback {
                    override fun onMapReady(googleMap: GoogleMap?) {
                        map = googleMap
                        val localMap = map
                        if (localMap == null) {
                            Logger.withTag(LOG_TAG).error( "Google Map is null, after all the attempts. Hence, exiting." )
                            activity.onBackPressed()
                            return
                        }
                        initMap()
                    }
        }) }

    /**
     * Builds a map with compass and gestures on, zoom buttons off, and the camera on the view
     * model's default location at zoom 5. It swaps it into `mapContainer` under the tag "map" and
     * then requests the map.
     */
    private fun createMapFragment() {
        if (!mapOptionsApplied.compareAndSet(false, true)) return
        val mapOptions = GoogleMapOptions().apply {
            compassEnabled(true)
            mapType(1)
            rotateGesturesEnabled(true)
            scrollGesturesEnabled(true)
            tiltGesturesEnabled(true)
            zoomControlsEnabled(false)
            zoomGesturesEnabled(true)
            camera(CameraPosition.fromLatLngZoom( LocatorViewModel.defaultLocation(), 5.0f) )
        }

        // The local `mapFragment` shadows the field, which is assigned inside `also`.
        val mapFragment = SupportMapFragment.newInstance(mapOptions)?.also { mapFragment = it }
        mapFragment?.also {
            childFragmentManager.beginTransaction()
                    .replace(R.id.mapContainer, it, "map")
                    .commit()
        }
        loadMapAsync()
    }

    /**
     * Does nothing for a null item or a detached fragment. Any earlier info view is replaced by a
     * new one filling the holder, and a tap on it goes to `locator.onMarkerInfoClicked`.
     */
    private fun showMarkerInfoWindow(markerItem: MarkerItem?) {
        markerItem ?: return
        val activity = activity ?: return

        val clusterMarker = ClusterMarker(markerItem, markerItem.listIndex)

        val markerView = LayoutInflater.from(activity).inflate(R.layout.marker_info, null)

        // `bind` returns null when the layout is not a data-binding layout; that case is turned
        // into a RuntimeException.
        val binding = DataBindingUtil.bind<MarkerBinding>(markerView) ?: throw RuntimeException("Failed to inflate view")
        binding.setClusterMarker(clusterMarker)
        binding.root.setOnClickListener { locator.onMarkerInfoClicked(it) }

        mapInfoViewHolder.removeAllViews()
        mapInfoViewHolder.addView(markerView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * The update runs in `disposables`, so it continues if the view is destroyed. Success and
     * failure both hide progress and post a default-radius map refresh, so the map reloads either
     * way.
     */
    private fun checkOfficesUpdate(officeDataVersionCheck: OfficeDataVersions) {
        showProgress()
        disposables.add(
        locatorViewModel.updateOfficesAndContacts(officeDataVersionCheck)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { officeUpdated ->
                            Logger.withTag(LOG_TAG).info( "Offices and contacts updated: $officeUpdated" )
                            hideProgress()
                            RefreshMapEvent(true).postSticky()
                        },
                        { error ->
                            Logger.withTag(LOG_TAG).error( error, "Failed to update offices and contacts" )
                            hideProgress()
                            RefreshMapEvent(true).postSticky()
                        }
                )
        )
    }

    /**
     * Imports suburbs from the bundled CSV resource. The callbacks may run off the main thread;
     * the AtomicInteger counter keeps the progress count consistent there.
     */
    private fun loadSuburbs() {
        showProgress()

        disposables.add(
                locatorViewModel.updateSuburbs(
                        context = requireContext(),
                        resourceId = R.raw.csv_suburb_postcode)
                        .subscribe(
                                { result ->
                                    Logger.withTag(LOG_TAG).debug( "Updated suburbs: %b", result )
                                    hideProgress()
                                },
                                { error ->
                                    Logger.withTag(LOG_TAG).error( error, "Failed to update suburbs." )
                                    hideProgress()
                                }
                        )
        )
    }

    /**
     * Builds the bounds of all cluster items and measures the diagonal from north-east to
     * south-west. Over 10 m, it animates to those bounds with 100 px padding and returns true.
     * Otherwise it returns false, so the caller shows the list; e.g. two offices 3 m apart give
     * false.
     */
    private fun zoomToClusterBounds(markerItemCluster: Cluster<MarkerItem>) = markerItemCluster.items
        .fold(
                LatLngBounds.builder()
        ) { builder, item -> builder.include(item.position) }
                .build()
                .let { bounds ->
                    val result = FloatArray(2)
                    Location.distanceBetween(bounds.northeast.latitude, bounds.northeast.longitude, bounds.southwest.latitude, bounds.southwest.longitude, result)

                    if (result[0] > 10) {
                        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
                        true
                    } else {
                        false
                    }
                }

    companion object {
        /**
         * Shared by the fragment and its nested handler classes for their log tags.
         */
        private const val LOG_TAG = "LocatorFragment"
    }

    /**
     * The host activity must implement this; `onCreate` casts to it to get the view model factory.
     */
    interface LocatorViewModelFactoryProvider {
        fun buildLocatorViewModelFactory(): LocatorViewModelFactory
    }

    /**
     * Shared error consumer that only logs. Passing it to `subscribe` keeps a failed check from
     * going unhandled in RxJava.
     */
    class OfficesUpdateErrorHandler : Consumer<Throwable> {
        companion object {
            val instance = OfficesUpdateErrorHandler()
        }

        override fun accept(error: Throwable) {
            Logger.withTag(LOG_TAG).error( error, "Failed to check for offices update." )
        }
    }

    /**
     * Same pattern for the suburb-empty check; the failure is logged and suburbs are not loaded.
     */
    class SuburbsUpdateErrorHandler : Consumer<Throwable> {
        companion object {
            val instance = SuburbsUpdateErrorHandler()
        }

        override fun accept(error: Throwable) {
            Logger.withTag(LOG_TAG).error( error, "Failed to check that suburbs were loaded." )
        }
    }


    /**
     * Reads the field's current text when the event is mapped and trims it, so "  2600 " becomes
     * "2600".
     */
    class SearchTextMapper : Function<TextViewAfterTextChangeEvent, String> {

        companion object {
            val instance = SearchTextMapper()
        }

        override fun apply(textChange: TextViewAfterTextChangeEvent): String {
            return textChange.view().text.toString().trim()
        }
    }

    /**
     * True means the list is showing, so the toggle offers the map label and icon; false offers
     * the list label and icon.
     */
    class ListModeObserver(private val textView: TextView, private val imageView: ImageView) : Observer<Boolean> {

        override fun onChanged(listMode: Boolean) {
            when {
                listMode!! -> {
                    textView.setText(R.string.office_listview_map_toggle_map)
                    imageView.setImageResource(R.drawable.ic_toggle_map)
                }
                else -> {
                    textView.setText(R.string.office_listview_map_toggle_list)
                    imageView.setImageResource(R.drawable.ic_toggle_list)
                }
            }
        }
    }
}
