package au.gov.welsarix.elvinor.ddn.events

/**
 * Send an `Event` to indicate data must be sent to the given URL.
 */
class UpdateDataRequiredEvent(url: String, val data: String) : AbstractGetDataEvent(url) {

    companion object {
        /**
         * Post a new instance of this `Event`.
         *
         * @param url  The URL the data is sent to.
         * @param data The payload to send.
         */
        @JvmStatic
        fun send(url: String, data: String) {
            UpdateDataRequiredEvent(url, data).post()
        }
    }
}
