package app.core.shared.lib.childcare.addchild.claimdashboard

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class ClaimDashboardState : CcsAddChildState(R.id.addChildFragment, R.id.action_global_addChildFragment)
