package shared.app.core.data.services

import android.content.Context
import android.content.SharedPreferences
import au.gov.welsarix.elvinor.common.context.DHSApplication

/**
 * The app's shared preferences file ("settings", the one PreferenceStore keeps), for callers that
 * store plain values such as the push token.
 */
object PreferencesHelper {

    @JvmStatic
    fun getPreferences(): SharedPreferences =
        DHSApplication.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE)
}
