package app.shared.base.cards.flow.choreography

import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet

/**
 * The cards of one state of a card flow: its change sets, the screen type it shows them on and
 * whether the state lets the flow proceed.
 */
interface Choreographer {
    fun getChangeSets(): List<ChangeSet>

    fun getScreenType(): Int

    fun isShown(): Boolean
}
