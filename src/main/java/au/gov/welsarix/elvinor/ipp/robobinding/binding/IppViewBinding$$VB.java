/*
 * Adapts an IppViewBinding to RoboBinding's ViewBinding interface for IppView, holding only the
 * wrapped binding and forwarding attribute mapping to it.
 */
package au.gov.welsarix.elvinor.ipp.robobinding.binding;

import au.gov.welsarix.elvinor.ipp.view.IppView;

import org.robobinding.viewbinding.BindingAttributeMappings;
import org.robobinding.viewbinding.ViewBinding;

public class IppViewBinding$$VB implements ViewBinding<IppView>
{
    public final IppViewBinding customViewBinding;

    public IppViewBinding$$VB(IppViewBinding customViewBinding)
    {
        this.customViewBinding = customViewBinding;
    }

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<IppView> bindingAttributeMappings)
    {
        // All mappings come from the wrapped binding, so IppView attribute changes belong there.
        customViewBinding.mapBindingAttributes(bindingAttributeMappings);
    }
}
