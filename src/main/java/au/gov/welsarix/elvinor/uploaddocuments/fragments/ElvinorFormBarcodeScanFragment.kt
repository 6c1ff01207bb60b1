/*
 * Runs a barcode scanner screen that opens the device camera while the fragment is resumed, shows
 * its preview under a masked overlay, and passes preview frames to a background thread for Code
 * 128 detection. Camera frames arrive in PreviewFrameCallback, which hands them to FrameProcessor;
 * FrameProcessor keeps at most one pending frame and feeds it to the detector on its own thread.
 * On the first barcode found, the screen vibrates, shows a toast, passes the value to the view
 * model and navigates up. Setup runs in a fixed order: onResume opens the camera and configures it
 * 250 ms later, then starts the frame thread. onPause stops and joins that thread before it clears
 * the shared buffers and releases the camera.
 */
package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.hardware.Camera
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.uploaddocuments.BindingIds as BR
import app.common.core.modules.uploads.R
import app.shared.common.feature.uploaddocuments.fragments.BaseFragment
import app.shared.core.ui.utils.ContextUtils

import au.gov.welsarix.elvinor.uploaddocuments.events.NavigateUpEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.ShowWarningEvent
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.ElvinorFormBarcodeScanViewObservable

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata

import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

class ElvinorFormBarcodeScanFragment : BaseFragment() {

