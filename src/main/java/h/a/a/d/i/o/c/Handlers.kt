package h.a.a.d.i.o.c

import h.a.a.d.i.q.d.i_2

/** The handlers of the claim steps in this group (see au.gov.welsarix.elvinor.claims.State). */

class b : i_2()
