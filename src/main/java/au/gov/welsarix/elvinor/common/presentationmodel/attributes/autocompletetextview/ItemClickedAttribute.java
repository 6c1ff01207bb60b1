/*
 * Binds item clicks in a RoboAutoCompleteTextView to a presentation-model command, which receives
 * an ItemClickEvent carrying the clicked view, its position and the adapter item at that position.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.autocompletetextview;

import android.view.View;
import android.widget.AdapterView;

import au.gov.welsarix.elvinor.common.views.RoboAutoCompleteTextView;

import org.robobinding.attribute.Command;
import org.robobinding.viewattribute.event.EventViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class ItemClickedAttribute implements EventViewAttribute<RoboAutoCompleteTextView, ViewAddOn>
{
	@Override
	public void bind(ViewAddOn viewAddOn, final Command command, final RoboAutoCompleteTextView autoCompleteTextView)
	{
		// Setting this listener replaces any item-click listener set earlier on the view.
		autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The item is looked up in the view's current adapter at click time, not through
				// the parent argument.
				ItemClickEvent event = new ItemClickEvent(view, position, autoCompleteTextView.getAdapter().getItem(position));
				command.invoke(event);
			}
		});
	}
	
	@Override
	public Class<?> getEventType()
	{
		return ItemClickEvent.class;
	}
}
