/*
 * Abstract data-binding base for a layout with a scroll view and two included bindings. It exposes
 * them as final fields and holds the bindable observable that a concrete subclass reads when it
 * rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.addactivity.AddActivityViewObservable;

public abstract class AddActivityBinding extends ViewDataBinding {
    public final ButtonBarBinding secondaryButton;
    public final ScrollView scrollView;
    public final MessageBoxBinding footerButtons;
    @Bindable
    public AddActivityViewObservable mObservable;

    public AddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonBarBinding secondaryButton
        , ScrollView scrollView
        , MessageBoxBinding footerButtons
        ) {
        // The local field count goes straight to ViewDataBinding, which sizes its observer slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryButton = secondaryButton;
        this.scrollView = scrollView;
        this.footerButtons = footerButtons;
    }

}
