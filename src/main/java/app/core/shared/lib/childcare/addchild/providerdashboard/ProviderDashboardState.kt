package app.core.shared.lib.childcare.addchild.providerdashboard

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import au.gov.welsarix.centrelinkexpressplus.R

class ProviderDashboardState : CcsAddChildState(R.id.providerDashboardFragment, R.id.action_global_providerDashboardFragment)
