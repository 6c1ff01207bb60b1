package app.core.common.ui.observable

/** The employment diary message names the button model ActionHandler. */
typealias ActionHandler = au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
