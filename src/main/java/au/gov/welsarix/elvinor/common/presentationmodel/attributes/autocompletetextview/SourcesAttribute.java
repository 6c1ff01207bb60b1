/*
 * One-way binding that hands the bound Sources value to the RoboAutoCompleteTextView through
 * setSources on each update, with null passed on unchanged.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.autocompletetextview;

import au.gov.welsarix.elvinor.common.views.RoboAutoCompleteTextView;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class SourcesAttribute implements OneWayPropertyViewAttribute<RoboAutoCompleteTextView, RoboAutoCompleteTextView.Sources>
{

	@Override
	public void updateView(RoboAutoCompleteTextView view, RoboAutoCompleteTextView.Sources value)
	{
		view.setSources(value);
	}
}
