/*
 * Abstract data-binding class whose only state is the bindable mMarkdown observable; it keeps no
 * view references, and its constructor just forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.transitiontojobseeker.views.MarkdownViewObservable;

public abstract class MarkdownBinding4 extends ViewDataBinding {

    @Bindable
    public MarkdownViewObservable mMarkdown;
    public MarkdownBinding4(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
