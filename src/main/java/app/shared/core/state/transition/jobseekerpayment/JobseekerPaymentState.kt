package app.shared.core.state.transition.jobseekerpayment

import app.shared.core.state.JobseekerState
import au.gov.welsarix.transitiontojobseeker.R

class JobseekerPaymentState : JobseekerState() {
    override fun id() = R.id.jobseekerPaymentFragment
}
