/*
 * Wraps an existing action-tile view model plus optional margins so it can sit beside other
 * TypedModel items.
 */
package app.models

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class ActionTileHolder(
    private val model: DhsActionTileViewModel,
    private val marginPaddingData: MarginPaddingData? = null
) : TypedModel {
    companion object {
        val typeHash = javaClass.name.hashCode()
    }

    override fun typeId() = typeHash

    /**
     * Returns the wrapped instance itself, not a copy.
     */
    fun getModel() = model

    fun getMargin(): MarginPaddingData? = marginPaddingData
}
