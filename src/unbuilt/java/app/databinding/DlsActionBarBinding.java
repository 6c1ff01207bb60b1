/*
 * Abstract binding base for a bar made of a button container, an icon button, primary and
 * secondary buttons and a message TextView, all passed in by the subclass. The bindable
 * DLSPresentationModel is supplied through the abstract setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton;
import au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel.DLSPresentationModel;

public abstract class DlsActionBarBinding extends ViewDataBinding {
    public final LinearLayout buttonContainer;
    public final DhsIconButton iconButton;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView messageView;

    public DlsActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout buttonContainer, DhsIconButton iconButton, Button primaryButton,
            Button secondaryButton, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.iconButton = iconButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageView = messageView;
    }

    /**
     * Subclasses decide how setting the model updates the views. Assigning the public model field
     * directly runs no code.
     */
    public abstract void setModel(DLSPresentationModel Model);

    @Bindable
    public DLSPresentationModel model;


}
