package app.prefs

import android.content.Context
import android.content.SharedPreferences
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EncryptionUtils

/**
 * A convenience layer over SharedPreferences which handles encryption.
 *
 *
 * Subclass this to provide a new, separate, store.

 * Keys must be provided via a [PreferencesEnum].
 */
open class PreferenceStore(context: Context) {
    /**
     * Every store and subclass shares the one "settings" file, so separate stores come only from
     * different keys in getKey.
     */
    private val prefs: SharedPreferences

    init {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }

    fun getString(preference: PreferencesEnum): String? {
        var value: String? = prefs.getString(getKey(preference), null)
        // Decryption runs only for encrypt-flagged preferences that have a stored value; a missing
        // key returns null without decrypting.
        if (value != null && preference.isEncrypt) {
            value = String(EncryptionUtils.getInstance().decrypt(value!!.toByteArray()))
        }
        return value
    }

    fun getStringOrDefault(preference: PreferencesEnum, default: String): String {
        // The default is returned when nothing is stored under the key.
        return getString(preference) ?: return default
    }

    fun getBoolean(preference: PreferencesEnum, default: Boolean): Boolean {
        return prefs.getBoolean(getKey(preference), default)
    }

    /**
     * For a [PreferencesEnum], returns a stable key to
     * retrieve the stored value. Subclasses should override this to modify the
     * keys, if required (e.g. if multiple different values may be held for a single
     * enumerated value).
     */
    open fun getKey(preferencesEnum: PreferencesEnum): String {
        // The stored key is the enum's value, so changing that value leaves earlier data
        // unreachable.
        return preferencesEnum.value
    }

    private fun putStringValue(edit: SharedPreferences.Editor, key: PreferencesEnum, value: String?) {
        var v = value
        if (key.isEncrypt) {
            // The value is encrypted before it is written, so the file only ever holds the
            // encrypted form for these keys.
            v = EncryptionUtils.getInstance().encrypt(v)
        }
        edit.putString(getKey(key), v)
    }

    fun setString(preference: PreferencesEnum, value: String?) {
        val edit = prefs.edit()
        putStringValue(edit, preference, value)
        edit.commit()
    }

    fun setBoolean(preference: PreferencesEnum, value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(getKey(preference), value)
        edit.commit()
    }

    /**
     * All keys are removed in one commit, so they disappear together.
     */
    fun removeKeys(keys: Collection<PreferencesEnum>) {
        val edit = prefs.edit()
        for (key in keys) {
            edit.remove(getKey(key))
        }
        edit.commit()
    }

    fun setStrings(entries: HashMap<PreferencesEnum, String>) {
        val edit = prefs.edit()

        // All entries go into a single editor and one commit, so they land together.
        for (key in entries.keys) {
            putStringValue(edit, key, entries[key])
        }
        edit.commit()
    }

    companion object PreferenceStoreCompanion {
        private var instance: PreferenceStore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): PreferenceStore {
            return instance ?: PreferenceStore(DHSApplication.getInstance()).also { instance = it }
        }
    }
}
