/*
 * Gives typed access to a text layout's outer linear container and its DhsTextView. It declares no
 * bindable variables, so any text a caller wants shown is set on textView directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class DhsTextBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DhsTextView textView;

    public DhsTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull LinearLayout container, @NonNull DhsTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }
}
