/*
 * Checks runtime permissions, either by asking ContextCompat or by reading a map of results.
 * External storage permissions are treated as granted from Android 13 (TIRAMISU) on.
 */
package analytics

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import androidx.core.content.ContextCompat

object PermissionHelper {
    /**
     * Only WRITE_EXTERNAL_STORAGE is short-circuited here on API 33 and later.
     * READ_EXTERNAL_STORAGE still goes through checkSelfPermission.
     */
    fun hasPermission(context: Context, permission: String): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permission == Manifest.permission.WRITE_EXTERNAL_STORAGE)
            true
        else
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasAllPermissions(context: Context?, vararg permissions: String): Boolean {
        // A null context skips every check and the method returns true. An empty permission list
        // also returns true.
        context?.let {
            for (permission in permissions) {
                if (!hasPermission(context, permission)) {
                    return false
                }
            }
        }
        return true
    }

    fun isPermissionGranted(
        permissions: Map<String, Boolean>,
        permission: String
    ): Boolean {
        return when {
            // Below API 33, or for permissions other than storage, only a true entry counts. A
            // missing key is treated as denied.
            SDK_INT < TIRAMISU -> {
                permissions[permission] == true
            }

            permission != READ_EXTERNAL_STORAGE && permission != WRITE_EXTERNAL_STORAGE -> {
                permissions[permission] == true
            }

            else -> true
        }
    }
}
