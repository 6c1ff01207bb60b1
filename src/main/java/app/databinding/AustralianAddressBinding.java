/*
 * Declares the abstract binding type for an Australian address form: it holds one DhsSpinner, four
 * included TextFieldWithBorderBinding children and a bindable AustralianAddressViewObservable, and
 * leaves the binding logic to subclasses. Its constructor forwards the binding component, root
 * view and local field count to ViewDataBinding and stores each view reference.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ui.DhsSpinner;
import au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.australianaddress.AustralianAddressViewObservable;

public abstract class AustralianAddressBinding extends ViewDataBinding {

    @NonNull
    public final DhsSpinner spinner;
    @NonNull
    public final TextFieldWithBorderBinding firstInclude;

    @NonNull
    public final TextFieldWithBorderBinding secondInclude;

    @NonNull
    public final TextFieldWithBorderBinding thirdInclude;

    @NonNull
    public final TextFieldWithBorderBinding fourthInclude;

    /**
     * Unlike the final view fields, this is not set by the constructor, so it stays null until
     * something assigns it.
     */
    @Bindable
    public AustralianAddressViewObservable viewObservable;

    public AustralianAddressBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final DhsSpinner spinner, final TextFieldWithBorderBinding firstInclude,
            final TextFieldWithBorderBinding secondInclude, final TextFieldWithBorderBinding thirdInclude,
            final TextFieldWithBorderBinding fourthInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
        this.firstInclude = firstInclude;
        this.secondInclude = secondInclude;
        this.thirdInclude = thirdInclude;
        this.fourthInclude = fourthInclude;
    }
}
