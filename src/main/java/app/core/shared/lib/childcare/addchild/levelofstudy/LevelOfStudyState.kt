package app.core.shared.lib.childcare.addchild.levelofstudy

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class LevelOfStudyState : CcsAddChildState(R.id.levelOfStudyFragment, R.id.action_global_levelOfStudyFragment)
