/*
 * Event carrying the view that a CardLayout reports as completed, passed to bound commands.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.cardview;

import android.view.View;

import org.robobinding.widget.view.AbstractViewEvent;

public class OnCompletedEvent extends AbstractViewEvent
{
	public OnCompletedEvent(final View view)
	{
		super(view);
	}
}
