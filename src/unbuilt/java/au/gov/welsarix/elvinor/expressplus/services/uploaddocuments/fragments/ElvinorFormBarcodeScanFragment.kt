/*
 * Scans a Code 128 barcode with the back camera and hands the result to the upload-documents view
 * model. onCreate starts an asynchronous CameraX provider lookup. When the lookup resolves on the
 * main thread, bindCameraUseCases attaches a preview to the PreviewView captured in onCreateView,
 * adds a ScanOverlayView to the container and runs BarcodeAnalyzer on the single-thread
 * cameraExecutor. The analyzer passes each frame to ML Kit. The first detection vibrates,
 * dispatches "didScanBarcode" and posts a NavigateUpEvent, while a detection failure posts a
 * warning and navigates up. The overlay shades the view except for a central window with corner
 * marks and a red guide line.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.BarcodeScanBinding
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.colorOf
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.pxFromDp
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.events.ShowWarningEvent
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ElvinorFormBarcodeScanViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ElvinorFormBarcodeScanFragment : AbstractUploadDocumentFragment() {

    private lateinit var viewObservable: ElvinorFormBarcodeScanViewObservable

    private lateinit var rootView: View

    /**
     * Runs frame analysis off the main thread; it is created in onCreate and shut down in
     * onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService

    /**
     * Set in onCreateView; bindCameraUseCases binds nothing while this is null.
     */
    private var previewView: PreviewView? = null

    /**
     * Receives the ScanOverlayView when the camera binds.
     */
    private var scanContainer: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewObservable = ElvinorFormBarcodeScanViewObservable(
        )

        // Only registers a listener; the binding itself runs later on the main executor, once the
        // camera provider future completes.
        startCamera()

        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val barcodeScanBinding =
            DataBindingUtil.inflate<BarcodeScanBinding>(
                inflater,
                R.layout.upload_fragment_elvinor_form_barcode_scan,
                container,
                false
            )

        // data binding variable id of the view observable
        barcodeScanBinding.setVariable(307, viewObservable)

        barcodeScanBinding.lifecycleOwner = viewLifecycleOwner

        rootView = barcodeScanBinding.root

        previewView = barcodeScanBinding.previewView

        scanContainer = barcodeScanBinding.container

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        // shutdown stops the analysis thread from taking new frames but lets tasks already
        // submitted finish.
        cameraExecutor.shutdown()
    }

    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener({ bindCameraUseCases(cameraProviderFuture, this) }, ContextCompat.getMainExecutor(requireContext()))
    }

    private companion object {
        /**
         * Runs as the future's listener, so the future is already complete and get() returns
         * without blocking; the fragment is passed in explicitly because this lives in the
         * companion.
         */
        fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>, instance: ElvinorFormBarcodeScanFragment) {
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            // If the view is not inflated at this point, no use case is bound and no overlay is
            // added.
            val previewView = instance.previewView ?: return

            // Preview
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(previewView.surfaceProvider)

                instance.scanContainer?.addView(instance.ScanOverlayView())
            }

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            val imageAnalyzer = ImageAnalysis.Builder()
                .build()
                .also {
                    // Frames are delivered on cameraExecutor, so ML Kit processing starts off the
                    // main thread.
                    it.setAnalyzer(instance.cameraExecutor, instance.BarcodeAnalyzer())
                }

            // Binding with the fragment as lifecycle owner lets CameraX start and stop the camera
            // with the fragment; a failure is only logged at info level, and no camera feed is
            // shown.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    instance, cameraSelector, preview,
                    imageAnalyzer
                )
            } catch (exc: Exception) {
                AppLogger.tag("ElvinorFormBarcodeScanFragment")
                    .i(exc, "Use case binding failed")
            }

        }
    }

    /**
     * An image analyser that is responsible for passing the scanned barcode value through to the
     * upload documents view model
     */
    private inner class BarcodeAnalyzer : ImageAnalysis.Analyzer {
        /**
         * Only FORMAT_CODE_128 barcodes are reported by this scanner.
         */
        private val barcodeOptions: BarcodeScannerOptions = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_CODE_128)
            .build()

        // One scanner client serves every frame.
        private val scanner = BarcodeScanning.getClient(barcodeOptions)

        // Set once a scan result has been dispatched, so later frames do not send it again.
        private var resultDelivered = false

        @SuppressLint("UnsafeOptInUsageError")
        override fun analyze(imageProxy: ImageProxy) {
            // A proxy without an underlying media image is skipped.
            val image = imageProxy.image ?: return

            val inputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)

            fun onBarcodesDetected(barcodes: List<Barcode>) {
                // Task listeners added without an executor run on the main thread, so this flag is
                // only read and set there; it makes a run of frames that all contain the barcode
                // produce a single dispatch.
                if (barcodes.isNotEmpty() && !resultDelivered) {
                    resultDelivered = true
                    vibrateBriefly()

                    // Only the first barcode in the list is sent; when barcodes[0].b() is null, an
                    // empty string is dispatched in its place.
                    uploadDocumentsViewModel()
                        .dispatchAction("didScanBarcode", barcodes[0].b() ?: "")

                    NavigateUpEvent().postSticky()
                }
            }

            // A failure on any frame logs the exception, posts the detector-failure warning and
            // navigates up.
            fun onDetectionFailed(e: Exception) {
                AppLogger.tag("ElvinorFormBarcodeScanFragment").i(e, "Detector Fail")

                ShowWarningEvent(
                    R.string.detector_fail_title,
                    R.string.detector_fail_message
                ).postSticky()

                NavigateUpEvent().postSticky()
            }

            fun onAnalysisComplete(task: Task<List<Barcode>>) {

                // The complete listener runs after both success and failure, so every processed
                // frame is released; CameraX delivers no new frame to the analyzer until the
                // previous one is closed.
                imageProxy.close()
            }

            scanner.process(inputImage)
                .addOnSuccessListener(::onBarcodesDetected)
                .addOnFailureListener(::onDetectionFailed)
                .addOnCompleteListener(::onAnalysisComplete)
        }

        /**
         * A separate one-shot guard, so each analyzer vibrates at most once even if this is called
         * again.
         */
        private var vibrationPending = true

        fun vibrateBriefly() {
            if (vibrationPending) {
                vibrationPending = false

                // A 5 ms pulse, used by both API branches below.
                val millis = 5L


                // API 31 and later get the default vibrator through VibratorManager; older
                // releases use the deprecated VIBRATOR_SERVICE.
                val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (activity?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    activity?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                }

                // VibrationEffect is available from API 26; earlier devices use the plain duration
                // overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator?.vibrate(
                        VibrationEffect.createOneShot(
                            millis,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    @Suppress("DEPRECATION")
                    vibrator?.vibrate(millis)
                }
            }
        }
    }

    private inner class ScanOverlayView : AppCompatImageView(requireContext()) {
        /**
         * The paint, rects, modes and path are fields, so each onDraw reuses them instead of
         * allocating new ones.
         */
        private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        private val clipBounds = Rect()

        private val cutoutRect = Rect()

        private val clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        private val addMode = PorterDuffXfermode(PorterDuff.Mode.ADD)

        private val cornerPath = Path()

        private fun dpToPx(value: Int) = context.pxFromDp(value)

        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)

            // cutoutHeight is a half-height: the window extends that far above and below the
            // centre line, so 80 dp each way makes it 160 dp tall.
            val cutoutHeight = dpToPx(80)

            val cutoutWidthPadding = dpToPx(16)

            val cornerHeight = dpToPx(16).toFloat()

            val strokeWidth = dpToPx(4).toFloat()

            // Example: with clip bounds 0,0,1080,1920, where dpToPx gives 200 for 80 and 40 for
            // 16, the cutout becomes left 40, top 760, right 1040, bottom 1160.
            canvas?.run {
                // get position of overlay relative to its container.
                getClipBounds(clipBounds)

                // punch a cutout rectangle out of the middle of the overlay
                cutoutRect.set(
                    clipBounds.left + cutoutWidthPadding,
                    clipBounds.centerY() - cutoutHeight,
                    clipBounds.right - cutoutWidthPadding,
                    clipBounds.centerY() + cutoutHeight
                )

                // fill with blue
                overlayPaint.color = context.colorOf(R.color.bm_styles_blue_55)
                overlayPaint.style = Paint.Style.FILL
                drawPaint(overlayPaint)
                // CLEAR erases the cutout back to transparent, so the camera preview shows through
                // the window.
                overlayPaint.xfermode = clearMode
                drawRect(cutoutRect, overlayPaint)
                // ADD stays set on the paint for the corner marks and the guide line drawn next.
                overlayPaint.xfermode = addMode

                // draw cutout edge marks
                overlayPaint.apply {
                    style = Paint.Style.STROKE
                    color = Color.parseColor("#AAFFFFFF") // hsla(0, 0%, 100%, 0.67)
                    setStrokeWidth(strokeWidth)
                }
                // Each corner is an L made of two strokes of cornerHeight length, drawn top-left,
                // top-right, bottom-right, then bottom-left; start points are inset by half the
                // stroke width so each stroke sits inside the cutout edge.
                with(cornerPath) {
                    reset()
                    moveTo(
                        cutoutRect.left.toFloat() + (strokeWidth / 2),
                        cutoutRect.top.toFloat() + cornerHeight + (strokeWidth / 2)
                    )
                    rLineTo(0f, -cornerHeight)
                    rLineTo(cornerHeight, 0f)
                    moveTo(
                        cutoutRect.right.toFloat() - cornerHeight - (strokeWidth / 2),
                        cutoutRect.top.toFloat() + (strokeWidth / 2)
                    )
                    rLineTo(cornerHeight, 0f)
                    rLineTo(0f, cornerHeight)
                    moveTo(
                        cutoutRect.right.toFloat() - (strokeWidth / 2),
                        cutoutRect.bottom.toFloat() - cornerHeight - (strokeWidth / 2)
                    )
                    rLineTo(0f, cornerHeight)
                    rLineTo(-cornerHeight, 0f)
                    moveTo(
                        cutoutRect.left.toFloat() + cornerHeight + (strokeWidth / 2),
                        cutoutRect.bottom.toFloat() - (strokeWidth / 2)
                    )
                    rLineTo(-cornerHeight, 0f)
                    rLineTo(0f, -cornerHeight)
                }
                // The moveTo calls start separate contours, so one drawPath draws all four corners
                // without joining them.
                drawPath(cornerPath, overlayPaint)

                overlayPaint.apply {
                    color = Color.RED
                    setStrokeWidth(dpToPx(1).toFloat())
                }
                // A 1 dp red line spans the full width at the exact vertical centre, which lies
                // inside the cutout.
                drawLine(clipBounds.left.toFloat(), clipBounds.exactCenterY(), clipBounds.right.toFloat(), clipBounds.exactCenterY(), overlayPaint)
            }
        }
    }
}
