package app.core.shared.lib.childcare.addchild.financialhardship

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class FinancialHardshipState : CcsAddChildState(R.id.financialHardshipFragment, R.id.action_global_financialHardshipFragment)
