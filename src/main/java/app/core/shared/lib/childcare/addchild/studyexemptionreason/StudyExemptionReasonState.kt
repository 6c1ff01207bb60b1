package app.core.shared.lib.childcare.addchild.studyexemptionreason

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class StudyExemptionReasonState : CcsAddChildState(R.id.studyExemptionReasonFragment, R.id.action_global_studyExemptionReasonFragment)
