package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The text message model under the name its list items name: A's message model (label, colour,
 * visibility) made with the list's main dispatcher, and a view type each list item gives.
 */
open class TextMessageViewModel(
    initColour: Int = 0,
    initLabel: String = "",
    mainDispatcher: CoroutineDispatcher
) : au.gov.welsarix.widget.models.TextMessageViewModel(initColour, initLabel) {

    open fun getViewType(): Int = 0
}
