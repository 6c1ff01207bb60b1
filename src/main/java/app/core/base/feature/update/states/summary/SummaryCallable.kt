package app.core.base.feature.update.states.summary

import app.core.base.feature.update.states.DefaultStateCallable
import au.gov.welsarix.elvinor.prao.model.State

/**
 * The summary step of the PRAO flow.
 */
class SummaryCallable : DefaultStateCallable(State.SUMMARY)
