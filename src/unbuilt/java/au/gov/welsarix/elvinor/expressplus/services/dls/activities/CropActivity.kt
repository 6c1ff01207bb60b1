/*
 * Runs a capture-and-crop loop that ends in a PDF. It gets camera and storage permission, has the
 * camera write a JPEG into the app's pictures folder, and shows that JPEG in a crop view with one
 * highlight covering the whole image. When the user confirms, it decodes only the chosen region
 * from the file, rewrites the file if it was cropped, and records the path. After each save it
 * either offers another capture or, once maxPictures is reached, builds a PDF from every recorded
 * path and opens PDFActivity. The working state is written to the saved-instance bundle, so the
 * loop resumes after the activity is recreated.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities

import analytics.FileUriHelper
import analytics.PermissionHelper
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ProgressEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.CameraIntentHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FileUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.services.dls.activities.crop.CropImageView
import au.gov.welsarix.elvinor.expressplus.services.dls.activities.crop.HighlightView
import au.gov.welsarix.elvinor.expressplus.services.dls.model.DLSModel
import au.gov.welsarix.elvinor.expressplus.services.dls.utils.PDFUtils
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.centrelinkexpressplus.R
import imaging.ExifHelper
import imaging.ImageViewBase
import imaging.RotatedBitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions

class CropActivity : CropActivityBase() {
    private var exif: ExifInterface? = null
    /**
     * Sum of the EXIF rotation and the user's extra rotation, in degrees. It is used to display
     * the bitmap, to map the crop rect back to the file's pixel layout, and as the EXIF
     * orientation written after saving.
     */
    private var orientation = 0
    /**
     * Set by saveCrop before the asynchronous crop starts, so a second tap cannot start another
     * crop. Only resetImage clears it.
     */
    private var saving = false
    /**
     * Set in onDestroy so that startCrop does nothing once the activity is gone.
     */
    private var destroyed = false
    private var compressed = false
    /**
     * The inSampleSize of the bitmap on screen. It is passed to the highlight's getCropRect, and
     * decodeRegionCrop then applies the returned rect to the full-size file.
     */
    private var sampleSize = 0
    /**
     * The user's extra rotation. Each tap on rotate adds 90, and it goes back to 0 after every new
     * capture and every return from the PDF screen.
     */
    private var rotation = 0
    /**
     * Comes from the model's noOfPictures on a fresh start and is 0 when the model is null. With
     * 0, the first save already satisfies size >= maxPictures. Int.MAX_VALUE is replaced after the
     * first save by updateMaxPictures.
     */
    private var maxPictures = 0
    /**
     * Filesystem path of the image being cropped. launchCamera sets it before the camera starts,
     * so the camera's output lands at this path.
     */
    private var currentFile: String? = null
    private var bitmapSource: RotatedBitmap? = null
    private var cropView: CropImageView? = null
    private var highlight: HighlightView? = null
    private var model: DLSModel? = null
    private var session: Session? = null
    private var task: DHSTask? = null
    lateinit var dhsConnectionManager: DhsConnectionManager
    /**
     * Saved image paths in capture order, with no duplicates. It can become null when restoring
     * from a bundle that lacks the key.
     */
    private var capturedFiles: ArrayList<String>? = ArrayList()
    private val fileUtils: FileUtils = FileUtils.getInstance()
    
    /**
     * Parses the task from the JSON extra. dhsConnectionManager must be assigned before onCreate
     * reaches this call, because reading an unassigned lateinit property throws.
     */
    private fun getIntentExtras() {
        task = DHSTask.fromJsonString(
            this,
            intent.getStringExtra(PARAM_TASK),
            dhsConnectionManager,
            ioDispatcher
        )
    }

    /**
     * Called from saveCroppedImage on a background dispatcher, so the dialog work is moved to
     * mainDispatcher. Example: with maxPictures 3, after two saves 2 >= 3 is false and the user is
     * asked "yes" (capture again) or "no" (build the PDF); the third save goes straight to the
     * PDF.
     */
    private fun checkIfCapturingIsDone() {
        lifecycleScope.launch(mainDispatcher) {
            // The "no" action wraps onCapturingDone so that a failure while building the PDF is
            // logged instead of escaping the click handler.
            val cancel = OnClickListener {
                try {
                    onCapturingDone()
                } catch (e: Exception) {
                    DhsLogger.tag("CropActivity")
                        .errorWithStack(e, "doneCapturing had Exception.")
                }
            }
            // A null list counts as zero captures.
            val capturedMaxNumPics = (capturedFiles?.size ?: 0) >= maxPictures
            if (!capturedMaxNumPics) {
                onEvent(
                    ConfirmEvent(
                        getString(R.string.dls_capital_capture),
                        getString(R.string.dls_onCropSave), false, false,
                        getString(R.string.yes),
                        { requestPermissionsOrCapture() },
                        getString(R.string.no), cancel
                    )
                )
            } else {
                onCapturingDone()
            }
        }
    }

    /**
     * Overwrites the target file (append is false) with a JPEG at quality 40.
     */
    @Throws(IOException::class)
    private fun saveBitmapAsJpeg(source: Bitmap, targetFileName: String) {
        val foStream = FileOutputStream(targetFileName, false)
        source.compress(Bitmap.CompressFormat.JPEG, 40, foStream)
        foStream.flush()
        foStream.close()
    }

    /**
     * The temp-folder path is resolved before the coroutine starts. The sticky progress event is
     * shown before PDFUtils.createPdf runs and hidden after it returns, whether or not it
     * succeeded. On success the PDF is opened; otherwise an error dialog is shown.
     */
    private fun createPdfWithProgressBar() {
        val targetUri = fileUtils.getFilePath(this, FileUtils.Folder.Temp)
        ProgressEvent(true, getString(R.string.Processing)).postSticky()

        lifecycleScope.launch {
            val pdfSuccess = PDFUtils.createPdf(
                capturedFiles,
                targetUri, true, ioDispatcher
            )
            ProgressEvent(false, getString(R.string.Processing)).postSticky()
            if (pdfSuccess) {
                openPdf(targetUri)
            } else {
                DhsLogger.tag("CropActivity")
                    .warn("Failed to generate pdf.")
                DhsDialog.errorBuilder()
                    .messageText("Converting image to PDF only supported for Android 4.4 KitKat and above")
                    .show(this@CropActivity)
            }
        }
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires launchers to
     * be registered before the activity is started. When both permissions are granted,
     * requestPermissionsOrCapture runs again, now finds them, and opens the camera. Neither denial
     * branch finishes the activity; both only show a dialog.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val cameraPermission = PermissionHelper.isPermissionGranted(result, Manifest.permission.CAMERA)
        val storagePermission = PermissionHelper.isPermissionGranted(result, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (cameraPermission && storagePermission) {
            requestPermissionsOrCapture()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            // User has previously chosen "never ask again"
            DhsDialog.builder()
                .title(R.string.permission_denied)
                .message(R.string.no_camera_access)
                .show(this)
        } else {
            DhsDialog.warningBuilder()
                .title(R.string.permission_required)
                .message(R.string.ud_permissions_rationale)
                .show(this)
        }
    }

    /**
     * Runs on defaultDispatcher. It opens a region decoder on currentFile, maps the rect to the
     * file's orientation, decodes just that region at full resolution, saves it, and then shows
     * it. A null currentFile leaves without doing anything. Any exception is logged and falls back
     * to building a PDF from earlier captures.
     */
    private suspend fun decodeRegionCrop(rectF: Rect) {
        withContext(defaultDispatcher) {
            try {
                val decoder: BitmapRegionDecoder = currentFile?.let {
                    // API 31 and above use the overload without the deprecated shareable flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        BitmapRegionDecoder.newInstance(it)
                    } else {
                        @Suppress("DEPRECATION")
                        BitmapRegionDecoder.newInstance(it, false)
                    }
                } ?: return@withContext  // cleanly exit the coroutine
                try {
                
                val width = decoder.width
                val height = decoder.height
                // Adjust crop rect for rotation
                val adjustedRect = if (orientation != 0) {
                    // The rect is in rotated display coordinates. Rotating by -orientation about
                    // the origin gives negative coordinates, which are then shifted back by the
                    // image size. Example: a stored 4000x3000 image shown at 90 degrees gives a
                    // display rect of (0,0,3000,4000). That maps to (0,-3000,4000,0), and the
                    // offset by height turns it into (0,0,4000,3000).
                    val matrix = Matrix()
                    matrix.setRotate(-orientation.toFloat())
                    val inverseRect = RectF()
                    matrix.mapRect(inverseRect, RectF(rectF))
                    inverseRect.offset(
                        if (inverseRect.left < 0) width.toFloat() else 0f,
                        if (inverseRect.top < 0) height.toFloat() else 0f
                    )
                    Rect(
                        inverseRect.left.toInt(),
                        inverseRect.top.toInt(),
                        inverseRect.right.toInt(),
                        inverseRect.bottom.toInt()
                    )
                } else rectF
                // Determine if the crop region matches the full image
                val isUnmodified = adjustedRect.left == 0 &&
                        adjustedRect.top == 0 &&
                        adjustedRect.width() == width &&
                        adjustedRect.height() == height
                // When the rect equals the whole file, for example (0,0,4000,3000) on a 4000x3000
                // image, saveCroppedImage skips re-encoding the file.
                DhsLogger.tag("CropActivity")
                    .debug("decodeRegionCrop: Unmodified: $isUnmodified, Rect: $adjustedRect")
                // Decode the cropped region
                val croppedImage = decoder.decodeRegion(adjustedRect, BitmapFactory.Options())
                // Save the cropped image and record it
                saveCroppedImage(isUnmodified, croppedImage)
                // Update UI with cropped region
                lifecycleScope.launch {
                    // Moved to lifecycleScope's main dispatcher because the view must not be
                    // updated from defaultDispatcher.
                    showCroppedBitmap(croppedImage)
                }
                } finally {
                    // Recycled in finally so the native decoder is released even when decoding or
                    // saving throws.
                    decoder.recycle()
                }
            } catch (e: Exception) {
                DhsLogger.tag("CropActivity")
                    .errorWithStack(e, "Failed to crop image")
                // After a failed crop, any images already captured are still turned into a PDF.
                generatePdfIfCaptured()
            }
        }
    }

    private fun onCapturingDone() {
        DhsLogger.tag("CropActivity").debug("Capturing done.")
        createPdfWithProgressBar()
    }

    /**
     * Uses the app-specific external pictures folder. It returns null when that folder is
     * unavailable, which launchCamera handles as a failure. Names are unique only to the second.
     */
    private fun createImageFile(): File? {
        val picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
        val timeStamp: String =
            SimpleDateFormat("yyyMMdd_HHmmss", Locale.US).format(Date())
        return File(picturesDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
    }

    private fun getUriForFile(file: File): Uri? {
        return FileUriHelper.getUriForFile(this, file)
    }

    /**
     * Reads EXIF, adds the user's rotation, and builds the bitmap to display. Example: EXIF 90
     * plus one rotate tap gives an orientation of 180.
     */
    private fun getCroppingParams(rotation: Int) {
        DhsLogger.tag("CropActivity").debug("Source URI $currentFile")
        currentFile?.let {
            // EXIF (Exchangeable Image File Format) helps displaying the image in the
            // right orientation
            exif = ExifHelper.readExif(it)
            orientation = exifRotation + rotation
            // Reset first, so that if the view is not yet measured, the full-size decode and the
            // stored sampleSize of 1 agree.
            sampleSize = 1
            val unrotated = decodeScaledBitmap()

            bitmapSource = RotatedBitmap(unrotated, orientation)
        }
    }

    /**
     * The recycler frees each bitmap the crop view discards. The rotate button reloads the image
     * with 90 more degrees.
     */
    private fun bindViews() = with(this) {
        cropView = findViewById<View>(R.id.crop_image) as? CropImageView
        cropView?.setRecycler(object : ImageViewBase.Recycler {
            override fun recycle(bitmap: Bitmap) {
                bitmap.recycle()
                System.gc()
            }
        })
        findViewById<View>(R.id.rotate).setOnClickListener { resetImage(rotation + 90) }
    }

    /**
     * Uses the current sampleSize, which getCroppingParams has just set to 1, so the image is
     * decoded at full size.
     */
    private fun decodeFullBitmap(): Bitmap {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(currentFile, options)
    }

    /**
     * Picks the largest integer inSampleSize that keeps the image at least as large as the view on
     * one side. Example: a 4000x3000 image in a 1000x750 view gives min(4, 4) = 4; in a 1080x1920
     * view it gives min(3, 1) = 1.
     */
    private fun decodeScaledBitmap(): Bitmap {
        val cropViewSnapshot = cropView ?: return decodeFullBitmap()

        // Obtain width and height of cropView,
        // Returns 0 if width/height hasn't been measured yet
        val width = cropViewSnapshot.width
        val height = cropViewSnapshot.height

        // A view that has not been laid out reports 0, and dividing by it would fail.
        if (width == 0 || height == 0) {
            // View not yet measured, use full bitmap
            return decodeFullBitmap()
        }

        val localOptions = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating any pixels.
        localOptions.inJustDecodeBounds = true

        // Decode bounds only to get original img dimensions
        BitmapFactory.decodeFile(currentFile, localOptions)
        val imageWidth = localOptions.outWidth
        val imageHeight = localOptions.outHeight

        // Calculate the sample size from the original and the view dimensions
        val newSampleSize = max(
            1, (imageWidth / width).coerceAtMost(
                imageHeight / height
            )
        )

        // Reuse existing options
        localOptions.inJustDecodeBounds = false
        localOptions.inSampleSize = newSampleSize
        // Stored so that saveCrop can pass the scale of the displayed bitmap to getCropRect.
        sampleSize = newSampleSize

        return BitmapFactory.decodeFile(currentFile, localOptions)
    }

    private fun generatePdfIfCaptured() {
        // Only an empty list stops here. For a null list, isEmpty() == true is false, so the PDF
        // step still runs.
        if (capturedFiles?.isEmpty() == true) {
            // No files captured yet.
            return
        }
        createPdfWithProgressBar()
    }

    /**
     * Nothing happens when no highlight exists yet or a save is already running. If getCropRect
     * returns null, saving stays true until resetImage runs.
     */
    private fun saveCrop() {
        val h = highlight
        if (h != null && !saving) {
            saving = true
            h.getCropRect(sampleSize)?.let {
                lifecycleScope.launch {
                    decodeRegionCrop(it)
                }
            }
        }
    }

    /**
     * Opens the camera directly when both required permissions are held; otherwise the launcher
     * asks for them and its callback comes back here.
     */
    private fun requestPermissionsOrCapture() {
        if (PermissionHelper.hasAllPermissions(this, *requiredPermissions)) {
            launchCamera()
        } else {
            permissionLauncher.launch(requiredPermissions)
        }
    }

    /**
     * Records the PDF path in the vault on the main dispatcher, then opens PDFActivity. Its result
     * is handled under REQUEST_CODE_OPEN_PDF_AFTER_CAMERA_DONE.
     */
    private suspend fun openPdf(targetUri: String) {
        withContext(mainDispatcher) {
            model?.updateVaultItem(
                targetUri,
                Date(),
                VaultDBHelper.Status.CAPTURED,
                VaultDBHelper.Type.DOCUMENT
            )
            val intent = PDFActivity.createIntent(
                this@CropActivity, model, session, task
            )
            startActivityForResult(
                intent,
                REQUEST_CODE_OPEN_PDF_AFTER_CAMERA_DONE
            )
        }
    }

    /**
     * Clears the save guard and the old highlight, then rebuilds bitmapSource for the given
     * rotation before startCrop adds a fresh highlight. When currentFile is null, initCropping
     * opens the camera instead.
     */
    private fun resetImage(rotation: Int) {
        saving = false
        cropView?.clearHighlightViews()
        this.rotation = rotation
        initCropping(rotation)
        lifecycleScope.launch {
            startCrop()
        }
    }

    /**
     * currentFile still points at the cancelled capture's path, so it is pointed back at the last
     * saved image.
     */
    private fun revertToLastCapture() {
        capturedFiles?.let {
            if (it.isNotEmpty()) {
                currentFile = it[it.size - 1]
            }
        }

        resetImage(0)
    }

    /**
     * Runs on defaultDispatcher from decodeRegionCrop. EXIF is written after any rewrite, because
     * Bitmap.compress produces a JPEG without the source's EXIF.
     */
    @Throws(IOException::class)
    private fun saveCroppedImage(isUnmodified: Boolean, croppedImage: Bitmap) {
        if (!isUnmodified) {
            // When the user doesn't use the crop feature, it is not necessary to save the image.
            currentFile?.let { saveBitmapAsJpeg(croppedImage, it) }
        }

        val currentFileSnapshot = currentFile ?: return

        // Set exif for an image
        ExifHelper.writeExif(exif, currentFileSnapshot, orientation)

        // Add the recently saved file
        val capturedFilesSnapshot = capturedFiles
        if (capturedFilesSnapshot != null) {
            // Re-cropping a file that is already recorded, for example after coming back from the
            // PDF screen, does not add it a second time.
            if (!capturedFilesSnapshot.contains(currentFileSnapshot)) {
                capturedFiles?.add(currentFileSnapshot)
            }
        }
        // Must run before the count check, so that an Int.MAX_VALUE limit is replaced before it is
        // compared.
        updateMaxPictures(currentFileSnapshot)
        checkIfCapturingIsDone()
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // After a successful capture, the new file at currentFile is loaded with no extra
            // rotation.
            REQUEST_CODE_CAPTURE_CAMERA -> {
                DhsLogger.tag("CropActivity").debug("Returned from Camera")
                if (resultCode == Activity.RESULT_OK) {
                    resetImage(0)
                } else {
                    // This is true for a null list as well as a non-empty one. The back callback
                    // then finishes the activity.
                    if (capturedFiles?.isEmpty() != true) {
                        // User cancelled out a second capture for an existing set of captures.
                        revertToLastCapture()
                    }
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            // The done result deletes every captured image; a failed deletion is logged and the
            // rest are still tried. Any other result reloads the last image for cropping again.
            REQUEST_CODE_OPEN_PDF_AFTER_CAMERA_DONE -> if (resultCode == RESULT_DONE_WITH_CAPTURE) {
                capturedFiles?.forEach {
                    try {
                        FileUtils.getInstance().deleteFile(it)
                    } catch (e: Exception) {
                        DhsLogger.tag("CropActivity")
                            .errorWithStack(e, "Failed to delete a file $it")
                    }
                }
                finishWithResult(true, RESULT_DONE_WITH_CAPTURE)
            } else {
                resetImage(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout and views must be set up before any cropping call touches cropView.
        setContentView(R.layout.dls_activity_crop)
        setupActionBar()
        bindViews()

        val intent = intent
        if (intent == null) {
            finish()
            return
        }

        bindViews()
        // API 33 and above use the typed getParcelableExtra overloads.
        model = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(PARAM_DLS_MODEL, DLSModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(PARAM_DLS_MODEL) as? DLSModel
        }
        session = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(PARAM_SESSION, Session::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(PARAM_SESSION) as? Session
        }
        getIntentExtras()

        // A fresh start goes straight to the permission and camera flow. A restored start reloads
        // state and rebuilds the crop view for the saved file and rotation.
        if (savedInstanceState == null) {
            maxPictures = model?.noOfPictures ?: 0
            requestPermissionsOrCapture()
        } else {
            compressed = savedInstanceState.getBoolean(COMPRESS)
            currentFile = savedInstanceState.getString(CURRENT_PIC_PATH)
            capturedFiles = savedInstanceState.getStringArrayList(CAPTURED_FILES)
            maxPictures = savedInstanceState.getInt(PARAM_MAXIMUM_NUMBER_OF_PICTURES)
            rotation = savedInstanceState.getInt(CURRENT_ROTATION)
            saving = savedInstanceState.getBoolean(IS_SAVING)

            // The bundle holds the model because onSaveInstanceState copies the intent extras into
            // it.
            model = if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getParcelable(PARAM_DLS_MODEL, DLSModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable<Parcelable>(PARAM_DLS_MODEL) as? DLSModel
            }
            val savedTask: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getSerializable(PARAM_TASK, Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getSerializable(PARAM_TASK)
            }
            // Under PARAM_TASK the bundle holds the JSON string copied from the intent extras, so
            // the cast yields null and the task parsed by getIntentExtras is kept.
            task = savedTask as? DHSTask ?: task

            initCropping(rotation)
            lifecycleScope.launch {
                startCrop()
            }
        }

        // Back finishes the activity directly; both the discard button and a cancelled capture
        // route through this callback.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        // Frees the displayed source bitmap's memory.
        bitmapSource?.recycle()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Logs the request, then forwards it to the base class and to EasyPermissions.
        DhsLogger.tag("CropActivity")
            .debug(
                "onRequestPermissionsResult('%1\$d', %2\$s, %3\$s)",
                requestCode,
                permissions.contentToString(),
                grantResults.contentToString()
            )

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions,
            grantResults, this
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(COMPRESS, compressed)
        outState.putString(CURRENT_PIC_PATH, currentFile)
        outState.putStringArrayList(CAPTURED_FILES, capturedFiles)
        outState.putInt(PARAM_MAXIMUM_NUMBER_OF_PICTURES, maxPictures)
        outState.putInt(CURRENT_ROTATION, rotation)
        outState.putBoolean(IS_SAVING, saving)
        // Copies the model, the session and the task string into the bundle, so that onCreate can
        // restore them from it.
        outState.putAll(intent.extras)
        super.onSaveInstanceState(outState)
    }

    override fun onSearchRequested(): Boolean {
        return false
    }

    /**
     * Returns 0 when no EXIF was read.
     */
    private val exifRotation: Int
        /**
         * @return degree of the rotation
         */
        get() = exif?.rotationDegrees ?: 0

    /**
     * Does nothing once the activity is finishing or destroyed. The bitmap is set on the main
     * thread, and join waits for that, so the highlight is built against the new bitmap and
     * matrix.
     */
    private suspend fun startCrop() {
        withContext(defaultDispatcher) {
            if (isFinishing || destroyed) return@withContext

            lifecycleScope.launch {
                cropView?.setImageRotatedBitmap(bitmapSource, true)
                if (cropView?.scale == 1f) {
                    cropView?.center()
                }
            }.join()

            Cropper().crop()
        }
    }

    /**
     * Adds one highlight covering the whole source bitmap and selects it.
     */
    inner class Cropper {
        fun crop() {
            lifecycleScope.launch {
                addHighlight()

                cropView?.let { imageView ->
                    imageView.invalidate()
                    // resetImage clears the highlights first, so there is normally exactly one.
                    // With any other count, nothing is selected and saveCrop keeps the previous
                    // highlight.
                    if (imageView.highlightViews.size == 1) {
                        highlight = imageView.highlightViews[0]
                        highlight?.select()
                    }
                }
            }
        }

        private fun addHighlight() {
            val source = bitmapSource ?: return
            val imageView = cropView ?: return

            val hv = HighlightView(imageView)
            val width = source.getWidth()
            val height = source.getHeight()

            val imageRect = Rect(0, 0, width, height)

            // The initial crop rect spans the whole bitmap, so the user must drag the highlight in
            // to crop anything.
            val cropRect = RectF(0f, 0f, width.toFloat(), height.toFloat())

            hv.setup(imageView.unrotatedMatrix, imageRect, cropRect)
            imageView.addHighlightView(hv)
        }
    }

    /**
     * Returns silently when no capture intent can be built. If the image file cannot be created,
     * the error is logged and the flow falls through to the PDF step. Without camera permission it
     * posts a sticky FinishEvent instead.
     */
    private fun launchCamera() {

        // create a new intent for the camera
        val imageCaptureIntent = CameraIntentHelper.getInstance().createCaptureIntent(this) ?: return

        //Check Permission
        if (ContextCompat.checkSelfPermission(
                this@CropActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // set the image url to store it
                val captureFile = createImageFile()
                    ?: throw Exception("")
                // The plain filesystem path is kept for the decoders, while the camera receives
                // the URI from FileUriHelper.
                currentFile = Uri.fromFile(captureFile).path
                imageCaptureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    getUriForFile(captureFile)
                )

                // Grants the camera app write access to that URI.
                imageCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(imageCaptureIntent, REQUEST_CODE_CAPTURE_CAMERA)
                return
            } catch (exception: Exception) {
                DhsLogger.tag("CropActivity")
                    .errorWithStack(exception, "Failed to create a temporary file.")
            }
        } else {
            Toast.makeText(
                this@CropActivity,
                "Camera permission has been removed",
                Toast.LENGTH_SHORT
            ).show()
            FinishEvent(true).postSticky()
            return
        }
        generatePdfIfCaptured()
    }

    /**
     * Shows the cropped result and clears the highlights, so the crop box is no longer drawn over
     * the saved image.
     */
    private fun showCroppedBitmap(croppedImage: Bitmap?) {
        if (croppedImage != null) {
            cropView?.setImageRotatedBitmap(RotatedBitmap(croppedImage, orientation), true)
            cropView?.center()
            cropView?.highlightViews?.clear()
        }
    }

    /**
     * Sizes the action bar from DisplayMetricsHelper. Discard goes through the back dispatcher,
     * which finishes the activity, and "use" starts the crop save.
     */
    private fun setupActionBar() = with(this) {
        val actionBar = findViewById<View>(R.id.action_bar)

        val lpActionBar = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayMetricsHelper.getInstance().getActionBarHeight(this)
        )
        actionBar.layoutParams = lpActionBar

        // decorate the action bar
        (actionBar.findViewById<View>(R.id.action_bar_title) as? TextView)?.setText(
            R.string.dls_crop
        )
        actionBar.findViewById<View>(R.id.action_bar_discard).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        actionBar.findViewById<View>(R.id.action_bar_use).setOnClickListener { saveCrop() }
    }

    /**
     * Sets up cropping for the current file, or captures a new picture when there is none.
     */
    private fun initCropping(rotation: Int) {
        if (currentFile == null) {
            requestPermissionsOrCapture()
        } else {
            try {
                // EXIF or decoding failures are logged, and any earlier captures are still turned
                // into a PDF.
                getCroppingParams(rotation)
            } catch (e: Exception) {
                DhsLogger.tag("CropActivity").errorWithStack(e, "Failed to setup cropping.")
                generatePdfIfCaptured()
            }
        }
    }

    /**
     * Calculates the maximum number of pictures from the size of a sample file.
     *
     * @param sampleFile a sample file (image or pdf)
     */
    private fun updateMaxPictures(sampleFile: String?) {
        // Int.MAX_VALUE means no fixed count. The first saved file and the constant are then
        // passed to PDFUtils.calculateMaxPicCount. Later saves keep that result unless it is
        // Int.MAX_VALUE again.
        if (maxPictures == Int.MAX_VALUE && sampleFile != null) {
            maxPictures =
                PDFUtils.calculateMaxPicCount(sampleFile, 10000000L)
            DhsLogger.tag("CropActivity").debug("MaximumNoOfPics : $maxPictures")
        }
    }

    /**
     * The keys are used both for intent extras and for the saved-instance bundle, since
     * onSaveInstanceState copies the extras into it.
     */
    companion object IntentFactory {
        private const val PARAM_MAXIMUM_NUMBER_OF_PICTURES = "maximumNoOfPictures"
        private const val CURRENT_PIC_PATH = "currentPicPath"
        private const val CURRENT_ROTATION = "currentRotation"
        private const val IS_SAVING = "isSaving"
        private const val CAPTURED_FILES = "capturedFiles"
        private const val COMPRESS = "compress"
        private const val PARAM_DLS_MODEL = "model"
        private const val PARAM_SESSION = "session"
        private const val PARAM_TASK = "dhsTask"
        /**
         * The request codes tell the camera result apart from the PDF-screen result.
         * RESULT_DONE_WITH_CAPTURE is the result expected back from PDFActivity and is passed on
         * through finishWithResult.
         */
        private const val REQUEST_CODE_CAPTURE_CAMERA = 5
        private const val REQUEST_CODE_OPEN_PDF_AFTER_CAMERA_DONE = 6
        private const val RESULT_DONE_WITH_CAPTURE = 10

        private val requiredPermissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        /**
         * The task is stored as JSON and left out when it is null or yields no JSON, in which case
         * getIntentExtras parses a null string.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            model: DLSModel,
            session: Session,
            dhsTask: DHSTask?
        ): Intent {
            val intent = Intent(context, CropActivity::class.java)
            intent.putExtras(Bundle().apply {
                putParcelable(PARAM_DLS_MODEL, model)
                putParcelable(PARAM_SESSION, session)
                val taskJson = dhsTask?.toJsonString()
                if (taskJson != null) {
                    putString(PARAM_TASK, taskJson)
                }
            })
            return intent
        }
    }
}
