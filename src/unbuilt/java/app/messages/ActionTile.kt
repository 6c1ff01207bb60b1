/*
 * Model bundling an action tile view model, a button model, an optional callback and spacing data,
 * all nullable with null defaults; unlike the sibling models it declares no Bindable fields.
 */
package app.messages

import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class ActionTile(
    val actionTile: DhsActionTileViewModel? = null,
    val button: ButtonModel? = null,
    private val listener: ((String) -> Unit)?  = null,
    val marginPaddingData: MarginPaddingData? = null
) : ObservableModel() {

    override fun typeId(): Int {
        return TYPE_ID
    }

    companion object {
        val TYPE_ID = this.javaClass.name.hashCode()
    }
}
