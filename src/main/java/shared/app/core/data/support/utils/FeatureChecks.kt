package shared.app.core.data.support.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Device features the portal pages are told about.
 */
class FeatureChecks private constructor() {

    fun hasCamera(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    companion object {
        private val instance = FeatureChecks()

        @JvmStatic
        fun getInstance(): FeatureChecks = instance
    }
}
