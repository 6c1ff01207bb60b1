/*
 * Base binding for a markdown text view and a companion view, both supplied by the subclass
 * constructor, with a bindable DhsMarkdownTextViewModel held in a public field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownTextViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;

public abstract class MarkdownTextBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final DhsMarkdownTextView DhsTextView;
    @NonNull
    public final View DhsView;
    // variables
    @Bindable
    public DhsMarkdownTextViewModel model;

    public MarkdownTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, DhsMarkdownTextView DhsTextView, View DhsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.DhsTextView = DhsTextView;
        this.DhsView = DhsView;
    }

    /**
     * Assigning the model field directly bypasses this setter, so nothing marks the binding dirty.
     */
    public abstract void setModel(@Nullable DhsMarkdownTextViewModel Model);
}
