package au.gov.welsarix.elvinor.ddn.events

/**
 * Send an `Event` to indicate top 5 data is now required to be retrieved.
 */
class GetTop5DataEvent(url: String) : AbstractGetDataEvent(url) {

    companion object {

        /**
         * Post a new instance of this `Event`.
         *
         * @param url The URL for the data to be retrieved.
         */
        @JvmStatic
        fun send(url: String) {
            // An empty url throws IllegalArgumentException here, so nothing is posted.
            GetTop5DataEvent(url).post()
        }
    }
}
