package shared.app.modules.widgets.text

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable

/** A text of a screen: the script's text once it gives one, else the [defaultText] resource. */
class DhsTextHolder(val defaultText: Int) : DhsLabelObservable()
