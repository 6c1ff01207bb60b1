/*
 * Exposes one bindable Spanned value so a layout can show styled text; the constructor stores no
 * views.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpannedTextBinding3 extends ViewDataBinding {

    @Bindable
    public Spanned mSpannedText;

    public SpannedTextBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
