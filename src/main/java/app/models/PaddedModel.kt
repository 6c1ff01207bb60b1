/*
 * Observable model carrying only optional margin and padding data, with no other content.
 */
package app.models

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class PaddedModel(val marginPaddingData: MarginPaddingData? = null) : ObservableModel() {
    companion object {
        val typeHash = javaClass.name.hashCode()
    }
    override fun typeId() = typeHash
}
