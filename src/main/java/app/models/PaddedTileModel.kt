/*
 * Selection list model extended with optional margins and a type id of its own class.
 */
package app.models

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel

class PaddedTileModel(val marginPaddingData: MarginPaddingData? = null) : SelectionListModel() {
    companion object {
        val typeHash = javaClass.name.hashCode()
    }
    override fun typeId() = typeHash
}
