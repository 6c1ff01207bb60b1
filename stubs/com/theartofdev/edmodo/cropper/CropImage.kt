// Stand-in for com.theartofdev.edmodo:android-image-cropper's CropImage (not served here): the two
// helpers the vault capture screen calls and the camera/gallery intents the upload attachments
// screen offers, doing the library's work.
package com.theartofdev.edmodo.cropper

import android.Manifest
import android.content.Context
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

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

    /** The camera's capture intent, writing the photo to the given URI when there is one. */
    @JvmStatic
    fun getCameraIntent(context: Context, outputFileUri: Uri?): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (outputFileUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
        }
        return intent
    }

    /**
     * One intent per app that answers the action for images, aimed at that app; the system's
     * documents picker only when includeDocuments.
     */
    @JvmStatic
    fun getGalleryIntents(packageManager: PackageManager, action: String, includeDocuments: Boolean): List<Intent> {
        val galleryIntent = if (action == Intent.ACTION_GET_CONTENT) Intent(action)
        else Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"
        val intents = ArrayList<Intent>()
        for (res in packageManager.queryIntentActivities(galleryIntent, 0)) {
            val intent = Intent(galleryIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            intents.add(intent)
        }
        if (!includeDocuments) {
            intents.removeAll { it.component?.className == "com.android.documentsui.DocumentsActivity" }
        }
        return intents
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
