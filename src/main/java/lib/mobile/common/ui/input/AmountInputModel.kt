package lib.mobile.common.ui.input

/**
 * The settings of an amount/text input field: its input type, the app's field type and the
 * attributes (value, maxLength, placeholder, onFinishedEditing) handed to it by its owner.
 */
class AmountInputModel(val inputType: Int, val dhsType: String?) {

    var value: String = ""
        private set
    var maxLength: Int = 0
        private set
    var placeholder: String? = null
        private set
    var onFinishedEditing: String? = null
        private set

    fun update(attributes: Map<String, Any>) {
        attributes["value"]?.let { value = it.toString() }
        (attributes["maxLength"] as? Number)?.let { maxLength = it.toInt() }
        placeholder = attributes["placeholder"]?.toString()
        onFinishedEditing = attributes["onFinishedEditing"]?.toString()
    }
}
