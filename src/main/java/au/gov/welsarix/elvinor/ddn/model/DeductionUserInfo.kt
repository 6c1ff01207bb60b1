/*
 * Parses a nested JSON response into a DeductionUserInfo, keeping the raw text in json and setting
 * isIncomeManaged; a missing level throws.
 */
package au.gov.welsarix.elvinor.ddn.model

import java.io.Serializable
import org.json.JSONObject

@SuppressWarnings("Unused")
class DeductionUserInfo : Serializable {

    var isIncomeManaged = false
    var json: String? = null

    companion object {
        fun hasKey(obj: JSONObject, key: String): Boolean {
            return obj.has(key) && !obj.isNull(key)
        }

        fun fail(msg: String): Nothing {
            throw RuntimeException(msg)
        }

        @JvmStatic
        fun parse(json: String): DeductionUserInfo {
            val info = DeductionUserInfo()
            info.json = json

            val obj1 = JSONObject(json)
            if (!hasKey(obj1, "d")) fail("d does not exist")
            val obj2 = obj1.getJSONObject("d")
            if (!hasKey(obj2, "result")) fail("result does not exist")
            // result holds JSON as text, so it is parsed a second time.
            val obj3 = JSONObject(obj2.getString("result"))
            if (!hasKey(obj3, "DATA")) fail("DATA does not exist")
            val obj4 = obj3.getJSONObject("DATA")
            // Case-insensitive: "X" or "x" gives true and any other value false; a missing
            // INCOME_MANAGED makes getString throw.
            info.isIncomeManaged = "X".equals(obj4.getString("INCOME_MANAGED"), true)

            return info
        }
    }
}
