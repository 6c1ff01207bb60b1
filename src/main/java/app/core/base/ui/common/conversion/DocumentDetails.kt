package app.core.base.ui.common.conversion

/** A document of the script's list, as its fields by name; anything else is null. */
@Suppress("UNCHECKED_CAST")
fun Any?.asDocumentDetails(): Map<String, Any>? = this as? Map<String, Any>
