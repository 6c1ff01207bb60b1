/*
 * Carries no data, so listeners react to its type alone.
 */
package au.gov.welsarix.centrelinkexpressplus.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class OnBoardingCloseEvent extends Event {
}
