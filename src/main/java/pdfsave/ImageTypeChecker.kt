package pdfsave

import android.content.Context
import android.net.Uri

/**
 * Class that checks if the file in Uri is an accepted image type.
 *
 */
object ImageTypeChecker {
    private val IMAGE_EXTENSIONS = listOf("JPG", "JPEG", "PNG", "BMP", "GIF")

    /**
     * Checks if the file at the Uri is an image type. This is checked against its MIME type,
     * and if that fails it is checked against its extension.
     *
     * @param context Current context.
     * @param receivedUri The [Uri] of the file.
     * @return Boolean value indicating if the file is an image type.
     */
    fun isImageUri(context: Context?, receivedUri: Uri): Boolean {
        val mimeType = context?.contentResolver?.getType(receivedUri)?.substringAfterLast('/')
        // For example, "image/x-png" gives "png" and "image/jpeg" gives "jpeg". Without a MIME
        // type, the path extension is used. With neither, the URI counts as an image.
        val extension = mimeType?.substringAfterLast('-') ?: receivedUri.lastPathSegment?.takeIf { it.contains('.') }?.substringAfterLast('.') ?: return true
        return extension.uppercase() in IMAGE_EXTENSIONS
    }
}
