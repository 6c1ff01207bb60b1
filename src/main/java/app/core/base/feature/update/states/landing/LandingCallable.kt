package app.core.base.feature.update.states.landing

import app.core.base.feature.update.states.DefaultStateCallable
import au.gov.welsarix.elvinor.prao.model.State

/**
 * The landing step of the PRAO flow.
 */
class LandingCallable : DefaultStateCallable(State.LANDING)
