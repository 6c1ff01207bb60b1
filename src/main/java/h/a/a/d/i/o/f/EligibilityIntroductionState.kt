package h.a.a.d.i.o.f

import h.a.a.d.i.q.d.ClaimState

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class EligibilityIntroductionState : ClaimState()
