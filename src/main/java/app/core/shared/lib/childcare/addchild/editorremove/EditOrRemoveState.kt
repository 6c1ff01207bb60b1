package app.core.shared.lib.childcare.addchild.editorremove

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class EditOrRemoveState : CcsAddChildState(R.id.editOrRemoveFragment, R.id.action_global_editOrRemoveFragment)
