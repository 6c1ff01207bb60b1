/*
 * Declares the binding attributes a ProgressBar accepts: shared mappings from BindingUtils plus
 * three one-way properties, "max", "progress" and "secondaryProgress", each applied by its own
 * attribute class.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import android.widget.ProgressBar;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.progressbar.MaxAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.progressbar.ProgressAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.progressbar.SecondaryProgressAttribute;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class ProgressBarBinding extends CustomViewBinding<ProgressBar> {

    @Override
    public void mapBindingAttributes(final BindingAttributeMappings<ProgressBar> viewBindingAttributeMappings) {
        // Adds the shared mappings before the progress-specific names.
        BindingUtils.mapCommonBindingAttributes(viewBindingAttributeMappings);
        // All three properties are one-way, so progress changes on the bar are not written back to
        // the model.
        viewBindingAttributeMappings.mapOneWayProperty(MaxAttribute.class, "max");
        viewBindingAttributeMappings.mapOneWayProperty(ProgressAttribute.class, "progress");
        viewBindingAttributeMappings.mapOneWayProperty(SecondaryProgressAttribute.class, "secondaryProgress");
    }
}
