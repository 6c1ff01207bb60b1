/*
 * Abstract binding for an upload declaration screen. It keeps an included markdown-text binding as
 * a footer, set once in the constructor. It also holds a bindable declaration view observable
 * whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.DeclarationViewObservable;

public abstract class UploadDeclarationBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public DeclarationViewObservable mDeclarationViewObservable;

    public UploadDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MarkdownTextBinding footerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerBinding = footerBinding;
    }
    public final MarkdownTextBinding footerBinding;

    public abstract void setDeclarationViewObservable(DeclarationViewObservable declarationViewObservable);
}
