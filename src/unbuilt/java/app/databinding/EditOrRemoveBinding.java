/*
 * Abstract data binding base for an edit-or-remove row holding the bindable view observable, two
 * platform Buttons and a FrameLayout container, all stored from the constructor in the order
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.editorremove.EditOrRemoveViewObservable;

public abstract class EditOrRemoveBinding extends ViewDataBinding {

    @Bindable
    public EditOrRemoveViewObservable viewObservable;

    public final Button editButton;
    public final Button removeButton;
    public final FrameLayout container;

    public EditOrRemoveBinding(Object _bindingComponent, View _root, int localFieldCount, Button editButton, Button removeButton, FrameLayout container) {
        super(_bindingComponent, _root, localFieldCount);

        this.editButton = editButton;
        this.removeButton = removeButton;
        this.container = container;
    }

    /**
     * Declared abstract, so the concrete subclass decides how the observable is stored and when a
     * rebind is requested.
     */
    public abstract void setViewObservable(EditOrRemoveViewObservable viewObservable);
}
