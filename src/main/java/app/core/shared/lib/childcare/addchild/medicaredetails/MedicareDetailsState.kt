package app.core.shared.lib.childcare.addchild.medicaredetails

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class MedicareDetailsState : CcsAddChildState(R.id.medicareDetailsFragment, R.id.action_global_medicareDetailsFragment)
