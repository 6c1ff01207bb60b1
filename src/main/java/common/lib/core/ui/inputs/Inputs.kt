package common.lib.core.ui.inputs

/** The full-time start date screen names the date model under this package. */
typealias DateInputModel = au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
