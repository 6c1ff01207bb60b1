package au.gov.welsarix.elvinor.rcfg.events

/**
 * Remote config turned on "global.update": every user must update the app. [message] is the
 * remote "global.update.message" text ("" when none).
 */
class GlobalForceUpdateEvent(val message: String) : Event()
