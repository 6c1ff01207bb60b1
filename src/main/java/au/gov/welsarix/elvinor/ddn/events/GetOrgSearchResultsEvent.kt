package au.gov.welsarix.elvinor.ddn.events

/**
 * Send an `Event` to indicate the search results for an organisation are now required to be retrieved.
 */
class GetOrgSearchResultsEvent(url: String) : AbstractGetDataEvent(url) {

    companion object {

        /**
         * Post a new instance of this `Event`.
         *
         * @param url The URL for the data to be retrieved.
         */
        @JvmStatic
        fun send(url: String) {
            // An empty url throws IllegalArgumentException in the constructor, so nothing is
            // posted.
            GetOrgSearchResultsEvent(url).post()
        }
    }
}
