package app.core.common.update.employment.income

/** This text, or "" when there is none. */
fun String?.withDefault(): String = this ?: ""
