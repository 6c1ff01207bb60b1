/*
 * Data-bound item holding up to three optional alert rows and optional spacing, all null by
 * default. typeId() returns the viewType computed once from the companion's class name.
 */
package app.models

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class ThreeRowViewItem(
    @Bindable
    val rowOne: AlertMessage? = null,
    @Bindable
    val rowTwo: AlertMessage? = null,
    @Bindable
    val rowThree: AlertMessage? = null,
    val marginPaddingData: MarginPaddingData? = null
) : ObservableModel() {
    companion object Factory {
        val viewType = javaClass.name.hashCode()
    }

    override fun typeId(): Int {
        return viewType
    }
}
