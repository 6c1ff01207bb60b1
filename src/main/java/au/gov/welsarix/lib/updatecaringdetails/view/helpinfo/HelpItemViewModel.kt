/*
 * Represents one expandable help entry. It is built from a JSON object keyed by id. Construction
 * lowercases the title, the raw content and the keywords into searchTerms for matching. It also
 * renders the content markdown to spanned text through the application-wide context. The expanded
 * flag notifies data binding on each change, and toggle flips it. Equality covers identity fields
 * and state, while hashing uses only the id and ordering uses only the title.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.helpinfo

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.lib.updatecaringdetails.BR
import au.gov.welsarix.widget.markwon.DhsMarkdown
import java.io.Serializable
import java.util.LinkedList
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A single expandable help item with its rendered markdown content and search terms.
 */
class HelpItemViewModel(
    val id: String,
    val title: String,
    contentString: String,
    keywords: Collection<String>,
    serviceTags: Collection<String>
): BaseObservable(), Comparable<HelpItemViewModel>, Serializable {
    var content: CharSequence = ""
        private set
    private val keywords: HashSet<String>
    private val serviceTags: HashSet<String>

    /**
     * The terms are stored in order: title, then the raw markdown content, then each keyword. The
     * content term is the raw text, not the rendered form.
     */
    val searchTerms = LinkedList<String>()

    @get:Bindable
    var expanded = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.expanded)
        }

    fun toggle() {
        val newState = !expanded
        expanded = newState
    }

    init {
        // Locale.ENGLISH keeps lowercasing independent of the device locale, such as the Turkish
        // dotted i.
        searchTerms.add(title.lowercase(Locale.ENGLISH))
        searchTerms.add(contentString.lowercase(Locale.ENGLISH))
        for (keyword in keywords) {
            searchTerms.add(keyword.lowercase(Locale.ENGLISH))
        }
        // The application instance is used rather than an activity, so items can be built without
        // a UI context. An application instance must already exist.
        val context = DHSApplication.getInstance()
        val builder = DhsMarkdown.Builder(context)
        builder.withLinkHandler()
        this.content = builder.build().toSpanned(contentString)

        // The sets are copies of the arguments, so duplicate keywords collapse. Equality compares
        // these sets.
        this.keywords = HashSet(keywords)
        this.serviceTags = HashSet(serviceTags)
    }

    /**
     * Rendered content is not compared. searchTerms is compared in order, and expanded state
     * counts, so expanding an item changes its equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != HelpItemViewModel::class.java) {
            return false
        }
        val that = other as HelpItemViewModel
        if (id != that.id) {
            return false
        }
        if (title != that.title) {
            return false
        }
        if (keywords != that.keywords) {
            return false
        }
        if (serviceTags != that.serviceTags) {
            return false
        }
        return if (searchTerms != that.searchTerms) {
            false
        } else expanded == that.expanded
    }

    override fun hashCode(): Int {
        // Hashing only the id fits equals, because equal items always share an id.
        return id.hashCode()
    }

    override fun compareTo(other: HelpItemViewModel): Int {
        // Ordering uses toString, which is the title. Two items with the same title compare as 0
        // even when their ids differ.
        return toString().compareTo(other.toString())
    }

    override fun toString(): String {
        return title
    }

    companion object {
        fun itemFromJson(id: String, `object`: JSONObject): HelpItemViewModel {
            // A missing title or content becomes empty rather than throwing.
            val title = `object`.optString("title", "")
            val content = `object`.optString("content", "")
            // A missing array yields an empty set.
            val keywords = toHashSet(`object`.optJSONArray("keywords"))
            val serviceTags = toHashSet(`object`.optJSONArray("serviceTags"))
            return HelpItemViewModel(id, title, content, keywords, serviceTags)
        }

        /**
         * Takes in JSON for help and turns it into a list of viewmodels
         */
        @Throws(JSONException::class)
        fun listFromJson(jsonObject: JSONObject): List<HelpItemViewModel> {
            // The capacity is the key count, so each key adds exactly one item.
            val result = ArrayList<HelpItemViewModel>(jsonObject.length())
            val keys = jsonObject.keys()

            // Items follow the JSONObject's key iteration order, which org.json does not define.
            while (keys.hasNext()) {
                val id = keys.next()
                // If any value is not an object, getJSONObject throws a JSONException and no list
                // is returned.
                val item = jsonObject.getJSONObject(id)
                result.add(itemFromJson(id, item))
            }
            return result
        }

        private fun toHashSet(array: JSONArray?): HashSet<String> {
            return if (array == null) {
                HashSet(0)
            } else {
                val hashSetSize = array.length()
                val result: HashSet<String> = HashSet(hashSetSize)
                for (i in 0 until array.length()) {
                    if (array.optString(i) != null) {
                        result.add(array.optString(i))
                    }
                }
                result
            }
        }
    }
}
