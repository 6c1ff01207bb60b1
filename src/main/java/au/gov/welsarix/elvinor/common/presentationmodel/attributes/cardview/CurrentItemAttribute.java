/*
 * One-way binding of the current card index that acts only on a SwipeableCardLayout.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.cardview;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayout;
import au.gov.welsarix.elvinor.common.views.cardview.SwipeableCardLayout;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class CurrentItemAttribute implements OneWayPropertyViewAttribute<CardLayout, Integer>
{
	@Override
	public void updateView(final CardLayout cardLayout, final Integer value)
	{
		// Other CardLayout types ignore the value. For a swipeable layout, a null index becomes 0,
		// so an unset property selects item 0.
		if (cardLayout instanceof SwipeableCardLayout)
		{
			((SwipeableCardLayout) cardLayout).setCurrentItem(value == null ? 0 : value);
		}
	}
}
