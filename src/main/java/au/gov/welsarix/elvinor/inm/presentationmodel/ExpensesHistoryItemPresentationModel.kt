/*
 * Wraps one expense object handed over from Rhino JavaScript and exposes its fields as LiveData
 * for a list item. Fields are read by dotted paths through nested NativeObjects and turned into
 * strings. The constructor reads every field once and posts the results, so the LiveData does not
 * follow later changes to the object. The same readers also build a lowercase text that the list
 * model searches through matches.
 */
package au.gov.welsarix.elvinor.inm.presentationmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import shared.app.core.common.utils.view.VisibilityHelper
import java.util.Locale
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject

open class ExpensesHistoryItemPresentationModel {
    /** expense data from js  */
    val expense: NativeObject

    /**
     * Starts as GONE; the constructor then posts the visibility for the highlight flag.
     */
    val highlightVisibilityData = MutableLiveData<Int>(View.GONE)
    val highlightVisibility: LiveData<Int> = highlightVisibilityData

    private val dayValue = MutableLiveData<String>()
    private val day: LiveData<String> = dayValue

    private val monthValue = MutableLiveData<String>()
    private val month: LiveData<String> = monthValue

    private val yearValue = MutableLiveData<String>()
    private val year: LiveData<String> = yearValue

    private val titleValue = MutableLiveData<String>()
    private val title: LiveData<String> = titleValue

    private val subtitleValue = MutableLiveData<String>()
    private val subtitle: LiveData<String> = subtitleValue

    private val contentValue = MutableLiveData<String>()
    private val content: LiveData<String> = contentValue

    constructor(expense: NativeObject) {
        this.expense = expense

        // postValue hands values to the main thread, so each LiveData may still hold its initial
        // value straight after construction; the getters run here, so expense must be assigned
        // first.
        highlightVisibilityData.postValue(VisibilityHelper.toVisibility(isHighlighted()))
        dayValue.postValue(getDay())
        monthValue.postValue(getMonth())
        yearValue.postValue(getYear())
        titleValue.postValue(getTitle())
        subtitleValue.postValue(getSubtitle())
        contentValue.postValue(getContent())
    }

    fun getContentLiveData(): LiveData<String> {
        return content
    }

    fun getDayLiveData(): LiveData<String> {
        return day
    }

    fun getMonthLiveData(): LiveData<String> {
        return month
    }

    fun getSubtitleLiveData(): LiveData<String> {
        return subtitle
    }

    fun getTitleLiveData(): LiveData<String> {
        return title
    }

    fun getYearLiveData(): LiveData<String> {
        return year
    }

    /**
     * JavaScript strings come back unchanged; any other value uses toString, so a Double becomes
     * text such as "5.0" and a Boolean becomes "true".
     */
    fun asString(value: Any?): String? {
        if (value == null) {
            return null
        }
        return value as? String ?: value.toString()
    }

    fun getArray(fieldName: String): NativeArray? {
        val value = getFieldPath(expense, fieldName)
        return value as? NativeArray
    }

    /**
     * Goes through the string form, so only a value whose text is "true" in any letter case gives
     * true; a missing field or a null value gives false.
     */
    fun getBoolean(fieldName: String): Boolean {
        return getString(fieldName).toBoolean()
    }

    /**
     * Joins the content entries with newlines; e.g. [{name:"Fuel", value:"12.50"}, {name:"Tolls",
     * value:"3"}] gives "Fuel: 12.50\nTolls: 3". A missing or empty array gives an empty string.
     */
    fun getContent(): String {
        val array = getArray("content")
        if (array != null && array.size >= 1) {
            val content = StringBuilder(formatEntry(array.get(0)))

            var index = 1
            val N = array.size
            while (index < N) {
                content.append("\n").append(formatEntry(array.get(index)))
                index++
            }

            return content.toString()
        }

        return ""
    }

    fun getName(data: NativeObject): String? {
        return getStringField(data, "name")
    }

    fun getValue(data: NativeObject): String? {
        return getStringField(data, "value")
    }

    fun getDay(): String? {
        return getString("date.day")
    }

    /**
     * An entry that is not an object formats to an empty string, which still leaves an empty line
     * in getContent; a missing name or value prints as "null".
     */
    fun formatEntry(obj: Any?): String {
        if (obj == null || obj !is NativeObject) {
            return ""
        }

        return String.format("%s: %s", getName(obj), getValue(obj))
    }

    fun getMonth(): String? {
        return getString("date.month")
    }

    fun nullToEmpty(string: String?): String {
        return string ?: ""
    }

    fun getString(fieldName: String): String? {
        val value = getFieldPath(expense, fieldName)
        return asString(value)
    }

    fun getStringField(
        javaScript: NativeObject,
        fieldName: String
    ): String? {
        val value = getFieldPath(javaScript, fieldName)
        return asString(value)
    }

    fun getSubtitle(): String? {
        return getString("subtitle")
    }

    fun getTitle(): String? {
        return getString("title")
    }

    fun getYear(): String? {
        return getString("date.year")
    }

    /**
     * A missing highlight field means not highlighted; otherwise the value's text decides, as in
     * getBoolean.
     */
    fun isHighlighted(): Boolean {
        return if (!hasField("highlight")) {
            false
        } else getBoolean("highlight")
    }

    fun hasField(key: String): Boolean {
        return hasFieldPath(expense, key)
    }

    /**
     * A null filter matches everything. The searchable text is lowercased but the filter is not,
     * so callers must lowercase the filter first for a case-insensitive match, as applyFilter
     * does.
     */
    fun matches(filter: String?): Boolean {
        if (filter == null) {
            return true
        }

        val searchable = searchableText()
        return searchable.contains(filter)
    }

    /**
     * Null fields become empty and the fields are joined by single spaces, so a filter containing
     * a space can match across two fields, e.g. title "Fuel" and subtitle "card" match "fuel
     * card".
     */
    fun searchableText(): String {
        return String.format(
            "%s %s %s %s %s %s",
            nullToEmpty(getTitle()).toLowerCase(Locale.ENGLISH),
            nullToEmpty(getSubtitle()).toLowerCase(Locale.ENGLISH),
            nullToEmpty(getContent()).toLowerCase(Locale.ENGLISH),
            nullToEmpty(getDay()).toLowerCase(Locale.ENGLISH),
            nullToEmpty(getMonth()).toLowerCase(Locale.ENGLISH),
            nullToEmpty(getYear()).toLowerCase(Locale.ENGLISH)
        )
    }

    companion object {
        // Dotted names such as "date.day" are resolved through nested objects.
        private fun getFieldPath(javaScript: NativeObject?, fieldName: String): Any? {
            val dotIndex = fieldName.indexOf(".")
            if (dotIndex < 0) {
                return javaScript?.get(fieldName)
            }

            val firstPart = fieldName.substring(0, dotIndex)
            val secondPart = javaScript?.get(firstPart)
            return getFieldPath(secondPart as? NativeObject, fieldName.substring(dotIndex + 1))
        }

        /**
         * Unlike getFieldPath, this checks that each key exists, so a key that holds null still
         * counts as present.
         */
        private fun hasFieldPath(javaScript: NativeObject?, key: String): Boolean {
            if (javaScript == null) {
                return false
            }

            val dotIndex = key.indexOf(".")
            if (dotIndex < 0) {
                return javaScript.containsKey(key)
            }

            val firstPart = key.substring(0, dotIndex)
            return if (javaScript.containsKey(firstPart)) {
                val secondPart = javaScript[firstPart]
                hasFieldPath(secondPart as NativeObject, key.substring(dotIndex + 1))
            } else false
        }
    }
}
