package shared.app.core.data.services

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PreferenceStore
import au.gov.welsarix.elvinor.common.context.DHSApplication

/**
 * The app's shared preferences file ("settings", the one PreferenceStore keeps), for callers that
 * store plain values such as the push token.
 */
object PreferencesHelper {

    @JvmStatic
    fun getPreferences(): SharedPreferences =
        DHSApplication.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** The flag and value store the app's preferences are kept in. */
    @JvmStatic
    fun getInstance(): PreferenceStore = PreferenceStore.getInstance()
}
