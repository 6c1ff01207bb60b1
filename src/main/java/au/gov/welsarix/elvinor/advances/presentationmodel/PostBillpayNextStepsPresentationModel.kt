/*
 * Reads the billpay next-steps text, the barcode display text and the raw barcode from the
 * script's payment methods once at construction, and posts them to LiveData for observers. The raw
 * barcode becomes a CODE_128 bitmap sized from the screen metrics. createBarcodeBitmap measures
 * the display, computeBarcodeWidth and computeModuleWidth derive the sizes, encodeBitmap paints
 * the BitMatrix into pixels, and createBarcodeDrawable wraps the result. A WriterException or
 * IllegalArgumentException from the encoder ends as a null drawable instead of an exception.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import java.util.EnumMap

import kotlin.math.max

/**
 * Helper class to convert barcode as string, retrieved from javascript model, to barcode image drawable
 *
 */
class PostBillpayNextStepsPresentationModel(
        private val context: Context,
        advancesPresentationModel: AdvancesPresentationModel) : CommonContextPM(context) {

    /**
     * This must stay declared above the init block, because initializers run in order and the
     * getters called from init would otherwise read it unset.
     */
    private val advancesJS: AdvancesJS = advancesPresentationModel.advancesJsNotNull

    private val _liveBillpayNextSteps = MutableLiveData<String>()
    var liveBillpayNextSteps : LiveData<String> = _liveBillpayNextSteps
        private set

    private val _liveBarcodeForDisplay = MutableLiveData<String>()
    var liveBarcodeForDisplay : LiveData<String> = _liveBarcodeForDisplay
        private set

    private val _liveBarcodeImage = MutableLiveData<Drawable?>()
    var liveBarcodeImage : LiveData<Drawable?> = _liveBarcodeImage
        private set

    /**
     * The script is queried afresh on every read, and a non-String result becomes an empty string.
     */
    private val billpayBarcode: String get() {
        return advancesJS.callPaymentMethod(
                "getBillpayBarcode") as? String ?: ""
    }

    /**
     * postValue delivers the values on the main thread later, so observers receive them after
     * construction.
     */
    init {
        _liveBillpayNextSteps.postValue(billpayNextSteps)
        _liveBarcodeForDisplay.postValue(billpayBarcodeDisplay)
        _liveBarcodeImage.postValue(createBarcodeDrawable())
    }

    private fun createBarcodeBitmap(barcode: String): Bitmap? {
        try {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // For example, an xdpi of 254 gives a pxPerMil of 10. Without a WindowManager the
            // metrics keep their DisplayMetrics() defaults.
            val pxPerMil = displayMetrics.xdpi / 25.4f

            val preferredWidth = computeBarcodeWidth(displayMetrics, pxPerMil)
            val moduleWidth = computeModuleWidth(preferredWidth, pxPerMil)

            return encodeBitmap(barcode, BarcodeFormat.CODE_128, preferredWidth, moduleWidth)
        } catch (e: WriterException) {
            // Only WriterException is caught here; the bitmap is then null, so the posted drawable
            // is null too.
            Logger.tag("PostBillpayNextStepsPre").error(e,"createBarcodeImage: ")
            return null
        }
    }

    @Throws(WriterException::class)
    fun encodeBitmap(contents: String?, format: BarcodeFormat?, img_width: Int, img_height: Int): Bitmap? {
        if (contents == null) {
            return null
        }
        // Hints stay null unless a character set is needed, so plain contents pass no hints to the
        // writer.
        var hints: MutableMap<EncodeHintType?, Any?>? = null
        val encoding = guessAppropriateEncoding(contents)
        if (encoding != null) {
            hints = EnumMap(EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = encoding
        }
        val writer = MultiFormatWriter()
        val result: BitMatrix
        try {
            result = writer.encode(contents, format, img_width, img_height, hints)
        } catch (iae: IllegalArgumentException) {
            return null
        }
        val width = result.width
        val height = result.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // The fill is row-major: cell (x, y) goes to index y*width+x, and set and unset
                // cells get two fixed packed ARGB values.
                pixels[offset + x] = if (result[x, y]) -0x1000000 else -0x1
            }
        }
        // ARGB_8888 matches the packed ints passed to setPixels, which uses a stride equal to the
        // width.
        val bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    private fun createBarcodeDrawable(): Drawable? {
        val barcodeImage: Bitmap? = createBarcodeBitmap(billpayBarcode)
        // The resources come from the application instance, not from the constructor's context.
        return barcodeImage?.let { BitmapDrawable(
                DHSApplication.getInstance().resources, it) }
    }

    /**
     * Compute the barcode module width: the larger of 7.5 mils and 15% of the image width
     */
    fun computeModuleWidth(imageWidth: Int, pxPerMil: Float): Int {
        // With a width of 750 and a pxPerMil of 10, max(75, 112.5) truncates to 112.
        return (max(7.5f * pxPerMil, 0.15f * imageWidth)).toInt()
    }

    /**
     * Compute the barcode image width: 75 mils, limited to the display width less 8dp padding
     * and 6.35 mils on each side
     */
    fun computeBarcodeWidth(displayMetrics: DisplayMetrics, pxPerMil: Float): Int {
        val paddingLeftRight = displayMetrics.density * 8f * 2
        // With a pxPerMil of 10, a density of 2 and a width of 1080px, the padding is 32, so
        // min(750, 1080 - 32 - 127 = 921) gives 750.
        return Math.min(
                75.0f * pxPerMil,
                (displayMetrics.widthPixels.toFloat() - paddingLeftRight - 6.35f * pxPerMil * 2)).toInt()
    }

    /**
     * Get the billpay next steps text for display
     */
    private val billpayNextSteps: String
        get() = advancesJS.callPaymentMethod(
                "getBillpayNextSteps") as? String ?: ""

    /**
     * Get the optional display string of the barcode
     */
    val billpayBarcodeDisplay : String get() =
        advancesJS.callPaymentMethod("getBillpayBarcodeDisplay") as? String ?: ""
    companion object
    {
        /**
         * Returns UTF-8 when the contents hold a character above 0xFF, otherwise null
         */
        fun guessAppropriateEncoding(contents: CharSequence): String? {
            // For example, "12345" returns null, a character at 0x20AC returns UTF-8 at its first
            // occurrence, and an empty sequence returns null.
            for (i in 0 until contents.length) {
                if (contents[i].toInt() > 0xFF) {
                    return "UTF-8"
                }
            }
            return null
        }
    }
}
