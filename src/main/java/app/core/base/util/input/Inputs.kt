package app.core.base.util.input

/** The confirm-employment hours screen names the report's number field under this package. */
typealias AmountInputModel = app.base.common.ui.components.AmountInputModel
