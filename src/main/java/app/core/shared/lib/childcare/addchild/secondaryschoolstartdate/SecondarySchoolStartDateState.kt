package app.core.shared.lib.childcare.addchild.secondaryschoolstartdate

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class SecondarySchoolStartDateState : CcsAddChildState(R.id.secondaryStartDateFragment, R.id.action_global_secondaryStartDateFragment)
