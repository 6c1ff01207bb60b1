package app.core.base.feature.update.states.sharer

import app.core.base.feature.update.states.DefaultStateCallable
import au.gov.welsarix.elvinor.prao.model.State

/**
 * The sharers list step of the PRAO flow.
 */
class SharerListCallable : DefaultStateCallable(State.SHARER_LIST)
