package app.core.shared.lib.childcare.addchild.startclaim

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class StartClaimState : CcsAddChildState(R.id.startClaimFragment, R.id.action_global_startClaimFragment)
