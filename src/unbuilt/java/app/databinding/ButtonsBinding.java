/*
 * Abstract data-binding base for a two-button layout that keeps both buttons as final fields and
 * holds a bindable ButtonActions variable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import actions.ButtonActions;

public abstract class ButtonsBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    @Bindable
    public ButtonActions mActions;

    public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton, Button secondButton) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
    /**
     * Declared abstract, so each concrete binding decides how a new ButtonActions value reaches
     * the buttons.
     */
    public abstract void setActions(ButtonActions Actions);
}
