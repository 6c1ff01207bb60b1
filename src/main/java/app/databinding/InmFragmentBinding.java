/*
 * Abstract data-binding holder for a fragment layout: it keeps a title text, a divider, an action
 * button and an HTML web view, plus a bindable presentation-model field that subclasses bind into
 * those views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView;
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class InmFragmentBinding extends ViewDataBinding {


    @Bindable
    public INMPresentationModel mPresentationModel;

    public final Button actionButton;

    public final TextView titleText;

    public final View divider;

    public final StaticHtmlWebView webView;

    /**
     * The views are assigned after the superclass call and are final, so each reference stays
     * fixed for the life of the binding.
     */
    public InmFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.TextView titleText
        , android.view.View divider
        , au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.divider = divider;
        this.webView = webView;
    }
}
