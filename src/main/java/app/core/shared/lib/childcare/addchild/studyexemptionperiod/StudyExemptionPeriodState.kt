package app.core.shared.lib.childcare.addchild.studyexemptionperiod

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class StudyExemptionPeriodState : CcsAddChildState(R.id.studyExemptionPeriodFragment, R.id.action_global_studyExemptionPeriodFragment)
