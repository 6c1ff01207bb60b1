/*
 * Holds the state bound into a layout that pairs a bordered text-field child binding with a label:
 * a bindable observable field, plus the two view references the constructor stores once the base
 * binding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.view.eatingdrinking.EatingDrinkingViewObservable;

public abstract class EatingDrinkingBinding extends ViewDataBinding {

    @Bindable
    public EatingDrinkingViewObservable observable;
    public final TextFieldWithBorderBinding childWidget;
    public final TextView label;

    public EatingDrinkingBinding(Object bindingComponent, View root, int localFieldCount, TextFieldWithBorderBinding childWidget, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.childWidget = childWidget;
        this.label = label;
    }


}
