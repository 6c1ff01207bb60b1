/*
 * Lets the user attach photos and PDF documents to an upload, reacting to EventBus events posted
 * by other screens. A photo request first checks camera and storage permissions. It then launches
 * a chooser that offers a camera capture into a prepared file next to gallery apps, and the
 * returned image is checked before it goes to the view model and the activity shows a preview. A
 * PDF request opens a document picker, copies the chosen file to a temp file and adds it to the
 * view model as an attachment. The camera file path is kept between launching the chooser and
 * handling its result, and it survives saved instance state.
 */
package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.utils.EventUtils
import app.shared.common.feature.uploaddocuments.LayoutIds
import app.shared.common.feature.uploaddocuments.NavDestinationIds
import app.shared.core.features.uploads.StringResources
import au.gov.welsarix.elvinor.uploaddocuments.base.BaseUploadDocumentsFragment as BaseFragment
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.elvinor.uploaddocuments.events.AttachmentTooLargeEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.DeletePdfEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.ImportTypeSelectedEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowErrorEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowLoadingEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowWarningEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.UploadDocumentClickedEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.UploadLimitExceededEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.UploadPhotoClickedEvent
import pdfsave.PdfSavingUtils as PdfFileUtils
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.AttachmentsViewObservable
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.PdfAttachmentViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import lib.base.app.common.util.FileUtils as FileHelper
import chooser.resources.ChooserStrings
import com.theartofdev.edmodo.cropper.CropImage
import de.greenrobot.event.EventBus
import java.io.File
import java.util.Locale
import pub.devrel.easypermissions.EasyPermissions

/**
 * Registers on the shared EventBus from onCreate to onDestroy, so its onEvent handlers run only in
 * that window; permission results come back through EasyPermissions.PermissionCallbacks.
 */
class AttachmentsFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Upper-case extensions accepted by isSupportedImage, which upper-cases the candidate with
         * Locale.ROOT before the lookup.
         */
        private val IMAGE_EXTENSIONS = listOf(
            "JPG",
            "JPEG",
            "PNG",
            "BMP",
            "GIF"
        )

        /**
         * Request code for the camera/gallery chooser; onActivityResult routes on it and on
         * PICK_PDF, and passes any other code to the superclass.
         */
        private const val REQUEST_CODE = 200
        private const val PICK_PDF = 1001
        /**
         * Bundle key under which onSaveInstanceState stores cameraImagePath and onCreate reads it
         * back.
         */
        private const val KEY_CAMERA_IMAGE_PATH = "cameraImagePath"
    }

    private lateinit var viewObservable: AttachmentsViewObservable
    /**
     * Event taken from an ImportTypeSelectedEvent and posted on the bus only when the fragment
     * detaches.
     */
    private var pendingEvent: Event? = null

    /**
     * File path the camera was asked to write to; createChooserIntent sets it, and the
     * REQUEST_CODE branch of onActivityResult reads it and then clears it.
     */
    private var cameraImagePath: String? = null
    private var eventBus: EventBus = EventUtils.getInstance().getEventBus()

    /**
     * Picks which intent becomes the chooser's main target: the first one whose package is Google
     * Photos, or else the last in the list. With [camera, galleryA, photos] it returns 2; with
     * [camera, galleryA] it returns 1. The list must not be empty, because an empty list gives -1.
     */
    private fun findGooglePhotosIndex(allIntents: ArrayList<Intent>): Int {
        val googlePhotosIndex = allIntents.indexOfFirst { intent ->
            intent.`package` == "com.google.android.apps.photos"
        }
        return if (googlePhotosIndex >= 0) {
            googlePhotosIndex
        } else {
            allIntents.size - 1
        }
    }

    private fun createChooserIntent(context: Context): Intent {
        val allIntents = ArrayList<Intent>()
        val packageManager = context.packageManager
        // Creating the output file first lets the camera write to a known path; if this fails, the
        // chooser offers gallery apps only.
        val outputFile = FileHelper.createImageFile(requireContext())
        if (outputFile != null) {
            cameraImagePath = outputFile.path
            // collect all camera intents
            val outputFileUri = FileHelper.getUriForFile(requireContext(), outputFile)
            val captureIntent = CropImage.getCameraIntent(context, outputFileUri)
            // Lets the camera app write the captured image through the content URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            // On API 21 and below the URI is also attached as ClipData, carrying both read and
            // write grant flags.
            if (Build.VERSION.SDK_INT <= 21) {
                captureIntent.clipData = ClipData.newRawUri("", outputFileUri)
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            allIntents.add(captureIntent)
        } else {
            Logger.forTag("AttachmentsFragment").error("Not abe to get file, so we will not able to add camera intent")
        }

        // collect all gallery intents
        var galleryIntents =
            CropImage.getGalleryIntents(packageManager, Intent.ACTION_GET_CONTENT, false)
        // Falls back to ACTION_PICK when no app answers ACTION_GET_CONTENT.
        if (galleryIntents.size == 0) {
            galleryIntents = CropImage.getGalleryIntents(packageManager, Intent.ACTION_PICK, false)
        }
        allIntents.addAll(galleryIntents)

        // The target is removed from the list so it is not offered twice; with no intents at all,
        // an empty Intent is used as the target.
        var target: Intent =
            if (allIntents.isNotEmpty()) {
                allIntents.removeAt(findGooglePhotosIndex(allIntents))
            } else {
                Intent()
            }

        // Create a chooser from the main  intent
        val chooserIntent = Intent.createChooser(target, getString(ChooserStrings.chooserTitle))

        // Add all other intents
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray<Parcelable>())

        return chooserIntent
    }

    /**
     * Decides from the MIME subtype, or else from the file name's extension, whether the URI is an
     * accepted image, and treats anything it can't classify as supported. For image/x-ms-bmp, the
     * text after the last '/' and then after the last '-' is bmp, which matches BMP. With no MIME
     * type, a last segment of scan.png yields png, and a segment with no dot gives null and so
     * true.
     */
    private fun isSupportedImage(context: Context?, receivedUri: Uri): Boolean {
        if (context == null) {
            // If context is not defined assume it's valid
            return true
        }
        val mimeType = context.contentResolver.getType(receivedUri)
        val extension = (mimeType?.substringAfterLast('/')?.substringAfterLast('-')
            ?: receivedUri.lastPathSegment?.takeIf { it.contains('.') }?.substringAfterLast('.'))
        return extension?.let { IMAGE_EXTENSIONS.contains(it.toUpperCase(Locale.ROOT)) } ?: true
    }

    private fun openPdfPicker() {
        // ACTION_OPEN_DOCUMENT exists from KitKat on; older releases use ACTION_GET_CONTENT.
        val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent.ACTION_OPEN_DOCUMENT
        } else {
            Intent.ACTION_GET_CONTENT
        }
        val pickPdf = Intent(action).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
        }
        try {
            // The loading indicator shown here is hidden by the PICK_PDF branch of
            // onActivityResult, or right away if no app can handle the picker.
            ShowLoadingEvent.showLoading()
            startActivityForResult(pickPdf, PICK_PDF)
        } catch (e: ActivityNotFoundException) {
            ShowLoadingEvent.hideLoading()
            ShowWarningEvent(
                StringResources.noPdfAppTitle,
                StringResources.noPdfAppMessage
            ).postSticky()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE -> {
                // The path is read and cleared at once, so a later result can't reuse this
                // capture's file.
                val path = cameraImagePath
                cameraImagePath = null
                // A data URI means a gallery app returned a pick; without one, the image is the
                // camera file at the saved path.
                val outputFileUri =
                    when {
                        data?.data != null -> CropImage.getPickImageResultUri(requireContext(), data)
                        path != null -> FileHelper.getUriForFile(requireActivity(), File(path))
                        else -> null
                    }

                when {
                    resultCode == RESULT_OK && outputFileUri != null -> {
                        // When reading the URI needs storage permission, that permission is
                        // requested instead of showing the preview.
                        if (CropImage.isReadExternalStoragePermissionsRequired(requireContext(), outputFileUri)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                requestPermissions(
                                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                    201
                                )
                            }
                        } else if (isSupportedImage(context, outputFileUri)) {
                            viewModel.setImageUri(outputFileUri)
                            (requireActivity() as UploadDocumentsActivity).showPreview()
                        } else {
                            ShowErrorEvent(
                                StringResources.unsupportedImageTitle,
                                StringResources.unsupportedImageMessage
                            ).postSticky()
                        }
                    }
                    else -> Logger.forTag("AttachmentsFragment").debug("CropImage pick image resultCode ($resultCode) != RESULT_OK ($RESULT_OK)")
                }
            }
            PICK_PDF -> {
                // Matches the showLoading call in openPdfPicker, whatever the result code.
                ShowLoadingEvent.hideLoading()
                when (resultCode) {
                    RESULT_OK -> {
                        val uri = data?.data
                        if (uri != null) {
                            Logger.forTag("AttachmentsFragment").info("Uri: $uri")
                            val contentResolver =requireActivity().contentResolver
                            val savedFile = PdfFileUtils.saveToTempFile(uri, contentResolver)
                            val tempName = PdfFileUtils.getFileName(uri, contentResolver)
                            // The attachment points to the file: URI of savedFile and carries the
                            // provider's display name; a document that can't be read is not added.
                            savedFile?.let { viewModel.addAttachment(PdfAttachmentViewObservable(Uri.fromFile(it), tempName)) }
                        }
                    }
                    else -> Logger.forTag("AttachmentsFragment").run { warn("Choose PDF resultCode ($resultCode) != RESULT_OK ($RESULT_OK)") }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A value restored from the Bundle wins over the field, so a chooser result that arrives
        // after the fragment is recreated still finds the camera file.
        cameraImagePath = savedInstanceState?.getString(KEY_CAMERA_IMAGE_PATH) ?: cameraImagePath

        // register to eventBus
        eventBus.register(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CAMERA_IMAGE_PATH, cameraImagePath)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        val viewModel = viewModel
        val viewObservable =
            AttachmentsViewObservable(
                context,
                viewModel
            )
        viewObservable.listenToLifecycle(viewLifecycleOwner)
        // Assigned here, before onResume calls attachViewItems, which would fail on an
        // uninitialized lateinit field.
        this.viewObservable = viewObservable
        val view =
            inflater.inflate(LayoutIds.attachmentsLayout, container, false)
        // When the layout has the recycler, it is given the observable's adapter; otherwise the
        // view is returned without one.
        view.findViewById<RecyclerView>(NavDestinationIds.attachmentsRecycler)?.apply {
            adapter = this@AttachmentsFragment.viewObservable.adapter
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Attachments are cleared from the view model, and the bus registration made in onCreate
        // is released.
        viewModel.clearAttachments()

        // unregister to eventBus
        eventBus.unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Posts the event stored by onEvent(ImportTypeSelectedEvent), so it fires only once this
        // fragment has detached.
        pendingEvent?.let { eventBus.post(it) }
    }

    /**
     * Each onEvent handler first removes the sticky copy of its event so that it is not handled
     * again.
     */
    fun onEvent(event: UploadPhotoClickedEvent) {
        eventBus.removeStickyEvent(event)
        checkCameraPermissions()
    }

    /**
     * EasyPermissions calls this when a requested permission is refused; the toast is skipped once
     * the fragment has no activity.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Check permission result (camera/storage)
        val context = activity
        if (context != null) {
            Toast.makeText(context, StringResources.cameraPermissionDenied, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        launchCamera()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onResume() {
        super.onResume()
        viewObservable.attachViewItems()
    }

    /**
     * Launches the chooser at once when camera and storage permissions are both held; otherwise it
     * asks for them with a rationale, and EasyPermissions then calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    private fun checkCameraPermissions() {
        context?.let {
            when {
                EasyPermissions.hasPermissions(
                    it,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) -> {
                    launchCamera()
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN -> {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(StringResources.cameraPermissionRationale),
                        23001,
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }
        }
    }

    private fun launchCamera() {
        // Nothing is launched if the fragment is no longer attached to a context.
        context?.let {
            startActivityForResult(
                createChooserIntent(it),
                REQUEST_CODE
            )
        }
    }


    fun onEvent(event: UploadDocumentClickedEvent) {
        eventBus.removeStickyEvent(event)
        openPdfPicker()
    }

    /**
     * Stores the event to fire later and posts a sticky back press; the stored event goes out from
     * onDetach.
     */
    fun onEvent(event: ImportTypeSelectedEvent) {
        eventBus.removeStickyEvent(event)
        Logger.forTag("AttachmentsFragment").debug("onEvent(ImportTypeSelectedEvent)")
        // store the event
        pendingEvent = event.eventToFire
        BackPressedEvent().postSticky()
    }

    /**
     * Turns the size-limit event into a sticky ShowErrorEvent with the matching title and message.
     */
    fun onEvent(event: AttachmentTooLargeEvent) {
        eventBus.removeStickyEvent(event)

        ShowErrorEvent(
            StringResources.attachmentTooLargeTitle,
            StringResources.attachmentTooLargeMessage
        ).postSticky()
    }

    fun onEvent(event: UploadLimitExceededEvent) {
        eventBus.removeStickyEvent(event)

        ShowErrorEvent(
            StringResources.uploadLimitTitle,
            StringResources.uploadLimitMessage
        ).postSticky()
    }

    /**
     * Removes from the view model the PDF attachment whose id the event carries.
     */
    fun onEvent(event: DeletePdfEvent) {
        eventBus.removeStickyEvent(event)
        viewModel.removePdfAttachment(event.docId)
    }
}
