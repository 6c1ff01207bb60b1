/*
 * Exposes one JS activity entry, plus its position in the list, as a clickable row.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import android.text.TextUtils

class ActClickableActivityViewModel(private val index: Int, private val jsData: Map<String, Any>)
    : BaseObservable() {
    /**
     * label and value are read from the map on every access and cast to String, so a missing entry
     * throws.
     */
    @get:Bindable
    val label: String
    get() = jsData["label"] as String

    @get:Bindable
    val value: String
    get() = jsData["value"] as String

    @get:Bindable
    val isValueVisible: Boolean
        get() = !TextUtils.isEmpty(value)

    /**
     * Passing the index tells JS which entry was tapped.
     */
    fun onClick() {
        val s = jsData["onTapped"] as String
        JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", s, index)
    }
}
