package au.gov.welsarix.elvinor.ddn.events

/**
 * Send an `Event` to indicate the validation data for an organisation is now required to be retrieved.
 */
class GetOrgValidationDataRequiredEvent(url: String) : AbstractGetDataEvent(url) {

    companion object {

        /**
         * Post a new instance of this `Event`.
         *
         * @param url The URL for the data to be retrieved.
         */
        @JvmStatic
        fun send(url: String) {
            // Construction fails with IllegalArgumentException on an empty url, so nothing is
            // posted.
            GetOrgValidationDataRequiredEvent(url).post()
        }
    }
}
