/*
 * Abstract binding base for a scrolling layout. It carries the bindable DeclarationViewObservable
 * and keeps final references to an included markdown text binding and the ScrollView.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.common.DeclarationViewObservable;

public abstract class DeclarationBinding5 extends ViewDataBinding {

    @Bindable
    public DeclarationViewObservable declarationViewObservable;

    public final MarkdownTextBinding includedBinding;

    public final ScrollView scrollView;

    public DeclarationBinding5(Object _bindingComponent, View _root, int _localFieldCount, MarkdownTextBinding markdownTextBinding, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both fields are final, so the included binding and the scroll view stay fixed for the
        // binding's lifetime.
        this.includedBinding = markdownTextBinding;
        this.scrollView = scrollView;
    }
}
