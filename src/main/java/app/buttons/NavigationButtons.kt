package app.buttons

import java.util.HashMap

/********************************
 * Class providing buttons to be used in a Navigation Row
 * actions are didSelectNext and didSelectCancel
 *
 **********************************/
class NavigationButtons() {
    /**
     * Each button map holds three keys: label, hidden and onTapped. onTapped holds the action name
     * as a string, and both buttons start visible.
     */
    val primaryButton = HashMap<String, Any>(3)
    val cancelButton = HashMap<String, Any>(3)

    init {
        // primary button
        primaryButton["label"] = "Next"
        primaryButton["hidden"] = false
        primaryButton["onTapped"] = "didSelectNext"

        // cancel button
        cancelButton["label"] = "Cancel"
        cancelButton["hidden"] = false
        cancelButton["onTapped"] = "didSelectCancel"
    }
}
