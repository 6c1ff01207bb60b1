/*
 * Date picker model that adds a mutable margin and a TypedModel type id.
 */
package app.models

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class TileModel protected constructor() : DatePickerModel(null), TypedModel {

    /**
     * Mutable, unlike the constructor vals of the other models.
     */
    var margin: MarginPaddingData? = null

    companion object {
        val typeHash = javaClass.name.hashCode()
    }

    override fun typeId() = typeHash
}
