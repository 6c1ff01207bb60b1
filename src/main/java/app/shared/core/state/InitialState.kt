package app.shared.core.state

import au.gov.welsarix.transitiontojobseeker.R

/** The loading screen the flow starts on. */
class InitialState : JobseekerState() {
    override fun id() = R.id.loadingFragment
}
