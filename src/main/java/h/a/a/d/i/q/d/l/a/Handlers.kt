package h.a.a.d.i.q.d.l.a

import h.a.a.d.i.q.d.i_2

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class b : i_2()

class d : i_2()

class f : i_2()

class h_2 : i_2()

class j_2 : i_2()

class l_2 : i_2()

class n_2 : i_2()
