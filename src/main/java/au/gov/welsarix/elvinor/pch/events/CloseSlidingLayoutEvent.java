/*
 * Data-free marker event with no send helper; callers construct it and call post themselves.
 */
package au.gov.welsarix.elvinor.pch.events;

public class CloseSlidingLayoutEvent extends AbstractPchEvent {
	
}
