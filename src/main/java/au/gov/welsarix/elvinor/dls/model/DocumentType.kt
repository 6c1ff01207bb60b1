/*
 * Models a possibly nested tree of document types parsed from a JSON array, and exposes selection,
 * sub-category state and a text colour to Android data binding. The setters for code, isSelected
 * and isSubCategory call notifyPropertyChanged so bound views refresh, while title, type and items
 * are plain fields. parseDocumentTypes builds one node per array element and recurses into ITEMS
 * to fill the children.
 */
package au.gov.welsarix.elvinor.dls.model

import android.content.Context
import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.common.context.DHSApplication
import shared.app.base.data.binding.BR
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.ui.utils.ContextUtils
import org.json.JSONArray
import org.json.JSONException

class DocumentType : BaseObservable() {
    var title: String? = null
        /**
         * The getter is bindable but the default setter sends no notification. Only code, selected
         * and subCategory raise change events.
         */
        @Bindable get
    var code: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.code)
        }

    var type: String? = null
    var items: List<DocumentType>? = null
    var isSelected : Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }

    var isSubCategory: Boolean = false
        get
        set(value) {
            field = value
            notifyPropertyChanged(BR.subCategory)
        }
    /**
     * Fetched from DHSApplication once per object at construction, including objects the parser
     * creates, and used only to resolve colours.
     */
    private val context: Context = DHSApplication.getInstance().applicationContext

    @Bindable
    fun getTextColor() : Int {
        return  if (isSubCategory) ContextUtils.getColor(context, android.R.color.black)
            else ContextUtils.getColor(context, android.R.color.white)
    }

    @Bindable
    fun isCodeEmpty() : Boolean {
        return TextUtils.isEmpty(code)
    }

    companion object DocumentTypeParser {
        @Throws(JSONException::class)
        fun parseDocumentTypes(data: JSONArray): List<DocumentType> {
            val documentTypes = ArrayList<DocumentType>()

            // A key missing from an element leaves that property null. A non-object element makes
            // getJSONObject throw JSONException, and a non-array ITEMS makes getJSONArray throw;
            // either aborts the whole parse.
            for (i in 0 until data.length()) {
                val jsonObject = data.getJSONObject(i)
                val documentType = DocumentType()
                if (jsonObject.has("TITLE")) {
                    documentType.title = jsonObject.getString("TITLE")
                }
                if (jsonObject.has("TYPE")) {
                    documentType.type = jsonObject.getString("TYPE")
                }
                if (jsonObject.has("CODE")) {
                    documentType.code = jsonObject.getString("CODE")
                }
                if (jsonObject.has("ITEMS")) {
                    // Recursion has no depth limit. An empty ITEMS array gives an empty list,
                    // while a missing ITEMS key leaves items null.
                    documentType.items = parseDocumentTypes(jsonObject.getJSONArray("ITEMS"))
                }
                Logger.tag("DocumentType").debug("document $i: ${documentType.title}")
                documentTypes.add(documentType)
            }
            return documentTypes
        }
    }
}
