package au.gov.welsarix.elvinor.common.presentationmodel.attributes.navigationpager;

import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * Binds the navigation XML resource of the pager; a null value sets 0.
 */
public class XMLAttribute implements OneWayPropertyViewAttribute<NavigationPager, Integer> {

	@Override
	public void updateView(NavigationPager view, Integer newValue) {
		// Null becomes 0, which Android never assigns as a resource ID, because setNavigationXml
		// takes a primitive int.
		view.setNavigationXml(newValue == null ? 0 : newValue);
	}

}
