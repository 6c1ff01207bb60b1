/*
 * Registers the layout attributes a StaticHtmlWebView can bind: the shared view attributes from
 * BindingUtils plus two one-way properties, headContent and bodyContent, whose attribute classes
 * push the bound values into the view.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.statichtmlwebview.BodyContentAttribute;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.statichtmlwebview.HeadContentAttribute;
import au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView;

import org.robobinding.customviewbinding.CustomViewBinding;
import org.robobinding.viewbinding.BindingAttributeMappings;

@org.robobinding.annotation.ViewBinding
public class StaticHtmlWebViewBinding extends CustomViewBinding<StaticHtmlWebView> {

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<StaticHtmlWebView> mappings) {
        BindingUtils.mapCommonBindingAttributes(mappings);
        // One-way, so values move only from the presentation model into the view and nothing is
        // read back.
        mappings.mapOneWayProperty(HeadContentAttribute.class, "headContent");
        mappings.mapOneWayProperty(BodyContentAttribute.class, "bodyContent");
    }
}
