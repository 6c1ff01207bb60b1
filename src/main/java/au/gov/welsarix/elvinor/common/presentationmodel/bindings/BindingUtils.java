/*
 * Registers the binding attribute names shared by the custom views in this package. Custom
 * bindings call it before adding their own attributes.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.view.ContentDescription;

import org.robobinding.viewbinding.BindingAttributeMappings;
import org.robobinding.widget.view.LayoutMarginAttribute;
import org.robobinding.widget.view.OnClickAttribute;
import org.robobinding.widget.view.OnFocusAttribute;
import org.robobinding.widget.view.OnFocusChangeAttribute;
import org.robobinding.widget.view.OnFocusLostAttribute;
import org.robobinding.widget.view.OnLongClickAttribute;
import org.robobinding.widget.view.OnTouchAttribute;
import org.robobinding.widget.view.PaddingAttribute;
import org.robobinding.widget.view.ViewVisibilityFactory;
import org.robobinding.widget.view.VisibilityAttributeFactory;

public class BindingUtils {
    /**
     * The raw BindingAttributeMappings parameter lets one method serve mappings for any view type.
     */
    public static void mapCommonBindingAttributes(BindingAttributeMappings mapping) {
        // Visibility goes through a factory, so the bound property's type picks the concrete
        // attribute, as BackgroundAttribute does.
        mapping.mapOneWayMultiTypeProperty(new VisibilityAttributeFactory(new ViewVisibilityFactory()), "visibility");
        mapping.mapOneWayProperty(LayoutMarginAttribute.class, "layoutMargin");
        mapping.mapOneWayProperty(PaddingAttribute.class, "padding");
        // The names from here on are events bound to presentation-model methods, while the
        // property names above carry values.
        mapping.mapEvent(OnClickAttribute.class, "onClick");
        mapping.mapEvent(OnLongClickAttribute.class, "onLongClick");
        mapping.mapEvent(OnFocusChangeAttribute.class, "onFocusChange");
        mapping.mapEvent(OnFocusAttribute.class, "onFocus");
        mapping.mapEvent(OnFocusLostAttribute.class, "onFocusLost");
        mapping.mapEvent(OnTouchAttribute.class, "onTouch");
        mapping.mapOneWayProperty(ContentDescription.class, "contentDescription");
    }
}
