/*
 * Abstract binding base with no view fields of its own; it only declares the bindable
 * LabeledTextList.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.form.bindings.LabeledTextList;

public abstract class BtButtonBinding extends ViewDataBinding {
    @Bindable
    public LabeledTextList observable;

    public BtButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Each subclass must supply this setter and decides how the value reaches the views.
     */
    public abstract void setObservable(LabeledTextList Observable);
}
