package app.shared.core.state.transition.information

import app.shared.core.state.JobseekerState
import au.gov.welsarix.transitiontojobseeker.R

class InformationState : JobseekerState() {
    override fun id() = R.id.informationFragment
}
