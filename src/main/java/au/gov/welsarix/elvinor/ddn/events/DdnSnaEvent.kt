package au.gov.welsarix.elvinor.ddn.events

/**
 * Send an `Event` to indicate the DDN SNA state was reached.
 */
class DdnSnaEvent : AbstractDdnEvent() {

    companion object {

        /**
         * Post a new instance of this `Event`.
         */
        @JvmStatic
        fun send() {
            // No payload; listeners react to the event type alone.
            DdnSnaEvent().post()
        }
    }
}
