/*
 * Forwards RoboBinding's mapBindingAttributes call for any View to this package's ViewBinding
 * class. The interface is written fully qualified because the simple name ViewBinding in this
 * package refers to that custom class.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import android.view.View;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class ViewBinding$$VB implements org.robobinding.viewbinding.ViewBinding<View> {
    public final ViewBinding customViewBinding;

    public ViewBinding$$VB(ViewBinding customViewBinding) {
        this.customViewBinding = customViewBinding;
    }

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<View> mappings) {
        customViewBinding.mapBindingAttributes(mappings);
    }
}
