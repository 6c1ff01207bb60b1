/*
 * One-way binding that passes a String of head content from the presentation model, unchanged, to
 * the static web view's setHeadContent whenever the bound property changes.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.statichtmlwebview;

import au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class HeadContentAttribute implements OneWayPropertyViewAttribute<StaticHtmlWebView, String> {

    @Override
    public void updateView(StaticHtmlWebView view, String headContent) {
        view.setHeadContent(headContent);
    }

}
