/*
 * Bridges the navigation pager's item clicks to a bound command: bind installs a click listener on
 * the pager, and each click builds a NavigationClickEvent from the clicked view and item and
 * invokes the handler with it.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.navigationpager;

import android.view.View;

import app.mobile.core.common.ui.navigation.model.NavigationItem;
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;

import org.robobinding.attribute.Command;
import org.robobinding.viewattribute.event.EventViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

/**
 * Invokes the bound handler with a NavigationClickEvent for the clicked item.
 */
public class OnItemClickAttribute implements EventViewAttribute<NavigationPager, ViewAddOn> {
	@Override
	public void bind(ViewAddOn viewAddOns, final Command handler, NavigationPager view) {
		view.setOnNavigationItemClickListener(new NavigationPager.OnNavigationItemClickListener() {
			
			@Override
			public void onClick(View v, NavigationItem item) {
				NavigationClickEvent event = new NavigationClickEvent(v,item);
				handler.invoke(event);
			}
		});
	}
	
	/**
	 * Reports the event class so the binding framework can match the handler's parameter type to
	 * the NavigationClickEvent built in bind.
	 */
	@Override
	public Class<NavigationClickEvent> getEventType() {
		return NavigationClickEvent.class;
	}
}
