package app.shared.core.state.transition.zenleza

import app.shared.core.state.JobseekerState
import au.gov.welsarix.transitiontojobseeker.R

class ZenleZaState : JobseekerState() {
    override fun id() = R.id.zenleZaFragment
}
