/*
 * Holds direct references to the three inputs and their layouts, so callers can read or flag each
 * field without searching the view tree.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ui.DhsTextInputEditText;
import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanEntryPresentationModel;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Three DhsTextInputEditText inputs, each with a TextInputLayout, bound to a
 * DortaVanEntryPresentationModel that subclasses assign.
 */
public abstract class DortaVanEntryBinding extends ViewDataBinding {
    public final DhsTextInputEditText firstInput;
    public final DhsTextInputEditText secondInput;
    public final DhsTextInputEditText thirdInput;
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final TextInputLayout thirdLayout;
    @Bindable
    public DortaVanEntryPresentationModel dortaVanModel;

    /**
     * The views arrive in first, second, third order, inputs before layouts, and are stored in
     * that same order.
     */
    public DortaVanEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DhsTextInputEditText firstInput
        , DhsTextInputEditText secondInput
        , DhsTextInputEditText thirdInput
        , TextInputLayout firstLayout
        , TextInputLayout secondLayout
        , TextInputLayout thirdLayout
    ) {
        // The local field count fixes how many observable slots the superclass reserves for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

}
