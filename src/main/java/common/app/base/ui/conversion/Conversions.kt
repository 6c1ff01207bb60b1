package common.app.base.ui.conversion

/** A script value read as a map (null when it is none). */
@Suppress("UNCHECKED_CAST")
fun Any.asMap(): Map<String, Any?>? = this as? Map<String, Any?>
