package au.gov.welsarix.widget.viewmodels

import androidx.databinding.BaseObservable

/**
 * A group of answers the script hands over as one map; a change to it goes back through the
 * listener with the map's own action.
 */
class MapWidget : BaseObservable() {
    var jsData: Map<String, Any> = emptyMap()
        private set
    private var listener: ((String, Map<String, Any>) -> Unit)? = null

    fun bindJsData(value: Map<String, Any>, listener: (String, Map<String, Any>) -> Unit) {
        jsData = value
        this.listener = listener
        notifyChange()
    }
}
