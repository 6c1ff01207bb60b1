package au.gov.welsarix.elvinor.ddn.events

/**
 * Send an `Event` to indicate the user has selected 'done' within the current screen.
 */
class DoneSelectedEvent : AbstractDdnEvent() {

    companion object {

        /**
         * Post a new instance of this `Event`.
         */
        @JvmStatic
        fun send() {
            // No payload; a fresh instance is posted on each call.
            DoneSelectedEvent().post()
        }
    }
}
