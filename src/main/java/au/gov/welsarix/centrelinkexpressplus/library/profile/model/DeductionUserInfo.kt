/*
 * Turns a nested JSON response into a serializable flag saying whether income is managed, and
 * keeps the raw string alongside it. fromJson walks through d, then the string-encoded result,
 * then DATA, and throws a RuntimeException when any level is absent or null.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import java.io.Serializable

import kotlin.jvm.JvmStatic
import kotlin.text.equals

import org.json.JSONObject

class DeductionUserInfo: Serializable {
    /**
     * Stays false when fromJson receives null.
     */
    var isIncomeManaged = false
    var json: String? = null

    companion object {
        private fun doErrorHandling(msg: String) {
            throw RuntimeException(msg)
        }

        private fun exists(
            obj: JSONObject,
            property: String
        ): Boolean {
            return obj.has(property) && !obj.isNull(property)
        }

        @JvmStatic
        fun fromJson(json: String?): DeductionUserInfo {

            val deductionUserInfo = DeductionUserInfo()
            deductionUserInfo.json = json

            // Null input gives an instance with json null and the flag false, not an error.
            if(json == null) return deductionUserInfo

            val jsonObj = JSONObject(json)

            if (!exists(jsonObj, "d")) {
                doErrorHandling("d does not exist")
            }

            val dObj = jsonObj.getJSONObject("d")

            if (!exists(dObj, "result")) {
                doErrorHandling("result does not exist")
            }

            // "result" holds a JSON document encoded as a string
            val resultObj = JSONObject(dObj.getString("result"))

            if (!exists(resultObj, "DATA")) {
                doErrorHandling("DATA does not exist")
            }

            val dataObj = resultObj.getJSONObject("DATA")
            // The match ignores case, so "x" or "X" gives true and any other value, such as "N",
            // gives false.
            deductionUserInfo.isIncomeManaged = "X".equals(dataObj.getString("INCOME_MANAGED"), true)

            return deductionUserInfo
        }
    }
}
