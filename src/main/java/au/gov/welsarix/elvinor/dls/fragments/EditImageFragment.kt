/*
 * Shows a picked image in a crop view, lets the user rotate it with menu items, and on save crops
 * it asynchronously into a temporary JPEG file. The crop result arrives through the listener set
 * in setupCropper, is compressed by ImageCompressor, and the resulting URI is stored on the shared
 * VaultViewObservable before navigating to the next screen. The image to edit comes from
 * VaultViewObservable's imageUri, which is reset to null when the view is torn down. On Android 10
 * and later, system gesture insets become horizontal margins on the crop view, and that listener
 * is removed again in onDestroyView.
 */
package au.gov.welsarix.elvinor.dls.fragments

import android.annotation.SuppressLint
import android.content.Intent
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
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultViewObservable
import com.canhub.cropper.CropImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import au.gov.welsarix.elvinor.common.utils.EventUtils
import app.image.compression.ImageCompressor
import lib.app.core.feature.vault.R
import lib.app.core.ui.common.base.BaseFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.io.File

class EditImageFragment : BaseFragment() {

    companion object {
        /**
         * One format drives both the crop output and the temp file extension, so the file name
         * always matches its encoding.
         */
        private val IMAGE_FORMAT = Bitmap.CompressFormat.JPEG
    }

    private lateinit var cropImageView: CropImageView
    private var eventBus = EventUtils.getInstance().eventBus

    /**
     * Compresses the cropped output; it is not the crop view itself.
     */
    private val cropper = ImageCompressor()
    private var event: Event? = null

    private fun onImageSelected(uri: Uri) {
        VaultViewObservable.getInstance().uri = uri
        // The next destination reads the stored uri, so it must be set before navigating.
        findNavController().navigate(R.id.action_navigate)
    }

    private fun saveCroppedImage() {

        val outputUri = createTempImageUri()
        // Quality 100 is the top of JPEG's 0–100 scale; the result is delivered to onCropComplete
        // through the listener registered in setupCropper, not returned here.
        cropImageView.croppedImageAsync(IMAGE_FORMAT, 100, customOutputUri = outputUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops items contributed by the activity or other fragments, so only the
        // edit_image actions are shown.
        menu.clear()
        inflater.inflate(R.menu.edit_image, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_edit_image, container, false)

        cropImageView = view.findViewById(R.id.cropImageView)

        // Tied to the view lifecycle, so setupCropper runs on the current value when the view is
        // created and again on every later emission, reloading the image and re-registering
        // listeners each time.
        VaultViewObservable.getInstance().imageUri.observe(viewLifecycleOwner, Observer { imageUri -> setupCropper(imageUri) })

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Detaches the insets listener from setupCropper so the activity root stops adjusting
            // the destroyed crop view; guarded by the same version check that installed it.
            activity?.findViewById<View>(R.id.insets_root)?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        }
        VaultViewObservable.getInstance().setImageUri(null)
    }

    override fun onDetach() {
        super.onDetach()
        event?.let { eventBus.postSticky(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.rotateLeft -> rotateLeft()
            R.id.rotateRight -> rotateRight()
            R.id.save -> saveCroppedImage()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun createTempImageUri(): Uri {

        // With JPEG this yields ".JPEG", so the file is named like "Image<random digits>.JPEG" in
        // the app's private files directory.
        val extension = "." + IMAGE_FORMAT.name
        val tmpFile = File.createTempFile("Image", extension, requireContext().filesDir)
        tmpFile.deleteOnExit()
        return Uri.fromFile(tmpFile)
    }

    @SuppressLint("CheckResult")
    private fun onCropComplete(result: CropImageView.CropResult) {
        val uri = result.uriContent
        // A null content URI means cropping failed; the error is logged and the user stays on this
        // screen.
        if (uri == null) {
            Logger.tag("EditImageFragment").error(result.error, "Failed to crop the image.")
            return
        }
        // Results are moved to the main thread because navigation must run there; if compression
        // fails, the uncompressed cropped URI is used, so the user still moves on.
        cropper.compressAsync(activity, uri)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                onImageSelected(uri)
            }
            // Errors are already handled by doOnError above
            .subscribe({ onImageSelected(it) }, { })
    }

    private fun rotateImage(degrees: Int) {
        cropImageView.rotateImage(degrees)
    }

    private fun rotateLeft() {
        // The two rotations are quarter turns in opposite directions, applied to the image already
        // loaded in the crop view.
        rotateImage(-90)
    }

    private fun rotateRight() {
        rotateImage(90)
    }

    private fun setupCropper(imageUri: Uri?) {
        cropImageView.apply {
            guidelines = CropImageView.Guidelines.ON
            scaleType = CropImageView.ScaleType.FIT_CENTER
            isAutoZoomEnabled = true
            isShowProgressBar = true
            setImageUriAsync(imageUri)
        }

        cropImageView.setOnCropImageCompleteListener(object : CropImageView.OnCropImageCompleteListener {
            override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
                onCropComplete(result)
            }
        })

        // Listen for device specific gestures on Android 10+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity?.let {
                // Sets the crop view's left and right margins to the gesture zone widths, so crop
                // handles near the edges sit outside the areas the system reserves for gestures;
                // the cast assumes the crop view's parent is a FrameLayout.
                ViewCompat.setOnApplyWindowInsetsListener(it.findViewById(R.id.insets_root)) { _, windowInsets ->
                    val systemGestureInsets = windowInsets.systemGestureInsets

                    Logger.tag("AttachmentsFragment").debug("gestureInset: $systemGestureInsets")
                    val cropLayoutParams = cropImageView.layoutParams as FrameLayout.LayoutParams
                    cropLayoutParams.setMargins(systemGestureInsets.left, 0, systemGestureInsets.right, 0)
                    cropImageView.layoutParams = cropLayoutParams

                    // The insets are returned unchanged, so nothing is consumed.
                    windowInsets
                }
            }
        }
    }

    // Activity results are deliberately ignored and not passed on to super
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {}
}
