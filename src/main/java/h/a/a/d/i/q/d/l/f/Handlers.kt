package h.a.a.d.i.q.d.l.f

import h.a.a.d.i.q.d.ClaimState

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class ClaimPartnerRecordTfnState : ClaimState()

class ClaimPartnerTfnNoPermissionState : ClaimState()

class ClaimPartnerTfnOnRecordState : ClaimState()

class ClaimPaymentLocationState : ClaimState()

class ClaimRecordTfnState : ClaimState()

class ClaimTaxAmountState : ClaimState()

class ClaimTaxDeductedState : ClaimState()

class ClaimTaxMethodState : ClaimState()

class ClaimTaxPercentageState : ClaimState()

class ClaimTfnNoPermissionState : ClaimState()

class ClaimTfnOnRecordState : ClaimState()
