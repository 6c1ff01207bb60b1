/*
 * Exposes a MessageLayoutBinding as a RoboBinding ViewBinding for MessageLayout;
 * mapBindingAttributes simply forwards the framework's mappings to the wrapped binding.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.MessageLayout;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class MessageLayoutBinding$$VB implements org.robobinding.viewbinding.ViewBinding<MessageLayout> {
public final MessageLayoutBinding customViewBinding;

public MessageLayoutBinding$$VB(MessageLayoutBinding customViewBinding) {
this.customViewBinding = customViewBinding;
}

public void mapBindingAttributes(BindingAttributeMappings<MessageLayout> mappings) {
this.customViewBinding.mapBindingAttributes(mappings);
}
}
