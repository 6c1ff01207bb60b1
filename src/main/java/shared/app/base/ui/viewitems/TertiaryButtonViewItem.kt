package shared.app.base.ui.viewitems

import app.core.common.widget.items.ButtonItem
import shared.app.common.ui.layout.ItemSpacing

/**
 * A list's link-like button: the script's button (label, hidden, onTapped); a tap hands its action to
 * [onTapped].
 */
@Suppress("UNCHECKED_CAST")
class TertiaryButtonViewItem(button: Map<String, Any?>, spacing: ItemSpacing?, onTapped: (String) -> Unit) :
    ButtonItem(button.filterValues { it != null } as Map<String, Any>, spacing, onTapped) {

    constructor(button: Map<String, Any?>, onTapped: (String) -> Unit) : this(button, null, onTapped)
}
