package app.shared.core.state.transition.relationshipstatus

import app.shared.core.state.JobseekerState
import au.gov.welsarix.transitiontojobseeker.R

class RelationshipStatusState : JobseekerState() {
    override fun id() = R.id.relationshipStatusFragment
}
