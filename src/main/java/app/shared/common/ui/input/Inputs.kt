package app.shared.common.ui.input

/** The pay period screen names the date model under this package. */
typealias DateInputModel = au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
