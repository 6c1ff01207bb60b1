/*
 * Describes each group of runtime permissions the app asks for, with the dialog text used when the
 * user refuses. checkAndRequest posts a granted PermissionEvent at once if every permission is
 * held, and otherwise asks the system. The activity must pass the system's results to onResult,
 * which either posts success or prompts again through showAlert. Each entry's ordinal is its
 * request code, so a result can be matched back to its entry.
 */
package au.gov.welsarix.elvinor.expressplus.libs.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.DialogButton
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * When optional is true, a refusal ends in onResult with no dialog and no event.
 */
enum class PermissionsEnum(private val permissionName: String,
                           private val messageResId: Int,
                           private val optional: Boolean = false,
                           private val positiveButton: String,
                           private val negativeButton: String,
                           vararg val permissions: String) {


    EXTERNAL_STORAGE(permissionName = "external storage",
            messageResId = R.string.permission_externalstorage,
            optional = false,
            positiveButton = "OK",
            negativeButton = "Cancel",
            permissions = *arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ));

    companion object

    fun checkAndRequest(activity: Activity?) {
        if (hasPermissions(activity)) {
            PermissionEvent(this, true).postSticky()
        } else {
            request(activity)
        }
    }

    fun showAlert(activity: Activity, openSettingsPage: Boolean = false) {
        // The positive button either opens system settings, for a permission blocked for good, or
        // asks the system again.
        val positiveDialogButton = DialogButton(positiveButton, R.style.bt_button_primary_modal_information, {
            if (openSettingsPage) {
                openAppSettings(activity)
            } else {
                request(activity)
            }
        })

        // Declining posts a not-granted event, so code waiting on the outcome can carry on.
        val negativeDialogButton = DialogButton(negativeButton, R.style.bt_button_primary_modal_information, {
            PermissionEvent(this, false).postSticky()
        })

        DhsDialog.builder()
                .title(buildRequestTitle(permissionName))
                .message(messageResId)
                .cancelable(false)
                .buttons(positiveDialogButton, negativeDialogButton)
                .show(activity)
    }


    fun buildRequestTitle(permissionName: String): String {
        val newPermissionName = "Request to access $permissionName"

        Logger.tag("PermissionsEnum").debug("getNameInTitleCase: $newPermissionName")
        return newPermissionName
    }

    fun getFirstPermission(): String? {
        // Returns null only for an entry that lists no permissions.
        return if (permissions.size > 0) {
            permissions[0]
        } else null
    }

    fun hasPermissions(context: Context?): Boolean {
        if (isBelowMarshmallow()) {
            return true
        }
        // Every listed permission must be held, and the first denied one makes the result false.
        for (singlePermission in permissions) {
            // On Android 6.0 and later, context must be non-null here.
            if (ContextCompat.checkSelfPermission(context!!, singlePermission) == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    // Runtime permissions only exist from Android 6.0 (API 23) on
    fun isBelowMarshmallow(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
    }

    fun openAppSettings(activity: Activity) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
        activity.finish()
    }

    fun onResult(activity: Activity, results: IntArray) {
        // Only the first result decides success. For EXTERNAL_STORAGE, that is the write
        // permission.
        if (results.isNotEmpty() && results[0] == PackageManager.PERMISSION_GRANTED) {
            PermissionEvent(this, true).postSticky()
        } else {
            if (optional) {
                return
            }
            // The rationale check uses only the first permission to choose between asking again
            // and opening settings.
            if (getFirstPermission() != null) {
                // Once the user has chosen "don't ask again", only the settings page can grant it
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, getFirstPermission()!!)) {
                    showAlert(activity)
                } else {
                    showAlert(activity, true)
                }
            }
        }
    }

    fun request(activity: Activity?) {
        // The ordinal becomes the request code, so EXTERNAL_STORAGE sends 0.
        ActivityCompat.requestPermissions(activity!!, permissions, ordinal)
    }
}
