package common.mobile.lib.ui.selection

import common.app.base.views.slots.SelectableItem

/** The slots of a selectable list as the script hands them over ({label, value, selected} each). */
class MultiSelectArray(val slots: List<SelectableItem>) {
    companion object {
        @JvmStatic
        fun fromList(items: List<*>): MultiSelectArray = MultiSelectArray(items.map {
            val map = it as Map<*, *>
            SelectableItem(map["label"] as? String ?: "", map["value"] as? String ?: "", map["selected"] as? Boolean ?: false)
        })

        @JvmStatic
        fun fromArray(items: Array<*>): MultiSelectArray = fromList(items.toList())
    }
}
