/*
 * Runs a capture, crop and PDF loop for document photos. The camera writes each shot to a
 * timestamped JPEG in the app's pictures folder. The photo is then decoded with its EXIF rotation
 * plus any user rotation and shown in a crop view whose default highlight covers the whole image.
 * Done crops the file in place on a background task and records its path in capturedFiles, then
 * offers another capture until maxPictures is reached. All recorded files are then combined into a
 * PDF and shown in PDFActivity. The capture state survives recreation through the
 * onSaveInstanceState keys that onCreate reads back.
 */
package au.gov.welsarix.elvinor.dls.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.common.utils.FileUtils
import au.gov.welsarix.elvinor.dls.R
import au.gov.welsarix.elvinor.expressplus.services.dls.activities.crop.CropImageView
import au.gov.welsarix.elvinor.dls.activities.crop.HighlightView
import au.gov.welsarix.elvinor.dls.activities.crop.ImageViewTouchBase
import au.gov.welsarix.elvinor.core.base.BaseActivity
import au.gov.welsarix.elvinor.dls.imaging.crop.ExifUtils
import au.gov.welsarix.elvinor.dls.imaging.crop.RotateBitmap
import au.gov.welsarix.elvinor.dls.model.DLSModel
import au.gov.welsarix.elvinor.pdf.PDFUtils
import au.gov.welsarix.elvinor.platform.utils.CameraUtils
import mobile.client.shared.core.util.common.ScreenUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.storage.files.FileProviderUtils

import bolts.Task

