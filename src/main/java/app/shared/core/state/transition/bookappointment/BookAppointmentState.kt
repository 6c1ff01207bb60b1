package app.shared.core.state.transition.bookappointment

import app.shared.core.state.JobseekerState
import au.gov.welsarix.transitiontojobseeker.R

class BookAppointmentState : JobseekerState() {
    override fun id() = R.id.bookAppointmentFragment
}
