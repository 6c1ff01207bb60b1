/*
 * Shared constructor logic for action models built on ButtonModel.
 */
package app.models

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

abstract class BaseActionModel(
    buttonFieldJs: Map<String, Any?>?,
    val marginPaddingData: MarginPaddingData?,
    listener: (json: String) -> Unit
) : ButtonModel() {
    init {
        // A null map skips update, so the listener is then dropped.
        buttonFieldJs?.let {
            update(buttonFieldJs, listener)
        }
    }
}
