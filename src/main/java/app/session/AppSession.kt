/*
 * Holds one app session's id, creation time, crash flag and app version, filling in device details
 * from Build unless they are given.
 */
package app.session

import android.os.Build
import java.util.Date

data class AppSession(
    val id: String,
    val createdTimestamp: Date = Date(),
    val crashed: Boolean = false,
    val manufacturer: String = Build.MANUFACTURER ?: "Unknown manufacturer",
    val model: String = Build.MODEL ?: "Unknown model",
    val osVersion: Int = Build.VERSION.SDK_INT,
    val appVersion: String
)
