package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/** One row of a bottom sheet list: its label, its position, and the callback a tap reports the position to. */
class BottomSheetItem : BaseObservable() {

    var index: Int = 0

    @get:Bindable
    var label: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(270)
        }

    var callback: ((Int) -> Unit)? = null

    fun onClick() {
        callback?.invoke(index)
    }
}
