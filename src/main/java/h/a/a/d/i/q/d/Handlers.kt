package h.a.a.d.i.q.d

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class ClaimDeclarationState : ClaimState()

class ClaimInformationProvidedState : ClaimState()

class ClaimReceiptState : ClaimState()

class ClaimReviewSubmitState : ClaimState()

class InitialState : ClaimState()
