/*
 * Exposes a slider's value, visibility and side labels to data binding. Every getter reads
 * straight from the last map passed to update, which compares old and new entries and notifies
 * only the bindings whose inputs changed.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class SliderModel : BaseObservable() {

    private var data: Map<String, Any?>? = null

    @Bindable
    fun getValue(): Double = data?.get("value") as? Double ?: 0.0

    @Bindable
    fun getProgress(): Int = (getValue() * 100).toInt()

    @Bindable
    fun getVisibility(): Int = if (isHidden()) View.GONE else View.VISIBLE

    @Bindable
    fun isHidden(): Boolean = data?.get("hidden") as? Boolean ?: false

    @Bindable
    fun getLeftLabel(): String = data?.get("leftLabel")?.toString() ?: ""

    @Bindable
    fun getRightLabel(): String = data?.get("rightLabel")?.toString() ?: ""

    fun update(buttonFieldJs: Map<String, Any>?) {
        val oldValue = data?.get("value") as? Double ?: 0.0
        val oldHidden = data?.get("hidden")?.toString() ?: false
        val oldLeftLabel = data?.get("leftLabel")?.toString() ?: ""
        val oldRightLabel = data?.get("rightLabel")?.toString() ?: ""

        this.data = buttonFieldJs

        val newValue = data?.get("value") as? Double ?: 0.0
        val newHidden = data?.get("hidden")?.toString() ?: false
        val newLeftLabel = data?.get("leftLabel")?.toString() ?: ""
        val newRightLabel = data?.get("rightLabel")?.toString() ?: ""

        // Each changed entry notifies its own property ids. A null map reads as all defaults, so
        // passing null notifies wherever the old entries differed from those defaults.
        if (oldValue != newValue) {
            notifyPropertyChanged(539)
            notifyPropertyChanged(387)
        }

        if (oldHidden != newHidden) {
            notifyPropertyChanged(223)
            notifyPropertyChanged(545)
        }

        if (oldLeftLabel != newLeftLabel) {
            notifyPropertyChanged(280)
        }

        if (oldRightLabel != newRightLabel) {
            notifyPropertyChanged(425)
        }
    }
}
