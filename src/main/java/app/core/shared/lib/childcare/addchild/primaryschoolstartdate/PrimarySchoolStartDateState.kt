package app.core.shared.lib.childcare.addchild.primaryschoolstartdate

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class PrimarySchoolStartDateState : CcsAddChildState(R.id.primaryStartDateFragment, R.id.action_global_primaryStartDateFragment)
