/*
 * Abstract data-binding base that wraps a single DhsTextView, fixed at construction, and declares
 * no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class DhsTextViewBinding extends ViewDataBinding {

    public final DhsTextView textView;

    /**
     * Only the text view is stored; the root and field count go straight to ViewDataBinding.
     */
    public DhsTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount, DhsTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
