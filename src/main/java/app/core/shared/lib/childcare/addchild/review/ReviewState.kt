package app.core.shared.lib.childcare.addchild.review

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class ReviewState : CcsAddChildState(R.id.reviewFragment, R.id.action_global_reviewFragment)
