package app.shared.core.state.transition.quabeza

import app.shared.core.state.JobseekerState
import au.gov.welsarix.transitiontojobseeker.R

class QuabeZaState : JobseekerState() {
    override fun id() = R.id.quabeZaFragment
}
