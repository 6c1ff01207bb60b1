/*
 * Binds a CardLayout's completion callback to a presentation-model command. bind installs an
 * OnCompletedListener that wraps the reported view in an OnCompletedEvent and invokes the command.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.cardview;

import android.view.View;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayout;

import org.robobinding.attribute.Command;
import org.robobinding.viewattribute.event.EventViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class OnCompletedEventAttribute implements EventViewAttribute<CardLayout, ViewAddOn>
{
	@Override
	public void bind(ViewAddOn viewAddOn, final Command command, CardLayout cardLayout)
	{
		cardLayout.setOnCompletedListener(new CardLayout.OnCompletedListener()
		{
			@Override
			public void onCompleted(View view)
			{
				// The event carries the view from the listener argument, not the cardLayout passed
				// to bind.
				command.invoke(new OnCompletedEvent(view));
			}
		});
	}
	
	@Override
	public Class<OnCompletedEvent> getEventType()
	{
		return OnCompletedEvent.class;
	}
}
