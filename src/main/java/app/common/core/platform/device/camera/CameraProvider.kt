package app.common.core.platform.device.camera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

/** Finds the device camera photos are taken with: the id of a back-facing one, else any, else null. */
class CameraProvider private constructor() {

    fun findCamera(context: Context): String? {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return null
        val ids = manager.cameraIdList
        return ids.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        } ?: ids.firstOrNull()
    }

    companion object {
        private val instance = CameraProvider()

        @JvmStatic
        fun getInstance(): CameraProvider = instance
    }
}
