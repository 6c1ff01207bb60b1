package app.core.base.feature.update.states.review

import app.core.base.feature.update.states.DefaultStateCallable
import au.gov.welsarix.elvinor.prao.model.State

/**
 * The review step of the PRAO flow.
 */
class ReviewCallable : DefaultStateCallable(State.REVIEW)
