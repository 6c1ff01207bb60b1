/*
 * Adapts RoboViewPagerBinding to RoboBinding's ViewBinding interface for
 * RoboViewPagerWithIndicator. The wrapper keeps the custom binding passed to its constructor and
 * forwards every mapBindingAttributes call to it, so all attribute mappings live in that class.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.RoboViewPagerWithIndicator;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class RoboViewPagerBinding$$VB implements org.robobinding.viewbinding.ViewBinding<RoboViewPagerWithIndicator> {
    public final RoboViewPagerBinding customViewBinding;

    public RoboViewPagerBinding$$VB(RoboViewPagerBinding customViewBinding) {
        this.customViewBinding = customViewBinding;
    }

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<RoboViewPagerWithIndicator> mappings) {
        customViewBinding.mapBindingAttributes(mappings);
    }
}
