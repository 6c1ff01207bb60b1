/*
 * Parses a JSON array of NAME/VALUE objects into a key-to-value map once, at construction, and
 * answers typed lookups from that snapshot with caller defaults. Parcelling writes only the raw
 * string, and the receiving side rebuilds the map by parsing it again. reportValues publishes
 * every key and value as one analytics action.
 */
package au.gov.welsarix.elvinor.rcfg

import android.os.Parcel
import android.os.Parcelable

import json.JsonArrayWrapper
import app.shared.base.util.json.JsonUtils
import app.core.common.analytics.actions.NotificationPublisher
import lib.mobile.shared.utils.conversion.ViewUtils

class RemoteConfig(private val jsonString: String?) : Parcelable {

    private val json: JsonArrayWrapper? = JsonUtils.parseArray(jsonString)

    private val allRemoteConfigData: MutableMap<String, String?> = mutableMapOf()

    init {
        if (json != null) {
            // A repeated NAME keeps the value of its last occurrence; if parsing yields null the
            // map stays empty and every lookup returns its default.
            json.forEach {
                allRemoteConfigData[it.getString(NAME_KEY)] = it.getString(
                    VALUE_KEY
                )
            }
        }
    }

    /**
     * Returns the backing map itself, not a copy.
     */
    fun getAllRemoteConfigData(): Map<String, String?> {
        return allRemoteConfigData
    }


    /**
     * Get the String value or default value for a given key from the map.
     */
    fun getString(key: String, defaultValue: String): String {
        return allRemoteConfigData[key] ?: defaultValue
    }

    /**
     * The values are a parsed snapshot, so refresh fetches nothing: the value or the default is returned.
     */
    fun getString(key: String, defaultValue: String, refresh: Boolean): String {
        return getString(key, defaultValue)
    }

    /**
     * Get the boolean value or default value for a given key from the map.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val value = allRemoteConfigData[key]
        // A key present with a null value falls back to the default, as in getString.
        return if (value != null) ViewUtils.parseBoolean(value) else defaultValue
    }

    fun isEnabled(feature: String): Boolean {
        return getBoolean(feature, false)
    }

    fun getJson(): JsonArrayWrapper? {
        return json
    }


    fun reportValues() {
        val action =
            NotificationPublisher.getInstance().enterAction("remoteConfigResponse")
        for (it in allRemoteConfigData.keys) {
            val value = allRemoteConfigData[it]
            // Null values are reported as the literal <null>.
            action.reportValue(it, value ?: "<null>")
        }
        // Closes the action entered above once every key is reported.
        action.leaveAction()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jsonString)
    }

    companion object {
        private const val TAG = "RemoteConfig"
        private const val NAME_KEY = "NAME"
        private const val VALUE_KEY = "VALUE"


        @JvmField
        val CREATOR: Parcelable.Creator<RemoteConfig> = RemoteConfigCreator()
    }

    class RemoteConfigCreator : Parcelable.Creator<RemoteConfig> {
        override fun createFromParcel(parcel: Parcel): RemoteConfig {
            return RemoteConfig(parcel.readString())
        }

        override fun newArray(size: Int): Array<RemoteConfig?> {
            return arrayOfNulls(size)
        }
    }

}
