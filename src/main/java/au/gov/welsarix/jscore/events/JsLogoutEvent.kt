/*
 * Fieldless marker event, sent via post or postSticky from JsEvent.
 */
package au.gov.welsarix.jscore.events

class JsLogoutEvent : JsEvent()
