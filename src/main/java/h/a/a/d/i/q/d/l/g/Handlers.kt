package h.a.a.d.i.q.d.l.g

import h.a.a.d.i.q.d.ClaimState

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class ClaimAccountBalanceState : ClaimState()

class ClaimAccountDetailsState : ClaimState()

class ClaimBasedOutsideAustraliaState : ClaimState()

class ClaimConfirmAccountState : ClaimState()

class ClaimCountryOfInvestmentState : ClaimState()

class ClaimCurrencyState : ClaimState()

class ClaimLoanRecipientState : ClaimState()

class ClaimSavingsDetailState : ClaimState()

class ClaimSavingsSummaryState : ClaimState()

class ClaimShareOfOwnershipState : ClaimState()

class ClaimTypeOfAccountState : ClaimState()
