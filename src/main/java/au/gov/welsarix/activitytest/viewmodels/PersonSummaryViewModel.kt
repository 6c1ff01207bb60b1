/*
 * Wraps a state map for a clickable summary, exposing label, hidden flag and total to binding and
 * dispatching the map's onTapped action on click.
 */
package au.gov.welsarix.activitytest.viewmodels

import android.text.TextUtils
import android.util.Log
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.activitytest.BR
import app.common.core.main.JsEngineHolder

/**
 * The ViewModel class for a clickable summary component.
 */
class PersonSummaryViewModel : BaseObservable() {
    private val tag = "ActTestPrsnSummVM"

    var jsData: Map<String, Any>? = null
    set(value) {
        // A null assignment is ignored, so the previous data stays in place.
        value?:return
        field = value
        // Total is rebuilt on each assignment, and the notifications make bindings re-read the
        // computed label and isHidden getters.
        total = LabelValue(field?.get("total") as? Map<String, String>)
        notifyPropertyChanged(BR.hidden)
        notifyPropertyChanged(BR.label)
        notifyPropertyChanged(BR.total)
    }

    @get:Bindable
    val label
    get() = jsData?.get("label") as? String ?: ""

    @get:Bindable
    val isHidden
    get() = jsData?.get("hidden") as? Boolean ?: true

    @Bindable
    var total: LabelValue? = null

    fun onClick() {
        val onTapped = jsData?.get("onTapped") as? String ?: ""
        // The empty default also covers a missing or non-string onTapped.
        if (TextUtils.isEmpty(onTapped)) {
            Log.e(tag, "onTapped value is null or empty")
        } else {
            val context = "dhs-activity-test"
            JsEngineHolder.engine().apply {
                dispatchAction(context, onTapped)
            }
        }
    }
}
