package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import android.widget.TextView;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview.ErrorAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview.ErrorWithoutIconAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview.MovementMethod;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview.RequestFocusAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview.TextSizeAttribute;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

/**
 * Binds plain TextView. Unlike the custom-view bindings here, it makes no call to
 * BindingUtils.mapCommonBindingAttributes, so only these five text attributes are added.
 */
@org.robobinding.annotation.ViewBinding
public class TextViewBinding extends CustomViewBinding<TextView> {
    @Override
    public void mapBindingAttributes(BindingAttributeMappings<TextView> mappings) {
        mappings.e(ErrorAttribute.class, "error");
        mappings.e(TextSizeAttribute.class, "textSize");
        mappings.e(MovementMethod.class, "movementMethod");
        mappings.e(RequestFocusAttribute.class, "requestFocus");
        mappings.e(ErrorWithoutIconAttribute.class, "errorWithoutIcon");
    }
}
