/*
 * Wraps one activity row from the script's data, exposing its label and value, and sends a tap
 * back to the script with the row's index.
 */
package au.gov.welsarix.activitytest.viewmodels

import android.text.TextUtils

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import app.common.core.main.JsEngineHolder

class ClickableActivityViewModel(private val index: Int, private val jsData: Map<String, Any>) : BaseObservable() {

    val label: String
        /**
         * Throws if label is missing or is not a string; getValue behaves the same way for value.
         */
        @Bindable
        get() = jsData["label"] as String

    @Bindable
    fun getValue(): String = jsData["value"] as String

    @Bindable
    fun isEditable(): Boolean {
        val onTapped = onTapped
        // A row is editable only when it has both a tap action and a non-empty value.
        return !TextUtils.isEmpty(onTapped) && !TextUtils.isEmpty(getValue())
    }

    private val onTapped: String
        get() = jsData["onTapped"] as? String ?: ""

    fun onClick() {
        val onTapped = onTapped
        if (!TextUtils.isEmpty(onTapped)) {
            JsEngineHolder.bridge().dispatchAction("dhs-activity-test", onTapped, index)
        }
    }
}
