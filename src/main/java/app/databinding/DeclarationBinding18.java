/*
 * Abstract ViewDataBinding base holding one TextView plus two bindable variables, a
 * DeclarationContract presenter and a DeclarationPresentationModel. Subclasses must implement
 * setModel and setPresenter. Both fields are public and non-final, so they can also be assigned
 * directly without going through those setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.pch.declaration.DeclarationContract;
import au.gov.welsarix.elvinor.pch.presentationmodel.DeclarationPresentationModel;

/** Base binding class */
public abstract class DeclarationBinding18 extends ViewDataBinding {
    @Bindable
    public DeclarationContract.Presenter presenter;
    @NonNull
    public final TextView textView;
    @Bindable
    public DeclarationPresentationModel model;
    
    public DeclarationBinding18(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.textView = textView;
    }

    public abstract void setModel(DeclarationPresentationModel model);

    public abstract void setPresenter(DeclarationContract.Presenter presenter);
}
