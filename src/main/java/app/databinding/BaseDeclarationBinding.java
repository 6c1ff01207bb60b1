/*
 * Abstract data-binding holder for a declaration screen. It carries two bindable variables, the
 * DeclarationContract.Presenter and the DeclarationModel, and keeps direct references to the
 * submit button, the HalfScreenWebView and a text view. A subclass resolves those views from the
 * root and passes them to the constructor, which stores them in final fields so callers can reach
 * them without a view lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.views.HalfScreenWebView;
import au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationContract;
import au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationModel;

public abstract class BaseDeclarationBinding extends ViewDataBinding {

    @Bindable
    public DeclarationContract.Presenter presenter;

    @Bindable
    public DeclarationModel declarationModel;

    public final Button submitButton;
    public final HalfScreenWebView webView;
    public final TextView textView;

    public BaseDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, HalfScreenWebView webView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.webView = webView;
        this.textView = textView;
    }

}
