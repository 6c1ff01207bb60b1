package app.core.base.feature.update.states.dls

import app.core.base.feature.update.states.DefaultStateCallable
import au.gov.welsarix.elvinor.prao.model.State

/**
 * The documents step of the PRAO flow.
 */
class DlsCallable : DefaultStateCallable(State.DLS)
