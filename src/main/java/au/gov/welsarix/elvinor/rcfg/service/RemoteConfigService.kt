package au.gov.welsarix.elvinor.rcfg.service

import io.reactivex.Single

/**
 * Interface for remote config
 */
interface RemoteConfigService {

    /**
     * Retrieves a flag value for specified parameter asynchronously.
     * @param key      String used to identify a specific parameter.
     * @param defValue String used (if necessary) as a default value.
     * @return The flag value as a Boolean corresponding to a key.
     */
    fun fetchFlagAsync(key: String, defValue: String): Single<Boolean>

    /**
     * Retrieves a string value for specified parameter.
     * @param key      String used to identify a specific parameter.
     * @param defValue String used (if necessary) as a default value.
     * @param refresh Whether to refresh the value.
     * @return The parameter value as a String corresponding to a key.
     */
    fun getValue(key: String, defValue: String, refresh: Boolean): String

    /** returns all key-value pair */
    fun getAllValues(): Map<String, String>

    /**
     * Merges the given values with the existing ones.
     * @param values Values to merge
     * @param overwrite Flag indicates whether or not to overwrite existing values
     * @return Returns the merged values.
     */
    fun mergeValues(values: Map<String, String>, overwrite: Boolean): Map<String, String>

    /**
     * Retrieves a boolean value for specified parameter.
     * @param key      String used to identify a specific parameter.
     * @param defValue Boolean value used as fallback
     * @return Returns true or false.
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean

}
