package h.a.a.d.i.q.d

import au.gov.welsarix.elvinor.claims.State

/**
 * A claim step's handler: it counts the steps the claim moves on to from its step.
 */
abstract class ClaimState {

    val usage: MutableMap<State, Int> = HashMap()

    fun countUsage(next: State) {
        usage[next] = (usage[next] ?: 0) + 1
    }
}
