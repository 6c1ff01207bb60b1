package app.core.shared.lib.childcare.addchild.leftalone

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class LeftAloneState : CcsAddChildState(R.id.leftAloneFragment, R.id.action_global_leftAloneFragment)
