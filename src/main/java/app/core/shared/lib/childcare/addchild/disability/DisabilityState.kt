package app.core.shared.lib.childcare.addchild.disability

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class DisabilityState : CcsAddChildState(R.id.disabilityFragment, R.id.action_global_disabilityFragment)
