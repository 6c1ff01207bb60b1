package app.core.shared.lib.childcare.addchild.introduction

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class IntroductionState : CcsAddChildState(R.id.introductionFragment, R.id.action_global_introductionFragment)
