package au.gov.welsarix.elvinor.ddn.events

/**
 * Send an `Event` to indicate the current data retrieval status.
 */
class DataRetrievalEvent (isInProgress : Boolean) : AbstractDdnEvent() {

    /**
     * `true` if data retrieval is in progress.
     */
    val isInProgress: Boolean

    /**
     * Create a new instance.
     *
     * @param isInProgress `true` if data retrieval is now in progress, `false` if it has finished.
     */
    init {
        // Start and finish share this one event type.
        this.isInProgress = isInProgress
    }

    companion object {

        /**
         * Post a new instance of this `Event`.
         *
         * @param isInProgress `true` if data retrieval is now in progress, `false` if it has finished.
         */
        @JvmStatic
        fun send(isInProgress: Boolean) {
            // Listeners can tell a start from a finish only by reading isInProgress.
            DataRetrievalEvent(isInProgress).post()
        }
    }
}
