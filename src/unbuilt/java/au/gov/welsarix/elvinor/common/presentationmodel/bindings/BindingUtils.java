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

/**
 * Holds the mappings that every custom view binding in this package starts from.
 */
public class BindingUtils {
    /**
     * Each binding calls this first, so these attribute names are available on every custom view.
     */
    public static void mapCommonBindingAttributes(BindingAttributeMappings mapping) {
        // Visibility is registered through a factory, unlike the attributes below, which are
        // registered by class.
        mapping.a(new VisibilityAttributeFactory(new ViewVisibilityFactory()), "visibility");
        mapping.e(LayoutMarginAttribute.class, "layoutMargin");
        mapping.e(PaddingAttribute.class, "padding");
        mapping.b(OnClickAttribute.class, "onClick");
        mapping.b(OnLongClickAttribute.class, "onLongClick");
        mapping.b(OnFocusChangeAttribute.class, "onFocusChange");
        mapping.b(OnFocusAttribute.class, "onFocus");
        mapping.b(OnFocusLostAttribute.class, "onFocusLost");
        mapping.b(OnTouchAttribute.class, "onTouch");
        // ContentDescription is this app's own attribute class, not a library one.
        mapping.e(ContentDescription.class, "contentDescription");
    }
}
