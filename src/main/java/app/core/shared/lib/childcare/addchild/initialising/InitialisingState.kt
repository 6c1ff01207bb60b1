package app.core.shared.lib.childcare.addchild.initialising

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class InitialisingState : CcsAddChildState(R.id.load, R.id.action_global_load)
