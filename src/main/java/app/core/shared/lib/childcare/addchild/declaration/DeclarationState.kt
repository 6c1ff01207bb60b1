package app.core.shared.lib.childcare.addchild.declaration

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class DeclarationState : CcsAddChildState(R.id.confirmDeclineDeclarationFragment, R.id.action_global_confirmDeclineDeclarationFragment)
