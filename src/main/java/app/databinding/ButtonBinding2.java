/*
 * Abstract data binding base exposing a bindable Button model; the constructor only hands the
 * binding component, root view and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.model.Button;

public abstract class ButtonBinding2 extends ViewDataBinding {

    @Bindable
    public Button button;

    public ButtonBinding2(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }
}
