package app.core.base.feature.update.states.selection

import app.core.base.feature.update.StateCallable
import au.gov.welsarix.elvinor.prao.model.State
import singlechoice.SingleChoiceScreen

/**
 * A single-choice step of the PRAO flow: the state tells which choice it asks for, and the
 * single-choice screen shows the script's choices for it.
 */
class SelectionCallable(state: State) : SingleChoiceScreen(state), StateCallable
