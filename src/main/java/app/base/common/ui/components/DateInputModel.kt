package app.base.common.ui.components

/** The employer start date screen names the date model under this package. */
typealias DateInputModel = au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
