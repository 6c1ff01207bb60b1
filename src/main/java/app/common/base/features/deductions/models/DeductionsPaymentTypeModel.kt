package app.common.base.features.deductions.models

/** A payment type a deduction may take: its code and the text shown for it. */
class DeductionsPaymentTypeModel(val code: String, val literal: String)
