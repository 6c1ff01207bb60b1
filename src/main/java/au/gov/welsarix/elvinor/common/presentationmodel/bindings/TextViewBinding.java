/*
 * Adds five bindable attributes to the platform TextView, covering error display with and without
 * an icon, text size, movement method and a focus request. Each is one-way, so values move from
 * the presentation model into the TextView and nothing is read back.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import android.widget.TextView;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview.ErrorAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview.ErrorWithoutIconAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview.MovementMethod;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview.RequestFocusAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.textview.TextSizeAttribute;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class TextViewBinding extends CustomViewBinding<TextView> {
    @Override
    public void mapBindingAttributes(BindingAttributeMappings<TextView> mappings) {
        // Unlike the other custom views in this package, this class does not call
        // BindingUtils.mapCommonBindingAttributes, so only these five names are added here.
        mappings.mapOneWayProperty(ErrorAttribute.class, "error");
        mappings.mapOneWayProperty(TextSizeAttribute.class, "textSize");
        mappings.mapOneWayProperty(MovementMethod.class, "movementMethod");
        mappings.mapOneWayProperty(RequestFocusAttribute.class, "requestFocus");
        mappings.mapOneWayProperty(ErrorWithoutIconAttribute.class, "errorWithoutIcon");
    }
}
