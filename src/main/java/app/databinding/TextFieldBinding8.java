/*
 * Abstract binding base that keeps direct references to a text view and a divider from one layout,
 * plus a nullable bindable String variable, mText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextFieldBinding8 extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final View divider;
    // variables
    @Bindable
    @Nullable
    public String mText;

    /**
     * Each view argument is stored as given; the binding component, root and local field count go
     * to ViewDataBinding unchanged.
     */
    public TextFieldBinding8(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.TextView textView
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.divider = divider;
    }
}
