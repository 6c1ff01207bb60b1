package app.shared.core.ui.widgets

import androidx.databinding.BaseObservable

/** A button the script describes: a tap hands its "onTapped" action to the listener. */
class ActionHandler : BaseObservable() {

    private var jsData: Map<String, Any>? = null
    private var listener: ((String) -> Unit)? = null

    fun update(jsData: Map<String, Any>, listener: (String) -> Unit) {
        this.jsData = jsData
        this.listener = listener
        notifyChange()
    }

    fun onClick() {
        (jsData?.get("onTapped") as? String)?.takeIf { it.isNotEmpty() }?.let { listener?.invoke(it) }
    }
}
