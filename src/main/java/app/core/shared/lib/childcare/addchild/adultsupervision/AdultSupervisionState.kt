package app.core.shared.lib.childcare.addchild.adultsupervision

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class AdultSupervisionState : CcsAddChildState(R.id.adultSupervisionFragment, R.id.action_global_adultSupervisionFragment)
