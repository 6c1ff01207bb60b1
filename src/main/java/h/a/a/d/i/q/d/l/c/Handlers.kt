package h.a.a.d.i.q.d.l.c

import h.a.a.d.i.q.d.ClaimState

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class ClaimCareForChildState : ClaimState()

class ClaimChildDobState : ClaimState()

class ClaimChildGenderState : ClaimState()

class ClaimChildNameState : ClaimState()

class ClaimChildStillInCareState : ClaimState()

class ClaimDependentChildrenDetailState : ClaimState()

class ClaimDependentChildrenSummaryState : ClaimState()
