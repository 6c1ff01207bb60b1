package common.mobile.core.ui.json

import app.shared.base.util.json.JsonUtils

/** A script list of options (maps); null when the value is no list. */
@Suppress("UNCHECKED_CAST")
fun Any.toOptions(): List<Map<String, Any>?>? =
    if (this is List<*> || this is Array<*>) JsonUtils.toList(this) as List<Map<String, Any>?> else null

/** A script option (a map) that can be changed; null when the value is none. */
fun Any.toOption(): MutableMap<String, Any?>? = JsonUtils.toMap(this)?.toMutableMap()
