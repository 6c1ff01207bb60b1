/*
 * Holds one merchant's location, names, address lines and service category, and builds merchants
 * from a JSON response. parseMerchants reads the organisations array, skips entries flagged as
 * blocked and copies each remaining entry's fields into a new Merchant. getDisplayName then picks
 * which of the four names to show. Malformed input surfaces as exceptions rather than partial
 * results, except a null input, which yields an empty list.
 */
package au.gov.welsarix.elvinor.locator.model

import android.text.TextUtils

import org.json.JSONArray
import org.json.JSONObject

class Merchant {
    var latitude = 0.0
    var longitude = 0.0
    var tradingName: String? = null
    var businessName: String? = null
    var address: String? = null
    var addressLine: String? = null
    var serviceReason: String? = null
    var serviceProviderName: String? = null
    var alternativeName: String? = null

    /**
     * Returns the first of tradingName, businessName, serviceProviderName and alternativeName that
     * is neither null nor empty. For example, an empty tradingName and a businessName of "Corner
     * Store" give "Corner Store". If all four are empty, alternativeName is returned as is,
     * possibly null or empty.
     */
    fun getDisplayName(): String? {
        var name: String? = tradingName
        if (TextUtils.isEmpty(name)) {
            name = businessName
            if (TextUtils.isEmpty(name)) {
                name = serviceProviderName
                if (TextUtils.isEmpty(name)) {
                    name = alternativeName
                }
            }
        }
        return name
    }

    companion object {
        /**
         * Throws a bare Exception when the response reports an error, and lets JSON or number
         * parsing errors propagate.
         */
        @Throws(Exception::class)
        fun parseMerchants(json: String?): List<Merchant> {
            json ?: return emptyList()

            val details: MutableList<Merchant> = ArrayList()
            val rootObject = JSONObject(json)
            // isError must be present, and its value is read as text, so only "true" means
            // failure.
            val isError: String = rootObject.getString("isError")
            if ("true" == isError) {
                throw Exception()
            } else {
                // A missing organisations array throws, while an empty one returns an empty list.
                val businessAddresses: JSONArray = rootObject.getJSONArray("organisations")
                val numOfMerchants = businessAddresses.length()
                if (numOfMerchants > 0) {
                    for (i in 0 until numOfMerchants) {
                        val object1: JSONObject? = businessAddresses.getJSONObject(i)
                        if (object1 != null) {
                            val blocked: Boolean = object1.getBoolean("blocked")
                            // Blocked entries are dropped without affecting the others, so the
                            // result can be shorter than the array.
                            if (!blocked) {
                                val merchant = Merchant()
                                val latitude = object1.getString("latitude")
                                merchant.latitude = latitude.toDouble()

                                val longitude = object1.getString("longitude")
                                merchant.longitude = longitude.toDouble()

                                // Every field below is read with getString, so an entry missing
                                // any of these keys aborts the parse instead of being skipped.
                                val tradingNames = object1.getString("tradingNames")
                                merchant.tradingName = tradingNames

                                val businessNames = object1.getString("businessNames")
                                merchant.businessName = businessNames

                                val serviceName = object1.getString("serviceProviderName")
                                merchant.serviceProviderName = serviceName

                                val alternativeNames = object1.getString("alternativeNames")
                                merchant.alternativeName = alternativeNames

                                val addressLine = object1.getString("addressLine")
                                merchant.addressLine = addressLine

                                val address = object1.getString("address")
                                merchant.address = address

                                val serviceReason = object1.getString("serviceReasons")
                                merchant.serviceReason = serviceReason
                                details.add(merchant)
                            }
                        }
                    }
                }
            }

            return details
        }
    }
}
