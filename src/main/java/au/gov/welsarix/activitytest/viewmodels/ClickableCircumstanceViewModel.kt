/*
 * Wraps one circumstance row from the script's data; a tap dispatches the row's onTapped action
 * with its index, when one is given.
 */
package au.gov.welsarix.activitytest.viewmodels

import android.text.TextUtils

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import app.common.core.main.JsEngineHolder

class ClickableCircumstanceViewModel(private val index: Int, private val jsData: Map<String, Any>) : BaseObservable() {

    /**
     * A missing or non-string onTapped counts as no action.
     */
    private fun getOnTapped(): String = jsData["onTapped"] as? String ?: ""

    val label: String
        @Bindable
        get() = jsData["label"] as String

    @Bindable
    fun isTappable(): Boolean {
        val onTapped = getOnTapped()
        // A non-empty action alone makes the row tappable; the value is not checked.
        return !TextUtils.isEmpty(onTapped)
    }

    fun onClick() {
        val onTapped = getOnTapped()
        if (!TextUtils.isEmpty(onTapped)) {
            JsEngineHolder.bridge().dispatchAction("dhs-activity-test", onTapped, index)
        }
    }
}
