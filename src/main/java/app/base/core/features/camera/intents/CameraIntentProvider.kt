package app.base.core.features.camera.intents

import android.content.Context
import android.content.Intent
import android.provider.MediaStore

/**
 * Builds the intent that opens the device camera for a still picture.
 */
class CameraIntentProvider private constructor() {

    /** The capture intent, or null when no app on the device takes pictures. */
    fun createCameraIntent(context: Context): Intent? {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        return if (intent.resolveActivity(context.packageManager) != null) intent else null
    }

    companion object {
        private val instance = CameraIntentProvider()

        @JvmStatic
        fun getInstance(): CameraIntentProvider = instance
    }
}
