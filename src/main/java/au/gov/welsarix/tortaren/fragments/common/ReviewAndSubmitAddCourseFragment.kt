/*
 * Shows the review-and-submit summary for adding a course and, when the section updater reports a
 * family home address, embeds a Google map with a marker at that address. onCreateView builds the
 * view observable, draws the summary once with the current info and then redraws it on every
 * change to that info. Each draw regenerates the review rows, asks inflateFamilyAddressDetails for
 * an extra view per label, and then runs the map setup. That setup computes the location, commits
 * a new SupportMapFragment, checks Play services and requests the map asynchronously.
 * setupGoogleMap runs only after the map has been delivered and stored in googleMap, and any
 * failure on the way shows an error dialog whose button goes back.
 */
package au.gov.welsarix.tortaren.fragments.common

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.StringIds as Strings
import app.core.base.studydetails.res.ViewIds
import app.core.common.ui.DialogButton
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.fragments.add.homeaddress.GoogleMapFragment
import au.gov.welsarix.tortaren.viewobservables.common.ReviewAndSubmitAddCourseViewObservable
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.widget.ReviewInformationView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class ReviewAndSubmitAddCourseFragment: AbstractTortaRenFragment() {
  private lateinit var googleMap: GoogleMap
  private lateinit var mapFragment: SupportMapFragment
  /**
   * Starts at the map screen's default and is replaced by the address coordinates in
   * setupSupportMapFragment. The camera and the marker both read it.
   */
  private var location: LatLng = GoogleMapFragment.defaultLatLng

  /**
   * Inflates the extra section shown with the family home address details, or returns null for any other label.
   */
  private fun inflateFamilyAddressDetails(labelName: String, viewGroup: ReviewInformationView, viewObservable: ReviewAndSubmitAddCourseViewObservable): View? {
    // The label must match this exact text and an address must exist; every other case returns
    // null.
    return if (viewObservable.sectionUpdater.hasFamilyHomeAddress() && labelName == "Family Home Address Details") {
      val layoutInflater = LayoutInflater.from(context)
      // attachToRoot is false, so the inflated view is returned to the caller rather than added to
      // the review view here.
      val layoutBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, LayoutIds.familyHomeAddressItem, viewGroup, false)
      // Binds the section updater, not the whole observable, because the address item reads its
      // values from there.
      layoutBinding.setVariable(BindingVariables.viewObservable, viewObservable.sectionUpdater)
      layoutBinding.root
    } else
      null
  }

  private fun setupGoogleMap() {
    Logger.withTag(logTag).debug("setupGoogleMap:${hashCode()}")

    val uiSettings = googleMap.uiSettings

    // Configure the map's controls and gestures.
    uiSettings.setCompassEnabled(true)
    uiSettings.setMyLocationButtonEnabled(false)
    // With scroll off the map cannot be panned away from the marker, while zoom gestures stay on.
    uiSettings.setScrollGesturesEnabled(false)
    uiSettings.setMapToolbarEnabled(false)
    uiSettings.setTiltGesturesEnabled(false)
    uiSettings.setIndoorLevelPickerEnabled(false)
    uiSettings.setRotateGesturesEnabled(false)
    uiSettings.setZoomGesturesEnabled(true)

    // The marker uses the location that was computed before the map fragment was created.
    val markerOptions = MarkerOptions().position(location)
    googleMap.addMarker(markerOptions)
  }

  private fun setupMap() {
    Logger.withTag(logTag).debug("setupMap:${hashCode()}")

    // If the fragment has no activity, nothing happens: no map is requested and no dialog is
    // shown.
    activity?.let {
      val errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it)
      // On any result other than SUCCESS this returns before getMapAsync, so googleMap stays unset
      // and setupGoogleMap never runs.
      if (errorCode != ConnectionResult.SUCCESS) {
        Logger.withTag(logTag).error("Google maps API is unavailable: $errorCode")
        showErrorDialog(it)
        return
      }

      mapFragment.getMapAsync(object: OnMapReadyCallback {
        override fun onMapReady(map: GoogleMap?) {
          when {
            // The callback parameter is nullable, so a null map gets the same error dialog as
            // missing Play services.
            map == null -> {
              Logger.withTag(logTag).error("Google map is null after async initialisation.")
              showErrorDialog(it)
            }

            else -> {
              // Must be assigned before setupGoogleMap, which reads this lateinit field.
              googleMap = map
              setupGoogleMap()
            }
          }
        }
      })
    }
  }

  private fun setupSupportMapFragment(viewObservable: ReviewAndSubmitAddCourseViewObservable) {
    Logger.withTag(logTag).debug("setupSupportMapFragment:${hashCode()}")

    // Without a family home address no map fragment is created and the container is left as it is.
    if (viewObservable.sectionUpdater.hasFamilyHomeAddress()) {
      val child: View? = view?.findViewById(ViewIds.mapContainer)

      // On the first draw, called from inside onCreateView, the fragment's view is not set yet, so
      // the map is only set up on a later draw triggered by the observer.
      if (child != null && activity != null) {
        // A missing coordinate falls back to 0.0. For example, a null latitude with longitude
        // 151.2 gives LatLng(0.0, 151.2).
        location = LatLng(viewObservable.sectionUpdater.latitude()?.toDouble() ?: 0.0, viewObservable.sectionUpdater.longitude()?.toDouble() ?: 0.0)

        // These options set the map's starting state, with the camera centred on the location at
        // zoom level 8.
        val mapOptions = GoogleMapOptions()
            .compassEnabled(true)
            .mapType(GoogleMap.MAP_TYPE_NORMAL)
            .rotateGesturesEnabled(false)
            .scrollGesturesEnabled(false)
            .tiltGesturesEnabled(false)
            .zoomControlsEnabled(false)
            .zoomGesturesEnabled(true)
            .camera(CameraPosition.fromLatLngZoom(location, 8.0f))

        mapFragment = SupportMapFragment.newInstance(mapOptions)

        val fragmentManager = childFragmentManager
        // Because this is a replace, each redraw swaps out the previous map fragment in the
        // container instead of stacking another one on top.
        fragmentManager.beginTransaction().replace(ViewIds.mapContainer, mapFragment, logTag).commit()

        setupMap()
      }
    }
  }

  private fun showErrorDialog(myActivity: Activity) {
    val dialogBuilder = DhsDialog.createAlert()
    dialogBuilder.setMessageStyle(Strings.errorDialogMessage)
    // The only button calls onBackPressed on the activity, so dismissing the error leaves this
    // screen.
    dialogBuilder.setButtons(DialogButton(Strings.errorDialogButton, DialogButton.primaryStyle()) { myActivity.onBackPressed() })
    dialogBuilder.build(myActivity)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    Logger.withTag(logTag).debug("onCreateView:${hashCode()}")
    val layoutBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.reviewAndSubmitAddCourse, container, false)

    // A new observable is created each time the view is created and is tied to the view's
    // lifecycle, not the fragment's.
    val viewObservable = ReviewAndSubmitAddCourseViewObservable(viewModel)
    viewObservable.observeLifecycle(viewLifecycleOwner)
    layoutBinding.setVariable(BindingVariables.viewObservable, viewObservable)

    val reviewInformationView = layoutBinding.root.findViewById<ReviewInformationView>(ViewIds.reviewInformationView)
    // Draws immediately with the current value, which may be null, instead of waiting for the
    // first emission.
    drawReview(reviewInformationView, viewObservable.info.value, viewObservable)
    viewObservable.info.observe(viewLifecycleOwner, Observer<Map<String, Any>> {
      Logger.withTag(logTag).debug("Observer Update drawReview call")
      drawReview(reviewInformationView, it, viewObservable)
    })

    return layoutBinding.root
  }

  private fun drawReview(reviewInformationView: ReviewInformationView, editableReviewInformation: Map<String, Any>?, viewObservable: ReviewAndSubmitAddCourseViewObservable) = run {
    Logger.withTag(logTag).debug("drawReview")
    reviewInformationView.generateView(
      editableReviewInformation,
      { viewModel.dispatchAction(it) },
      { labelName -> inflateFamilyAddressDetails(labelName, reviewInformationView, viewObservable) })

    // Runs after every regeneration of the rows, so the map is rebuilt on each info update.
    setupSupportMapFragment(viewObservable)
  }
}
