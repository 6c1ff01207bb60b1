package shared.app.common.ui.presentation

import app.core.common.widget.items.DividerItem

/** A divider row between two vault cards. */
class DividerObservable : KObservable {
    override fun viewType(): Int = DividerItem.TYPE.viewType()
}
