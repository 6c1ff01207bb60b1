/*
 * Binds the keyboard back press on a BackAwareEditText to a presentation-model command. The
 * listener installed in bind wraps the edit text in a KeyboardBackPressedEvent and invokes the
 * command with it.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.backawareedittext;

import au.gov.welsarix.elvinor.common.views.BackAwareEditText;

import org.robobinding.attribute.Command;
import org.robobinding.viewattribute.event.EventViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class OnBackPressedAttribute implements EventViewAttribute<BackAwareEditText, ViewAddOn>
{
	@Override
	public void bind(ViewAddOn viewAddOn, final Command command, BackAwareEditText editText)
	{
		editText.setOnKeyboardListener(new BackAwareEditText.KeyboardListener()
		{
			@Override
			public void onKeyboardBackPressed(BackAwareEditText editText)
			{
				KeyboardBackPressedEvent backPressedEvent = new KeyboardBackPressedEvent(editText);
				command.invoke(backPressedEvent);
			}
		});
	}
	
	/**
	 * Declares the event type the command receives, matching the object built in the listener.
	 */
	@Override
	public Class<KeyboardBackPressedEvent> getEventType()
	{
		return KeyboardBackPressedEvent.class;
	}
}
