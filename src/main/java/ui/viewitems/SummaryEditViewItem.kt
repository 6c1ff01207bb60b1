/*
 * Holds a label and value plus a click action that onClick() runs.
 */
package ui.viewitems

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

/**
 * As a data class, equality and hashing also cover the margin data and the callback, so items
 * built with different lambda instances are unequal.
 */
data class SummaryEditViewItem(
        @Bindable val label: String,
        @Bindable val value: String,
        private val marginPaddingData: MarginPaddingData? = null,
        private val onClick: () -> Unit
    ) : ObservableModel() {
        fun onClick() = onClick.invoke()

        override fun typeId(): Int = viewType

        companion object {
            val viewType: Int = javaClass.name.hashCode()
        }
    }
