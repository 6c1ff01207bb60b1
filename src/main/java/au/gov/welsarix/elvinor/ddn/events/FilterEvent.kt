package au.gov.welsarix.elvinor.ddn.events

/**
 * Send an `Event` to indicate the user has selected 'filter' within the current screen.
 */
class FilterEvent : AbstractDdnEvent() {

    companion object {

        /**
         * Post a new instance of this `Event`.
         */
        @JvmStatic
        fun send() {
            // No payload; a fresh instance is posted on each call.
            FilterEvent().post()
        }
    }
}
