/*
 * Abstract binding base that only holds a row's linear-layout container and its label and value
 * text views. It declares no bindable variable, so any text shown in these views is set by callers
 * or subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryRowBinding3 extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView labelText;
    public final TextView valueText;

    public SummaryRowBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , TextView labelText
            , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
