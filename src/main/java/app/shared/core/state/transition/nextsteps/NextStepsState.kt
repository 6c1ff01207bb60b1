package app.shared.core.state.transition.nextsteps

import app.shared.core.state.JobseekerState
import au.gov.welsarix.transitiontojobseeker.R

class NextStepsState : JobseekerState() {
    override fun id() = R.id.nextStepsFragment
}
