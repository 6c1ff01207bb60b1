package common.app.base.ui.cards

import app.core.common.widget.items.ButtonItem

/**
 * A button row of a card list, from the script's button map; a tap hands the map's action to
 * [onTapped]. It shows through the list's button adapter.
 */
class ButtonElement(button: Map<String, Any?>, onTapped: (String) -> Unit) :
    ButtonItem(button.filterValues { it != null }.mapValues { it.value!! }, null, onTapped)
