package app.common.core.render.section

import androidx.databinding.BaseObservable

/**
 * One section of the study details review (the family home address details) and its map position.
 */
class SectionUpdater : BaseObservable() {

    private var section: Map<String, Any?>? = null
    private var onTapped: ((String) -> Unit)? = null

    fun update(section: Map<String, Any?>, onTapped: (String) -> Unit) {
        this.section = section
        this.onTapped = onTapped
        notifyChange()
    }

    fun latitude(): String? = section?.get("latitude")?.toString()

    fun longitude(): String? = section?.get("longitude")?.toString()

    fun hasFamilyHomeAddress(): Boolean = latitude() != null && longitude() != null
}
