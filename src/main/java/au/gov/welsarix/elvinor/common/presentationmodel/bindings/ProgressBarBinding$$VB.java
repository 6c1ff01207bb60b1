/*
 * Exposes a ProgressBarBinding as a RoboBinding ViewBinding for ProgressBar, forwarding the
 * mapping call to the wrapped binding.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import android.widget.ProgressBar;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class ProgressBarBinding$$VB implements org.robobinding.viewbinding.ViewBinding<ProgressBar> {
public final ProgressBarBinding customViewBinding;

public ProgressBarBinding$$VB(ProgressBarBinding customViewBinding) {
this.customViewBinding = customViewBinding;
}

public void mapBindingAttributes(BindingAttributeMappings<ProgressBar> mappings) {
this.customViewBinding.mapBindingAttributes(mappings);
}
}
