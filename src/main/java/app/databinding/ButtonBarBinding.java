/*
 * Declares the abstract data-binding base for a button bar layout: fixed references to its two
 * buttons and toolbar, plus a bindable model that subclasses bind from.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;

public abstract class ButtonBarBinding extends ViewDataBinding {
    /**
     * Not final and marked bindable so a subclass can assign a model and notify observers.
     */
    @Bindable
    public TextFieldModel buttonBarModel;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Toolbar toolbar;

    public ButtonBarBinding(Object obj, View view, int i, Button button, Button button2, Toolbar toolbar2) {
        super(obj, view, i);
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.toolbar = toolbar2;
    }
}
