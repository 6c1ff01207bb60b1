/*
 * Turns one expense record held as a Rhino NativeObject into display text for a history list.
 * Field reads go through findFieldValue, which follows dot paths such as "date.day", and the
 * results become strings or arrays; the content array becomes "name: value" lines. The constructor
 * computes each display field once and posts it into private MutableLiveData, which the get...Data
 * methods expose read-only. buildSearchText and matchesFilter read the record again on each call
 * to support filtering.
 */
package au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import bindingutils.VisibilityConverter
import java.util.Locale
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject

open class ExpensesHistoryItemPresentationModel(private val expense: NativeObject) {
    companion object {
        // Resolves a dot-separated path through nested objects
        private fun findFieldValue(javaScript: NativeObject?, fieldName: String): Any? {
            // Splits only at the first dot and recurses on the rest, so "date.day" reads key
            // "date" and then "day" from that object. A missing step, or one that is not a
            // NativeObject, gives null through the safe calls.
            val separatorIndex = fieldName.indexOf(".")
            return if (separatorIndex < 0) {
                javaScript?.get(fieldName)
            } else {
                val key = fieldName.substring(0, separatorIndex)
                val nested = javaScript?.get(key) as? NativeObject
                findFieldValue(nested, fieldName.substring(separatorIndex + 1))
            }
        }

        /**
         * Walks the same path as findFieldValue but reports whether the last key is present, even
         * when its value is null; a null object gives false.
         */
        private fun hasNestedField(javaScript: NativeObject?, fieldName: String): Boolean {
            if (javaScript == null) return false
            val separatorIndex = fieldName.indexOf(".")
            return if (separatorIndex < 0) {
                javaScript.containsKey(fieldName)
            } else {
                val key = fieldName.substring(0, separatorIndex)
                javaScript.containsKey(key) && hasNestedField(
                    javaScript[key] as NativeObject,
                    fieldName.substring(separatorIndex + 1)
                )
            }
        }
    }

    /**
     * Starts as GONE until init posts the real value.
     */
    private val highlightVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    private val day: MutableLiveData<String?> = MutableLiveData()
    private val month: MutableLiveData<String?> = MutableLiveData()
    private val year: MutableLiveData<String?> = MutableLiveData()
    private val title: MutableLiveData<String?> = MutableLiveData()
    private val subtitle: MutableLiveData<String?> = MutableLiveData()
    private val content: MutableLiveData<String?> = MutableLiveData()

    fun toStringOrNull(value: Any?): String? = value?.toString()

    /**
     * Joins six lowercased values with single spaces in a fixed order, and null parts become
     * empty. For example, a title of "Rent" with nothing else gives "rent" followed by five
     * spaces.
     */
    fun buildSearchText(): String {
        val safeTitle = nullToEmpty(getTitle()).lowercase(Locale.ENGLISH)
        val safeSubtitle = nullToEmpty(getSubtitle()).lowercase(Locale.ENGLISH)
        val safeContent = nullToEmpty(getContent()).lowercase(Locale.ENGLISH)
        val safeDay = nullToEmpty(getDay()).lowercase(Locale.ENGLISH)
        val safeMonth = nullToEmpty(getMonth()).lowercase(Locale.ENGLISH)
        val safeYear = nullToEmpty(getYear()).lowercase(Locale.ENGLISH)
        return String.format(
            "%s %s %s %s %s %s",
            safeTitle,
            safeSubtitle,
            safeContent,
            safeDay,
            safeMonth,
            safeYear
        )
    }
    fun getArray(fieldName: String): NativeArray? = findFieldValue(
        expense, fieldName
    ) as? NativeArray

    /**
     * Boolean.valueOf is true only for "true" in any letter case; null or any other text gives
     * false.
     */
    fun getBooleanField(fieldName: String): Boolean = java.lang.Boolean.valueOf(getStringField(fieldName))

    /**
     * Gives one line per array item, joined by newlines. A missing or empty content array gives
     * "", and items that are not objects give empty lines.
     */
    fun getContent(): String {
        val array = getArray("content") ?: return ""
        if (array.size < 1) return ""
        val builder = StringBuilder(formatItem(array[0]))
        for (index in 1 until array.size) {
            builder.append("\n")
            builder.append(formatItem(array[index]))
        }
        return builder.toString()
    }

    fun getName(javaScript: NativeObject): String? = getStringFieldOf(
        javaScript, "name"
    )

    fun getValue(javaScript: NativeObject): String? = getStringFieldOf(
        javaScript, "value"
    )

    fun getDay(): String? = getStringField("date.day")

    /**
     * A missing name or value prints as "null" through String.format, for example "Rent: null".
     */
    fun formatItem(arg: Any?): String = if (arg is NativeObject) { String.format(
        "%s: %s",
        getName(arg), getValue(arg)
    ) } else { "" }

    fun getContentData(): LiveData<String?> {
        return content
    }

    fun getDayData(): LiveData<String?> {
        return day
    }

    fun getHighlightVisibilityData(): LiveData<Int> {
        return highlightVisibility
    }

    fun getMonthData(): LiveData<String?> {
        return month
    }

    fun getSubtitleData(): LiveData<String?> {
        return subtitle
    }

    fun getTitleData(): LiveData<String?> {
        return title
    }

    fun getYearData(): LiveData<String?> {
        return year
    }

    fun getMonth(): String? = getStringField("date.month")

    fun nullToEmpty(value: String?): String = value ?: ""

    fun getStringField(fieldName: String): String? =
        toStringOrNull(value = findFieldValue(expense, fieldName))

    fun getStringFieldOf(javaScript: NativeObject, fieldName: String): String? = toStringOrNull(
        findFieldValue(javaScript, fieldName))

    fun getSubtitle(): String? = getStringField("subtitle")

    fun getTitle(): String? = getStringField("title")

    fun getYear(): String? = getStringField("date.year")

    /**
     * The key must exist and its string form must equal "true" in any letter case.
     */
    val isHighlighted: Boolean
        get() = hasField("highlight") && getBooleanField("highlight")

    fun hasField(key: String): Boolean = hasNestedField(expense, key)

    /**
     * A null filter matches every item. The haystack is lowercased, but the filter is matched as
     * passed, as a plain substring.
     */
    fun matchesFilter(filter: String?): Boolean {
        if (filter == null) return true
        val haystack = buildSearchText()
        return haystack.contains(filter)
    }

    /**
     * Runs after all the property initializers above, so every LiveData already exists. postValue
     * hands the values to the main thread, so observers can first see the initial values before
     * these arrive.
     */
    init {
        highlightVisibility.postValue(VisibilityConverter.instance.toVisibility(isHighlighted))
        day.postValue(getDay())
        month.postValue(getMonth())
        year.postValue(getYear())
        title.postValue(getTitle())
        subtitle.postValue(getSubtitle())
        content.postValue(getContent())
    }
}
