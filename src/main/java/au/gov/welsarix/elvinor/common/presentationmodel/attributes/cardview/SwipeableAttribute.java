/*
 * One-way binding that hands a Swipeable to a SwipeableCardLayout and ignores the value on any
 * other CardLayout.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.cardview;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayout;
import au.gov.welsarix.elvinor.common.views.cardview.Swipeable;
import au.gov.welsarix.elvinor.common.views.cardview.SwipeableCardLayout;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class SwipeableAttribute implements OneWayPropertyViewAttribute<CardLayout, Swipeable>
{
	@Override
	public void updateView(final CardLayout cardLayout, Swipeable swipeable)
	{
		// The attribute accepts any CardLayout, so this check skips layouts that are not
		// SwipeableCardLayout instead of failing on the cast.
		if (cardLayout instanceof SwipeableCardLayout)
		{
			((SwipeableCardLayout) cardLayout).setSwipeable(swipeable);
		}
	}
}
