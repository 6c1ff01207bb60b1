package au.gov.welsarix.elvinor.ddn.events

/**
 * Send an `Event` when a warning should be shown with a custom message.
 */
class WarningEvent (msg : String, btnText : String) : AbstractDdnEvent() {
    /**
     * The message of the warning.
     */
    val msg: String

    /**
     * The text of the warning's button.
     */
    val btnText: String

    /**
     * Create a new instance.
     *
     * @param msg The message of the warning that will be shown.
     * @param btnText The text of the button that will be shown.
     */
    init {
        // msg and btnText are stored unchecked; unlike the url events, empty strings are accepted
        // here.
        this.msg = msg
        this.btnText = btnText
    }

    companion object {

        private val WARNING = "warning"

        /**
         * Post a new instance of this `Event`.
         *
         * @param msg The message of the warning that will be shown.
         * @param btnText The text of the button that will be shown.
         */
        @JvmStatic
        fun send(msg: String, btnText: String) {
            // The button text travels with each event, so every warning can label its own button.
            WarningEvent(msg, btnText).post()
        }
    }
}
