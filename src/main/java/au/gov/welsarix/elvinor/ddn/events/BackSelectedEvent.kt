package au.gov.welsarix.elvinor.ddn.events

/**
 * Send an `Event` to indicate the user has selected to navigate 'back' to the previous screen.
 */
class BackSelectedEvent : AbstractDdnEvent() {

    companion object {

        /**
         * Post a new instance of this `Event`.
         */
        @JvmStatic
        fun send() {
            // Each call posts a fresh instance; the event carries no data.
            BackSelectedEvent().post()
        }
    }
}
