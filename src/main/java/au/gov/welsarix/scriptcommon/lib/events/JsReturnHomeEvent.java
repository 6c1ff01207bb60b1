/*
 * Empty event type whose posting carries nothing beyond its class.
 */
package au.gov.welsarix.scriptcommon.lib.events;

public class JsReturnHomeEvent extends JsEvent {}
