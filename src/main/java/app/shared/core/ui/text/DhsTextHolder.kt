package app.shared.core.ui.text

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable

/** A text of a screen in a text style; shown while it is not empty. */
class DhsTextHolder(textStyle: Int = R.style.bt_body) : DhsLabelObservable(textStyle) {

    fun setText(text: String) = setLabel(text)
}
