package app.modules.ppl.core.model

/**
 * A claimed flexible period: its status, description and the action a tap dispatches.
 */
class ClaimedPeriod(val status: String, val description: String, val onTapped: String?)
