/*
 * Holds a scrolling screen whose content comes from an included markdown text binding, plus the
 * next-steps observable it reads from. The constructor forwards the component, root and
 * observed-field count to ViewDataBinding and stores the two views, leaving the rebinding itself
 * to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.common.NextStepsViewObservable;

public abstract class NextStepsBinding3 extends ViewDataBinding {
    @Bindable
    public NextStepsViewObservable mViewObservable;
    @NonNull
    public final MarkdownTextBinding contentBox;
    @NonNull
    public final ScrollView contentScroll;

    public NextStepsBinding3(Object _bindingComponent, View _root, int _localFieldCount, MarkdownTextBinding contentBox, ScrollView contentScroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBox = contentBox;
        this.contentScroll = contentScroll;
    }

}
