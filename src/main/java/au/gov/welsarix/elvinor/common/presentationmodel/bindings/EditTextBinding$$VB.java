/*
 * Exposes an EditTextBinding as a RoboBinding ViewBinding for EditText by handing the framework's
 * mapping object straight to that wrapped binding.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import android.widget.EditText;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class EditTextBinding$$VB implements org.robobinding.viewbinding.ViewBinding<EditText> {
/**
 * The wrapped binding supplied at construction; it does all the mapping work.
 */
public final EditTextBinding customViewBinding;

public EditTextBinding$$VB(EditTextBinding customViewBinding) {
this.customViewBinding = customViewBinding;
}

public void mapBindingAttributes(BindingAttributeMappings<EditText> mappings) {
this.customViewBinding.mapBindingAttributes(mappings);
}
}
