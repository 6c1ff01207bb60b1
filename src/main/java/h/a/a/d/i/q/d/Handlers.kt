package h.a.a.d.i.q.d

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class c : ClaimState()

class e : ClaimState()

class g_2 : ClaimState()

class h_2 : ClaimState()

class k_2 : ClaimState()
