package common.lib.core.ui.helpers

/** A script list or array value as an iterable; null when it is neither. */
fun Any.asIterable(): Iterable<*>? = when (this) {
    is Iterable<*> -> this
    is Array<*> -> this.asList()
    else -> null
}
