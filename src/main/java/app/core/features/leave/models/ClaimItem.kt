package app.core.features.leave.models

/**
 * A paid parental leave claim in the claim list: its title, description and the action a tap dispatches.
 */
class ClaimItem(val title: String, val description: String, val onTapped: String)
