package au.gov.welsarix.elvinor.dls.imaging.crop

import android.media.ExifInterface
import java.io.IOException

/**
 * Reads and writes the EXIF orientation of captured pictures.
 */
object ExifUtils {

    private val COPIED_TAGS = arrayOf(
        ExifInterface.TAG_DATETIME,
        ExifInterface.TAG_MAKE,
        ExifInterface.TAG_MODEL,
        ExifInterface.TAG_FLASH,
        ExifInterface.TAG_WHITE_BALANCE
    )

    /** The EXIF data of the picture at path, or null when it can't be read. */
    @JvmStatic
    fun getExif(path: String): ExifInterface? {
        return try {
            ExifInterface(path)
        } catch (e: IOException) {
            null
        }
    }

    /** The clockwise rotation in degrees that the EXIF orientation asks for. */
    @JvmStatic
    fun getRotation(exif: ExifInterface?): Int {
        return when (exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    /**
     * Writes the source picture's EXIF data and the given rotation into the picture at path.
     */
    @JvmStatic
    fun writeExif(source: ExifInterface?, path: String, rotation: Int) {
        try {
            val target = ExifInterface(path)
            source?.let { exif ->
                for (tag in COPIED_TAGS) {
                    exif.getAttribute(tag)?.let { target.setAttribute(tag, it) }
                }
            }
            val orientation = when (((rotation % 360) + 360) % 360) {
                90 -> ExifInterface.ORIENTATION_ROTATE_90
                180 -> ExifInterface.ORIENTATION_ROTATE_180
                270 -> ExifInterface.ORIENTATION_ROTATE_270
                else -> ExifInterface.ORIENTATION_NORMAL
            }
            target.setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
            target.saveAttributes()
        } catch (e: IOException) {
            // The picture keeps the EXIF data it has.
        }
    }
}
