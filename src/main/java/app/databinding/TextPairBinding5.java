/*
 * Declares the base binding for a layout that shows a title text view next to a value text view,
 * with no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding5 extends ViewDataBinding {

    // values
    public final TextView titleText;
    public final TextView valueText;

    public TextPairBinding5(Object bindingComponent, View root, int localeFieldId
                , TextView titleText
                , TextView valueText
                ) {
        // localeFieldId is the observable slot count handed to ViewDataBinding.
        super(bindingComponent, root, localeFieldId);
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
