package app.core.shared.lib.childcare.addchild.enrolmentdetails

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class EnrolmentDetailsState : CcsAddChildState(R.id.enrolmentDetailsFragment, R.id.action_global_enrolmentDetailsFragment)
