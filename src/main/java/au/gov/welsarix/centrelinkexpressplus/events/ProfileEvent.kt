package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * The profile events
 * This should be used in conjunction with sticky subscribers
 */
class ProfileEvent private constructor(
    private val type: EventType,
    val isamContext: IsamContext? = null
) : Event() {

    /**
     * Only postAccessLevelEvent2 creates this type, so isamContext is non-null whenever this is
     * true.
     */
    val isAccessLevelEvent: Boolean
        get() = EventType.ACCESS_LEVEL == type

    /**
     * URL_USED events are always built without an isamContext, so it is null here.
     */
    val isUrlUsedEvent: Boolean
        get() = EventType.URL_USED == type

    /** The type of event for subscribers to process */
    enum class EventType {
        /** Event indicating that the URL has been used */
        URL_USED,

        /** Event indicating the access level has been updated */
        ACCESS_LEVEL
    }

    /**
     * The constructor is private, so these two functions are the only way to create the event and
     * keep type and context paired.
     */
    companion object {
        internal const val TAG = "ProfileEvent"

        /**
         * Posts a 'URL used' event
         */
        fun postUrlUsedEvent2() {
            Logger.tag(TAG).log("postUrlUsedEvent()")
            ProfileEvent(EventType.URL_USED).postSticky()
        }

        /**
         * Posts an event that indicates that the access level information has been updated
         * @param isamContext the new access level
         */
        fun postAccessLevelEvent2(isamContext: IsamContext) {
            Logger.tag(TAG).log("postAccessLevelEvent()")
            ProfileEvent(EventType.ACCESS_LEVEL, isamContext).postSticky()
        }

    }

}
