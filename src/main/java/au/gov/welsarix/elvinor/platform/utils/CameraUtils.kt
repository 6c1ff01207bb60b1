package au.gov.welsarix.elvinor.platform.utils

import android.content.Context
import android.content.Intent
import android.provider.MediaStore

/**
 * Builds the intent that opens the device camera.
 */
class CameraUtils private constructor() {

    /** The still-image capture intent, or null when no app on the device handles it. */
    fun getCaptureIntent(context: Context): Intent? {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        return if (intent.resolveActivity(context.packageManager) != null) intent else null
    }

    companion object {
        private val instance = CameraUtils()

        @JvmStatic
        fun getInstance(): CameraUtils = instance
    }
}
