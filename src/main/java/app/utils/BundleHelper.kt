package app.utils

import android.os.Bundle
import android.os.Parcelable

/**
 * Reads typed values back out of a bundle.
 */
object BundleHelper {
    /** The parcelable array stored under [key] as a list of [T], or null when none is stored. */
    @Suppress("DEPRECATION")
    inline fun <reified T : Parcelable> Bundle.getParcelableArrayFromBundle(key: String): List<T>? =
        getParcelableArray(key)?.filterIsInstance<T>()
}
