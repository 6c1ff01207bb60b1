/*
 * Backs the document-list screen from values the JavaScript context binds into it. The js-prefixed
 * properties receive script data and copy it into bindable properties that notify the layout. The
 * document list is turned into row view models on the main thread and pushed into whichever list
 * adapter is attached. The adapter and data setters each push rows into the other side, so the two
 * can arrive in either order.
 */
package au.gov.welsarix.lib.requestforinformation.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.core.base.ui.common.BR
import app.core.base.ui.common.conversion.asDocumentDetails
import app.core.base.ui.common.list.ServiceSpecificListAdapter
import app.core.base.util.json.asList
import app.core.base.util.observables.FieldObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DocumentsViewModel : BaseObservable() {

    /**
     * Setting an adapter immediately fills it with any rows already built, so rows that arrive
     * before the adapter are not lost.
     */
    var adapter: ServiceSpecificListAdapter? = null
        set(value) {
            field = value
            data?.let { value?.replace(it) }
        }

    private var data: Collection<DocumentsItemViewModel>? = null
        /**
         * Keeps hasChildren in step with the row count: three rows give true, and an empty or null
         * list gives false. A null list leaves the adapter's existing rows untouched.
         */
        private set(value) {
            field = value
            hasChildren = (value?.size ?: 0) > 0
            value?.let { adapter?.replace(it) }
        }

    @get:Bindable
    var hasChildren: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasChildren)
        }

    @Suppress("unused")
    @get:Bindable
    var heading: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.heading)
        }


    @Suppress("unused")
    @get:Bindable
    var emptyDocumentListText: FieldObservable = FieldObservable()

    @Suppress("unused")
    @get:Bindable
    var emptyDocumentListTextLabel: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emptyDocumentListTextLabel)
        }

    @Suppress("unused")
    @get:Bindable
    var emptyDocumentListTextHidden: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.emptyDocumentListTextHidden)
        }


    @Suppress("unused")
    @get:Bindable
    var dueDate: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.dueDate)
        }

    //region JS Bindings

    @Suppress("unused")
    @JsBinding(context = "dhs-request-for-information", spec = "documentList")
    var jsDocumentList: Map<String, Any>? = null
        set(value) {
            field = value

            if (value == null) return

            // The action name is required: a missing or non-string onTapped throws before any rows
            // are built, and every row shares it.
            val onTapped = (value["onTapped"]) as String

            // Assigning data updates the adapter and fires bindable notifications, so it runs on
            // the main thread. Without items, data becomes null.
            GlobalScope.launch(Dispatchers.Main) { // Safe for UI
                data = value["items"]?.asList()?.map { DocumentsItemViewModel(it.asDocumentDetails(), onTapped) }
            }
        }

    @Suppress("unused")
    @JsBinding(context = "dhs-request-for-information", spec = "emptyDocumentListText")
    var jsemptyDocumentListText: Map<String, Any>? = null
        set(value) {
            field = value

            if (value == null) return

            // Both text and hidden must be present with these types, or the casts throw.
            emptyDocumentListText.update(value)
            emptyDocumentListTextLabel = value["text"] as String
            emptyDocumentListTextHidden = value["hidden"] as Boolean
        }

    @Suppress("unused")
    @JsBinding(context = "dhs-request-for-information", spec = "serviceHeading")
    var jsServiceHeading: String = ""
        set(value) {
            field = value
            heading = value
        }

    @Suppress("unused")
    @JsBinding(context = "dhs-request-for-information", spec = "dueDate")
    var jsDueDate: String = ""
        set(value) {
            field = value
            dueDate = value
        }

    //endregion
}
