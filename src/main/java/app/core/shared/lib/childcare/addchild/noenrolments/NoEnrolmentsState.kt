package app.core.shared.lib.childcare.addchild.noenrolments

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class NoEnrolmentsState : CcsAddChildState(R.id.noEnrolmentsFragment, R.id.action_global_noEnrolmentsFragment)
