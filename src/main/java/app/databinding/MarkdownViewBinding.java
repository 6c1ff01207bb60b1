/*
 * Declares a binding that carries a bindable MarkdownViewObservable field and keeps no view
 * references of its own beyond what the ViewDataBinding base holds for the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.transitiontojobseeker.views.MarkdownViewObservable;

public abstract class MarkdownViewBinding extends ViewDataBinding {
    @Bindable
    public MarkdownViewObservable viewObservable;

    public MarkdownViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
