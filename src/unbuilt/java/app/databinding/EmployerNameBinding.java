package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.employername.EmployerNameViewObservable;

/**
 * Holds the views of the employer name layout: two included button bindings and the name text. It
 * also holds the bindable view observable.
 */
public abstract class EmployerNameBinding extends ViewDataBinding {

    @NonNull
    public final ButtonTertiaryBinding2 headerLayout;
    @NonNull
    public final ButtonPrimaryBinding footerLayout;
    @NonNull
    public final DhsTextView nameText;

    @Bindable
    public EmployerNameViewObservable mViewObservable;

    /**
     * The view arguments must come in the order header, footer, name text.
     */
    public EmployerNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonTertiaryBinding2 headerLayout, ButtonPrimaryBinding footerLayout, DhsTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.nameText = nameText;
    }

}
