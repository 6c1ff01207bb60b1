/*
 * Base binding for a markdown view that exposes no view fields, only the bindable observable the
 * layout reads; subclasses supply the construction arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.transitiontojobseeker.views.MarkdownViewObservable;

public abstract class MarkdownBinding extends ViewDataBinding {

    @Bindable
    public MarkdownViewObservable viewModel;

    public MarkdownBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
