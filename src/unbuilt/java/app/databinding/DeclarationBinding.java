/*
 * Declares an abstract binding for a declaration screen. It keeps a submit button, a half-screen
 * web view and a title TextView given at construction, and holds two bindable values: a
 * declaration view model and a presenter from the declaration contract. The constructor passes the
 * component, root and local field count unchanged to ViewDataBinding and stores the three views in
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.DeclarationViewModel;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.HalfScreenWebView;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.declaration.DeclarationContract;

public abstract class DeclarationBinding extends ViewDataBinding {
    public final Button submitButton;
    public final HalfScreenWebView declarationWebView;
    public final TextView titleText;
    @Bindable
    public DeclarationViewModel mDeclarationViewModel;
    @Bindable
    public DeclarationContract.Presenter mPresenter;

    public DeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, HalfScreenWebView declarationWebView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.declarationWebView = declarationWebView;
        this.titleText = titleText;
    }
}
