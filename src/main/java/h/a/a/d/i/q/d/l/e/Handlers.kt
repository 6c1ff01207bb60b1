package h.a.a.d.i.q.d.l.e

import h.a.a.d.i.q.d.ClaimState

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class ClaimCurrentRelationshipStatusState : ClaimState()

class ClaimRelationshipStartDateState : ClaimState()

class ClaimDateOfDivorceState : ClaimState()

class ClaimSituationDateState : ClaimState()

class ClaimDateOfPartnersDeathState : ClaimState()

class ClaimSituationState : ClaimState()

class ClaimTitleSelectState : ClaimState()

class ClaimDateOfSeparationState : ClaimState()

class ClaimLivingAwayPeriodState : ClaimState()

class ClaimLivingAwayReasonState : ClaimState()

class ClaimLivingCommencementDateState : ClaimState()

class ClaimMemberOfCoupleState : ClaimState()

class ClaimPartnerCrnState : ClaimState()

class ClaimPartnerDobState : ClaimState()

class ClaimPartnerNameState : ClaimState()

class ClaimPartnerSexState : ClaimState()

class ClaimPersonInCareState : ClaimState()
