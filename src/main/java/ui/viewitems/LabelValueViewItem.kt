/*
 * Same shape as the label-value text item, except that its margin and padding data is a public
 * property.
 */
package ui.viewitems

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

open class LabelValueViewItem(
        label: String,
        value: String,
        val marginPaddingData: MarginPaddingData? = null
    ) : ObservableModel() {
        @Bindable
        var label: String = label
            /**
             * Outside code can read the label but never reassign it.
             */
            private set

        @Bindable
        var value: String = value
            private set

        override fun typeId(): Int = viewType

        companion object {
            val viewType: Int = javaClass.name.hashCode()
        }
    }
