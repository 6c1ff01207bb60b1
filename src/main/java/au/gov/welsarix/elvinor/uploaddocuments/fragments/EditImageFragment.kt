/*
 * Shows a picked or captured image in a cropper where the user can rotate it, discard it, or save
 * a cropped copy that becomes the photo attachment in the shared view model. Saving crops the
 * image asynchronously into a new JPEG temp file. The crop listener runs that file through
 * CropRepository on the main thread and then adds or updates the attachment and navigates up.
 * Separately, the fragment stays registered on the event bus from onCreate to onDestroy. An
 * ImportTypeSelectedEvent is held as a pending event, a back press is requested, and the held
 * event is posted again once the fragment detaches.
 */
package au.gov.welsarix.elvinor.uploaddocuments.fragments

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

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import au.gov.welsarix.elvinor.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.utils.EventUtils
import app.shared.common.feature.uploaddocuments.LayoutIds
import au.gov.welsarix.elvinor.uploaddocuments.MenuIds
import app.shared.common.feature.uploaddocuments.NavDestinationIds
import au.gov.welsarix.elvinor.uploaddocuments.base.BaseUploadDocumentsFragment
import au.gov.welsarix.elvinor.uploaddocuments.events.ImportTypeSelectedEvent
import au.gov.welsarix.elvinor.uploaddocuments.imaging.CropRepository
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.PhotoAttachmentViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import com.canhub.cropper.CropImageView

import de.greenrobot.event.EventBus

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

class EditImageFragment : BaseUploadDocumentsFragment() {

    /**
     * Post-processes the cropped file in onCropComplete before it is attached.
     */
    private val cropRepository = CropRepository()

    /**
     * The shared bus instance, used both for receiving ImportTypeSelectedEvent and for re-posting
     * the pending event.
     */
    private var eventBus: EventBus = EventUtils.getInstance().eventBus

    /**
     * Set only by onEvent; onDetach posts it so the event is delivered after this screen has been
     * left.
     */
    private var pendingEvent: Event? = null

    private lateinit var cropImageView: CropImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // Registration lasts until onDestroy, so events can still arrive while the view is
        // destroyed and only the fragment instance exists.
        eventBus.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(LayoutIds.editImage, container, false)

        cropImageView = view.findViewById(NavDestinationIds.cropImageView)

