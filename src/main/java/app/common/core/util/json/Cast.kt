package app.common.core.util.json

/**
 * A script value read as the type the caller expects.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.cast(): T = this as T
