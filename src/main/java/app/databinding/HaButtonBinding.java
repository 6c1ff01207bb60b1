/*
 * Abstract data binding with a single bindable Button, which is the model type from the ha.model
 * package, not the Android widget.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ha.model.Button;

public abstract class HaButtonBinding extends ViewDataBinding {
    @Bindable
    public Button mButton;

    public HaButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
