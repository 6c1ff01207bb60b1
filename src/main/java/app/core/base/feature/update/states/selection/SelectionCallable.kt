package app.core.base.feature.update.states.selection

import app.core.base.feature.update.states.DefaultStateCallable
import au.gov.welsarix.elvinor.prao.model.State

/**
 * A single-choice step of the PRAO flow; the state tells which choice it asks for.
 */
class SelectionCallable(state: State) : DefaultStateCallable(state)
