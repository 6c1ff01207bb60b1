package app.shared.core.state.transition.paymentfinder

import app.shared.core.state.JobseekerState
import au.gov.welsarix.transitiontojobseeker.R

class PaymentFinderState : JobseekerState() {
    override fun id() = R.id.paymentFinderFragment
}
