/*
 * Action model for buttons; all set-up comes from BaseActionModel, and only its type id differs.
 */
package app.models

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class ActionButtonModel(
    buttonFieldJs: Map<String, Any?>? = null,
    marginPaddingData: MarginPaddingData? = null,
    listener: (json: String) -> Unit
) : BaseActionModel(buttonFieldJs, marginPaddingData, listener) {
    companion object {
        /**
         * Hashes the companion's class name, "app.models.ActionButtonModel$Companion", once per
         * class.
         */
        val typeHash = javaClass.name.hashCode()
    }
    override fun typeId() = typeHash
}
