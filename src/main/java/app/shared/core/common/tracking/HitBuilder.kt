package app.shared.core.common.tracking

/**
 * Collects the fields of one analytics hit.
 */
class HitBuilder {

    private val fields = LinkedHashMap<String, String>()

    fun setCategory(category: String) = apply { fields["category"] = category }

    fun setAction(action: String) = apply { fields["action"] = action }

    fun setLabel(label: String) = apply { fields["label"] = label }

    fun setValue(value: String?) = apply { fields["value"] = value ?: "" }

    fun setValue(value: Int) = apply { fields["value"] = value.toString() }

    fun build(): Map<String, String> = LinkedHashMap(fields)
}
