package app.shared.core.util.json

import app.shared.base.util.json.JsonUtils

/** A script value as a map (null when it is none). */
fun Any?.asJsonMap(): Map<String, Any?>? = JsonUtils.toMap(this)
