package app.mobile.shared.feature.ccm.views

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

/**
 * A claim's task button (required, supplementary or completed documents) in its colour with its icon:
 * the script's field map gives its label, whether it is hidden and the action a tap hands to the
 * listener.
 */
class TaskButton(
    val colour: Int,
    val icon: String,
    val iconColour: Int,
    listener: (String) -> Unit
) : ButtonModel() {
    init {
        update(null, listener)
    }
}
