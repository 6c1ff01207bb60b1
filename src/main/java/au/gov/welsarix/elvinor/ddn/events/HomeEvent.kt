package au.gov.welsarix.elvinor.ddn.events

/**
 * Send an `Event` to navigate home.
 */
class HomeEvent : AbstractDdnEvent() {

    /**
     * A fixed name replaces the default class name plus hash code.
     */
    override fun toString(): String {
        return "HomeEvent"
    }

    companion object {

        /**
         * Post a new instance of this `Event`.
         */
        @JvmStatic
        fun send() {
            HomeEvent().post()
        }
    }
}
