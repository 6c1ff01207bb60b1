package h.a.a.d.i.q.d.l.b

import h.a.a.d.i.q.d.ClaimState

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class ClaimAmountPaidForMealsState : ClaimState()

class ClaimDateStartedPayingState : ClaimState()

class ClaimFeesPaidState : ClaimState()

class ClaimOwnHomeState : ClaimState()

class ClaimPayForAccommodationState : ClaimState()

class ClaimPayingFeesState : ClaimState()

class ClaimSharingWithNonFamilyState : ClaimState()

class ClaimTotalAmountChargedState : ClaimState()

class ClaimTypeOfFeesState : ClaimState()
