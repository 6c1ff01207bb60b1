/*
 * Event passed to commands when the keyboard back key is pressed in a BackAwareEditText. It keeps
 * the view with its own type, so getView needs no cast.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.backawareedittext;

import au.gov.welsarix.elvinor.common.views.BackAwareEditText;

import org.robobinding.widget.view.AbstractViewEvent;

public class KeyboardBackPressedEvent extends AbstractViewEvent
{
	public BackAwareEditText backAwareEditText;
	
	public KeyboardBackPressedEvent(BackAwareEditText view)
	{
		super(view);
		this.backAwareEditText = view;
	}
	
	@Override
	public BackAwareEditText getView()
	{
		return backAwareEditText;
	}
}
