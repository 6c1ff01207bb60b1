package app.common.core.support.input

/** The pay details screen names the report's input models under this package. */
typealias AmountInputModel = app.base.common.ui.components.AmountInputModel

typealias DateInputModel = au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
