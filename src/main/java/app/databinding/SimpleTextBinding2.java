/*
 * Abstract binding base that holds one DhsTextView and the bindable DhsSpannableText, while
 * subclasses supply setObservable to receive the text source.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSpannableText;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class SimpleTextBinding2 extends ViewDataBinding {
    @Bindable
    public DhsSpannableText mTextObservable;
    public final DhsTextView textView;
    public SimpleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , DhsTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setObservable(@Nullable DhsSpannableText textObservable);

}
