package app.shared.core.state.transition.props

/**
 * Starting props of the transition-to-jobseeker screens' two buttons, until the script sends its
 * own: the primary button goes on (Next), the secondary one cancels.
 */
class TransitionProps {

    fun primaryProps(): HashMap<String, Any> = hashMapOf(
        "label" to "Next",
        "hidden" to false,
        "onTapped" to "didSelectNext"
    )

    fun secondaryProps(): HashMap<String, Any> = hashMapOf(
        "label" to "Cancel",
        "hidden" to false,
        "onTapped" to "didSelectCancel"
    )
}
