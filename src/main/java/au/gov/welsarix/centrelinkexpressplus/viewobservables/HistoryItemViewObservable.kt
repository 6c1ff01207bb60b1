/*
 * Exposes one Receipt to data binding. The date, outcome, receiptNumber and title getters read the
 * receipt again on every access. isDescriptionJson records once, at construction, whether the
 * description parses as a JSON object. When it does, parsedOutcome turns that object into nested
 * Kotlin maps and lists through convertJsonObject, convertJsonArray and convertValue, which call
 * one another recursively. onClick posts a sticky ShowReceiptEvent that carries this observable.
 */
package au.gov.welsarix.centrelinkexpressplus.viewobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.centrelinkexpressplus.events.ShowReceiptEvent
import org.json.JSONArray
import org.json.JSONObject

class HistoryItemViewObservable(val receiptData: Receipt) : BaseObservable() {

    @get:Bindable
    val date: String
        get() = receiptData.dateTxt

    @get:Bindable
    val outcome: String
        get() = receiptData.description

    @get:Bindable
    val receiptNumber: String
        get() = receiptData.number

    @get:Bindable
    val title: String
        get() = receiptData.title

    @get:Bindable
    val isDescriptionJson: Boolean = try {
        JSONObject(receiptData.description)
        true
    } catch (e: Exception) {
        false
    }

    // Posts an event that shows this receipt.
    fun onClick() {
        ShowReceiptEvent(this).postSticky()
    }

    @get:Bindable
    val parsedOutcome: Map<String, Any>
        get() {
            // Parses the description again on every read and throws if it is not a JSON object, so
            // it is only usable when isDescriptionJson is true.
            return convertJsonObject(JSONObject(receiptData.description))
        }

    private fun convertJsonObject(jsonObject: JSONObject): Map<String, Any> {
        return jsonObject.keys().asSequence().map { key ->
            key to convertValue(jsonObject[key])
        }.toMap()
    }

    private fun convertJsonArray(jsonArray: JSONArray): List<Any> {
        return (0 until jsonArray.length()).map { i ->
            convertValue(jsonArray[i])
        }
    }

    private fun convertValue(value: Any): Any {
        // For example, {"a":[1,{"b":2}]} becomes mapOf("a" to listOf(1, mapOf("b" to 2))); scalars
        // and JSONObject.NULL pass through unchanged.
        return when (value) {
            is JSONObject -> convertJsonObject(value)
            is JSONArray -> convertJsonArray(value)
            else -> value
        }
    }

}
