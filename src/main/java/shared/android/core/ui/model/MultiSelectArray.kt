package shared.android.core.ui.model

/**
 * The options picked in a list that allows more than one, as the script hands them over.
 */
class MultiSelectArray(val items: List<Map<String, Any?>>) {
    companion object {
        @JvmStatic
        fun from(items: List<Map<String, Any?>>): MultiSelectArray = MultiSelectArray(items)
    }
}
