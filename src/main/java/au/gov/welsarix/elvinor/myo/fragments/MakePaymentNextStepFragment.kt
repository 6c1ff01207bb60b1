/*
 * Shows the payment next-step screen by binding a MakePaymentNextStepViewObservable into its
 * layout and drawing a CODE_128 barcode from the observable's code into an image view whose
 * visibility also follows the observable. The barcode size comes from the display's horizontal dpi
 * and width. The share menu item snapshots next_step_view, writes it as a JPEG under the app's
 * files directory, and offers it to other apps through a FileProvider URI and a chooser.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import au.gov.welsarix.elvinor.myo.viewobservables.MakePaymentNextStepViewObservable

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

import app.shared.common.features.myo.BR
import app.shared.core.feature.myo.ColorResources
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.MyoViewIds
import app.shared.common.features.myo.ui.MyoFragment as BaseMyoFragment

import java.io.File
import java.io.FileOutputStream
import java.util.EnumMap

import kotlin.math.max
import kotlin.math.min

class MakePaymentNextStepFragment : BaseMyoFragment() {

    /**
     * Assigned in onCreateView and read by the LiveData observers, so it always refers to the
     * current view's image.
     */
    private lateinit var barcodeImageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onPrepareOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val context = requireContext()
        val vo = MakePaymentNextStepViewObservable(context, myoViewModel)
        vo.listenToLifecycle(this.viewLifecycleOwner)
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.make_payment_next_step, container, false)
        val itemView = binding.root

        // Barcode image view, populated and shown/hidden whenever the view observable updates.
        barcodeImageView = itemView.findViewById(MyoViewIds.next_steps_barcode_img)
        binding.setVariable(BR.viewModel, vo)

        binding.lifecycleOwner = this.viewLifecycleOwner

        // trigger the bindings manually here because the bindings must be inflated now for the code below to work properly
        binding.executePendingBindings();

        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed; a null
        // or unencodable code yields a null bitmap, which clears the image.
        vo.visibility.observe(viewLifecycleOwner, Observer<Int> { visibility -> barcodeImageView.visibility = visibility } )
        vo.code.observe(viewLifecycleOwner, Observer<String> { code -> barcodeImageView.setImageBitmap(generateBarcodeBitmap(code)) })

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            MyoViewIds.myo_share -> {
                shareViewFromActivity(activity, MyoViewIds.next_step_view)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hides the done and help items and shows share, which onOptionsItemSelected handles.
        menu.findItem(MyoViewIds.myo_done).isVisible = false
        menu.findItem(MyoViewIds.myo_help).isVisible = false
        menu.findItem(MyoViewIds.myo_share).isVisible = true
    }

    // Generate a CODE_128 barcode bitmap for the specified content.
    fun generateBarcodeBitmap(content: String?): Bitmap? {

        if (content == null) {
            return null
        }

        val (imageWidth, imageHeight) = getBarcodeDimensions()
        val contentEncoding = pickEncoding(content)

        val bitMatrix: BitMatrix
        try {
            val hints = contentEncoding?.let { with(EnumMap<EncodeHintType?, Any?>(EncodeHintType::class.java)) { this[EncodeHintType.CHARACTER_SET] = it; this } }
            val multiFormatWriter = MultiFormatWriter()
            bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.CODE_128, imageWidth, imageHeight, hints)
        } catch (e: IllegalArgumentException) {
            return null
        }

        // Uses the matrix's own dimensions, which can differ from the requested width and height.
        val bmpWidth = bitMatrix.width
        val bmpHeight = bitMatrix.height
        val pixels = IntArray(bmpWidth * bmpHeight)

        for (y in 0 until bmpHeight) {
            val offset = y * bmpWidth
            for (x in 0 until bmpWidth) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) {
                    Color.BLACK
                } else {
                    Color.WHITE
                }
            }
        }
        val bitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, bmpWidth, 0, 0, bmpWidth, bmpHeight)
        return bitmap
    }

    /**
     * Takes the smaller of 75 mm in pixels and the screen width minus 2 × 8 dp and minus 2 × 6.35
     * mm. Example: xdpi 254 gives 10 px/mm, so 750; a 1080 px screen at density 2.625 gives 1080 −
     * 42 − 127 = 911; the result is 750.
     */
    private fun computeBarcodeWidth(displayMetrics: DisplayMetrics, pixelsPerMm: Float): Int {
        val widthPx = pixelsPerMm * 75F
        val scalePortrait = displayMetrics.widthPixels.toFloat() - (2 * 8f * displayMetrics.density)
        val scaleLandscape = (6.35f * pixelsPerMm * 2)
        return min(widthPx, scalePortrait - scaleLandscape).toInt()
    }

    /**
     * Takes the larger of 15% of the width and 7.5 mm, truncated to Int. Example: width 750 at 10
     * px/mm gives max(112.5, 75) = 112.
     */
    private fun computeBarcodeHeight(barcodeWidth: Int, pixelsPerMm: Float): Int {
        val scaleWidth = barcodeWidth * 0.15f
        val heightMm = pixelsPerMm * 7.5f
        return max(heightMm, scaleWidth).toInt()
    }

    /**
     * If there is no context or window manager, the metrics are left unfilled and both dimensions
     * are computed from the fresh DisplayMetrics values.
     */
    private fun getBarcodeDimensions(): Pair<Int, Int> {
        val displayMetrics = DisplayMetrics()
        val wm: WindowManager? = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val display: Display? = wm?.defaultDisplay
        display?.getMetrics(displayMetrics)

        val pixelsPerMm = displayMetrics.xdpi / 25.4f

        val imageWidth = computeBarcodeWidth(displayMetrics, pixelsPerMm)
        val imageHeight = computeBarcodeHeight(imageWidth, pixelsPerMm)

        return Pair(imageWidth, imageHeight)
    }

    private fun getShareDirectory(context: Context): File {
        val shareDirectory = File(context.filesDir, "share")
        shareDirectory.mkdir()
        return shareDirectory
    }

    /**
     * Returns "UTF-8" as soon as any character's code is above 255, and null when all fit in
     * 0–255, in which case no hints are passed to the writer.
     */
    private fun pickEncoding(content: CharSequence): String? {
        for (c in content) {
            if (c.toInt() > 255) {
                return "UTF-8"
            }
        }
        return null
    }

    /**
     * The view must already be laid out with a non-zero size, since the bitmap takes its width and
     * height. Painting share_background first gives the JPEG, which has no alpha channel, a solid
     * background wherever the view draws nothing.
     */
    private fun captureViewBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Background
        val paint = Paint()
        val color = ContextCompat.getColor(view.context, ColorResources.share_background)
        paint.color = color
        paint.style = Paint.Style.FILL_AND_STROKE
        canvas.drawRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), paint)
        view.draw(canvas)
        return bitmap
    }

    // Save bitmap to shareable folder.
    private fun saveBitmapToFile(filename: String, image: Bitmap, context: Context): File? {
        return try {
            val shareFile = File(getShareDirectory(context), filename)
            // An existing file of the same name is returned without being rewritten; names carry a
            // millisecond timestamp, so a collision needs two shares in the same millisecond.
            if (!shareFile.exists()) {
                FileOutputStream(shareFile).use { out ->
                    image.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                }
            }
            shareFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Share bitmap image to 3rd party application.
    private fun shareImage(image: Bitmap, context: Context) {
        val file = saveBitmapToFile(System.currentTimeMillis().toString() + "NextStep.jpeg", image, context)
        file?.let {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            // The authority is the package name plus ".provider"; FLAG_GRANT_READ_URI_PERMISSION
            // lets the receiving app read the file through that URI.
            val photoURI = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            sharingIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
            sharingIntent.setType("*/*")
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "")
            startActivity(Intent.createChooser(sharingIntent, "Share Image"))
        }
    }

    // Share a snapshot of the view with the given id.
    private fun shareViewFromActivity(activity: FragmentActivity?, viewId: Int) {
        // With no activity nothing is shared; the view is looked up in the whole activity
        // hierarchy, not only this fragment's.
        activity?.let {
            val view = it.findViewById<View>(viewId)
            shareImage(captureViewBitmap(view), it)
        }
    }
}
