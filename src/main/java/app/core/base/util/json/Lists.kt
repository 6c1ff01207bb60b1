package app.core.base.util.json

/** A list the script handed over, as a list; anything else is null. */
fun Any.asList(): List<Any?>? = this as? List<Any?>
