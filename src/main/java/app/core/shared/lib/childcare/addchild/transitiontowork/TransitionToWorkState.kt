package app.core.shared.lib.childcare.addchild.transitiontowork

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class TransitionToWorkState : CcsAddChildState(R.id.transitionToWorkFragment, R.id.action_global_transitionToWorkFragment)
