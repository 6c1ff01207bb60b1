package au.gov.welsarix.elvinor.ddn.events

/**
 * Send an `Event` to indicate the app is either waiting for a state change or the wait has finished.
 */
class WaitingForStateChangeEvent (isWaiting : Boolean) : AbstractDdnEvent() {

    /**
     * `true` if the app is waiting for a state change.
     */
    val isWaiting: Boolean

    /**
     * Create a new instance.
     *
     * @param isWaiting `true` if the app is waiting for a state change, `false` if the wait has ended.
     */
    init {
        // This one field marks both the start of a wait and its end.
        this.isWaiting = isWaiting
    }

    companion object {

        /**
         * Post a new instance of this `Event`.
         *
         * @param isWaiting `true` if the app is waiting for a state change, `false` if the wait has ended.
         */
        @JvmStatic
        fun send(isWaiting: Boolean) {
            // The start and end of a wait share this type, so listeners must check isWaiting to
            // know which one was posted.
            WaitingForStateChangeEvent(isWaiting).post()
        }
    }
}
