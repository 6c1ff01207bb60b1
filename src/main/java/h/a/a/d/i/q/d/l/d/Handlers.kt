package h.a.a.d.i.q.d.l.d

import h.a.a.d.i.q.d.ClaimState

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class ClaimAmountEarnedState : ClaimState()

class ClaimAnyIncomeState : ClaimState()

class ClaimCustomerEmployerSummaryState : ClaimState()

class ClaimEmployerDetailsState : ClaimState()

class ClaimEmployerNameState : ClaimState()

class ClaimHoursWorkedState : ClaimState()

class ClaimPartnerAnyIncomeState : ClaimState()

class ClaimPartnerEmployerSummaryState : ClaimState()

class ClaimSameWagesState : ClaimState()

class ClaimTypeOfWorkState : ClaimState()
