package h.a.a.d.i.q.d.l.e

import h.a.a.d.i.q.d.i_2

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class b : i_2()

class b0 : i_2()

class d : i_2()

class d0 : i_2()

class f : i_2()

class f0 : i_2()

class h0 : i_2()

class h_2 : i_2()

class j_2 : i_2()

class l_2 : i_2()

class n_2 : i_2()

class p_2 : i_2()

class r_2 : i_2()

class t_2 : i_2()

class v : i_2()

class x : i_2()

class z : i_2()
