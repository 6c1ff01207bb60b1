package shared.mobile.leave.app.model

/**
 * A dashboard card: whether it is hidden, its title, description and the action a tap dispatches.
 */
class CardData(val isHidden: Boolean, val title: String, val description: String, val onTapped: String)
