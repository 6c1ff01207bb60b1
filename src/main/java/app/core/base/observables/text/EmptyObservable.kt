package app.core.base.observables.text

import android.content.Context
import au.gov.welsarix.widget.models.TextMessageViewModel

/** A message a screen shows only when there is one (e.g. that an entry can't be edited). */
class EmptyObservable : TextMessageViewModel() {

    @Suppress("UNUSED_PARAMETER")
    fun setContent(text: String, context: Context, colour: Int) = setLabelAndColour(text, colour)
}
