package au.gov.welsarix.elvinor.ddn.events

/**
 * Send an `Event` to indicate JavaScript interaction is about to begin or has just ended.
 */
class JavaScriptInteractionEvent (isStarting : Boolean) : AbstractDdnEvent() {

    /**
     * `true` if JavaScript interaction is about to begin.
     */
    val isStarting: Boolean

    /**
     * Create a new instance.
     *
     * @param isStarting `true` if JavaScript interaction is about to begin, `false` if it has just ended.
     */
    init {
        // This flag is the only field, and both the beginning and the end of an interaction use
        // it.
        this.isStarting = isStarting
    }

    companion object {

        /**
         * Post a new instance of this `Event`.
         *
         * @param isStarting `true` if JavaScript interaction is about to begin, `false` if it has just ended.
         */
        @JvmStatic
        fun send(isStarting: Boolean) {
            // Start and end share one event class, so listeners must branch on isStarting rather
            // than on the type.
            JavaScriptInteractionEvent(isStarting).post()
        }
    }
}
