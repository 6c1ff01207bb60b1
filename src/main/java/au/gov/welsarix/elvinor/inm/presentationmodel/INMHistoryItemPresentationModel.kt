/*
 * Copies one JavaScript history record into a string map once, at construction, and posts its
 * date, description, amount and a text colour as LiveData for a sticky list row. Every getter
 * reads that map, so later changes to the script object are not seen.
 */
package au.gov.welsarix.elvinor.inm.presentationmodel

import android.graphics.Color
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.common.views.stickylistview.RoboStickyListViewPresentationModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import org.mozilla.javascript.Scriptable

class INMHistoryItemPresentationModel(
    private val map: Scriptable,
    private val headerId: Long,
    private val inmPresentationModel: INMPresentationModel
)
    : RoboStickyListViewPresentationModel() {

    private val dateData = MutableLiveData<String>()
    val dateLiveData: LiveData<String> = dateData

    private val descriptionData = MutableLiveData<String>()
    val descriptionLiveData: LiveData<String> = descriptionData

    private val amountData = MutableLiveData<String>()
    val amountLiveData: LiveData<String> = amountData

    private val colorData = MutableLiveData<Int>()
    val colorLiveData: LiveData<Int> = colorData

    private val values = HashMap<String, String?>()

    init {
        // Must run before the posts below, since every getter reads values.
        convertToMap()

        dateData.postValue(getDate())
        descriptionData.postValue(getDescription())
        amountData.postValue(getAmount())
        colorData.postValue(getColor())
    }

    /**
     * Returns the header id passed in, not an id taken from this record.
     */
    override fun getItemId(): Long {
        return headerId
    }

    private fun convertToMap() {
        Logger.tag("INMHistoryItemPM").debug("convertScriptableToHashMap")

        // Each id is cast to String; keys for which RhinoUtils.getStringFromJS returns null are
        // left out, so getProperty gives null for them.
        val keys = map.ids
        keys.forEach { keyObj ->
            val key = keyObj as String

            val value = RhinoUtils.getStringFromJS(map, key)
            if (value != null) {
                values.put(key, value)
            }
        }
    }

    fun getAmount(): String? {
        return getProperty("AMOUNT")
    }

    fun getDate(): String? {
        return getProperty("DATE")
    }

    fun getDescription(): String? {
        return getProperty("DESCRIPTION")
    }

    /**
     * An amount starting with a minus sign, e.g. "-12.50", gives red; anything else, including no
     * amount, gives opaque black.
     */
    fun getColor(): Int {
        val amount = getAmount()

        return Color.parseColor(
            if (amount != null && amount.startsWith('-')) "#FF0000" else "#ff000000"
        )  // black is FF000000
    }

    fun getProperty(property: String): String? {
        return values[property]
    }

    /**
     * Skips focusing only when showSearchKeyboard is explicitly false; null or true both request
     * focus.
     */
    fun focusIfEnabled(view: View) {
        val showSearchKeyboard = inmPresentationModel.showSearchKeyboard
        if (showSearchKeyboard != null && !showSearchKeyboard) {
            return
        }

        view.requestFocus()
    }

    companion object
}
