/*
 * Exposes a RoboStickyListViewBinding as a RoboBinding ViewBinding for RoboStickyListView,
 * forwarding attribute mapping to the wrapped binding.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.stickylistview.RoboStickyListView;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class RoboStickyListViewBinding$$VB implements org.robobinding.viewbinding.ViewBinding<RoboStickyListView> {
public final RoboStickyListViewBinding customViewBinding;

public RoboStickyListViewBinding$$VB(RoboStickyListViewBinding customViewBinding) {
this.customViewBinding = customViewBinding;
}

public void mapBindingAttributes(BindingAttributeMappings<RoboStickyListView> mappings) {
this.customViewBinding.mapBindingAttributes(mappings);
}
}
