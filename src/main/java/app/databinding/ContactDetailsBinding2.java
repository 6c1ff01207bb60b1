/*
 * Abstract binding base for a contact details layout. It keeps one primary-button binding, two
 * plain button bindings, a ReviewInformationView and a bindable ContactDetailScreenViewObservable.
 * The constructor hands the component, root view and local field count to ViewDataBinding and
 * stores each supplied child unchanged. Nothing here reads or writes data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.addressaccommodationcontact.views.contactdetails.contactdetailsscreen.ContactDetailScreenViewObservable;

public abstract class ContactDetailsBinding2 extends ViewDataBinding {

    @NonNull
    public final ButtonPrimaryBinding primaryButtonBinding;
    @NonNull
    public final ReviewInformationView reviewInformationView;
    @NonNull
    public final ButtonBinding buttonBinding;
    /**
     * Same ButtonBinding type as buttonBinding; the two differ only in which constructor argument
     * fills them.
     */
    @NonNull
    public final ButtonBinding secondaryButtonBinding;

    @Bindable
    public ContactDetailScreenViewObservable mViewObservable;

    public ContactDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ButtonPrimaryBinding primaryButtonBinding, ReviewInformationView reviewInformationView,
        ButtonBinding buttonBinding, ButtonBinding secondaryButtonBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButtonBinding = primaryButtonBinding;
        this.reviewInformationView = reviewInformationView;
        this.buttonBinding = buttonBinding;
        this.secondaryButtonBinding = secondaryButtonBinding;
    }
}
