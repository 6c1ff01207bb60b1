package app.shared.core.data.models

/**
 * One titled card of a study details list, as the script sends it.
 */
class ListItemWithTitle(val values: Map<String, Any?>)
