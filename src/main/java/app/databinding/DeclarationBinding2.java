/*
 * Abstract binding for a declaration screen that holds a submit button, a HalfScreenWebView and a
 * declaration text view. It also has two bindable slots, the DeclarationModel and the
 * DeclarationContract.Presenter, each null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.views.HalfScreenWebView;
import au.gov.welsarix.elvinor.erdi.views.declaration.DeclarationContract;
import au.gov.welsarix.elvinor.erdi.views.declaration.DeclarationModel;

public abstract class DeclarationBinding2 extends ViewDataBinding {
    @Bindable
    public DeclarationModel mModel;
    /**
     * A separate bindable slot, so the presenter can be set or replaced without touching mModel.
     */
    @Bindable
    public DeclarationContract.Presenter mPresenter;
    public final Button submitButton;
    public final HalfScreenWebView webView;
    public final TextView declarationText;

    public DeclarationBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , HalfScreenWebView webView
        , TextView declarationText
        ) {
        // The views are passed positionally, in the same order as the three final fields they
        // fill.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.webView = webView;
        this.declarationText = declarationText;
    }
}
