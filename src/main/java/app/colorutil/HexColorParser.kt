package app.colorutil

import android.graphics.Color
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * Util class that parses hex color strings using Color.parseColor()
 */
object HexColorParser {
    /**
     * Null or empty input never reaches normalizeHex, which reads the first character and so needs
     * at least one.
     */
    @JvmStatic
    fun getColorFromHex(hexValue: String?): Int {
        if (hexValue == null || hexValue.isEmpty()) {

            return Color.TRANSPARENT
        }

        val normalizedHex = normalizeHex(hexValue)

        // A string parseColor rejects is logged and gives TRANSPARENT instead of throwing to the
        // caller.
        return try {
            Color.parseColor(normalizedHex)
        } catch (e: IllegalArgumentException) {
            Logger.tag(TAG).errorWithStack(e, "getColorFromHex failed: $hexValue")

            Color.TRANSPARENT
        }
    }

    /**
     * add a # if missing and move a trailing alpha pair (#RRGGBBAA) to the front (#AARRGGBB)
     */
    fun normalizeHex(hexValue: String): String? {
        var hexValue = hexValue


        if (hexValue[0] != '#') {
            val builder = StringBuilder(hexValue)
            builder.insert(0, "#")
            hexValue = builder.toString()
        }

        // Only a '#' plus eight digits is reordered; six-digit values pass through unchanged.
        if (hexValue.length == 9) {
            val color = hexValue.substring(1, 7)
            val alpha = hexValue.substring(7, 9)
            hexValue = "#" + alpha + color
        }

        return hexValue
    }

    private val TAG = HexColorParser::class.java.simpleName
}
