/*
 * Lazily loads each icon font from its asset path and keeps the Typeface on the enum constant, a
 * single shared instance, so later calls reuse it instead of reading the file again.
 */
package au.gov.welsarix.widget.helpers.iconify

import android.content.Context
import android.graphics.Typeface
import android.util.Log

import shared.core.common.ui.util.files.AssetFileHelper

import java.io.IOException

enum class CustomTypeface(private val resourceName: String) {

    FontAwesome("icons/fontawesome-webfont-4.4.0.ttf"),
    IonIcons("icons/ionicons.ttf");

    private val TAG = "CustomTypeface"
    private var typeface: Typeface? = null

    fun getTypeface(context: Context): Typeface? {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromFile(AssetFileHelper.Companion.getAssetFilePath(context, resourceName))
            } catch (e: IOException) {
                Log.e(TAG, "Failed to create typeface", e)
                // Nothing is cached on failure, so the next call retries the load.
                return null
            }
        }
        return typeface
    }

}
