/*
 * Carries a label and value for data binding and reports one type id shared by all instances; its
 * margin and padding data stays private.
 */
package ui.viewitems

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

open class LabelValueTextViewItem(
        label: String,
        value: String,
        private val marginPaddingData: MarginPaddingData? = null
    ) : ObservableModel() {
        @Bindable
        var label: String = label
            private set

        @Bindable
        var value: String = value
            private set

        override fun typeId(): Int = viewType

        companion object {
            /**
             * Hash of the companion object's class name, computed once.
             */
            val viewType: Int = javaClass.name.hashCode()
        }
    }
