/*
 * Carries no data; its type alone signals subscribers on EventBus.
 */
package au.gov.welsarix.jscore.events

class JsReturnHomeEvent : JsEvent()
