package app.core.shared.ui.listitems

import app.core.common.widget.items.ButtonItem

/** A tertiary button row: the script's button (label, hidden, the action a tap hands on). */
class TertiaryButtonItem(button: Map<String, Any?>?, onTapped: (String) -> Unit) : ButtonItem() {

    init {
        this.button.update(button, onTapped)
    }
}
