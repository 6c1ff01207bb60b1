/*
 * Declares the binding attributes a DollarInputKeyboard accepts: the shared set, an "onDone"
 * event, a two-way "formattedValue" and a one-way "showPreview" flag.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.dollar.FormattedTextAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.dollar.OnDoneAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.dollar.ShowPreviewAttribute;
import au.gov.welsarix.elvinor.common.views.keyboard.DollarInputKeyboard;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class DollarInputKeyboardBinding extends CustomViewBinding<DollarInputKeyboard> {

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<DollarInputKeyboard> mapping) {
        BindingUtils.mapCommonBindingAttributes(mapping);
        // The event is bound to a model method named in the layout.
        mapping.mapEvent(OnDoneAttribute.class, "onDone");
        // Two-way, so values changed in the view are written back to the bound property. The
        // layout name "formattedValue" differs from the class name FormattedTextAttribute.
        mapping.mapTwoWayProperty(FormattedTextAttribute.class, "formattedValue");
        mapping.mapOneWayProperty(ShowPreviewAttribute.class, "showPreview");
    }
}
