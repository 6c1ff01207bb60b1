/*
 * Wraps TextViewBinding as RoboBinding's ViewBinding for the platform TextView, holding the given
 * custom binding and passing each mapBindingAttributes call straight through to it.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import android.widget.TextView;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class TextViewBinding$$VB implements org.robobinding.viewbinding.ViewBinding<TextView> {
    public final TextViewBinding customViewBinding;

    public TextViewBinding$$VB(TextViewBinding customViewBinding) {
        this.customViewBinding = customViewBinding;
    }

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<TextView> mappings) {
        customViewBinding.mapBindingAttributes(mappings);
    }
}
