/*
 * Exposes a NavigationPagerBinding as a RoboBinding ViewBinding for NavigationPager, passing the
 * mappings object to the wrapped binding's mapBindingAttributes unchanged.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class NavigationPagerBinding$$VB implements org.robobinding.viewbinding.ViewBinding<NavigationPager> {
public final NavigationPagerBinding customViewBinding;

public NavigationPagerBinding$$VB(NavigationPagerBinding customViewBinding) {
this.customViewBinding = customViewBinding;
}

public void mapBindingAttributes(BindingAttributeMappings<NavigationPager> mappings) {
this.customViewBinding.mapBindingAttributes(mappings);
}
}
