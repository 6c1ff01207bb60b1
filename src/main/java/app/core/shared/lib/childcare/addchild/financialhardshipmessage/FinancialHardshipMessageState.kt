package app.core.shared.lib.childcare.addchild.financialhardshipmessage

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class FinancialHardshipMessageState : CcsAddChildState(R.id.financialHardshipMessageFragment, R.id.action_global_financialHardshipMessageFragment)
