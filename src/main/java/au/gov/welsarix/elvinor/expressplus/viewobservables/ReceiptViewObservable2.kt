/*
 * Wraps one receipt for display: its description is parsed as JSON into nested Kotlin maps and
 * lists, and each field is exposed as LiveData fixed at construction, together with derived
 * visibility values. Whether any parsed details exist chooses between the details view and the
 * no-details view. openFullReceipt swaps in a full-receipt fragment that is handed this same
 * instance.
 */
package au.gov.welsarix.elvinor.expressplus.viewobservables

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.sidemenu.HistoryFullReceiptFragment
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.centrelinkexpressplus.R
import org.json.JSONArray
import org.json.JSONObject

class ReceiptViewObservable2(receiptData: Receipt, supportFragmentManager: FragmentManager) {
    val receipt: Receipt = receiptData
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * Any parse error, such as a description that is not a JSON object, gives null, so hasDetails
     * becomes false.
     */
    val details: Map<String,Any?>? = try {
        parseObject(JSONObject(receiptData.description))
    } catch (ex:Exception) {
        null
    }

    /**
     * Declared before the visibility fields that read it, since properties initialise in order.
     */
    val hasDetails: Boolean = details?.isNotEmpty() == true

    val title: LiveData<String> = MutableLiveData(receiptData.title ?: "")
    /**
     * Null or blank text hides the matching row, while the shown text falls back to an empty
     * string.
     */
    val numberVisibility: LiveData<Int> = MutableLiveData(textVisibility(receiptData.number))
    val number: LiveData<String> = MutableLiveData(receiptData.number ?: "")
    val dateVisibility: LiveData<Int> = MutableLiveData(textVisibility(receiptData.dateTxt))
    val dateStamp: LiveData<String> = MutableLiveData(receiptData.dateTxt ?: "")
    val description: LiveData<String> = MutableLiveData(receiptData.description)
    val detailsVisibility: LiveData<Int> = MutableLiveData(booleanVisibility(hasDetails))
    val noDetailsVisibility: LiveData<Int> = MutableLiveData(booleanVisibility(!hasDetails))

    private fun textVisibility(data:String?): Int {
        return if (data.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun booleanVisibility(flag:Boolean): Int {
        return if (flag) View.VISIBLE else View.GONE
    }

    private fun parseObject(json: JSONObject): MutableMap<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.get(key)
            result[key] = parseValue(value)
        }
        return result
    }

    private fun parseArray(input: JSONArray): MutableList<Any?> {
        val list = mutableListOf<Any?>()
        for (i in 0 until input.length()) {
            val element = input[i]
            list.add(parseValue(element))
        }
        return list
    }

    /**
     * Recurses so that nested objects and arrays become maps and lists; for {"a":[1,{"b":2}]} the
     * result maps a to [1, {b to 2}]. JSONObject.NULL falls to the else branch and stays as that
     * sentinel, not Kotlin null.
     */
    private fun parseValue(value: Any?): Any? {
        return when (value) {
            is JSONObject -> parseObject(value)
            is JSONArray -> parseArray(value)
            else -> value
        }
    }

    /**
     * Replaces whatever is in history_fragmentView and adds the step to the back stack, so Back
     * returns to the previous fragment; the new fragment reads this instance for its data.
     */
    fun openFullReceipt() {
        fragmentManager
            .beginTransaction()
            .replace(R.id.history_fragmentView, HistoryFullReceiptFragment().apply {
                this.viewObservable = this@ReceiptViewObservable2
            })
            .addToBackStack("HistoryFullReceiptFragment")
            .commit()
    }
}
