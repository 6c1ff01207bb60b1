package shared.app.base.ui.input

import android.content.Context
import androidx.databinding.BaseObservable
import au.gov.welsarix.widget.BottomSheetListDialog

/**
 * How often an amount is paid, driven by the script's field ("label", "value": the options, each
 * with "label" and "selected", its "error" and its "onChanged" action): [showOptions] lets the
 * customer choose one and sends the chosen option back with that action.
 */
class FrequencyInputModel(private val context: Context) : BaseObservable() {

    private var js: Map<String, Any>? = null
    private var listener: ((String, Map<String, Any>) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    private val options: List<Map<String, Any>>
        get() = (js?.get("value") as? List<Map<String, Any>>) ?: emptyList()

    val label: String
        get() = js?.get("label")?.toString() ?: ""

    /** Why the script refused the page's answer (no option chosen), or empty. */
    val error: String
        get() = js?.get("error")?.toString() ?: ""

    /** The chosen option's label, or empty. */
    val selected: String
        get() = options.firstOrNull { it["selected"] == true }?.get("label")?.toString() ?: ""

    fun update(field: Map<String, Any>, listener: (String, Map<String, Any>) -> Unit) {
        js = field
        this.listener = listener
        notifyChange()
    }

    fun showOptions() {
        val choices = options
        BottomSheetListDialog.show(context, choices.map { it["label"].toString() }, label, { index ->
            select(choices[index])
        }, null)
    }

    fun select(option: Map<String, Any>) {
        val action = js?.get("onChanged") as? String ?: return
        listener?.invoke(action, option + ("selected" to true))
    }
}
