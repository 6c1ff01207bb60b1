// Stand-in for com.theartofdev.edmodo:android-image-cropper's CropImage (not served here): the two
// helpers the vault capture screen calls, doing the library's work.
package com.theartofdev.edmodo.cropper

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

object CropImage {

    /** The picked picture's URI: the returned data, or the camera's output when there is none. */
    @JvmStatic
    fun getPickImageResultUri(context: Context, data: Intent?): Uri? {
        val action = data?.action
        val isCamera = data?.data == null || action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE
        return if (isCamera) data?.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT) else data?.data
    }

    /**
     * Whether reading the URI needs the storage permission that the app hasn't got: only on
     * Android 6 and later, and only for a URI that can't be opened without it.
     */
    @JvmStatic
    fun isReadExternalStoragePermissionsRequired(context: Context, uri: Uri): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
            isUriRequiresPermissions(context, uri)
    }

    private fun isUriRequiresPermissions(context: Context, uri: Uri): Boolean {
        return try {
            context.contentResolver.openInputStream(uri)?.close()
            false
        } catch (e: Exception) {
            true
        }
    }
}
