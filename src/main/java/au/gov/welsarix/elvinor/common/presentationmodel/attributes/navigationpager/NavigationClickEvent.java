/*
 * Event carrying the clicked view, handed to the superclass as its source, and the navigation
 * item, readable through getItem or the public field.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.navigationpager;

import android.view.View;

import au.gov.welsarix.elvinor.common.model.navigation.Item;

import org.robobinding.widget.view.AbstractViewEvent;

public class NavigationClickEvent extends AbstractViewEvent {

	public Item item;

	public NavigationClickEvent(View source, Item item) {
		super(source);
		this.item = item;
	}

	public Item getItem() {
		return item;
	}

}
