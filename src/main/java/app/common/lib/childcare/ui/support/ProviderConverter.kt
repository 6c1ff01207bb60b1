package app.common.lib.childcare.ui.support

/**
 * Turns one provider of the dashboard script's subsidy breakdown into the key/value map the
 * provider row reads; anything that is not an object gives an empty map.
 */
object ProviderConverter {
    fun convert(jsProvider: Any?): Map<String, Any> =
        (jsProvider as? Map<*, *>)?.entries
            ?.filter { it.key is String && it.value != null }
            ?.associate { it.key as String to it.value!! }
            ?: emptyMap()
}
