/*
 * Holds an observable text label with a text style, and shows it only while it has text. Every
 * label change sends two property notifications, because the visibility getter is worked out from
 * the label.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.observables

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.centrelinkexpressplus.R

open class DhsLabelObservable(@Bindable var textStyle : Int = R.style.bt_body) : BaseObservable() {
    @get:Bindable
    var label : String = ""
        private set

    /**
     * Worked out again on each read, so it changes only when the label does.
     */
    @get:Bindable
    val visibility: Int
        get() = if (label.isNotEmpty()) View.VISIBLE else View.GONE

    /**
     * With null, the two notifications go out even if the label is already empty; setLabel("")
     * then notifies a second time only if there was text to clear.
     */
    fun setOptionalLabel(text: String?) {
        if (text == null) {
            //When text is null, fake a label update now to keep it gone.
            notifyPropertyChanged(270)
            notifyPropertyChanged(274)
            setLabel("")
            return
        }

        setLabel(text)
    }

    fun setLabel(value: String) {
        if (label != value) {
            label = value
            //Visibility depends on label updates
            notifyPropertyChanged(270)
            notifyPropertyChanged(274)
        }
    }
}
