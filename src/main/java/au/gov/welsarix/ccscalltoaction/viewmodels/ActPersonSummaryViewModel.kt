/*
 * Presents one person's summary from a JS map. Visibility, label and total are read from that map,
 * and a tap dispatches the map's onTapped action. Setting jsData replaces the total and notifies
 * all three bound properties.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import android.text.TextUtils
import android.util.Log
import au.gov.welsarix.ccscalltoaction.BR

class ActPersonSummaryViewModel : BaseObservable() {

    private val tag = "ActTestPrsnSummVM"

    var jsData: Map<String, Any?>? = null
        set(value) {
            // A null assignment is ignored and the previous data is kept.
            if (value != null) {
                field = value
                @Suppress("UNCHECKED_CAST")
                total = ActLabelValue(value["total"] as? Map<String, String>)
                notifyPropertyChanged(BR.hidden)
                notifyPropertyChanged(BR.label)
                notifyPropertyChanged(BR.total)
            }
        }

    /**
     * Stays hidden until the data supplies a boolean hidden flag.
     */
    @get:Bindable val isHidden get() = jsData?.get("hidden") as? Boolean ?: true
    @get:Bindable val label: String get() = jsData?.get("label") as? String ?: ""
    @Bindable var total: ActLabelValue? = null

    fun onClick() {
        // When there is no onTapped string, an error is logged and nothing is dispatched.
        val onTapped = jsData?.get("onTapped") as? String ?: ""
        if (TextUtils.isEmpty(onTapped)) Log.e(tag, "onTapped value is null or empty")
        else JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", onTapped)
    }
}
