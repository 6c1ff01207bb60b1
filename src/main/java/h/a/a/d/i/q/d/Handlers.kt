package h.a.a.d.i.q.d

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class c : i_2()

class e : i_2()

class g_2 : i_2()

class h_2 : i_2()

class k_2 : i_2()
