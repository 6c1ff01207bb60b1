/*
 * Empty event; inherits post, postSticky and removeSticky from JsEvent.
 */
package au.gov.welsarix.jscore.events

class JsUnrecoverableErrorEvent : JsEvent()
