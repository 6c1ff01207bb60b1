package app.core.shared.lib.childcare.addchild.incorrectreasons

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class IncorrectReasonsState : CcsAddChildState(R.id.telreDorFragment, R.id.action_global_telreDorFragment)
