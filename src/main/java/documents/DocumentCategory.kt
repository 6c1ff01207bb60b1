/*
 * Builds a tree of document categories from a JSON array and exposes each node to data binding.
 * parseList makes one node per element and recurses into ITEMS for the children. Setting code,
 * isSelected or subCategory notifies binding, while textColor and codeEmpty are recomputed from
 * subCategory and code on each read.
 */
package documents

import android.content.Context
import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import androidx.core.content.ContextCompat.getColor
import org.json.JSONArray

class DocumentCategory : BaseObservable() {
    companion object {

        /**
         * Missing keys leave those fields null, and an empty array gives an empty list. Example:
         * two categories, the second with three ITEMS, give a list of two whose second entry has
         * three children.
         */
        fun parseList(data: JSONArray): List<DocumentCategory> {
            val documents = mutableListOf<DocumentCategory>()
            val size = data.length()

            for (i in 0 until size) {
                val category = data.getJSONObject(i)
                val document = DocumentCategory()

                if (category.has("TITLE")) {
                    document.title = category.getString("TITLE")
                }

                if (category.has("TYPE")) {
                    document.type = category.getString("TYPE")
                }
                if (category.has("CODE")) {
                    document.code = category.getString("CODE")
                }
                if (category.has("ITEMS")) {
                    val items = category.getJSONArray("ITEMS")
                    // Nested nodes keep subCategory false here.
                    document.items = parseList(items)
                }
                Logger.tag("DocumentType").log("document $i: ${document.title}")
                documents.add(document)
            }

            return documents
        }
    }

    /**
     * Environment context
     */
    private val context: Context = DHSApplication.instance.applicationContext

    @get:Bindable
    var title: String? = null

    var type: String? = null

    var code: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(498)
        }
    var items: List<DocumentCategory>? = null

    @get:Bindable
    var isSelected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(80)
        }

    var subCategory: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(524)
        }

    @get:Bindable
    val textColor: Int
        get() {
            val colorRes = if (subCategory) {
                android.R.color.black
            } else {
                android.R.color.white
            }
            // Subcategories get black text, others white.
            return getColor(context, colorRes)
        }

    @get:Bindable
    val codeEmpty: Boolean
        get() = TextUtils.isEmpty(code)
}
