/*
 * Holds the positive and negative Button views of a layout together with a bindable, nullable
 * TextFieldModel; the constructor hands the binding component, root and local field count to
 * ViewDataBinding, then stores both buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;

public abstract class ButtonsBinding2 extends ViewDataBinding {

    // Views
    @NonNull
    public final Button positiveButton, negativeButton;

    @Bindable
    @Nullable
    public TextFieldModel mButtonsModel;


    public ButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button positiveButton, Button negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
