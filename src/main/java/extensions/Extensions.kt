package extensions

/** The value as text, or the given value when it is null. */
fun Any?.orValue(value: String): String = this?.toString() ?: value
