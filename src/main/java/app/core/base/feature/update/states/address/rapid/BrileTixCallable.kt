package app.core.base.feature.update.states.address.rapid

import app.core.base.feature.update.states.DefaultStateCallable
import au.gov.welsarix.elvinor.prao.model.State

/**
 * The address search step of the PRAO address questions.
 */
class BrileTixCallable : DefaultStateCallable(State.ADDRESS_RAPID_ADDRESS)
