/*
 * Shows an image in a crop view, with rotate and Done menu actions; the image Uri comes from the
 * activity-shared UriViewModel. Done writes the crop asynchronously to a new temporary JPEG file.
 * The completion listener passes that file to ImageCompressor. The compressed Uri, or the raw crop
 * if compression fails, is stored back in the view model before navigating to the name-document
 * destination. Leaving the view clears the shared Uri and removes the insets listener set on the
 * host container.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.fragments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBus2
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.centrelinkexpressplus.R

import app.image.compression.ImageCompressor
import app.viewmodel.UriViewModel

import com.canhub.cropper.CropImageView

import java.io.File

/**
 * Allows the user to crop and save image to a temporary Uri
 * which is passed on to the name document screen
 */
class EditImageFragment : BaseFragment() {

    private var pendingEvent: Event? = null

    private lateinit var cropImageView: CropImageView

    private var eventBus: EventBus2 = EventBusManager.getInstance().getEventBus()
    private val imageSaver = ImageCompressor()

    /**
     * Scoped to the activity, so the incoming Uri and the one set here for the next screen share
     * one instance.
     */
    private val viewModel: UriViewModel by activityViewModels()

    companion object {
        // Sets both the crop encoding and the temp file suffix, which becomes ".JPEG" from the
        // enum name.
        val outputFormat = Bitmap.CompressFormat.JPEG
    }

    private fun rotateImage(degrees: Int) {
        cropImageView.m(degrees)
    }

    private fun rotateLeft() {
        rotateImage(-90)
    }

    private fun rotateRight() {
        rotateImage(90)
    }

    private fun loadImageUri(imageUri: Uri) {
        cropImageView.setImageUriAsync(imageUri)

        // The gesture-inset listener is installed only on API 29 and above; older versions keep
        // the layout's own margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity?.let { hostActivity ->
                ViewCompat.setOnApplyWindowInsetsListener(hostActivity.findViewById<View>(R.id.container)) { _, insets ->
                    // Offsets the crop view by the system gesture insets
                    val gestureInset = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
                    AppLogger.tag("AttachmentsFragment").log("gestureInset: $gestureInset")

                    (cropImageView.layoutParams as FrameLayout.LayoutParams).apply {
                        // Only horizontal margins change: a 30px left gesture inset gives a 30px
                        // left margin, while top and bottom stay 0.
                        setMargins(gestureInset.left, 0, gestureInset.right, 0)
                        cropImageView.layoutParams = this
                    }

                    // Returning the insets as received leaves them available to other views.
                    insets
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Drops items already in the menu so only this screen's actions show.
        menu.clear()
        inflater.inflate(R.menu.dls_edit_image_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.dls_fragment_edit_image, container, false)

        cropImageView = view.findViewById(R.id.cropImageView)

        // Apply params for cropImageView
        cropImageView.setGuidelines(CropImageView.Guidelines.ON)
        cropImageView.setScaleType(CropImageView.ScaleType.FIT_CENTER)
        cropImageView.setAutoZoomEnabled(true)
        cropImageView.setShowProgressBar(true)
        // Runs when croppedImageAsync finishes and routes the result to onCropResult.
        cropImageView.setOnCropImageCompleteListener { _, result -> onCropResult(result) }

        // Load image into cropImageView
        viewModel.uriLiveData.observe(viewLifecycleOwner) { uri -> loadImageUri(uri) }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posts null so the shared view model no longer holds this image's Uri once the view is
        // gone.
        viewModel.postUri(null) // Clear uri
        // Removes the listener added in loadImageUri, which refers to this fragment's
        // cropImageView.
        activity?.findViewById<View>(R.id.container)?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
    }

    override fun onDetach() {
        super.onDetach()
        pendingEvent?.postSticky()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.dls_edit_image_menu_done -> saveCroppedImage()
            R.id.dls_edit_image_menu_rotate_right -> rotateRight()
            R.id.dls_edit_image_menu_rotate_left -> rotateLeft()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun navigateToNameDocument(uri: Uri) {
        // The Uri is stored before navigating, so it is already set when the destination is
        // created.
        viewModel.setSelectedUri(uri)
        findNavController().navigate(R.id.actionEditImage_fragment_to_nameDocumentFragment)
    }

    private fun saveCroppedImage() {
        // Quality 100 is the highest JPEG setting. The result comes through the listener set in
        // onCreateView, not as a return value.
        cropImageView.croppedImageAsync(
            outputFormat,
            100,
            customOutputUri = createTempOutputUri()
        )
    }

    private fun createTempOutputUri(): Uri {
        // Each save gets a new, uniquely named file in app-private filesDir, such as
        // Image<digits>.JPEG.
        val imgFile = File.createTempFile(
            "Image", ".${outputFormat.name}", requireContext().filesDir
        ).apply {
            deleteOnExit()
        }

        return Uri.fromFile(imgFile)
    }

    @SuppressLint("CheckResult")
    private fun onCropResult(result: CropImageView.CropResult) {
        // When result.g() yields null, nothing is compressed and no navigation happens.
        result.g()?.let { rawUri ->
            imageSaver.compressAsync(activity, rawUri)
                .observeOn(sj.b_2.c())
                .doOnError{
                    // If compression fails, the uncompressed crop file is passed on instead.
                    navigateToNameDocument(rawUri)
                }
                .subscribe({ compressedUri ->
                    navigateToNameDocument(compressedUri)
                }, {
                    // The failure is already handled in doOnError above.
                })
        }
    }
}
