package app.core.base.feature.update.states.summary

import app.core.base.feature.update.StateCallable
import app.summary2.SummaryViewProvider

/**
 * The summary step of the PRAO flow: the summary screen lists the script's sections to complete.
 */
class SummaryCallable : SummaryViewProvider(), StateCallable
