/*
 * Adapts the library text message view model into a list item with optional spacing, and passes
 * the colour, label and dispatcher straight to the base class.
 */
package app.models

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * As a data class, equality and hashing compare the colour, label, spacing and dispatcher given to
 * this constructor.
 */
data class TextMessageViewItem(
        private val initColour:Int = 0,
        private val initLabel:String,
        val marginPaddingData:MarginPaddingData? = null ,
        private val mainDispatcher: CoroutineDispatcher) : TextMessageViewModel(initColour = initColour, initLabel = initLabel, mainDispatcher = mainDispatcher) {
    /**
     * Returns the companion id, so every item reports the same view type whatever its colour or
     * label.
     */
    override fun getViewType(): Int =typeId

    companion object {
        // Derived from the companion's class name
        val typeId = javaClass.name.hashCode()
    }
}
