package common.app.base.ui.items

import app.core.common.widget.items.ButtonItem
import shared.app.common.ui.layout.ItemSpacing

/** The close button row of a list: the script's button, tapped hands its action on. */
@Suppress("UNCHECKED_CAST")
class CloseButtonItem(value: Map<String, Any?>?, spacing: ItemSpacing?, onTapped: (String) -> Unit) :
    ButtonItem(value as Map<String, Any>?, spacing, onTapped)
