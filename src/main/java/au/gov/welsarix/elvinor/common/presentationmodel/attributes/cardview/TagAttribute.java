/*
 * One-way binding that stores the bound String as the CardLayout's tag through setTag, replacing
 * any earlier tag and passing null through.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.cardview;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayout;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class TagAttribute implements OneWayPropertyViewAttribute<CardLayout, String>
{
	@Override
	public void updateView(final CardLayout cardLayout, final String tag)
	{
		cardLayout.setTag(tag);
	}
}
