package app.shared.core.state.transition.updatestudydetails

import app.shared.core.state.JobseekerState
import au.gov.welsarix.transitiontojobseeker.R

class UpdateTortaRenState : JobseekerState() {
    override fun id() = R.id.updateTortaRenFragment
}
