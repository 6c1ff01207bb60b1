/*
 * Abstract binding pairing a title TextView with a value TextView, with a bindable ButtonModel
 * slot, mDetails, as their data source. The slot stays null until a caller sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class TextPairBinding2 extends ViewDataBinding {
    @Bindable
    public ButtonModel mDetails;
    public final TextView titleText;
    public final TextView valueText;

    public TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
