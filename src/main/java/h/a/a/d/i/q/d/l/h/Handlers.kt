package h.a.a.d.i.q.d.l.h

import h.a.a.d.i.q.d.ClaimState

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class ClaimDateSharersMovedInState : ClaimState()

class ClaimSharerNameState : ClaimState()

class ClaimSharerDetailsState : ClaimState()

class ClaimSharerDetailsSummaryState : ClaimState()

class ClaimSharersAgeState : ClaimState()

class ClaimSharersGenderState : ClaimState()

class ClaimTypeOfRelationshipWithSharerState : ClaimState()
