/*
 * One-way binding that sets a CardLayout's parent-hierarchy animation flag from a Boolean
 * property, so only an explicit false turns it off.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.cardview;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayout;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class AnimateParentAttribute implements OneWayPropertyViewAttribute<CardLayout, Boolean>
{
	@Override
	public void updateView(final CardLayout cardLayout, final Boolean value)
	{
		cardLayout.setAnimateParentHierarchy(value == null || value); //defaults to true if no value is provided
	}
}
