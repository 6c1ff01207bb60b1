package app.core.shared.lib.childcare.addchild.studystartdate

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class StudyStartDateState : CcsAddChildState(R.id.studyStartDateFragment, R.id.action_global_studyStartDateFragment)
