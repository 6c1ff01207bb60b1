/*
 * Abstract base whose subclasses must supply a long identifier for each item.
 */
package au.gov.welsarix.elvinor.common.views.stickylistview;

public abstract class RoboStickyListViewPresentationModel {
	public abstract long getItemId();
}