        setupCropView()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Removes the inset listener installed in setupCropView so the activity container no
            // longer adjusts a crop view that has gone.
            activity?.findViewById<View>(NavDestinationIds.editImageContainer)?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        }
    }

    override fun onDestroy() {

        super.onDestroy()

        eventBus.unregister(this)
    }

    override fun onDetach() {
        super.onDetach()

        // Null when no ImportTypeSelectedEvent arrived, in which case nothing is posted.
        pendingEvent?.let {
            eventBus.post(it)
        }
    }

    @Suppress("unused")
    fun onEvent(event: ImportTypeSelectedEvent) {
        // Removing the sticky copy keeps the bus from handing the same event to later
        // registrations.
        eventBus.removeStickyEvent(event)

        Logger.tag("AttachmentsFragment").debug("onEvent(ImportTypeSelectedEvent)")

        pendingEvent = event.eventToFire

        // Posted sticky so the back navigation still reaches a subscriber that registers later.
        BackPressedEvent().postSticky()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        super.onCreateOptionsMenu(menu, inflater)

        // Clears items already added by the host or other fragments, so only the edit-image
        // actions are shown.
        menu.clear()
        inflater.inflate(MenuIds.editImage, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handled actions fall through to return true; unknown ids return whatever the superclass
        // decides.
        when (item.itemId) {

            NavDestinationIds.actionDiscard -> discardImage()

            NavDestinationIds.actionRotateLeft -> rotateLeft()

            NavDestinationIds.actionRotateRight -> rotateRight()

            NavDestinationIds.actionSave -> saveCroppedImage()

            else -> {

                return super.onOptionsItemSelected(item)
            }
        }

        return true
    }

    private fun saveCroppedImage() {

        // Quality 100 is the JPEG compression quality; the result arrives later through the
        // listener set in setupCropView, not from this call.
        cropImageView.croppedImageAsync(outputFormat, 100, customOutputUri = createTempImageUri())
    }

    private fun discardImage() {

        // For a camera image the attachment is removed before leaving; for other sources only
        // navigation happens.
        if (viewModel.isImageFromCamera()) {

            viewModel.removePhotoAttachment()
        }

        viewModel.navigateUp()
    }

    private fun createTempImageUri(): Uri {

        // With JPEG this is ".JPEG", so createTempFile yields a name like "Image" plus a generated
        // number plus ".JPEG" in the app's files directory.
        val extension = ".${outputFormat.name}"

        val tempImage: File = File.createTempFile("Image", extension, requireContext().filesDir)

        // The file is only marked for deletion when the VM exits normally; it stays in place until
        // then.
        tempImage.deleteOnExit()

        return Uri.fromFile(tempImage)
    }

    /**
     * True whenever the image did not come from the camera, which makes handleImageUri add a new
     * attachment instead of updating one.
     */
    private val hasNoAttachment: Boolean
        get() = viewModel.isImageFromCamera() == false


    @SuppressLint("CheckResult")
    private fun onCropComplete(result: CropImageView.CropResult) {

        val uri = result.uriContent
        // A missing content URI means the crop failed; the error is logged and the user stays on
        // this screen.
        if (uri == null) {
            Logger.tag("AttachmentsFragment").error(result.error, "Failed to crop the image.")
            return
        }
        // If processing fails, doOnError still hands the unprocessed crop URI to handleImageUri,
        // and the empty error consumer stops the error from reaching RxJava's global error
        // handler.
        cropRepository.process(this.activity, uri)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { handleImageUri(uri) }
            .subscribe({ uri -> handleImageUri(uri) }, { })
    }

    private fun rotateImage(degrees: Int) {

        cropImageView.rotateImage(degrees)
    }

    private fun rotateLeft() {

        rotateImage(-90)
    }

    private fun rotateRight() {

        rotateImage(90)
    }

    private fun setupCropView() {
        cropImageView.apply {
            guidelines = CropImageView.Guidelines.ON
            scaleType = CropImageView.ScaleType.FIT_CENTER
            isAutoZoomEnabled = true
            isShowProgressBar = true

            // Loads the image the view model points at; the cropper decodes it asynchronously and
            // shows its progress bar meanwhile.
            setImageUriAsync(viewModel.getImageUri())
            setOnCropImageCompleteListener(object : CropImageView.OnCropImageCompleteListener {
                override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) = onCropComplete(result)
            })
        }

        // System gesture insets are only reported from Android 10 (API Q) on, so older versions
        // keep the layout's own margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            this.activity?.let { activityContext ->
                val coord = activityContext.findViewById<View>(NavDestinationIds.editImageContainer)
                // Keep the crop area clear of the system gesture areas at the screen edges.
                ViewCompat.setOnApplyWindowInsetsListener(coord, object: OnApplyWindowInsetsListener {
                    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {

                        val gestureInset = windowInsets.systemGestureInsets

                        Logger.tag("AttachmentsFragment").debug("gestureInset: ${gestureInset}")

                        // The cast assumes the crop view sits directly inside a FrameLayout; any
                        // other parent type throws here.
                        val params = cropImageView.layoutParams as FrameLayout.LayoutParams

                        // Only left and right are inset, e.g. a 30 px back-gesture zone on each
                        // edge gives 30 px margins on both sides and leaves top and bottom
                        // untouched.
                        params.setMargins(gestureInset.left, 0, gestureInset.right, 0)

                        cropImageView.layoutParams = params

                        // Returned unchanged, so child views still see the full insets.
                        return windowInsets
                    }
                })
            }
        }
    }

    companion object {

        /**
         * Drives both the crop output format and the temp file extension, keeping the two in step.
         */
        private val outputFormat = Bitmap.CompressFormat.JPEG
    }

    fun handleImageUri(uri: Uri) {

        // A camera image already has an attachment, so it is replaced in place; any other source
        // adds a new PhotoAttachmentViewObservable.
        if (hasNoAttachment) {

            viewModel.apply {

                addAttachment(PhotoAttachmentViewObservable(uri))
            }

        } else {

            viewModel.updateAttachedPhoto(uri)
        }

        viewModel.navigateUp()
    }
}
