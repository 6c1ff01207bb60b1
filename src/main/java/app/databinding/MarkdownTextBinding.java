/*
 * Abstract binding for a layout with one DhsMarkdownTextView that keeps the view and a bindable
 * DhsMarkDownTextViewObservable, and leaves setViewObservable for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView;

public abstract class MarkdownTextBinding extends ViewDataBinding {
    public final DhsMarkdownTextView markdownView;

    @Bindable
    public DhsMarkDownTextViewObservable mViewObservable;

    /**
     * The local field count tells the base class how many observable objects a subclass will
     * watch.
     */
    public MarkdownTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DhsMarkdownTextView markdownView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.markdownView = markdownView;
    }

    public abstract void setViewObservable(
        DhsMarkDownTextViewObservable viewObservable);
}
