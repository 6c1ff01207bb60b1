package app.base.common.ui.components

/** The income report's screens name the button model ActionHandler. */
typealias ActionHandler = au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
