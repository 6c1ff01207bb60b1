package app.core.shared.lib.childcare.addchild.studyexemption

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class StudyExemptionState : CcsAddChildState(R.id.studyExemptionFragment, R.id.action_global_studyExemptionFragment)
