/*
 * Connects WigglingLinearLayoutBinding to RoboBinding's ViewBinding interface for
 * WigglingLinearLayout. It stores the custom binding passed in and delegates every
 * mapBindingAttributes call to it, so new attributes belong in that class rather than here.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.WigglingLinearLayout;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class WigglingLinearLayoutBinding$$VB implements org.robobinding.viewbinding.ViewBinding<WigglingLinearLayout> {
    public final WigglingLinearLayoutBinding customViewBinding;

    public WigglingLinearLayoutBinding$$VB(WigglingLinearLayoutBinding customViewBinding) {
        this.customViewBinding = customViewBinding;
    }

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<WigglingLinearLayout> mappings) {
        customViewBinding.mapBindingAttributes(mappings);
    }
}
