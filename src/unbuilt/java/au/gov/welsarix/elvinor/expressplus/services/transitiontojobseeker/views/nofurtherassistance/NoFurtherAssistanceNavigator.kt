/*
 * Routes exits from the no-further-assistance screen. FINANCIAL_ASSISTANCE becomes a
 * NavigateUpEvent carrying source and the new state, and any other State is rejected with a
 * RuntimeException that names it.
 */
package au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.nofurtherassistance

import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.State
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.TransitionToJobseekerNavigator
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.events.NavigateUpEvent
import au.gov.welsarix.centrelinkexpressplus.R

class NoFurtherAssistanceNavigator:TransitionToJobseekerNavigator() {

    override fun getFragmentId(): Int {
        return R.id.noFurtherAssistanceFragment
    }

    /**
     * Every state except FINANCIAL_ASSISTANCE throws, so a new exit from this screen needs its own
     * branch here.
     */
    override fun createEvent(newState: State): Event = when(newState) {
        State.FINANCIAL_ASSISTANCE->NavigateUpEvent(source, newState)
        else ->throw RuntimeException("Unknown newState: ${newState.name}")
    }
}
