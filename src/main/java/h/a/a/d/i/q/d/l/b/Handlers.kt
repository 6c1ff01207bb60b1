package h.a.a.d.i.q.d.l.b

import h.a.a.d.i.q.d.ClaimState

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class b : ClaimState()

class d : ClaimState()

class f : ClaimState()

class h_2 : ClaimState()

class j_2 : ClaimState()

class l_2 : ClaimState()

class n_2 : ClaimState()

class p_2 : ClaimState()

class r_2 : ClaimState()
