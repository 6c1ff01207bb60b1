package shared.app.core.widget.text

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * A text a screen shows in the given style; hidden while empty.
 */
open class TextObservable(textStyle: Int = R.style.bt_body) : DhsLabelObservable(textStyle) {

    fun setText(value: String) = setLabel(value)

    fun updateText(value: String) = setLabel(value)

    /** Null hides the text. */
    fun setContent(value: String?) = setOptionalLabel(value)
}
