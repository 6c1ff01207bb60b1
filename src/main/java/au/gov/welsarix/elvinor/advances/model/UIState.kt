/*
 * Lists the advances screens, each with a script-side code string and a position that orders them
 * for navigation direction. Codes coming from scripts are mapped back through findByCode, and the
 * grouping properties let callers tell view, adjust-repayment and make-a-payment flows apart.
 */
package au.gov.welsarix.elvinor.advances.model

enum class UIState(val code: String, val position: Int) {
	ADVInitialState("INITIAL", 0),
	ADVSummaryState("SUMMARY", 1),
	ADVCurrentDetailState("CURRENT_DETAIL", 2),
	ADVHistoricalDetailState("HISTORICAL_DETAIL", 3),
	ADVConfirmDiscontinueState("CONFIRM_DISCONTINUE", 4),
	ADVINMWarningState("INM_WARNING", 5),
	ADVIneligibleState("INELIGIBLE", 6),
	ADVDiscontinueTaskLockedState("DISCONTINUE_TASK_LOCKED", 7),
	ADVApplySelectAdvanceTypeState("APPLY_SELECT_ADVANCE_TYPE", 8),
	ADVApplySummaryState("APPLY_SUMMARY", 9),
	ADVApplyUpdateAffordabilityState("APPLY_UPDATE_AFFORDABILITY", 10),
	ADVApplyUpdateAdvanceAmountState("APPLY_UPDATE_ADVANCE_AMOUNT", 11),
	ADVApplyUpdateInstalmentDetailsState("APPLY_UPDATE_INSTALMENT_DETAILS", 12),
	ADVApplyConfirmSubmitState("APPLY_CONFIRM_SUBMIT", 13),
	ADVNDISQuestionState("NDIS_QUESTION", 14),
	ADVActivitiesQuestionState("ACTIVITIES_QUESTION", 15),
	/**
	 * Shares position 15 with ADVActivitiesQuestionState, so moving between these two reads as
	 * forward in both directions.
	 */
	ADVFutureActivityQuestionsState("FUTURE_ACTIVITY_QUESTIONS", 15),
	ADVTransactionHistory("TRANSACTION_HISTORY", 16),
	ADVAdjustRepaymentAmountState("ADJUST_REPAYMENT_AMOUNT", 17),
	ADVAdjustRepaymentHardshipState("ADJUST_REPAYMENT_HARDSHIP", 18),
	ADVAdjustRepaymentReviewState("ADJUST_REPAYMENT_REVIEW", 19),
	ADVAdjustRepaymentDeclarationState("ADJUST_CONFIRM_SUBMIT", 20),
	ADVAdjustRepaymentReceiptState("ADJUST_REPAYMENT_RECEIPT", 21),
	ADVMakeAPaymentOptions("MAKE_PAYMENT_OPTIONS", 23),
	ADVMakeAPaymentAmount("MAKE_PAYMENT_AMOUNT",24),
	ADVMakeAPaymentCreditCardLimbo("MAKE_PAYMENT_CREDIT_CARD_LIMBO",25),
	ADVMakeAPaymentBillpayNextSteps("MAKE_PAYMENT_BILLPAY_NEXT_STEPS",26),
	ADVMakeAPaymentReceipt("MAKE_PAYMENT_RECEIPT",27),
	ADVMakeAPaymentCreditCardIneligibleState("MAKE_PAYMENT_CREDIT_CARD_INELIGIBLE_STATE",28);

	val isAdjustRepaymentState: Boolean
		get() = when (this) {
			ADVAdjustRepaymentAmountState,
			ADVAdjustRepaymentHardshipState,
			ADVAdjustRepaymentReviewState,
			ADVAdjustRepaymentDeclarationState,
			ADVAdjustRepaymentReceiptState -> true

			else -> false
		}

	/**
	 * A null previous state and an equal position both count as forward; called on SUMMARY (1)
	 * with CURRENT_DETAIL (2) it gives false, and the reverse call gives true.
	 */
	fun isForwardTransitioning(state: UIState?): Boolean {
		return state == null || this.position >= state.position
	}

	val isMakeAPaymentState: Boolean
		get() = when (this) {
			ADVMakeAPaymentOptions,
			ADVMakeAPaymentAmount,
			ADVMakeAPaymentCreditCardLimbo,
			ADVMakeAPaymentBillpayNextSteps,
			ADVMakeAPaymentReceipt,
			ADVMakeAPaymentCreditCardIneligibleState-> true

			else -> false
		}

	/**
	 * Apply and question states belong to none of the three groups, so all three flags are false
	 * for them.
	 */
	val isViewState: Boolean
		get() = when (this) {
			ADVInitialState,
			ADVSummaryState,
			ADVCurrentDetailState,
			ADVHistoricalDetailState,
			ADVConfirmDiscontinueState,
			ADVINMWarningState,
			ADVIneligibleState,
			ADVDiscontinueTaskLockedState,
			ADVTransactionHistory -> true

			else -> false
		}

	companion object {
		@JvmStatic
		fun findByCode(code: String): UIState = UIState.values().find { it.code == code }
			?: throw IllegalArgumentException("Unknown state. $code")

		@JvmStatic
		fun byCode(s: String): UIState = findByCode(s)
	}
}
