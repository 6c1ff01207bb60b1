package app.shared.core.state.transition.nofurtherassistance

import app.shared.core.state.JobseekerState
import au.gov.welsarix.transitiontojobseeker.R

class NoFurtherAssistanceState : JobseekerState() {
    override fun id() = R.id.noFurtherAssistanceFragment
}
