/*
 * Lets the user choose a point by tapping a map or typing a latitude and longitude, and shows the
 * chosen point as one marker plus text in a bottom sheet. Edit-text changes flow into two subjects
 * that GoogleMapViewObservable reads, and map taps and my-location fixes are passed to it too. Its
 * latLngResults stream draws or clears the marker, and its invalidInputs stream clears the marker
 * and shows a dialog. The map child fragment is requested once, on the first resume. After a Play
 * services check and an async load, the map is configured and only then subscribed to results. The
 * bottom sheet's peek height is set once all three panels have reported their heights after the
 * first layout.
 */
package au.gov.welsarix.tortaren.fragments.add.homeaddress

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import mobile.client.shared.core.util.common.ScreenUtils
import app.core.common.ui.DialogButton
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.base.studydetails.res.BindingVariables as BR
import app.core.base.studydetails.res.LayoutIds
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.add.homeaddress.GoogleMapViewObservable
import au.gov.welsarix.widget.DhsDialog

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.SingleSubject

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class GoogleMapFragment : AbstractTortaRenFragment(),
    GoogleMap.OnMyLocationChangeListener,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnMapLongClickListener {
    /**
     * Built in onCreate, before onCreateView binds it to the layout.
     */
    private lateinit var viewObservable: GoogleMapViewObservable
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Assigned only in the getMapAsync callback; later users reach it either through
     * latLngResults, which is subscribed after the assignment, or through a non-null pin, which
     * only exists once the map does.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * The single marker on the map, or null when none is placed; showLatLng replaces it and
     * clearPin removes it.
     */
    private var pin: Marker? = null
    private lateinit var mapGuideline: Guideline
    private lateinit var bottomSheetView: ViewGroup
    private lateinit var editViewGroup: ViewGroup
    private lateinit var readOnlyViewGroup: ViewGroup
    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<ViewGroup>
    private lateinit var latitudeTextView: TextView
    private lateinit var longitudeTextView: TextView
    private lateinit var instructionsTextView: TextView
    private lateinit var latitudeEditText: EditText
    private lateinit var longitudeEditText: EditText

    /**
     * Set by the first addMapFragment call, before the container check, so later resumes never
     * request the map again.
     */
    private val mapRequested = AtomicBoolean(false)

    /**
     * Each of these three subjects keeps only its first onSuccess value, and Single.zip in
     * setupBottomSheet waits until all three have one.
     */
    private val totalHeightSubject = SingleSubject.create<Int>()
    private val editHeightSubject = SingleSubject.create<Int>()
    private val readHeightSubject = SingleSubject.create<Int>()

    /**
     * These two subjects hold the latest trimmed edit-text values and replay them to whatever the
     * view observable subscribes.
     */
    private val latitudeSubject = BehaviorSubject.create<String>()
    private val longitudeSubject = BehaviorSubject.create<String>()

    /**
     * Subscriptions that live as long as the fragment (the height zip and latLngResults); disposed
     * for good in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Subscriptions tied to the current view; cleared, not disposed, in onDestroyView so a
     * recreated view can add to it again.
     */
    private val viewDisposables = CompositeDisposable()

    companion object {
        // Camera target used at zoom 5 when the map is first created in addMapFragment.
        val defaultLatLng =
            LatLng(
                -25.610111,
                134.354806
            )
    }

    // Reports the view's height once, after its first layout.
    class GlobalLayoutHeightListener(private val viewGroup: ViewGroup, private val callback: (height: Int) -> Unit) :
        ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Registers itself on construction, so setupBottomSheet only has to create the object and
         * keep no reference.
         */
        init {
            viewGroup.viewTreeObserver.addOnGlobalLayoutListener(this)
        }

        override fun onGlobalLayout() {
            // Reports the height from the first global layout, then unregisters so each listener
            // fires exactly once.
            callback(viewGroup.height)
            // removeOnGlobalLayoutListener exists from API 16; older devices only have the
            // deprecated removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                viewGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)
            } else {
                viewGroup.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewObservable = GoogleMapViewObservable(
            viewModel,
            this,
            latitudeSubject,
            longitudeSubject
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Use the databinding inflater instead.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.google_map,
            container,
            false
        )
        // binding.lifecycleOwner lets LiveData bound in the layout update while the view lifecycle
        // is active.
        binding.setVariable(BR.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root

        bottomSheetView = view.findViewById(R.id.cl_bottom_sheet)
        editViewGroup = view.findViewById(R.id.ll_lat_long_editable)
        readOnlyViewGroup = view.findViewById(R.id.cl_lat_long_read_only)
        latitudeTextView = view.findViewById(R.id.tv_read_only_latitude)
        longitudeTextView = view.findViewById(R.id.tv_read_only_longitude)
        instructionsTextView = view.findViewById(R.id.tv_instructions)
        latitudeEditText = view.findViewById(R.id.tiet_latitude)
        longitudeEditText = view.findViewById(R.id.tiet_longitude)

        // Repeated text is dropped, then only the last change within 150 ms is trimmed and pushed
        // to latitudeSubject; debounce emits on the computation scheduler, not the main thread.
        viewDisposables.add(RxTextView.textChangeEvents(latitudeEditText)
                           .distinctUntilChanged()
                           .debounce(150, TimeUnit.MILLISECONDS)
                           .subscribe(Consumer {
                                  latitudeSubject.onNext(it.view().text.toString().trim())
                              })
                      )
        // Same pipeline for longitude, feeding longitudeSubject.
        viewDisposables.add(RxTextView.textChangeEvents(longitudeEditText)
                           .distinctUntilChanged()
                           .debounce(150, TimeUnit.MILLISECONDS)
                           .subscribe(Consumer {
                                  longitudeSubject.onNext(it.view().text.toString().trim())
                              })
                      )
        // Only the Done action on the longitude field gets here: it hides the keyboard and
        // collapses the sheet, and the sheet callback then shows the read-only panel.
        viewDisposables.add(RxTextView.editorActions(longitudeEditText, ImeDonePredicate)
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(Consumer {
                                  ScreenUtils.getInstance()
                                      .hideKeyboard(activity)
                                  bottomSheetBehaviour.state = STATE_COLLAPSED
                              })
                      )
        // Each distinct invalid-input value clears the marker and shows an info dialog with its
        // error string on the main thread; it is skipped when the fragment has no activity.
        viewDisposables.add(viewObservable.invalidInputs
                           .distinctUntilChanged()
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(Consumer {
                                  val fragmentActivity: FragmentActivity =
                                      activity
                                          ?: return@Consumer
                                  clearPin()
                                  DhsDialog.createInfo().setMessageStyle(it.errorString)
                                      .build(fragmentActivity)
                              })
                      )
        // Must run after the panel lookups above. It reads mapGuideline only once all three
        // heights arrive after layout, so assigning that view next is still in time.
        setupBottomSheet()
        mapGuideline = view.findViewById(R.id.g_map_bottom)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but mapRequested limits the work to the first call.
        addMapFragment()
    }

    override fun onMyLocationChange(latLng: Location) {
        // Each my-location fix goes to the view observable; any resulting point comes back through
        // latLngResults.
        viewObservable.updateFromLocation(latLng)
    }

    override fun onMapClick(latLng: LatLng?) {
        Logger.tag(logTag).debug(latLng.toString())
        // A null tap position is logged and ignored.
        if (latLng != null) {
            viewObservable.updateFromPin(latLng)
        }
    }

    override fun onMapLongClick(latLng: LatLng?) {
        Logger.tag(logTag).debug(latLng.toString())
        // Removes the marker and clears the read-only text through clearPin, without calling the
        // view observable.
        clearPin()
    }

    private fun setupBottomSheet() {
        GlobalLayoutHeightListener(bottomSheetView) { height -> totalHeightSubject.onSuccess(height) }
        GlobalLayoutHeightListener(editViewGroup) { height -> editHeightSubject.onSuccess(height) }
        GlobalLayoutHeightListener(readOnlyViewGroup) { height -> readHeightSubject.onSuccess(height) }
        bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheetView)
        // Fires once, when the bottom sheet and both panels have each reported their first-layout
        // height.
        disposables.add(Single.zip(
            totalHeightSubject,
            editHeightSubject,
            readHeightSubject,
            Function3 { totalHeight: Int, editHeight: Int, readOnlyHeight: Int ->
                applyBottomSheetHeights(
                    totalHeight,
                    editHeight,
                    readOnlyHeight,
                    bottomSheetBehaviour
                )
            }
                          )
                           .subscribe()
                      )
    }

    private fun applyBottomSheetHeights(
        totalHeight: Int,
        editHeight: Int,
        readOnlyHeight: Int,
        bottomSheetBehaviour: BottomSheetBehavior<ViewGroup>
    ) {
        // Example: total 600, edit 200, read-only 80 gives a peek height of 600 − 200 + 80 = 480
        // px.
        val peekHeight = totalHeight - editHeight + readOnlyHeight
        bottomSheetBehaviour.peekHeight = peekHeight
        // Puts the map's bottom guideline peekHeight pixels above the parent's bottom edge, level
        // with the top of the collapsed sheet.
        mapGuideline.setGuidelineEnd(peekHeight)
        showReadOnlyPanel()
        // Falls back to the sheet's measured height when detached; otherwise uses the display
        // height in pixels.
        var availableHeight = totalHeight
        val ctx = activity
        if (ctx != null) {
            // Actual screen height.
            val displayMetrics = DisplayMetrics()
            ctx.windowManager.defaultDisplay.getMetrics(displayMetrics)
            availableHeight = displayMetrics.heightPixels
        }
        // Size the bottom sheet to the screen height so it can use as much of the screen as possible.
        val lp: ViewGroup.LayoutParams = bottomSheetView.layoutParams
        // Gives the sheet the full display height so the expanded state can cover the screen.
        lp.height = availableHeight
        bottomSheetView.layoutParams = lp

        bottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, v: Float) {
                // Cross-fades the panels: between collapsed (0) and expanded (1), an offset of
                // 0.25 gives the edit panel alpha 0.25 and the read-only panel 0.75.
                applySlideOffset(v)
            }

            override fun onStateChanged(view: View, i: Int) {
                when (i) {
                    // While dragging, both panels are visible so the cross-fade can be seen; at
                    // rest only the panel for that state is shown.
                    STATE_DRAGGING -> showPanels()
                    STATE_EXPANDED -> showEditPanel()
                    STATE_COLLAPSED -> showReadOnlyPanel()
                    else -> Logger.tag(logTag)
                        .debug("Unknown state")
                }
            }
        })
    }

    private fun showEditPanel() {
        // Alpha is reset because applySlideOffset can leave a partial value after a slide.
        editViewGroup.alpha = 1.0f
        editViewGroup.visibility = View.VISIBLE
        readOnlyViewGroup.visibility = View.GONE
    }

    private fun showPanels() {
        // Hides the keyboard as soon as a drag starts.
        ScreenUtils.getInstance()
            .hideKeyboard(activity)
        if (editViewGroup.visibility != View.VISIBLE) {
            editViewGroup.visibility = View.VISIBLE
        }
        if (readOnlyViewGroup.visibility != View.VISIBLE) {
            readOnlyViewGroup.visibility = View.VISIBLE
        }
    }

    private fun showReadOnlyPanel() {
        readOnlyViewGroup.alpha = 1.0f
        editViewGroup.visibility = View.GONE
        readOnlyViewGroup.visibility = View.VISIBLE
        // Moves the camera to the marker at zoom 14 if there is one; with no marker, only the
        // panels change.
        pin?.let {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                it.position,
                14.0f
            ))
        }
    }

    private fun applySlideOffset(offset: Float) {
        editViewGroup.alpha = offset
        readOnlyViewGroup.alpha = 1.0f - offset
    }

    private fun clearPin() {
        // Update the map and views on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            pin?.remove()
            pin = null
            latitudeTextView.text = ""
            longitudeTextView.text = ""
            // The instructions go back to the place-a-pin prompt.
            instructionsTextView.text = instructionsTextView.context.getText(R.string.map_instructions_place_pin)
        }
    }

    private fun subscribeLocationChanges() {
        // Subscribed only from the map-ready callback, so googleMap is set before any result is
        // drawn.
        disposables.add(viewObservable.latLngResults
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(Consumer {
                                  Logger.tag(logTag)
                                      .debug(it.toString())
                                  val latLng = it.latLng
                                  // A result without a latLng clears the marker and its text.
                                  if (latLng == null) {
                                      clearPin()
                                  } else {
                                      showLatLng(latLng)
                                  }
                              })
                      )
    }

    private fun showLatLng(latLng: LatLng) {
        // Update the map and views on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            // The old marker is removed first, so at most one pin is on the map.
            pin?.remove()
            pin = googleMap.addMarker(MarkerOptions().position(latLng))

            val latitudeAsString = latLng.latitude.toString()
            latitudeTextView.text = latitudeAsString
            // Rewriting the edit text would move the cursor and fire another text-change event
            // back into the subjects, so it is only rewritten when the value differs beyond a
            // trailing ".0".
            if (isValueChanged(
                    latitudeEditText.text.toString(),
                    latitudeAsString
                )
            ) {
                latitudeEditText.setText(latitudeAsString)
                // Keeps the cursor at the end of the rewritten text.
                latitudeEditText.setSelection(latitudeAsString.length)
            }

            val longitudeAsString = latLng.longitude.toString()
            longitudeTextView.text = longitudeAsString
            if (isValueChanged(
                    longitudeEditText.text.toString(),
                    longitudeAsString
                )
            ) {
                longitudeEditText.setText(longitudeAsString)
                longitudeEditText.setSelection(longitudeAsString.length)
            }
            instructionsTextView.text = instructionsTextView.context.getText(R.string.map_instructions_pin_placed)
            // When the sheet is expanded, the edit panel stays up; otherwise the read-only panel
            // is shown and the camera zooms to the new marker.
            if (bottomSheetBehaviour.state != STATE_EXPANDED) {
                showReadOnlyPanel()
            }
        }
    }

    /**
     * Returns false when text equals the formatted value, or equals it without a trailing ".0";
     * used for both coordinates. Example: for -25.0 the formatted value is "-25.0", so typed "-25"
     * gives false, while "-25." gives true.
     */
    private fun isValueChanged(
        text: String,
        latitudeAsString: String
    ): Boolean {
        if (text == latitudeAsString) {
            return false
        }
        // It's changing, check to see if it looks the same?
        return if (latitudeAsString.endsWith(".0")) {
            val maybeSame =
                latitudeAsString.substring(
                    0,
                    latitudeAsString.length - 2
                )
            text != maybeSame
        } else {
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // View-bound subscriptions end with the view; clear keeps the container usable for the
        // next view.
        viewDisposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here also disposes anything added later, so fragment-level subscriptions
        // cannot outlive the fragment.
        disposables.dispose()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        // EasyPermissions then calls the @AfterPermissionGranted(0) method if every permission for
        // request code 0 was granted.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * After a grant for request code 0, EasyPermissions runs this method again, and it takes the
     * enable branch; the lint check is suppressed because hasLocationPermission does the check.
     */
    @SuppressLint("MissingPermission")
    @AfterPermissionGranted(0)
    private fun enableMyLocation() {
        if (hasLocationPermission()) {
            // Turns on the my-location layer, which delivers fixes to onMyLocationChange.
            googleMap.setMyLocationEnabled(true)
        } else {
            // Request code 0 must match @AfterPermissionGranted(0) above for the retry to happen.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.location_permission_rationale),
                0,
                ACCESS_FINE_LOCATION
            )
        }
    }

    private fun hasLocationPermission(): Boolean {
        // Without a context, it reports no permission, which leads to a permission request.
        val ctx = context ?: return false
        return EasyPermissions.hasPermissions(
            ctx,
            ACCESS_FINE_LOCATION
        )
    }

    private fun configureMap() {
        // These settings apply after the map exists, so they override the GoogleMapOptions from
        // addMapFragment; for example, rotate and tilt gestures end up off.
        enableMyLocation()
        googleMap.uiSettings
            .setCompassEnabled(true)
        googleMap.uiSettings
            .setMyLocationButtonEnabled(true)
        googleMap.uiSettings
            .setScrollGesturesEnabled(true)
        googleMap.uiSettings
            .setMapToolbarEnabled(false)
        googleMap.uiSettings
            .setTiltGesturesEnabled(false)
        googleMap.uiSettings
            .setIndoorLevelPickerEnabled(false)
        googleMap.uiSettings
            .setRotateGesturesEnabled(false)
        googleMap.uiSettings
            .setZoomGesturesEnabled(true)
        // Routes my-location fixes, taps and long presses to this fragment's listener methods.
        googleMap.setOnMyLocationChangeListener(this)
        googleMap.setOnMapClickListener(this)
        googleMap.setOnMapLongClickListener(this)
    }

    private fun initMapFragment() {
        // Check that Google Play services are available before requesting the map.
        val app = activity ?: return
        val googleApi = GoogleApiAvailability.getInstance()
        val result = googleApi.isGooglePlayServicesAvailable(app)
        if (result != ConnectionResult.SUCCESS) {
            Logger.tag(logTag)
                .error("Google maps API is unavailable: $result")
            // A user-resolvable problem gets the Play services dialog; any other problem gets the
            // app's alert, which closes the screen.
            if (googleApi.isUserResolvableError(result)) {
                googleApi.getErrorDialog(
                    app,
                    result,
                    9000
                )
                    .show()
            } else {
                showErrorDialog(app)
            }
            return
        } else {
            // The order matters: googleMap must be assigned before configureMap and
            // subscribeLocationChanges use it.
            mapFragment.getMapAsync {
                if (it == null) {
                    Logger.tag(logTag)
                        .error("Google map is null after async initialisation.")
                    showErrorDialog(app)
                    return@getMapAsync
                }

                googleMap = it
                configureMap()
                subscribeLocationChanges()
            }
        }
    }

    /**
     * Shows an alert whose only button calls onBackPressed on the given activity, leaving the map
     * screen.
     */
    fun showErrorDialog(myActivity: Activity) {
        DhsDialog.createAlert().apply {
            setMessageStyle(R.string.map_error_message)
            setButtons(
                DialogButton(
                    R.string.map_error_button,
                    DialogButton.primaryStyle()
                ) {
                    myActivity.onBackPressed()
                }
            )
        }
            .build(myActivity)
    }

    private fun addMapFragment() {
        // Only add the map fragment once.
        if (mapRequested.compareAndSet(
                false,
                true
            )
        ) {
            // Without the container, no map is added, and because mapRequested is already true,
            // none is tried again.
            if (view?.findViewById<View>(R.id.map_container) == null) {
                return
            }
            val options = GoogleMapOptions()
            // Initial map options; the camera starts on defaultLatLng at zoom 5.
            options.compassEnabled(true)
                .mapType(GoogleMap.MAP_TYPE_NORMAL)
                .rotateGesturesEnabled(true)
                .scrollGesturesEnabled(true)
                .tiltGesturesEnabled(true)
                .zoomControlsEnabled(false)
                .zoomGesturesEnabled(true)
                .camera(CameraPosition.fromLatLngZoom(defaultLatLng, 5f))
            mapFragment = SupportMapFragment.newInstance(options)
            // Replaces whatever is in map_container with the new map fragment, tagged with logTag.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.map_container,
                    mapFragment,
                    logTag
                )
                .commit()
            initMapFragment()
        }
    }

    /**
     * Used with editorActions so that only the Done action is emitted and treated as handled.
     */
    object ImeDonePredicate : Predicate<Int> {

        override fun test(keyCode: Int): Boolean {
            return keyCode == EditorInfo.IME_ACTION_DONE
        }
    }
}
