package app.core.shared.lib.childcare.addchild.sessiondetails

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class SessionDetailsState : CcsAddChildState(R.id.sessionDetailsFragment, R.id.action_global_sessionDetailsFragment)