import com.itextpdf.text.PageSize

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class CropActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Looked up again on every setupCropView call, so rotation and configuration changes rebind
     * it.
     */
    private var cropImageView: CropImageView? = null
    private var highlightView: HighlightView? = null
    /**
     * Replaced by every loadImage call and recycled in onDestroy.
     */
    private var bitmapImage: RotateBitmap? = null
    private var compress: Boolean = false
    /**
     * Passed to getScaledCropRect when cropping; loadImage always sets it to 1, so the image is
     * decoded at full resolution.
     */
    private var sampleSize: Int = 0
    /**
     * Path of the JPEG the camera writes to and the crop overwrites. It is set before the camera
     * starts; while it is null, loadOrOpenCamera opens the camera instead of loading.
     */
    private var currentPicPath: String? = null
    /**
     * Degrees added by the rotate button, 90 per tap, with no wrap: 0, 90, 180, 270, 360 and so
     * on.
     */
    private var currentRotation: Int = 0
    /**
     * Taken from the model. The value Integer.MAX_VALUE is replaced by a computed count after the
     * first saved picture, in updateMaxPictures.
     */
    private var maxPictures: Int = 0
    /**
     * Set when a crop starts so repeated Done taps are ignored. It is cleared by rotateImage or by
     * a failed crop.
     */
    private var isSaving: Boolean = false
    /**
     * Set in onDestroy so a late refreshCropView does nothing.
     */
    private var isDestroyed: Boolean = false
    private var taskId: Long = 0
    /**
     * Accepted image paths in capture order; this list is the PDF's input. It can become null when
     * restored from a bundle that lacks the key.
     */
    private var capturedFiles: ArrayList<String>? = ArrayList()
    private var exif: ExifInterface? = null
    /**
     * EXIF rotation of the file plus currentRotation. Used to map the crop rectangle back to file
     * pixels and written back into the file's EXIF.
     */
    private var exifRotation: Int = 0

    private val fileUtils = FileUtils.createInstance()
    private val pdfUtils = PDFUtils()
    private var model: DLSModel? = null
    private var session: Session? = null

    /**
     * True only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted.
     */
    private val hasCameraPermission: Boolean get() = EasyPermissions.hasPermissions(this, *CAMERA_PERMISSIONS)

    private val capturePath: String?
        get() = currentPicPath

    /**
     * The rotate button reloads the image from disk at currentRotation + 90 rather than rotating
     * the shown bitmap.
     */
    private fun setupCropView() {
        cropImageView = findViewById<View>(R.id.crop_image) as? CropImageView
        cropImageView?.setRecycler(BitmapRecycler())
        findViewById<View>(R.id.rotate_button).setOnClickListener {
            rotateImage(currentRotation + 90)
        }
    }

    /**
     * Fallback after a load, crop or file failure. The null-safe call makes the check pass for a
     * non-empty list and also for a null list, since null != false.
     */
    private fun finishIfHasPictures() {
        if (capturedFiles?.isNotEmpty() != false) {
            generatePdf()
        }
    }

    /**
     * Builds the default crop box once the image is in the view.
     */
    private inner class HighlightUpdater {

        /**
         * Runs on the UI handler. The view's highlight becomes the active one only when exactly
         * one exists; otherwise highlightView keeps its old value.
         */
        fun setupHighlight() {
            handler.post {
                createHighlight()

                if (cropImageView != null) {
                    cropImageView!!.invalidate()
                    if (cropImageView!!.highlightViews.size == 1) {
                        highlightView =
                            cropImageView!!.highlightViews[0]
                        highlightView?.focus()
                    }
                }
            }
        }

        /**
         * The crop rectangle starts as the full bitmap, e.g. Rect(0, 0, 3000, 4000) for a
         * 3000×4000 image. Pressing Done without dragging therefore gives an unmodified crop in
         * cropBitmap.
         */
        private fun createHighlight() {
            if (bitmapImage != null && cropImageView != null) {
                val imageView = cropImageView
                val hv = HighlightView(imageView!!)
                val width = bitmapImage!!.getWidth()
                val height = bitmapImage!!.getHeight()

                val imageRect = Rect(0, 0, width, height)

                val cropRect = RectF(0f, 0f, width.toFloat(), height.toFloat())

                hv.setup(
                    imageView.unrotatedMatrix, imageRect,
                    cropRect
                )

                imageView.addHighlightView(hv)
            }
        }
    }

    /**
     * Done handler. It needs an active highlight, and isSaving is set before the background crop
     * so a second tap cannot start another.
     */
    private fun cropHighlight() {
        if (highlightView != null && !isSaving) {
            isSaving = true

            val unrotatedImageRect = highlightView!!.getScaledCropRect(sampleSize)
            if (unrotatedImageRect != null) {
                cropBitmap(unrotatedImageRect)
            }
        }
    }

    /**
     * Marks the vault item as a captured document named after the PDF path, with the current time,
     * then opens the viewer. Its result returns under RC_CAPTURE_END.
     */
    private fun showPdf(fileName: String) {
        model?.updateVaultItem(
            fileName,
            Date(),
            VaultDBHelper.Status.CAPTURED,
            VaultDBHelper.Type.DOCUMENT
        )
        startActivityForResult(PDFActivity.createIntent(this, model, session), RC_CAPTURE_END)
    }

    /**
     * Resets the view and reloads the current file from disk at the given extra rotation, or opens
     * the camera if no path is set. isSaving is cleared so the reloaded picture can be cropped.
     */
    private fun rotateImage(rotateTo: Int) {
        isSaving = false
        cropImageView?.clear()
        currentRotation = rotateTo

        setupCropView()
        loadOrOpenCamera(currentRotation)
        refreshCropView()
    }

    /**
     * Recycles bitmaps released by the image view and requests a GC.
     */
    internal class BitmapRecycler : ImageViewTouchBase.Recycler {
        override fun recycle(b: Bitmap) {
            b.recycle()
            System.gc()
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {
        Logger.tag("CropActivity").debug("onRationaleAccepted($requestCode)")
    }

    override fun onRationaleDenied(requestCode: Int) {
        Logger.tag("CropActivity").debug("onRationaleDenied($requestCode)")
    }

    /**
     * currentPicPath was pointed at the new, cancelled camera file before launch, so it is moved
     * back to the last accepted file before reloading.
     */
    private fun reloadLastPicture() {
        if (capturedFiles != null && capturedFiles!!.isNotEmpty()) {
            this.currentPicPath = capturedFiles!![capturedFiles!!.size - 1]
        }
        this.rotateImage(0)
    }

    @Throws(Exception::class)
    private fun saveCroppedImage(unmodified: Boolean, croppedImage: Bitmap) {
        if (!unmodified && this.currentPicPath != null) {
            this.saveBitmap(croppedImage, this.currentPicPath!!)
        }

        if (this.currentPicPath != null) {
            ExifUtils.writeExif(this.exif, this.currentPicPath!!, this.exifRotation)
            if (this.capturedFiles == null || !this.capturedFiles!!.contains(this.currentPicPath)) {
                this.capturedFiles?.add(this.currentPicPath!!)
            }
            this.updateMaxPictures(this.currentPicPath)
            this.checkIfCapturingIsDone()
        }
    }

    @SuppressLint("MissingSuperCall")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RC_CAPTURE_IMAGE -> {
                Logger
                    .tag("CropActivity")
                    .debug("Returned from Camera")
                if (resultCode == Activity.RESULT_OK) {
                    this.rotateImage(0)
                } else {
                    if (this.capturedFiles != null && this.capturedFiles!!.isNotEmpty()) {
                        this.reloadLastPicture()
                    } else {
                        this.onBackPressed()
                    }
                }
            }
            CropActivity.RC_CAPTURE_END -> if (resultCode == 10) {
                if (capturedFiles != null) {
                    for (filePath in capturedFiles!!) {
                        try {
                            FileUtils.createInstance()
                                    .deleteRecursively(filePath)
                        } catch (e: Exception) {
                            Logger
                                .tag(TAG)
                                .error(e, "Failed to delete a file $filePath")
                        }
                    }
                }
                this.setResult(10)
                this.finish()
            } else {
                this.rotateImage(0)
            }
        }
    }

    /**
     * Finishes after setBackPressed(true) instead of calling super.
     */
    override fun onBackPressed() {
        setBackPressed(true)
        finish()
    }

    /**
     * Rebinds the view and reloads at rotation 0, so a user rotation is dropped on configuration
     * change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        Logger.tag("CropActivity").debug("onConfigurationChanged: ")
        super.onConfigurationChanged(newConfig)
        this.setupCropView()
        this.rotateImage(0)
    }

    /**
     * A null intent finishes at once. A fresh start reads limits from the model and opens the
     * camera directly. A restore reads the saved fields and reloads the current picture; session
     * always comes from the intent because it is not saved.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop)
        setupActionBar()
        setupCropView()

        if (intent == null) {
            setBackPressed(true)
            finish()
            return
        }
        model = intent.getParcelableExtra<DLSModel>(EXTRA_MODEL)
        session = intent.getParcelableExtra<Session>(EXTRA_SESSION)

        if (savedInstanceState == null) {
            maxPictures = model?.noOfPictures ?: 0
            taskId = model?.vaultItem?.taskId ?: 0
            openCamera()
        } else {
            compress = savedInstanceState.getBoolean(EXTRA_COMPRESS)
            currentPicPath = savedInstanceState.getString(EXTRA_PIC_PATH)
            capturedFiles = savedInstanceState.getStringArrayList(CropActivity.EXTRA_FILES_PATHS)
            maxPictures = savedInstanceState.getInt(EXTRA_MAX_PICTURES)
            currentRotation = savedInstanceState.getInt(EXTRA_CURRENT_ROTATION)
            taskId = savedInstanceState.getLong(EXTRA_TASK_ID)
            isSaving = savedInstanceState.getBoolean(EXTRA_IS_SAVING)
            model = savedInstanceState.getParcelable(EXTRA_MODEL)
            loadOrOpenCamera(currentRotation)
        }
    }

    /**
     * A load failure is logged and ends in a PDF from whatever was already captured.
     */
    private fun loadOrOpenCamera(rotateTo: Int) {
        val path = this.capturePath
        if (path == null) {
            this.openCamera()
        } else {
            try {
                this.loadImage(rotateTo)
            } catch (e: Exception) {
                Logger
                    .tag("CropActivity")
                    .error(e, "Failed to setup cropping.")
                this.finishIfHasPictures()
            }

        }
    }

    @Throws(Exception::class)
    private fun loadImage(rotateTo: Int) {
        Logger.tag("CropActivity").debug("Source URI $capturePath")
        val inputPath = this.capturePath
        if (inputPath != null) {
            val exif = ExifUtils.getExif(inputPath)
            this.exif = exif
            this.exifRotation = ExifUtils.getRotation(exif) + rotateTo
            this.sampleSize = 1

            val options = BitmapFactory.Options()
            options.inSampleSize = sampleSize
            val bitmap = BitmapFactory.decodeFile(this.capturePath, options)
            this.bitmapImage = RotateBitmap(bitmap, this.exifRotation)
        }
    }

    /**
     * Computes the count only while maxPictures is the MAX_VALUE marker, so it normally runs once,
     * from the first saved file and the limit 5242880L.
     */
    private fun updateMaxPictures(path: String?) {
        if (this.maxPictures == Integer.MAX_VALUE && path != null) {
            this.maxPictures = this.pdfUtils.calculateMaxPicCount(path, 5242880L)
            Logger
                .tag("CropActivity")
                .debug("MaximumNoOfPics : " + this.maxPictures)
        }
    }

    /**
     * Sets the bitmap on the UI thread. A background task then waits on a latch until the posted
     * centering has run, and only then posts the highlight setup, so the highlight is laid out
     * against the centred matrix. An interrupt fails the task with a RuntimeException.
     */
    private fun refreshCropView() {
        if (!isFinishing && !isDestroyed) {
            this.cropImageView?.setImageRotateBitmap(this.bitmapImage, true)
            Task.callInBackground {
                // Wait until the image has been centred on the UI thread before adding the highlight.
                val setupHandlerWait = CountDownLatch(1)
                handler.post {
                    if (cropImageView != null) {
                        if (cropImageView!!.scale == 1f) {
                            cropImageView!!.center()
                        }
                    }
                    setupHandlerWait.countDown()
                }
                try {
                    setupHandlerWait.await()
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                }
                HighlightUpdater().setupHighlight()
                null
            }
        }
    }

    /**
     * The annotation makes EasyPermissions call this again after a grant under RC_CAMERA_PERM.
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    fun openCamera() {
        if (this.hasCameraPermission) {
            this.launchCamera()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.camera_permission_rationale),
                RC_CAMERA_PERM,
                *CAMERA_PERMISSIONS
            )
        }
    }

    /**
     * Does nothing when no capture intent is available. The target path is stored before the
     * camera starts so the result handler and a restored activity can load it.
     */
    private fun launchCamera() {
        val captureIntent = CameraUtils.getInstance().getCaptureIntent(this)

        if (captureIntent != null) {
            val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            if (permission == PackageManager.PERMISSION_GRANTED) {
                try {
                    // A missing external files directory gives null, which is turned into an
                    // exception so the catch block's PDF fallback runs.
                    val file = createImageFile() ?: throw Exception("")
                    val copiedPath = Uri.fromFile(file).path

                    currentPicPath = copiedPath
                    // The camera writes through a FileProvider URI. On API 21 and above, the write
                    // grant flag lets the camera app write to it.
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(file))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    }
                    startActivityForResult(captureIntent, RC_CAPTURE_IMAGE)
                } catch (e: Exception) {
                    Logger.tag("CropActivity").error(e, "Failed to create a temporary file.")
                    this.finishIfHasPictures()
                }
            } else {
                // Permission was lost between checks, so a sticky FinishEvent is posted instead of
                // launching.
                Toast.makeText(this, "Camera permission has been removed", Toast.LENGTH_SHORT).show()
                FinishEvent(true).postSticky()
            }
        }
    }

    /**
     * The flag is set before recycling so a pending refreshCropView skips the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true

        if (this.bitmapImage != null) {
            this.bitmapImage!!.recycle()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Logger.tag("CropActivity").debug("onPermissionsDenied($requestCode, $perms)")

        // Only a permanent denial opens the app settings dialog; other denials are just logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Logger.tag("CropActivity").debug("onPermissionsGranted($requestCode, $perms)")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        Logger.tag("CropActivity")
            .debug(
                "onRequestPermissionsResult('%1\$d', %2\$s, %3\$s)",
                requestCode,
                Arrays.toString(permissions),
                Arrays.toString(grantResults)
            )
        // Forwarding to EasyPermissions triggers the callbacks and the @AfterPermissionGranted
        // method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Keys match those read in onCreate's restore branch; session is not stored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(EXTRA_COMPRESS, compress)
        outState.putString(EXTRA_PIC_PATH, currentPicPath)
        outState.putStringArrayList(EXTRA_FILES_PATHS, capturedFiles)
        outState.putInt(EXTRA_MAX_PICTURES, maxPictures)
        outState.putInt(EXTRA_CURRENT_ROTATION, currentRotation)
        outState.putLong(EXTRA_TASK_ID, taskId)
        outState.putBoolean(EXTRA_IS_SAVING, isSaving)
        outState.putParcelable(EXTRA_MODEL, model)
        super.onSaveInstanceState(outState)
    }

    /**
     * Sizes the bar from ScreenUtils. Back behaves like onBackPressed, and Done starts the crop.
     */
    fun setupActionBar() {
        val actionBar = findViewById<View>(R.id.action_bar)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.getInstance().getActionBarHeight(this))
        actionBar.layoutParams = params

        (actionBar.findViewById<View>(R.id.action_bar_title) as? TextView)?.setText(R.string.crop_title)
        actionBar.findViewById<View>(R.id.action_bar_back).setOnClickListener {
            setBackPressed(true)
            finish()
        }
        actionBar.findViewById<View>(R.id.action_bar_done).setOnClickListener { cropHighlight() }
    }

    /**
     * Called from the background crop thread, so it switches to Main before showing UI.
     */
    private fun checkIfCapturingIsDone() {
        GlobalScope.launch(Dispatchers.Main) {
            val clickListener = object : OnClickListener {
                override fun onClick() {
                    try {
                        onCapturingDone()
                    } catch (e: Exception) {
                        Logger
                            .tag("CropActivity")
                            .error(e, "doneCapturing had Exception.")
                    }

                }
            }
            // A null list counts as 0. With maxPictures 3, after the second save 2 < 3 asks
            // whether to capture another; after the third save the PDF is built directly. A
            // maxPictures of 0 always goes straight to the PDF.
            if (capturedFiles?.size ?: 0 < maxPictures) {
                onEvent(
                    ConfirmEvent(
                        getString(R.string.capture_more_title),
                        getString(R.string.capture_more_message),
                        false,
                        false,
                        getString(R.string.capture_another),
                        object : OnClickListener {
                            override fun onClick() {
                                openCamera()
                            }
                        },
                        getString(R.string.capture_done),
                        clickListener
                    )
                )
            } else {
                onCapturingDone()
            }
        }
    }

    @Throws(IOException::class)
    private fun saveBitmap(data: Bitmap, outputPath: String) {

        val out = FileOutputStream(outputPath, false)
        data.compress(Bitmap.CompressFormat.JPEG, 40, out)
        out.flush()
        out.close()
    }

    /**
     * Uses the temp folder path from getFolderPath as the PDF output and passes that same path to
     * showPdf. The progress event is cleared on the UI thread; a failure is only logged and the
     * user stays on the crop screen.
     */
    private fun generatePdf() {
        val outputFileName = fileUtils.getFolderPath(FileUtils.Folder.Temp)
        ProgressEvent(true, getString(R.string.generating_pdf)).postSticky()

        pdfUtils.createPDF(
            capturedFiles,
            outputFileName, PageSize.A4, true
        )
            .continueWith({ task ->
                ProgressEvent(false, null).postSticky()
                if (task.isFaulted || task.isCancelled) {
                    val e = task.error
                    Logger
                        .tag("CropActivity")
                        .error(e, "Failed to generate pdf.")
                } else {
                    showPdf(outputFileName)
                }
                null
            }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * The BitmapRegionDecoder reads the file in its stored orientation, while the rectangle
     * follows the rotated display. Rotating by -exifRotation maps it back, and negative edges are
     * shifted by the file's width or height. For a 4000×3000 file at rotation 90, (0,0,3000,4000)
     * maps to (0,-3000,4000,0) and then shifts to (0,0,4000,3000).
     */
    private fun cropBitmap(d: Rect) {
        Task.callInBackground {
            val decoder = BitmapRegionDecoder.newInstance(this.capturePath, false)
            val width = decoder.width
            val height = decoder.height

            var cropRectToUse = d

            if (this.exifRotation != 0) {
                val m = Matrix()
                m.setRotate((-this.exifRotation).toFloat())
                val rotatedCropRectF = RectF()
                m.mapRect(rotatedCropRectF, RectF(d))

                // Shift the rotated rectangle back into the decoder's coordinate space.
                val cropLeft =
                    if (rotatedCropRectF.left < 0) width.toFloat() else 0f
                val cropTop = if (rotatedCropRectF.top < 0) height.toFloat() else 0f

                rotatedCropRectF.offset(cropLeft, cropTop)
                cropRectToUse = Rect(
                    rotatedCropRectF.left.toInt(), rotatedCropRectF.top.toInt(),
                    rotatedCropRectF.right.toInt(), rotatedCropRectF.bottom.toInt()
                )
            }
            try {
                // True when the rectangle equals the decoder's full bounds, as the default
                // full-image highlight should produce; then the original JPEG is not re-encoded.
                val unmodified = cropRectToUse.left == 0 && cropRectToUse.top == 0 &&
                        cropRectToUse.width() == width && cropRectToUse.height() == height
                Logger
                    .tag("CropActivity")
                    .debug("call: Unmodified: $unmodified, Rect: $cropRectToUse")
                val croppedImage = decoder.decodeRegion(cropRectToUse, BitmapFactory.Options())
                this.saveCroppedImage(unmodified, croppedImage)
                croppedImage
            } catch (e: IllegalArgumentException) {
                // Rethrown with the rectangle, the file size and the rotation so the failure log
                // shows why the region was rejected.
                throw IllegalArgumentException(
                    "Rectangle $cropRectToUse is outside of the image "
                            + "($width," + height + "," + this.exifRotation + ")", e
                )
            } finally {
                // Runs on success and failure, so the decoder is always released.
                decoder.recycle()
            }
        }.continueWith({ croppedTask ->
            if (croppedTask.isFaulted || croppedTask.result == null) {
                val e = croppedTask.error
                Logger
                    .tag("CropActivity")
                    .error(e, "Failed to crop.")
                this.isSaving = false
                this.finishIfHasPictures()
            } else {
                val combinedBitmap = croppedTask.result
                if (combinedBitmap != null) {
                    this.cropImageView?.setImageRotateBitmap(RotateBitmap(combinedBitmap, exifRotation), true)
                    this.cropImageView?.center()
                    this.cropImageView?.highlightViews?.clear()
                }
            }
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Reached from the confirm dialog's done button or when the limit is reached.
     */
    private fun onCapturingDone() {
        Logger.tag("CropActivity").debug("Capturing done.")
        generatePdf()
    }

    /**
     * Returns null when external storage is unavailable. Names have one-second resolution, such as
     * IMG_<timestamp>.jpg.
     */
    private fun createImageFile(): File? {
        val folder = this.getExternalFilesDir(
            Environment.DIRECTORY_PICTURES
        )
                ?: return null

        val timeStamp = SimpleDateFormat("yyyMMdd_HHmmss", Locale.US).format(Date())
        return File(folder.path + File.separator + "IMG_" + timeStamp + ".jpg")
    }

    private fun getFileUri(file: File): Uri {
        return FileProviderUtils.getUri(this, file)
    }

    /**
     * Returning false stops the search UI from opening on this screen.
     */
    override fun onSearchRequested(): Boolean {
        return false
    }

    companion object {

        private const val TAG = "CropActivity"

        /**
         * These keys serve both the launch intent and the saved instance state; EXTRA_MODEL is
         * used in both.
         */
        private const val EXTRA_MODEL = "model"
        private const val EXTRA_SESSION = "session"
        private const val EXTRA_COMPRESS = "compress"
        private const val EXTRA_PIC_PATH = "currentPicPath"
        private const val EXTRA_FILES_PATHS = "capturedFiles"
        private const val EXTRA_MAX_PICTURES = "maximumNoOfPictures"
        private const val EXTRA_TASK_ID = "taskId"
        private const val EXTRA_CURRENT_ROTATION = "currentRotation"
        private const val EXTRA_IS_SAVING = "isSaving"

        /**
         * Request codes that tell onActivityResult apart and tag the permission request.
         */
        private const val RC_CAPTURE_IMAGE = 5
        private const val RC_CAPTURE_END = 6
        private const val RC_CAMERA_PERM = 124

        /**
         * Both permissions must be held for hasCameraPermission to be true.
         */
        private val CAMERA_PERMISSIONS =
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        /**
         * Model and session travel as parcelables and are read back in onCreate.
         */
        @JvmStatic
        fun createIntent(context: Context, model: DLSModel, session: Session): Intent {
            val intent = Intent(context, CropActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_MODEL, model)
            bundle.putParcelable(EXTRA_SESSION, session)
            intent.putExtras(bundle)
            return intent
        }
    }
}
