package shared.framework.core.lib.base.platform.conversion

import app.common.core.childcare.subsidy.attendance.ItemConverter

/** One entry of a script list as the map its view model reads; an entry that is no map gives an empty one. */
fun Any?.convert(): Map<String, Any?> = ItemConverter.convert(this)
