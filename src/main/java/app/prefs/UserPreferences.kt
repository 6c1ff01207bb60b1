package app.prefs

import android.content.Context
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger

/**
 * A store for per user preferences. Uses the account ID to differentiate storage.

 * @param accountId the ID for the preferences to use. If not provided (`null` or empty string),
 * * the current account session is queried for the account ID.
 */
class UserPreferences @JvmOverloads constructor(
        context: Context,
        var accountId: String? = null)
    : PreferenceStore(context) {

    companion object UserPreferencesCompanion {
    }

    /**
     * The account ID is resolved on first use and then kept in accountId, so later session changes
     * do not alter the prefix.
     */
    override fun getKey(preferencesEnum: PreferencesEnum): String {
        if (accountId.isNullOrEmpty()) {
            accountId = AccountSession.getInstance().crn
        }
        if (accountId.isNullOrEmpty()) {
            AppLogger.tag("UserBasedPreferences").d("Failed to get account ID")
            // With no account ID every read, write and remove throws.
            throw RuntimeException("Failed to get account ID")
        }
        // For example, account "A1" and enum value "token" give the key "A1_token".
        return accountId + "_" + preferencesEnum.value
    }
}
