/*
 * Abstract binding base that holds two radio option views, a label view and a RadioObservable
 * model, leaving setModel to concrete subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable;

public abstract class RadioGroupBinding extends ViewDataBinding {

    public final RadioButton firstOption;
    @Bindable
    public RadioObservable model;
    public final RadioButton secondOption;
    public final TextView label;

    public RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RadioButton firstOption
            , RadioButton secondOption
            , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.label = label;
    }

    public abstract void setModel(@Nullable RadioObservable model);

}
