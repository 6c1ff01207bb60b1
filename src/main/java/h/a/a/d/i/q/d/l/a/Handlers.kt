package h.a.a.d.i.q.d.l.a

import h.a.a.d.i.q.d.ClaimState

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class ClaimAboutMeIntroductionState : ClaimState()

class ClaimCountryOfBirthState : ClaimState()

class ClaimCountryOfCitizenshipState : ClaimState()

class ClaimDateOfCitizenshipState : ClaimState()

class ClaimDateStartedLivingState : ClaimState()

class ClaimDetailsOfVisaState : ClaimState()

class ClaimTypeOfVisaState : ClaimState()
