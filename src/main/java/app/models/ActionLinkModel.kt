/*
 * Action model for links, built the same way as the other BaseActionModel subclasses and told
 * apart only by its type id.
 */
package app.models

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class ActionLinkModel (
    buttonFieldJs: Map<String, Any?>? = null,
    marginPaddingData: MarginPaddingData? = null,
    listener: (json: String) -> Unit
) : BaseActionModel(buttonFieldJs, marginPaddingData, listener) {

    companion object {
        val typeHash = javaClass.name.hashCode()
    }

    override fun typeId(): Int {
        return typeHash
    }
}
