/*
 * Carries no data; subscribers react to its type alone.
 */
package au.gov.welsarix.elvinor.common.events;

public class IAcceptEvent extends Event {
}
