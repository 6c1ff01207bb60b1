/*
 * Models one help topic read from JSON. Each topic has a title, markdown content rendered when the
 * item is built, sets of keywords and service tags, and lowercased search terms. fromJsonObject
 * walks an object that maps ids to topic objects and passes each to fromJson, which reads fields
 * with empty defaults. The only mutable state is expanded, which toggle and setExpanded flip and
 * announce to data binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.helpinfo

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedList
import java.util.Locale

class HelpItemViewModel(val id: String, val title: String, contentString: String, keywords: Collection<String>, serviceTags: Collection<String>) : BaseObservable(), Comparable<HelpItemViewModel>, Serializable {
    private var expanded: Boolean = false
    /**
     * Holds the rendered markdown; the raw text survives only, lowercased, in searchTerms.
     */
    var content: CharSequence = ""
        private set
    /**
     * Copying into a HashSet drops duplicates and any order.
     */
    private val keywords: HashSet<String> = HashSet(keywords)
    private val serviceTags: HashSet<String> = HashSet(serviceTags)
    /**
     * Ordered as title, raw content, then keywords in set iteration order, all lowercased.
     */
    val searchTerms: LinkedList<String>

    override fun compareTo(other: HelpItemViewModel): Int {
        // Orders by title only, so two items with the same title compare as 0.
        return this.toString().compareTo(other.toString())
    }

    fun toggle() {
        expanded = !expanded
        notifyPropertyChanged(186)
    }

    @Bindable
    fun getExpanded(): Boolean {
        return expanded
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        notifyPropertyChanged(186)
    }

    /**
     * Includes expanded, so an item stops equalling its copy after toggle; hashCode uses only id,
     * which equal items always share.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as HelpItemViewModel
        if (id != that.id) return false
        if (title != that.title) return false
        if (keywords != that.keywords) return false
        if (serviceTags != that.serviceTags) return false
        if (searchTerms != that.searchTerms) return false
        return expanded == that.expanded
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return title
    }

    companion object {
        fun fromJson(id: String, jsonObject: JSONObject): HelpItemViewModel {
            // A missing title or content becomes "", and a missing array becomes an empty set.
            val title = jsonObject.optString("title", "")
            val content = jsonObject.optString("content", "")
            val keywords = parseStringSet(jsonObject.optJSONArray("keywords"))
            val serviceTags = parseStringSet(jsonObject.optJSONArray("serviceTags"))
            return HelpItemViewModel(id, title, content, keywords, serviceTags)

        }

        @Throws(JSONException::class)
        fun fromJsonObject(jsonObject: JSONObject): List<HelpItemViewModel> {
            val ids = jsonObject.keys()
            val result: MutableList<HelpItemViewModel> = ArrayList(jsonObject.length())
            while (ids.hasNext()) {
                val id = ids.next()
                val helpItem = jsonObject.getJSONObject(id)
                result.add(fromJson(id, helpItem))
            }
            return result
        }

        fun parseStringSet(stringArray: JSONArray?): HashSet<String> {
            // A null array gives an empty set, and repeated strings collapse into one entry.
            if (stringArray == null) {
                return HashSet(0)
            }
            val size = stringArray.length()
            val result = HashSet<String>(size)
            for (i in 0 until size) {
                if (stringArray.optString(i) != null) {
                    result.add(stringArray.optString(i))
                }
            }
            return result
        }
    }

    init {
        searchTerms = LinkedList()
        // Locale.ENGLISH keeps lowercasing the same on every device locale, for example the
        // Turkish dotted i.
        searchTerms.add(title.lowercase(Locale.ENGLISH))
        searchTerms.add(contentString.lowercase(Locale.ENGLISH))
        for (kw in keywords) {
            searchTerms.add(kw.lowercase(Locale.ENGLISH))
        }
        val application = DHSApplication.get()
        // A new markdown renderer is built for each item, using the application context.
        content = DhsMarkdown.Builder(application).configure().build().render(contentString)
    }
}
