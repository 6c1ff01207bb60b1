package app.icontext

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable

open class IconTextBinding(iconValue: String = "") : DhsLabelObservable() {

    var iconValue: String = iconValue

    /**
     * Null is passed straight to setOptionalLabel; no empty-string substitution is made here.
     */
    fun updateText(text: String?) {
        setOptionalLabel(text)
    }
}
