/*
 * Declares which binding attributes a BackAwareEditText accepts: the shared set from BindingUtils
 * plus an "onBackPressed" event.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.backawareedittext.OnBackPressedAttribute;
import au.gov.welsarix.elvinor.common.views.BackAwareEditText;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class BackAwareEditTextBinding extends CustomViewBinding<BackAwareEditText> {
    @Override
    public void mapBindingAttributes(BindingAttributeMappings<BackAwareEditText> mapping) {
        BindingUtils.mapCommonBindingAttributes(mapping);
        // Registered after the shared attributes, so this event name sits alongside visibility,
        // onClick and the others.
        mapping.mapEvent(OnBackPressedAttribute.class, "onBackPressed");
    }

}