    private lateinit var rootView: View
    private lateinit var viewObservable: ElvinorFormBarcodeScanViewObservable
    private var camera: Camera? = null
    /**
     * One worker thread that runs only the delayed camera configuration scheduled in startCamera.
     */
    private val executor = ScheduledThreadPoolExecutor(1)
    /**
     * ByteArray keys use identity equality and hashing, so a lookup finds the wrapper only for the
     * exact array the camera returns, not for an array with equal contents.
     */
    private val bufferMap: MutableMap<ByteArray, ByteBuffer> = HashMap()
    /**
     * Set by the delayed setup task and cleared by stopCamera after it has been joined; it is null
     * whenever no frame loop is running.
     */
    private var frameThread: Thread? = null
    private lateinit var frameProcessor: FrameProcessor


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = ElvinorFormBarcodeScanViewObservable()
        // The processor is created once per fragment instance and reused on every resume, so its
        // flags carry over from one camera session to the next.
        frameProcessor = FrameProcessor()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_ucd_barcode_scan, container, false
        )
        binding.setVariable(BR.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        rootView = binding.root

        return rootView
    }

    override fun onPause() {
        super.onPause()
        // Releasing the camera on pause means the camera is held only while the fragment is
        // resumed.
        stopCamera()
    }

    override fun onResume() {
        super.onResume()
        startCamera()
    }

    /**
     * Gives a short 5 ms pulse. API 26 and later use VibrationEffect; older versions use the long
     * overload. Nothing happens if there is no activity or vibrator.
     */
    fun vibrate() {

        val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            // Deprecated in API 26
            vibrator?.vibrate(5)
        }
    }

    /**
     * Sizes one NV21 frame, which uses 12 bits per pixel. For a 640x480 preview this is
     * ceil(12*307200/8) + 1 = 460801 bytes. The buffer is registered in bufferMap so that onFrame
     * can match the camera's array back to it.
     */
    private fun createPreviewBuffer(camera: Camera): ByteArray {
        // Figure out the size of the camera preview frames and create a buffer
        // large enough to hold one frame.
        val bits_per_pixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21)
        val previewSize = Math.ceil(
            (bits_per_pixel.toDouble() * (camera.parameters.previewSize
                .height * camera.parameters.previewSize
                .width)) / 8.0
        ).toInt() + 1
        val byteArray = ByteArray(previewSize)
        val buffer = ByteBuffer.wrap(byteArray)
        // check throws IllegalStateException if the wrapper is not backed by the same array, which
        // would break the array-to-buffer lookup.
        check(buffer.hasArray() && Arrays.equals(buffer.array(), byteArray)) {
            "Failed to create valid buffer for camera source."
        }

        bufferMap[byteArray] = buffer

        return byteArray
    }

    /**
     * Camera.open() with no argument opens the first back-facing camera and returns null if there
     * is none; any exception is swallowed here and also gives null.
     */
    private fun openCamera(): Camera? {
        var hCamera: Camera? = null
        try {
            hCamera = Camera.open()
        } catch (e: Exception) {
        }
        return hCamera
    }


    private fun startCamera() {

        camera = openCamera()
        // With no camera, a sticky NavigateUpEvent leaves the screen and the let block below does
        // nothing.
        camera ?: NavigateUpEvent().postSticky()

        camera?.let {
            val preview = CameraPreview(rootView.context, camera = it)
            val previewFrame = rootView.findViewById<FrameLayout>(R.id.barcodeScanPreviewOverlayMaskBackground)
            // The preview is added before the overlay, so the overlay draws on top of it.
            previewFrame.addView(preview)
            previewFrame.addView(BarcodeOverlayView(requireContext(), null))
            // A tap starts a single autofocus pass, but only when the focus mode is plain auto; in
            // continuous modes taps do nothing.
            previewFrame.setOnClickListener { _ ->
                if (it.parameters.focusMode == Camera.Parameters.FOCUS_MODE_AUTO) {
                    it.autoFocus { _, _ -> }
                }
            }

            it.setDisplayOrientation(90)

            //Configure the camera and start the frame processing thread after a short delay.
            executor.schedule({
                //Get the actual camera instance
                val hCamera = it

                //Get the camera Parameters
                val hParams = hCamera.parameters

                //...And set the focus mode.
                if (hParams.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
                    // Focus modes are tried in order: continuous picture, then continuous video,
                    // then auto, then macro. If none is supported, the focus mode is left as it
                    // is.
                    hParams.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                else if (hParams.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
                    hParams.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                else if (hParams.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
                    hParams.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                else if (hParams.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
                    hParams.focusMode = Camera.Parameters.FOCUS_MODE_MACRO
                }

                // The parameters getter returns a fresh copy, so changes take effect only when the
                // copy is written back.
                hCamera.parameters = hParams //And set the camera parameters back into the camera instance.

                // The callback is installed before buffers are queued. The four buffers let the
                // camera keep filling frames while one waits in pendingBuffer and another is being
                // detected.
                hCamera.setPreviewCallbackWithBuffer(PreviewFrameCallback())
                //Set 4 buffers to the callback.  Basically, its just a bunch of space preallocated for the camera data to go into once it starts running
                hCamera.addCallbackBuffer(createPreviewBuffer(hCamera))
                hCamera.addCallbackBuffer(createPreviewBuffer(hCamera))
                hCamera.addCallbackBuffer(createPreviewBuffer(hCamera))
                hCamera.addCallbackBuffer(createPreviewBuffer(hCamera))

                frameThread = Thread(frameProcessor)
                // running is set to true before start, because a previous stopCamera left it false
                // and run would otherwise return at once.
                frameProcessor.setRunning(true)
                frameThread?.start()
            }, 250, TimeUnit.MILLISECONDS) //Wait a quarter of a second before starting.

        }
    }

    private fun stopCamera() {

        // This signals the condition so a waiting run loop wakes and returns. join then blocks the
        // calling thread until the loop has finished its current iteration.
        frameProcessor.setRunning(false)
        if (null != frameThread) {
            //Wait for the frame processing thread to finish
            try {
                frameThread!!.join()
            } catch (e: InterruptedException) {
                Logger.tag("ElvinorFormBarcodeScanFragment").error(e, "Frame processing thread interrupted on release.")
            }
            frameThread = null
        }

        //Clear the buffers, and then clear the camera
        bufferMap.clear()
        camera?.let {
            it.stopPreview()
            // Detaching the callback stops further frames from reaching onFrame before the camera
            // is released.
            it.setPreviewCallbackWithBuffer(null)
            try {
                it.setPreviewTexture(null)
            } catch (e: Exception) {
                Logger.tag("ElvinorFormBarcodeScanFragment").error(e, "Failed to clear camera preview")
            }
            it.release()
            camera = null
            // The preview and overlay go with the released camera; resume adds new ones.
            rootView.findViewById<FrameLayout>(R.id.barcodeScanPreviewOverlayMaskBackground).removeAllViews()
        }
    }


    /** A view which renders a series of custom graphics to be overlaid on top of an associated preview  */
    class BarcodeOverlayView(context: Context, attributeSet: AttributeSet?) :
        AppCompatImageView(context, attributeSet) {
        /**
         * Converts density-independent pixels to pixels for this view's context, using the shared
         * helper.
         */
        fun dpToPx(dp: Int): Int = ContextUtils.dpToPx(context, dp)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val clipBounds = Rect()
        val scanArea = Rect()
        val clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        val addMode = PorterDuffXfermode(PorterDuff.Mode.ADD)
        val corners = Path()

        /**
         * Masks the whole canvas, cuts a clear scan window out of it, then draws corner brackets
         * and a red centre line. The window is inset 16 dp on each side and is 160 dp tall,
         * centred vertically. At 2x density on a 1080x1920 clip, scanArea is (32, 800, 1048,
         * 1120).
         */
        override fun onDraw(canvas: Canvas?) {

            super.onDraw(canvas)

            val boxHeight = dpToPx(80)
            val boxGap = dpToPx(16)
            val boxLineLength = dpToPx(16).toFloat()
            val lineThickness = dpToPx(4).toFloat()

            canvas?.let { c ->
                c.getClipBounds(clipBounds)

                scanArea.set(
                    clipBounds.left + boxGap,
                    clipBounds.centerY() - boxHeight,
                    clipBounds.right - boxGap,
                    clipBounds.centerY() + boxHeight
                )

                //First draw the mask background.

                paint.color = ContextUtils.getColor(context, R.color.barcode_scan_mask)
                paint.style = Paint.Style.FILL
                c.drawPaint(paint)

                //From there, clear the mask so we can see the actual screen preview, make sure its behind our overlay layer
                paint.xfermode = clearMode
                // CLEAR mode makes the rectangle fully transparent in this view, so the camera
                // preview behind it shows through.
                c.drawRect(scanArea, paint)

                //Draw the little corners and sidebars after the clear.
                paint.xfermode = addMode
                paint.style = Paint.Style.STROKE
                paint.color = Color.parseColor("#AAFFFFFF")
                paint.strokeWidth = lineThickness

                corners.reset()
                // Each corner is its own subpath of two arms, each boxLineLength long. The
                // half-thickness offset keeps the stroke inside scanArea; the top-left corner
                // starts one arm below the top edge, goes up, then goes right.
                corners.moveTo(scanArea.left + (lineThickness / 2), scanArea.top + boxLineLength + (lineThickness / 2))
                corners.rLineTo(0f, -boxLineLength)
                corners.rLineTo(boxLineLength, 0f)
                corners.moveTo(scanArea.right - boxLineLength - (lineThickness / 2), scanArea.top + (lineThickness / 2))
                corners.rLineTo(boxLineLength, 0f)
                corners.rLineTo(0f, boxLineLength)
                corners.moveTo(
                    scanArea.right - (lineThickness / 2),
                    scanArea.bottom - boxLineLength - (lineThickness / 2)
                )
                corners.rLineTo(0f, boxLineLength)
                corners.rLineTo(-boxLineLength, 0f)
                corners.moveTo(scanArea.left + boxLineLength + (lineThickness / 2), scanArea.bottom - (lineThickness / 2))
                corners.rLineTo(-boxLineLength, 0f)
                corners.rLineTo(0f, -boxLineLength)

                //Also done after the clear
                c.drawPath(corners, paint)

                //Finally, add the red line to the middle
                paint.color = Color.RED
                paint.strokeWidth = dpToPx(1).toFloat()
                // The line spans the full clip width at its exact vertical centre, not just the
                // scan window.
                c.drawLine(
                    clipBounds.left.toFloat(),
                    clipBounds.exactCenterY(),
                    clipBounds.right.toFloat(),
                    clipBounds.exactCenterY(),
                    paint
                )
            }
        }
    }

    /** A callback function to be called by the camera as it obtains frames containing image data.  */
    inner class PreviewFrameCallback : Camera.PreviewCallback {
        override fun onPreviewFrame(data: ByteArray, camera: Camera) {
            // Passes the filled array along as is; the processor decides whether to keep it or
            // skip it.
            frameProcessor.onFrame(data, camera)
        }
    }

    /** Pulls frames from the camera, and passes them on to the barcode detector.  */
    inner class FrameProcessor : Runnable {
        /**
         * lock guards pendingBuffer and running, and frameAvailable wakes run when either one
         * changes. callbackLock only serializes handling of detection results.
         */
        private val lock = ReentrantLock()
        private val frameAvailable: Condition = lock.newCondition()
        private var pendingBuffer: ByteBuffer? = null
        private val callbackLock = ReentrantLock()

        private var running = true
        /**
         * A one-shot flag that is cleared by the first reported barcode. No code shown sets it
         * back to true, and it lives as long as the processor does.
         */
        var scanEnabled = true
        /**
         * A one-shot flag that limits the failure warning and navigation to the first detector
         * failure.
         */
        var detectionActive = true
        fun setRunning(r: Boolean) {
            lock.withLock {
                running = r
                frameAvailable.signalAll()
            }
        }

        /**
         * Keeps only the newest frame. If an earlier frame was never taken by run, its array goes
         * back to the camera for reuse and the newer frame replaces it. An array missing from
         * bufferMap is logged and is not returned to the camera.
         */
        fun onFrame(data: ByteArray, camera: Camera) {
            lock.withLock {
                if (null != pendingBuffer) {
                    camera.addCallbackBuffer(pendingBuffer!!.array())
                    pendingBuffer = null
                }
                if (bufferMap.containsKey(data) === false) {
                    Logger.tag("ElvinorFormBarcodeScanFragment").debug("Skipping frame.  Could not find ByteBuffer associated with the image data from the camera.")
                    return
                }
                pendingBuffer = bufferMap[data]
                frameAvailable.signalAll()
            }
        }

        override fun run() {
            // Preview size is read once per thread start, so the metadata assumes the size does
            // not change while the loop runs. camera!! throws if the camera is already null.
            val size = camera!!.parameters.previewSize
            val width = size.width
            val height = size.height

            val metadata = FirebaseVisionImageMetadata.Builder()
                .setWidth(width)
                .setHeight(height)
                .setFormat(ImageFormat.NV21)
                .build()

            val options = FirebaseVisionBarcodeDetectorOptions.Builder()
                .setBarcodeFormats(FirebaseVisionBarcode.FORMAT_CODE_128)
                .build()
            val detector = FirebaseVision.getInstance().getVisionBarcodeDetector(options)

            var sframe: FirebaseVisionImage? = null
            var data: ByteBuffer?

            while (true) {
                data = null
                //Wait for an image from the camera.
                lock.withLock {
                    // The loop guards against spurious wakeups. If running becomes false, the loop
                    // exits even when a frame is pending.
                    while (running && pendingBuffer == null) {
                        try {
                            frameAvailable.await()
                        } catch (e: InterruptedException) {
                            Logger.tag("ElvinorFormBarcodeScanFragment").error(e, "Frame processing loop terminated.")
                            return
                        }
                    }
                    if (!running) {
                        //Running is basically a suicide instruction
                        return
                    }
                    // The frame is taken and pendingBuffer cleared under the lock, and detection
                    // then runs outside it, so onFrame can queue the next frame meanwhile.
                    sframe = FirebaseVisionImage.fromByteArray(pendingBuffer!!.array(), metadata)
                    data = pendingBuffer!!
                    pendingBuffer = null
                }

                try {
                    // detectInImage returns a Task right away; the listeners run later, when the
                    // result is ready.
                    detector
                        .detectInImage(sframe!!)
                        .addOnSuccessListener(object : OnSuccessListener<List<FirebaseVisionBarcode>> {

                            override fun onSuccess(barcodes: List<FirebaseVisionBarcode>) {
                                if (barcodes.isNotEmpty()) {
                                    //Only the first detected barcode is handled
                                    callbackLock.withLock {
                                        if (scanEnabled) {
                                            scanEnabled = false
                                            vibrate()

                                            Toast.makeText(context, barcodes[0].rawValue, Toast.LENGTH_SHORT).show()

                                            //Pass the scanned value on to the JS engine, then leave the scanner.

                                            val model = getViewModel()
                                            // The raw value goes to the view model under the
                                            // "didScanBarcode" key; a null raw value becomes an
                                            // empty string.
                                            model.editFinished("didScanBarcode", barcodes[0].rawValue.orEmpty())

                                            NavigateUpEvent().postSticky()
                                        }
                                    }
                                }
                            }
                        })
                        .addOnFailureListener(object : OnFailureListener {
                            override fun onFailure(e: Exception) {
                                Logger.tag("ElvinorFormBarcodeScanFragment").error(e, "Detector Fail")
                                if (detectionActive) {
                                    detectionActive = false

                                    // Both events are posted sticky, so the warning and navigation
                                    // are still delivered to a receiver that subscribes later.
                                    ShowWarningEvent(R.string.barcode_detector_failed_title, R.string.barcode_detector_failed_message).postSticky()
                                    NavigateUpEvent().postSticky()
                                }
                            }
                        })
                } catch (t: Throwable) {
                    // The frame processor failed in an unknown way; log it and carry on.
                    Logger.tag("ElvinorFormBarcodeScanFragment").error(t, "Exception thrown from receiver.")
                } finally {
                    // This runs once the detection request has been made, whether it threw or not.
                    // The array is not requeued if the camera has since been cleared.
                    camera?.addCallbackBuffer(data!!.array())
                }
            }
        }
    }

    /** A basic Camera preview class  */
    class CameraPreview(context: Context, attributeSet: AttributeSet? = null,defStyleId: Int = 0, private val camera: Camera) :
        SurfaceView(context, attributeSet, defStyleId), SurfaceHolder.Callback {
        /**
         * Registering the callback means the camera preview follows the surface lifecycle.
         */
        private val surfaceHolder: SurfaceHolder = holder.apply {
            addCallback(this@CameraPreview)
        }

        /**
         * Any size or format change stops the preview and restarts it on the same holder. Errors
         * are only logged.
         */
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            if (surfaceHolder.surface == null) {
                // preview surface does not exist
                return
            }

            // stop preview before making changes
            try {
                camera.stopPreview()
            } catch (e: Exception) {
                // ignore: tried to stop a non-existent preview
            }

            // start preview with new settings
            try {
                camera.setPreviewDisplay(surfaceHolder)
                camera.startPreview()

            } catch (e: Exception) {
                Logger.tag("CameraPreview").error(e, "Error starting camera preview: " + e.message)
            }
        }

        /**
         * Starts the preview as soon as the surface exists. On IOException it logs the error and
         * releases the camera.
         */
        override fun surfaceCreated(holder: SurfaceHolder) {
            try {
                camera.setPreviewDisplay(holder)
                camera.startPreview()
            } catch (e: IOException) {
                Logger.tag("CameraPreview").error(e, "Error setting camera preview: " + e.message)
                camera.release()
            }
        }

        /**
         * Nothing to do here; stopCamera stops the preview and releases the camera on pause.
         */
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // empty. The camera is released by the fragment.
        }
    }


}
