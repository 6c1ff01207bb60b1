/*
 * Abstract data-binding holder for a yes/no radio layout: a label, a no button and a yes button,
 * with one bindable radio observable field.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable;

public abstract class RadioChoiceBinding extends ViewDataBinding {

    public final TextView label;

    public final RadioButton noButton;

    public final RadioButton yesButton;

    @Bindable
    public RadioObservable mObservable;

    /**
     * Argument order is noButton, yesButton, label, which differs from the field order.
     */
    public RadioChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton noButton, RadioButton yesButton, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noButton = noButton;
        this.yesButton = yesButton;
        this.label = label;
    }
}
