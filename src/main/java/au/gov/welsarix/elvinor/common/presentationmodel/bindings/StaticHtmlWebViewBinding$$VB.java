/*
 * Lets RoboBinding use StaticHtmlWebViewBinding as the ViewBinding for StaticHtmlWebView. It keeps
 * the instance passed to its constructor and delegates mapBindingAttributes to it unchanged,
 * adding no mappings of its own.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.bindings;

import au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView;

import org.robobinding.viewbinding.BindingAttributeMappings;

public class StaticHtmlWebViewBinding$$VB implements org.robobinding.viewbinding.ViewBinding<StaticHtmlWebView> {
    public final StaticHtmlWebViewBinding customViewBinding;

    public StaticHtmlWebViewBinding$$VB(StaticHtmlWebViewBinding customViewBinding) {
        this.customViewBinding = customViewBinding;
    }

    @Override
    public void mapBindingAttributes(BindingAttributeMappings<StaticHtmlWebView> mappings) {
        customViewBinding.mapBindingAttributes(mappings);
    }
}
