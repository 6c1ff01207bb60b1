/*
 * Lets the user rotate, crop or delete the current attachment photo, and writes the outcome to the
 * shared upload view model. onCreateView loads viewModel.imageUri into the crop view. The crop
 * view's completion listener compresses the result, and attachPhoto adds or replaces the photo
 * before navigating up. Between onCreate and onDestroy the fragment listens on the event bus,
 * holding an ImportTypeSelectedEvent's follow-up event until it detaches.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments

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
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import au.gov.welsarix.elvinor.expressplus.libs.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBus2
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.events.ImportTypeSelectedEvent
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.PhotoAttachmentViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import com.canhub.cropper.CropImageView
import app.upload.ImageCompressor
import java.io.File

class EditImageFragment : AbstractUploadDocumentFragment() {

    /**
     * Null until onEvent stores a follow-up event, and onDetach posts it as sticky. With no such
     * event nothing is posted, and a later event overwrites an earlier one.
     */
    private var pendingEvent: Event? = null

    private var eventBus: EventBus2 = EventBusManager.getInstance().getBus()

    private lateinit var cropImageView: CropImageView

    private val uriLoader = ImageCompressor()

    private fun rotateCropView(value: Int) {
        cropImageView.m(value)
    }

    private fun rotateLeft() = rotateCropView(-90)

    private fun rotateRight() = rotateCropView(90)

    /**
     * Needs cropImageView to be assigned first. Every crop result reaches saveCroppedImage through
     * the listener set here.
     */
    private fun configureCropView() {
        cropImageView.apply {
            setGuidelines(CropImageView.Guidelines.ON)
            scaleType = CropImageView.ScaleType.FIT_CENTER
            isAutoZoomEnabled = true
            isShowProgressBar = true
            setImageUriAsync(viewModel.imageUri)
            setOnCropImageCompleteListener { _, result -> saveCroppedImage(result) }
        }

        // From API 29 on, the crop view's left and right margins follow the system-gesture insets
        // of the activity's container view, and its top and bottom margins are set to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity?.let {
                val container = it.findViewById<View>(R.id.container)
                ViewCompat.setOnApplyWindowInsetsListener(container) { _, insets ->
                    val systemGestureInsets = insets.getInsets(WindowInsetsCompat.Type.systemGestures())
                    DhsLogger.tag(TAG).log("gestureInset: $systemGestureInsets")
                    // Throws ClassCastException unless the crop view's parent is a FrameLayout.
                    // The insets are returned unconsumed.
                    val lp = cropImageView.layoutParams as FrameLayout.LayoutParams
                    lp.setMargins(systemGestureInsets.left, 0, systemGestureInsets.right, 0)
                    cropImageView.layoutParams = lp
                    insets
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        eventBus.register(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after super drops any items already in the menu, leaving only the
        // edit_image_menu items.
        menu.clear()
        inflater.inflate(R.menu.edit_image_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.upload_fragment_edit_image, container, false)

        cropImageView = view.findViewById(R.id.cropImageView)
        configureCropView()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    /**
     * Clears the inset listener set in configureCropView, which holds the cropImageView of the
     * view being destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.findViewById<View>(R.id.container)?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, null)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // When we detach, look to see if there is an event to fire AFTER we return to the parent fragment
        pendingEvent?.postSticky()
    }

    @Keep
    fun onEvent(event: ImportTypeSelectedEvent) {
        eventBus.removeStickyEvent(event)
        DhsLogger.tag(TAG).log("onEvent(ImportTypeSelectedEvent)")
        pendingEvent = event.eventToFire
        // Navigate back; the pending event is posted once this fragment detaches.
        BackPressedEvent().postSticky()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.edit_image_menu_crop -> {
            startCrop()
            true
        }
        R.id.edit_image_menu_delete -> {
            deletePhoto()
            true
        }
        R.id.edit_image_menu_rotate_left -> {
            rotateLeft()
            true
        }
        R.id.edit_image_menu_rotate_right -> {
            rotateRight()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Adds a new photo attachment when none exists. Otherwise it only swaps the existing
     * attachment's URI instead of adding a second one.
     */
    private fun attachPhoto(uri: Uri) {
        if (hasNoPhoto()) {
            viewModel.addAttachment(PhotoAttachmentViewObservable(uri))
        } else {
            viewModel.setAttachmentUri(uri)
        }
        viewModel.navigateUp()
    }

    /**
     * Each crop tap creates a new temp file for the output URI.
     */
    private fun startCrop() {
        cropImageView.e(
            outputFormat,
            100,
            customOutputUri = createTempImageUri()
        )
    }

    /**
     * Navigates up even when there was no photo to remove.
     */
    private fun deletePhoto() {
        if (viewModel.isUsingPhoto) {
            viewModel.removePhotoAttachment()
        }
        viewModel.navigateUp()
    }

    /**
     * Creates the file in the app's internal files directory with a random middle part, e.g.
     * Image<random>.JPEG, because outputFormat.name is JPEG. Throws IOException if the file cannot
     * be created.
     */
    private fun createTempImageUri(): Uri {
        val outputFile = File.createTempFile(
            "Image",
            ".${outputFormat.name}",
            requireContext().filesDir
        )
        outputFile.deleteOnExit()
        return Uri.fromFile(outputFile)
    }

    private fun hasNoPhoto() = !viewModel.isUsingPhoto

    /**
     * Nothing happens when result.g() is null. If compression fails, doOnError attaches the
     * uncompressed source URI and the error is then logged. On success the URI that compress emits
     * is attached.
     */
    @SuppressLint("CheckResult")
    private fun saveCroppedImage(result: CropImageView.b) {
        result.g()?.let { sourceUri ->
            uriLoader.compress(activity, sourceUri)
                .observeOn(sj.b.c())
                .doOnError { attachPhoto(sourceUri) }
                .subscribe({ attachPhoto(it) }, { DhsLogger.tag(TAG).log("compress failed: $it") })
        }
    }

    companion object {
        private const val TAG = "AttachmentsFragment"
        private val outputFormat = Bitmap.CompressFormat.JPEG
    }
}
