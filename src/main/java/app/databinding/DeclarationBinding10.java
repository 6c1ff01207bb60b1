/*
 * Abstract data binding for a layout built around a WebView. It has two bindable variables, a
 * DeclarationModel2 view model and a DeclarationContract presenter, each with an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import declaration.DeclarationModel2;

import au.gov.welsarix.elvinor.expressplus.services.fie.declaration.DeclarationContract;

public abstract class DeclarationBinding10 extends ViewDataBinding {

    // region Data binding attributes

    public final WebView webView;

    @Bindable
    public DeclarationModel2 viewModel;

    @Bindable
    public DeclarationContract.Presenter presenter;

    // endregion

    public DeclarationBinding10(Object parent, View view, int layoutId,
                                   WebView webView) {
        super(parent, view, layoutId);
        this.webView = webView;
    }

    /**
     * Concrete subclasses implement this. Assigning the viewModel field directly bypasses whatever
     * the implementation does.
     */
    public abstract void setViewModel(DeclarationModel2 viewModel);

    /**
     * Same contract as setViewModel, for the presenter field.
     */
    public abstract void setPresenter(DeclarationContract.Presenter presenter);
}
